/*
 * Shows one points-mall goods item named by the "id" extra and exchanges it for points. getData
 * loads the item and fills the image, name, price, stock and description. The exchange button
 * first sends a logged-out user to LoginActivity. Otherwise it calls exchangeMall, shows the
 * server's message, and reloads the item so the remaining stock is current.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.MallResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;
import com.bumptech.glide.Glide;

import okhttp3.Request;

/**
 * One goods item of the points mall (extras id, name), exchanged for the user's points.
 */
public class MallDetailActivity extends BaseActivity {
    /**
     * Set from the extras before the first request; both the detail and exchange calls use it.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_detail);
        id = getIntent().getStringExtra("id");
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setTitle(getIntent().getStringExtra("name"));
        findViewById(R.id.btn_exchange).setOnClickListener(v -> {
            // Without a login no exchange is sent; the login screen opens instead.
            if (!MyApplication.isLogined) {
                Util.skip(this, LoginActivity.class);
                return;
            }
            NetWork.getInstance().exchangeMall(id, new OkHttpClientManager.ResultCallback<ABResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    Util.toast(context, "兑换失败，请稍后再试");
                }

                @Override
                public void onResponse(ABResult response) {
                    // The server's message in B is shown whether or not the exchange went through,
                    // and the item is reloaded afterwards.
                    Util.toast(context, response.getB());
                    getData();
                }
            });
        });
        // The first load runs once the button is set up.
        getData();
    }

    private void getData() {
        NetWork.getInstance().getMallDetail(id, new OkHttpClientManager.ResultCallback<MallResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(MallResult response) {
                // Any A but "1" shows the server's message and leaves the views unfilled.
                if (!"1".equals(response.getA())) {
                    Util.toast(context, response.getB());
                    return;
                }
                MallResult.CBean goods = response.getC();
                // The placeholder shows until Glide has loaded the image.
                Glide.with(context).load(goods.getImage()).placeholder(R.drawable.ic_placeholder).into((ImageView) findViewById(R.id.iv));
                ((TextView) findViewById(R.id.tv_name)).setText(goods.getName());
                ((TextView) findViewById(R.id.tv_price)).setText(goods.getPrice() + "金币");
                ((TextView) findViewById(R.id.tv_quantity)).setText("剩余" + goods.getQuantity() + "件");
                ((TextView) findViewById(R.id.tv_content)).setText(goods.getContent());
            }
        });
    }
}
