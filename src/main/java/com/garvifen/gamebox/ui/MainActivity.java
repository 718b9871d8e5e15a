package com.garvifen.gamebox.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MessageReadBean;
import com.garvifen.gamebox.fragment.DealFragment;
import com.garvifen.gamebox.fragment.ServerFragment;
import com.garvifen.gamebox.fragment.TabFragment;
import com.garvifen.gamebox.fragment.UserFragment;
import com.garvifen.gamebox.fragment.VideoSumFragment;
import com.garvifen.gamebox.util.LiveEventBus;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a bottom bar of the top-level tabs, each showing its fragment in main_body.
 */
public class MainActivity extends BaseActivity {
    /**
     * Fragments and tab views are kept in the same order, so one index names both.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        addTab(R.id.tab_home, new TabFragment());
        addTab(R.id.tab_video, new VideoSumFragment());
        addTab(R.id.tab_server, new ServerFragment());
        addTab(R.id.tab_deal, new DealFragment());
        addTab(R.id.tab_me, new UserFragment());
        // The home tab shows first.
        if (!fragments.isEmpty()) select(0);
        // The message icons show whether the user has unread messages.
        MessageActivity.postUnread();
    }

    private void addTab(int tabId, Fragment fragment) {
        View tab = findViewById(tabId);
        // The tab's index is its position in the list when added, which select takes.
        int index = fragments.size();
        fragments.add(fragment);
        tabs.add(tab);
        tab.setOnClickListener(v -> {
            // A tap on the home tab while it is shown takes the home page back to the top.
            if (tabId == R.id.tab_home && tab.isSelected()) LiveEventBus.get().with("mainTop", Boolean.class).setValue(true);
            select(index);
        });
    }

    /** Shows the fragment of tab index and hides the others. */
    public void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                // A fragment is added the first time it is shown; after that it is only hidden and
                // shown, so its state stays.
                if (!fragment.isAdded()) transaction.add(R.id.main_body, fragment);
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            tabs.get(i).setSelected(i == index);
        }
        // commitNow runs the transaction at once, so isAdded below already counts the fragment
        // just added.
        transaction.commitNow();
        // The tabs' fragments learn which of them the user sees (the video tab pauses when hidden).
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded()) fragments.get(i).setUserVisibleHint(i == index);
        }
        // A tab shown for the first time may have dropped the sticky unread-message state (the me
        // tab takes it only once its data is set in onStart): it gets it again.
        MessageReadBean unread = EventBus.getDefault().getStickyEvent(MessageReadBean.class);
        if (unread != null) EventBus.getDefault().postSticky(unread);
    }
}
