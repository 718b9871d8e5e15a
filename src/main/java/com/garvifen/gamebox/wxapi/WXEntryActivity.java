/*
 * Receives callbacks from the WeChat SDK and then closes itself. onCreate builds and registers the
 * API client and passes the launch intent to handleIntent, which dispatches to onReq or onResp.
 * onNewIntent repeats that dispatch for later intents. A request just finishes the activity, while
 * a response becomes a toast message before finishing.
 */
package com.garvifen.gamebox.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garvifen.gamebox.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private LinearLayout ll_back;
    /**
     * Set in onCreate; onNewIntent relies on it already existing.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true);
        // 将应用的appId注册到微信
        api.registerApp(getString(R.string.wechat_app_id));
        api.handleIntent(getIntent(), this);
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(view -> finish());
        // The programmatic click runs the back listener at once, so the activity finishes as soon
        // as the launch intent is handled, without waiting for the user.
        ll_back.performClick();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this one rather than the
        // launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp != null) {
            String result = "发送返回";
            // Error codes other than the three listed keep the default message set above.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "发送取消";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    result = "发送成功";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "发送被拒绝";
                    break;
            }
            showToast(result);
        }
    }

    private void showToast(String result) {
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        finish();
    }
}
