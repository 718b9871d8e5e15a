/*
 * Shows the hot games first, then paged search results for a keyword. keyword stays null until the
 * first search, and a hot list that arrives after a search has started is dropped. newSearch
 * resets the page to 1, clears the list and calls search. search fetches the current page, then
 * replaces the list on page 1 or appends to it, and advances page. Load-more calls search again
 * with the same keyword.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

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
 * Game search: the most played games first, then the games whose name holds the keyword, paged.
 */
public class LookUpActivity extends BaseActivity {
    private GameAdapter adapter;
    private EditText etSearch;
    private TextView tvTitle;
    /**
     * Null until a search starts; it is also set when an empty keyword is rejected.
     */
    private String keyword;
    /**
     * The next page to request; it moves forward only after a page arrives.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_up);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etSearch = findViewById(R.id.et_search);
        tvTitle = findViewById(R.id.tv_title);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and is filled by the hot list or a search.
        adapter = new GameAdapter(R.layout.item_hall_game, null);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::search);
        adapter.setOnItemClickListener((a, v, position) ->
                Util.skipGame(this, adapter.getItem(position).getId(), adapter.getItem(position).getH5() == 1));
        rv.setAdapter(adapter);
        findViewById(R.id.tv_search).setOnClickListener(v -> newSearch());
        // Any editor action starts a search, and returning true consumes the action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            newSearch();
            return true;
        });
        NetWork.getInstance().getHotSearchGames(new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(AllGameResult response) {
                // If a search began before the hot list arrived, the hot list would overwrite its
                // results, so it is dropped.
                if (keyword != null) return;
                adapter.setNewInstance(response.getLists());
                // The hot list is a single page, so loading more is ended at once.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        });
    }

    private void newSearch() {
        keyword = etSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            Util.toast(this, "请输入游戏名称");
            return;
        }
        // The page is reset before the list is cleared, so the first answer replaces the list
        // rather than adding to it.
        page = 1;
        tvTitle.setText("搜索结果");
        adapter.setNewInstance(null);
        search();
    }

    private void search() {
        NetWork.getInstance().searchGames(keyword, page, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
                Util.toast(LookUpActivity.this, "搜索失败，请检查网络");
            }

            @Override
            public void onResponse(AllGameResult response) {
                // Page 1 replaces the list and shows a not-found title when it is empty; later
                // pages are appended.
                if (page == 1) {
                    adapter.setNewInstance(response.getLists());
                    if (response.getLists().isEmpty()) tvTitle.setText("没有找到与“" + keyword + "”相关的游戏");
                } else {
                    adapter.addData(response.getLists());
                }
                // Because page grows only here, a failed page is asked for again when the user
                // retries.
                page++;
                // For example, now_page 3 of total_page 3 ends loading, while 2 of 3 leaves it
                // open for page 3.
                if (response.getNow_page() >= response.getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
