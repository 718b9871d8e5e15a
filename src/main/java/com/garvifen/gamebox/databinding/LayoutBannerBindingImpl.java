/*
 * Shows one MainDataResult.SlideBean in a banner frame: a banner image, a game image, the game
 * name and a type word. setData sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock and, if either bit is set, reads four strings from the
 * bean. It sends the two picture strings to DataBindingHelper.setImg and the two text strings to
 * TextViewBindingAdapter.setText. With a null bean all four values stay null and are still
 * written.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.util.DataBindingHelper;

public class LayoutBannerBindingImpl extends LayoutBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all five slots get their indexes from the layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits start set, so a rebind is pending even before invalidateAll narrows the flags to
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root frame, 1 the banner, 2 the game image, 3 the name and 4 the type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the layout's marker tags leaves each view's tag free for other use.
        this.ivBanner.setTag(null);
        this.ivGame.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment to 0x2 still passes the 0x3 mask in executeBindings, forcing
                // a full rewrite.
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
            // A value of another type under this id makes the cast throw ClassCastException.
            setData((MainDataResult.SlideBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MainDataResult.SlideBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps any pending invalidate bit, and the rebind is only scheduled, not run
            // here.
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
            // Taking and zeroing the flags under the lock lets a concurrent setData mark a new
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSlide_pic = null;
        java.lang.String dataGamename = null;
        java.lang.String dataPic1 = null;
        java.lang.String dataTypeword = null;
        MainDataResult.SlideBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves all four strings null, and null is what reaches the views and
                // setImg.
                if (data != null) {
                    // read data.getSlide_pic()
                    dataSlide_pic = data.getSlide_pic();
                    // read data.getGamename()
                    dataGamename = data.getGamename();
                    // read data.getPic1()
                    dataPic1 = data.getPic1();
                    // read data.getTypeword()
                    dataTypeword = data.getTypeword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The banner call passes a null drawable and 0, while the game image passes
            // ic_placeholder and 10; setImg decides what those arguments do.
            DataBindingHelper.setImg(this.ivBanner, dataSlide_pic, null, 0, false);
            DataBindingHelper.setImg(this.ivGame, dataPic1, getDrawableFromResource(this.ivGame, R.drawable.ic_placeholder), 10, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGamename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataTypeword);
        }
    }

}
