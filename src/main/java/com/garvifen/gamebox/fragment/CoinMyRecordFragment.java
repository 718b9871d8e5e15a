/*
 * Shows one tab of the user's treasure-hunt records as a paged list. newInstance stores the tab's
 * type in the arguments. onCreateView builds a RecyclerView with ListAdapter in code and loads the
 * first page. Each getData call requests the page in page for that type. A successful reply
 * replaces the list on page 1, or appends to it on later pages. It then advances page and tells
 * the load-more module whether more pages remain. Scrolling to the end calls getData again through
 * that module.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.TreasureResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import okhttp3.Request;

/**
 * One tab of the user's treasure-hunt records: type "0" all, "1" running, "2" won, "3" lost.
 */
public class CoinMyRecordFragment extends BaseFragment {
    /**
     * Labels indexed by the parsed state of a record; index 0 is empty.
     */
    private static final String[] STATES = {"", "进行中", "已中奖", "未中奖"};
    private ListAdapter listAdapter;
    /**
     * page is the next page to request; it only advances after a reply with data, so a failed page
     * is requested again on retry.
     */
    private int page = 1;

    /**
     * The type is passed through arguments, not a field, so it survives when the system recreates
     * the fragment.
     */
    public static CoinMyRecordFragment newInstance(String type) {
        CoinMyRecordFragment fragment = new CoinMyRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code with no layout file, so fragment_view is just this
        // RecyclerView.
        RecyclerView rv = new RecyclerView(inflater.getContext());
        rv.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listAdapter = new ListAdapter();
        rv.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.layout_empty);
        // Scrolling to the end triggers getData through the adapter's load-more module.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        fragment_view = rv;
        // The first load starts here, while the page counter still points at page 1.
        getData();
        return fragment_view;
    }

    private void getData() {
        // getArguments() is only non-null when the fragment was built through newInstance.
        NetWork.getInstance().getCoinMyRecord(getArguments().getString("type"), page, new OkHttpClientManager.ResultCallback<TreasureResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error marks load-more as failed without touching page, so a retry asks
                // for the same page.
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(TreasureResult response) {
                // A null reply or a reply with no c counts as a failure.
                if (response == null || response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // On page 1, setNewInstance replaces the list; later pages are appended with
                // addData.
                if (page == 1) {
                    listAdapter.setNewInstance(response.getC().getLists());
                } else {
                    listAdapter.addData(response.getC().getLists());
                }
                // page moves on before the end check, so the next scroll asks for the following
                // page.
                page++;
                // For example, with total_page 2: page 1 returns now_page 1 and load-more
                // completes, then page 2 returns now_page 2 and load-more ends.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * The adapter implements LoadMoreModule, which the quick-adapter library needs before
     * getLoadMoreModule() can be used.
     */
    private static class ListAdapter extends BaseQuickAdapter<TreasureResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
        ListAdapter() {
            super(R.layout.item_coin);
        }

        @Override
        protected void convert(BaseViewHolder helper, TreasureResult.CBean.ListsBean item) {
            // Fills one item_coin row. The state string is parsed and used as an index into
            // STATES, so it must be "0" to "3".
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_qihao, "期号:" + item.getQihao())
                    .setText(R.id.tv_info, "夺宝码:" + item.getCodes())
                    .setText(R.id.tv_state, STATES[Integer.parseInt(item.getState())]);
        }
    }
}
