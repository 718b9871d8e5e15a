/*
 * Runs the rebate screen with one list and two tabs. Tab 0 fetches recharges eligible for a
 * rebate; tab 1 fetches rebates already asked for. getData picks the endpoint from the selected
 * tab, and both endpoints feed the same RecordAdapter through showPage. Switching tabs reloads
 * page 1, and load-more asks for the adapter's page + 1 from whichever tab is selected. Tapping a
 * row on tab 0 opens apply, which submits the server and role typed in and reloads page 1 on an
 * answer.
 */
package com.garvifen.gamebox.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.RecordAdapter;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.RebateResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.Util;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Request;

/**
 * 返利申请: tab 0 lists the recharges a rebate can be asked for (a tap asks, with the game's
 * server and role), tab 1 the rebates asked for and their state.
 */
public class RebateActivity extends BaseActivity {
    /**
     * Shared by both tabs; each load replaces or extends its rows through showPage.
     */
    private RecordAdapter<RebateResult.CBean.ListsBean> adapter;
    /**
     * Its selected position decides the endpoint in getData and whether a row tap opens the rebate
     * dialog.
     */
    private TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        initTitle("返利申请");
        // The tab bar is built in code and placed into the layout's fl_head container above the
        // list.
        tab = new TabLayout(this);
        tab.addTab(tab.newTab().setText("申请返利"));
        tab.addTab(tab.newTab().setText("返利记录"));
        Util.initWancmsTab(tab);
        ((ViewGroup) findViewById(R.id.fl_head)).addView(tab);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter<>((holder, item) -> {
            // A recharge has no status yet; an asked-for rebate has one.
            boolean asked = !TextUtils.isEmpty(item.getStatus());
            holder.setText(R.id.tv_title, item.getGamename()).setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_content, asked ? "区服：" + item.getServer() + "  角色：" + item.getRole() + "  充值" + item.getMoney() + "元"
                            : "充值金额：" + item.getMoney() + "元")
                    .setText(R.id.tv_state, asked ? item.getStatus() : "申请");
        });
        rv.setAdapter(adapter);
        // On tab 1, taps do nothing.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (tab.getSelectedTabPosition() == 0) apply(adapter.getItem(position));
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(adapter.getPage() + 1));
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                // Every tab change restarts from page 1 of the newly selected tab's endpoint.
                getData(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        // No tab-selected event fires at start, so the first load for tab 0 is triggered directly.
        getData(1);
    }

    private void getData(int page) {
        OkHttpClientManager.ResultCallback<RebateResult> callback = new OkHttpClientManager.ResultCallback<RebateResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(RebateResult response) {
                if (response != null && response.getC() != null) {
                    adapter.showPage(response.getC().getNow_page(), response.getC().getTotal_page(), response.getC().getLists());
                }
            }
        };
        // Position 0 fetches eligible recharges; any other position fetches the rebate records.
        if (tab.getSelectedTabPosition() == 0) {
            NetWork.getInstance().getRebateMessage(page, callback);
        } else {
            NetWork.getInstance().getRebateRecord(page, callback);
        }
    }

    /** Asks a rebate for the recharge, with the server and role typed in the dialog. */
    private void apply(RebateResult.CBean.ListsBean recharge) {
        // The dialog form is inflated with no parent; AlertDialog attaches it through setView.
        View form = getLayoutInflater().inflate(R.layout.dialog_rebate, null);
        new AlertDialog.Builder(this).setTitle(recharge.getGamename() + " 充值" + recharge.getMoney() + "元").setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> {
                    // Server and role are trimmed and sent as typed.
                    String server = ((EditText) form.findViewById(R.id.et_server)).getText().toString().trim();
                    String role = ((EditText) form.findViewById(R.id.et_role)).getText().toString().trim();
                    NetWork.getInstance().submitRebateInfo(recharge.getId(), server, role, new OkHttpClientManager.ResultCallback<ABResult>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Util.toast(RebateActivity.this, "提交失败");
                        }

                        @Override
                        public void onResponse(ABResult response) {
                            if (response == null) return;
                            // An answer of "1" shows a fixed confirmation; any other answer shows
                            // the server's message in B.
                            Util.toast(RebateActivity.this, "1".equals(response.getA()) ? "申请已提交" : response.getB());
                            // Reloads page 1 of the current tab whether or not the request
                            // succeeded, once any body came back.
                            getData(1);
                        }
                    });
                }).show();
    }
}
