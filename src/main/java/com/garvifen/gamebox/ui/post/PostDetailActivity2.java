package com.garvifen.gamebox.ui.post;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.PostDetailActivity2Binding;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.BaseDataBindingActivity;
import com.garvifen.gamebox.util.Util;

import okhttp3.Request;

/**
 * One post (extra `id`): its author, text, topic and counts.
 */
public class PostDetailActivity2 extends BaseDataBindingActivity<PostDetailActivity2Binding> {

    @Override
    protected int getLayoutId() {
        return R.layout.post_detail_activity2;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        mBinding.navigation.setTitle("帖子详情");
        mBinding.refresh.setOnRefreshListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getPostDetail(getIntent().getStringExtra("id"), new OkHttpClientManager.ResultCallback<PostDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.refresh.setRefreshing(false);
            }

            @Override
            public void onResponse(PostDetailResult response) {
                mBinding.refresh.setRefreshing(false);
                if (response != null && response.getC() != null) {
                    mBinding.setData(response.getC());
                } else if (response != null) {
                    Util.toast(PostDetailActivity2.this, response.getB());
                }
            }
        });
    }
}
