/*
 * Shows a game's introduction: a collapsible description, a screenshot strip, a VIP level table
 * and a guess-you-like row of up to four games. Content is built when a GameDetail event arrives
 * over EventBus, not in onCreateView. The fragment registers in onCreateView and unregisters in
 * onDestroy. The first matching event runs initView, initData and changeGame in that order,
 * because the other two use views found by initView; initData sets isLoad, so later events only
 * replace data. A VIP list longer than VIP_SIZE starts collapsed, and a footer toggles between the
 * short list and the full list.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ChangeGameResult;
import com.garvifen.gamebox.domain.GameDetail;
import com.garvifen.gamebox.domain.ImageBean;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏介绍页
 */
public class GameIntroduceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Number of VIP entries shown while collapsed; longer lists get an expand/collapse footer.
     */
    private static final int VIP_SIZE=6;
    private RecyclerView rvPic;
    private TextView tvIntroduce;
    private ImageView ivSwitchIntroduce;

    /**
     * Read from the arguments in onCreate. When it is null, incoming events are not filtered by
     * id.
     */
    private String gid;//游戏编号
    private RecyclerView rvVip;
    private VipAdapter vipAdapter;
    /**
     * Replaced by each matching event. View setup reads data.getC(), so it runs only after an
     * event.
     */
    private GameDetail data=new GameDetail();
    /**
     * Set by initData so views, adapters and the screenshot list are built only once.
     */
    private boolean isLoad=false;

    /**
     * Stores gid in the arguments, where onCreate reads it back.
     */
    public static Fragment getInstance(String gid, boolean ptPage) {
        Fragment fragment = new GameIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            gid = bundle.getString("gid");
        }
    }

    /**
     * Game detail arrives by event; another game's (another detail screen's) is ignored. Views and
     * data are built only on the first delivery, because initData sets isLoad; later events just
     * replace data.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventComments(GameDetail data) {
        if (gid != null && !gid.equals(data.getC().getId())) return;
        this.data=data;
        if (!isLoad){
            initView();
            initData();
            changeGame();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_game_introduce, container, false);
        // The check avoids a second registration if the view is recreated while the fragment is
        // still alive.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return fragment_view;
    }


    /**
     * Screenshot URLs. They are filled once in initData and shared with the tap handler that opens
     * the image viewer.
     */
    private List<String> imgData = new ArrayList<>();
    private RotateAnimation refresh;
    private ImageView ivRefresh;
    private LinearLayout llGuess;

    /**
     * 获取游戏猜你喜欢列表
     */
    private void changeGame() {
        // Both callbacks stop the spinning refresh icon started by onClick; on error the current
        // guesses stay.
        NetWork.getInstance().getGameDetailsChangeGame(gid, MyApplication.phoneType, APPUtil.getAgentId(context), new OkHttpClientManager.ResultCallback<List<ChangeGameResult>>() {

            @Override
            public void onError(Request request, Exception e) {
                ivRefresh.clearAnimation();
            }

            @Override
            public void onResponse(List<ChangeGameResult> response) {
                ivRefresh.clearAnimation();
                if (response != null) {
                    // Old guesses are removed so a refresh replaces the row. At most four results
                    // are added: 7 results give 4 views, and 2 give 2.
                    llGuess.removeAllViews();
                    for (int i = 0; i < (response.size() > 4 ? 4 : response.size()); i++) {
                        addGuessGame(response.get(i), llGuess);
                    }
                }
            }
        });
    }

    /**
     * 添加游戏到猜你喜欢列表
     */
    private void addGuessGame(ChangeGameResult game, ViewGroup layout) {
        // The view is inflated without a parent, so it gets its LinearLayout params from addView.
        // They are read after addView and given weight 1 so the games share the row width equally.
        View gameView = LayoutInflater.from(getContext()).inflate(R.layout.game_layout, null);
        ImageView ivGame = gameView.findViewById(R.id.game_item_sdv);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(this).load(game.getPic1()).apply(requestOptions).into(ivGame);
        TextView tvGameName = gameView.findViewById(R.id.tv_game_name);
        tvGameName.setText(game.getGamename());
        layout.addView(gameView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gameView.getLayoutParams();
        layoutParams.weight = 1;
        gameView.setLayoutParams(layoutParams);
        // Passes true as skipGame's flag only when the game's h5 field is "1".
        gameView.setOnClickListener(v -> Util.skipGame(context, game.getId(),"1".equals(game.getH5())));
    }

    private void initData() {
        isLoad=true;
        tvIntroduce.setText(data.getC().getExcerpt());
        // Ellipsis is known only after layout, so the check waits 500 ms. The arrow is hidden when
        // line index 2 (the third line) has no ellipsis, meaning the text fits.
        tvIntroduce.postDelayed(() -> {
            ivSwitchIntroduce.setVisibility(tvIntroduce.getLayout().getEllipsisCount(2) == 0 ? View.GONE : View.VISIBLE);
        }, 500);
        // URLs are appended, not replaced, which relies on initData running once.
        for (int i = 0; i < data.getC().getPhoto().size(); i++) {
            imgData.add(data.getC().getPhoto().get(i).getUrl());
        }
        GamePicAdapter picAdapter = new GamePicAdapter(imgData);
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each tap builds an ImageBean list from imgData and opens the viewer at the tapped
            // index.
            List<ImageBean> beans = new ArrayList<>();
            for (String url : imgData) {
                beans.add(new ImageBean(url));
            }
            Util.skipImage(context, beans, position);
        });
        rvPic.setAdapter(picAdapter);
    }

    private void initView() {
        rvPic = fragment_view.findViewById(R.id.rv_pic);
        rvPic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tvIntroduce = fragment_view.findViewById(R.id.tv_introduce);
        tvIntroduce.setOnClickListener(this);
        ivSwitchIntroduce = fragment_view.findViewById(R.id.iv_switch_introduce);
        ivSwitchIntroduce.setOnClickListener(this);
        llGuess = fragment_view.findViewById(R.id.ll_guess);
        initVip();
        ivRefresh = fragment_view.findViewById(R.id.iv_refresh);
        ivRefresh.setOnClickListener(this);
        fragment_view.findViewById(R.id.tv_refresh).setOnClickListener(this);
        // One full turn about the icon's centre each second, repeating until a changeGame callback
        // clears it.
        refresh = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        refresh.setDuration(1000);
        refresh.setRepeatCount(Animation.INFINITE);
        refresh.setFillAfter(true);
        refresh.setStartOffset(0);
        ivRefresh.setAnimation(refresh);
    }

    private void initVip() {
        rvVip = fragment_view.findViewById(R.id.rv_vip);
        rvVip.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with the raw VIP list; item types are assigned below before it is
        // displayed.
        vipAdapter = new VipAdapter(data.getC().getVip());
        rvVip.setAdapter(vipAdapter);
        // Without a summary, the empty layout is set instead; the adapter shows it only while its
        // list is empty.
        if (!TextUtils.isEmpty(data.getC().getVipsummary())){
            TextView tvVipSummary = fragment_view.findViewById(R.id.tv_vip_summary);
            tvVipSummary.setText(data.getC().getVipsummary());
            tvVipSummary.setVisibility(View.VISIBLE);
        }else {
            vipAdapter.setEmptyView(R.layout.layout_empty);
        }
        // With no VIP entries, the table gets no footer, item types or background.
        if (data.getC().getVip() == null || data.getC().getVip() == null || data.getC().getVip().size() == 0) {
            return;
        }
        for (int i = 0; i < data.getC().getVip().size(); i++) {
            // The first entry gets type 0 (the header layout) and the rest get type 1 (the row
            // layout), matching VipAdapter's registrations.
            if (i == 0) {
                data.getC().getVip().get(i).setItemType(0);
            } else {
                data.getC().getVip().get(i).setItemType(1);
            }
        }

        // Example: with 9 entries the first 6 show under a "more" footer; with 4, all show under a
        // "no more" footer.
        if (data.getC().getVip().size() > VIP_SIZE) {
            changeVipSize(false);
            // The selected state of rvVip records whether the list is expanded; false means
            // collapsed.
            rvVip.setSelected(false);
        }else {
            vipAdapter.setNewData(data.getC().getVip());
            View view = LayoutInflater.from(context).inflate(R.layout.layout_game_gift_no_more,null);
            vipAdapter.removeAllFooterView();
            vipAdapter.addFooterView(view);
        }
        rvVip.setBackgroundResource(R.drawable.line_game_vip);
    }


    private void changeVipSize(boolean islarge) {
        // The footer is swapped on each call so only one more/less footer exists.
        vipAdapter.removeAllFooterView();
        View view;
        if (!islarge) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_more, null);
            List<GameDetail.CBean.VipBean> lists = new ArrayList<>();
            // Copies the first VIP_SIZE entries; this branch is reached only when the list is
            // longer than VIP_SIZE.
            for (int i = 0; i < VIP_SIZE; i++) {
                lists.add(data.getC().getVip().get(i));
            }
            vipAdapter.setNewInstance(lists);
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_less, null);
            vipAdapter.setNewInstance(data.getC().getVip());
        }
        view.setOnClickListener(v -> {
            // The opposite of the selected state is passed before it is toggled. A collapsed list
            // (false) expands and an expanded list (true) collapses.
            changeVipSize(!rvVip.isSelected());
            rvVip.setSelected(!rvVip.isSelected());
        });
        vipAdapter.addFooterView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_introduce:
            case R.id.iv_switch_introduce://切换折叠
                // Exactly three lines counts as collapsed: it expands to 300 lines and turns the
                // arrow to 90°. Any other count collapses back to three lines with the arrow at
                // 270°.
                if (tvIntroduce.getLineCount() == 3){
                    ivSwitchIntroduce.setRotation(90);
                    tvIntroduce.setMaxLines(300);
                }else {
                    ivSwitchIntroduce.setRotation(270);
                    tvIntroduce.setMaxLines(3);
                }
                break;
            case R.id.tv_refresh://换一批
            case R.id.iv_refresh://换一批
                // Spins the icon until a changeGame callback clears it; each tap sends another
                // request.
                ivRefresh.startAnimation(refresh);
                changeGame();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Loads each screenshot URL with 10 dp rounded corners and a placeholder while loading or on
     * failure.
     */
    private class GamePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        GamePicAdapter(List<String> data) {
            super(R.layout.jianjieimgitem_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .transform(new RoundedCorners(Util.dpToPx(getContext(), 10)));
            Glide.with(getContext()).load(item).apply(requestOptions).into((ImageView) helper.getView(R.id.sdv_jianjie));
        }
    }

    /**
     * Type 0 uses the header layout and type 1 the row layout; both bind the VIP level and
     * condition into tv_1 and tv_2.
     */
    private class VipAdapter extends BaseMultiItemQuickAdapter<GameDetail.CBean.VipBean, BaseViewHolder> {

        public VipAdapter(@Nullable List<GameDetail.CBean.VipBean> data) {
            super(data);
            addItemType(1, R.layout.item_game_vip);
            addItemType(0, R.layout.layout_game_vip_head);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GameDetail.CBean.VipBean item) {
            helper.setText(R.id.tv_1, item.getViplevel())
                    .setText(R.id.tv_2, item.getCondition());
        }
    }

}
