/*
 * Shows deal records as four swipeable tabs (all, purchased, selling, sold), each backed by its
 * own fragment. onCreate first builds parallel lists of tab titles and fragments, then wires them
 * into a ViewPager adapter and binds the TabLayout to that pager.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.fragment.DealRecordFragment;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.CommonFragmentAdapter;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DealRecordActivity extends BaseActivity {

    public static final int DEAL_ALL = 0;
    public static final int DEAL_PURCHASE = 1;//已购买
    public static final int DEAL_SELLING = 2;//出售中
    public static final int DEAL_SELLOUT = 3;//已出售
    /**
     * Position i here, in tabTitleList and in fragmentList all describe the same tab, so
     * reordering one requires reordering the others.
     */
    private int[] types = new int[]{DEAL_ALL, DEAL_PURCHASE, DEAL_SELLING, DEAL_SELLOUT};
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> tabTitleList;
    private List<Fragment> fragmentList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record);
        APPUtil.settoolbar(getWindow(),this);
        // Must run before initViews, because the pager adapter is built from tabTitleList and
        // fragmentList, which are null until this call.
        initTablayoutData();
        initViews();
    }
    private void initTablayoutData() {
        tabTitleList = new ArrayList<>();
        tabTitleList.add("全部");
        tabTitleList.add("已购买");
        tabTitleList.add("出售中");
        tabTitleList.add("已出售");
        fragmentList = new ArrayList<>();
        fragmentList.add(newDealRecordFragment(types[0]));
        fragmentList.add(newDealRecordFragment(types[1]));
        fragmentList.add(newDealRecordFragment(types[2]));
        fragmentList.add(newDealRecordFragment(types[3]));
    }

    /**
     * Puts the type into the fragment's argument Bundle under the key "model", which Android keeps
     * when it recreates the fragment.
     */
    private DealRecordFragment newDealRecordFragment(int type) {
        DealRecordFragment fragment = new DealRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("model", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        Navigation navigation = (Navigation) this.findViewById(R.id.navigation);
        navigation.setFinish(this);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout_deal_record);
        viewPager = (ViewPager) findViewById(R.id.view_pager_deal_record);
        viewPager.setAdapter(new CommonFragmentAdapter<String>(getSupportFragmentManager(), fragmentList, tabTitleList));
        // Builds the tabs from the adapter's page titles, so the tab styling below is applied to
        // tabs that already exist.
        tabLayout.setupWithViewPager(viewPager);
        Util.initWancmsTab(tabLayout, tabTitleList);
    }

}
