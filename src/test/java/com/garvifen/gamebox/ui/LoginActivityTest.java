/*
 * Drives LoginActivity's login and sign-up forms against the test server. It checks what a login
 * leaves behind: the MyApplication statics, the SaveUserInfoManager store and the login-info
 * table. Sign-up goes through tv_register, a form tab and the checkbox; on the phone path the
 * server records the code it sends in sms_codes. restart clears the statics and runs the
 * application's onCreate again, so anything still logged in afterwards was read back from storage.
 * The last test feeds a login reply to ResultCode directly.
 */
package com.garvifen.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.db.SaveUserInfoManager;
import com.garvifen.gamebox.db.UserLoginInfoDao;
import com.garvifen.gamebox.domain.ResultCode;
import com.garvifen.gamebox.util.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the sign-up form; tab 0 is the phone sign-up, tab 1 the plain one. */
    private static LoginActivity signUpForm(int tab) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_register).performClick();
        // The sign-up form is built after the click, so the test waits for its tab view before
        // selecting a tab.
        waitFor(() -> activity.findViewById(R.id.tab) != null);
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(tab).select();
        activity.findViewById(R.id.checkbox).performClick();
        return activity;
    }

    /**
     * Both password fields get the same value, so a mismatch is never why a sign-up fails here.
     */
    private static void confirm(LoginActivity activity, String password) {
        type(activity, R.id.et_password, password);
        type(activity, R.id.et_password_confirm, password);
        activity.findViewById(R.id.btn_confirm).performClick();
    }

    /** A new start of the app: the statics forgotten, then the application's start. */
    private static void restart() {
        MyApplication.id = "";
        MyApplication.username = "";
        MyApplication.isLogined = false;
        // Running onCreate on the same application means the cleared statics can only come back
        // from what the app saved.
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void phoneSignUpLogsInAndLastsAcrossRestart() {
        LoginActivity activity = signUpForm(0);
        type(activity, R.id.et_phone, "13900000002");
        activity.findViewById(R.id.btn_verify).performClick();
        // The code is read from the server's sms_codes row, as a user would read it from the text
        // message.
        waitFor(() -> server.find("sms_codes", "phone", "13900000002") != null);
        type(activity, R.id.et_verify, server.find("sms_codes", "phone", "13900000002").get("code").getAsString());
        confirm(activity, "abc123");
        // A completed sign-up finishes the screen with result code 200.
        waitFor(activity::isFinishing);

        JsonObject user = server.find("users", "username", "13900000002");
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals(user.get("id").getAsString(), MyApplication.id);
        assertEquals(200, shadowOf(activity).getResultCode());
        // The phone number becomes the account name, both on the server and in the local
        // login-info table.
        assertTrue(UserLoginInfoDao.getInstance(activity).findUserLoginInfoByName("13900000002"));
        restart();
        assertTrue(MyApplication.isLogined);
        assertEquals(user.get("id").getAsString(), MyApplication.id);
        assertEquals("13900000002", MyApplication.username);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        // Empty fields are refused at once with a toast, with no wait for the server.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_login_name, "player1");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_login_pwd, "wrong1");
        activity.findViewById(R.id.btn_login).performClick();
        // The server refuses the wrong password and the user stays logged out; the same screen
        // then logs in with 123456 as user 1.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.isLogined);

        type(activity, R.id.et_login_pwd, "123456");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);
        assertEquals("1", MyApplication.id);
    }

    @Test
    public void signUpRefusesTakenNameAndWrongCode() {
        LoginActivity activity = signUpForm(1);
        type(activity, R.id.et_username, "player1");
        confirm(activity, "abc123");
        // player1 is already on the server, so the plain sign-up is refused.
        waitFor(() -> "该账号已被注册".equals(ShadowToast.getTextOfLatestToast()));

        activity = signUpForm(0);
        // Asking for a code with no phone number is refused on the spot.
        activity.findViewById(R.id.btn_verify).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13900000003");
        activity.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> server.find("sms_codes", "phone", "13900000003") != null);
        int code = server.find("sms_codes", "phone", "13900000003").get("code").getAsInt();
        // (code + 1) % 1000000 padded to six digits is always a different six-digit code, e.g.
        // 999999 becomes 000000.
        type(activity, R.id.et_verify, String.format("%06d", (code + 1) % 1000000));
        confirm(activity, "abc123");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused sign-up creates no user and logs nobody in.
        assertNull(server.find("users", "username", "13900000003"));
        assertFalse(MyApplication.isLogined);
    }

    @Test
    public void logoutClearsTheStore() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_login_name, "player1");
        type(activity, R.id.et_login_pwd, "123456");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);
        SaveUserInfoManager store = SaveUserInfoManager.getInstance(activity);
        // The password is kept in the store after login; logout must clear it along with every
        // other key.
        assertEquals("123456", store.get("password"));
        assertNotNull(store.getAll().get("id"));

        MyApplication.logout();
        assertTrue(store.getAll().isEmpty());
        // Logout also removes player1 from the login-info table, so a restart finds no one logged
        // in.
        assertFalse(UserLoginInfoDao.getInstance(activity).findUserLoginInfoByName("player1"));
        restart();
        assertFalse(MyApplication.isLogined);
    }

    @Test
    public void loginReplyParserReadsTheUserId() throws Exception {
        ResultCode result = new ResultCode();
        // The reply's uid and r keys come out as uid and nickname; z is present but not checked.
        result.parseLoginJson(new JSONObject("{\"z\":\"1\",\"uid\":\"7\",\"r\":\"玩家\"}"));
        assertEquals("7", result.uid);
        assertEquals("玩家", result.nickname);
    }
}
