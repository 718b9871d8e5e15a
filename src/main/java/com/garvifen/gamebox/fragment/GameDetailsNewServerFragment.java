/*
 * Lists the server openings of one game on a game-detail page. The game id and the ish5 flag
 * travel in the arguments and are read in onCreate. Creating the view builds the list and starts a
 * single request, whose rows are appended to the adapter. Each row shows the start time, the
 * server name and a status label, styled by whether that label equals 已开服.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.NewServerResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class GameDetailsNewServerFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * This fragment's game, read from its arguments.
     */
    private String gid = "";
    private LinearLayoutManager mLayoutManager;
    private ListAdapter listAdapter;
    private List<NewServerResult> mNewServerDatas = new ArrayList<>();
    private boolean ish5;


    /**
     * ish5 is also set on the instance, but onCreate overwrites both fields from the arguments, so
     * the bundle is what the request finally uses.
     */
    public static Fragment getInstance(String gid, boolean ish5) {
        GameDetailsNewServerFragment fragment = new GameDetailsNewServerFragment();
        fragment.ish5 = ish5;
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putBoolean("ish5", ish5);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments gid keeps its "" default and getData sends no request, leaving only
        // the empty view.
        if (arguments != null) {
            gid = arguments.getString("gid");
            ish5 = arguments.getBoolean("ish5");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_gamedetail_newserver, container, false);
        initView();

        return fragment_view;
    }

    private void initView() {
        recyclerView = fragment_view.findViewById(R.id.rv_newserver);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // Each view gets a fresh, empty adapter, so rows from an earlier view of this fragment are
        // not carried over.
        listAdapter = new ListAdapter(new ArrayList<>());
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.layout_empty);
        // Data is loaded once per view creation; no refresh or load-more listener is set in this
        // class.
        getData();
    }


   /* 游戏详情*/

    private void getData() {
        mNewServerDatas.clear();
        if (!gid.equals("")){
            NetWork.getInstance().requestGameDetailServerUrl(ish5 ,gid, new OkHttpClientManager.ResultCallback<List<NewServerResult>>() {

                @Override
                public void onError(Request request, Exception e) {
                    Util.toast(context, "网络异常，请稍候再试");
                }

                @Override
                public void onResponse(List<NewServerResult> response) {
                    // An error is told with a toast; empty replies are ignored. Either way the list
                    // stays as it was and no retry happens.
                    if (response != null && response.size() != 0) {
                        //获取到最新的列表
                        listAdapter.addData(response);

                    }
                }
            });
        }

    }


    class ListAdapter extends BaseQuickAdapter<NewServerResult, BaseViewHolder> implements LoadMoreModule {

        public ListAdapter(List<NewServerResult> dataArray) {
            super(R.layout.item_gamedetail_server, dataArray);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, NewServerResult item) {

            // The status label sets two things. A label equal to 已开服 gets color_text_3 and a
            // selected state. Any other label gets white text and is left unselected.
            helper.setText(R.id.kf_date, item.getStart_time()) //开服时间
                    .setText(R.id.kf_name, item.getServername()) //开服名称
                    .setText(R.id.kf_hint_btn, item.getServestop())
                    .setTextColorRes(R.id.kf_hint_btn, item.getServestop().equals("已开服") ? R.color.color_text_3 : R.color.colorWhite)
                    .getView(R.id.kf_hint_btn).setSelected(item.getServestop().equals("已开服"));

        }
    }
}
