/*
 * Binds task record rows: the game icon loaded through Glide, the title, the reward as "+score金币",
 * the finish time followed by 完成, and a button label taken from the item's finished code. The
 * layout comes from the caller, and LoadMoreModule lets the list page in more records.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.TaskRecordResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskRecordAdapter extends BaseQuickAdapter<TaskRecordResult.CBean.LogInfoBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * The given layout must hold every view id that convert looks up, such as game_icon and
     * task_btn.
     */
    public TaskRecordAdapter(int layoutResId, List<TaskRecordResult.CBean.LogInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecordResult.CBean.LogInfoBean item) {
        // The placeholder shows while the icon loads and the same image stays if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext()).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.game_icon));
        // Six codes are mapped here, and their meanings differ from TaskAdapter's: here "1" means
        // claim reward and "0" means in progress; any other code leaves the label empty.
        String text_btn = "";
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
        helper.setText(R.id.task_name, item.getTitle())
                .setText(R.id.task_reward, "+" + item.getScore() + "金币")
                .setText(R.id.task_describe, item.getFinish_time() + "完成")
                .setText(R.id.task_btn, text_btn);
    }

}
