/*
 * Lists the user's fans or the users they follow, page by page, with a follow button on each row.
 * The `type` extra fixes the care flag once in onCreate, and getData passes that flag with the
 * page field to the fans request. A tap on a row's button sends setCare for that user. A "1"
 * answer resets page to 1 and reloads, so setNewInstance replaces the list and every button shows
 * its new state.
 */
package com.garvifen.gamebox.ui.post;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.BaseActivity;
import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import okhttp3.Request;

/**
 * The user's fans, or with the `type` extra TYPE_CARE the users the user follows; each row's
 * button follows or stops following, and the list is then read again.
 */
public class FansFastActivity extends BaseActivity {
    /** The `type` extra for the users followed; without it the screen lists the fans. */
    public static final int TYPE_CARE = 1;
    /**
     * Created with the activity, so onCreate can register listeners before any data arrives.
     */
    private final FansAdapter adapter = new FansAdapter();
    private boolean care;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        // Any value other than TYPE_CARE, including a missing extra, means the fans list.
        care = getIntent().getIntExtra("type", 0) == TYPE_CARE;
        initTitle(care ? "我的关注" : "我的粉丝");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // Only the button is registered for child clicks, so taps elsewhere on the row do nothing.
        adapter.addChildClickViewIds(R.id.tv_care);
        adapter.setOnItemChildClickListener((a, view, position) -> setCare(adapter.getItem(position).getId()));
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getFansList(care, page, new OkHttpClientManager.ResultCallback<FansResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(FansResult response) {
                // A missing level fails the load and keeps page, so the retry asks for the same
                // page.
                if (response == null || response.getC() == null || response.getC().getLists() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the rows; later pages append.
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                page++;
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void setCare(String fid) {
        NetWork.getInstance().setCare(fid, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response == null) return;
                // The server's message b is shown whether or not the change worked.
                Util.toast(FansFastActivity.this, response.getB());
                if ("1".equals(response.getA())) {
                    // Reloading from the first page, rather than patching one row, keeps every
                    // row's iscare as the server now reports it.
                    page = 1;
                    getData();
                }
            }
        });
    }

    static class FansAdapter extends BaseQuickAdapter<FansResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
        FansAdapter() {
            super(R.layout.item_fans);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansResult.CBean.ListsBean item) {
            // An iscare of 1 gives the "已关注" label and a selected button view; any other value
            // gives "关注", unselected.
            boolean caring = item.getIscare() == 1;
            helper.setText(R.id.tv_name, item.getUsername())
                    .setText(R.id.tv_care, caring ? "已关注" : "关注");
            helper.getView(R.id.tv_care).setSelected(caring);
        }
    }
}
