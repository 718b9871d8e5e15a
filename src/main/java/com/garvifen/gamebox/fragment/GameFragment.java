/*
 * Home screen fragment that loads one main-data response for the chosen edition and fills many
 * home sections from it: the banner, the rebate ticker, the daily game, the recommended, new,
 * weekly-hot, server, editor-pick, game-type and coupon lists. The real layout sits in a ViewStub
 * and is inflated only on the first successful response, because initView is called from
 * onResponse. Each list keeps a backing field list that is cleared, refilled and then reported to
 * its adapter. The ish5 flag, set in init from the edition, hides some entries and is passed to
 * every game launch. Pull-to-refresh and the retry text both call getData again, and onClick
 * routes the header buttons and the game-type paging.
 */
package com.garvifen.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.FlipperAdapter;
import com.garvifen.gamebox.adapter.GameRecommendAdapter;
import com.garvifen.gamebox.adapter.MainDjqAdapter;
import com.garvifen.gamebox.adapter.MainGameAdapter;
import com.garvifen.gamebox.adapter.MainGameTypeAdapter;
import com.garvifen.gamebox.adapter.MainRecommendAdapter;
import com.garvifen.gamebox.adapter.MainServerAdapter;
import com.garvifen.gamebox.adapter.MainTypeGameAdapter;
import com.garvifen.gamebox.databinding.FragmentGameBinding;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.BaseActivity;
import com.garvifen.gamebox.ui.BookGameFastActivity;
import com.garvifen.gamebox.ui.CoinTreasureHuntActivity;
import com.garvifen.gamebox.ui.CouponHallActivity;
import com.garvifen.gamebox.ui.EventActivity;
import com.garvifen.gamebox.ui.GameHallActivity;
import com.garvifen.gamebox.ui.TaskActivity;
import com.garvifen.gamebox.ui.VIPActivity;
import com.garvifen.gamebox.util.LiveEventBus;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.RecycleViewFixedPoint;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Indicator;
import com.garvifen.gamebox.view.NetworkImageHolderView;
import com.garvifen.gamebox.view.ZoomOutPageTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 首页
 */
public class GameFragment extends BaseLazyLoadFragment<BaseActivity> implements View.OnClickListener {

    private NestedScrollView nestedScrollView;

    /**
     * Page indicators for the two horizontal paged lists; their size is set to the adapter item
     * count whenever data arrives, and the selected dot is moved by RecycleViewFixedPoint.
     */
    private Indicator indicatorWeek, indicatorRecommend;

    /**
     * Top banner; it is only set up when the response has at least one slide.
     */
    private ConvenientBanner<MainDataResult.SlideBean> cbTab;
    private TextView tvRank, tvTask, tvBook, tvDayGame, tvDayGameType, tvcoin, tv_coupon, today_download;
    private ImageView ivDayGame;
    private FrameLayout clDayGame;

    private RecyclerView rvRecommend, rvNew, rv_weeklytwo, djq_list, server_list, recommend_list, type_game_list;

    private MainRecommendAdapter weeklyTwoAdapter, mainrecommendAdapter;
    private MainGameAdapter newAdapter;

    private MainServerAdapter serverAdapter;
    private GameRecommendAdapter recommendAdapter;
    private MainTypeGameAdapter TypeGameadapter;

    private MainDjqAdapter djqAdapter;
    private SwipeRefreshLayout refreshLayout;
    private TextView tvRefresh;
    /**
     * Backing lists for the recommend and new-game adapters; they are filled in place by
     * getRecommendData and getNewData and emptied by pull-to-refresh.
     */
    private List<MainDataResult.JpBean> recommendData = new ArrayList<>();
    private List<MainDataResult.NewgameBean> newData = new ArrayList<>();
    /**
     * Each inner list is one page of the horizontal weekly-hot list; the editor-pick list below
     * uses the same shape.
     */
    private List<List<MainDataResult.GameBean>> HotWeekDatas = new ArrayList<>();
    private List<MainDataResult.GetserverBean> Serverdatas = new ArrayList<>();
    private List<List<MainDataResult.GameBean>> Recommenddatas = new ArrayList<>();
    private List<MainDataResult.GetrecommendationBean.GamesBean> TypeGamedatas = new ArrayList<>();
    /**
     * Holds every game of the first recommendation category; TypeGamedatas holds only the page of
     * at most 6 shown now, and nowNumber marks where in this list the next page starts.
     */
    private List<MainDataResult.GetrecommendationBean.GamesBean> SumTypeGamedatas = new ArrayList<>();
    private ImageView change_image;
    private TextView type_text, change_text;
    private Animation rotateAnimation;

