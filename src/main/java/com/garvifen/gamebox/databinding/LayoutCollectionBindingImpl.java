/*
 * Shows a MainDataResult.Collection: its image URL goes to ivBanner through
 * DataBindingHelper.setImg and its description to a text view that has no id. The description view
 * is hidden with View.GONE whenever the description is null or empty. setData marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings takes and clears these flags under the lock, then
 * recomputes and writes all three values if either bit was set.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.util.DataBindingHelper;

public class LayoutCollectionBindingImpl extends LayoutCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids are mapped; the three slots come only from the layout's own indexes.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The description view is held here because the base class exposes only ivBanner.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout, 1 the image and 2 the description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the description is hidden even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which passes the 0x3 mask and rewrites every view.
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
        if (BR.data == variableId) {
            // Any other type under the data id makes the cast throw ClassCastException.
            setData((MainDataResult.Collection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MainDataResult.Collection Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing preserves a pending 0x2; the views change only when the requested rebind runs.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are read and cleared in one locked step, so a setData during this pass
            // sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImgUrl = null;
        int dataDescribeIsEmptyViewGONE = 0;
        boolean dataDescribeIsEmpty = false;
        java.lang.String dataDescribe = null;
        MainDataResult.Collection data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getImgUrl()
                    dataImgUrl = data.getImgUrl();
                    // read data.getDescribe()
                    dataDescribe = data.getDescribe();
                }

                // read TextUtils.isEmpty(data.getDescribe())
                dataDescribeIsEmpty = android.text.TextUtils.isEmpty(dataDescribe);
            // Bits 0x8 and 0x4 record which branch was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDescribeIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(data.getDescribe()) ? View.GONE : View.VISIBLE
                dataDescribeIsEmptyViewGONE = ((dataDescribeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes a null drawable and 0 to setImg, the same arguments the banner layout uses
            // for its banner.
            DataBindingHelper.setImg(this.ivBanner, dataImgUrl, null, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDescribe);
            // The text is written even when the view is hidden, so it is already correct when it
            // becomes visible.
            this.mboundView2.setVisibility(dataDescribeIsEmptyViewGONE);
        }
    }

}
