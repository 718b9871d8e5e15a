/*
 * Runs the VIP purchase screen: the user picks one of six tiers and a payment channel, and the
 * charge button starts either an Alipay or a WeChat payment. Tier taps write the shared money and
 * productname fields that every payment request later reads, and the channel buttons flip
 * isWeixin, which decides the branch taken on charge. Server calls run in AsyncTask background
 * work or network callbacks, while views are only touched in onPostExecute or in the handler on
 * the main thread. An Alipay result travels from a pool thread to handler as an RQF_PAY message,
 * and a success calls refreshTTB to reload the text in tv_ptb_content. WeChat first asks the
 * server which way to pay, then either calls the WeChat SDK directly or hands the order to
 * JZWebPayActivity.
 */
package com.garvifen.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.PayResult;
import com.garvifen.gamebox.domain.PayWayResult;
import com.garvifen.gamebox.domain.ResultCode;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.network.HttpUrl;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.ThreadPoolManager;
import com.garvifen.gamebox.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every tier button, the ptb_ll_4 row, both channel buttons and the
 * charge button, so their taps all arrive in onClick and are told apart by view id.
 */
public class VIPActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message what code for the Alipay result; payTask sets it on the message it posts, and
     * handleMessage acts only on messages that carry it.
     */
    private static final int RQF_PAY = 1000;
    private TextView tv_count_content;
    private Button ptb_button_100;
    private Button ptb_button_300;
    private Button ptb_button_500;
    private Button ptb_button_1000;
    private Button ptb_button_5000;
    private Button ptb_button_10000;
    private TextView tv_ptb_content;
    private TextView tv_fanli;
    private Button btn_charge;
    /**
     * Starts at 999.0 together with productname "3", the same pair the ptb_btn_1000 case sets, so
     * charging without tapping any tier orders that tier.
     */
    private double money = 999.0;
    /**
     * True means WeChat; because it starts true, the charge button takes the WeChat branch until
     * btn_zfb is tapped.
     */
    private boolean isWeixin = true;
    private Button btn_weixin;
    private Button btn_zfb;
    private TextView navigation_title;
    private LinearLayout ptb_ll_4;
    private String productname = "3";//6种vip

    /**
     * Holds the order string from the server under the key PRIVATE; it is assigned only when an
     * Alipay order request returns code "1".
     */
    private JSONObject payDate;
    /**
     * Assigned by the Alipay branch before its request is sent; the WeChat branch makes its own
     * order number and does not store it here.
     */
    private String orderid;
    /**
     * Created lazily on the first successful WeChat order response and reused for later payments
     * on this screen.
     */
    private IWXAPI WXapi;
    private TextView VIP_detailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyvip);
        initView();
        APPUtil.settoolbar(getWindow(),this);
        initTitle("超级会员");

        // Must come after initView, because onPostExecute writes into tv_ptb_content, which
        // initView looks up.
        refreshTTB();
    }

    /**
     * Fetches a display string from the server and puts it into tv_ptb_content; it is called on
     * create, on every resume and after an Alipay success.
     */
    private void refreshTTB() {

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // The request body is a JSON object with the single key d holding
                // MyApplication.id; a JSONException on put is only printed and the body is sent as
                // it stands.
                JSONObject jso_shop = new JSONObject();
                try {
                    jso_shop.put("d", MyApplication.id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return GetDataImpl.getInstance(VIPActivity.this)
                        .getTTB(jso_shop.toString());
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // onPostExecute runs on the main thread, which is why the view can be updated here
                // and not in doInBackground.
                tv_ptb_content.setText(s);
            }
        }.execute();

    }

    /**
     * Looks up every view and wires its listener; onClick and refreshTTB rely on these fields,
     * which stay null until this runs.
     */
    private void initView() {
        tv_count_content = (TextView) findViewById(R.id.tv_count_content);
        tv_count_content.setText(MyApplication.username);
        tv_ptb_content = (TextView) findViewById(R.id.tv_ptb_content);
        tv_fanli = (TextView) findViewById(R.id.buyVip_tv_fanli);
        ptb_button_100 = (Button) findViewById(R.id.ptb_btn_100);
        ptb_button_300 = (Button) findViewById(R.id.ptb_btn_300);
        ptb_button_500 = (Button) findViewById(R.id.ptb_btn_500);
        ptb_button_1000 = (Button) findViewById(R.id.ptb_btn_1000);
        ptb_button_5000 = (Button) findViewById(R.id.ptb_btn_5000);
        ptb_button_10000 = (Button) findViewById(R.id.ptb_btn_10000);
        ptb_button_100.setOnClickListener(this);
        ptb_button_300.setOnClickListener(this);
        ptb_button_500.setOnClickListener(this);
        ptb_button_1000.setOnClickListener(this);
        ptb_button_5000.setOnClickListener(this);
        ptb_button_10000.setOnClickListener(this);
        VIP_detailed = (TextView) findViewById(R.id.VIP_detailed);
        // The description link does not go through onClick; it opens the page at HttpUrl.vip_intro
        // through Util.openWeb with its own title.
        VIP_detailed.setOnClickListener(view -> {
            Util.openWeb(this, "会员说明", HttpUrl.vip_intro);
        });
        ptb_ll_4 = (LinearLayout) findViewById(R.id.ptb_ll_4);
        ptb_ll_4.setOnClickListener(this);
        btn_charge = (Button) findViewById(R.id.ptb_btn_charge);
        btn_charge.setOnClickListener(this);
        btn_weixin = (Button) findViewById(R.id.btn_weixin);
        btn_zfb = (Button) findViewById(R.id.btn_zfb);
        btn_weixin.setOnClickListener(this);
        btn_zfb.setOnClickListener(this);
    }

    /**
     * The two channel cases toggle isWeixin and swap the highlight between the channel buttons,
     * the six tier cases highlight one tier and set money, productname and the tv_fanli text, and
     * the charge case starts a payment with the current values.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Selected look is gift_normal_bg with common_green_title text, unselected is
            // ttw_edit_two_bg with color_text_2; each channel case sets both buttons so exactly
            // one looks chosen.
            case R.id.btn_weixin:
                isWeixin = true;
                btn_weixin.setBackgroundResource(R.drawable.gift_normal_bg);
                btn_zfb.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                btn_weixin.setTextColor(getResources().getColor(
                        R.color.common_green_title));
                btn_zfb.setTextColor(getResources()
                        .getColor(R.color.color_text_2));
                break;
            case R.id.btn_zfb:
                isWeixin = false;
                btn_weixin.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                btn_zfb.setBackgroundResource(R.drawable.gift_normal_bg);
                btn_zfb.setTextColor(getResources().getColor(
                        R.color.common_green_title));
                btn_weixin.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                break;

            // Each tier case resets all six buttons and ptb_ll_4 before highlighting its own, so
            // adding a tier means touching every case; product codes run "0" to "5" in button
            // order with prices 98.0, 288.0, 499.0, 999.0, 9999.0 and 10000.0.
            case R.id.ptb_btn_100:
                ptb_button_100.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_100.setTextColor(getResources().getColor(
                        R.color.common_green_title));
                ptb_button_300.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_500.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_1000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_5000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_10000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                // Example: after this tap a charge sends String.valueOf(98.0), which is "98.0", as
                // the amount, with product code "0".
                money = 98.0;
                productname = "0";
                tv_fanli.setText(R.string.buyVip_1);
                ptb_ll_4.setSelected(false);
                break;
            case R.id.ptb_btn_300:
                ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_300.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_100.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_300.setTextColor(getResources().getColor(
                        R.color.common_green_title));
                ptb_button_500.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_1000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_5000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_10000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                money = 288.0;
                productname = "1";
                tv_fanli.setText(R.string.buyVip_2);
                ptb_ll_4.setSelected(false);
                break;
            case R.id.ptb_btn_500:
                ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_500.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_100.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_300.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_500.setTextColor(getResources().getColor(
                        R.color.common_green_title));
                ptb_button_1000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_5000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_10000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                money = 499.0;
                productname = "2";
                tv_fanli.setText(R.string.buyVip_3);
                break;
            case R.id.ptb_btn_1000:
                ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_100.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_300.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_500.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_1000.setTextColor(getResources().getColor(
                        R.color.common_green_title));
                ptb_button_5000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_10000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                money = 999.0;
                productname = "3";
                tv_fanli.setText(R.string.buyVip_4);
                ptb_ll_4.setSelected(false);
                break;
            case R.id.ptb_btn_5000:
                ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_100.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_300.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_500.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_1000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_5000.setTextColor(getResources().getColor(
                        R.color.common_green_title));
                ptb_button_10000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                money = 9999.0;
                productname = "4";
                tv_fanli.setText(R.string.buyVip_5);
                ptb_ll_4.setSelected(false);
                break;
            case R.id.ptb_btn_10000:
                ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_100.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_300.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_500.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_1000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_5000.setTextColor(getResources().getColor(
                        R.color.color_text_2));
                ptb_button_10000.setTextColor(getResources().getColor(
                        R.color.common_green_title));
                money = 10000.0;
                productname = "5";
                tv_fanli.setText(R.string.buyVip_6);
                ptb_ll_4.setSelected(false);
                break;
            // The payment tasks read money and productname when their background work runs, so the
            // request carries whatever tier is selected at that moment.
            case R.id.ptb_btn_charge:
                boolean isSelect = ptb_ll_4.isSelected();
                if (!isWeixin) {//zfb支付
                    // The order number is kept in orderid before the task starts, so
                    // getNewOrderInfo can later build its order string from the same value.
                    orderid = getOutTradeNo();
                    new AsyncTask<Void, Void, ResultCode>() {
                        @Override
                        protected ResultCode doInBackground(Void... voids) {
                            // Sends the channel tag "zfb", the amount as text, the username, the
                            // agent id, the order number, MyApplication.appId, MyApplication.imei
                            // and the product code.
                            ResultCode result = GetDataImpl.getInstance(
                                    VIPActivity.this).alipayVip(
                                    "zfb",
                                    String.valueOf(money),
                                    MyApplication.username,
                                    APPUtil.getAgentId(context),
                                    orderid,
                                    MyApplication.appId,
                                    MyApplication.imei,
                                    productname);
                            return result;
                        }

                        @Override
                        protected void onPostExecute(ResultCode result) {
                            super.onPostExecute(result);
                            // Only code "1" counts as success; the null check comes first so a
                            // failed request reaches the else branch instead of throwing here.
                            if (result != null && result.code.equals("1")) {
                                LogUtils.e("支付宝支付服务器返回数据：：：：：" + result.data);
                                try {
                                    // result.data is put into payDate under PRIVATE and read
                                    // straight back, so payTask gets the server string unchanged;
                                    // a null data value removes the key, getString then throws
                                    // JSONException, and the server-error toast is shown.
                                    payDate = new JSONObject();
                                    payDate.put("PRIVATE", result.data);
                                    payTask(payDate.getString("PRIVATE"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(VIPActivity.this, "服务端异常请稍后重试！", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Falls back to a fixed local-error message when there is no
                                // result at all or the server sent no msg.
                                String msg = result == null || result.msg == null ? "支付宝本地服务器错误！" : result.msg;
                                Toast.makeText(VIPActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                } else {
                    // WeChat first asks the server for the payment way; a null PayWayResult leaves
                    // the screen unchanged.
                    NetWork.getInstance().getWechatPayWay(new OkHttpClientManager.ResultCallback<PayWayResult>() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(PayWayResult payWayResult) {
                            if (payWayResult != null) {
                                int wxtype = payWayResult.getWxtype();
                                // wxtype 1 selects the native WeChat SDK path; every other value
                                // opens JZWebPayActivity instead.
                                if (wxtype == 1) {
                                    new AsyncTask<Void, Void, ResultCode>() {
                                        @Override
                                        protected ResultCode doInBackground(Void... params) {
                                            try {
                                                // A fresh order number is generated here on each
                                                // charge and is not written to orderid.
                                                ResultCode result = GetDataImpl
                                                        .getInstance(getApplicationContext())
                                                        .wechatVip(
                                                                "wx",
                                                                String.valueOf(money),
                                                                MyApplication.username,
                                                                APPUtil.getAgentId(context),
                                                                getOutTradeNo(),
                                                                MyApplication.appId,
                                                                MyApplication.imei,
                                                                productname);
                                                return result;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                return null;
                                            }
                                        }

                                        @Override
                                        protected void onPostExecute(ResultCode result) {
                                            super.onPostExecute(result);
                                            if (result == null) {
                                                return;
                                            }
                                            if (result != null && "1".equals(result.code)) {
                                                LogUtils.e("微信支付服务器返回数据：：：：：" + result.data);

                                                // The API object is made once and kept in WXapi, so
                                                // later charges reuse it.
                                                if (WXapi == null) {
                                                    WXapi = WXAPIFactory.createWXAPI(VIPActivity.this, "YOUR_WECHAT_APP_ID", true);
                                                }
                                                // Payment is sent only when the WeChat app is
                                                // installed; otherwise just a toast is shown and
                                                // nothing is sent.
                                                boolean isPaySupported = WXapi.isWXAppInstalled();
                                                if (!isPaySupported) {
                                                    Toast.makeText(VIPActivity.this, "请安装微信后在进行授权登录", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // registerApp runs before every sendReq, with the
                                                    // same app id that was given to createWXAPI.
                                                    WXapi.registerApp("YOUR_WECHAT_APP_ID");
                                                    PayReq req = new PayReq();
                                                    try {
                                                        // result.data must be a JSON object with appid,
                                                        // partnerid, prepayid, noncestr, timestamp, package
                                                        // and sign; a missing key stops the filling at that
                                                        // field and the request below is still sent with the
                                                        // fields set so far.
                                                        JSONObject json = new JSONObject(result.data);
                                                        req.appId = json.getString("appid");
                                                        req.partnerId = json.getString("partnerid");
                                                        req.prepayId = json.getString("prepayid");
                                                        req.nonceStr = json.getString("noncestr");
                                                        req.timeStamp = json.getString("timestamp");
                                                        req.packageValue = json.getString("package");
                                                        req.sign = json.getString("sign");
                                                        req.extData = "app data";
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // A false return shows a toast and closes the
                                                    // screen; no payment outcome from WeChat is handled
                                                    // in this class.
                                                    boolean is = WXapi.sendReq(req);
                                                    if (!is) {
                                                        Toast.makeText(VIPActivity.this,
                                                                "签名失败!",
                                                                Toast.LENGTH_SHORT).show();
                                                        finish();
                                                    }
                                                }
                                            } else {
                                                // result is known to be non-null here, so only a
                                                // missing msg needs the fallback text.
                                                String msg = result.msg == null ? "微信本地服务器错误！" : result.msg;
                                                Toast.makeText(VIPActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }.execute();
                                } else {
                                    // The web path passes price as a double extra and the product
                                    // code under the key producetName, so the receiving activity
                                    // must read those exact keys.
                                    Intent payIntent = new Intent(context,
                                            JZWebPayActivity.class);
                                    payIntent.putExtra("TYPE", "wx");
                                    payIntent.putExtra("price", money);
                                    payIntent.putExtra("isVip", true);
                                    payIntent.putExtra("producetName", productname);
                                    startActivity(payIntent);
                                }
                            }

                        }
                    });

                }
                break;
        }

    }

    /**
     * 自定义订单id
     *
     * @return
     */
    private String getOutTradeNo() {
        Random r = new Random();
        // Concatenates "yx", the current time in milliseconds and a four-digit suffix:
        // nextInt(9999) gives 0 to 9998, % 9000 maps that to 0 to 8999, and + 1000 gives 1000 to
        // 9999. Example: a draw of 9500 becomes 500 and then the suffix 1500.
        return "yx" + System.currentTimeMillis() + (r.nextInt(9999) % 9000 + 1000);
    }

    /**
     * 在后台线程调用支付宝SDK支付，结果交给handler处理
     */
    private void payTask(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, which is why it runs on a pool thread; if
        // addTask itself throws, the catch shows a failure toast that includes the exception text.
        try {
            ThreadPoolManager.getInstance().addTask(new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(VIPActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // Views cannot be touched from the pool thread, so the result map is posted to
                    // handler, which processes it on the main thread.
                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "支付失败" + e, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Built without a Looper argument while the activity is constructed on the main thread, so
     * handleMessage runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    // msg.obj is the map returned by payV2, and PayResult reads the status and
                    // result text from it.
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = result.getResult();
                    String resultStatus = result.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // On success the tv_ptb_content text is fetched again from the server so
                        // the screen shows the new value without being reopened.
                        refreshTTB();
                        Toast.makeText(VIPActivity.this,
                                "支付成功！",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VIPActivity.this,
                                "支付失败！",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Builds key="value" pairs joined by & for an Alipay order string, taking partner, notify URL
     * and seller from payDate and the order number and amount from fields. payDate must already be
     * set, since a null payDate throws NullPointerException at the first lookup, which is not
     * caught. Each missing key throws JSONException, which is caught and leaves that value empty
     * between its quotes.
     */
    private String getNewOrderInfo() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        try {
            sb.append(payDate.getString("DEFAULT_PARTNER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sb.append("\"&out_trade_no=\"");
        sb.append(orderid);
        sb.append("\"&subject=\"");
        sb.append(Uri.decode("购买超级会员"));
        sb.append("\"&body=\"");
        sb.append(Uri.decode("购买超级会员"));
        sb.append("\"&total_fee=\"");
        // money is appended as a double, so the 98.0 tier gives total_fee="98.0".
        sb.append(money);
        sb.append("\"&notify_url=\"");
        // 网址需要做URL编码
        try {
            // UnsupportedEncodingException from encode is not caught here; the method declares it
            // and passes it to the caller.
            sb.append(URLEncoder.encode(payDate.getString("URL_NOTIFY_URL"),
                    "UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each fixed pair below starts with the closing quote of the previous value, and the final
        // append closes the last value, it_b_pay="1m".
        sb.append("\"&service=\"mobile.securitypay.pay");
        sb.append("\"&_input_charset=\"UTF-8");
        sb.append("\"&payment_type=\"1");
        sb.append("\"&seller_id=\"");
        try {
            sb.append(payDate.getString("DEFAULT_SELLER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sb.append("\"&it_b_pay=\"1m");
        sb.append("\"");
        return new String(sb);
    }

    /**
     * Returns a fixed sign type pair in the same key="value" form that getNewOrderInfo uses.
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    public void hideKeyboard(View v) {
        // Takes the input manager from the view's own context and hides the keyboard for that
        // view's window; the isActive check skips the call when no input method is active.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first showing requests this text twice,
        // and each return from another screen fetches it once more.
        refreshTTB();//刷新铜板
    }

}
