/*
 * Lists daily or newbie tasks, chosen by the "taskType" extra, and acts on each row's button
 * according to the row's state. The list is fetched through NetWork into a data-bound adapter. A
 * row whose reward is ready is claimed with an AsyncTask, and a successful claim fetches the list
 * again so the row shows its new state. Unfinished rows open the screen that completes them,
 * matched by title, or else a dialog with the task text.
 */
package com.garvifen.gamebox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.ItemTaskHolder;
import com.garvifen.gamebox.dialog.BaseDialog;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.TaskResult;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import okhttp3.Request;

/**
 * 每日/新手任务
 */
public class TaskClassifyActivity extends BaseActivity {

    private int taskType;  // 任务类型

    private ListAdapter taskAdapter;  // 任务列表adapter


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_classify);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_transparent)
                .statusBarDarkFont(false)
                .init();
        // Defaults to 1, the daily list, when no extra is given.
        taskType = getIntent().getIntExtra("taskType", 1);
        initView();
    }

    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        // Any other type sets no title and fetches nothing, which leaves the list empty.
        switch (taskType) {
            case 1:  // 每日任务
                navigation.setTitle("每日任务");
                // The fetch is asynchronous. Its handler writes to taskAdapter, which initRv
                // creates just after this switch.
                getTasks(taskType);
                break;
            case 2:  // 新手任务
                navigation.setTitle("新手任务");
                getTasks(taskType);
                break;
        }
        initRv();
    }


    private void initRv() {

        RecyclerView rv = this.findViewById(R.id.rv_task);
        // The adapter starts with no data, and rows appear when getTasks delivers a list.
        taskAdapter = new ListAdapter(null);
        // Only the row's button reports clicks to the listener below.
        taskAdapter.addChildClickViewIds(R.id.task_btn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Finished is a state string: "-1" means not done, "0" means done with the reward
                // unclaimed, and "1" means claimed. Any other value does nothing.
                if ("-1".equals(taskAdapter.getItem(position).getFinished())) {  // 任务未完成
                    int taskIndex = -1;
                    // Titles map to indexes, and any other title leaves -1, which falls to the
                    // detail dialog. For example, "实名认证" gives 1, which falls through with 2, 3
                    // and 0 to SafeActivity.
                    switch (taskAdapter.getItem(position).getTitle()){
                        case "绑定手机":
                            taskIndex=0;
                            break;
                        case "实名认证":
                            taskIndex=1;
                            break;
                        case "修改头像":
                            taskIndex=2;
                            break;
                        case "修改昵称":
                            taskIndex=3;
                            break;
                        case "每日邀请":
                            taskIndex=4;
                            break;
                    }
                    switch (taskIndex){
                        case 1:
                        case 2:
                        case 3:
                        case 0:  // 安全中心
                            Intent intent = new Intent(context, SafeActivity.class);
                            startActivity(intent);
                            break;
                        case 4://邀请好友
                            Util.skip(context,InviteActivity.class);
                            break;

                        default:  // 显示任务详情
                            showDetail(taskAdapter.getItem(position).getTitle(), taskAdapter.getItem(position).getExcerpt());
                            break;
                    }
                } else if ("0".equals(taskAdapter.getItem(position).getFinished())) {  // 任务已完成，未领取奖励
                    // Passes tid and then id, which doInBackground reads as params[0] and
                    // params[1].
                    new AchieveTask().execute(taskAdapter.getItem(position).getTid(), taskAdapter.getItem(position).getId());
                } else if ("1".equals(taskAdapter.getItem(position).getFinished())) {
                    Toast.makeText(context, "请不要重复领取任务奖励", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 列表adaper
     */
    private class ListAdapter extends BaseQuickAdapter<TaskResult.CBean, ItemTaskHolder> {

        public ListAdapter(List<TaskResult.CBean> data) {
            super(R.layout.item_task, data);
        }

        @Override
        protected void convert(ItemTaskHolder helper, TaskResult.CBean item) {
            helper.getDataBinding().setData(item);
            // Applies the binding now rather than on the next frame, so a recycled row never shows
            // the previous item's data.
            helper.getDataBinding().executePendingBindings();
        }
    }


    /**
     * 查询任务列表
     *
     * @param taskType 任务类型
     */
    private void getTasks(int taskType) {
        NetWork.getInstance().requestTaskList(taskType, new OkHttpClientManager.ResultCallback<TaskResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(TaskResult response) {
                if (response == null) return;

                // An error, a null body or a status other than "1" keeps the current list. A good
                // response replaces the list whole.
                if ("1".equals(response.getA()) && null != response.getC()) {
                    taskAdapter.setNewData(response.getC());
                }
            }
        });
    }

    // 领取任务奖励
    class AchieveTask extends AsyncTask<String, Void, ABResult> {

        @Override
        protected ABResult doInBackground(String... params) {
            // Runs the claim request synchronously on the AsyncTask's background thread.
            return GetDataImpl.getInstance(context).AchieveTask(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(ABResult achieveTaskResult) {
            super.onPostExecute(achieveTaskResult);
            if (achieveTaskResult == null) {
                return;
            }
            // The server's message is shown whatever the outcome. Only status "1" reloads the
            // list.
            Toast.makeText(context, "" + achieveTaskResult.getB(), Toast.LENGTH_SHORT).show();
            if ("1".equals(achieveTaskResult.getA())) {  // 成功
                getTasks(taskType);
            }
        }

    }

    /**
     * Shows the task's title and excerpt in a dialog whose cancel button only dismisses it.
     */
    private void showDetail(String title, String content) {
        new BaseDialog.Builder<BaseDialog.Builder>(this)
                .setContentView(R.layout.dialog_task)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, content)
                .setOnClickListener(R.id.tv_cancel, (dialog, v) -> dialog.dismiss())
                .show();
    }
}
