/*
 * Tests the coupon hall, a paged list of game rows that each hold a nested list of coupons. It
 * covers taking a coupon as player 1, paging to the end, and refusals when logged out or when the
 * coupon was already taken. open waits for the first page before returning, tapCoupon clicks
 * inside a row's nested list, and couponNum reads a coupon's remaining stock from the server.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.CounponHallResult.CBean.ListsBeanX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CouponHallActivityTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<ListsBeanX, ?> rows(CouponHallActivity activity) {
        // The cast is unchecked, and the tests rely on the adapter's items being ListsBeanX rows.
        return (BaseQuickAdapter<ListsBeanX, ?>) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
    }

    private static CouponHallActivity open() {
        // visible() is used so the lists are laid out and tapCoupon can reach the row view
        // holders.
        CouponHallActivity activity = Robolectric.buildActivity(CouponHallActivity.class).setup().visible().get();
        waitFor(() -> rows(activity).getData().size() > 0);
        return activity;
    }

    /** Taps coupon c of the game row shown at row. */
    private static void tapCoupon(CouponHallActivity activity, int row, int c) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Each game row holds its own RecyclerView of coupons, with id "list".
        RecyclerView coupons = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.list);
        coupons.findViewHolderForAdapterPosition(c).itemView.performClick();
    }

    private static int couponNum(String id) {
        return server.find("coupons", "id", id).get("num").getAsInt();
    }

    @Test
    public void takesACouponFromTheServersPages() {
        login("1", "player1");
        CouponHallActivity activity = open();
        BaseQuickAdapter<ListsBeanX, ?> rows = rows(activity);
        // Page 1: ten game rows, the coupons for all games (id 0) first, each row with its coupons.
        assertEquals(10, rows.getData().size());
        assertEquals(0, rows.getData().get(0).getId());
        assertEquals("游戏1", rows.getData().get(1).getGamename());
        assertEquals(2, rows.getData().get(1).getLists().size());
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals("游戏1", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_game_name)).getText().toString());

        tapCoupon(activity, 1, 0);
        // The taken coupon drops out of game 1's row (2 to 1), and its stock falls from 3 to 2.
        waitFor(() -> rows.getData().get(1).getLists().size() == 1);
        assertEquals(2, couponNum("3"));
        JsonObject take = server.find("coupon_takes", "couponid", "3");
        assertEquals("1", take.get("uid").getAsString());
        assertEquals("领取成功查看抵扣券可前往:首页->抵扣券大厅->我的抵扣券记录中查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagingEndsAtTheServersLastPage() {
        // No login is needed for browsing and paging.
        CouponHallActivity activity = open();
        BaseQuickAdapter<ListsBeanX, ?> rows = rows(activity);
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Scrolling to the end shows the load-more row, which asks for page 2: the last three games.
        rv.scrollToPosition(rows.getItemCount() - 1);
        // 13 = the first page's 10 + the last 3 games on page 2.
        waitFor(() -> rows.getData().size() == 13);
        assertEquals("游戏12", rows.getData().get(12).getGamename());
        assertEquals(LoadMoreStatus.End, rows.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void takeIsRefusedWithoutLoginAndTheSecondTime() {
        CouponHallActivity activity = open();
        tapCoupon(activity, 1, 0);
        // Without login the tap is refused on the device, so no take is recorded.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("coupon_takes", "couponid", "3"));

        // The user took coupon 3 elsewhere since this page was loaded: the server refuses it.
        login("1", "player1");
        // This take record is added directly on the server, while the screen still shows coupon 3
        // as available.
        JsonObject take = new JsonObject();
        take.addProperty("uid", "1");
        take.addProperty("couponid", "3");
        server.array("coupon_takes").add(take);
        tapCoupon(activity, 1, 0);
        waitFor(() -> "已经领取过了".equals(ShadowToast.getTextOfLatestToast()));
        // The refused take leaves the stock at 3, keeps the injected record as the only take, and
        // keeps both coupons in the row.
        assertEquals(3, couponNum("3"));
        assertEquals(1, server.array("coupon_takes").size());
        assertEquals(2, rows(activity).getData().get(1).getLists().size());
    }
}
