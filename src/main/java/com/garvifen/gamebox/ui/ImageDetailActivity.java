/*
 * Shows the pictures from the "images" extra full size in a horizontal list, starting at the
 * "position" extra. A PagerSnapHelper makes each fling settle on a single picture. An indicator
 * has one dot per picture; the scroll listener moves it when a scroll comes to rest. A tap on any
 * picture closes the screen.
 */
package com.garvifen.gamebox.ui;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.ActivityImageDetailBinding;
import com.garvifen.gamebox.domain.ImageBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Pictures full size, one a page, from the tapped one (Util.skipImage); a tap closes the screen.
 */
public class ImageDetailActivity extends BaseDataBindingActivity<ActivityImageDetailBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void init() {
        // The caller must put a serializable list under "images"; the position defaults to the
        // first picture.
        List<ImageBean> images = (List<ImageBean>) getIntent().getSerializableExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rv.setLayoutManager(manager);
        // The snap helper makes the list stop on one full-width picture at a time, like a pager.
        new PagerSnapHelper().attachToRecyclerView(mBinding.rv);
        ImageAdapter adapter = new ImageAdapter(images);
        adapter.setOnItemClickListener((a, view, i) -> finish());
        mBinding.rv.setAdapter(adapter);
        // This runs after setAdapter, so the screen opens on the tapped picture rather than the
        // first.
        mBinding.rv.scrollToPosition(position);
        mBinding.indicator.setIndicatorSize(images.size());
        mBinding.indicator.select(position);
        mBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only once scrolling stops is the indicator moved.
                // findFirstCompletelyVisibleItemPosition gives -1 while no picture is fully shown,
                // so that value is skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findFirstCompletelyVisibleItemPosition() >= 0) {
                    mBinding.indicator.select(manager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
    }

    private static class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

        ImageAdapter(List<ImageBean> data) {
            super(R.layout.item_image_detail, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ImageBean item) {
            // Each page loads its picture from its URL with Glide.
            Glide.with(getContext()).load(item.getUrl()).into((ImageView) helper.getView(R.id.iv));
        }
    }
}
