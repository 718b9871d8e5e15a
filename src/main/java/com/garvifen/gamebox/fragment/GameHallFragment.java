/*
 * Runs the game-hall screen, where a tab row picks an edition code, a type list and a sort order
 * filter the games, and a paged list shows the matches. typeName, order, page and the selected tab
 * together form the query that getGame sends. Every filter change goes through getNewGames, which
 * resets page to 1 and clears the list before fetching. getType reloads the types for the current
 * edition and re-selects typeName among them. Pull-to-refresh, load-more, type taps and the filter
 * dialog all lead into the same fetch.
 */
package com.garvifen.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.HallGameAdapter;
import com.garvifen.gamebox.adapter.HallTypeAdapter;
import com.garvifen.gamebox.databinding.FragmentGameHallBinding;
import com.garvifen.gamebox.dialog.HallTypeDialog;
import com.garvifen.gamebox.dialog.WaitDialog;
import com.garvifen.gamebox.domain.AllGameResult;
import com.garvifen.gamebox.domain.GameTypeResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.LookUpActivity;
import com.garvifen.gamebox.ui.RankActivity;
import com.garvifen.gamebox.util.Util;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Request;

public class GameHallFragment extends BaseDataBindingFragment<FragmentGameHallBinding> implements View.OnClickListener {
    private String typeName;
    private int page = 1;
    private String order = "1";
    private HallGameAdapter gameAdapter;
    private HallTypeAdapter typeAdapter;
    private WaitDialog waitDialog;

    /**
     * position is an edition code, not a tab index: init selects the tab whose editionCode entry
     * equals it.
     */
    public static GameHallFragment newInstance(String type, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("gameType", type);
        bundle.putInt("position", position);
        GameHallFragment fragment = new GameHallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        mBinding.setClickListener(this);
        typeName = getArguments().getString("gameType");
        // The tab is selected here, before the listener below is added, so this first selection
        // does not trigger a load of its own. The loads at the end of init then use whichever tab
        // is selected. If no entry matches, the tab row keeps its default selection.
        for (int i = 0; i < editionCode.length; i++) {
            if (editionCode[i] == getArguments().getInt("position", 0)) {
                mBinding.tab.getTabAt(i).select();
                break;
            }
        }

        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching edition drops the chosen type, because types are fetched per edition,
                // and then reloads both the type list and the games from page 1.
                typeName = "全部游戏";
                getType();
                getNewGames();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The adapters must exist before getType and getGame run, because their callbacks write
        // into them.
        initType();
        initGame();
        getType();
        getGame();
    }

    private void initGame() {
        mBinding.refresh.setOnRefreshListener(this::getNewGames);

        gameAdapter = new HallGameAdapter();
        mBinding.rvGame.setAdapter(gameAdapter);

        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getGame);
        gameAdapter.setEmptyView(R.layout.layout_empty);
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last argument is true only when the selected tab's edition code is 3, the same
            // test that getType uses.
            Util.skipGame(getAttachActivity(), gameAdapter.getItem(position).getId(), editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
        });
    }

    private void initType() {
        // Falls back to the all-games type when the "gameType" argument is missing.
        if (typeName == null) {
            typeName = "全部游戏";
        }
        typeAdapter = new HallTypeAdapter(R.layout.item_hall_type);
        mBinding.rvType.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.select(position);
            typeName = typeAdapter.getItem(position).getName();
            // A type tap restarts the list at page 1 with the new type, keeping the current order
            // and edition.
            getNewGames();
        });
    }

    private void getGame() {
        // A new wait dialog is shown on every call, including load-more pages. Both callback paths
        // stop the refresh spinner and dismiss the dialog before doing anything else.
        waitDialog = new WaitDialog(getAttachActivity());
        waitDialog.show();
        NetWork.getInstance().getAllGameData(editionCode[mBinding.tab.getSelectedTabPosition()] + "", page, order, typeName, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                gameAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(AllGameResult response) {
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // A null body leaves page and the load-more state unchanged.
                if (response == null) return;
                if (page == 1) { //刷新
                    if (response.getLists().size() > 0) {
                        // The first game of page 1 is given item type 1, so the adapter can lay it
                        // out differently from the rest.
                        response.getLists().get(0).setItemType(1);
                    }
                    gameAdapter.setNewInstance(response.getLists());
                } else {
                    //加载更多
                    if (response.getLists().size() > 0) {
                        gameAdapter.addData(response.getLists());
                    }
                }
                //下一页
                page++;
                // With now_page 2 and total_page 2, loadMoreEnd stops paging, and page, already
                // moved to 3, is never requested.
                if (response.getNow_page() >= response.getTotal_page()) {
                    //数据全部加载完毕
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    //成功获取更多数据
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void getType() {
        NetWork.getInstance().getGameTypeAll(editionCode[mBinding.tab.getSelectedTabPosition()] == 3, new OkHttpClientManager.ResultCallback<GameTypeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(GameTypeResult response) {
                if (response == null) return;
                // The type list is replaced, and the entry whose name equals typeName is selected.
                // If no name matches, position stays 0, so the first type is highlighted while
                // typeName keeps its value.
                typeAdapter.setNewInstance(response.getC());
                int position = 0;
                if (!TextUtils.isEmpty(typeName)) {
                    for (int i = 0; i < typeAdapter.getData().size(); i++) {
                        if (typeAdapter.getItem(i).getName().equals(typeName)) {
                            position = i;
                            break;
                        }
                    }
                } else {
                    typeName = "全部游戏";
                }
                typeAdapter.select(position);
            }
        });
    }

    private void getNewGames() {
        page = 1;
        // The adapter is cleared before the request, so a failed or null page-1 response leaves an
        // empty list rather than the previous filter's games.
        gameAdapter.setNewInstance(null);
        getGame();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_hall;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                // order is kept as a 1-based string while the dialog uses a 0-based ordinal. The
                // default "1" opens the dialog at 0, and choosing ordinal 2 stores "3" and turns
                // on score display.
                new HallTypeDialog(getAttachActivity(), Integer.valueOf(order) - 1, typeAdapter.getData(), typeAdapter.getSelectedPosition()).setListener((ordinal, title, position) -> {
                    order = String.valueOf(ordinal + 1);
                    typeName = title.getName();
                    typeAdapter.select(position);
                    gameAdapter.setShowScore(ordinal == 2);
                    getNewGames();
                }).show();
                break;

            case R.id.iv_search:
                Util.skip(getAttachActivity(), LookUpActivity.class);
                break;

            case R.id.iv_rank:
                Intent intent = new Intent(getAttachActivity(), RankActivity.class);
                // This extra is the tab index, unlike the position argument of newInstance, which
                // is an edition code.
                intent.putExtra("position", mBinding.tab.getSelectedTabPosition());
                startActivity(intent);
                break;
        }
    }


}
