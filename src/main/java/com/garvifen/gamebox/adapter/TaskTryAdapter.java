/*
 * Binds trial task rows with a fixed layout: a button label from the finished code, the game icon
 * through Glide, the title, the item's time string and the reward as "+score金币". LoadMoreModule
 * lets the list page in more tasks.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.TaskTryResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskTryAdapter extends BaseQuickAdapter<TaskTryResult.CBean.AaBean, BaseViewHolder>
        implements LoadMoreModule {
    public TaskTryAdapter(List<TaskTryResult.CBean.AaBean> data) {
        super(R.layout.item_task_try, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTryResult.CBean.AaBean item) {
        String text_btn = "";
        // Codes "-2", "-1", "1", "0", "2" and "-9" each have a label; any other code leaves it
        // empty, and a null code throws NullPointerException in the switch.
        switch (item.getFinished()) {
            case "-2":
                text_btn = "已结束";
                break;
            case "-1":
                text_btn = "领取任务";
                break;
            case "1":
                text_btn = "领取奖励";
                break;
            case "0":
                text_btn = "进行中";
                break;
            case "2":
                text_btn = "已完成";
                break;
            case "-9":
                text_btn = "人数已满";
                break;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        // The placeholder image covers both the loading time and a failed load.
        Glide.with(getContext()).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.game_icon));

        helper.setText(R.id.task_name, item.getTitle())
                .setText(R.id.task_describe, item.getTimeString())
                .setText(R.id.task_reward, "+" + item.getScore() + "金币")
                .setText(R.id.task_btn, text_btn);
    }
}
