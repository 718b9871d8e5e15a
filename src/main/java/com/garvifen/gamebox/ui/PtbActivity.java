/*
 * Shows the user's platform-coin balance and starts a top-up. The pay button checks the typed
 * amount and opens JZWebPayActivity with it. onResume fetches the balance on a background thread
 * and writes the returned string to tvPtb. It does this every time the screen comes back,
 * including after the pay page closes.
 */
package com.garvifen.gamebox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;

/**
 * 平台币充值: the platform-coin balance, and a top-up of the amount typed, paid on the H5 pay page.
 */
public class PtbActivity extends BaseActivity {
    private TextView tvPtb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptb);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        tvPtb = findViewById(R.id.tv_ptb_content);
        EditText etMoney = findViewById(R.id.et_money);
        // An empty field or a value of 0 or less is refused with a prompt before the pay page
        // opens.
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            String money = etMoney.getText().toString();
            if (money.isEmpty() || Integer.parseInt(money) <= 0) {
                Util.toast(this, "请输入充值金额");
                return;
            }
            // The pay page gets the pay type "wx", the amount as a double (for example, "50"
            // becomes 50.0), a non-VIP flag and the product name for platform coins.
            Intent intent = new Intent(this, JZWebPayActivity.class);
            intent.putExtra("TYPE", "wx");
            intent.putExtra("price", Double.parseDouble(money));
            intent.putExtra("isVip", false);
            intent.putExtra("producetName", "平台币");
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // The request body is a one-field JSON object whose d holds the current user id
                // from MyApplication.
                return GetDataImpl.getInstance(context).getTTB("{\"d\":\"" + MyApplication.id + "\"}");
            }

            @Override
            protected void onPostExecute(String s) {
                // onPostExecute runs on the main thread, so the view can be set from it; the
                // server's string is shown as received.
                tvPtb.setText(s);
            }
        }.execute();
    }
}
