/*
 * Exchanges the user's gold coins for vouchers tied to a chosen game. initView wires the views,
 * the quantity watcher and the exchange button. It then starts getCoin for the balances and
 * getGame for the game names, and initData attaches the spinner adapter over gameName. The spinner
 * selection sets gid, and the watcher keeps the needed-gold field at ten times the typed quantity.
 * onClick checks the balance against that need before sending the exchange and refreshing the
 * balances through getCoin.
 */
package com.garvifen.gamebox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.ExchangeGameResult;
import com.garvifen.gamebox.domain.GoldCoinResult;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 金币兑换
 */

public class CoinExchangeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener{

    private TextView tvCountContent;
    private TextView tvDjq;
    private TextView tvGoldCoin;
    private TextView tvNeedGoldCoin;
    private EditText etDjq;
    private Button btnChage;
    private TextView text_gold_record;
    /**
     * Status value in the A field that marks a successful response for both getCoin and getGame.
     */
    private String SUCCEED = "1";
    private TextView tvGameName;
    private Spinner gameSpinner;
    /**
     * Spinner labels, filled in the same order as gameList so that a spinner position picks the
     * matching entry in onItemSelected.
     */
    private List<String> gameName = new ArrayList<>();
    private List<ExchangeGameResult.CBean> gameList;
    private ArrayAdapter adapter;
    /**
     * Id of the game the vouchers are for; it stays empty until a spinner selection or the
     * first-game fallback in onClick sets it.
     */
    private String gid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        gameList = new ArrayList<>();
        initView();
        initData();
        APPUtil.settoolbar(getWindow(),this);
        initTitle(R.id.navigation_title,R.id.iv_back,"金币兑换");
    }

    private void initView() {
        tvCountContent = (TextView) findViewById(R.id.tv_count_content);
        tvCountContent.setText(MyApplication.username);
        text_gold_record = (TextView) findViewById(R.id.text_gold_record);
        text_gold_record.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(CoinExchangeActivity.this, VouchersActivity.class);
                startActivity(intent);
            }
        });
        tvDjq = (TextView) findViewById(R.id.tv_ptb_content);
        tvGoldCoin = (TextView) findViewById(R.id.tv_goldcoin_content);
        tvNeedGoldCoin = (TextView) findViewById(R.id.rl_goldcoin_tv_needgoldcoin);
        etDjq = (EditText) findViewById(R.id.rl_goldcoin_et_ptb);
        btnChage = (Button) findViewById(R.id.ptb_btn_charge);
        btnChage.setOnClickListener(this);
        gameSpinner = findViewById(R.id.exchange_spinner);
        etDjq.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (s.toString().isEmpty()) {
                    // An emptied field is reset to 1. That setText triggers this watcher again,
                    // which then shows 10 for the 1.
                    etDjq.setText("1");
                    tvNeedGoldCoin.setText("10");
                } else {
                    // Needed gold is ten per voucher; for example, typing 7 shows 70.
                    int number = Integer.parseInt(s.toString());
                    number*=10;
                    tvNeedGoldCoin.setText(""+number);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        getCoin();
        getGame();
    }

    private void initData(){
        adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, gameName);
        gameSpinner.setAdapter(adapter);
        gameSpinner.setOnItemSelectedListener(this);
    }

    private void getCoin() {
        new AsyncTask<Void, Void, GoldCoinResult>()
        {
            @Override
            protected GoldCoinResult doInBackground(Void... voids)
            {
                return GetDataImpl.getInstance(CoinExchangeActivity.this).getCoinUrl();
            }

            @Override
            protected void onPostExecute(GoldCoinResult goldCoinResult)
            {
                super.onPostExecute(goldCoinResult);
                // A null result or a null C leaves the balance fields as they were; the fields
                // change only when the status equals SUCCEED.
                if (goldCoinResult == null || goldCoinResult.getC() == null)
                {

                }
                else
                {
                    if (SUCCEED.equals(goldCoinResult.getA()))
                    {
                        tvDjq.setText(goldCoinResult.getC().getMoney());
                        tvGoldCoin.setText(goldCoinResult.getC().getGold());
                    }
                }
            }
        }.execute();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ptb_btn_charge:
                //兑换金币
                if (gameList.size() > 0 && TextUtils.isEmpty(gid)){
                    gid = gameList.get(0).getId();
                }
                // Compares the displayed gold balance with the displayed need. For example, a
                // balance of 30 against a need of 50 shows the shortage toast and sends nothing.
                if (Integer.parseInt(tvGoldCoin.getText().toString()) < Integer.parseInt(tvNeedGoldCoin.getText().toString())) {
                    Toast.makeText(this, "你的金币不足，请确定兑换数量",Toast.LENGTH_SHORT).show();
                } else {
                    new AsyncTask<Void, Void, ABResult>() {
                        @Override
                        protected ABResult doInBackground(Void... voids) {

                            // Sends the needed gold, the typed quantity and gid, as they read when
                            // the request runs.
                            return GetDataImpl.getInstance(CoinExchangeActivity.this).getexchangeCoinUrl(tvNeedGoldCoin.getText().toString(), etDjq.getText().toString(), gid);
                        }

                        @Override
                        protected void onPostExecute(ABResult abResult) {
                            super.onPostExecute(abResult);

                            if (abResult != null) {
                                // Any non-null result shows the server's message from B and
                                // reloads the balances so they reflect the exchange.
                                Util.toast(CoinExchangeActivity.this, abResult.getB());
                                getCoin();
                            } else {
                                Util.toast(context, "兑换失败，请稍后再试");
                            }

                        }
                    }.execute();
                }
                break;
        }
    }

    public void getGame(){
            NetWork.getInstance().getexchangeGameUrl(new OkHttpClientManager.ResultCallback<ExchangeGameResult>()
            {
                @Override
                public void onResponse(ExchangeGameResult response)
                {
                    if (response.getA().equals(SUCCEED))
                    {
                        // gameList is replaced by the response's list while the names are appended
                        // to gameName; the change notification on gameName refreshes the spinner.
                        gameList = response.getC();
                        for (int i = 0;i < gameList.size();i++){
                            gameName.add(gameList.get(i).getGamename());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Request request, Exception e)
                {

                }
            });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes into gameList, which matches the order of gameName as getGame fills
        // it.
        gid = gameList.get(position).getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
