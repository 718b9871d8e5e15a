/*
 * Concrete binding for fragment_comments. It finds the twenty views, keeps data, and on each pass
 * shows or hides the LinearLayout in slot 1 depending on whether data's datanews gl list has any
 * entries. Setting data through setVariable or setData stores it, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits
 * under the lock and recomputes visibility when either bit is set, so a full invalidate and a data
 * change follow the same path.
 */
package com.garvifen.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;

public class FragmentCommentsBindingImpl extends FragmentCommentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 19 come from ids. Slot 0 is the root scroll view, and slot 1 is the
        // LinearLayout without an id, found by its layout tag because it carries the visibility
        // expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_score, 2);
        sViewsWithIds.put(R.id.tv_score_sup, 3);
        sViewsWithIds.put(R.id.ratingbar, 4);
        sViewsWithIds.put(R.id.score_number, 5);
        sViewsWithIds.put(R.id.iv_line, 6);
        sViewsWithIds.put(R.id.ll_s1, 7);
        sViewsWithIds.put(R.id.pb_1, 8);
        sViewsWithIds.put(R.id.ll_s2, 9);
        sViewsWithIds.put(R.id.pb_2, 10);
        sViewsWithIds.put(R.id.ll_s3, 11);
        sViewsWithIds.put(R.id.pb_3, 12);
        sViewsWithIds.put(R.id.ll_s4, 13);
        sViewsWithIds.put(R.id.pb_4, 14);
        sViewsWithIds.put(R.id.ll_s5, 15);
        sViewsWithIds.put(R.id.pb_5, 16);
        sViewsWithIds.put(R.id.gamename, 17);
        sViewsWithIds.put(R.id.strategy_list, 18);
        sViewsWithIds.put(R.id.fragment_comments, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 and 1 plus the eighteen ids 2 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the abstract constructor's parameters, not the slot numbers; for
        // example, fragmentComments comes first but is read from slot 19.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the layout markers on the two views found by tag; setRootTag then ties the root
        // to this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass, because executeBindings tests the mask 0x3 and so
                // recomputes just as it does for a data change.
                mDirtyFlags = 0x2L;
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
        // Other ids return false, so the caller can tell the variable is not held here. A value
        // that is not a CBean fails the cast.
        if (BR.data == variableId) {
            setData((com.garvifen.gamebox.domain.GameDtailsCommentResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garvifen.gamebox.domain.GameDtailsCommentResult.CBean Data) {
        // mData is written before the flag is set, so the pass that requestRebind schedules reads
        // the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding hear of the change at once, but the views update only when the
        // scheduled pass runs.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and cleared under one lock, a setData racing with this
            // pass either lands in this copy or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDatanewsGlSizeInt0 = null;
        boolean dataDatanewsGlSizeInt0sizeEqualsInt00 = false;
        int dataDatanewsGlSizeInt000sizeEqualsInt0Int = 0;
        com.garvifen.gamebox.domain.GameDtailsCommentResult.CBean data = mData;
        java.util.List<com.garvifen.gamebox.domain.GameDtailsCommentResult.CBean.DatanewsBean.GlBean> dataDatanewsGl = null;
        int dataDatanewsGlSize0 = 0;
        com.garvifen.gamebox.domain.GameDtailsCommentResult.CBean.DatanewsBean dataDatanews = null;

        // The whole read chain is null-guarded: if data, datanews or gl is null, the size stays 0,
        // which hides the section.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.datanews
                    dataDatanews = data.getDatanews();
                }


                if (dataDatanews != null) {
                    // read data.datanews.gl
                    dataDatanewsGl = dataDatanews.getGl();
                }


                // The size is read only when the list exists, so an empty list and a null list
                // both give 0.
                if (dataDatanewsGl != null) {
                    // read data.datanews.gl.size()
                    dataDatanewsGlSize0 = dataDatanewsGl.size();
                }


                // read data.datanews.gl.size() > 0
                dataDatanewsGlSizeInt0 = ((dataDatanewsGlSize0) > (0)) ? "true" : "false";
                // read data.datanews.gl.size() > 0.equals("false")
                dataDatanewsGlSizeInt0sizeEqualsInt00 = dataDatanewsGlSizeInt0.equals("false");
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDatanewsGlSizeInt0sizeEqualsInt00) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (data.datanews.gl.size() > 0.equals("false")) ? View.GONE : View.VISIBLE
                dataDatanewsGlSizeInt000sizeEqualsInt0Int = ((dataDatanewsGlSizeInt0sizeEqualsInt00) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a gl list with 3 items gives size 3, which yields "true"; equals("false") is
        // then false, so the view is VISIBLE. An empty or missing gl gives "false" and GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 is the only view this pass writes.
            this.mboundView1.setVisibility(dataDatanewsGlSizeInt000sizeEqualsInt0Int);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
