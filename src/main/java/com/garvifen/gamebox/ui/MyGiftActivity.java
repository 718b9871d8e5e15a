/*
 * Lists the gift codes the user has taken, page by page, and copies a code when its row is tapped.
 * Paging is delegated to RecordAdapter. getData fetches a page, and showPage receives the current
 * page, total pages and rows. The load-more listener reads adapter.getPage() to pick the next
 * page, so this activity keeps no page field of its own.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.RecordAdapter;
import com.garvifen.gamebox.domain.MyGiftResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;

/**
 * 我的礼包: the gift codes the user has taken; tapping one copies its code.
 */
public class MyGiftActivity extends BaseActivity {
    private RecordAdapter<MyGiftResult.CBean.ListsBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        initTitle("我的礼包");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The row binder shows the game and gift name together as the title, the code as the
        // content, and a fixed copy label as the state.
        adapter = new RecordAdapter<>((holder, item) -> holder.setText(R.id.tv_title, item.getGamename() + " " + item.getName())
                .setText(R.id.tv_content, "礼包码：" + item.getCode()).setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_state, "复制"));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The tap copies only the raw code, without the label shown in the row.
            Util.copyString(this, adapter.getItem(position).getCode());
            Util.toast(this, "礼包码已复制");
        });
        // Relies on the adapter's page, which showPage updates from each response.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(adapter.getPage() + 1));
        getData(1);
    }

    private void getData(int page) {
        NetWork.getInstance().getMyGift(page, new OkHttpClientManager.ResultCallback<MyGiftResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MyGiftResult response) {
                // A null body or a missing C part is ignored; a network error instead marks the
                // load as failed.
                if (response != null && response.getC() != null) {
                    adapter.showPage(response.getC().getNow_page(), response.getC().getTotal_page(), response.getC().getLists());
                }
            }
        });
    }
}
