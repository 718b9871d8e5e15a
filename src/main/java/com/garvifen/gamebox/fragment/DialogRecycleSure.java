/*
 * A full-width confirmation dialog that shows the earning passed in its arguments, requests a
 * verification code and hands the entered code to a listener on confirm. Ticking the check box
 * tints the send button and makes confirm clickable; clearing it grays send and disables confirm.
 * Pressing send starts the request and a 60-second BtnSendTimer together. The timer keeps the send
 * button disabled with a seconds label until it finishes. The timer is created in onCreate and
 * cancelled in onDestroy, so its ticks stop with the fragment.
 */
package com.garvifen.gamebox.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.MyApplication;

import okhttp3.Request;

/**
 * 回收确认dialog
 */
public class DialogRecycleSure extends DialogFragment implements View.OnClickListener {
    /**
     * Bundle key for the earning, read with getInt, so a missing key leaves 0.
     */
    public static final String TAG_EARNING = "EARNING";
    private int earning = 0;
    private TextView textEarning;
    private Button btnSend;
    private Button btnCancel;
    private Button btnSure;
    private EditText editYzm;
    private CheckBox checkKnow;

    public interface OnSellListener {
        void onSell(String code);
    }

    public static DialogRecycleSure showDialog(FragmentTransaction transaction, Bundle bundle) {
        DialogRecycleSure instance = generateInstance(bundle);
        instance.show(transaction, DialogRecycleSure.class.getName());
        return instance;
    }

    public static DialogRecycleSure generateInstance(Bundle bundle) {
        DialogRecycleSure fragment = new DialogRecycleSure();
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
        // Built once per fragment instance, so onClick and onDestroy act on the same timer. It
        // runs for TIME_SEND milliseconds with 1000 ms ticks.
        mBtnSendTimer = new BtnSendTimer(TIME_SEND, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_recycle_sure,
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
        textEarning = v.findViewById(R.id.text_earning);
        textEarning.setText(String.format("本次出售可得%d平台币", earning));

        btnSend = v.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);

        btnCancel = v.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnSure = v.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);

        editYzm = v.findViewById(R.id.edit_yzm);
        checkKnow = v.findViewById(R.id.check_know);

        // Toggling the box changes only the send button's tint, while confirm's clickability
        // follows the box. Until the first toggle, clickability comes from the layout.
        checkKnow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                    btnSure.setClickable(true);
                } else {
                    btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                    btnSure.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // The agreement is checked again here, so a click that gets through with the box
                // clear only shows a toast. Any entered text, even an empty one, goes to the
                // listener.
                if (checkKnow.isChecked())
                    listener.onSell(editYzm.getText().toString());
                else
                    Toast.makeText(getContext(), "请同意卖家须知", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_send:
                // The request and the countdown start on the same click, whatever the request's
                // result. From the first tick on, onTick makes send unclickable, so repeat sends
                // wait for onFinish.
                getYZM();
                mBtnSendTimer.start();
                break;
        }
    }

    private void getYZM() {
        NetWork.getInstance().requestDealsellYZM(MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (getContext() != null)
                    Toast.makeText(getContext(), "验证码发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // Only an "error" status shows the server message; any other value, a null
                // response or status, is silent, and so is a dialog already dismissed.
                if (getContext() != null && response != null && "error".equals(response.getA())) {
                    Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private OnSellListener listener;

    public void setListener(OnSellListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Cancelling before super stops pending ticks that would otherwise touch btnSend and
        // resources after destruction.
        mBtnSendTimer.cancel();
        super.onDestroy();
    }

    private BtnSendTimer mBtnSendTimer;
    /**
     * Sixty seconds in milliseconds. With 1000 ms ticks, the label counts down from about 59 or
     * 60.
     */
    private static final int TIME_SEND = 60 * 1000;

    /**
     * A non-static inner class, so it can reach btnSend and getResources of the enclosing dialog.
     */
    class BtnSendTimer extends CountDownTimer {

        public BtnSendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnSend.setClickable(false);
            btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
            btnSend.setText(String.format("%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, restores a clickable, primary-tinted send button with a
            // fixed send label.
            btnSend.setClickable(true);
            btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            btnSend.setText("发送验证码");
        }
    }
}
