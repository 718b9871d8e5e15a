/*
 * Shows a paged list of message items for the selected tab, fetched from the network, and opens an
 * item's openurl through Util.openWeb on tap. Selecting a tab resets page to 1 and fetches afresh,
 * the adapter's load-more module fetches the next page, and onResume fetches only while isLoad is
 * false. getData and its callback share page: the first page replaces the list, later pages
 * append, and page advances after each accepted reply. The reply's now and total page numbers
 * decide whether load-more ends or stays open.
 */
package com.garvifen.gamebox.fragment;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.FragmentEventBinding;
import com.garvifen.gamebox.databinding.ItemEventBinding;
import com.garvifen.gamebox.domain.MessageNewsResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import okhttp3.Request;

public class EventFragment extends BaseDataBindingFragment<FragmentEventBinding> {
    private EventAdapter eventAdapter;

    @Override
    protected void init() {
        Util.initWancmsTab(mBinding.tab);
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change restarts paging, so the next reply replaces the list instead of
                // appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initRv();
    }

    private void initRv() {
        eventAdapter = new EventAdapter();
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mBinding.rv.setAdapter(eventAdapter);
        // The empty layout appears whenever the adapter holds no items, for example after a first
        // page with an empty list.
        eventAdapter.setEmptyView(R.layout.layout_empty);
        eventAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageNewsResult.ListsBean listsBean = eventAdapter.getItem(position);
            Util.openWeb(getAttachActivity(), "", listsBean.getOpenurl());
        });
        // Load-more uses the current page, which the previous accepted reply already advanced.
        eventAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event;
    }

    /**
     * The next page to request. It is shared by getData and the tab listener, which resets it to
     * 1.
     */
    private int page = 1;

    @Override
    public void onResume() {
        super.onResume();

        // isLoad limits the first fetch to one, so returning to the fragment does not reload the
        // list.
        if (!isLoad) {
            isLoad = true;
            getData();
        }
    }

    private void getData() {
        // Tab positions are 0-based while the request takes them 1-based, so the first tab sends
        // 1. A reply for a tab the user has since left is dropped.
        final int tab = mBinding.tab.getSelectedTabPosition();
        NetWork.getInstance().getGameMessageUrl(tab + 1, page, new OkHttpClientManager.ResultCallback<MessageNewsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                // On failure page is left unchanged, so a load-more retry asks for the same page.
                eventAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MessageNewsResult response) {
                if (tab != mBinding.tab.getSelectedTabPosition()) return;
                if (response == null || response.getLists() == null) {
                    // A null reply or a null list also fails the load and keeps page unchanged.
                    eventAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the whole list, which clears items left from another tab. Later
                // pages are appended only when non-empty.
                if (page == 1) {
                    eventAdapter.setNewInstance(response.getLists());
                } else {
                    if (response.getLists().size() > 0) {
                        eventAdapter.addData(response.getLists());
                    }
                }
                // page advances even when an appended page was empty; for example, after page 2
                // loads it becomes 3.
                page++;
                // Once the reply's current page reaches the total, load-more ends. For example,
                // now_page 3 of total_page 3 stops further requests.
                if (response.getNow_page() >= response.getTotal_page()) {
                    eventAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    eventAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter its getLoadMoreModule.
     */
    class EventAdapter extends BaseQuickAdapter<MessageNewsResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
        public EventAdapter() {
            super(R.layout.item_event);
        }

        @Override
        protected void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int viewType) {
            // Binds each new item view once, so convert can fetch that binding with getBinding.
            DataBindingUtil.bind(baseViewHolder.itemView);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MessageNewsResult.ListsBean listsBean) {
            ItemEventBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
            // A view that was never bound gives a null binding and is left unfilled.
            // executePendingBindings applies the data at once instead of on the next frame, so a
            // recycled row shows its new item before being drawn.
            if (binding != null) {
                binding.setData(listsBean);
                binding.executePendingBindings();
            }
        }
    }
}
