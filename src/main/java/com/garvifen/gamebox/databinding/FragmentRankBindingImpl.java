/*
 * Binds the rankings layout and derives two texts from isHot: the navigation title and the label
 * on the switch. setIsHot stores the value, sets a dirty bit under a lock and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them, picks the texts in one branch and
 * writes both views together. Navigation and tvSwitch are the only views touched after
 * construction.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.R;

/**
 * Binds isHot to the title and to the switch, which names the other list. Dirty bit 0x1 is
 * isHot, 0x2 a full rebind.
 */
public class FragmentRankBindingImpl extends FragmentRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tab, refresh and rv are found by id alone, in slots 3 to 5.
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, navigation at 1, tvSwitch at 2 and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garvifen.gamebox.view.Navigation) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigation.setTag(null);
        this.tvSwitch.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the texts for the default isHot, false, appear on the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (28 == variableId) {
            // Id 28 is isHot. The value arrives boxed and is unboxed into setIsHot.
            setIsHot((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHot(boolean IsHot) {
        this.mIsHot = IsHot;
        synchronized(this) {
            // Taken under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set after this line wait for the next bind.
            mDirtyFlags = 0;
        }
        boolean isHot = mIsHot;
        java.lang.String isHotTitle = null;
        java.lang.String isHotSwitchText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The 0x4 and 0x8 bits record which branch was taken in the local copy only;
                // mDirtyFlags itself is not changed here.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isHot) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // With isHot true, the title is 热门榜 and the switch reads 新游榜. With false the two
                // swap, so the switch always names the list that is not on screen.
                isHotTitle = ((isHot) ? ("热门榜") : ("新游榜"));
                isHotSwitchText = ((isHot) ? ("新游榜") : ("热门榜"));
        }
        // Both texts are written together whenever either bit is set. When neither is set, the
        // null locals are never applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.navigation.setTitle(isHotTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwitch, isHotSwitchText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isHot
        flag 1 (0x2L): null
        flag 2 (0x4L): isHot is false
        flag 3 (0x8L): isHot is true
    flag mapping end*/
}
