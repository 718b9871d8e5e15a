/*
 * Drives MainActivity's tab pager under Robolectric against the server replacement. That server is
 * reset to its data file before each test, and the tests edit its state first where they need to.
 * The helpers find a pager page's fragment view by its FragmentPagerAdapter tag. They wait on the
 * main looper until that page's binding has no pending work. They read texts and adapters from the
 * page and take the next started activity from the shadow. The tests cover the home edition pages
 * and refresh behaviour, scroll-to-top on a repeated tab tap, video paging and the collection
 * screen.
 */
package com.garvifen.gamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.FragmentGameBinding;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.domain.MessageReadBean;
import com.garvifen.gamebox.ui.CollectionActivity;
import com.garvifen.gamebox.ui.GameDetailActivity;
import com.garvifen.gamebox.ui.GameDownloadActivity;
import com.garvifen.gamebox.ui.LoginActivity;
import com.garvifen.gamebox.ui.LookUpActivity;
import com.garvifen.gamebox.ui.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

public class TabFragmentTest extends AppTestBase {
    private MainActivity main;
    private ViewPager pager;

    /**
     * Runs MainActivity through create, start and resume, and keeps the tab pager for the tests
     * that switch pages.
     */
    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = main.findViewById(R.id.fragment_tab_viewpager);
    }

    private View page(int position) {
        // get() throws if MainActivity holds no TabFragment. The pages are children of that
        // fragment, not of the activity.
        Fragment tabs = main.getSupportFragmentManager().getFragments().stream().filter(t -> t instanceof TabFragment).findFirst().get();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The result
        // is null until that page's fragment exists.
        Fragment f = tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.fragment_tab_viewpager + ":" + position);
        return f == null ? null : f.getView();
    }

    /** The edition page at position, once the server's answer has been bound. */
    private View home(int position) {
        // Switches without animation, so the page is created on the next looper pass instead of
        // after a scroll.
        pager.setCurrentItem(position, false);
        // The page is looked up again on every check, because the fragment may not exist yet when
        // the wait starts.
        waitFor(() -> page(position) != null && page(position).findViewById(R.id.refresh) != null
                && !DataBindingUtil.getBinding(page(position).findViewById(R.id.refresh)).hasPendingBindings());
        return page(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static BaseQuickAdapter<?, ?> adapter(View root, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    private static ConvenientBanner<?> banner(View root) {
        return root.findViewById(R.id.cb_tab);
    }

    @Test
    public void homeTabShowsTheServersHomeData() {
        // Game 12 is given a JSON null h5. Later in this test it is opened from the weekly list to
        // show that a missing H5 flag opens it as a box game.
        server.find("games", "id", "12").add("h5", JsonNull.INSTANCE);
        start();
        // The home tab starts selected.
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        View home = home(0);
        assertEquals("游戏12", text(home, R.id.tv_day_game));
        // Three slides loop; the first shows game 1.
        assertTrue(banner(home).getViewPager().getAdapter().getCount() > 3);
        assertTrue(texts(banner(home)).contains("游戏1"));
        // Counts such as 26 coupons and 3 servers come from the server's data file as reset before
        // this test.
        assertEquals(26, adapter(home, R.id.djq_list).getItemCount());
        BaseQuickAdapter<?, ?> servers = adapter(home, R.id.server_list);
        assertEquals(3, servers.getItemCount());
        assertEquals("双线8服", ((MainDataResult.GetserverBean) servers.getItem(0)).getServername());
        assertEquals(View.VISIBLE, home.findViewById(R.id.server_list).getVisibility());
        assertEquals(3, adapter(home, R.id.rv_weeklytwo).getItemCount());
        // The week's hottest game, sent with no H5 field, opens as a box game.
        RecyclerView week = home.findViewById(R.id.rv_weeklytwo);
        // The weekly row holds a second RecyclerView. Each level gets its view holders only after
        // a layout pass, hence the two waits.
        waitFor(() -> week.findViewHolderForAdapterPosition(0) != null);
        RecyclerView weekGames = week.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list);
        waitFor(() -> weekGames.findViewHolderForAdapterPosition(0) != null);
        weekGames.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so later checks see
        // only later starts.
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals("12", game.getStringExtra("gid"));
        // The default is true, so a missing extra fails the check as well as a true value does.
        assertFalse(game.getBooleanExtra("h5", true));
        assertEquals(View.VISIBLE, home.findViewById(R.id.li_class).getVisibility());
        FragmentGameBinding binding = DataBindingUtil.getBinding(home.findViewById(R.id.refresh));
        assertEquals(View.VISIBLE, binding.collection1.getRoot().getVisibility());
        assertEquals(View.GONE, binding.collection2.getRoot().getVisibility());
        // The rebate ticker: the rebate paid out on this edition's game.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_rebate).getVisibility());
        Adapter rebates = ((AdapterViewFlipper) home.findViewById(R.id.vf)).getAdapter();
        assertEquals(1, rebates.getCount());
        // The ticker holds one entry, built from player2, 游戏3 and the amount 200.
        assertEquals("恭喜player2在游戏《游戏3》中获得200元返利", rebates.getItem(0).toString());

        // The top bar: downloads, search, and messages behind the login.
        main.findViewById(R.id.tab_down).performClick();
        // next() takes each intent from the queue, so each check sees only the start caused by the
        // tap just before it.
        assertEquals(GameDownloadActivity.class.getName(), next());
        main.findViewById(R.id.tv_search).performClick();
        assertEquals(LookUpActivity.class.getName(), next());
        main.findViewById(R.id.tab_message).performClick();
        // resetState logged the user out, so the message tab opens the login screen instead of the
        // messages.
        assertEquals(LoginActivity.class.getName(), next());
        // A sticky MessageReadBean(false) is posted and the message tab is expected to become
        // selected. The event is removed afterwards because the default EventBus outlives this
        // test.
        EventBus.getDefault().postSticky(new MessageReadBean(false));
        assertTrue(main.findViewById(R.id.tab_message).isSelected());
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void secondEditionShowsItsOwnGames() {
        start();
        // Page 0 is waited for before switching to page 2, the second edition.
        home(0);
        View home = home(2);
        assertEquals("游戏24", text(home, R.id.tv_day_game));
        // One slide: the banner doesn't loop; no server opens for this edition's games.
        assertEquals(1, banner(home).getViewPager().getAdapter().getCount());
        assertEquals(View.GONE, home.findViewById(R.id.server_list).getVisibility());
        // This edition has only two coupon entries in the data file.
        assertEquals(2, adapter(home, R.id.djq_list).getItemCount());
        FragmentGameBinding binding = DataBindingUtil.getBinding(home.findViewById(R.id.refresh));
        assertEquals(View.GONE, binding.collection1.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.collection2.getRoot().getVisibility());
    }

    @Test
    public void emptyHomeAnswerHidesItsSections() {
        // Games and coupons are emptied before start, so the first home answer already has nothing
        // to show.
        server.state.add("games", new JsonArray());
        server.state.add("coupons", new JsonArray());
        start();
        View home = home(0);
        // With no games, the day's game text stays empty.
        assertEquals("", text(home, R.id.tv_day_game));
        assertEquals(View.GONE, home.findViewById(R.id.re_djq).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.li_class).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.server_list).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_rebate).getVisibility());
    }

    @Test
    public void rowTappedWhileTheHomePageRefreshesOpensNothingStale() throws Exception {
        start();
        View home = home(0);
        RecyclerView recommend = home.findViewById(R.id.rv_recommend);
        int games = recommend.getAdapter().getItemCount();
        waitFor(() -> recommend.findViewHolderForAdapterPosition(0) != null);
        View row = recommend.findViewHolderForAdapterPosition(0).itemView;
        // SwipeRefreshLayout keeps its listener in a private field. Calling that listener's
        // onRefresh starts the same reload a pull-down would, without simulating a gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.refresh))).onRefresh();
        // the old row, tapped before the answer: the list no longer has its game
        row.performClick();
        // null means the tap on the old row started no activity.
        assertEquals(null, next());
        // Waits for the reload to refill the list to its earlier size, so the answer has arrived
        // before the test ends.
        waitFor(() -> recommend.getAdapter().getItemCount() == games);
    }

    @Test
    public void homeTabTappedAgainScrollsTheHomePageToTheTop() {
        start();
        // On this page the view with id appBarLayout is the NestedScrollView.
        NestedScrollView scroll = home(0).findViewById(R.id.appBarLayout);
        scroll.scrollTo(0, 300);
        assertTrue(scroll.getScrollY() > 0);
        // The home tab is tapped again while already selected.
        main.findViewById(R.id.tab_home).performClick();
        // The page scrolls over a second; the next frame's draw (not run here) takes it to the top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Applies the scroller's current position to scrollY, work that a drawn frame would
        // normally do.
        scroll.computeScroll();
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void videoPageListsVideoGamesToTheLastPage() {
        // 25 videos: three pages.
        JsonArray videos = server.state.getAsJsonArray("videos");
        // Adds videos 13 to 25 with gids 1 to 13, which brings the list to 25 videos.
        for (int i = 13; i <= 25; i++) {
            JsonObject video = new JsonObject();
            video.addProperty("gid", String.valueOf(i - 12));
            video.addProperty("url", "http://127.0.0.1/video/" + i + ".mp4");
            video.addProperty("pic", "http://127.0.0.1/img/video" + i + ".png");
            videos.add(video);
        }
        start();
        pager.setCurrentItem(1, false);
        RecyclerView list = page(1).findViewById(R.id.list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page has ten entries.
        waitFor(() -> adapter.getData().size() == 10);
        // Scrolling to the last row triggers load-more; the list then waits to grow to 20 and then
        // to 25.
        for (int size : new int[]{20, 25}) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            waitFor(() -> adapter.getData().size() == size);
        }
        list.scrollToPosition(adapter.getItemCount() - 1);
        // One more scroll to the end, after which load-more reports its End state.
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("游戏1", text(row, R.id.game_name));
        // The tap goes to re1 inside the row, which starts the game detail screen.
        row.findViewById(R.id.re1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("gid"));
        assertFalse(intent.getBooleanExtra("h5", true));
    }

    @Test
    public void collectionOpensItsScreenWithItsGames() {
        start();
        FragmentGameBinding binding = DataBindingUtil.getBinding(home(0).findViewById(R.id.refresh));
        // collection1's root is clickable and starts CollectionActivity.
        binding.collection1.getRoot().performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent builds the collection screen, which fetches the collection and its
        // games.
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        RecyclerView rv = collection.findViewById(R.id.rv);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3);
        String screen = texts(collection.getWindow().getDecorView());
        assertTrue(screen, screen.contains("新手必玩合集") && screen.contains("上手快、福利多的游戏") && screen.contains("游戏3"));
        // A collection the server no longer has: its refusal is shown and no games are listed.
        server.state.add("collections", new JsonArray());
        CollectionActivity gone = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        // Waits until a toast has been shown, because the refusal arrives asynchronously.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("合集不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) gone.findViewById(R.id.rv)).getAdapter()).getData().size());
    }

    /** The visible texts under root, one a line. */
    private static String texts(View root) {
        // Any view that is not VISIBLE, whether INVISIBLE or GONE, is skipped together with all
        // its children.
        if (root.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        // Empty TextViews still add a blank line here.
        if (root instanceof TextView) out.append(((TextView) root).getText()).append('\n');
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    private String next() {
        // Removes the intent from the shadow's queue, so each call reports only the next start.
        // Returns null when nothing has started since the last call.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
