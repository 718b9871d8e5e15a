/*
 * Checks each data-binding layout in a table of 32. Each layout is inflated through
 * DataBindingUtil, and the test checks that the generated Impl class is the expected one. It also
 * checks that every public final view field of the abstract binding class is non-null. It then
 * sets the listed variables, each of which must be accepted, and runs the pending bindings.
 * Finally it spot-checks bound text, visibility, child counts and click wiring on some of the
 * results. Fixture beans are parsed from lenient JSON with Gson, and two click listeners share one
 * list that records each clicked view.
 */
package com.garvifen.gamebox.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.AllGameResult;
import com.garvifen.gamebox.domain.GameDetail;
import com.garvifen.gamebox.domain.GameDtailsCommentResult;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.domain.MessageNewsResult;
import com.garvifen.gamebox.domain.TaskResult;
import com.garvifen.gamebox.domain.UserInfo;
import com.garvifen.gamebox.domain.WelfareResult;
import com.garvifen.gamebox.ui.post.PostDetailResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataBindingLayoutsTest extends AppTestBase {

    /**
     * Parses a fixture with a default Gson. The lenient parsing accepts the unquoted keys and
     * single-quoted strings used in the tables.
     */
    private static <T> T bean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    @Test
    public void everyMappedLayoutInflatesWithItsViewsAndBindsItsVariables() throws Exception {
        List<View> clicked = new ArrayList<>();
        // Both click-listener variables get this listener, so clicks from different layouts are
        // all counted in `clicked`.
        View.OnClickListener listener = clicked::add;
        // One collection bean is shared by three layouts. Its empty imgUrl lets the image binding
        // run with no picture.
        MainDataResult.Collection collection = bean("{title:'合集',describe:'说明',imgUrl:''}", MainDataResult.Collection.class);
        // Three top games are given, and the third has no id; the layout_rank_top checks below
        // depend on this.
        List<AllGameResult.ListsBean> top = new Gson().fromJson("[{id:'1',gamename:'一'},{id:'2',gamename:'二'},{gamename:'三'}]",
                new TypeToken<List<AllGameResult.ListsBean>>() {}.getType());
        // layout -> its binding class, then variable id / value pairs
        Map<Integer, Object[]> layouts = new LinkedHashMap<>();
        layouts.put(R.layout.activity_bill, new Object[]{ActivityBillBindingImpl.class});
        layouts.put(R.layout.activity_collection, new Object[]{ActivityCollectionBindingImpl.class, BR.data, collection});
        layouts.put(R.layout.activity_coupon_hall, new Object[]{ActivityCouponHallBindingImpl.class});
        layouts.put(R.layout.activity_deal_more, new Object[]{ActivityDealMoreBindingImpl.class});
        layouts.put(R.layout.activity_forget_pwd, new Object[]{ActivityForgetPwdBindingImpl.class});
        // Each entry after the class is a pair: a BR variable id and then its value. For example,
        // this entry sets isH5 to true and game to a parsed detail bean.
        layouts.put(R.layout.activity_game_detail, new Object[]{ActivityGameDetailBindingImpl.class, BR.isH5, true,
                BR.game, bean("{gamename:'游戏1',h5:'1',typeword:'卡牌',downloadnum:'9',scoreavg:8.6,coupon_num:2,fuli:['648']}", GameDetail.CBean.class)});
        layouts.put(R.layout.activity_game_hall, new Object[]{ActivityGameHallBindingImpl.class});
        layouts.put(R.layout.activity_image_detail, new Object[]{ActivityImageDetailBindingImpl.class});
        layouts.put(R.layout.activity_quick_login, new Object[]{ActivityQuickLoginBindingImpl.class, BR.data, new UserInfo.UinfoBean()});
        layouts.put(R.layout.activity_rank, new Object[]{ActivityRankBindingImpl.class});
        layouts.put(R.layout.activity_safe, new Object[]{ActivitySafeBindingImpl.class});
        layouts.put(R.layout.activity_test, new Object[]{ActivityTestBindingImpl.class});
        layouts.put(R.layout.activity_test_download_list, new Object[]{ActivityTestDownloadListBindingImpl.class});
        layouts.put(R.layout.activity_vip, new Object[]{ActivityVipBindingImpl.class});
        // An empty `gl` list lets the comments layout bind with nothing to show.
        layouts.put(R.layout.fragment_comments, new Object[]{FragmentCommentsBindingImpl.class,
                BR.data, bean("{datanews:{gl:[]}}", GameDtailsCommentResult.CBean.class)});
        layouts.put(R.layout.fragment_deal, new Object[]{FragmentDealBindingImpl.class, BR.gameName, "游戏1"});
        layouts.put(R.layout.fragment_event, new Object[]{FragmentEventBindingImpl.class});
        layouts.put(R.layout.fragment_game, new Object[]{FragmentGameBindingImpl.class, BR.isH5, false,
                BR.data, bean("{collection1:{title:'合集1'},compilation1:{title:'专辑'},getserver:[{gamename:'游戏1'}]}", MainDataResult.class)});
        layouts.put(R.layout.fragment_game_hall, new Object[]{FragmentGameHallBindingImpl.class, BR.clickListener, listener});
        layouts.put(R.layout.fragment_game_hall_old, new Object[]{FragmentGameHallOldBindingImpl.class, BR.clickListener, listener});
        // isHot is false, and the switch label checked below is expected to read 热门榜 in that
        // state.
        layouts.put(R.layout.fragment_rank, new Object[]{FragmentRankBindingImpl.class, BR.isHot, false});
        layouts.put(R.layout.fragment_server, new Object[]{FragmentServerBindingImpl.class});
        layouts.put(R.layout.fragment_user, new Object[]{FragmentUserBindingImpl.class, BR.listener, listener,
                BR.data, bean("{fans:'3',supermemberlevel:2,uinfo:{nicename:'玩家',login:'player1'}}", UserInfo.class)});
        layouts.put(R.layout.fragment_welfare, new Object[]{FragmentWelfareBindingImpl.class,
                BR.data, bean("{fanli:'返利',box_content:'',lists:[]}", WelfareResult.CBean.class)});
        layouts.put(R.layout.item_event, new Object[]{ItemEventBindingImpl.class,
                BR.data, bean("{post_title:'开服活动',post_date:'2027-01-01'}", MessageNewsResult.ListsBean.class)});
        layouts.put(R.layout.item_game_comment, new Object[]{ItemGameCommentBindingImpl.class,
                BR.data, bean("{full_name:'玩家',content:'好玩',good:4,isgood:1,number_reply:0,score:5}", GameDtailsCommentResult.CBean.CommentsBean.ListsBean.class)});
        layouts.put(R.layout.item_task, new Object[]{ItemTaskBindingImpl.class,
                BR.data, bean("{title:'签到',content:'每日签到',score:'5',finished:'0'}", TaskResult.CBean.class)});
        layouts.put(R.layout.layout_banner, new Object[]{LayoutBannerBindingImpl.class,
                BR.data, bean("{gamename:'游戏1',typeword:'卡牌'}", MainDataResult.SlideBean.class)});
        layouts.put(R.layout.layout_collection, new Object[]{LayoutCollectionBindingImpl.class, BR.data, collection});
        layouts.put(R.layout.layout_home_collection, new Object[]{LayoutHomeCollectionBindingImpl.class, BR.data, collection});
        // layout_rank_top gets two variables: the H5 flag and the three-game list built above.
        layouts.put(R.layout.layout_rank_top, new Object[]{LayoutRankTopBindingImpl.class, BR.isH5, true, BR.gameList, top});
        layouts.put(R.layout.post_detail_activity2, new Object[]{PostDetailActivity2BindingImpl.class,
                BR.data, bean("{title:'',total:'7',good:'2',is_good:'1'}", PostDetailResult.CBean.class)});

        // Layouts are inflated with the app theme so that theme attributes in the XML resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        FrameLayout parent = new FrameLayout(inflater.getContext());
        Map<Integer, ViewDataBinding> bound = new LinkedHashMap<>();
        for (Map.Entry<Integer, Object[]> e : layouts.entrySet()) {
            Object[] spec = e.getValue();
            String name = ((Class<?>) spec[0]).getSimpleName();
            // The parent is passed only for layout parameters; attachToParent is false, so
            // `parent` stays empty across all 32 inflations.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, e.getKey(), parent, false);
            // assertSame checks that the layout maps to exactly the expected generated class, not
            // to another configuration's Impl class or to a subclass.
            assertSame(spec[0], binding.getClass());
            // Walks the superclasses from the Impl class's parent up to, but not including,
            // ViewDataBinding. The public final fields, one per view with an id, are declared on
            // those classes.
            for (Class<?> c = binding.getClass().getSuperclass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isPublic(f.getModifiers()) && Modifier.isFinal(f.getModifiers())) {
                        // A null field fails with the message `<Impl class>.<field>`.
                        assertNotNull(name + "." + f.getName(), f.get(binding));
                    }
                }
            }
            // Starts at index 1 and steps by two over the variable pairs. An entry with only a
            // class has length 1, so the loop sets nothing. setVariable returns false for an id
            // the layout does not declare, which fails the test.
            for (int i = 1; i < spec.length; i += 2) {
                assertTrue(name, binding.setVariable((Integer) spec[i], spec[i + 1]));
            }
            // Forces the binding expressions to run now. Without this, the views would still hold
            // their XML defaults when they are checked below.
            binding.executePendingBindings();
            bound.put(e.getKey(), binding);
        }
        // Map keys are layout ids, so a duplicate put would overwrite an entry and the count would
        // fall below 32.
        assertEquals(32, bound.size());

        // A few of the bound expressions, one per kind of binding.
        ActivityGameDetailBinding detail = (ActivityGameDetailBinding) bound.get(R.layout.activity_game_detail);
        // The text joins typeword 卡牌 and downloadnum 9: "卡牌 9人在玩此游戏".
        assertEquals("卡牌 9人在玩此游戏", detail.tvGameIntro.getText().toString());
        assertEquals(View.GONE, detail.ivShare.getVisibility());
        // fuli holds one entry, '648', which gives one child in the benefit row.
        assertEquals(1, detail.llBenefit.getChildCount());
        FragmentGameBinding game = (FragmentGameBinding) bound.get(R.layout.fragment_game);
        // The fixture has collection1 but no collection2, so the first include is visible and the
        // second is GONE.
        assertEquals(View.VISIBLE, game.collection1.getRoot().getVisibility());
        assertEquals(View.GONE, game.collection2.getRoot().getVisibility());
        // collection3 is the first include: it shows compilation1.
        assertEquals("专辑", ((TextView) ((ViewGroup) game.collection3.getRoot()).getChildAt(0)).getText().toString());
        FragmentUserBinding user = (FragmentUserBinding) bound.get(R.layout.fragment_user);
        assertEquals("玩家", user.tvNickname.getText().toString());
        // fans '3' is expected to appear as "粉丝 3".
        assertEquals("粉丝 3", user.tvFans.getText().toString());
        user.btnBills.performClick();
        ((FragmentGameHallBinding) bound.get(R.layout.fragment_game_hall)).ivRank.performClick();
        // Two clicks were recorded, one from the user page's bills button and one from the hall's
        // rank icon. The count shows that both layouts pass their click variable on to those
        // views.
        assertEquals(2, clicked.size());
        // The task bean has finished '0', and its button is expected to read 领取奖励.
        assertEquals("领取奖励", ((ItemTaskBinding) bound.get(R.layout.item_task)).taskBtn.getText().toString());
        assertEquals("热门榜", ((FragmentRankBinding) bound.get(R.layout.fragment_rank)).tvSwitch.getText().toString());
        LayoutRankTopBinding rankTop = (LayoutRankTopBinding) bound.get(R.layout.layout_rank_top);
        assertEquals("一", rankTop.tvGame1.getText().toString());
        // The third game has no id, and its slot is expected to be INVISIBLE rather than GONE, so
        // the row keeps its layout.
        assertEquals(View.INVISIBLE, rankTop.llGame3.getVisibility());
        // good '2' is expected to appear as "已有2人点赞".
        assertEquals("已有2人点赞", ((PostDetailActivity2Binding) bound.get(R.layout.post_detail_activity2)).tvNumGood.getText().toString());
    }
}
