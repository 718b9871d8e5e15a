/*
 * Shows one post and its comments, with pull-to-refresh, a picture grid, commenting and sharing.
 * getData serves as both the first load and the refresh action: it resets the comment page to 1,
 * fetches the first comment page, and fetches the post. The post's CBean goes into the binding for
 * the layout, and its pictures go into the grid. getComments shares the page field with load-more.
 * comment reloads everything on success, and share reads the post from the binding, so it does
 * nothing until the post has loaded.
 */
package com.garvifen.gamebox.ui.post;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.PostDetailActivity2Binding;
import com.garvifen.gamebox.dialog.ShareDialog;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.CommentsResult;
import com.garvifen.gamebox.domain.ImageBean;
import com.garvifen.gamebox.fragment.DialogDealSellInput;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.BaseDataBindingActivity;
import com.garvifen.gamebox.ui.LoginActivity;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * One post (extra `id`): its author, text, topic, counts and pictures, its comments page by page;
 * the bottom bar writes a comment and shares the post.
 */
public class PostDetailActivity2 extends BaseDataBindingActivity<PostDetailActivity2Binding> {
    /**
     * Both adapters live as long as the activity; only their data is replaced.
     */
    private final PicAdapter picAdapter = new PicAdapter();
    private final CommentAdapter commentAdapter = new CommentAdapter();
    /**
     * The next comment page to request; getData resets it and each answer advances it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.post_detail_activity2;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        mBinding.navigation.setTitle("帖子详情");
        mBinding.refresh.setOnRefreshListener(this::getData);
        // Pictures sit three to a row.
        mBinding.rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rvPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener((a, view, position) -> {
            List<ImageBean> images = new ArrayList<>();
            // Every picture's url becomes an ImageBean, so the viewer gets the whole set and opens
            // at the tapped position.
            for (String url : picAdapter.getData()) images.add(new ImageBean(url));
            Util.skipImage(this, images, position);
        });
        mBinding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvComment.setAdapter(commentAdapter);
        // Further comment pages come only through load-more, after getData has loaded the first.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getComments);
        mBinding.tvComment.setOnClickListener(v -> comment());
        mBinding.tvShare.setOnClickListener(v -> share());
        getData();
    }

    private void getData() {
        // The reset must come before getComments, so a refresh asks for page 1 and setNewInstance
        // replaces the old comments.
        page = 1;
        getComments();
        NetWork.getInstance().getPostDetail(getIntent().getStringExtra("id"), new OkHttpClientManager.ResultCallback<PostDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The refresh spinner is stopped on failure too, even though nothing is shown.
                mBinding.refresh.setRefreshing(false);
            }

            @Override
            public void onResponse(PostDetailResult response) {
                mBinding.refresh.setRefreshing(false);
                // When c is present the layout is bound to the post; when c is missing, the
                // server's message b is shown instead.
                if (response != null && response.getC() != null) {
                    mBinding.setData(response.getC());
                    picAdapter.setNewInstance(response.getC().getPics());
                } else if (response != null) {
                    Util.toast(PostDetailActivity2.this, response.getB());
                }
            }
        });
    }

    private void getComments() {
        NetWork.getInstance().getPostComments(getIntent().getStringExtra("id"), page, new OkHttpClientManager.ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                commentAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CommentsResult response) {
                // A missing level fails the load without moving page, so a retry repeats that
                // page.
                if (response == null || response.getC() == null || response.getC().getLists() == null) {
                    commentAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (page == 1) {
                    commentAdapter.setNewInstance(response.getC().getLists());
                } else {
                    commentAdapter.addData(response.getC().getLists());
                }
                page++;
                // For example, now_page 2 of total_page 5 lets load-more fetch page 3, while
                // now_page 5 of 5 ends loading.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /** Asks the comment's text (at least one character) of a logged-in user and sends it. */
    private void comment() {
        // A user who is not logged in is sent to the login screen, and no dialog opens.
        if (!MyApplication.isLogined) {
            Util.skip(this, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(DialogDealSellInput.TAG_TITLE, "评论");
        bundle.putString(DialogDealSellInput.TAG_HINT, "请输入评论内容");
        // These dialog keys ask for 1 to 200 characters.
        bundle.putInt(DialogDealSellInput.TAG_INPUT_MIN, 1);
        bundle.putInt(DialogDealSellInput.TAG_INPUT_MAX, 200);
        DialogDealSellInput.showDialog(getSupportFragmentManager().beginTransaction(), bundle).setListener(text ->
                NetWork.getInstance().commitPostComment(getIntent().getStringExtra("id"), text, new OkHttpClientManager.ResultCallback<ABResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Util.toast(PostDetailActivity2.this, "评论失败");
                    }

                    @Override
                    public void onResponse(ABResult response) {
                        if (response == null) return;
                        Util.toast(PostDetailActivity2.this, response.getB());
                        // A "1" answer runs getData, which reloads the post and the comments from
                        // page 1 so the new comment and the new count show.
                        if ("1".equals(response.getA())) getData();
                    }
                }));
    }

    private void share() {
        PostDetailResult.CBean post = mBinding.getData();
        // Nothing is shared before the post has been bound.
        if (post == null) return;
        NetWork.getInstance().getPostShareUrl(post.getId(), new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ABCResult response) {
                // Only an answer whose a is "1" opens the dialog; its c is the url to share.
                if (response == null || !"1".equals(response.getA())) return;
                // The post's first picture, when it has any, becomes the share image; otherwise
                // the image is null.
                new ShareDialog(PostDetailActivity2.this)
                        .setTitle(post.getTitle())
                        .setDescribe(post.getContent())
                        .setImgUrl(post.getPics() == null || post.getPics().isEmpty() ? null : post.getPics().get(0))
                        .setUrl(response.getC())
                        .show();
            }
        });
    }

    static class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        PicAdapter() {
            super(R.layout.post_detail_pic_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(getContext()).load(item).placeholder(R.drawable.ic_placeholder).into((ImageView) helper.getView(R.id.iv_pic));
        }
    }

    static class CommentAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
        CommentAdapter() {
            super(R.layout.item_second_comments);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean item) {
            Glide.with(getContext()).load(item.getAvatar()).placeholder(R.drawable.ic_user).into((ImageView) helper.getView(R.id.rv_comments_iv_usericon));
            // The like area of the comment row layout is always hidden on this screen.
            helper.setText(R.id.rv_comments_tv_username, item.getFull_name())
                    .setText(R.id.rv_comments_tv_comments, item.getContent())
                    .setText(R.id.rv_comments_tv_time, item.getCreatetime())
                    .setGone(R.id.comment_item_like_parent, true);
        }
    }
}
