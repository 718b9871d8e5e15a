/*
 * Shows a paged, pull-to-refresh list of games filtered by edition, category and sort order, with
 * a category list beside it. init resolves the starting edition and category from the arguments,
 * wires both adapters, then fires the category request and the first game request. getGame reads
 * the shared fields page, order, typeName and editionPosition on every request. Any filter change
 * therefore updates them first and then calls getNewGames, which resets page to 1 and clears the
 * list before fetching. Each successful game response advances page, so load-more continues after
 * the last page received.
 */
package com.garvifen.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.HallGameAdapter;
import com.garvifen.gamebox.adapter.HallTypeAdapter;
import com.garvifen.gamebox.databinding.FragmentGameHallOldBinding;
import com.garvifen.gamebox.dialog.WaitDialog;
import com.garvifen.gamebox.domain.AllGameResult;
import com.garvifen.gamebox.domain.GameTypeResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.LookUpActivity;
import com.garvifen.gamebox.ui.RankActivity;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.HallGameSelectPopup;

import okhttp3.Request;

/**
 * 游戏大厅页
 */
public class GameHallFragmentOld extends BaseDataBindingFragment<FragmentGameHallOldBinding> implements View.OnClickListener {

    /**
     * Next page to request. It starts at 1, is incremented after each successful response and is
     * reset to 1 by getNewGames.
     */
    private int page = 1;//加载的页数
    /**
     * Sort code sent to the server. The sort popup stores its chosen index plus one, so index 0
     * gives "1", and the popup reopens at order minus one.
     */
    private String order = "1";//排序
    /**
     * Category name filter. It comes from the arguments, defaults to 全部游戏 when absent, and is
     * replaced when a category row is tapped.
     */
    private String typeName;
    private HallGameAdapter gameAdapter;
    private HallTypeAdapter typeAdapter;
    private WaitDialog waitDialog;
    private String[] editionText;
    /**
     * Index into editionCode and editionText. The code at this index is sent with game requests,
     * and a code of 3 passes true as the flag to skipGame and getGameTypeAll.
     */
    private int editionPosition=0;

    /**
     * The position argument holds an edition code, not an index; init looks it up in editionCode
     * to find editionPosition.
     */
    public static GameHallFragmentOld newInstance(String gameType,int position) {
        Bundle bundle = new Bundle();
        bundle.putString("gameType", gameType);
        bundle.putInt("position", position);
        GameHallFragmentOld fragment = new GameHallFragmentOld();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_hall_old;
    }

    @Override
    protected void init() {
        editionText = new String[]{getString(R.string.edition_0),getString(R.string.edition_1),getString(R.string.edition_2)};
        mBinding.setClickListener(this);
        typeName=getArguments().getString("gameType");
        // If no code matches, editionPosition stays 0 and the label keeps its layout text.
        // Example: if editionCode[2] equals the argument, editionPosition becomes 2 and the label
        // shows editionText[2].
        for (int i=0;i<editionCode.length;i++){
            if (editionCode[i]==getArguments().getInt("position",0)){
                editionPosition=i;
                mBinding.tvEdition.setText(editionText[editionPosition]);
                break;
            }
        }
        // The adapters must exist before getType and getGame run, because their callbacks write
        // into them.
        initType();
        initGame();
        getType();
        getGame();
    }

