/*
 * Shows the user's records in four tabbed pages, each one a CoinMyRecordFragment.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.fragment.BaseFragmentAdapter;
import com.garvifen.gamebox.fragment.CoinMyRecordFragment;
import com.garvifen.gamebox.view.Navigation;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CoinMyRecordActivity extends BaseActivity {

    private List<String> title = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_my_record);
        initView();
    }

    private void initView(){
        ((Navigation)findViewById(R.id.navigation)).setFinish(this);
        TabLayout tab = findViewById(R.id.tab);
        ViewPager viewPager = findViewById(R.id.viewPager);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this);
        title.add("全部");
        title.add("进行中");
        title.add("已中奖");
        title.add("未中奖");
        adapter.setTitle(title);
        // Fragments are created with indices 0 to 3 in the same order as the four titles, so each
        // tab's label matches the fragment given that index.
        for (int i = 0;i < 4;i++){
            adapter.addFragment(CoinMyRecordFragment.newInstance(String.valueOf(i)));
        }
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(4);
    }
}
