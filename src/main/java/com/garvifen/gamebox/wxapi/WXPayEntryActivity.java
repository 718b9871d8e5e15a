/*
 * Receives WeChat payment results. onCreate and onNewIntent hand each intent to the SDK client,
 * which calls onReq or onResp. Only pay-type responses are acted on: each is mapped to a toast
 * message, result code 600 is set and the activity closes. Requests and other response types are
 * ignored, which leaves the activity open.
 */
package com.garvifen.gamebox.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.garvifen.gamebox.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = WXPayEntryActivity.class.getSimpleName();
	private Context mContext = this;
	private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id));
        api.registerApp(getString(R.string.wechat_app_id));
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			String result_message = "";
			// Any code other than success or user cancel, including auth denial, is reported as a
			// failure.
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					result_message = "支付成功!";
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					result_message = "您取消了支付!";
					break;
				default:
					result_message = "支付失败!";

			}
			Toast.makeText(mContext, result_message, Toast.LENGTH_SHORT)
					.show();
			// The same code 600 is set for success, cancel and failure, so a caller cannot tell
			// the outcome from it.
			setResult(600);
			finish();
		}
	}

}
