/*
 * Lists community posts page by page and opens PostDetailActivity2 with a post's id when it is
 * tapped. onCreate hooks getData to load-more and fetches the first page. Each answer appends its
 * rows and advances the page field, and comparing now_page with total_page decides whether more
 * can load.
 */
package com.garvifen.gamebox.ui.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import okhttp3.Request;

/**
 * The community's posts, newest first, page by page; a post opens its detail.
 */
public class PostActivity extends BaseActivity {
    private final PostAdapter adapter = new PostAdapter();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        initTitle("社区");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // The post's id goes in the "id" extra, which PostDetailActivity2 reads for all its
        // requests.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, PostDetailActivity2.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getPostList(page, new OkHttpClientManager.ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(PostListResult response) {
                // A missing c or list fails the load and keeps page, so the retry repeats the same
                // page.
                if (response == null || response.getC() == null || response.getC().getLists() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Every page, the first included, is appended to what the adapter already holds.
                adapter.addData(response.getC().getLists());
                page++;
                // For example, now_page 1 of total_page 1 stops loading after the first page.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    static class PostAdapter extends BaseQuickAdapter<PostDetailResult.CBean, BaseViewHolder> implements LoadMoreModule {
        PostAdapter() {
            super(R.layout.item_post);
        }

        @Override
        protected void convert(BaseViewHolder helper, PostDetailResult.CBean item) {
            // The topic label is "#" plus the title, and it is hidden when the title is null or
            // empty.
            helper.setText(R.id.tv_name, item.getUser_nicename())
                    .setText(R.id.tv_time, item.getCreatetime())
                    .setText(R.id.tv_topic, "#" + item.getTitle())
                    .setGone(R.id.tv_topic, TextUtils.isEmpty(item.getTitle()))
                    .setText(R.id.tv_content, item.getContent());
        }
    }
}
