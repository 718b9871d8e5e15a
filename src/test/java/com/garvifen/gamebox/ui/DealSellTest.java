/*
 * Exercises the selling side of trade: putting an account up for sale in DealSellActivity,
 * changing and taking off a listing from the records, and how DealRecordActivity splits a user's
 * deals into tabs. Selling goes through the screens in a fixed order. The seller accepts the
 * notice, picks a game and one of its xiaohao, fills in the server and title through input
 * dialogs, and sets the price, description and pictures. After submitting, the seller ticks the
 * sure dialog's notice, requests the SMS code and enters it. The code is read back from the
 * server's state with sentCode, and each outcome is checked on the server's deals by id.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealRecordAdapter;
import com.garvifen.gamebox.adapter.DealSellGameAdapter;
import com.garvifen.gamebox.adapter.DealsellPhotoAdapter;
import com.garvifen.gamebox.adapter.DealsellXiaohaoAdapter;
import com.garvifen.gamebox.domain.DealRecordBean;
import com.garvifen.gamebox.fragment.DialogDealSellInput;
import com.garvifen.gamebox.fragment.DialogDealSellNotice;
import com.garvifen.gamebox.fragment.DialogDealSellSure;
import com.garvifen.gamebox.network.API;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DealSellTest extends DealTestBase {

    /**
     * Opens the input dialog by clicking the field, types the text and commits, then waits until
     * the dialog's fragment is gone, so the next call finds a new dialog and not this one.
     */
    private static void input(DealSellActivity sell, int id, String text) {
        sell.findViewById(id).performClick();
        View dialog = dialogView(sell, DialogDealSellInput.class);
        ((EditText) dialog.findViewById(R.id.edit_title_input)).setText(text);
        dialog.findViewById(R.id.button_commit).performClick();
        waitFor(() -> sell.getSupportFragmentManager().findFragmentByTag(DialogDealSellInput.class.getName()) == null);
    }

    /** Ticks, has the SMS code sent and confirms with it; returns the sure dialog's view. */
    private static View confirm(DealSellActivity sell) {
        View sure = dialogView(sell, DialogDealSellSure.class);
        ((CheckBox) sure.findViewById(R.id.check_know)).setChecked(true);
        // The code is requested only after the box is ticked, because an unticked request is
        // refused and sentCode would then wait for a code that never comes.
        sure.findViewById(R.id.btn_verify).performClick();
        ((EditText) sure.findViewById(R.id.edit_yzm)).setText(sentCode("1"));
        sure.findViewById(R.id.btn_sure).performClick();
        return sure;
    }

    /** The list of record tab i. */
    private static DealRecordAdapter tab(DealRecordActivity records, int i) {
        ViewPager pager = records.findViewById(R.id.view_pager_deal_record);
        // Switching pages without smooth scrolling and then idling the main looper lets the pager
        // create the page's fragment before it is looked up.
        pager.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The tag android:switcher:<pager id>:<position> is the one FragmentPagerAdapter gives
        // page i.
        Fragment page = records.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_deal_record + ":" + i);
        return (DealRecordAdapter) ((RecyclerView) page.requireView().findViewById(R.id.rv)).getAdapter();
    }

    private static List<String> ids(DealRecordAdapter adapter) {
        List<String> ids = new ArrayList<>();
        // Each entry joins the id and the status text, for example "3 出售中", so one list comparison
        // checks both.
        for (DealRecordBean.CBean.ListsBean item : adapter.getData()) ids.add(item.getId() + " " + item.getStatus_str());
        return ids;
    }

    @Test
    public void sellsAnAccountWithPicturesAndTheSmsCode() throws Exception {
        login("1", "player1");
        DealSellActivity sell = open(DealSellActivity.class, new Intent());
        // The seller notice shows as soon as the activity opens and must be accepted before the
        // form is used.
        View notice = dialogView(sell, DialogDealSellNotice.class);
        ((CheckBox) notice.findViewById(R.id.rb_select)).setChecked(true);
        notice.findViewById(R.id.verity_button).performClick();

        RecyclerView games = sell.findViewById(R.id.rv_game);
        // The user has three games to sell from; after the first is tapped its single xiaohao is
        // listed and chosen.
        waitFor(() -> ((DealSellGameAdapter) games.getAdapter()).getData().size() == 3);
        tapItem(games, 0);
        RecyclerView xiaohao = sell.findViewById(R.id.rv_xiaohao);
        waitFor(() -> ((DealsellXiaohaoAdapter) xiaohao.getAdapter()).getData().size() == 1);
        tapItem(xiaohao, 0);
        input(sell, R.id.text_server, "双线1区");
        input(sell, R.id.text_title, "剑客小明 满级号");
        ((EditText) sell.findViewById(R.id.edit_price)).setText("88");
        ((EditText) sell.findViewById(R.id.edit_describe)).setText("全套装备");
        RecyclerView photos = sell.findViewById(R.id.rv_photo);
        // Tapping the first photo slot asks for a picture. The request is answered with a file
        // from the cache directory, which makes the photo list grow from one entry to two.
        tapItem(photos, 0);
        Intent pick = shadowOf(sell).peekNextStartedActivityForResult().intent;
        File picture = new File(sell.getCacheDir(), "shot.png");
        // These bytes are written as the picture so the uploaded file can later be compared with
        // them byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        shadowOf(sell).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(2, ((DealsellPhotoAdapter) photos.getAdapter()).getData().size());

        sell.findViewById(R.id.btn_submit).performClick();
        View sure = dialogView(sell, DialogDealSellSure.class);
        // For a price of 88 the sure dialog promises 83, so 5 of the price is kept back.
        assertEquals("本次出售可得83平台币", ((TextView) sure.findViewById(R.id.text_earning)).getText().toString());
        // the code button before the notice is ticked: refused, and usable again at once
        sure.findViewById(R.id.btn_verify).performClick();
        assertEquals("请先同意卖家须知", ShadowToast.getTextOfLatestToast());
        assertTrue(sure.findViewById(R.id.btn_verify).isEnabled());
        ((CheckBox) sure.findViewById(R.id.check_know)).setChecked(true);
        sure.findViewById(R.id.btn_verify).performClick();
        String sent = sentCode("1");
        EditText code = sure.findViewById(R.id.edit_yzm);
        // The wrong code is whichever of two fixed values differs from the sent one, so it can
        // never match by chance.
        code.setText(sent.equals("123456") ? "654321" : "123456");
        sure.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(sell.isFinishing());
        // The rejected code leaves the sell screen open, and no deal 8 is created.
        assertNull(server.find("deals", "id", "8"));

        code.setText(sent);
        sure.findViewById(R.id.btn_sure).performClick();
        waitFor(sell::isFinishing);
        assertEquals(DealRecordActivity.class.getName(), shadowOf(sell).getNextStartedActivity().getComponent().getClassName());
        // The new listing gets id 8 with status 0, the status the records show as under review.
        JsonObject deal = deal("8");
        assertEquals("1", deal.get("uid").getAsString());
        assertEquals("1", deal.get("xiaohao_id").getAsString());
        assertEquals("剑客小明 满级号", deal.get("title").getAsString());
        assertEquals("88", deal.get("prices").getAsString());
        assertEquals(0, deal.get("status").getAsInt());
        assertEquals(1, deal.getAsJsonArray("pics").size());
        // Opening the stored picture URL returns exactly the bytes that were written, so the
        // upload kept the file intact.
        try (InputStream in = new URL(deal.getAsJsonArray("pics").get(0).getAsString()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        // a stalled upload fails after seconds, not hours
        Field client = API.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient http = (OkHttpClient) client.get(null);
        assertEquals(10000, http.connectTimeoutMillis());
        assertEquals(10000, http.readTimeoutMillis());
        assertEquals(10000, http.writeTimeoutMillis());
    }

    @Test
    public void modifiesAndTakesOffADealFromTheRecords() {
        synchronized (server) {
            // A copy of deal 3 with id 8, xiaohao 1 and status 0 stands as a listing under review,
            // and the test expects it to be the first row of the all tab.
            JsonObject review = server.find("deals", "id", "3").deepCopy();
            review.addProperty("id", "8");
            review.addProperty("xiaohao_id", "1");
            review.addProperty("status", 0);
            review.addProperty("time", "2024-06-01 10:00:00");
            server.array("deals").add(review);
        }
        login("1", "player1");
        DealRecordActivity records = open(DealRecordActivity.class, new Intent());
        DealRecordAdapter adapter = tab(records, 0);
        RecyclerView all = adapter.getRecyclerView();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals("8 审核中", ids(adapter).get(0));

        // The modify link opens DealSellActivity filled in from deal 8: the price field shows 45
        // once loaded, and the photo list holds three entries.
        tapInItem(all, 0, R.id.ll_modify);
        DealSellActivity modify = follow(records, DealSellActivity.class);
        EditText price = modify.findViewById(R.id.edit_price);
        waitFor(() -> "45".equals(price.getText().toString()));
        RecyclerView photos = modify.findViewById(R.id.rv_photo);
        assertEquals(3, ((DealsellPhotoAdapter) photos.getAdapter()).getData().size());
        price.setText("66");
        modify.findViewById(R.id.btn_submit).performClick();
        // Only the price is changed before confirming with the SMS code, so the pictures must stay
        // equal to those of deal 3, which deal 8 was copied from.
        confirm(modify);
        waitFor(modify::isFinishing);
        JsonObject deal = deal("8");
        assertEquals("66", deal.get("prices").getAsString());
        assertEquals(deal("3").getAsJsonArray("pics"), deal.getAsJsonArray("pics"));

        // Taking the listing off from the records updates its row in place to 已下架, and the server
        // sets status -2.
        tapInItem(all, 0, R.id.ll_offshelf);
        waitFor(() -> ids(adapter).get(0).equals("8 已下架"));
        assertEquals(-2, deal("8").get("status").getAsInt());
    }

    @Test
    public void recordTabsSplitBoughtSellingAndSold() {
        login("1", "player1");
        DealRecordActivity records = open(DealRecordActivity.class, new Intent());
        // Expected rows per tab in pager order: all records, then bought, selling and sold. Each
        // tab must match its entry exactly, including order.
        List<List<String>> tabs = Arrays.asList(
                Arrays.asList("3 出售中", "5 已购买", "6 已出售"),
                Arrays.asList("5 已购买"),
                Arrays.asList("3 出售中"),
                Arrays.asList("6 已出售"));
        for (int i = 0; i < tabs.size(); i++) {
            DealRecordAdapter adapter = tab(records, i);
            List<String> expected = tabs.get(i);
            // expected is a new local on each turn of the loop, so the lambda compares against
            // this tab's list only.
            waitFor(() -> ids(adapter).equals(expected));
        }
    }
}
