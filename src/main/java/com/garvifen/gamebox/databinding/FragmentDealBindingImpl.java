/*
 * Concrete binding for fragment_deal. It maps the views into fifteen slots and holds gameName. On
 * each pass it writes gameName into ivSearch and sets ivClear to VISIBLE for a non-empty name, or
 * GONE otherwise. setGameName, or setVariable with BR.gameName, stores the value, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the bits
 * under the lock and runs the update when either bit is set.
 */
package com.garvifen.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;

public class FragmentDealBindingImpl extends FragmentDealBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 14 come from ids. Slot 0 is the root FrameLayout, and slots 1 and 2, ivSearch
        // and ivClear, have no id here and are found by layout tag because they carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.tv_dynamic, 5);
        sViewsWithIds.put(R.id.tv_sell, 6);
        sViewsWithIds.put(R.id.tv_record, 7);
        sViewsWithIds.put(R.id.tv_service, 8);
        sViewsWithIds.put(R.id.tv_notice, 9);
        sViewsWithIds.put(R.id.tv_sort, 10);
        sViewsWithIds.put(R.id.bar, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.btn_sell, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, numbered 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout markers on the three views found by tag; setRootTag then ties the root
        // to this binding.
        this.ivClear.setTag(null);
        this.ivSearch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Forces a full pass, since 0x2 falls inside the 0x3 mask that executeBindings
                // tests.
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
        // Other ids return false. A value that is not a String fails the cast.
        if (BR.gameName == variableId) {
            setGameName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameName(@Nullable String GameName) {
        // Stored before the flag is set, so the pass that requestRebind schedules reads this
        // value.
        this.mGameName = GameName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameName);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass, so a setGameName that arrives during the pass takes effect on the
        // next one.
        java.lang.String gameName = mGameName;
        int ivClearAndroidViewViewGONE = 0;
        int gameNameLength0 = 0;
        boolean gameNameLength = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null name leaves the length at 0, so it is treated like an empty string.
                if (gameName != null) {
                    // read gameName.length()
                    gameNameLength0 = gameName.length();
                }


                // read gameName.length() > 0
                gameNameLength = (gameNameLength0) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(gameNameLength) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (gameName.length() > 0) ? View.VISIBLE : View.GONE
                ivClearAndroidViewViewGONE = ((gameNameLength) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: "abc" has length 3, and 3 > 0 gives VISIBLE; null or "" gives length 0 and
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivClear.setVisibility(ivClearAndroidViewViewGONE);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivSearch, gameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameName
        flag 1 (0x2L): null
    flag mapping end*/
}