    /**
     * Index into SumTypeGamedatas of the first game not yet shown; reset to 0 by initDataTypeGame
     * and advanced by the "换一批" paging in onClick.
     */
    private int nowNumber = 0;
    private LinearLayout re_djq;

    private List<MainDataResult.GamestypesallBean> gametypeDatas = new ArrayList<>();
    private MainGameTypeAdapter gameTypeAdapter;
    private RecyclerView game_type_list;
    private LinearLayout li_class;


    private FragmentGameBinding mBinding;
    /**
     * True only when the mapped edition is 3; it hides the booking button and the coupon section
     * and makes game launches use the H5 path.
     */
    private boolean ish5 = false;

    /**
     * The argument is an index, not the edition value itself: init maps it through editionCode
     * before use.
     */
    public static GameFragment newInstance(int edition) {
        Bundle args = new Bundle();
        args.putInt("edition", edition);
        GameFragment fragment = new GameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MainDataResult mainDataResult;
    private int edition;
    private ViewStub viewStub;

    /**
     * Returns only a placeholder layout; the full home layout is set on the ViewStub in init and
     * inflated later, so views of fragment_game must not be looked up before initView has run.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_placeholder;
    }

    @Override
    protected void init() {
        // The stored index picks the edition code sent with the main-data request and to
        // GameHallActivity; an index outside editionCode would throw here.
        edition = editionCode[getArguments().getInt("edition", 0)];
        ish5 = edition == 3;
        viewStub = findViewById(R.id.placeholder);
        viewStub.setLayoutResource(R.layout.fragment_game);
        tvRefresh = findViewById(R.id.tv_refresh);
        // The retry text hides itself before requesting again; onError shows it once more if that
        // request fails too.
        tvRefresh.setOnClickListener(v-> {
            v.setVisibility(View.GONE);
            getData();
        });
    }

    private LinearLayout ll_rebate;

    private View inflatedView;
    private void initView() {
        // The guard makes inflation happen once, so later responses reuse the same views,
        // listeners and bus observer instead of inflating the stub again.
        if (inflatedView != null) {
            return;
        }
        // The listener must be set before inflate, since it assigns mBinding during inflation; the
        // binding is used a few lines below for the game hall button and in onResponse.
        viewStub.setOnInflateListener((stub, inflated) ->
                mBinding = DataBindingUtil.bind(inflated));
        inflatedView = viewStub.inflate();

        nestedScrollView = inflatedView.findViewById(R.id.appBarLayout);
        ll_rebate = inflatedView.findViewById(R.id.ll_rebate);
        indicatorWeek = inflatedView.findViewById(R.id.indicator_weekly);
        indicatorRecommend = inflatedView.findViewById(R.id.indicator_recommend);
        today_download = inflatedView.findViewById(R.id.today_download);//下载
        refreshLayout = inflatedView.findViewById(R.id.refresh);
        cbTab = inflatedView.findViewById(R.id.cb_tab);
        clDayGame = inflatedView.findViewById(R.id.fl_day);
        ivDayGame = inflatedView.findViewById(R.id.iv_day_game);
        tvDayGame = inflatedView.findViewById(R.id.tv_day_game);
        tvDayGameType = inflatedView.findViewById(R.id.tv_day_game_type);
        tvRank = inflatedView.findViewById(R.id.tv_rank);
        tvRank.setOnClickListener(this);
        tvTask = inflatedView.findViewById(R.id.tv_task);
        tvTask.setOnClickListener(this);
        tvTask = inflatedView.findViewById(R.id.tv_task);
        tvTask.setOnClickListener(this);
        // Works only because the inflate listener has already bound mBinding by this point.
        mBinding.tvGameHall.setOnClickListener(this);
        tvcoin = inflatedView.findViewById(R.id.tv_coin);
        tvcoin.setOnClickListener(this);
        tv_coupon = inflatedView.findViewById(R.id.tv_coupon);
        tv_coupon.setOnClickListener(this);
        rvRecommend = inflatedView.findViewById(R.id.rv_recommend);
        tvBook = inflatedView.findViewById(R.id.tv_book);
        tvBook.setOnClickListener(this);
        if (ish5) {
            tvBook.setVisibility(View.GONE);
        }
        rvNew = inflatedView.findViewById(R.id.rv_new);

        // Other screens can post "mainTop" to scroll this page back to the top over 1000 ms; the
        // observer follows this fragment's lifecycle.
        LiveEventBus.get().with("mainTop", Boolean.class).observe(this, aBoolean -> {
            nestedScrollView.smoothScrollTo(0, 0,1000);//平滑滚动
        });

        // initRefresh can run before the adapters exist because its listener only reads them when
        // the user pulls, which is after all the init calls below have finished.
        initRefresh();
        initRVRecommend();
        initRVNew();
        initRVHotWeek();
        initRVDjq();
        initRVServer();
        initRVRecommendtwo();
        initTypeGame();
        initGametype();
    }

    private void initGametype(){
        game_type_list = inflatedView.findViewById(R.id.game_type_list);
        // Four columns of category entries; each tap opens the game hall filtered by that
        // category's name.
        game_type_list.setLayoutManager(new GridLayoutManager(getAttachActivity(), 4));
        gameTypeAdapter = new MainGameTypeAdapter(gametypeDatas);
        game_type_list.setAdapter(gameTypeAdapter);
        // The name is read from gametypeDatas at click time, so it matches the latest data loaded
        // by initDataGametype.
        gameTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getAttachActivity(), GameHallActivity.class);
            intent.putExtra("edition", edition);
            intent.putExtra("gametype",gametypeDatas.get(position).getName());
            startActivity(intent);
        });
    }
    //gametype
    private void initDataGametype(List<MainDataResult.GamestypesallBean> data) {
        gametypeDatas.clear();
        gametypeDatas.addAll(data);
        gameTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the editor-pick pages and resizes the indicator to the new page count, e.g. 3 inner
     * lists give 3 dots.
     */
    private void initDataRVRecommendtwo(List<List<MainDataResult.GameBean>> editor) {
        Recommenddatas.clear();
        Recommenddatas.addAll(editor);
        mainrecommendAdapter.notifyDataSetChanged();
        indicatorRecommend.setIndicatorSize(mainrecommendAdapter.getItemCount());
    }

    //    游戏分类
    private void initTypeGame() {
        li_class = inflatedView.findViewById(R.id.li_class);
        type_text = inflatedView.findViewById(R.id.type_text);
        change_image = inflatedView.findViewById(R.id.change_image);
        change_image.setOnClickListener(this);
        // A linear interpolator keeps the refresh icon spinning at a steady speed when a new batch
        // is requested.
        rotateAnimation = AnimationUtils.loadAnimation(getAttachActivity(), R.anim.anim_rotate2);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        change_text = inflatedView.findViewById(R.id.change_text);
        change_text.setOnClickListener(this);

        type_game_list = inflatedView.findViewById(R.id.type_game_list);
        type_game_list.setLayoutManager(new GridLayoutManager(getAttachActivity(), 3));
        TypeGameadapter = new MainTypeGameAdapter(TypeGamedatas);
        type_game_list.setAdapter(TypeGameadapter);
        // A null h5 field on an item counts as an app game, as in the server list.
        TypeGameadapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), TypeGamedatas.get(position).getId() + "", "1".equals(TypeGamedatas.get(position).getH5())));
    }

    //    游戏分类数据请求
    private void initDataTypeGame(List<MainDataResult.GetrecommendationBean.GamesBean> games) {

        // Each new response restarts paging from the first game and brings back the "换一批" text and
        // icon that a previous last page may have replaced.
        change_text.setText("换一批");
        change_image.setVisibility(View.VISIBLE);
        nowNumber = 0;
        SumTypeGamedatas.clear();
        SumTypeGamedatas.addAll(games);

        TypeGamedatas.clear();
        // Copies games from nowNumber on until 6 are shown; the size check comes before the add,
        // so the loop returns with nowNumber pointing at the 7th game, e.g. with 14 games it shows
        // indexes 0 to 5 and leaves nowNumber at 6.
        while (nowNumber < SumTypeGamedatas.size()) {
            if (TypeGamedatas.size() == 6) {//控制显示最多6个
                TypeGameadapter.notifyDataSetChanged();
                return;
            }
            TypeGamedatas.add(SumTypeGamedatas.get(nowNumber));
            nowNumber++;
        }
        // Reached only when the loop ran out of games, so all games fit on this page; e.g. with
        // exactly 6 games nowNumber ends at 6 and the text switches to the game hall prompt at
        // once.
        if (nowNumber == SumTypeGamedatas.size()) {//当前页面展示完毕，终止滚动
            change_text.setText("请前往游戏大厅查看更多>>");
            change_image.setVisibility(View.GONE);
        }
        TypeGameadapter.notifyDataSetChanged();
    }

    //    编辑推荐
    private void initRVRecommendtwo() {
        recommend_list = inflatedView.findViewById(R.id.recommend_list);
        // Horizontal list whose items are whole pages of games, kept in step with
        // indicatorRecommend.
        recommend_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mainrecommendAdapter = new MainRecommendAdapter(Recommenddatas);
        recommend_list.setAdapter(mainrecommendAdapter);
        //定位改变时同步指示器
        new RecycleViewFixedPoint(recommend_list, 0, position -> indicatorRecommend.select(position));
    }

    private void initRVServer() {
        server_list = inflatedView.findViewById(R.id.server_list);
        server_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        serverAdapter = new MainServerAdapter(Serverdatas);
        // Items are read back from the adapter at click time; the game id comes from getGid, and
        // only an h5 value of "1" launches the H5 variant.
        serverAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.skipGame(getAttachActivity(), serverAdapter.getItem(position).getGid() + "", "1".equals(serverAdapter.getItem(position).getH5()));//h5游戏

        });
        server_list.setAdapter(serverAdapter);
    }

    //    vip专区
    private void initRVDjq() {
        re_djq = inflatedView.findViewById(R.id.re_djq);
        re_djq.setOnClickListener(this);
        // In H5 mode the section is hidden at once, and initDataRVDjq never shows it.
        if (ish5) {
            re_djq.setVisibility(View.GONE);
        }
        djq_list = inflatedView.findViewById(R.id.djq_list);
        djq_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Starts without data; initDataRVDjq supplies the coupons after each response.
        djqAdapter = new MainDjqAdapter(null);
        djq_list.setAdapter(djqAdapter);
        // Tapping any coupon opens the coupon hall, while a tap on the section container re_djq
        // goes through onClick to the VIP screen.
        djqAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.skip(getAttachActivity(), CouponHallActivity.class);//去领券大厅
        });
    }

    //    展示vip专区条目
    private void initDataRVDjq(List<MainDataResult.CouponsBean> data) {
        // An empty or missing coupon list hides the whole section; a later refresh with coupons
        // shows it again (not in H5 mode).
        if (data == null || data.size() == 0) {
            re_djq.setVisibility(View.GONE);
        } else {
            // Even with coupons the section stays hidden in H5 mode, matching the early hide in
            // initRVDjq.
            re_djq.setVisibility(ish5 ? View.GONE : View.VISIBLE);
            djqAdapter.setNewData(data);
        }
    }

    /**
     * Replaces the weekly-hot pages and resizes indicatorWeek to the new page count.
     */
    private void initDataRVhotWeek(List<List<MainDataResult.GameBean>> homegamelists) {
        HotWeekDatas.clear();
        HotWeekDatas.addAll(homegamelists);
        weeklyTwoAdapter.notifyDataSetChanged();
        indicatorWeek.setIndicatorSize(weeklyTwoAdapter.getItemCount());
    }

    private void initRVHotWeek() {
        rv_weeklytwo = inflatedView.findViewById(R.id.rv_weeklytwo);
        rv_weeklytwo.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        weeklyTwoAdapter = new MainRecommendAdapter(HotWeekDatas);
        rv_weeklytwo.setAdapter(weeklyTwoAdapter);
        //定位改变时同步指示器
        new RecycleViewFixedPoint(rv_weeklytwo, 0, position -> indicatorWeek.select(position));
    }

    private void initRefresh() {
        // Pulling down empties the recommend and new lists and then requests all data again; the
        // spinner is stopped by both callbacks of getData.
        refreshLayout.setEnabled(true);
        //下拉刷新
        refreshLayout.setOnRefreshListener(() -> {
            // These lists are emptied before the request, so the recommend and new sections keep
            // them empty if the new response lacks those lists. Their adapters are told at once,
            // so no row of the old data stays on screen meanwhile.
            recommendData.clear();
            newData.clear();
            recommendAdapter.notifyDataSetChanged();
            newAdapter.notifyDataSetChanged();
            getData();
        });
    }

    private void getData() {
        // Both callbacks reset the spinner; refreshLayout is still null until the first success
        // inflates the layout, hence the null checks.
        NetWork.getInstance().getMainData(edition, new OkHttpClientManager.ResultCallback<MainDataResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the retry text is shown; views and data from any earlier success
                // are left as they were.
                LogUtils.e(e.getLocalizedMessage());
                tvRefresh.setVisibility(View.VISIBLE);
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(MainDataResult data) {
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
                // A null result is ignored after the spinner stops, so no retry text appears in
                // that case.
                if (data == null) return;
                mainDataResult = data;
                // The first successful response inflates the real layout; every section below
                // relies on views found there.
                initView();
                // The binding gets the H5 flag and the whole response so the layout can bind its
                // own fields before the sections are filled by hand.
                mBinding.setIsH5(ish5);
                mBinding.setData(data);
                if (data.getSlide() != null && data.getSlide().size() > 0) {
                    initBanner();
                }
                //返利显示数据
                getRebateData(data.getFanli() != null ? data.getFanli() : new ArrayList<>());//返利跑马灯
                // Only the first daily game is used; in edition 3 its size is appended to the
                // type, e.g. type "RPG" and size "50M" give "RPG 50M".
                if (data.getDay() != null && data.getDay().size() > 0) {
                    if (3 == edition) {//h5的    类型+游戏大小
                        initDayGame(data.getDay().get(0).getGamename(), data.getDay().get(0).getGametype() + " "
                                + data.getDay().get(0).getGamesize(), data.getDay().get(0).getDownloadnum() + "", data.getDay().get(0).getPic1(), data.getDay().get(0).getId() + "", data.getDay().get(0).getTypeword());
                    } else {//安卓类型
                        initDayGame(data.getDay().get(0).getGamename(), data.getDay().get(0).getGametype()
                                , data.getDay().get(0).getDownloadnum() + "", data.getDay().get(0).getPic1(), data.getDay().get(0).getId() + "", data.getDay().get(0).getTypeword());
                    }
                }//顶部每日游戏


                // Sections whose list is missing or empty keep their previous content, except
                // recommend and new, which a pull-to-refresh already cleared.
                if (data.getJp() != null && data.getJp().size() > 0) {
                    getRecommendData(data.getJp());
                }
                if (data.getHomegamelists() != null && data.getHomegamelists().size() > 0) {//本周热玩
                    initDataRVhotWeek(data.getHomegamelists());
                }
                //最新游戏
                if (data.getNewgame() != null && data.getNewgame().size() > 0) {
                    getNewData(data.getNewgame());
                }

                if (data.getGetserver() != null && data.getGetserver().size() > 0) {//服务器
                    // The server adapter is handed the response list directly, unlike the other
                    // sections, which copy into their own field list.
                    serverAdapter.setNewInstance(data.getGetserver());
                }//服务器

                //编辑推荐
                if (data.getEditor() != null && data.getEditor().size() > 0) {
                    initDataRVRecommendtwo(data.getEditor());
                }

                // Only the first recommendation category is shown; without games in it, the whole
                // category block is hidden.
                if (data.getGetrecommendation() != null && data.getGetrecommendation().size() > 0 && data.getGetrecommendation().get(0).getGames() != null
                        && data.getGetrecommendation().get(0).getGames().size() > 0) {//游戏类型
                    li_class.setVisibility(View.VISIBLE);
                    type_text.setText(data.getGetrecommendation().get(0).getName());
                    initDataTypeGame(data.getGetrecommendation().get(0).getGames());
                } else {
                    li_class.setVisibility(View.GONE);
                }//游戏类型
                //新的gametype
                if (data.getGamestypesall() != null && data.getGamestypesall().size() > 0) {
                    // Category entries are replaced only when the response has some; otherwise the
                    // previous grid stays.
                    initDataGametype(data.getGamestypesall());
                }
                // Called even when coupons are null, so a response without coupons hides the
                // coupon section.
                initDataRVDjq(data.getCoupons());//vip专区

            }
        });
    }

    /**
     * Shows the rebate ticker only when there are entries, then builds one styled line per entry;
     * an empty list leaves the flipper with no items.
     */
    private void getRebateData(List<MainDataResult.FanliBean> data) {
        if (data == null || data.size() == 0) {
            ll_rebate.setVisibility(View.GONE);
        } else {
            ll_rebate.setVisibility(View.VISIBLE);
        }
        // Looked up through the fragment rather than inflatedView, which works because this runs
        // only after initView has inflated the layout.
        AdapterViewFlipper vf = findViewById(R.id.vf);
        List<SpannableString> list = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            String account = data.get(i).getUsername();
            String gamename = data.get(i).getGamename();
            String money = data.get(i).getMoney() + "";

            // The format takes the account, game name and amount in that order; the span offset
            // below depends on the literal text around the first two placeholders.
            String msg = String.format(getResources().getString(R.string.main_rebate), account, gamename, money);
            SpannableString styledText = new SpannableString(msg);
            // The offset skips the account plus the fixed text the format puts before the game
            // name, e.g. a 5-character account makes the highlight start at index 11 and run for
            // the game name's length; editing the main_rebate string means updating this sum.
            int start = account.length() + 2 + 4;//分隔符加1字的2倍
            // Only the game name is colored with the primary color; the account and amount keep
            // the default text color.
            styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                    start, start + gamename.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            list.add(styledText);
        }
        // A new adapter is set on each response, replacing the ticker's previous lines.
        vf.setAdapter(new FlipperAdapter(list, getAttachActivity()));
    }

    /**
     * Fills the daily game card: icon, name, a line of type and player count, a click that
     * launches the game, and its benefit labels.
     */
    private void initDayGame(String gameName, String flbt, String downloadNum, String icon, String gameId, String typeword) {
        Glide.with(getAttachActivity()).load(icon).apply(new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)).into(ivDayGame);
        // The same icon goes into a second image view, loaded without placeholder options.
        ImageView iv2 = findViewById(R.id.iv_day_game_2);
        Glide.with(getAttachActivity()).load(icon).into(iv2);
        // In H5 mode the action label is set to a vertical "start game" text, one character per
        // line.
        if (ish5) {
            today_download.setText("开\n始\n游\n戏");

        }
        tvDayGame.setText(gameName);
        // Builds the subtitle from the type line and the player count, e.g. "RPG" and "120" give
        // "RPG 120人在玩".
        tvDayGameType.setText(flbt + " " + downloadNum + "人在玩");

        // The click listener captures this response's game id, and a refresh installs a new one.
        clDayGame.setOnClickListener(v -> Util.skipGame(getAttachActivity(), gameId, ish5));
        LinearLayout llBenefit = findViewById(R.id.ll_day_game_benefit);
        //初始化，之前load的数据会导致累加
        llBenefit.removeAllViews();
        // Benefit labels are read from mainDataResult, not from the parameters, so the field must
        // already hold this response; onResponse sets it before calling here.
        for (int i = 0; i < mainDataResult.getDay().get(0).getFuli().size(); i++) {
            Util.addBenefitWord(getAttachActivity(), i, mainDataResult.getDay().get(0).getFuli().get(i), llBenefit);
        }

    }

    /**
     * Left empty without calling super, so visibility hints do not trigger any loading; the first
     * request is made from onResume instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }


    /**
     * 推荐
     */
    private void initRVRecommend() {
        // Horizontal list of recommended games; a tap launches the game with the id at that
        // position in recommendData.
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommend.setLayoutManager(manager);
        recommendAdapter = new GameRecommendAdapter(R.layout.item_game_recommend, recommendData);
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Util.skipGame(getAttachActivity(), recommendData.get(position).getId() + "", ish5);
            }
        });
    }

    private void initRVNew() {
        rvNew.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        newAdapter = new MainGameAdapter(R.layout.week_hot_game_item, newData);
        rvNew.setAdapter(newAdapter);
        // The click reads the game id from mainDataResult's new-game list, whose positions match
        // newData because newData is copied from that same list.
        newAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.skipGame(getAttachActivity(), mainDataResult.getNewgame().get(position).getId() + "", ish5);
        });
    }

    /**
     * Sets the slides from mainDataResult, handles taps and starts auto-turning every 2000 ms.
     */
    private void initBanner() {
        cbTab.setPages(NetworkImageHolderView::new, mainDataResult.getSlide()).setOnItemClickListener(position -> {
            // A slide with game id 0 has no game to open, so a short toast is shown instead of
            // launching.
            if (mainDataResult.getSlide().get(position).getGid() == 0) {
                Toast.makeText(getAttachActivity(), "未绑定游戏！", Toast.LENGTH_SHORT).show();
            } else {
                Util.skipGame(getAttachActivity(), mainDataResult.getSlide().get(position).getGid() + "", ish5);
            }
        }).startTurning(2000);
        //缩放效果

        if (mainDataResult.getSlide().size() < 2) {
            // With a single slide the banner does not loop; with two or more, the pager leaves 16
            // dp on each side and 8 dp between pages with clipping off, so neighbour slides show
            // and are scaled by ZoomOutPageTransformer.
            cbTab.setCanLoop(false);
        } else {
            ViewPager viewPager = cbTab.getViewPager();
            cbTab.setClipChildren(false); //No need to clip children
            viewPager.setClipToPadding(false);
            viewPager.setPadding(Util.dpToPx(context, 16), 0, Util.dpToPx(context, 16), 0);
            viewPager.setPageMargin(Util.dpToPx(context, 8));
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        }
    }

    /**
     * Replaces the recommended games in place so the adapter, which was built on this list, shows
     * the new rows.
     */
    private void getRecommendData(List<MainDataResult.JpBean> data) {
        recommendData.clear();
        recommendData.addAll(data);
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * Same in-place replace for the new-game list used by newAdapter.
     */
    private void getNewData(List<MainDataResult.NewgameBean> data) {
        newData.clear();
        newData.addAll(data);
        newAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first request is made on the first resume when lazy loading is on; isInitData is set
        // before getData so later resumes do not request again, leaving refreshes to the pull
        // gesture and the retry text.
        if (isLazyLoad()) {
            if (!isInitData) {
                isInitData = true;
                getData();
            }
        }
    }

    /**
     * Dispatches taps from the header buttons, the game-type paging controls and the coupon
     * section container.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.change_text://更换
            case R.id.change_image:
                // The label text doubles as paging state: once it reads the game hall prompt, taps
                // open the game hall for the current category instead of turning the page.
                if (change_text.getText().toString().equals("请前往游戏大厅查看更多>>")) {
                    // Guards against a tap before any response, since the category name comes from
                    // mainDataResult.
                    if (mainDataResult == null) return;
                    //可以加动画
                    intent = new Intent(getAttachActivity(), GameHallActivity.class);
                    intent.putExtra("edition", edition);
                    intent.putExtra("gametype", mainDataResult.getGetrecommendation().get(0).getName());
                    startActivity(intent);

                } else {
                    // Spins the icon, then shows the next page of up to 6 games from nowNumber,
                    // using the same loop as initDataTypeGame; e.g. with 13 games the pages are
                    // indexes 0 to 5, 6 to 11, then 12 alone.
                    change_image.startAnimation(rotateAnimation);
                    TypeGamedatas.clear();
                    while (nowNumber < SumTypeGamedatas.size()) {

                        if (TypeGamedatas.size() == 6) {
                            TypeGameadapter.notifyDataSetChanged();
                            return;
                        }
                        TypeGamedatas.add(SumTypeGamedatas.get(nowNumber));
                        nowNumber++;
                    }
                    // True once the page just built holds the final games; the text and icon
                    // change one second later, after the spin has started.
                    if (nowNumber == SumTypeGamedatas.size()) {
                        change_text.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                change_text.setText("请前往游戏大厅查看更多>>");
                            }
                        }, 1000);
                        change_image.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                change_image.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                    TypeGameadapter.notifyDataSetChanged();
                }
                break;

            // Opens the game hall with no category, passing only the edition.
            case R.id.tv_game_hall://游戏大厅
                intent = new Intent(getAttachActivity(), GameHallActivity.class);
                intent.putExtra("edition", edition);
                startActivity(intent);
                break;

            case R.id.tv_rank: //活动
                startActivity(new Intent(getAttachActivity(), EventActivity.class));
                break;

            // Task, booking and coin screens go through skipWithLogin, while the events screen
            // opens directly.
            case R.id.tv_task://任务
                Util.skipWithLogin(getAttachActivity(), TaskActivity.class);
                break;

            case R.id.tv_book://预约
                Util.skipWithLogin(getAttachActivity(), BookGameFastActivity.class);
                break;

            case R.id.tv_coin://金币

                Util.skipWithLogin(getAttachActivity(), CoinTreasureHuntActivity.class);
                break;

            // The coupon section container and the coupon button both open the VIP screen.
            case R.id.re_djq://vip
            case R.id.tv_coupon://优惠券
                Util.skip(getAttachActivity(), VIPActivity.class);
                break;
        }
    }




}
