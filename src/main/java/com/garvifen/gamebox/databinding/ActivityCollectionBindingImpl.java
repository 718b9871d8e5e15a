/*
 * Fills ActivityCollectionBinding from the inflated tree and keeps the navigation title in step
 * with data. setData stores the value, sets dirty bit 0x1, notifies observers of BR.data and
 * requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits
 * under the lock. When either bit is set, it reads data.getTitle() and passes the result to
 * navigation.setTitle.
 */
package com.garvifen.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;

public class ActivityCollectionBindingImpl extends ActivityCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only rv is looked up by id, at slot 2. Navigation fills slot 1 without an entry here,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: the root, navigation and rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garvifen.gamebox.view.Navigation) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags on the root and on navigation are cleared, and then setRootTag marks the root
        // with this binding.
        this.navigation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, so executeBindings applies the title again even if data
                // never changed.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is rejected and returns false.
        if (BR.data == variableId) {
            // A value that is not a MainDataResult.Collection makes this cast throw a
            // ClassCastException. A null value passes and later gives a null title.
            setData((com.garvifen.gamebox.domain.MainDataResult.Collection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garvifen.gamebox.domain.MainDataResult.Collection Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // requestRebind leaves the view update to executeBindings, which runs after this call.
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
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        // mData is read once, so the whole pass uses the same value even if setData runs
        // meanwhile.
        com.garvifen.gamebox.domain.MainDataResult.Collection data = mData;

        // Mask 0x3 covers both the data bit and the full-rebind bit. For example, flags of 0x2
        // after invalidateAll still pass, while flags of 0 skip the title.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When data is null, dataTitle stays null and null is passed to setTitle as it is.
            this.navigation.setTitle(dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
