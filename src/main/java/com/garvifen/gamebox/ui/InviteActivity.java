/*
 * Shows the user's invite link and count above a paged list of the users who signed up through it.
 * The invite header is inflated into the shared record-list layout's fl_head. getData fetches one
 * page. Each answer rewrites the link and count and hands the rows to the adapter's showPage.
 * Load-more asks for the adapter's current page plus one.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.RecordAdapter;
import com.garvifen.gamebox.domain.InviteResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;

/**
 * 邀请好友: the user's invite link (copied with a tap) and the users who signed up by it.
 */
public class InviteActivity extends BaseActivity {
    private RecordAdapter<InviteResult.CBean.ListsBean> adapter;
    private TextView tvUrl;
    private TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        initTitle("邀请好友");
        // With attachToRoot true the header is added straight into fl_head.
        getLayoutInflater().inflate(R.layout.layout_invite_head, (ViewGroup) findViewById(R.id.fl_head), true);
        tvUrl = findViewById(R.id.tv_invite_url);
        tvCount = findViewById(R.id.tv_invite_count);
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            // It copies whatever the link view shows at the time, so before the first answer that
            // is the layout's own text.
            Util.copyString(this, tvUrl.getText().toString());
            Util.toast(this, "邀请链接已复制");
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter<>((holder, item) -> holder.setText(R.id.tv_title, item.getUsername())
                .setText(R.id.tv_time, item.getTime()).setText(R.id.tv_state, "已注册"));
        rv.setAdapter(adapter);
        // The next page number comes from the adapter, which keeps the page last shown.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(adapter.getPage() + 1));
        getData(1);
    }

    private void getData(int page) {
        NetWork.getInstance().getInviteList(page, new OkHttpClientManager.ResultCallback<InviteResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // loadMoreFail lets the user retry the same page from the footer.
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(InviteResult response) {
                // An answer with no body or no C is ignored.
                if (response == null || response.getC() == null) return;
                InviteResult.CBean c = response.getC();
                // The link and count are rewritten on every page, so the latest answer's values
                // are shown.
                tvUrl.setText(c.getUrl());
                tvCount.setText("已邀请 " + c.getCount() + " 人");
                // showPage gets the server's current and total page numbers along with the rows.
                adapter.showPage(c.getNow_page(), c.getTotal_page(), c.getLists());
            }
        });
    }
}
