/*
 * Runs the trade tab's account market: a two-column grid of accounts on sale, filled page by page
 * from requestDealList. Each request sends the game name held in the binding, the current order
 * and the page number. The sort, the clear button and the filter result each change one of these
 * and call refresh, which restarts at page 1. A swipe to refresh also calls refresh, and scrolling
 * to the end calls getData for the next page. The remaining buttons only open other screens.
 */
package com.garvifen.gamebox.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealAdapter;
import com.garvifen.gamebox.databinding.FragmentDealBinding;
import com.garvifen.gamebox.domain.DealBean;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.DealDetailActivity;
import com.garvifen.gamebox.ui.DealDynamicActivity;
import com.garvifen.gamebox.ui.DealGameFilterActivity;
import com.garvifen.gamebox.ui.DealNoticeActivity;
import com.garvifen.gamebox.ui.DealRecordActivity;
import com.garvifen.gamebox.ui.DealSellActivity;
import com.garvifen.gamebox.ui.ServiceActivity;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;

/**
 * The trade tab: the market of accounts on sale, filtered by a game picked in the filter screen
 * (gameName, cleared by ivClear) and sorted by tvSort; links to the deal screens.
 */
public class DealFragment extends BaseDataBindingFragment<FragmentDealBinding> implements View.OnClickListener {
    /** Titles of the server's orders "0", "1" and "2", which tvSort cycles through. */
    private static final String[] ORDERS = {"最新发布", "价格最低", "价格最高"};
    /**
     * adapter is created in init and reused for every page.
     */
    private DealAdapter adapter;
    /**
     * order indexes ORDERS and is sent to the server as its string form, "0" to "2".
     */
    private int order = 0;
    /**
     * page is the next page to request; refresh sets it to 1, and each successful reply advances
     * it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal;
    }

    @Override
    protected void init() {
        // Two columns, so the market items appear side by side.
        mBinding.rv.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new DealAdapter(R.layout.item_deal_market, null);
        mBinding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // A tapped item opens DealDetailActivity with the item's id and DD_ALL_SELLING.
        adapter.setOnItemClickListener((a, view, position) ->
                DealDetailActivity.startSelf(context, adapter.getItem(position).getId(), DealDetailActivity.DD_ALL_SELLING));
        // Load-more and swipe-refresh both go through getData; only refresh resets page first.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mBinding.refreshLayout.setOnRefreshListener(this::refresh);
        mBinding.tvSort.setText(ORDERS[order]);
        // All these views share onClick, which tells them apart by view id.
        for (View v : new View[]{mBinding.ivSearch, mBinding.ivClear, mBinding.tvSort, mBinding.tvDynamic, mBinding.tvSell,
                mBinding.btnSell, mBinding.tvRecord, mBinding.tvService, mBinding.tvNotice}) {
            v.setOnClickListener(this);
        }
        // The game name starts empty before the first load, so the first request is not filtered
        // by game.
        mBinding.setGameName("");
        refresh();
    }

    /**
     * Setting page to 1 makes the next reply replace the list, not append to it.
     */
    private void refresh() {
        page = 1;
        getData();
    }

    private void getData() {
        // The filter comes straight from the binding, so whatever game name is shown is the one
        // sent; order and page are sent as strings.
        NetWork.getInstance().requestDealList(mBinding.getGameName(), MyApplication.id, String.valueOf(order), "0", String.valueOf(page), new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // The refresh spinner is stopped on both error and reply, so it never stays
                // spinning.
                mBinding.refreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(DealBean response) {
                mBinding.refreshLayout.setRefreshing(false);
                // Only a reply whose getA() equals SUCCESS is used; any other reply marks
                // load-more as failed without changing page.
                if (!SUCCESS.equals(response.getA())) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // On page 1, setNewInstance replaces the grid; later pages are appended.
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                // page advances before the end check, so the next load asks for the following
                // page.
                page++;
                // Load-more ends once now_page reaches total_page. For example, now_page 4 with
                // total_page 4 stops further requests.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // The filter screen's chosen game comes back through onActivityResult under
                // REQUEST_CODE.
                startActivityForResult(new Intent(context, DealGameFilterActivity.class), DealGameFilterActivity.REQUEST_CODE);
                break;
            case R.id.iv_clear:
                // Clearing the name drops the game filter, and refresh reloads from page 1.
                mBinding.setGameName("");
                refresh();
                break;
            case R.id.tv_sort:
                // order cycles 0 to 1 to 2 and back to 0. For example, order 2 gives (2 + 1) % 3 =
                // 0, so the label goes back to ORDERS[0].
                order = (order + 1) % ORDERS.length;
                mBinding.tvSort.setText(ORDERS[order]);
                refresh();
                break;
            case R.id.tv_dynamic:
                DealDynamicActivity.startSelf(context);
                break;
            case R.id.tv_sell:
            // Both sell views lead to the same screen through Util.skipWithLogin, as does the
            // record view; the service view uses Util.skip.
            case R.id.btn_sell:
                Util.skipWithLogin(context, DealSellActivity.class);
                break;
            case R.id.tv_record:
                Util.skipWithLogin(context, DealRecordActivity.class);
                break;
            case R.id.tv_service:
                Util.skip(context, ServiceActivity.class);
                break;
            case R.id.tv_notice:
                DealNoticeActivity.startSelf(context);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match DealGameFilterActivity's. The picked name then replaces the one in
        // the binding, and the list reloads from page 1.
        if (requestCode == DealGameFilterActivity.REQUEST_CODE && resultCode == DealGameFilterActivity.RESULT_CODE) {
            mBinding.setGameName(data.getStringExtra("gameName"));
            refresh();
        }
    }
}
