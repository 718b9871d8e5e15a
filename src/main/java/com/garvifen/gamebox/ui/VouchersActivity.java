/*
 * Lists the user's voucher records page by page, under a navigation bar whose back action finishes
 * the screen. onCreate fetches the first page and hooks getData to load-more. getData sends the
 * page field, and each answer then advances it, so page 1 replaces the list and later pages append
 * to it.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.VouchersAdapter;
import com.garvifen.gamebox.domain.VoucherResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * 代金券记录: the vouchers the user's gold coins were exchanged for.
 */
public class VouchersActivity extends BaseActivity {
    private VouchersAdapter listAdapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setTitle("代金券记录");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data, so the empty layout shows until rows arrive.
        listAdapter = new VouchersAdapter(null);
        rv.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.layout_empty);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getVoucherRecord(page, new OkHttpClientManager.ResultCallback<VoucherResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(VoucherResult response) {
                // A null answer or a null c marks the load as failed and leaves page as it was, so
                // a retry asks for the same page.
                if (response == null || response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (page == 1) {
                    listAdapter.setNewInstance(response.getC().getLists());
                } else {
                    listAdapter.addData(response.getC().getLists());
                }
                page++;
                // For example, now_page 4 of total_page 4 calls loadMoreEnd, while 2 of 4 calls
                // loadMoreComplete.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
