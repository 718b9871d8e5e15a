/*
 * Runs the account-security screen for phone binding, password change and real-name verification.
 * init inflates the form, wires all buttons to onClick, then starts two independent requests,
 * getPhone and getRealName, to fill the states. The phone field is shared state: getPhone sets it,
 * and onClick uses it to choose between binding and unbinding for both the SMS code and the
 * submit. Each submit in onClick goes through answer, which on success runs a follow-up such as
 * reloading the state or saving the new password.
 */
package com.garvifen.gamebox.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.ActivitySafeBinding;
import com.garvifen.gamebox.db.UserLoginInfoDao;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.YzmResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.CountdownView;

import okhttp3.Request;

/**
 * 账号安全: binds a phone to the account (or unbinds it) with an SMS code, changes the password
 * and makes the real-name check.
 */
public class SafeActivity extends BaseDataBindingActivity<ActivitySafeBinding> implements View.OnClickListener {
    /** The bound phone, "" when none. */
    private String phone = "";
    private TextView tvPhoneState, tvRealState;
    private EditText etPhone, etCode, etOldPwd, etNewPwd, etRealName, etIdCard;
    private CountdownView btnCode;
    private TextView btnBind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void init() {
        // layout_safe is attached to the binding root before any findViewById below; without it
        // those views would not be found.
        getLayoutInflater().inflate(R.layout.layout_safe, (ViewGroup) mBinding.getRoot(), true);
        initTitle("账号安全");
        tvPhoneState = findViewById(R.id.tv_phone_state);
        tvRealState = findViewById(R.id.tv_real_state);
        etPhone = findViewById(R.id.et_safe_phone);
        etCode = findViewById(R.id.et_safe_code);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etRealName = findViewById(R.id.et_real_name);
        etIdCard = findViewById(R.id.et_id_card);
        btnCode = findViewById(R.id.btn_safe_code);
        btnBind = findViewById(R.id.btn_bind);
        btnCode.setOnClickListener(this);
        btnBind.setOnClickListener(this);
        findViewById(R.id.btn_set_pwd).setOnClickListener(this);
        findViewById(R.id.btn_real).setOnClickListener(this);
        getPhone();
        getRealName();
    }

    private void getPhone() {
        NetWork.getInstance().getBindingState(new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络异常，请稍后再试");
            }

            @Override
            public void onResponse(ABCResult response) {
                // Only an answer of "1" updates the screen; otherwise phone keeps its previous
                // value.
                if (response == null || !"1".equals(response.getA())) return;
                phone = response.getC() == null ? "" : response.getC();
                // A number is shown as bound only when it has 11 characters; for example,
                // 12345678901 is shown as 123****8901 from substring(0, 3) and substring(7).
                boolean bound = phone.length() == 11;
                tvPhoneState.setText(bound ? "已绑定手机：" + phone.substring(0, 3) + "****" + phone.substring(7) : "未绑定手机");
                // When a phone is bound, the number input is hidden because the code then goes to
                // the bound phone.
                etPhone.setVisibility(bound ? View.GONE : View.VISIBLE);
                btnBind.setText(bound ? "解除绑定" : "绑定手机");
                // After each state change the old code is cleared and the countdown button is
                // reset for the next action.
                etCode.setText("");
                btnCode.resetState();
            }
        });
    }

    private void getRealName() {
        NetWork.getInstance().getAuthentication(new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response == null) return;
                // An answer of "1" means verified, and C holds the text shown after the label.
                boolean checked = "1".equals(response.getA());
                tvRealState.setText(checked ? "已认证：" + response.getC() : "未实名认证");
                // Once verified, the name and ID input block is hidden.
                findViewById(R.id.ll_real).setVisibility(checked ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_safe_code:
                // Unbinding checks a code sent to the bound phone, binding one sent to the new phone.
                String to = phone.isEmpty() ? etPhone.getText().toString().trim() : phone;
                // A number that is not 11 characters long is refused, and the code button is put
                // back so it can be pressed again.
                if (to.length() != 11) {
                    Util.toast(this, "请输入正确的手机号码");
                    btnCode.resetState();
                    return;
                }
                // The second argument tells the server the purpose: "1" when no phone is stored
                // (binding), "2" when one is (unbinding).
                NetWork.getInstance().requestYzmUrl(to, phone.isEmpty() ? "1" : "2", new OkHttpClientManager.ResultCallback<YzmResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        btnCode.resetState();
                    }

                    @Override
                    public void onResponse(YzmResult response) {
                        if (response == null) {
                            btnCode.resetState();
                            return;
                        }
                        Util.toast(context, response.getB());
                        // The server message is always shown; the button is reset only when the
                        // send did not succeed.
                        if (!"1".equals(response.getA())) btnCode.resetState();
                    }
                });
                break;
            case R.id.btn_bind:
                String code = etCode.getText().toString().trim();
                // Codes must be exactly 6 characters before either bind or unbind is sent.
                if (code.length() != 6) {
                    Util.toast(this, "请输入正确的验证码");
                } else if (phone.isEmpty()) {
                    // Both paths reload the phone state on success, which flips the screen between
                    // bound and unbound.
                    NetWork.getInstance().bindPhone(etPhone.getText().toString().trim(), code, answer("绑定成功", this::getPhone));
                } else {
                    NetWork.getInstance().unbindPhone(code, answer("解绑成功", this::getPhone));
                }
                break;
            case R.id.btn_set_pwd:
                String newPwd = etNewPwd.getText().toString();
                // New passwords shorter than 6 characters are refused before any request is sent.
                if (newPwd.length() < 6) {
                    Util.toast(this, "密码只能由6到12位小写英文或数字组成");
                    return;
                }
                NetWork.getInstance().setPass(etOldPwd.getText().toString(), newPwd, answer("密码修改成功", () -> {
                    // The login kept on the device follows the new password.
                    Util.savePwd(this, newPwd);
                    // Deleting before saving leaves one stored login entry for the user, now with
                    // the new password.
                    UserLoginInfoDao.getInstance(this).deleteUserLoginByName(MyApplication.username);
                    UserLoginInfoDao.getInstance(this).saveUserLoginInfo(MyApplication.username, newPwd);
                    etOldPwd.setText("");
                    etNewPwd.setText("");
                }));
                break;
            case R.id.btn_real:
                String name = etRealName.getText().toString().trim();
                String idCard = etIdCard.getText().toString().trim();
                // Both fields are required; their content is left for the server to check.
                if (name.isEmpty() || idCard.isEmpty()) {
                    Util.toast(this, "请填写姓名和身份证号");
                    return;
                }
                NetWork.getInstance().setAuthentication(name, idCard, answer("认证成功", this::getRealName));
                break;
        }
    }

    /** Shows the server's answer: done on success (then runs next), else its message. */
    private OkHttpClientManager.ResultCallback<ABResult> answer(String done, Runnable next) {
        // A null body is ignored silently, and a network error shows a generic message.
        return new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络异常，请稍后再试");
            }

            @Override
            public void onResponse(ABResult response) {
                if (response == null) return;
                if ("1".equals(response.getA())) {
                    Util.toast(context, done);
                    next.run();
                } else {
                    Util.toast(context, response.getB());
                }
            }
        };
    }
}
