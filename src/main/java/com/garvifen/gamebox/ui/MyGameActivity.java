/*
 * Lists the games the user has played, one server page at a time, and opens a game when its row is
 * tapped. getData takes the page to fetch. onCreate asks for page 1 and the load-more listener
 * asks for page + 1. The field page is not a counter kept here: it is overwritten with the
 * now_page the server returns, so the next request always follows the last page actually received.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.GameAdapter;
import com.garvifen.gamebox.domain.AllGameResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;

/**
 * 我的游戏: the games the user has played, page by page; a tap opens the game.
 */
public class MyGameActivity extends BaseActivity {
    private GameAdapter adapter;
    /**
     * Last page number reported by the server, not the last one requested.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        initTitle("我的游戏");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GameAdapter(R.layout.item_hall_game, null);
        // The tap passes the game's id and whether it is an H5 game, which holds when getH5()
        // equals 1.
        adapter.setOnItemClickListener((a, v, position) ->
                Util.skipGame(this, adapter.getItem(position).getId(), adapter.getItem(position).getH5() == 1));
        // Reads page when the scroll reaches the end, so it uses the value set by the most recent
        // response.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(page + 1));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        getData(1);
    }

    private void getData(int nextPage) {
        NetWork.getInstance().getGamePlayed(nextPage, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(AllGameResult response) {
                // A response without a list is dropped here and changes nothing.
                if (response == null || response.getLists() == null) return;
                page = response.getNow_page();
                // A reported page of 1 or less replaces the list; any higher page appends to it.
                if (page <= 1) {
                    adapter.setNewInstance(response.getLists());
                } else {
                    adapter.addData(response.getLists());
                }
                if (page >= response.getTotal_page()) {
                    // The true argument hides the "no more data" footer instead of showing it.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
