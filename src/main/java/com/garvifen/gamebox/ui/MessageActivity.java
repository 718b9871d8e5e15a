/*
 * Lists the user's messages page by page, each labelled read or unread by its read field. Tapping
 * one shows it in a dialog; if it was unread, setNewsRead is sent, and on success the row is
 * relabelled and postUnread runs. postUnread is static and is also called from LoginActivity and
 * MainActivity. It posts a sticky MessageReadBean built from the server's unread answer, so
 * subscribers that register later still receive the last state.
 */
package com.garvifen.gamebox.ui;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.RecordAdapter;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.MessageReadBean;
import com.garvifen.gamebox.domain.MessageResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Request;

/**
 * 消息: the user's messages, the unread ones marked; opening one shows it and marks it read.
 */
public class MessageActivity extends BaseActivity {
    private RecordAdapter<MessageResult.CBean.ListsBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        initTitle("消息");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter<>((holder, item) -> {
            // Only "1" counts as read; any other value, null included, shows 未读 in the primary
            // color.
            boolean read = "1".equals(item.getRead());
            holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_time, item.getTime()).setText(R.id.tv_state, read ? "已读" : "未读")
                    .setTextColorRes(R.id.tv_state, read ? R.color.color_text_3 : R.color.colorPrimary);
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> open(position));
        // Load-more asks for the page after the adapter's current one.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(adapter.getPage() + 1));
        getData(1);
    }

    private void getData(int page) {
        NetWork.getInstance().getNewsList(page, new OkHttpClientManager.ResultCallback<MessageResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MessageResult response) {
                // A response with no body or no C leaves the list unchanged.
                if (response != null && response.getC() != null) {
                    adapter.showPage(response.getC().getNow_page(), response.getC().getTotal_page(), response.getC().getLists());
                }
            }
        });
    }

    private void open(int position) {
        MessageResult.CBean.ListsBean item = adapter.getItem(position);
        // The dialog opens before the read check, so messages already read can be opened too.
        new AlertDialog.Builder(this).setTitle(item.getTitle()).setMessage(item.getContent())
                .setPositiveButton("确定", null).show();
        // Already-read messages send no request.
        if ("1".equals(item.getRead())) return;
        NetWork.getInstance().setNewsRead(item.getId(), new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("消息已读：" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ABResult response) {
                if (response != null && "1".equals(response.getA())) {
                    // The local item is flipped only after the server confirms; notifyItemChanged
                    // then redraws its label and color.
                    item.setRead("1");
                    adapter.notifyItemChanged(position);
                    // Marking a message read can change whether anything is unread, so the sticky
                    // state is fetched again.
                    postUnread();
                }
            }
        });
    }

    /**
     * Asks the server whether the user has unread messages and posts the sticky MessageReadBean
     * that the message icons (TabFragment, UserFragment) show.
     */
    public static void postUnread() {
        // A logged-out user sends no request, and the last posted state stays.
        if (!MyApplication.isLogined) return;
        NetWork.getInstance().getNewsUnread(new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("未读消息：" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response != null && "1".equals(response.getA())) {
                    // A sticky post replaces the last one, and subscribers that register later
                    // receive it; the bean gets true exactly when C is "0".
                    EventBus.getDefault().postSticky(new MessageReadBean("0".equals(response.getC())));
                }
            }
        });
    }
}
