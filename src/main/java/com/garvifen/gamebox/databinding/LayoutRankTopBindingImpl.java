/*
 * Fills the rank-top layout from a list of games and an isH5 flag. The first three entries of
 * gameList feed slots 1 to 3, each setting a picture through DataBindingHelper.setImg, name and
 * type texts, a click handler that calls the entry's gotoGame, and the slot's visibility. isH5
 * only chooses the text of three buttons: start when true, download when false or null. Setters
 * set bits in mDirtyFlags (0x1 isH5, 0x2 gameList, 0x4 full refresh) and request a rebind.
 * executeBindings copies and clears those bits, then updates only the group of views each bit
 * covers.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;

public class LayoutRankTopBindingImpl extends LayoutRankTopBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings locates every bound view by its
     * tag alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView15;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private OnClickListenerImpl mGameListGetInt0GotoGameAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mGameListGetInt1GotoGameAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mGameListGetInt2GotoGameAndroidViewViewOnClickListener;

    public LayoutRankTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: index 0 is the root, and indices 1 to 15 hold the three game slots and
        // the three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutRankTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // View-tree order does not follow slot numbering: indices 1 to 4 hold slot 2's views, 6 to
        // 9 hold slot 1's, and 11 to 14 hold slot 3's. The 0 declares no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        this.ivGame1.setTag(null);
        this.ivGame2.setTag(null);
        this.ivGame3.setTag(null);
        this.llGame1.setTag(null);
        this.llGame2.setTag(null);
        this.llGame3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Buttons 5, 10 and 15 receive only the start or download text; no click handler is set on
        // them here.
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.tvGame1.setTag(null);
        this.tvGame2.setTag(null);
        this.tvGame3.setTag(null);
        this.tvType1.setTag(null);
        this.tvType2.setTag(null);
        this.tvType3.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, which falls inside both the 0x5 and 0x6 masks, so the first pass writes
        // the button texts and all three slots.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts or observed fields, pending work means only a nonzero flag
            // word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids are rejected with false.
        if (BR.isH5 == variableId) {
            setIsH5((java.lang.Boolean) variable);
        }
        else if (BR.gameList == variableId) {
            setGameList((java.util.List<com.garvifen.gamebox.domain.AllGameResult.ListsBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsH5(@Nullable java.lang.Boolean IsH5) {
        this.mIsH5 = IsH5;
        synchronized(this) {
            // Example: setIsH5(true) sets 0x1. 0x1 & 0x5 is nonzero, so the button texts update;
            // 0x1 & 0x6 is zero, so the game slots are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isH5);
        super.requestRebind();
    }
    @Override
    public void setGameList(@Nullable java.util.List<com.garvifen.gamebox.domain.AllGameResult.ListsBean> GameList) {
        this.mGameList = GameList;
        synchronized(this) {
            // Bit 0x2 drives only the slot views; the button texts are rewritten only if isH5 or a
            // full refresh is also pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gameList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change callback is handled and every one returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter racing with this pass leaves its bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isH5 = mIsH5;
        java.util.List<com.garvifen.gamebox.domain.AllGameResult.ListsBean> gameList = mGameList;
        java.lang.String androidDownloadTextTvGame5 = null;
        java.lang.String androidDownloadTextTvGame10 = null;
        java.lang.String androidDownloadTextTvGame15 = null;
        com.garvifen.gamebox.domain.AllGameResult.ListsBean gameListGetInt0 = null;
        com.garvifen.gamebox.domain.AllGameResult.ListsBean gameListGetInt1 = null;
        com.garvifen.gamebox.domain.AllGameResult.ListsBean gameListGetInt2 = null;
        java.lang.String gameIdGetInt0 = null;
        java.lang.String gameIdGetInt1 = null;
        java.lang.String gameIdGetInt2 = null;
        java.lang.String gameNameGetInt0 = null;
        java.lang.String gameNameGetInt1 = null;
        java.lang.String gameNameGetInt2 = null;
        java.lang.String picGetInt0 = null;
        java.lang.String picGetInt1 = null;
        java.lang.String picGetInt2 = null;
        java.lang.String typeGetInt0 = null;
        java.lang.String typeGetInt1 = null;
        java.lang.String typeGetInt2 = null;
        OnClickListenerImpl gameListGetInt0GotoGameAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 gameListGetInt1GotoGameAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 gameListGetInt2GotoGameAndroidViewViewOnClickListener = null;
        int gameIdGetInt0Visibility = 0;
        int gameIdGetInt1Visibility = 0;
        int gameIdGetInt2Visibility = 0;
        android.graphics.drawable.Drawable ivGame3AndroidDrawableDefault = null;

        // safeUnbox turns a null isH5 into false, so null behaves like false and yields the
        // download text.
        if ((dirtyFlags & 0x5L) != 0) {

                // read ViewDataBinding.safeUnbox(isH5)
                boolean isH5Unboxed = ViewDataBinding.safeUnbox(isH5);
            if((dirtyFlags & 0x5L) != 0) {
                if(isH5Unboxed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // read isH5Unboxed ? @string/start : @string/download
                androidDownloadTextTvGame5 = ((isH5Unboxed) ? (mboundView5.getResources().getString(R.string.start)) : (mboundView5.getResources().getString(R.string.download)));
                // Each button reads the string from its own Resources; all three receive the same
                // choice.
                androidDownloadTextTvGame10 = ((isH5Unboxed) ? (mboundView10.getResources().getString(R.string.start)) : (mboundView10.getResources().getString(R.string.download)));
                androidDownloadTextTvGame15 = ((isH5Unboxed) ? (mboundView15.getResources().getString(R.string.start)) : (mboundView15.getResources().getString(R.string.download)));
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // A non-null gameList must hold at least three entries, because get(0), get(1) and
                // get(2) all run. A null list leaves every slot's values null.
                if(gameList != null) {
                    // read gameList.get(1)
                    gameListGetInt1 = gameList.get(1);
                    // read gameList.get(0)
                    gameListGetInt0 = gameList.get(0);
                    // read gameList.get(2)
                    gameListGetInt2 = gameList.get(2);
                }

                // Null entries inside the list are tolerated: that slot's name, picture, type, id
                // and listener all stay null.
                if (gameListGetInt1 != null) {
                    gameNameGetInt1 = gameListGetInt1.getGamename();
                    // Each slot's listener object is created on first use and then reused, with
                    // setValue swapping the bound entry.
                    gameListGetInt1GotoGameAndroidViewViewOnClickListener = (((mGameListGetInt1GotoGameAndroidViewViewOnClickListener == null) ? (mGameListGetInt1GotoGameAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mGameListGetInt1GotoGameAndroidViewViewOnClickListener).setValue(gameListGetInt1));
                    picGetInt1 = gameListGetInt1.getPic1();
                    typeGetInt1 = gameListGetInt1.getTypeword();
                    gameIdGetInt1 = gameListGetInt1.getId();
                }
                if (gameListGetInt0 != null) {
                    gameNameGetInt0 = gameListGetInt0.getGamename();
                    gameListGetInt0GotoGameAndroidViewViewOnClickListener = (((mGameListGetInt0GotoGameAndroidViewViewOnClickListener == null) ? (mGameListGetInt0GotoGameAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mGameListGetInt0GotoGameAndroidViewViewOnClickListener).setValue(gameListGetInt0));
                    picGetInt0 = gameListGetInt0.getPic1();
                    typeGetInt0 = gameListGetInt0.getTypeword();
                    gameIdGetInt0 = gameListGetInt0.getId();
                }
                if (gameListGetInt2 != null) {
                    gameIdGetInt2 = gameListGetInt2.getId();
                    picGetInt2 = gameListGetInt2.getPic1();
                    gameNameGetInt2 = gameListGetInt2.getGamename();
                    typeGetInt2 = gameListGetInt2.getTypeword();
                    gameListGetInt2GotoGameAndroidViewViewOnClickListener = (((mGameListGetInt2GotoGameAndroidViewViewOnClickListener == null) ? (mGameListGetInt2GotoGameAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mGameListGetInt2GotoGameAndroidViewViewOnClickListener).setValue(gameListGetInt2));
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(gameIdGetInt1 != null) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(gameIdGetInt0 != null) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(gameIdGetInt2 != null) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // a missing game keeps its slot but is not shown
                gameIdGetInt0Visibility = ((gameIdGetInt0 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // Visibility tests getId rather than the entry, so an entry whose id is null is
                // hidden although its name, type and picture are still written. Example: the list
                // [a, null, c] shows slots 1 and 3 and hides slot 2.
                gameIdGetInt2Visibility = ((gameIdGetInt2 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                gameIdGetInt1Visibility = ((gameIdGetInt1 != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Entry 0 goes to ivGame1, entry 1 to ivGame2 and entry 2 to ivGame3; the drawable
            // argument is null for all three.
            com.garvifen.gamebox.util.DataBindingHelper.setImg(this.ivGame1, picGetInt0, ivGame3AndroidDrawableDefault, 0, false);
            com.garvifen.gamebox.util.DataBindingHelper.setImg(this.ivGame2, picGetInt1, ivGame3AndroidDrawableDefault, 0, false);
            com.garvifen.gamebox.util.DataBindingHelper.setImg(this.ivGame3, picGetInt2, ivGame3AndroidDrawableDefault, 0, false);
            // A null listener clears any handler left from an earlier list, so an empty slot's
            // container no longer opens the previous game.
            this.llGame1.setOnClickListener(gameListGetInt0GotoGameAndroidViewViewOnClickListener);
            this.llGame1.setVisibility(gameIdGetInt0Visibility);
            this.llGame2.setOnClickListener(gameListGetInt1GotoGameAndroidViewViewOnClickListener);
            this.llGame2.setVisibility(gameIdGetInt1Visibility);
            this.llGame3.setOnClickListener(gameListGetInt2GotoGameAndroidViewViewOnClickListener);
            this.llGame3.setVisibility(gameIdGetInt2Visibility);
            // Each tvGameN and tvTypeN pair takes the name and type word of entry N-1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGame1, gameNameGetInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGame2, gameNameGetInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGame3, gameNameGetInt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType1, typeGetInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType2, typeGetInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType3, typeGetInt2);
        }
        // Button texts are written only when isH5 or a full refresh is pending; a gameList change
        // on its own skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, androidDownloadTextTvGame10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, androidDownloadTextTvGame15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidDownloadTextTvGame5);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garvifen.gamebox.domain.AllGameResult.ListsBean value;
        /**
         * Returns null for a null value, so the slot's container gets no click handler, and
         * onClick only ever runs with a bound entry.
         */
        public OnClickListenerImpl setValue(com.garvifen.gamebox.domain.AllGameResult.ListsBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.gotoGame(arg0); 
        }
    }
    /**
     * Behaves like OnClickListenerImpl; slot 2 keeps its own instance in a separate cached field.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garvifen.gamebox.domain.AllGameResult.ListsBean value;
        public OnClickListenerImpl1 setValue(com.garvifen.gamebox.domain.AllGameResult.ListsBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.gotoGame(arg0); 
        }
    }
    /**
     * Listener for entry 2, cached in its own field and rebound on each gameList pass.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garvifen.gamebox.domain.AllGameResult.ListsBean value;
        public OnClickListenerImpl2 setValue(com.garvifen.gamebox.domain.AllGameResult.ListsBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.gotoGame(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isH5
        flag 1 (0x2L): gameList
        flag 2 (0x4L): null
    flag mapping end*/
}
