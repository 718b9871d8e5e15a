/*
 * Checks that the coupon hall's title-bar link opens the user's coupon record page and that this
 * page lists what the server holds for that user. The take record is written straight into the
 * server's coupon_takes before any activity starts, so the record page finds exactly one row:
 * coupon 2, with its name and a face value of ten yuan.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyCouponRecordActivityTest extends AppTestBase {

    @Test
    public void couponHallLinkListsTheCouponsTaken() {
        login("1", "player1");
        JsonObject take = new JsonObject();
        take.addProperty("uid", "1");
        take.addProperty("couponid", "2");
        // Added before either page is built, so the record page's request already sees it.
        server.array("coupon_takes").add(take);
        CouponHallActivity hall = Robolectric.buildActivity(CouponHallActivity.class).setup().get();
        // The title bar's "more" link is its last child.
        ViewGroup navigation = hall.findViewById(R.id.navigation);
        navigation.getChildAt(navigation.getChildCount() - 1).performClick();
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(MyCouponRecordActivity.class.getName(), next.getComponent().getClassName());

        MyCouponRecordActivity mine = Robolectric.buildActivity(MyCouponRecordActivity.class, next).setup().get();
        RecyclerView rv = mine.findViewById(R.id.rv);
        waitFor(() -> Lists.data(rv).size() == 1);
        assertEquals("满减券2", Lists.text(rv, 0, R.id.discount_name));
        assertEquals("¥10", Lists.text(rv, 0, R.id.coupon_number));
    }
}
