/*
 * Registration screen with two modes, switched by a tab or a horizontal swipe: a phone number with
 * a six-character verification code, or a plain username. onClick checks the input and copies it
 * into the username, password and verifyCode fields. It then runs phoneRegister or normalRegister,
 * each a blocking GetDataImpl request on an AsyncTask. On success both call doLogin, which logs in
 * with the same username and password. doLogin stores the credentials through UserLoginInfoDao and
 * Util, fills MyApplication's static login fields and finishes the host activity with result 200.
 * The verify button sends the entered number to requestYzmUrl. isPhone, set by the tab listener,
 * picks which fields are checked and which register call runs.
 */
package com.garvifen.gamebox.fragment;

import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.db.UserLoginInfoDao;
import com.garvifen.gamebox.domain.RealLoginResult;
import com.garvifen.gamebox.domain.RegisterResult;
import com.garvifen.gamebox.domain.YzmResult;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.network.HttpUrl;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.BaseActivity;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.CountdownView;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Request;

public class RegisterFragment extends BaseLazyLoadFragment<BaseActivity> implements View.OnClickListener {
    private TabLayout tab;
    private EditText etPhone;
    private EditText etUsername;
    private LinearLayout llCode;
    private EditText etVerify;
    private CountdownView btnVerify;
    private EditText etPassword;
    private EditText etPasswordConfirm;
    private TextView btnConfirm;
    private AppCompatCheckBox checkbox;
    private TextView tvUser;
    private TextView tvPrivacy;
    /**
     * True until the tab listener reports a position other than 0. onClick reads it to pick the
     * input field and the register path.
     */
    private boolean isPhone = true;
    /**
     * username, password and verifyCode are filled by onClick just before a request and read later
     * by the background tasks; doLogin reuses username and password.
     */
    private String username;
    private String password;
    private String verifyCode;
    /**
     * Horizontal touch-down position, kept from ACTION_DOWN until ACTION_UP to measure the swipe.
     */
    private float x;
    private float y;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void init() {
        tab = findViewById(R.id.tab);
        etPhone = findViewById(R.id.et_phone);
        etUsername = findViewById(R.id.et_username);
        llCode = findViewById(R.id.ll_code);
        etVerify = findViewById(R.id.et_verify);
        btnVerify = findViewById(R.id.btn_verify);
        etPassword = findViewById(R.id.et_password);
        etPasswordConfirm = findViewById(R.id.et_password_confirm);
        btnConfirm = findViewById(R.id.btn_confirm);
        checkbox = findViewById(R.id.checkbox);
        tvUser = findViewById(R.id.tv_user);
        tvPrivacy = findViewById(R.id.tv_privacy);

        btnVerify.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvUser.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 selects phone mode; any other tab selects username mode and hides the code
                // row.
                isPhone = tab.getPosition() == 0 ? true : false;
                if (isPhone) {
                    etPhone.setVisibility(View.VISIBLE);
                    etUsername.setVisibility(View.GONE);
                    llCode.setVisibility(View.VISIBLE);
                } else {
                    etPhone.setVisibility(View.GONE);
                    etUsername.setVisibility(View.VISIBLE);
                    llCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Swipes over the whole fragment view switch the tab just as tapping it does.
        setSlide();
    }

    private void setSlide() {
        // Returning true for every event keeps the rest of the gesture, including ACTION_UP,
        // coming to this listener.
        getView().setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //获取手指放下时的坐标
                    x = motionEvent.getX();
                    y = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    //获取手指放开时的坐标
                    float x2 = motionEvent.getX();
                    //判断是右滑还是左滑
                    if (x2 - x > 150) {
                        // Selecting the tab runs the tab listener, which updates isPhone and the
                        // field visibility.
                        tab.getTabAt(0).select();
                        etPhone.requestFocus();
                    } else if (x - x2 > 150) {
                        tab.getTabAt(1).select();
                        etUsername.requestFocus();
                    }
                    break;
            }
            return true;
        });
    }


    private void getVerifyCode() {
        // Requests a code for the number in username. btnVerify.resetState runs on error, on a
        // null reply or when getA is not SUCCEED, so the button is left untouched only after a
        // success.
        NetWork.getInstance().requestYzmUrl(username, "4", new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
                btnVerify.resetState();
            }

            @Override
            public void onResponse(YzmResult response) {
                if (response == null) {
                    btnVerify.resetState();
                    return;
                }
                // getB is toasted on every non-null reply, whether it succeeded or not.
                Util.toast(getAttachActivity(), response.getB());
                if (!SUCCEED.equals(response.getA())) {
                    btnVerify.resetState();
                }
            }
        });
    }

    private void normalRegister() {
        new AsyncTask<Void, Void, RegisterResult>() {
            @Override
            protected RegisterResult doInBackground(Void... voids) {
                // doInBackground runs off the UI thread, so the blocking GetDataImpl call does not
                // freeze the screen; onPostExecute then runs on the UI thread.
                return GetDataImpl.getInstance(getAttachActivity())
                        .requestNormalRegisterUrl(username, password, APPUtil.getAgentId
                                (getAttachActivity()));
            }

            @Override
            protected void onPostExecute(RegisterResult registerResult) {
                super.onPostExecute(registerResult);
                // A null result ends silently, with no toast.
                if (registerResult == null) return;
                // Here getA is compared with the number 1, while the phone path compares it with
                // SUCCEED.
                if (registerResult.getA() == 1) {
                    doLogin();
                } else {
                    Util.toast(getAttachActivity(), registerResult.getB());
                }
            }
        }.execute();
    }

    private void phoneRegister() {
        new AsyncTask<Void, Void, YzmResult>() {
            @Override
            protected YzmResult doInBackground(Void... voids) {
                // Sends the phone number, the code and the password, with the agent id from
                // APPUtil.
                return GetDataImpl.getInstance(getAttachActivity())
                        .requestPhoneResgisterUrl(username, verifyCode, password, APPUtil.getAgentId
                                (getAttachActivity()));
            }

            @Override
            protected void onPostExecute(YzmResult registerResult) {
                super.onPostExecute(registerResult);
                if (registerResult == null) return;
                // Success goes straight to doLogin, so the user is signed in without typing the
                // credentials again.
                if (SUCCEED.equals(registerResult.getA())) {
                    doLogin();
                } else {
                    Util.toast(getAttachActivity(), registerResult.getB());
                }
            }
        }.execute();
    }

    private void doLogin() {
        new AsyncTask<Void, Void, RealLoginResult>() {
            @Override
            protected RealLoginResult doInBackground(Void... voids) {
                // Logs in with the username and password just registered.
                return GetDataImpl.getInstance(getAttachActivity())
                        .requestLoginUrl(username, password, APPUtil.getAgentId(getAttachActivity()));
            }

            @Override
            protected void onPostExecute(RealLoginResult loginResult) {
                super.onPostExecute(loginResult);

                if (loginResult == null) {
                    return;
                }

                // If a saved entry is found for the name in the reply, the entry for username is
                // deleted before saving, so the stored password is replaced rather than kept.
                if (SUCCEED.equals(loginResult.getA())) {
                    //登陆成功后，把用户名密码保存起来
                    if (!UserLoginInfoDao.getInstance(getAttachActivity())
                            .findUserLoginInfoByName(loginResult.getC().getUsername())) {
                        UserLoginInfoDao.getInstance(getAttachActivity())
                                .saveUserLoginInfo(username, password);
                    } else {
                        UserLoginInfoDao.getInstance(getAttachActivity())
                                .deleteUserLoginByName(username);
                        UserLoginInfoDao.getInstance(getAttachActivity())
                                .saveUserLoginInfo(username, password);
                    }
                    // These static fields hold the logged-in state. Util.saveLogin then persists
                    // the same id, name and role.
                    MyApplication.username = loginResult.getC().getUsername();
                    MyApplication.id = loginResult.getC().getId();
                    MyApplication.isLogined = true;
                    MyApplication.role = loginResult.getC().getNicename();
                    Util.savePwd(context, password);
                    Util.saveLogin(getAttachActivity(), "1", MyApplication.id, MyApplication
                            .username, MyApplication.role);
                    Toast.makeText(getAttachActivity(), "注册成功", Toast.LENGTH_SHORT).show();
                    // Result code 200 tells the starting activity that registration and login
                    // succeeded, and finish closes the screen.
                    getAttachActivity().setResult(200);
                    getAttachActivity().finish();
                    return;
                }
                // On failure getB is toasted and the screen stays open for another try.
                Toast.makeText(getAttachActivity(), loginResult.getB(), Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verify:
                // The number is read again here, because the button can be tapped before the
                // confirm flow fills username.
                username = etPhone.getText().toString();
                // Requires exactly 11 characters, so a 10-character or 12-character entry is
                // rejected and nothing is sent.
                if (username.length() != 11) {
                    Util.toast(getAttachActivity(), "请输入正确的手机号码");
                    return;
                }
                getVerifyCode();
                break;
            case R.id.tv_privacy:
                Util.openWeb(getAttachActivity(), "隐私协议", HttpUrl.privacy_url);
                break;
            case R.id.tv_user:
                Util.openWeb(getAttachActivity(), "用户协议", HttpUrl.agreement_url);
                break;
            case R.id.btn_confirm:
                // The agreement checkbox is checked first. The checks below run in order, and the
                // first one that fails toasts and returns without sending anything.
                if (!checkbox.isChecked()) {
                    Util.toast(getAttachActivity(), "请先同意用户协议及隐私协议");
                    return;
                }
                if (isPhone) {
                    username = etPhone.getText().toString();
                    // Phone mode needs an 11-character number and a 6-character code, for example
                    // a 5-character code is rejected.
                    if (username.length() != 11) {
                        Util.toast(getAttachActivity(), "请输入正确的手机号码");
                        return;
                    }
                    verifyCode = etVerify.getText().toString();
                    if (verifyCode.length() != 6) {
                        Util.toast(getAttachActivity(), "请输入正确的验证码");
                        return;
                    }
                } else {
                    username = etUsername.getText().toString();
                    // Username mode only checks a minimum of 6 characters.
                    if (username.length() < 6) {
                        Util.toast(getAttachActivity(), "账号只能由6到12位英文或数字组成");
                        return;
                    }
                }
                password = etPassword.getText().toString();
                // Both modes need a password of at least 6 characters that equals the confirmation
                // field.
                if (password.length() < 6) {
                    Util.toast(getAttachActivity(), "密码只能由6到12位小写英文或数字组成");
                    return;
                }
                if (!password.equals(etPasswordConfirm.getText().toString())) {
                    Util.toast(getAttachActivity(), "请保证前后输入的密码一致");
                    return;
                }
                // isPhone picks the register call that matches the fields checked above.
                if (isPhone) {
                    phoneRegister();
                } else {
                    normalRegister();
                }
                break;
            default:
        }
    }
}
