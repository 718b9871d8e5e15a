/*
 * Shows one list of games loaded by a single request, with each row showing the game name, its
 * content and the same action label. Tapping a row opens that game through Util.skipGame with its
 * gid. The whole result is handed to the adapter as page 1 of a total of 1. Failures are only
 * logged and are not shown to the user.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.RecordAdapter;
import com.garvifen.gamebox.domain.FlzyResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;

/**
 * 福利转游 (the me tab's transfer button): the games that welcome players moving from another
 * game, each with what they get; a tap opens the game.
 */
public class Activity_flzy extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        initTitle("福利转游");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The binder lambda fills each row; the state text is the same fixed label for every item.
        RecordAdapter<FlzyResult.CBean> adapter = new RecordAdapter<>((holder, item) -> holder
                .setText(R.id.tv_title, item.getGamename()).setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_state, "去转游"));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> Util.skipGame(this, adapter.getItem(position).getGid(), false));
        NetWork.getInstance().getFanliCollection(new OkHttpClientManager.ResultCallback<FlzyResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("福利转游：" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(FlzyResult response) {
                // A null response leaves the adapter untouched.
                if (response != null) adapter.showPage(1, 1, response.getC());
            }
        });
    }
}
