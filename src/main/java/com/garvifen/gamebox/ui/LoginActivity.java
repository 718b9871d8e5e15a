/*
 * Logs the user in with an account and password, or switches to sign-up. The login form is
 * inflated into the binding's root. A tap on tv_register hides the form and shows RegisterFragment
 * in fl_register; btn_login checks the fields and calls login. login sends the request on a
 * background task. On success it stores the credentials in UserLoginInfoDao and Util, fills the
 * session fields of MyApplication, and closes with result 200. onDestroy refreshes the
 * unread-message state when someone is logged in.
 */
package com.garvifen.gamebox.ui;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.ActivityQuickLoginBinding;
import com.garvifen.gamebox.db.UserLoginInfoDao;
import com.garvifen.gamebox.domain.RealLoginResult;
import com.garvifen.gamebox.fragment.RegisterFragment;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;

/**
 * 登录: logs in with an account (or its phone) and password; "去注册" shows RegisterFragment
 * (quick sign-up by phone and SMS code, or a plain one), which logs in too. A login is kept on
 * the device (Util.saveLogin / savePwd, UserLoginInfoDao); the screen then closes with result 200.
 */
public class LoginActivity extends BaseDataBindingActivity<ActivityQuickLoginBinding> implements View.OnClickListener {
    private View llLogin;
    private EditText etName;
    private EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        mBinding.navigation.setTitle("登录");
        // attachToRoot true adds the login form into the binding's root view.
        getLayoutInflater().inflate(R.layout.layout_login, (ViewGroup) mBinding.getRoot(), true);
        llLogin = findViewById(R.id.ll_login);
        etName = findViewById(R.id.et_login_name);
        etPassword = findViewById(R.id.et_login_pwd);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Registering swaps the form for RegisterFragment in place and retitles the bar; the login
        // form stays hidden afterwards.
        if (view.getId() == R.id.tv_register) {
            llLogin.setVisibility(View.GONE);
            findViewById(R.id.fl_register).setVisibility(View.VISIBLE);
            mBinding.navigation.setTitle("注册");
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_register, new RegisterFragment()).commit();
            return;
        }
        // Only the account is trimmed, so spaces typed in the password are kept.
        String username = etName.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The account is checked before the password, so at most one message is shown per tap.
        if (username.isEmpty()) {
            Util.toast(this, "请输入账号");
        } else if (password.isEmpty()) {
            Util.toast(this, "请输入密码");
        } else {
            login(username, password);
        }
    }

    private void login(String username, String password) {
        new AsyncTask<Void, Void, RealLoginResult>() {
            @Override
            protected RealLoginResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).requestLoginUrl(username, password, APPUtil.getAgentId(context));
            }

            @Override
            protected void onPostExecute(RealLoginResult result) {
                // A null result stands for a failed request and gets the network message.
                if (result == null) {
                    Util.toast(context, "网络异常，请稍后再试");
                    return;
                }
                // Any A but "1" is a refused login, and B holds the server's reason.
                if (!"1".equals(result.getA())) {
                    Util.toast(context, result.getB());
                    return;
                }
                UserLoginInfoDao dao = UserLoginInfoDao.getInstance(context);
                // Deleting before saving leaves a single stored row per account, holding the
                // latest password.
                dao.deleteUserLoginByName(username);
                dao.saveUserLoginInfo(username, password);
                // The session lives in static fields of MyApplication that other screens read,
                // such as JZWebPayActivity's username.
                MyApplication.id = result.getC().getId();
                MyApplication.username = result.getC().getUsername();
                MyApplication.role = result.getC().getNicename();
                MyApplication.isLogined = true;
                Util.savePwd(context, password);
                // The "1" flag, id, name and role are kept on the device alongside the password.
                Util.saveLogin(context, "1", MyApplication.id, MyApplication.username, MyApplication.role);
                Util.toast(context, "登录成功");
                // Result code 200 tells a caller that started this screen for a result that the
                // login succeeded.
                setResult(200);
                finish();
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A login made here (or by RegisterFragment) brings the user's unread-message state.
        if (MyApplication.isLogined) MessageActivity.postUnread();
    }
}
