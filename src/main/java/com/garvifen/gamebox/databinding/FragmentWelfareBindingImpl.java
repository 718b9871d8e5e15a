/*
 * Binds the welfare fragment layout to one WelfareResult.CBean and shows or hides three container
 * views depending on whether that item's fanli text, box_content text and lists are empty. setData
 * stores the item, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the dirty bits under the object's lock, derives the three visibilities and applies them. Views
 * that have ids but no bound expressions are passed to the parent constructor, and the four bound
 * containers are kept as private fields.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;

public class FragmentWelfareBindingImpl extends FragmentWelfareBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 4 to 14 hold views that only have
        // ids; slots 0 to 3 are the bound containers, which mapBindings finds by their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.djq_list, 4);
        sViewsWithIds.put(R.id.jianjie_tv_fuli, 5);
        sViewsWithIds.put(R.id.jianjie_activity, 6);
        sViewsWithIds.put(R.id.s1, 7);
        sViewsWithIds.put(R.id.tv_rebate_title, 8);
        sViewsWithIds.put(R.id.apply_fanli_btn, 9);
        sViewsWithIds.put(R.id.fanli, 10);
        sViewsWithIds.put(R.id.s2, 11);
        sViewsWithIds.put(R.id.tv_gift_title, 12);
        sViewsWithIds.put(R.id.gift_tab, 13);
        sViewsWithIds.put(R.id.jianjie_gift, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public FragmentWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 15 slots, one more than the highest
        // slot index 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange always returns
        // false. The casts must follow the parent constructor's parameter order, so a changed slot
        // index or view type in the layout shows up here as a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to locate this view, so later tag lookups don't mistake
        // it for an unbound layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Links root to this binding so later bind or getBinding calls on the same view return
        // this instance.
        setRootTag(root);
        // Schedules a first binding pass even if setData is never called, which hides all three
        // containers for a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the data bit; either one passes the 0x3
                // test in executeBindings. Plain assignment drops any other pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because mDirtyFlags starts with every bit set, a new instance reports pending
            // bindings until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data is the only variable this layout declares; any other id returns false so the
        // caller can try another binding.
        if (BR.data == variableId) {
            setData((com.garvifen.gamebox.domain.WelfareResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garvifen.gamebox.domain.WelfareResult.CBean Data) {
        // The item is stored before the dirty bit is set, so a rebind triggered by the bit always
        // reads the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that its data property changed.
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
        // Copying and clearing the flags under the lock means a setData that runs during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvifen.gamebox.domain.WelfareResult.CBean data = mData;
        java.lang.String dataFanli = null;
        java.lang.String dataBoxContent = null;
        java.util.List<com.garvifen.gamebox.domain.WelfareResult.CBean.ListsBean> dataLists = null;
        int dataListsSize = 0;
        boolean dataFanliEmpty = false;
        boolean dataBoxContentEmpty = false;
        boolean dataListsSize0 = false;
        int dataFanliVisibility = 0;
        int dataBoxContentVisibility = 0;
        int dataListsVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read stays null or zero, so both isEmpty checks are true,
                // size stays 0 and all three containers become GONE.
                if (data != null) {
                    // read data.lists
                    dataLists = data.getLists();
                    // read data.fanli
                    dataFanli = data.getFanli();
                    // read data.box_content
                    dataBoxContent = data.getBox_content();
                }


                if (dataLists != null) {
                    // read data.lists.size()
                    dataListsSize = dataLists.size();
                }
            // read data.fanli.isEmpty()
            dataFanliEmpty = android.text.TextUtils.isEmpty(dataFanli);
            // read data.box_content.isEmpty()
            dataBoxContentEmpty = android.text.TextUtils.isEmpty(dataBoxContent);
            // The 0x4 to 0x80 bits only record which branch was taken in the local copy; nothing
            // later in this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataFanliEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataBoxContentEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }



                // read data.lists.size()==0
                dataListsSize0 = (dataListsSize)==(0);
                // read data.fanli.isEmpty() ? View.GONE : View.VISIBLE
                dataFanliVisibility = dataFanliEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read data.box_content.isEmpty() ? View.GONE : View.VISIBLE
                dataBoxContentVisibility = dataBoxContentEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataListsSize0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read data.lists.size()==0 ? View.GONE : View.VISIBLE
                dataListsVisibility = dataListsSize0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // box_content drives mboundView1, lists drives mboundView2 and fanli drives
            // mboundView3. Example: fanli "", box_content "x" and two list entries give
            // mboundView1 VISIBLE, mboundView2 VISIBLE and mboundView3 GONE.
            this.mboundView1.setVisibility(dataBoxContentVisibility);
            this.mboundView2.setVisibility(dataListsVisibility);
            this.mboundView3.setVisibility(dataFanliVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
