/*
 * Shows a paged list of deals for one game. The factory stores the game name and the ish5 flag in
 * the arguments, and onCreateView reads them back, builds the list and fetches page 1. Each later
 * page is fetched by the adapter's load-more callback, which reuses getDealList. pageCode is
 * therefore the shared cursor between the first load and every scroll-triggered load. Tapping a
 * row opens that deal's detail screen.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealAdapter;
import com.garvifen.gamebox.domain.DealBean;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.DealDetailActivity;
import com.garvifen.gamebox.util.MyApplication;

import okhttp3.Request;

public class GameDealFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private DealAdapter dealAdapter;
    private String ReverseOrder = "0"; // 排序
    private String status = "0"; // 状态
    private int pageCode = 1; //页码
    private boolean ish5 = false;
    /**
     * The game whose deals are listed, set per instance. The bundle copy is read back when the
     * view is created, so a fragment the system recreates keeps its game.
     */
    private String GameName;

    /**
     * Builds an instance for one game; onCreateView expects the "GameName" and "ish5" arguments
     * set here, so the fragment should be created through this method.
     */
    public static Fragment getInstance(String gamename, boolean ish5) {
        GameDealFragment fragment = new GameDealFragment();
        Bundle bundle = new Bundle();
        fragment.GameName = gamename;
        // ish5 is set on the instance and in the arguments, so it survives the system recreating
        // the fragment.
        fragment.ish5 = ish5;
        bundle.putString("GameName", gamename);
        bundle.putBoolean("ish5", ish5);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GameName = getArguments().getString("GameName");
        ish5 = getArguments().getBoolean("ish5");
        fragment_view = inflater.inflate(R.layout.fragment_game_deal, container, false);
        initView();
        initData();
        return fragment_view;
    }

    private void initData() {
        // A view built again starts over from the first page on its new, empty adapter.
        pageCode = 1;
        getDealList();
    }

    private void initView() {
        recyclerView = fragment_view.findViewById(R.id.fragment_deal);
        // The adapter starts with no data, so the empty layout shows until a page with deals
        // arrives.
        dealAdapter = new DealAdapter(R.layout.item_deal, null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(dealAdapter);


        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            DealBean.CBean.ListsBean item = dealAdapter.getItem(position);
            // Opens the detail screen in its all-selling mode for the tapped deal's id.
            DealDetailActivity.startSelf(context, item.getId(), DealDetailActivity.DD_ALL_SELLING);
        });

        // Load-more calls the same request as the first load; pageCode, already advanced by the
        // previous success, selects the next page.
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getDealList);
        dealAdapter.setEmptyView(R.layout.layout_empty);
    }


    private void getDealList() {
        // ReverseOrder and status stay at "0" in this class, so only pageCode changes between
        // calls; it is sent as a string.
        NetWork.getInstance().requestDealList(ish5, GameName, MyApplication.id, ReverseOrder, status, pageCode + "", new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // pageCode is not advanced on failure, so the next attempt asks for the same page
                // again.
                dealAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(DealBean response) {
                if (response != null && response.getC() != null) {
                    // A count in A of zero or less is handled like a missing body: load-more is
                    // marked failed and pageCode stays put.
                    if (Integer.parseInt(response.getA()) > 0) {
                        if (pageCode == 1) { //刷新
                            // Page 1 replaces the whole list; later pages append, and an empty
                            // later page adds nothing but still advances pageCode.
                            dealAdapter.setNewData(response.getC().getLists());
                        } else {
                            //加载更多
                            if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                                dealAdapter.addData(response.getC().getLists());
                            }
                        }
                        pageCode++;
                        // Paging stops once the server's current page reaches its total: with
                        // total_page 3 and now_page 3 loadMoreEnd is called, while now_page 2
                        // keeps load-more armed with pageCode now 3.
                        if ((response.getC().getTotal_page()) <= (response.getC().getNow_page())) {
                            //数据全部加载完毕
                            dealAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            //成功获取更多数据
                            dealAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        dealAdapter.getLoadMoreModule().loadMoreFail();
                    }
                } else {
                    //这里的状态也应该是加载失败
                    dealAdapter.getLoadMoreModule().loadMoreFail();
                }

            }
        });
    }

}
