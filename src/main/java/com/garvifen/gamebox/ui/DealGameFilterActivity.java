/*
 * Lets the user search games by name and return a chosen game's name to the screen that started
 * this one. onCreate builds the adapter before the views, so initViews can attach it to the list.
 * A tap on the search text hides the keyboard, checks the input and requests matching games, and a
 * successful reply replaces the adapter's contents. Picking a row sets the result with that game's
 * name under the "gameName" extra and closes the screen.
 */
package com.garvifen.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.FilterAdapter;
import com.garvifen.gamebox.domain.FilterGameBean;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.view.Navigation;

import okhttp3.Request;

public class DealGameFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for callers that start this screen for a result; a picked item comes back with
     * RESULT_CODE (2).
     */
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 2;
    private EditText editSearch;
    private RecyclerView recyclerView;
    private TextView searchView;
    private FilterAdapter filterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_game_filter);
        APPUtil.settoolbar(getWindow(), this);
        initObject();
        initViews();
    }

    private void initObject() {
        // The adapter starts with no data, so the list stays empty until a search succeeds.
        filterAdapter = new FilterAdapter(R.layout.game_item, null);
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The launching intent is reused as the result intent, so the caller gets back its own
            // extras plus gameName.
            Intent intent = getIntent();
            intent.putExtra("gameName", filterAdapter.getItem(position).getGamename());
            setResult(RESULT_CODE, intent);
            finish();
        });
    }

    private void initViews() {
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setFinish(this);
        editSearch = (EditText) findViewById(R.id.edit_search_game_name);
        searchView = (TextView) findViewById(R.id.search_text);
        searchView.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_filter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(filterAdapter);
    }

    private void searchViewOnClickImpl() {
        String game_name = editSearch.getText().toString();
        // Empty text shows a prompt instead of sending a request. Whitespace-only text counts as
        // non-empty and is searched.
        if (!TextUtils.isEmpty(game_name)) {
            searchGame(game_name);
        } else {
            Toast.makeText(this, "请输入游戏名", Toast.LENGTH_SHORT).show();
        }
    }

    private void searchGame(String game_name) {
        NetWork.getInstance().requestGameList(game_name, new OkHttpClientManager.ResultCallback<FilterGameBean>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("");
                Toast.makeText(DealGameFilterActivity.this, "搜索失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(FilterGameBean response) {
                // An A value of "1" means success. Any other value shows the B text as the
                // message.
                if (response.getA().equals("1")) {
                    if (response.getC().size() == 0) {
                        Toast.makeText(DealGameFilterActivity.this, "没有搜索到你想要的游戏", Toast.LENGTH_SHORT).show();
                    }
                    // This also runs for an empty list, so a search with no hits clears the
                    // previous results after the toast.
                    filterAdapter.setNewInstance(response.getC());
                } else {
                    Toast.makeText(DealGameFilterActivity.this, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, before the switch on the view id.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        switch (v.getId()) {
            case R.id.search_text:
                searchViewOnClickImpl();
                break;
        }
    }
}
