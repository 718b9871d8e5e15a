/*
 * Pushes a MainDataResult and an isH5 flag into the fragment_game views: setData and setIsH5 store
 * the value, set a dirty bit and request a rebind, and executeBindings later reads those bits to
 * decide which visibilities and child data to update. Three included collection layouts are
 * children of this binding, so invalidation, pending checks, the lifecycle owner and execution are
 * all passed down to them. The bit map at the bottom gives 0x1 to 0x4 to the children, 0x8 to
 * data, 0x10 to isH5 and 0x20 to a full refresh. Higher bits are set only on a local copy inside
 * executeBindings to record which branch each condition took.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.BR;

public class FragmentGameBindingImpl extends FragmentGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 slots in total; the LinearLayout in slot 1 contains three layout_home_collection
        // includes, placed in slots 6, 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"layout_home_collection", "layout_home_collection", "layout_home_collection"},
            new int[] {6, 7, 8},
            new int[] {com.garvifen.gamebox.R.layout.layout_home_collection,
                com.garvifen.gamebox.R.layout.layout_home_collection,
                com.garvifen.gamebox.R.layout.layout_home_collection});
        // Views that only need to be found by id go in slots 9 to 32, leaving slots 0 to 5 for the
        // root and the views the bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garvifen.gamebox.R.id.appBarLayout, 9);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.cb_tab, 10);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.ll_rebate, 11);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.vf, 12);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.tv_coupon, 13);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.tv_task, 14);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.tv_coin, 15);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.tv_rank, 16);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.tv_game_hall, 17);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.re_djq, 18);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.djq_list, 19);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.rv_recommend, 20);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.rv_weeklytwo, 21);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.indicator_weekly, 22);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.tv_book, 23);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.rv_new, 24);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.recommend_list, 25);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.indicator_recommend, 26);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.li_class, 27);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.type_text, 28);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.type_game_list, 29);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.change_image, 30);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.change_text, 31);
        sViewsWithIds.put(com.garvifen.gamebox.R.id.game_type_list, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 33-slot array using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included collection. collection1
        // comes from slot 7, collection2 from slot 8 and collection3 from slot 6, so slot order
        // does not follow name order.
        super(bindingComponent, root, 3
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[10]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.garvifen.gamebox.databinding.LayoutHomeCollectionBinding) bindings[7]
            , (com.garvifen.gamebox.databinding.LayoutHomeCollectionBinding) bindings[8]
            , (com.garvifen.gamebox.databinding.LayoutHomeCollectionBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.garvifen.gamebox.view.Indicator) bindings[26]
            , (com.garvifen.gamebox.view.Indicator) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.AdapterViewFlipper) bindings[12]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag drops the marker mapBindings used to find this view once it has been
        // mapped.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // refresh (slot 0) and serverList (slot 5) are superclass fields, and their tags are
        // cleared here as well.
        this.refresh.setTag(null);
        this.serverList.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x20, so the first executeBindings runs both the data and the isH5
        // branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside both masks executeBindings tests, 0x28 and 0x30, so every
                // expression is recomputed. The children are invalidated separately because their
                // state is not covered by these bits.
                mDirtyFlags = 0x20L;
        }
        collection3.invalidateAll();
        collection1.invalidateAll();
        collection2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or any of the three children has pending work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (collection3.hasPendingBindings()) {
            return true;
        }
        if (collection1.hasPendingBindings()) {
            return true;
        }
        if (collection2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.data == variableId) {
            setData((com.garvifen.gamebox.domain.MainDataResult) variable);
        }
        else if (BR.isH5 == variableId) {
            setIsH5((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garvifen.gamebox.domain.MainDataResult Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 alone triggers the 0x28 branches of executeBindings, which cover the collections
            // and the server list, but not the isH5 branch.
            mDirtyFlags |= 0x8L;
        }
        // Observers of BR.data are notified first, then requestRebind schedules executeBindings
        // instead of running it here.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setIsH5(@Nullable java.lang.Boolean IsH5) {
        this.mIsH5 = IsH5;
        synchronized(this) {
            // 0x10 lies only in the 0x30 mask, so a new isH5 value updates the two text views
            // without reading data again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isH5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down gives each included binding the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        collection3.setLifecycleOwner(lifecycleOwner);
        collection1.setLifecycleOwner(lifecycleOwner);
        collection2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 belong to collection1, collection2 and collection3; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCollection1((com.garvifen.gamebox.databinding.LayoutHomeCollectionBinding) object, fieldId);
            case 1 :
                return onChangeCollection2((com.garvifen.gamebox.databinding.LayoutHomeCollectionBinding) object, fieldId);
            case 2 :
                return onChangeCollection3((com.garvifen.gamebox.databinding.LayoutHomeCollectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollection1(com.garvifen.gamebox.databinding.LayoutHomeCollectionBinding Collection1, int fieldId) {
        // Only BR._all, a change to the whole child, sets bit 0x1 and is reported as handled; any
        // other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollection2(com.garvifen.gamebox.databinding.LayoutHomeCollectionBinding Collection2, int fieldId) {
        // Same rule as collection1, on bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollection3(com.garvifen.gamebox.databinding.LayoutHomeCollectionBinding Collection3, int fieldId) {
        // Same rule as collection1, on bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a setter racing with this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from the same pair of
        // inputs.
        com.garvifen.gamebox.domain.MainDataResult data = mData;
        int collection3Visibility = 0;
        int collection1Visibility = 0;
        int collection2Visibility = 0;
        // The default 0 equals View.VISIBLE, but every setVisibility below is guarded by the same
        // mask as the branch that computes its value, so an uncomputed default is never applied.
        java.util.List<com.garvifen.gamebox.domain.MainDataResult.GetserverBean> dataGetserver = null;
        java.lang.Boolean isH5 = mIsH5;
        com.garvifen.gamebox.domain.MainDataResult.Collection dataCollection1 = null;
        com.garvifen.gamebox.domain.MainDataResult.Collection dataCollection2 = null;
        com.garvifen.gamebox.domain.MainDataResult.Collection dataCompilation1 = null;
        boolean dataCollection1JavaLangObjectNull = false;
        boolean dataCompilation1JavaLangObjectNull = false;
        boolean dataCollection2JavaLangObjectNull = false;
        boolean dataGetserverJavaLangObjectNull = false;
        int dataGetserverViewVISIBLEViewGONE = 0;
        int isH5ViewVISIBLEViewGONE = 0;
        int isH5ViewGONEViewVISIBLE = 0;
        int dataGetserverSize = 0;
        boolean dataGetserverSizeInt0 = false;
        int dataGetserverSizeInt0ViewVISIBLEViewGONE = 0;

        // 0x28 is data (0x8) plus full refresh (0x20). A null data leaves all four getter results
        // null, so every collection ends up GONE and the server list is hidden.
        if ((dirtyFlags & 0x28L) != 0) {



                if (data != null) {
                    // read data.collection1
                    dataCollection1 = data.getCollection1();
                    // read data.compilation1
                    dataCompilation1 = data.getCompilation1();
                    // read data.collection2
                    dataCollection2 = data.getCollection2();
                    // read data.getserver
                    dataGetserver = data.getGetserver();
                }


                // read data.collection1 == null
                dataCollection1JavaLangObjectNull = (dataCollection1) == (null);
                // read data.compilation1 == null
                dataCompilation1JavaLangObjectNull = (dataCompilation1) == (null);
                // read data.collection2 == null
                dataCollection2JavaLangObjectNull = (dataCollection2) == (null);
                // read data.getserver != null
                dataGetserverJavaLangObjectNull = (dataGetserver) != (null);
            // These bits go only into the local dirtyFlags; of them, 0x8000 gates the server-list
            // size check further down.
            if((dirtyFlags & 0x28L) != 0) {
                if(dataCollection1JavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(dataCompilation1JavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(dataCollection2JavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // dataGetserverJavaLangObjectNull holds getserver != null; when it is true, bit 0x8000
            // is set.
            if((dirtyFlags & 0x28L) != 0) {
                if(dataGetserverJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read data.collection1 == null ? View.GONE : View.VISIBLE
                collection1Visibility = ((dataCollection1JavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.compilation1 == null ? View.GONE : View.VISIBLE
                collection3Visibility = ((dataCompilation1JavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.collection2 == null ? View.GONE : View.VISIBLE
                collection2Visibility = ((dataCollection2JavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x30 is isH5 (0x10) plus full refresh (0x20). safeUnbox turns a null isH5 into false, so
        // null shows mboundView2 and hides mboundView3, the same as false.
        if ((dirtyFlags & 0x30L) != 0) {

            if((dirtyFlags & 0x30L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isH5)) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read ViewDataBinding.safeUnbox(isH5) ? View.VISIBLE : View.GONE
                isH5ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isH5)) ? (((android.view.View.VISIBLE))) : (((android.view.View.GONE))));
                // read ViewDataBinding.safeUnbox(isH5) ? View.GONE : View.VISIBLE
                isH5ViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(isH5)) ? (((android.view.View.GONE))) : (((android.view.View.VISIBLE))));
        }
        // Runs only when getserver was non-null in this pass. For example, a list of size 3 gives
        // VISIBLE and a list of size 0 gives GONE.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (dataGetserver != null) {
                    // read data.getserver.size()
                    dataGetserverSize = dataGetserver.size();
                }


                // read data.getserver.size() > 0
                dataGetserverSizeInt0 = (dataGetserverSize) > (0);
            if((dirtyFlags & 0x8000L) != 0) {
                if(dataGetserverSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.getserver.size() > 0 ? View.VISIBLE : View.GONE
                dataGetserverSizeInt0ViewVISIBLEViewGONE = ((dataGetserverSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Combines both checks: a null list gives GONE, an empty list gives GONE and a non-empty
        // list gives VISIBLE. When the list is null, the size-based value is left at its default
        // but is not selected.
        if ((dirtyFlags & 0x28L) != 0) {

                // read data.getserver != null ? (data.getserver.size() > 0 ? View.VISIBLE : View.GONE) : View.GONE
                dataGetserverViewVISIBLEViewGONE = ((dataGetserverJavaLangObjectNull) ? (dataGetserverSizeInt0ViewVISIBLEViewGONE) : (((android.view.View.GONE))));
        }

        // Each child gets its visibility and its data together: collection1 gets data.collection1,
        // collection2 gets data.collection2 and collection3 gets data.compilation1. mboundView4
        // and serverList share the server-list visibility.
        if ((dirtyFlags & 0x28L) != 0) {

            this.collection1.getRoot().setVisibility(collection1Visibility);
            this.collection1.setData(dataCollection1);
            this.collection2.getRoot().setVisibility(collection2Visibility);
            this.collection2.setData(dataCollection2);
            collection3.getRoot().setVisibility(collection3Visibility);
            collection3.setData(dataCompilation1);
            this.mboundView4.setVisibility(dataGetserverViewVISIBLEViewGONE);
            this.serverList.setVisibility(dataGetserverViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView2.setVisibility(isH5ViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(isH5ViewVISIBLEViewGONE);
        }
        // The children run after their setData calls above, so they show the new data in this same
        // pass instead of waiting for their own scheduled rebind.
        executeBindingsOn(collection3);
        executeBindingsOn(collection1);
        executeBindingsOn(collection2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collection1
        flag 1 (0x2L): collection2
        flag 2 (0x4L): collection3
        flag 3 (0x8L): data
        flag 4 (0x10L): isH5
        flag 5 (0x20L): null
    flag mapping end*/
}
