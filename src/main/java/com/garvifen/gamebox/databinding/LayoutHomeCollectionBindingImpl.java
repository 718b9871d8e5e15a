/*
 * Binds a MainDataResult.Collection to a home-screen row. The title goes into a TextView, the
 * object's onClick handler goes onto the root LinearLayout, and the same object is passed to an
 * included layout_collection binding held in the collection field. Setters record changes as bits
 * in mDirtyFlags (0x1 included binding, 0x2 data, 0x4 full refresh) and request a rebind.
 * executeBindings later copies and clears those bits under the lock, then writes views only when
 * the data or full-refresh bit is set. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also reach into the included binding.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;

public class LayoutHomeCollectionBindingImpl extends LayoutHomeCollectionBinding  {

    /**
     * Four views are tracked; view index 2 (the CardView) contains an included layout_collection
     * whose binding is stored in bindings[3].
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"layout_collection"},
            new int[] {3},
            new int[] {R.layout.layout_collection});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    // listeners
    private OnClickListenerImpl mDataOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a four-slot array, indexed as sIncludes describes, before
     * the private constructor unpacks it.
     */
    public LayoutHomeCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHomeCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, the included binding from bindings[3], which
        // onFieldChange later reports as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.garvifen.gamebox.databinding.LayoutCollectionBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the layout marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well; otherwise its own views would keep old
        // values until its data changed.
        collection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with no dirty bits still reports pending work while the included layout has
        // changes it has not yet written.
        if (collection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only data is accepted; any other id returns false so callers can tell it was ignored.
        if (BR.data == variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 passes the 0x6 mask in executeBindings, so the title, the click handler and the
        // included data are all rewritten on the next pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout runs under the same lifecycle owner as this one.
        collection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCollection((com.garvifen.gamebox.databinding.LayoutCollectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1, and other field ids return false. Because
     * 0x1 lies outside the 0x6 mask, this bit alone writes no views here; only the
     * executeBindingsOn pass over the included layout acts on it.
     */
    private boolean onChangeCollection(com.garvifen.gamebox.databinding.LayoutCollectionBinding Collection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock, so a setter called during this pass
        // leaves fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.garvifen.gamebox.domain.MainDataResult.Collection data = mData;
        android.view.View.OnClickListener dataOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With data null, both the title and the listener stay null, so the TextView
                // receives null and the root's click handler is removed.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data::onClick
                    dataOnClickAndroidViewViewOnClickListener = (((mDataOnClickAndroidViewViewOnClickListener == null) ? (mDataOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnClickAndroidViewViewOnClickListener).setValue(data));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setData(x) alone sets 0x2, and 0x2 & 0x6 is nonzero, so x is pushed into
            // the included binding along with the new title and listener.
            this.collection.setData(data);
            this.mboundView0.setOnClickListener(dataOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
        }
        // Runs the included binding's pending work on every pass, whatever flags were set.
        executeBindingsOn(collection);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garvifen.gamebox.domain.MainDataResult.Collection value;
        /**
         * Returns null for a null value, so setOnClickListener receives null and onClick never
         * runs without a bound Collection.
         */
        public OnClickListenerImpl setValue(com.garvifen.gamebox.domain.MainDataResult.Collection value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collection
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
