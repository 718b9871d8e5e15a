/*
 * Shows a paged feed of deals that grows as the user scrolls, with pull-to-refresh to start again
 * from page one. page_next and page_total decide whether load-more sends another request or ends
 * the list. Each response adds only entries whose ids are not yet shown. The request callbacks
 * report load-more results through a Handler after a short delay. Tapping an item opens
 * DealDetailActivity in its sold-out public view.
 */
package com.garvifen.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealAdapter;
import com.garvifen.gamebox.domain.DealBean;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.view.Navigation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealDynamicActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This is the same list object the adapter holds. It is changed in place and then followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<DealBean.CBean.ListsBean> allDealData;
    private DealAdapter adapter;

    /**
     * Both start at 1, so the first load-more check passes and page one is requested. Once a
     * response arrives, page_total comes from the server.
     */
    private int page_next=1;
    private int page_total=1;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, DealDynamicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_dynamic);
        APPUtil.settoolbar(getWindow(), this);
        allDealData = new ArrayList<>();
        initViews();
        getDealList();
    }

    private void initViews(){
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setFinish(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_dynamic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDealList_refresh();
            }
        });

        adapter = new DealAdapter(R.layout.item_deal, allDealData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DealDetailActivity.startSelf(DealDynamicActivity.this,allDealData.get(position).getId(),DealDetailActivity.DD_ALL_SELLOUT);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_dynamic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // If the server reports 3 pages, pages 1 to 3 load, and page_next then becomes 4.
                // The next load-more finds 4 > 3 and ends the list after one second.
                if(page_next <= page_total){
                    getDealList();
                }else{
                    handler.sendEmptyMessageDelayed(101,1000);
                }
            }
        });

    }

    private void getDealList_refresh(){
        // The list and page counters are reset before requesting, so page one is fetched again and
        // the feed is rebuilt from scratch.
        allDealData.clear();
        adapter.notifyDataSetChanged();
        page_next = 1;
        page_total = 1;
        getDealList();
    }

    private void getDealList(){
        NetWork.getInstance().requestDealList("",MyApplication.id,"0","1",String.format("%d",page_next), new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessageDelayed(103,100);
                swipeRefreshLayout.setRefreshing(false);
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(DealBean response) {
                // Load-more is marked complete on any response, even one whose code reports a
                // failure.
                handler.sendEmptyMessageDelayed(102,100);
                swipeRefreshLayout.setRefreshing(false);

                int code = Integer.parseInt(response.getA());
                if(code>0){
                    int pageresponse = response.getC().getNow_page();
                    // A page is accepted only if it is the one being waited for, so a late or
                    // repeated response does not add data or advance page_next twice.
                    if(page_next==pageresponse){
                        for(int i=0;i<response.getC().getLists().size();i++){
                            boolean isHaved = false;//数据集合中是否已经存在
                            // An item is skipped if its id is already listed, so entries that
                            // shift between pages are not shown twice.
                            for(int j=0;j<allDealData.size();j++){
                                if(response.getC().getLists().get(i).getId().equals(allDealData.get(j).getId())){
                                    isHaved = true;
                                    break;
                                }
                            }
                            if(!isHaved)
                                allDealData.add(response.getC().getLists().get(i));
                        }

                        adapter.notifyDataSetChanged();
                        page_next++;
                        page_total = response.getC().getTotal_page();
                    }
                }else{
                    LogUtils.e("获取成交动态返回数据失败");
                }
            }
        });
    }

    /**
     * Message codes: 101 ends load-more, 102 completes it and 103 marks it failed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    adapter.getLoadMoreModule().loadMoreEnd();
                    break;
                case 102:
                    adapter.getLoadMoreModule().loadMoreComplete();
                    break;
                case 103:
                    adapter.getLoadMoreModule().loadMoreFail();
                    break;
            }
        }
    };
}
