/*
 * Turns the inflated game hall layout into typed view fields and keeps one variable, the click
 * listener, applied to three image views. The constructor indexes the view tree into an array,
 * passes the typed views to the superclass and asks for a first bind. setClickListener stores the
 * listener, sets a dirty bit and requests a rebind. Later, executeBindings reads and clears the
 * bits under the same lock and sets the listener on all three views in one pass.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.R;

/**
 * Binds clickListener to the search, rank and filter buttons. Dirty bit 0x1 is clickListener,
 * 0x2 a full rebind.
 */
public class FragmentGameHallBindingImpl extends FragmentGameHallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab, rv_type, refresh and rv_game views have ids but no binding expressions, so they
        // get slots 4 to 7. These come after the root at 0 and the tagged image views at 1 to 3.
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.rv_type, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.rv_game, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGameHallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array: the root, three tagged views and four id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGameHallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that the layout put on the bound views, which mapBindings read
        // to find their slots.
        this.mboundView0.setTag(null);
        this.ivRank.setTag(null);
        this.ivSearch.setTag(null);
        this.ivSelect.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first bind sets the listener even if setClickListener
        // is never called; in that case it sets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x2 alone already makes executeBindings
                // apply everything.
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
        // Only id 15, the clickListener variable, is accepted. Any other id returns false so the
        // caller can see that nothing was set.
        if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Taken under the lock that executeBindings uses, so a listener set during a bind
            // keeps its bit for the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // The flags are cleared while the lock is still held, so bits set after this point
            // belong to the next bind.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 matches either a new listener or a full rebind. One listener object serves all three
        // views, so it has to tell them apart by the view it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivRank.setOnClickListener(clickListener);
            this.ivSearch.setOnClickListener(clickListener);
            this.ivSelect.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
