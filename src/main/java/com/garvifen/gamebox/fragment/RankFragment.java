/*
 * Shows a ranked game list for the edition picked in a tab bar and switches between two orderings
 * through the bound isHot flag. On page 1 the first three games go to a separate header binding
 * and the rest become RankAdapter rows. newInstance stores isHot and the starting tab index as
 * arguments, and init reads them before loading page 1. Changing tab, tapping the switch, pulling
 * to refresh and reaching the list end all call getData, which reads the selected tab, isHot and
 * the shared page counter. The first three of these reset page to 1 first. An editionCode entry of
 * 3 sets the H5 flag on the header, on each item and when a game is opened.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.FragmentRankBinding;
import com.garvifen.gamebox.databinding.LayoutRankTopBinding;
import com.garvifen.gamebox.domain.AllGameResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Request;

public class RankFragment extends BaseDataBindingFragment<FragmentRankBinding> {
    private RankAdapter gameAdapter;
    /**
     * Next page to request. It is reset to 1 by a tab change, the switch or a refresh, and
     * increased after each reply that carries a list.
     */
    private int page = 1;
    /**
     * Header binding for the top three games. It is created once in initRv and refilled on every
     * page-1 reply.
     */
    private LayoutRankTopBinding topBinding;

    /**
     * The isHot flag and the edition tab index travel as arguments, so init can read them through
     * getArguments.
     */
    public static RankFragment newInstance(boolean isHot, int edition) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHot", isHot);
        bundle.putInt("edition", edition);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(getAttachActivity());
        // Defaults to true when the argument is missing.
        mBinding.setIsHot(getArguments().getBoolean("isHot", true));
        // Runs before initRv because initRv reads the selected tab position to set the header's H5
        // flag.
        initTab();
        initRv();
        getData();

        mBinding.tvSwitch.setOnClickListener(view -> {
            // Flips the ordering, then clears the rows and reloads from page 1 so the two
            // orderings never mix in one list.
            mBinding.setIsHot(!mBinding.getIsHot());
            page = 1;
            gameAdapter.setNewInstance(null);
            getData();
        });
    }

    private void initTab() {
        // The starting tab is selected before the listener is added. This selection therefore does
        // not call getData before gameAdapter exists, because initRv runs after initTab.
        mBinding.tab.getTabAt(getArguments().getInt("edition", 0)).select();
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                gameAdapter.setNewInstance(null);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRv() {
        // The header is inflated against the RecyclerView's parent for layout params but not
        // attached. It is added to the adapter later with setHeaderView.
        topBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_rank_top, (ViewGroup) mBinding.rv.getParent(), false));
        topBinding.setIsH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
        gameAdapter = new RankAdapter();
        // Fires when the list is scrolled to its end and asks for the page held in page.
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            LogUtils.e("load more");
            getData();
        });
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The H5 flag for the opened game comes from the tab selected now, not from the item.
            Util.skipGame(getAttachActivity(), gameAdapter.getItem(position).getId(), editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
        });
        mBinding.refresh.setOnRefreshListener(() -> {
            page = 1;
            // Load-more is turned off while page 1 reloads, so the end-of-list callback cannot ask
            // for another page in the meantime. Both getData callbacks turn it back on.
            gameAdapter.getLoadMoreModule().setEnableLoadMore(false);
            getData();
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mBinding.rv.setAdapter(gameAdapter);
    }

    private void getData() {
        NetWork.getInstance().getRankData(editionCode[mBinding.tab.getSelectedTabPosition()], mBinding.getIsHot(), page, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the refresh spinner stops, the footer shows a failure and load-more
                // is turned back on; page is left unchanged.
                mBinding.refresh.setRefreshing(false);
                gameAdapter.getLoadMoreModule().loadMoreFail();
                LogUtils.e(e.getLocalizedMessage());
                gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }

            @Override
            public void onResponse(AllGameResult response) {
                gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mBinding.refresh.setRefreshing(false);
                // A reply without a game list counts as a failed load, like no reply.
                if (response == null || response.getLists() == null) {
                    gameAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                for (AllGameResult.ListsBean listsBean : response.getLists()) {
                    // Each item is stamped with 1 or 0 from the current tab, and
                    // RankAdapter.convert reads this to choose button text and tag.
                    listsBean.setH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3 ? 1 : 0);
                }
                if (page == 1) {
                    topBinding.setIsH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
                    // the first three games are shown in the header
                    if (response.getLists().size() > 3) {
                        topBinding.setGameList(response.getLists());
                        gameAdapter.setNewInstance(response.getLists().subList(3, response.getLists().size()));
                    } else {
                        // Pads short replies with blank ListsBean entries up to three. Example: 2
                        // games get one blank entry, so the header always receives at least three.
                        for (int i = response.getLists().size(); i < 3; i++) {
                            response.getLists().add(new AllGameResult.ListsBean());
                        }
                        topBinding.setGameList(response.getLists());
                        gameAdapter.setNewInstance(null);
                    }
                    // Set on every page-1 reply so the header shows again after the rows were
                    // cleared.
                    gameAdapter.setHeaderView(topBinding.getRoot());
                } else {
                    if (response.getLists() != null && response.getLists().size() != 0) {
                        gameAdapter.addData(response.getLists());
                    }
                }
                // Advanced after any reply that carries a list, whichever page it was.
                page += 1;
                // Example: now_page 4 of total_page 4 ends load-more; now_page 2 of 4 completes it
                // so the next scroll asks for page 3.
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * An inner class, so it can use the fragment's getContext. Implementing LoadMoreModule is what
     * gives this adapter a working getLoadMoreModule.
     */
    class RankAdapter extends BaseQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
        public RankAdapter() {
            super(R.layout.item_rank);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllGameResult.ListsBean item) {
            helper.setText(R.id.tv_game_name, item.getGamename())
                    .setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 3));
            ImageView defaultImage = helper.getView(R.id.game_item_sdv);
            // The same placeholder drawable is used while loading and when the image fails.
            RequestOptions opts = new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.ic_placeholder)).error(getContext().getResources().getDrawable(R.drawable.ic_placeholder));
            Glide.with(getContext()).load(item.getPic1()).apply(opts).into(defaultImage);

            // A null or empty discount hides the tag; otherwise the tag shows the discount text.
            if (item.getBox_discount() == null || "".equals(item.getBox_discount())) {
                helper.setGone(R.id.game_item_discount, true);
            } else {
                helper.setText(R.id.game_item_discount, item.getBox_discount()).setGone(R.id.game_item_discount, false);
            }
            if (item.getTypeword() != null) {
                helper.setText(R.id.game_intro, item.getTypeword());
            } else {
                helper.setText(R.id.game_intro, "");
            }
            // For H5 items the same tag view is reused for game_tag, which replaces the discount
            // shown above and hides the tag when game_tag is empty.
            if (item.getH5() == 1) {
                helper.setText(R.id.tv_download, "开始");
                helper.setGone(R.id.game_item_discount, TextUtils.isEmpty(item.getGame_tag())).setText(R.id.game_item_discount, item.getGame_tag());
            } else {
                helper.setText(R.id.tv_download, "下载");
            }
            LinearLayout ll = helper.getView(R.id.ll_benefit);
            // Rows are recycled, so benefit words from the previous item are cleared first;
            // otherwise they would pile up.
            ll.removeAllViews();
            if (item.getFuli() != null && item.getFuli().size() > 0) {
                for (int i = 0; i < item.getFuli().size(); i++) {
                    // Each benefit is added with its index i, which Util.addBenefitWord receives
                    // along with the text.
                    Util.addBenefitWord(getContext(), i, item.getFuli().get(i), ll);
                }
            }
        }
    }
}
