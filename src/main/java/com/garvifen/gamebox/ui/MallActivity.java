/*
 * Hosts MallFragment in the body of a screen titled 积分商城.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.fragment.MallFragment;
import com.garvifen.gamebox.view.Navigation;

/**
 * 积分商城: hosts MallFragment.
 */
public class MallActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setTitle("积分商城");
        // On recreation the fragment manager restores MallFragment itself, so it is added only on
        // first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.body, new MallFragment()).commit();
        }
    }
}