    private void initGame() {
        mBinding.refresh.setOnRefreshListener(() -> getNewGames());
        gameAdapter = new HallGameAdapter();
        mBinding.rvGame.setAdapter(gameAdapter);
        // Load-more calls getGame directly and relies on page having been advanced by the previous
        // response.
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getGame());
        gameAdapter.setEmptyView(R.layout.layout_empty);
        gameAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), gameAdapter.getItem(position).getId(),editionCode[editionPosition]==3));
    }

    private void initType() {
        if (typeName==null){
            typeName="全部游戏";
        }
        typeAdapter = new HallTypeAdapter(R.layout.item_hall_type_old);
        mBinding.rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.select(position);
            typeName = typeAdapter.getItem(position).getName();
            getNewGames();
        });
    }

    private void getGame() {
        // A new dialog is created for each request and kept in the field, so the callbacks dismiss
        // the most recent one.
        waitDialog = new WaitDialog(getAttachActivity());
        waitDialog.show();
        NetWork.getInstance().getAllGameData(""+editionCode[editionPosition], page, order, typeName, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // page is not advanced on failure, so a later request asks for the same page
                // again.
                log(e.getLocalizedMessage());
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }

            @Override
            public void onResponse(AllGameResult response) {
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                if (response != null) {
                    // The first page replaces the list, and its first game is marked with item
                    // type 1. Later pages are appended only when they are non-empty.
                    if (page == 1) {
                        if (response.getLists().size() > 0) {
                            response.getLists().get(0).setItemType(1);
                        }
                        gameAdapter.setNewInstance(response.getLists());
                    } else {
                        if (response.getLists().size() > 0) {
                            gameAdapter.addData(response.getLists());
                        }
                    }
                    page++;
                    // Load-more is ended once the server's current page reaches its total;
                    // otherwise it is re-armed. Example: now_page 3 with total_page 3 ends it.
                    if (response.getNow_page() >= response.getTotal_page()) {
                        gameAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        gameAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });
    }

    private void getType() {
        // The flag is true only when the selected edition code is 3, so categories are reloaded
        // whenever the edition changes.
        NetWork.getInstance().getGameTypeAll(editionCode[editionPosition]==3,new OkHttpClientManager.ResultCallback<GameTypeResult>() {

            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(GameTypeResult response) {
                if (response != null) {
                    typeAdapter.setNewInstance(response.getC());
                    // Selects the row whose name equals typeName. Row 0 is used when nothing
                    // matches or typeName is empty, and an empty name is reset to 全部游戏.
                    int position = 0;
                    if (!TextUtils.isEmpty(typeName)) {
                        for (int i = 0; i < typeAdapter.getData().size(); i++) {
                            if (typeAdapter.getItem(i).getName().equals(typeName)) {
                                position = i;
                                break;
                            }
                        }
                    }else {
                        typeName="全部游戏";
                    }
                    typeAdapter.select(position);
                }
            }
        });
    }

    private void getNewGames() {
        // Resetting page makes getGame fetch page 1, which onResponse treats as a replacement;
        // clearing first removes stale rows while it loads.
        page = 1;
        gameAdapter.setNewInstance(null);
        getGame();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {//排行
            case R.id.iv_rank:
                Intent intent = new Intent(getAttachActivity(), RankActivity.class);
                // Passes the edition index, not the edition code, to the rank screen.
                intent.putExtra("position",editionPosition);
                startActivity(intent);
                break;
            case R.id.tv_search:
                Util.skip(getAttachActivity(), LookUpActivity.class);
                break;
            case R.id.tv_edition:
                // Only the label whose popup is open shows as selected; dismissing the popup
                // clears it.
                mBinding.tvEdition.setSelected(!mBinding.tvEdition.isSelected());
                mBinding.tvSort.setSelected(false);
                new HallGameSelectPopup(getAttachActivity(), 0, editionPosition)
                        .setListener((position, title) -> {
                            // Choosing an edition reloads the categories and then restarts the
                            // game list from page 1.
                            editionPosition = position;
                            mBinding.tvEdition.setText(editionText[editionPosition]);
                            mBinding.tvEdition.setSelected(false);
                            getType();
                            getNewGames();
                        }).addOnDismissListener(window -> mBinding.tvEdition.setSelected(false)).setWidth(mBinding.bgType.getWidth()).showAsDropDown(mBinding.tvEdition);
                break;
            case R.id.tv_sort:
                mBinding.tvSort.setSelected(!mBinding.tvSort.isSelected());
                mBinding.tvEdition.setSelected(false);
                new HallGameSelectPopup(getAttachActivity(), HallGameSelectPopup.POPUP_SORT, Integer.parseInt(order) - 1)
                        .setListener((position, title) -> {
                            // Sort index 2 (order "3") also turns on score display in the list;
                            // every sort change reloads categories and restarts from page 1.
                            gameAdapter.setShowScore(position == 2);
                            order = String.valueOf(position + 1);
                            mBinding.tvSort.setText(title);
                            mBinding.tvSort.setSelected(false);
                            getType();
                            getNewGames();
                        }).addOnDismissListener(window -> mBinding.tvSort.setSelected(false)).setWidth(mBinding.bgType.getWidth()).showAsDropDown(mBinding.tvSort);
                break;
        }
    }


}
