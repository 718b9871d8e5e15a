/*
 * Tests the security page for user 2: binding and then unbinding a phone with SMS codes, changing
 * the password, and real-name verification. The codes are read back from the server's sms_codes
 * records, so the test needs no other channel to see them. Each test starts from open, which logs
 * in and builds a fresh page.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.db.SaveUserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SafeActivityTest extends AppTestBase {
    private SafeActivity activity;

    @Before
    public void open() {
        login("2", "player2");
        activity = Robolectric.buildActivity(SafeActivity.class).setup().get();
    }

    /**
     * Sets the text of the EditText with this id on the current page; text reads a TextView back
     * as a String.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsAPhoneWithItsSmsCodeThenUnbinds() {
        // The first load must show the unbound state before a phone is typed.
        waitFor(() -> "未绑定手机".equals(text(R.id.tv_phone_state)));
        type(R.id.et_safe_phone, "13900000009");
        activity.findViewById(R.id.btn_safe_code).performClick();
        waitFor(() -> server.find("sms_codes", "phone", "13900000009") != null);
        type(R.id.et_safe_code, server.find("sms_codes", "phone", "13900000009").get("code").getAsString());
        activity.findViewById(R.id.btn_bind).performClick();
        // The state line masks the number, keeping its first three and last four digits.
        waitFor(() -> "已绑定手机：139****0009".equals(text(R.id.tv_phone_state)));
        assertEquals("13900000009", server.find("users", "id", "2").get("phone").getAsString());

        // While a phone is bound, the same code and bind buttons unbind it, so this second round
        // ends in the unbound state.
        activity.findViewById(R.id.btn_safe_code).performClick();
        waitFor(() -> server.find("sms_codes", "phone", "13900000009") != null);
        type(R.id.et_safe_code, server.find("sms_codes", "phone", "13900000009").get("code").getAsString());
        activity.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> "未绑定手机".equals(text(R.id.tv_phone_state)));
    }

    @Test
    public void changesThePasswordOnlyWithTheOldOne() {
        // 111111 is a wrong old password for user 2 and is refused; 654321 is the right one and is
        // accepted.
        type(R.id.et_old_pwd, "111111");
        type(R.id.et_new_pwd, "newpass1");
        activity.findViewById(R.id.btn_set_pwd).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.et_old_pwd, "654321");
        activity.findViewById(R.id.btn_set_pwd).performClick();
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("newpass1", server.find("users", "id", "2").get("password").getAsString());
        // The page must update both the server and the locally saved login details; checking only
        // one would miss a mismatch.
        assertEquals("newpass1", SaveUserInfoManager.getInstance(activity).get("password"));
    }

    @Test
    public void realNameCheckIsMadeOnce() {
        waitFor(() -> "未实名认证".equals(text(R.id.tv_real_state)));
        type(R.id.et_real_name, "张三");
        // The ID ends in a lowercase x; the server stores it, and the page shows it, upper-cased.
        type(R.id.et_id_card, "11010519491231002x");
        activity.findViewById(R.id.btn_real).performClick();
        waitFor(() -> text(R.id.tv_real_state).startsWith("已认证"));
        // The display keeps the name's first character and the ID's first four and last four
        // characters, masking the rest.
        assertEquals("已认证：张* 1101**********002X", text(R.id.tv_real_state));
        assertEquals("11010519491231002X", server.find("users", "id", "2").get("idcard").getAsString());
    }
}
