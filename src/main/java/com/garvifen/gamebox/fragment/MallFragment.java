/*
 * Shows a paged two-column grid of mall items loaded from NetWork.getMallListUrl, plus a header
 * action that opens TaskActivity through Util.skipWithLogin. onCreateView inflates the layout,
 * wires the list in initRv and requests the first page. Each later page is requested by the
 * adapter's load-more callback, which calls the same getData. currentPage is the state they share:
 * it picks the page to request, decides on the reply whether the list is replaced or appended, and
 * moves forward after each successful reply. Tapping an item starts MallDetailActivity with that
 * item's gid and name.
 */
package com.garvifen.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.MallListAdapter;
import com.garvifen.gamebox.domain.MallExchangeResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.MallDetailActivity;
import com.garvifen.gamebox.ui.TaskActivity;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;

public class MallFragment extends BaseFragment {
    private MallListAdapter listAdapter;
    /**
     * Page number sent by getData. It starts at 1 and goes up by one after each reply whose getA
     * equals SUCCEED.
     */
    private int currentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_mall, container, false);
        initView();
        getData();
        return fragment_view;
    }

    private void initView() {
        fragment_view.findViewById(R.id.tv_task).setOnClickListener(view -> {
            Util.skipWithLogin(context, TaskActivity.class);
        });
        initRv();
    }

    private void initRv() {
        RecyclerView rv = fragment_view.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter starts with no data; the first successful reply fills it through
        // setNewInstance.
        listAdapter = new MallListAdapter(null);
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), MallDetailActivity.class);
            intent.putExtra("id", listAdapter.getItem(position).getGid());
            intent.putExtra("name", listAdapter.getItem(position).getName());
            startActivity(intent);
        });
        // Reuses getData, which requests whatever page currentPage holds at that moment.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getData();
        });
        listAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void getData() {
        NetWork.getInstance().getMallListUrl(currentPage, new OkHttpClientManager.ResultCallback<MallExchangeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MallExchangeResult response) {
                // A null reply or a missing getC is handled like a network error, so the load-more
                // footer shows a failure.
                if (response == null || response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (SUCCEED.equals(response.getA())) {
                    // Page 1 replaces the rows. Later pages are appended only when they carry
                    // items, so an empty later page leaves the grid unchanged.
                    if (currentPage == 1) {
                        listAdapter.setNewInstance(response.getC().getLists());
                    } else {
                        if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                            listAdapter.addData(response.getC().getLists());
                        }
                    }
                    currentPage += 1;
                    // Example: the reply for page 1 has now_page 1 and total_page 2, so loading
                    // completes and the next scroll requests page 2. A reply with now_page 2 of 2
                    // ends loading for good.
                    if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                        listAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        listAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // When getA is not SUCCEED, getB is only toasted; currentPage and the
                    // load-more state stay as they were.
                    Util.toast(context, response.getB());
                }
            }
        });
    }
}
