/*
 * Shows the result of a purchase: the item title, the issue number, the count of codes and a
 * five-column grid of the codes bought. onCreate reads the issend flag and a JSON string from the
 * launching intent, then parses the string into CoinBuyAnswerResult with Gson. It builds the grid
 * adapter before initView fills the adapter's list, so both methods depend on that parse having
 * produced a result. The buttons either close the screen or open the user's record list.
 */
package com.garvifen.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.CoinBuyAnswerResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 夺宝购买结果
 */
public class CoinBuyAnswerActivity extends AppCompatActivity {
    private RecyclerView list;
    private TextView title, coin_title, coin_qihao, coin_code_number;
    private TextView text_finish, text_record;
    private ImageView back;
    private LinearLayout li1;
    /**
     * Raw JSON text from the intent extra "data"; its getC() object supplies everything displayed.
     */
    private String data;
    private CoinBuyAnswerResult coinBuyAnswerResult;
    private listAdapter listAdapter;
    /**
     * Codes shown in the grid. The adapter is built over this list, and initView fills it
     * afterwards within the same onCreate.
     */
    private List<String> datas = new ArrayList<>();
    private boolean isSend = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_buy_answer);


        //设置状态栏颜色及深色字体
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbarcolor)
                .statusBarDarkFont(true, 0f)
                .init();

        isSend = getIntent().getBooleanExtra("issend", false);
        data = getIntent().getStringExtra("data");
        // Parsing with JSONObject first means malformed text raises JSONException, which is caught
        // and printed, leaving coinBuyAnswerResult null.
        try {
            JSONObject dataJson = new JSONObject(data);
            Gson gson = new Gson();
            coinBuyAnswerResult = gson.fromJson(dataJson.toString(), CoinBuyAnswerResult.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initViewList();
        initView();
    }

    private void initView() {
        li1 = (LinearLayout) findViewById(R.id.li1);
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        coin_title = (TextView) findViewById(R.id.coin_title);
        coin_qihao = (TextView) findViewById(R.id.coin_qihao);
        coin_code_number = (TextView) findViewById(R.id.coin_code_number);
        text_finish = (TextView) findViewById(R.id.text_finish);
        text_record = (TextView) findViewById(R.id.text_record);

        text_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record screen and finishes this one, so going back from the records
                // does not return to this result.
                Intent intent = new Intent(CoinBuyAnswerActivity.this, CoinMyRecordActivity.class);
                startActivity(intent);
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both branches fill the grid and the same four text fields from getC(); the only
        // difference is that li1 is hidden when issend was false.
        if (isSend) {
            for (int i = 0; i < coinBuyAnswerResult.getC().getCodelists().size(); i++) {
                // String.valueOf turns each code into the text the grid cell shows.
                datas.add("" + String.valueOf(coinBuyAnswerResult.getC().getCodelists().get(i)));
            }
            title.setText(coinBuyAnswerResult.getC().getTitle());
            coin_title.setText("夺宝物品:" + coinBuyAnswerResult.getC().getTitle());
            coin_qihao.setText("夺宝期号:" + coinBuyAnswerResult.getC().getQihao());
            coin_code_number.setText("" + coinBuyAnswerResult.getC().getCountcodelists());
        } else {
            li1.setVisibility(View.GONE);
            for (int i = 0; i < coinBuyAnswerResult.getC().getCodelists().size(); i++) {
                datas.add("" + String.valueOf(coinBuyAnswerResult.getC().getCodelists().get(i)));
            }
            title.setText(coinBuyAnswerResult.getC().getTitle());
            coin_title.setText("夺宝物品:" + coinBuyAnswerResult.getC().getTitle());
            coin_qihao.setText("夺宝期号:" + coinBuyAnswerResult.getC().getQihao());
            coin_code_number.setText("" + coinBuyAnswerResult.getC().getCountcodelists());
        }

    }

    private void initViewList() {

        list = (RecyclerView) findViewById(R.id.list);
        // Five codes per row, so twelve codes lay out as rows of 5, 5 and 2.
        list.setLayoutManager(new GridLayoutManager(this, 5));
        listAdapter = new listAdapter(datas);
        list.setAdapter(listAdapter);
    }

    class listAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public listAdapter(List<String> data) {
            super(R.layout.text_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            baseViewHolder.setText(R.id.text, s);

        }
    }

}
