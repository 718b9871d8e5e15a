/*
 * Opens a pay page for a VIP membership or for platform coins, chosen by the isVip extra. A
 * background task sends the order, built from the intent extras and the session in MyApplication,
 * to wechatH5. If the answer's code is "1", its data is loaded as a URL in the WebView; otherwise
 * the server's message, or a default text, is toasted.
 */
package com.garvifen.gamebox.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ResultCode;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;

/**
 * The H5 pay page: starts an H5 order of the TYPE extra ("wx") for price, a VIP product
 * (producetName) when isVip, else platform coins, and shows the pay page the server answers with.
 */
public class JZWebPayActivity extends BaseActivity {
    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        boolean isVip = getIntent().getBooleanExtra("isVip", false);
        initTitle(isVip ? "开通会员" : "平台币充值");
        web = findViewById(R.id.web);
        // JavaScript is enabled for the pay page the server returns.
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to a browser.
        web.setWebViewClient(new WebViewClient());
        String type = getIntent().getStringExtra("TYPE");
        // The price goes as the text of a double, so 6 becomes "6.0" and a missing extra becomes
        // "0.0".
        String price = String.valueOf(getIntent().getDoubleExtra("price", 0));
        String product = getIntent().getStringExtra("producetName");
        // The request runs in doInBackground off the main thread; onPostExecute then runs on the
        // UI thread, where the WebView may be touched.
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).wechatH5(isVip, type, price, MyApplication.username,
                        APPUtil.getAgentId(context), "", MyApplication.appId, MyApplication.imei, product);
            }

            @Override
            protected void onPostExecute(ResultCode result) {
                // Only code "1" counts as success, and data is then the address of the pay page.
                if (result != null && "1".equals(result.code)) {
                    web.loadUrl(result.data);
                } else {
                    // A null result or an empty message falls back to the fixed failure text.
                    Util.toast(context, result == null || result.msg.isEmpty() ? "支付请求失败，请稍后再试" : result.msg);
                }
            }
        }.execute();
    }
}
