/*
 * Fills the item_event views from one MessageNewsResult.ListsBean: an image from pic1, a time line
 * made from a fixed prefix plus post_date, and the title from post_title. setData stores the item,
 * marks dirty bit 0x1 and requests a rebind, while invalidateAll uses bit 0x2. executeBindings
 * takes and clears those bits under the lock and then pushes all three values to their views. The
 * item is not observed for field changes, so edits to it show only after setData or invalidateAll.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;

public class ItemEventBindingImpl extends ItemEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views; all four slots are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the time text, 2 the title and 3 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.eventImage.setTag(null);
        this.eventTime.setTag(null);
        this.eventTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; with bit 0x1 it forms the 0x3 mask tested in
                // executeBindings.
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
        // Only the data item is accepted; other ids report false.
        if (BR.data == variableId) {
            setData((com.garvifen.gamebox.domain.MessageNewsResult.ListsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garvifen.gamebox.domain.MessageNewsResult.ListsBean Data) {
        // Stored before the dirty bit is set, so the next pass reads this item.
        this.mData = Data;
        synchronized(this) {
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
            // Copy and clear under the lock, so bits set during binding trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPost_date = null;
        java.lang.String dataPic1 = null;
        java.lang.String dataPost_title = null;
        java.lang.String dataPost_dateJavaLangStringValueOfData = null;
        com.garvifen.gamebox.domain.MessageNewsResult.ListsBean data = mData;
        java.lang.String dataPost_dateText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves pic1, post_date and post_title null for the calls below.
                if (data != null) {
                    // read data.post_date
                    dataPost_date = data.getPost_date();
                    // read data.pic1
                    dataPic1 = data.getPic1();
                    // read data.post_title
                    dataPost_title = data.getPost_title();
                }


                // read String.valueOf(data.post_date)
                dataPost_dateJavaLangStringValueOfData = java.lang.String.valueOf(dataPost_date);


                // read ("发布时间：") + (String.valueOf(data.post_date))
                dataPost_dateText = ("发布时间：") + (dataPost_dateJavaLangStringValueOfData);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image helper gets the pic1 address together with the ic_placeholder drawable and
            // the two extra arguments exactly as written.
            com.garvifen.gamebox.util.DataBindingHelper.setImg(this.eventImage, dataPic1, getDrawableFromResource(eventImage, R.drawable.ic_placeholder), 10, false);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so repeated rebinds don't redraw it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, dataPost_dateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, dataPost_title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
