/*
 * Shows the deal being bought and runs its payment through Alipay or WeChat. The caller passes the
 * deal fields as intent extras; onCreate copies them into fields, shows them, and then opens a
 * buy-notice dialog. The two check icons set payWay, and the pay button branches on it. The Alipay
 * path gets an order string from the server in an AsyncTask, runs the Alipay SDK on a pool thread
 * and reports back through the handler. The WeChat path first asks the server which flow to use,
 * then either opens an H5 page or builds an SDK pay request.
 */
package com.garvifen.gamebox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.PayResult;
import com.garvifen.gamebox.domain.PayWayResult;
import com.garvifen.gamebox.domain.ResultCode;
import com.garvifen.gamebox.fragment.DialogDealBuyNotice;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.ThreadPoolManager;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Random;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买商品支付界面
 */

public class DealPayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These values are stored in payWay and sent to the server as the pay method in each order
     * request.
     */
    private static final String PAYWAY_ZFB = "zfb";
    private static final String PAYWAY_WX = "wx";
    /**
     * Extra keys the caller fills in.
     */
    public static final String DEAL_ID = "DEAL_ID";
    public static final String DEAL_PIC = "DEAL_PIC";
    public static final String DEAL_GAMENAME = "DEAL_GAMENAME";
    public static final String DEAL_TITLE = "DEAL_TITLE";
    public static final String DEAL_DESC = "DEAL_DESC";
    public static final String DEAL_PRICE = "DEAL_PRICE";
    /**
     * Message code the pool thread uses to hand the Alipay result to the handler.
     */
    private static final int RQF_PAY = 1000;
    /**
     * Alipay stays selected until a check icon is tapped.
     */
    private String payWay = PAYWAY_ZFB;
    private String dealId;
    private String dealPic;
    private String dealGameName;
    private String dealTitle;
    private String dealDesc;
    private String dealPrice;
    private TextView textGameName;
    private TextView textTitle;
    private TextView textPrice;
    private ImageView imageWXCheck;
    private ImageView imageZfbCheck;
    /**
     * Holds the most recent Alipay order wrapper; it is only read back right after being built.
     */
    private JSONObject payDate;
    /**
     * Created on the first WeChat SDK payment and reused on later taps.
     */
    private IWXAPI WXapi;
    private Button btnPay;
    private ImageView imageGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_pay);
        APPUtil.settoolbar(getWindow(), this);
        getData(getIntent());
        intiViews();
        // The notice dialog is shown after the views are bound, each time the activity is created.
        DialogDealBuyNotice.showDialog(getSupportFragmentManager());
    }

    /**
     * A missing extra leaves its field null. Price, title, description and id are passed unchanged
     * to the server order calls.
     */
    private void getData(Intent intent) {
        dealId = intent.getStringExtra(DEAL_ID);
        dealPic = intent.getStringExtra(DEAL_PIC);
        dealGameName = intent.getStringExtra(DEAL_GAMENAME);
        dealTitle = intent.getStringExtra(DEAL_TITLE);
        dealDesc = intent.getStringExtra(DEAL_DESC);
        dealPrice = intent.getStringExtra(DEAL_PRICE);
    }

    private void intiViews() {
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setFinish(this);
        TextView time = (TextView) findViewById(R.id.tv_time);
        time.setText("商品信息");
        imageGame = (ImageView) findViewById(R.id.iv);
        textTitle = (TextView) findViewById(R.id.tv_title);
        textGameName = (TextView) findViewById(R.id.tv_game);
        textPrice = (TextView) findViewById(R.id.tv_price);
        // dealPic is handed to Glide directly as the image source.
        Glide.with(this).load(dealPic).into(imageGame);
        textTitle.setText(dealTitle);
        textGameName.setText(dealGameName);
        textPrice.setText(dealPrice);
        imageZfbCheck = (ImageView) findViewById(R.id.image_zfb_check);
        imageWXCheck = (ImageView) findViewById(R.id.image_wx_check);
        imageZfbCheck.setOnClickListener(this);
        imageWXCheck.setOnClickListener(this);
        btnPay = (Button) findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two cases swap the deal_check1 and deal_check2 images, so the selected method
            // always shows deal_check1.
            case R.id.image_zfb_check:
                payWay = PAYWAY_ZFB;
                imageZfbCheck.setImageResource(R.mipmap.deal_check1);
                imageWXCheck.setImageResource(R.mipmap.deal_check2);
                break;
            case R.id.image_wx_check:
                payWay = PAYWAY_WX;
                imageZfbCheck.setImageResource(R.mipmap.deal_check2);
                imageWXCheck.setImageResource(R.mipmap.deal_check1);
                break;
            case R.id.btn_pay:
                if (payWay.equals(PAYWAY_ZFB)) {
                    // The order request runs off the main thread in doInBackground. onPostExecute
                    // then runs on the main thread, where the toasts and the SDK launch happen.
                    new AsyncTask<Void, Void, ResultCode>() {
                        @Override
                        protected ResultCode doInBackground(Void... params) {
                            // A new trade number is made on every tap, so repeated taps send
                            // different order numbers.
                            return GetDataImpl.getInstance(DealPayActivity.this).OfficialDeal(payWay, dealPrice, MyApplication.username, getOutTradeNo(),
                                    APPUtil.getAgentId(DealPayActivity.this), dealTitle, dealDesc, dealId);
                        }

                        @Override
                        protected void onPostExecute(ResultCode resultCode) {
                            super.onPostExecute(resultCode);
                            // null means no usable server reply. Code "1" means the order was
                            // created and data holds the Alipay order string.
                            if (resultCode == null) {
                                Util.toast(context, "服务器错误，请稍后再试");
                            } else if ("1".equals(resultCode.code)) {
                                LogUtils.e("支付宝支付服务器返回数据：：：：：" + resultCode.data);
                                try {
                                    // The order string is stored under the PRIVATE key and read
                                    // straight back, so payTask gets the same string as
                                    // resultCode.data.
                                    payDate = new JSONObject();
                                    payDate.put("PRIVATE", resultCode.data);
                                    payTask(payDate.getString("PRIVATE"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(DealPayActivity.this, "服务端异常请稍后重试！", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A fixed message is used when the server sends none.
                                String msg = "支付宝本地服务器错误！";
                                if (resultCode.msg != null)
                                    msg = resultCode.msg;
                                Toast.makeText(DealPayActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                } else {
                    // WeChat orders are not created here; getWechatPayWay first chooses between
                    // the H5 and SDK flows.
                    getWechatPayWay();
                }
                break;
        }
    }

    private void getWechatPayWay() {
        // A null response does nothing, and an error shows a toast and logs the message.
        NetWork.getInstance().getWechatPayWay(new OkHttpClientManager.ResultCallback<PayWayResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "暂时无法支付，请稍后再试");
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(final PayWayResult response) {
                if (response != null) {
                    // wxtype 2 selects the H5 page flow; any other value uses the SDK flow.
                    if (response.getWxtype() == 2) {
                        new WechatH5Pay().execute();
                    } else {
                        new WechatPay().execute();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //废弃本页面
        if (requestCode == 200) {
            finish();
        }
    }

    /**
     * Builds a trade number from the current time in milliseconds followed by a random suffix.
     */
    private String getOutTradeNo() {
        long currentTimeMillis = System.currentTimeMillis();

        Random rand = new Random();
        int num = rand.nextInt(9999);  //随机产生0到9998
        // Folding 0..9998 into 0..8999 and adding 1000 keeps the suffix in 1000..9999, so it
        // always has four digits. For example, 9500 becomes 500 and then 1500.
        int num1 = num % 9000;
        int num2 = num1 + 1000;

        return currentTimeMillis + "" + num2;
    }

    private void payTask(final String s) {
        try {
            // payV2 blocks until the Alipay flow ends, so it runs on a pool thread. The result map
            // is posted to the handler instead of touching the UI here.
            ThreadPoolManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    PayTask payTask = new PayTask(DealPayActivity.this);
                    // The true argument asks the Alipay SDK to show its loading indicator.
                    Map<String, String> stringStringMap = payTask.payV2(s, true);
                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = stringStringMap;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "支付失败" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created while the activity is constructed, so messages are handled on the main thread, where
     * toasts can be shown.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The value returned by getResult is not used; only resultStatus decides which
                    // message is shown.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        Toast.makeText(DealPayActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DealPayActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * 官方微信支付
     */
    class WechatPay extends AsyncTask<Void, Void, ResultCode> {
        /**
         * Any exception is printed and turned into null, which onPostExecute reports as no server
         * response.
         */
        protected ResultCode doInBackground(Void... params) {
            try {
                return GetDataImpl.getInstance(getApplicationContext()).OfficialWXDeal(payWay, dealPrice, MyApplication.username, getOutTradeNo(),
                        APPUtil.getAgentId(DealPayActivity.this), dealTitle, dealDesc, dealId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(ResultCode resultCode) {
            super.onPostExecute(resultCode);
            if (resultCode == null) {
                Util.toast(context, "服务端未响应");
            } else if ("1".equals(resultCode.code)) {
                // The returned data string serves both as the app id for createWXAPI and
                // registerApp and as the JSON source of the request fields below.
                String wechatId = resultCode.data;
                LogUtils.e("微信支付服务器返回数据：：：：：" + resultCode.data);
                if (WXapi == null) {
                    WXapi = WXAPIFactory.createWXAPI(DealPayActivity.this, wechatId, true);
                }
                // When WeChat is not installed, the flow stops after a toast, before registering
                // or sending anything.
                if (!WXapi.isWXAppInstalled()) {
                    // 提醒用户没有安装微信
                    Toast.makeText(DealPayActivity.this, "请安装微信后在进行授权登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                WXapi.registerApp(wechatId);
                PayReq request = new PayReq();
                try {
                    // If a key is missing, the remaining fields stay unset and the request is
                    // still sent. If sendReq then returns false, a toast is shown and the screen
                    // closes.
                    JSONObject json = new JSONObject(resultCode.data);
                    request.appId = json.getString("appid");
                    request.partnerId = json.getString("partnerid");
                    request.prepayId = json.getString("prepayid");
                    request.nonceStr = json.getString("noncestr");
                    request.timeStamp = json.getString("timestamp");
                    request.packageValue = json.getString("package");
                    request.sign = json.getString("sign");
                    request.extData = "app data";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!WXapi.sendReq(request)) {
                    Toast.makeText(DealPayActivity.this, "签名失败!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                String msg = "微信本地服务器错误！";
                if (resultCode.msg != null)
                    msg = resultCode.msg;
                Toast.makeText(DealPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 官方微信H5支付
     */
    class WechatH5Pay extends AsyncTask<Void, Void, ResultCode> {
        /**
         * Sends the same order parameters as the SDK flow, but the reply data is opened as a web
         * page instead of being used as SDK pay fields.
         */
        protected ResultCode doInBackground(Void... params) {
            try {
                return GetDataImpl.getInstance(getApplicationContext()).H5WXDeal(payWay, dealPrice, MyApplication.username, getOutTradeNo(), APPUtil.getAgentId(DealPayActivity.this), dealTitle, dealDesc, dealId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(ResultCode resultCode) {
            super.onPostExecute(resultCode);
            if (resultCode == null) {
                Util.toast(context, "服务端未响应");
            } else if ("1".equals(resultCode.code)) {
                // data is opened as a web page under the purchase title, and payment continues
                // inside that page.
                Util.openWeb(context, "购买小号", resultCode.data);
            } else {
                String msg = "微信本地服务器错误！";
                if (resultCode.msg != null)
                    msg = resultCode.msg;
                Toast.makeText(DealPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
