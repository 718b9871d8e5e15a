/*
 * Loads coin items into a load-more list one page at a time. page starts at 1; each good response
 * replaces the rows on page 1 or appends them on later pages, then advances page. Loading ends
 * once now_page reaches total_page. Tapping a row's state view buys one share; on success it opens
 * CoinBuyAnswerActivity with the raw response and reloads from page 1.
 */
package com.garvifen.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.TreasureResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import okhttp3.Request;

/**
 * 金币夺宝: the items whose current period is open. A share costs the item's price in gold coins
 * and gives a lottery code; a bought share opens CoinBuyAnswerActivity with the answer.
 */
public class CoinTreasureHuntActivity extends BaseActivity {
    private ListAdapter listAdapter;
    /**
     * The next page to request; it advances only after a good response and goes back to 1 after a
     * purchase.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setTitle("金币夺宝");
        navigation.setMoreClickListener(v -> Util.skip(this, CoinMyRecordActivity.class));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter();
        rv.setAdapter(listAdapter);
        // layout_empty is shown while the list has no rows.
        listAdapter.setEmptyView(R.layout.layout_empty);
        listAdapter.addChildClickViewIds(R.id.tv_state);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> buy(listAdapter.getItem(position).getId()));
        // Load-more requests whatever page currently holds.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getCoinList(page, new OkHttpClientManager.ResultCallback<TreasureResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // page is not advanced, so a retry asks for the same page again.
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(TreasureResult response) {
                // A missing body or C is handled like a network failure.
                if (response == null || response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Replacing on page 1 means a reload after a purchase does not duplicate rows.
                if (page == 1) {
                    listAdapter.setNewInstance(response.getC().getLists());
                } else {
                    listAdapter.addData(response.getC().getLists());
                }
                page++;
                // E.g. now_page 3 with total_page 3 ends loading, while 2 of 3 leaves it open for
                // another load.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void buy(String id) {
        // Asks for a String so the raw body can be checked here and also forwarded as-is to the
        // next screen.
        NetWork.getInstance().buyCoinShare(id, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                // Only the A and B fields are read here; the full JSON goes on to the next screen.
                ABResult result = new Gson().fromJson(response, ABResult.class);
                if (!"1".equals(result.getA())) {
                    Util.toast(context, result.getB());
                    return;
                }
                Intent intent = new Intent(context, CoinBuyAnswerActivity.class);
                intent.putExtra("data", response);
                intent.putExtra("issend", true);
                startActivity(intent);
                // Resetting to page 1 replaces the list with fresh data from the first page.
                page = 1;
                getData();
            }
        });
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule available on this adapter.
     */
    private static class ListAdapter extends BaseQuickAdapter<TreasureResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
        ListAdapter() {
            super(R.layout.item_coin);
        }

        @Override
        protected void convert(BaseViewHolder helper, TreasureResult.CBean.ListsBean item) {
            // E.g. sold 3, total 10 and price 5 give "已参与3/10，每份5金币".
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_qihao, "期号:" + item.getQihao())
                    .setText(R.id.tv_info, "已参与" + item.getSold() + "/" + item.getTotal() + "，每份" + item.getPrice() + "金币")
                    .setText(R.id.tv_state, "参与夺宝");
        }
    }
}
