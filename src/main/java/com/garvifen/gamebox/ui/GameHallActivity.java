package com.garvifen.gamebox.ui;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.ActivityGameHallBinding;
import com.garvifen.gamebox.fragment.GameHallFragment;

/**
 * The game hall: hosts GameHallFragment for the edition and game type the home page sends.
 */
public class GameHallActivity extends BaseDataBindingActivity<ActivityGameHallBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_hall;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        // The fragment is added only while body is empty, so a recreated screen keeps the restored
        // one instead of stacking a second.
        if (getSupportFragmentManager().findFragmentById(R.id.body) == null) {
            // the home page sends the edition code as "edition", the type name as "gametype"
            getSupportFragmentManager().beginTransaction().add(R.id.body, GameHallFragment.newInstance(
                    getIntent().getStringExtra("gametype"), getIntent().getIntExtra("edition", 0))).commit();
        }
    }
}
