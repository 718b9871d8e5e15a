/*
 * Fills the customer-service screen from a single server request. The QQ, WeChat and phone rows
 * each show a label plus value, and tapping a row copies just the value. The service hours are
 * shown but cannot be copied.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ServiceResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;

/**
 * 客服中心: the customer service's contacts and hours from the server; a tap copies a contact.
 */
public class ServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        initTitle("客服中心");
        NetWork.getInstance().getCustomer(new OkHttpClientManager.ResultCallback<ServiceResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request is only logged, so the rows keep their layout text.
                LogUtils.e("客服：" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {
                // A missing body or C part leaves the screen unchanged.
                if (response == null || response.getC() == null) return;
                ServiceResult.CBean c = response.getC();
                show(R.id.tv_qq, "客服QQ：", c.getQq());
                show(R.id.tv_wechat, "客服微信：", c.getWechat());
                show(R.id.tv_phone, "客服电话：", c.getPhone());
                ((TextView) findViewById(R.id.tv_time)).setText("服务时间：" + c.getTime());
            }
        });
    }

    /**
     * Sets the row text and a click listener; the copied text and the toast use the value without
     * its label.
     */
    private void show(int id, String label, String value) {
        TextView tv = findViewById(id);
        tv.setText(label + value);
        tv.setOnClickListener(v -> {
            Util.copyString(this, value);
            Util.toast(this, "已复制：" + value);
        });
    }
}
