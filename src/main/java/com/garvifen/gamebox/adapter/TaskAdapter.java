/*
 * Binds task center rows: title, description, reward as "+score金币", and a button whose label comes
 * from the item's finished code, with the done state restyled gray.
 */
package com.garvifen.gamebox.adapter;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.TaskResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 任务中心 adapter
 **/

public class TaskAdapter extends BaseQuickAdapter<TaskResult.CBean, BaseViewHolder> {

    public TaskAdapter(List<TaskResult.CBean> data) {
        super(R.layout.item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskResult.CBean item) {
        // A finished code other than "-1", "0" or "1" leaves the button label empty.
        String text_btn = "";
        // The button starts in the layout's style, which a recycled done row may have changed.
        helper.setTextColor(R.id.task_btn, getContext().getResources().getColor(R.color.colorPrimary))
                .setBackgroundResource(R.id.task_btn, 0);
        // A switch on a String throws NullPointerException when getFinished returns null.
        switch (item.getFinished()) {
            case "-1":
                text_btn = "进行中";
                break;
            case "0":
                text_btn = "领取奖励";
                break;
            case "1":
                text_btn = "已完成";
                // Only the done state restyles the button to gray.
                helper.setTextColor(R.id.task_btn, getContext().getResources().getColor(R.color.common_gray_1))
                        .setBackgroundResource(R.id.task_btn, R.drawable.default_corner_line_all_gray);
                break;
        }
        helper.setText(R.id.task_name, item.getTitle())
                .setText(R.id.task_describe, item.getContent())
                .setText(R.id.task_reward, "+" + item.getScore() + "金币")
                .setText(R.id.task_btn, text_btn);
    }
}
