/*
 * Runs the trial-task screen, with one RecyclerView whose adapter changes with the tab. getTasks
 * sets the task adapter and loads the task list; getRecords sets the record adapter and loads the
 * user's trial records. Tab 0 calls getTasks and any other tab calls getRecords, and onCreate
 * calls getTasks once for the start. Tapping a task's button goes to onTask, which sends take or
 * claim with a shared callback, then reloads the task list.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.TaskRecordAdapter;
import com.garvifen.gamebox.adapter.TaskTryAdapter;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.TaskRecordResult;
import com.garvifen.gamebox.domain.TaskTryResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Request;

/**
 * 游戏试玩: the trial tasks (take one; once it is played, claim its reward) and, on the second tab,
 * the user's trial records.
 */
public class TaskTryActivity extends BaseActivity {
    /**
     * The same list view shows either adapter; it is switched in getTasks and getRecords.
     */
    private RecyclerView rv;
    private TaskTryAdapter taskAdapter;
    private TaskRecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_try);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new TaskTryAdapter(null);
        taskAdapter.setEmptyView(R.layout.layout_empty);
        // Only the task_btn view inside a row raises the child-click event; tapping elsewhere in
        // the row does nothing.
        taskAdapter.addChildClickViewIds(R.id.task_btn);
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> onTask(taskAdapter.getItem(position)));
        recordAdapter = new TaskRecordAdapter(R.layout.item_task_try, null);
        recordAdapter.setEmptyView(R.layout.layout_empty);
        // The tabs come from the layout, so their titles are not set here.
        TabLayout tab = findViewById(R.id.tab);
        Util.initWancmsTab(tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows tasks; the second tab shows records.
                if (tab.getPosition() == 0) {
                    getTasks();
                } else {
                    getRecords();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab starts selected without an event, so tasks are loaded directly.
        getTasks();
    }

    private void getTasks() {
        // The adapter is swapped before the request, so rows already held by the task adapter show
        // until the new list arrives.
        rv.setAdapter(taskAdapter);
        NetWork.getInstance().getTryTaskList(new OkHttpClientManager.ResultCallback<TaskTryResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(TaskTryResult response) {
                // Only an answer of "1" replaces the tasks with the aa list from C; other answers
                // show the server's message instead.
                if (response != null && "1".equals(response.getA())) {
                    taskAdapter.setNewInstance(response.getC().getAa());
                } else if (response != null) {
                    Util.toast(context, response.getB());
                }
            }
        });
    }

    private void getRecords() {
        rv.setAdapter(recordAdapter);
        NetWork.getInstance().getTryTaskRecord(new OkHttpClientManager.ResultCallback<TaskRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(TaskRecordResult response) {
                // Records are replaced only on an answer of "1"; any other answer is ignored.
                if (response != null && "1".equals(response.getA())) {
                    recordAdapter.setNewInstance(response.getC().getLog_info());
                }
            }
        });
    }

    /** "-1" takes the task, "1" claims its reward; the other states have nothing to do. */
    private void onTask(TaskTryResult.CBean.AaBean task) {
        // One callback serves both take and claim, because both report back the same way.
        OkHttpClientManager.ResultCallback<ABResult> callback = new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(ABResult response) {
                // Shows the server's message for either outcome, then reloads the tasks so each
                // row shows its new state.
                Util.toast(context, response.getB());
                getTasks();
            }
        };
        if ("-1".equals(task.getFinished())) {
            NetWork.getInstance().acceptTryTask(task.getId(), callback);
        } else if ("1".equals(task.getFinished())) {
            NetWork.getInstance().getTryTaskReward(task.getId(), callback);
        }
    }
}
