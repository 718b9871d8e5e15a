/*
 * Shows the collection passed in the "data" extra at once, then refreshes it from the server by
 * its id. The collection is bound twice, to the page and to a header view placed above the game
 * rows, and the server's copy rebinds both. The games list is shared with the adapter: a good
 * response refills it in place and notifies, and taps index into it to open a game.
 */
package com.garvifen.gamebox.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.ActivityCollectionBinding;
import com.garvifen.gamebox.databinding.LayoutCollectionBinding;
import com.garvifen.gamebox.domain.CollectionResult;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * A gift collection (extra "data", the home page's Collection): its title, picture and text, and
 * its games from the server; a game opens its detail.
 */
public class CollectionActivity extends BaseDataBindingActivity<ActivityCollectionBinding> {
    /**
     * Owned here and handed to the adapter, which draws from this same list, so it must be changed
     * in place rather than replaced for notifyDataSetChanged to show new rows.
     */
    private final List<MainDataResult.GameBean> games = new ArrayList<>();
    private LayoutCollectionBinding head;
    private GameListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void init() {
        MainDataResult.Collection data = (MainDataResult.Collection) getIntent().getSerializableExtra("data");
        mBinding.setData(data);
        mBinding.navigation.setFinish(this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the list as parent but not attached (false), since the adapter adds it
        // itself as the header.
        head = LayoutCollectionBinding.inflate(getLayoutInflater(), mBinding.rv, false);
        head.setData(data);
        adapter = new GameListAdapter(games);
        adapter.setHeaderView(head.getRoot());
        // The click position counts data rows only and leaves out the header, so it indexes games
        // directly; an h5 value of "1" opens the game as an H5 game.
        adapter.setOnItemClickListener((a, view, position) ->
                Util.skipGame(this, games.get(position).getId(), "1".equals(games.get(position).getH5())));
        mBinding.rv.setAdapter(adapter);
        // Without the extra the page stays bound to null and nothing is requested.
        if (data != null) getData(data.getId());
    }

    private void getData(String id) {
        NetWork.getInstance().getCollectionDetail(id, new OkHttpClientManager.ResultCallback<CollectionResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(mContext, "网络错误");
            }

            @Override
            public void onResponse(CollectionResult response) {
                // Only an a of "1" counts as success; otherwise b holds the message to show, and
                // the page keeps what it had.
                if (!"1".equals(response.getA())) {
                    Util.toast(mContext, response.getB());
                    return;
                }
                mBinding.setData(response.getC());
                head.setData(response.getC());
                // Cleared before refilling so a repeated response doesn't duplicate rows; a null
                // game list leaves the list empty.
                games.clear();
                if (response.getC().getGames() != null) games.addAll(response.getC().getGames());
                adapter.notifyDataSetChanged();
            }
        });
    }

    class GameListAdapter extends BaseQuickAdapter<MainDataResult.GameBean, BaseViewHolder> {
        GameListAdapter(List<MainDataResult.GameBean> data) {
            super(R.layout.game_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MainDataResult.GameBean item) {
            Glide.with(mContext).load(item.getPic1()).error(R.drawable.ic_placeholder)
                    .into((ImageView) holder.getView(R.id.game_item_sdv));
            holder.setText(R.id.tv_game_name, item.getGamename())
                    .setText(R.id.game_intro, item.getGametype() + " " + item.getGamesize())
                    .setGone(R.id.game_item_discount, true)
                    .setGone(R.id.tv_download, true);
            LinearLayout benefit = holder.getView(R.id.ll_benefit);
            // Rows are recycled, so the previous game's benefit words are removed before this
            // game's are added; a null fuli adds none.
            benefit.removeAllViews();
            for (int i = 0; item.getFuli() != null && i < item.getFuli().size(); i++) {
                Util.addBenefitWord(mContext, i, item.getFuli().get(i), benefit);
            }
        }
    }
}
