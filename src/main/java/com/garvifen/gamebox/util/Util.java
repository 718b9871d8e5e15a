/*
 * Static helpers shared by screens. They start activities with their extras, show toasts, copy to
 * the clipboard, convert dp, add benefit tags and style tabs. They also keep the login in
 * SaveUserInfoManager and measure and clear the app's caches. saveLogin writes the keys that
 * MyApplication reads back on start and that logout removes. The three initWancmsTab overloads
 * apply the same base colours before adding titles or text sizes.
 */
package com.garvifen.gamebox.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ImageBean;
import com.garvifen.gamebox.db.SaveUserInfoManager;
import com.garvifen.gamebox.ui.GameDetailActivity;
import com.garvifen.gamebox.ui.ImageDetailActivity;
import com.garvifen.gamebox.ui.LoginActivity;
import com.garvifen.gamebox.ui.MessageDetailsActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.io.File;
import java.util.List;
import java.util.Locale;

public class Util {

    public static void skip(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Opens cls for a logged-in user, the login screen otherwise. */
    public static void skipWithLogin(Context context, Class<?> cls) {
        // Reads MyApplication.isLogined at call time, so the flag has to be set before this is
        // called.
        skip(context, MyApplication.isLogined ? cls : LoginActivity.class);
    }

    public static void skipGame(Context context, String gid, boolean isH5) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("h5", isH5);
        context.startActivity(intent);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Opens a web page in the app, under the given title. */
    public static void openWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static int dpToPx(Context context, int dp) {
        // The cast truncates toward zero: 400 dp at density 2.75 gives 1100 px, and 1 dp at
        // density 1.5 gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void copyString(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Adds a benefit tag; tags cycle through three colour pairs by their index. */
    public static void addBenefitWord(Context context, int index, String word, ViewGroup parent) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.benefit_word, parent, false);
        tv.setText(word);
        int[][] colors = {{R.color.benefit_bg_color_1, R.color.benefit_text_color_1},
                {R.color.benefit_bg_color_2, R.color.benefit_text_color_2},
                {R.color.benefit_bg_color_3, R.color.benefit_text_color_3}};
        // index % 3 picks the colour pair, so tags 0, 3 and 6 share the first colours.
        tv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colors[index % 3][0])));
        tv.setTextColor(ContextCompat.getColor(context, colors[index % 3][1]));
        ((ViewGroup.MarginLayoutParams) tv.getLayoutParams()).rightMargin = dpToPx(context, 4);
        parent.addView(tv);
    }

    /** The app's tab style: primary-coloured indicator and selected text. */
    public static void initWancmsTab(TabLayout tabLayout) {
        Context context = tabLayout.getContext();
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.colorPrimary));
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_text_2), ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /** The app's tab style, with the tabs' titles. */
    public static void initWancmsTab(TabLayout tabLayout, List<String> titles) {
        initWancmsTab(tabLayout);
        // Stops at the shorter of titles and existing tabs, so extra titles are ignored and extra
        // tabs keep their text.
        for (int i = 0; i < titles.size() && i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(titles.get(i));
        }
    }

    /** The app's tab style, with the titles' sizes (sp) when selected and not. */
    public static void initWancmsTab(TabLayout tabLayout, int selectedSize, int normalSize) {
        initWancmsTab(tabLayout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Each tab gets a fresh TextView that copies its text and the tab colours; the custom
            // view is what lets the size change with selection.
            TextView tv = new TextView(tabLayout.getContext());
            tv.setText(tab.getText());
            tv.setTextColor(tabLayout.getTabTextColors());
            // Sizes are in sp, as TextView.setTextSize takes them; the tab selected at this moment
            // starts at selectedSize.
            tv.setTextSize(tab.isSelected() ? selectedSize : normalSize);
            tab.setCustomView(tv);
        }
        // The listener assumes every tab carries the custom TextView set above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextSize(selectedSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextSize(normalSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** Shows the pictures full size, from the one at position. */
    public static void skipImage(Context context, List<ImageBean> images, int position) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        // Copied into an ArrayList, which is Serializable, so the list fits the extra; the
        // ImageBean items have to be serializable as well.
        intent.putExtra("images", new ArrayList<>(images));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /** Keeps the login (flag "1" = logged in) so MyApplication restores it on the next start. */
    public static void saveLogin(Context context, String flag, String id, String username, String role) {
        SaveUserInfoManager store = SaveUserInfoManager.getInstance(context.getApplicationContext());
        store.save("isLogin", flag);
        store.save("id", id);
        store.save("username", username);
        // A null role is stored as ""; id and username are stored as given.
        store.save("role", role == null ? "" : role);
    }

    public static void savePwd(Context context, String password) {
        // Stored under the "password" key, which MyApplication.logout removes.
        SaveUserInfoManager.getInstance(context.getApplicationContext()).save("password", password);
    }

    /** The size of the app's caches (internal and external), e.g. "0K", "12.5KB", "3.2MB". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Under 1 KB the exact byte count is shown: 0 gives "0K" and 500 gives "500B". 1536 bytes
        // gives "1.5KB", and 5,242,880 gives "5.0MB".
        if (size < 1024) return size == 0 ? "0K" : size + "B";
        double kb = size / 1024.0;
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        if (kb < 1024) return String.format(Locale.US, "%.1fKB", kb);
        return String.format(Locale.US, "%.1fMB", kb / 1024);
    }

    public static void clearAllCache(Context context) {
        // Empties each cache folder but keeps the folder itself; a null external cache dir is
        // skipped.
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // Null or missing paths count as zero bytes. A file gives its length, and a folder gives
        // the recursive sum of its children.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += folderSize(child);
        return size;
    }

    private static void deleteChildren(File dir) {
        // A file or null yields no children, which ends the recursion. Children are emptied before
        // they are deleted because File.delete does not remove a non-empty folder.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }
}
