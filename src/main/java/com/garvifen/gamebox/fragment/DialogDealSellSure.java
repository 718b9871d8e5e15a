/*
 * A full-width sale confirmation dialog that shows the earning passed in its arguments and asks
 * for a verification code. Both requesting a code and confirming require the check box to be
 * ticked. The verify button is a CountdownView, and its resetState is called whenever a request is
 * refused, fails or is blocked by the unticked box. Confirm requires at least four characters of
 * code and then passes the code to the listener the caller set. The dialog does not dismiss itself
 * on confirm.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.CountdownView;

import okhttp3.Request;

/**
 * 确定出售
 */
public class DialogDealSellSure extends DialogFragment implements View.OnClickListener {
    /**
     * Bundle key for the earning, read with getInt, so a missing key leaves 0.
     */
    public static final String TAG_EARNING = "EARNING";
    private int earning = 0;
    private TextView textEarning;
    private CountdownView btnVerify;
    private Button btnCancel;
    private Button btnSure;
    private EditText editYzm;
    private CheckBox checkKnow;

    public interface OnSellListener {
        void onSell(String code);
    }

    public static DialogDealSellSure showDialog(FragmentTransaction transaction, Bundle bundle) {
        DialogDealSellSure instance = generateInstance(bundle);
        instance.show(transaction, DialogDealSellSure.class.getName());
        return instance;
    }

    public static DialogDealSellSure generateInstance(Bundle bundle) {
        DialogDealSellSure fragment = new DialogDealSellSure();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            earning = extras.getInt(TAG_EARNING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_dealsell_sure,
                container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private void initViews(View v) {
        textEarning = (TextView) v.findViewById(R.id.text_earning);
        // earning is 0 when no arguments were passed, and the text then shows 0.
        textEarning.setText(String.format("本次出售可得%d平台币", earning));

        btnVerify = (CountdownView) v.findViewById(R.id.btn_verify);
        // The fragment itself handles clicks for all three buttons and dispatches on view id in
        // onClick.
        btnVerify.setOnClickListener(this);

        btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnSure = (Button) v.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);

        editYzm = (EditText) v.findViewById(R.id.edit_yzm);
        // The check box has no listener; its state is read only at click time.
        checkKnow = v.findViewById(R.id.check_know);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // The length check comes before the agreement check. For example, a
                // three-character code shows this toast and never reaches the listener, whatever
                // the box state.
                if (editYzm.getText().length() < 4) {
                    Util.toast(getContext(), "请填写正确的验证码");
                    return;
                }
                if (checkKnow.isChecked()) {
                    // With a null listener, confirm does nothing. The dialog stays open either
                    // way, so dismissal is left to the caller or the cancel button.
                    if (listener != null)
                        listener.onSell(editYzm.getText().toString());
                } else {
                    Util.toast(getContext(), "请先同意卖家须知");
                }
                break;
            case R.id.btn_verify:
                // Without agreement no request is sent, and the verify button is reset right after
                // the click.
                if (checkKnow.isChecked()) {
                    getYZM();
                } else {
                    Util.toast(getContext(), "请先同意卖家须知");
                    btnVerify.resetState();
                }
                break;
        }
    }

    private void getYZM() {
        // The code is requested for MyApplication.id, and the result comes back through this
        // callback, possibly after the dialog is gone. The try blocks stop an exception from a
        // toast or from the button, such as one raised once the fragment has detached, from
        // escaping the callback.
        NetWork.getInstance().requestDealsellYZM(MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                try {
                    Util.toast(getActivity(), "验证码发送失败，请稍后再试");
                    LogUtils.e(e.getLocalizedMessage());
                } catch (Exception e1) {
                    LogUtils.e(e1.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response != null) {
                    try {
                        Util.toast(getActivity(), response.getB());
                        // Only status "1" leaves the verify button as it is. Any other status,
                        // including null, resets it. The server message is shown in both cases.
                        if (!"1".equals(response.getA()))
                            btnVerify.resetState();
                    } catch (Exception e) {
                        LogUtils.e(e.getLocalizedMessage());
                    }
                } else {
                    // A null response counts as a failure: a fixed message is shown and the button
                    // is reset.
                    Util.toast(getActivity(), "验证码发送失败，请稍后再试");
                    btnVerify.resetState();
                }
            }
        });
    }

    private OnSellListener listener;

    public void setListener(OnSellListener listener) {
        this.listener = listener;
    }
}
