/*
 * Fills the post detail screen from a PostDetailResult.CBean and keeps it current. setData and the
 * change callbacks from the observed record only set bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes a snapshot of those bits, reads the record's fields, builds the
 * display strings and writes them into the views. Bit 0x1 means the whole record changed, 0x2
 * means only its is_good property changed, and 0x4 forces the first pass, so an is_good change
 * refreshes just the like button's selected state.
 */
package com.garvifen.gamebox.databinding;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.ui.post.PostDetailResult;

@SuppressLint("RestrictedApi")
public class PostDetailActivity2BindingImpl extends PostDetailActivity2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no bound expression to slots 9 through 18 of the bindings array;
     * slots 1 through 8 hold the views that carry expressions, and slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.navigation, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
        sViewsWithIds.put(R.id.tv_comment, 12);
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.rv_pic, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.rv_good, 17);
        sViewsWithIds.put(R.id.rv_comment, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PostDetailActivity2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index from 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PostDetailActivity2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed objects: only the data record, which setData registers in
        // slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.garvifen.gamebox.view.Navigation) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            );
        // Clears the tags that mapBindings used to find these views, leaving the tags free for
        // other use.
        this.ivUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvNumComments.setTag(null);
        this.tvNumGood.setTag(null);
        this.tvSetGood.setTag(null);
        this.tvTime.setTag(null);
        this.tvTopic.setTag(null);
        this.tvUsername.setTag(null);
        // setRootTag links the root back to this binding so that later bind calls on the same view
        // can find it; invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag, which forces the first bind; both masks 0x5 and 0x7
                // include it, so a full rebind runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is rejected and false is returned.
        if (BR.data == variableId) {
            setData((PostDetailResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PostDetailResult.CBean Data) {
        // Drops the listener on the previous record and listens to the new one, so the new
        // record's later property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Marking 0x1 makes the next pass rewrite every view, not just the like state.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its data variable changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id is ignored, and false reports that nothing
        // needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeData((PostDetailResult.CBean) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the record announced a general change and sets the full-record bit; BR.is_good
     * sets only bit 0x2, which executeBindings uses to refresh the like button alone. Other
     * property ids leave the views unchanged.
     */
    private boolean onChangeData(PostDetailResult.CBean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.is_good) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String numCommentsText = null;
        java.lang.String numGoodText = null;
        boolean dataTitleEmpty = false;
        boolean tvSetGoodSelected = false;
        java.lang.String dataUser_nicename = null;
        int tvTopicVisibility = 0;
        java.lang.String dataCreatetime = null;
        java.lang.String dataTotal = null;
        java.lang.String dataContent = null;
        java.lang.String commentsPrefix = null;
        java.lang.String goodPrefix = null;
        java.lang.String dataTitle = null;
        java.lang.String dataAvatar = null;
        java.lang.String dataGood = null;
        // Reads mData once so that the whole pass works on one record even if setData swaps it
        // meanwhile.
        com.garvifen.gamebox.ui.post.PostDetailResult.CBean data = mData;

        // 0x7 covers data, data.is_good and the initial flag.
        if ((dirtyFlags & 0x7L) != 0) {
            // Text and visibility values are rebuilt only when the whole record changed or on the
            // first pass; an is_good-only change skips this block.
            if ((dirtyFlags & 0x5L) != 0) {
                    // With null data every field stays null, so the title counts as empty and
                    // tvTopic is hidden, and the counters show the word null between their fixed
                    // parts.
                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                        // read data.total
                        dataTotal = data.getTotal();
                        // read data.content
                        dataContent = data.getContent();
                        // read data.avatar
                        dataAvatar = data.getAvatar();
                        // read data.user_nicename
                        dataUser_nicename = data.getUser_nicename();
                        // read data.createtime
                        dataCreatetime = data.getCreatetime();
                        // read data.good
                        dataGood = data.getGood();
                    }


                    // read android.text.TextUtils.isEmpty(data.title)
                    dataTitleEmpty = TextUtils.isEmpty(dataTitle);
                    // read ("评论(") + (data.total)
                    commentsPrefix = ("评论(") + (dataTotal);
                    // read ("已有") + (data.good)
                    goodPrefix = ("已有") + (dataGood);
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataTitleEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read android.text.TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE
                    tvTopicVisibility = ((dataTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ("评论(") + (data.total) + (")")
                    numCommentsText = (commentsPrefix) + (")");
                    // read ("已有") + (data.good) + ("人点赞")
                    numGoodText = (goodPrefix) + ("人点赞");
            }

                    // read "1".equals(data.is_good)
                    tvSetGoodSelected = ("1").equals(data != null ? data.getIs_good() : null);
        }
        // Writes the derived values. For example, total "3" and good "12" make the counters read
        // 评论(3) and 已有12人点赞, and an empty or null title sets tvTopic to GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            // Hands the avatar string and the ic_user drawable to DataBindingHelper.setImg,
            // together with the fixed arguments 0 and true.
            com.garvifen.gamebox.util.DataBindingHelper.setImg(this.ivUser, dataAvatar, getDrawableFromResource(ivUser, R.drawable.ic_user), 0, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumComments, numCommentsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumGood, numGoodText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataCreatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, dataTitle);
            this.tvTopic.setVisibility(tvTopicVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, dataUser_nicename);
        }
        // Selection is recomputed under any of the three bits, so it stays correct after a full
        // record change and after an is_good-only change; tvSetGood is selected only when is_good
        // equals the string "1".
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvSetGood.setSelected(tvSetGoodSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.is_good
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(data.title) is false
        flag 4 (0x10L): TextUtils.isEmpty(data.title) is true
    flag mapping end*/
}
