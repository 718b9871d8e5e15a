/*
 * Hosts EventFragment in the generic body layout under a navigation bar with the events title.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.fragment.EventFragment;
import com.garvifen.gamebox.view.Navigation;

/**
 * 活动资讯: hosts EventFragment.
 */
public class EventActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setTitle("活动资讯");
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.body, new EventFragment()).commit();
        }
    }
}
