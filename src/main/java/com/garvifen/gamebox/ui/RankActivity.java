package com.garvifen.gamebox.ui;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.ActivityRankBinding;
import com.garvifen.gamebox.fragment.RankFragment;

/**
 * The rankings: hosts RankFragment, hot first, on the edition tab ("position") the hall was on.
 */
public class RankActivity extends BaseDataBindingActivity<ActivityRankBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void init() {
        // The fragment goes straight into the root view, which takes the body id for that.
        mBinding.getRoot().setId(R.id.body);
        // After recreation the restored fragment is already there, so only a first start adds one.
        if (getSupportFragmentManager().findFragmentById(R.id.body) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.body,
                    RankFragment.newInstance(true, getIntent().getIntExtra("position", 0))).commit();
        }
    }
}
