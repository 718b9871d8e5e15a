/*
 * Fills three lists from separate requests: the recyclable games, the chosen game's sub-accounts
 * and the recycle records. Tapping a game stores its id in gid and loads that game's sub-accounts.
 * Tapping a sub-account opens a confirmation dialog, and the code entered there is submitted
 * through Retrofit's dealRecycle together with gid. After a successful recycle, or after any
 * redeem answer, refresh reloads the games and the records, and reloads the sub-accounts again
 * once a game has been chosen.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.DealsellXiaohaoAdapter;
import com.garvifen.gamebox.adapter.RecycleGameAdapter;
import com.garvifen.gamebox.adapter.RecycleRecordAdapter;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.DealsellXiaohao;
import com.garvifen.gamebox.domain.RecycleGameResult;
import com.garvifen.gamebox.domain.RecycleRecordResult;
import com.garvifen.gamebox.fragment.DialogRecycleSure;
import com.garvifen.gamebox.network.API;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;

import okhttp3.MultipartBody;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 小号回收: sells one of the user's sub-accounts back to the platform for platform coins (pick the
 * game, then the sub-account, confirm with the SMS code); below, the recycled ones, which can be
 * bought back.
 */
public class AccountRecycleActivity extends BaseActivity {
    private RecycleGameAdapter gameAdapter;
    private DealsellXiaohaoAdapter xiaohaoAdapter;
    private RecycleRecordAdapter recordAdapter;
    /**
     * Id of the last game tapped, null until then; refresh uses it to reload sub-accounts, and
     * sure sends it as the game of the recycle.
     */
    private String gid;
    /**
     * Kept so that answer can dismiss the dialog after a successful recycle.
     */
    private DialogRecycleSure sureDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recycle);
        APPUtil.settoolbar(getWindow(), this);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);

        // Each adapter starts with no data, and the list appears when its request answers.
        gameAdapter = new RecycleGameAdapter(R.layout.item_recycle_game, null);
        list(R.id.rv_game, gameAdapter);
        // Each tap replaces gid and the whole sub-account list.
        gameAdapter.setOnItemClickListener((adapter, view, position) -> getXiaohao(gameAdapter.getItem(position).getId()));

        xiaohaoAdapter = new DealsellXiaohaoAdapter(R.layout.item_dealsell_xiaohao, null);
        list(R.id.rv_xiaohao, xiaohaoAdapter);
        xiaohaoAdapter.setOnItemClickListener((adapter, view, position) -> sure(xiaohaoAdapter.getItem(position)));

        recordAdapter = new RecycleRecordAdapter(R.layout.item_recycle_record, null);
        list(R.id.rv_record, recordAdapter);
        // Only the redeem view inside a record row starts a redeem; a tap elsewhere on the row
        // does nothing.
        recordAdapter.addChildClickViewIds(R.id.tv_redeem);
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> redeem(recordAdapter.getItem(position).getId()));
        refresh();
    }

    /**
     * Gives a RecyclerView a vertical linear layout and its adapter.
     */
    private void list(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    /** Games, the chosen game's sub-accounts and the records, as the server now has them. */
    private void refresh() {
        NetWork.getInstance().requestRecycleGame(MyApplication.id, new OkHttpClientManager.ResultCallback<RecycleGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "获取游戏失败");
            }

            @Override
            public void onResponse(RecycleGameResult response) {
                gameAdapter.setNewInstance(response.getC());
            }
        });
        // Sub-accounts are reloaded only after a game has been picked, because the request needs a
        // game id.
        if (gid != null) getXiaohao(gid);
        // Only the first page of records is requested; no further pages are loaded here.
        NetWork.getInstance().requestRecycleRecord(MyApplication.id, "1", new OkHttpClientManager.ResultCallback<RecycleRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "获取回收记录失败");
            }

            @Override
            public void onResponse(RecycleRecordResult response) {
                // A missing C clears the list instead of dereferencing null.
                recordAdapter.setNewInstance(response.getC() == null ? null : response.getC().getLists());
            }
        });
    }

    private void getXiaohao(String gameId) {
        // Set before the request, so gid names the tapped game even if the request fails.
        gid = gameId;
        NetWork.getInstance().requestRecycleXiaohao(MyApplication.id, gameId, new OkHttpClientManager.ResultCallback<DealsellXiaohao>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "获取小号失败");
            }

            @Override
            public void onResponse(DealsellXiaohao response) {
                xiaohaoAdapter.setNewInstance(response.getC());
            }
        });
    }

    private void sure(DealsellXiaohao.ListsBean xiaohao) {
        Bundle bundle = new Bundle();
        // The dialog receives the sub-account's price as the earning to show.
        bundle.putInt(DialogRecycleSure.TAG_EARNING, xiaohao.getPrices());
        sureDialog = DialogRecycleSure.showDialog(getSupportFragmentManager().beginTransaction(), bundle);
        // The recycle request is sent only when the dialog hands back the entered code.
        sureDialog.setListener(code -> {
            // The same price string fills both price arguments of dealRecycle.
            String prices = String.valueOf(xiaohao.getPrices());
            API.Retrofit().dealRecycle(gid, xiaohao.getXiaohao_id(), MyApplication.id, "安卓", prices, prices,
                    "官方回收", "", "", "", "0", code, new MultipartBody.Part[0]).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit gives a null body for an unsuccessful status, and answer treats
                    // null as a failed submit.
                    runOnUiThread(() -> answer(response.body()));
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    runOnUiThread(() -> Util.toast(context, "提交失败，请稍后再试"));
                }
            });
        });
    }

    private void answer(String body) {
        ABCResult result = body == null ? null : OkHttpClientManager.getInstance().getGson().fromJson(body, ABCResult.class);
        // Only A equal to "1" counts as success; otherwise the server's B message is shown, or a
        // generic failure toast when nothing could be parsed.
        if (result == null || !"1".equals(result.getA())) {
            Util.toast(context, result == null ? "提交失败，请稍后再试" : result.getB());
            return;
        }
        Util.toast(context, "回收成功");
        // sureDialog was set by sure before the request could be sent, so it is present here.
        sureDialog.dismiss();
        refresh();
    }

    private void redeem(String id) {
        NetWork.getInstance().requestRedeem(id, MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "赎回失败");
            }

            @Override
            public void onResponse(ABCResult response) {
                // refresh runs whatever the outcome, so the lists show what the server now holds.
                Util.toast(context, "1".equals(response.getA()) ? "赎回成功" : response.getB());
                refresh();
            }
        });
    }
}
