/*
 * Lists the user's deal records for one tab, fetching pages from the server by tab and page number
 * and feeding them to the adapter's load-more module. The page field is the shared state: a resume
 * or a take-off-sale resets it to 1 so the next answer replaces the list, and each successful
 * answer advances it. Row buttons open the sell screen to modify a deal, take it off sale and then
 * refetch, or show the how-to-use dialog.
 */
package com.garvifen.gamebox.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealRecordAdapter;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.DealRecordBean;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.BaseActivity;
import com.garvifen.gamebox.ui.DealDetailActivity;
import com.garvifen.gamebox.ui.DealSellActivity;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;

/**
 * My deals of one record tab (argument "model", a DealRecordActivity.DEAL_* value), paged; reloaded
 * whenever the tab comes back to the front.
 */
public class DealRecordFragment extends BaseLazyLoadFragment<BaseActivity> {
    private DealRecordAdapter adapter;
    private int model;
    /**
     * Number of the next page to ask for; a full reload resets it to 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal_record;
    }

    @Override
    protected void init() {
        // With no arguments the fragment falls back to type 0 for its requests.
        model = getArguments() == null ? 0 : getArguments().getInt("model");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data, so the empty view shows until the first answer arrives.
        adapter = new DealRecordAdapter(R.layout.item_deal_record, null);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // Scrolling to the end calls getData, whose page already points one past the last loaded
        // page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // The record statuses -2..3 line up with the detail screen's DD_MINE_* models 0..5.
        adapter.setOnItemClickListener((a, view, position) -> DealDetailActivity.startSelf(context,
                adapter.getItem(position).getId(), Integer.parseInt(adapter.getItem(position).getStatus()) + 2));
        // Only these child views report clicks, and each one has its own case in the switch below.
        adapter.addChildClickViewIds(R.id.ll_modify, R.id.ll_offshelf, R.id.ll_howtouse);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            String id = adapter.getItem(position).getId();
            switch (view.getId()) {
                case R.id.ll_modify:
                    DealSellActivity.startSelfModify(context, id);
                    break;
                case R.id.ll_offshelf:
                    offShelf(id);
                    break;
                case R.id.ll_howtouse:
                    DialogDealHowtouse.showDialog(getChildFragmentManager());
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without an adapter init has not run yet, so there is no list to reload.
        if (adapter != null) {
            page = 1;
            getData();
        }
    }

    private void getData() {
        NetWork.getInstance().requestDealRecord(MyApplication.id, model, String.valueOf(page), new OkHttpClientManager.ResultCallback<DealRecordBean>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(DealRecordBean response) {
                // A missing answer or a code other than SUCCESS counts as a failure, and page is
                // left as it was so a retry asks for the same page.
                if (response == null || !SUCCESS.equals(response.getA())) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the whole list after a reload, and any later page is appended to
                // it.
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                // The page is advanced only after a good answer.
                page++;
                // With now_page 3 of total_page 3, loading ends and no more requests are made;
                // with 2 of 3, loading completes and the next scroll fetches page 3.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void offShelf(String id) {
        NetWork.getInstance().requestDealsealOff(id, MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "提交下架失败");
            }

            @Override
            public void onResponse(ABCResult response) {
                // The toast shows the success text or the server's message b, and in either case
                // the list reloads from page 1.
                Util.toast(context, SUCCESS.equals(response.getA()) ? "下架成功" : response.getB());
                page = 1;
                getData();
            }
        });
    }
}
