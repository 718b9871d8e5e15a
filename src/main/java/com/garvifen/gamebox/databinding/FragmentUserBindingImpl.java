/*
 * Implements FragmentUserBinding by recording which inputs changed in a bit mask and rewriting
 * only the views those inputs affect. setData, setListener and the property-change callbacks
 * reached through onFieldChange OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears the mask, reads the needed UserInfo and uinfo
 * values, and pushes text, images, selection state and click listeners into the views. Two
 * observable slots are kept: slot 0 for the UserInfo and slot 1 for its nested uinfo, which is
 * re-registered on each pass that reads it. The constructor ends with invalidateAll, so the first
 * pass fills every view.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to array slots 33 to 40. As the
        // constructor's casts show, slots 0 to 32 hold the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 33);
        sViewsWithIds.put(R.id.s1, 34);
        sViewsWithIds.put(R.id.tv2, 35);
        sViewsWithIds.put(R.id.s2, 36);
        sViewsWithIds.put(R.id.textView, 37);
        sViewsWithIds.put(R.id.textView2, 38);
        sViewsWithIds.put(R.id.textView3, 39);
        sViewsWithIds.put(R.id.textView4, 40);
    }
    /**
     * Views that carry bindings but have no public field: the scroll root, and the money and gold
     * text views written in executeBindings.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.TextView moneyView;
    @NonNull
    private final android.widget.TextView goldView;
    /**
     * A reused wrapper around mListener, created on the first pass that sees a non-null listener.
     */
    private FragmentUserBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 0x1 data, 0x2 data.uinfo, 0x4 listener, 0x8 read, 0x10
     * supermemberlevel, 0x20 collect, 0x40 fans, 0x80 money, 0x100 gold, 0x200 avatar, 0x400
     * nicename, 0x800 login, and 0x1000 refresh everything. The start value of -1 reports pending
     * bindings until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 41-slot array with the views, using sViewsWithIds to
        // place the views that only have an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two slots handled in onFieldChange. Each cast takes
        // a view from its slot; for example, btnActivity comes from slot 23 and tv1 from slot 33.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Space) bindings[34]
            , (android.widget.Space) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the tag of every bound view found in the array; the root instead gets this
        // binding stored on it by setRootTag.
        this.btnActivity.setTag(null);
        this.btnBills.setTag(null);
        this.btnCoupon.setTag(null);
        this.btnDownload.setTag(null);
        this.btnGift.setTag(null);
        this.btnInvite.setTag(null);
        this.btnMall.setTag(null);
        this.btnPost.setTag(null);
        this.btnProblem.setTag(null);
        this.btnRecycle.setTag(null);
        this.btnSafety.setTag(null);
        this.btnService.setTag(null);
        this.btnTaskTry.setTag(null);
        this.btnTopic.setTag(null);
        this.btnTransfer.setTag(null);
        this.clGold.setTag(null);
        this.clPtb.setTag(null);
        this.cvUser.setTag(null);
        this.ivMessage.setTag(null);
        this.ivSetting.setTag(null);
        this.ivUser.setTag(null);
        this.ivVip.setTag(null);
        this.llGame.setTag(null);
        this.llRebate.setTag(null);
        this.llTask.setTag(null);
        // The scroll root sits in slot 0, and the money and gold views in slots 11 and 13. They
        // have no public field, so they are assigned here, after super.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.moneyView = (android.widget.TextView) bindings[11];
        this.moneyView.setTag(null);
        this.goldView = (android.widget.TextView) bindings[13];
        this.goldView.setTag(null);
        this.tvCare.setTag(null);
        this.tvFans.setTag(null);
        this.tvNickname.setTag(null);
        this.tvUsername.setTag(null);
        this.vipImg.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first binding pass writes all the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x1000 bit alone is enough because every mask
                // tested in executeBindings includes it, for example 0x1041 for the fans text and
                // 0x1004 for the listeners.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the -1 start value, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for an id this layout does not declare, so the
        // caller can tell that the variable was ignored.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((com.garvifen.gamebox.domain.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-wrap the listener and reassign it on every clickable
            // view. notifyPropertyChanged then tells observers of this binding that its listener
            // property changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.garvifen.gamebox.domain.UserInfo Data) {
        // Moves slot 0's observation to the new UserInfo before storing it, so later property
        // changes on this object reach onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Every data-dependent mask in executeBindings contains 0x1, so a new UserInfo
            // refreshes every data-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are those given to updateRegistration: 0 for the UserInfo and 1 for its
        // uinfo. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.garvifen.gamebox.domain.UserInfo) object, fieldId);
            case 1 :
                return onChangeDataUinfo((com.garvifen.gamebox.domain.UserInfo.UinfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.garvifen.gamebox.domain.UserInfo Data, int fieldId) {
        // BR._all means any property may have changed, so it raises the same bit as a new object.
        // Each named property raises only its own bit, and an unknown id returns false, so nothing
        // rebinds.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.read) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.uinfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.supermemberlevel) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.collect) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.fans) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.money) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.gold) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUinfo(com.garvifen.gamebox.domain.UserInfo.UinfoBean DataUinfo, int fieldId) {
        // A change to the whole uinfo reuses bit 0x2, which every uinfo-dependent mask (0x1413,
        // 0x1a03, 0x1203, 0x1803) contains; avatar, nicename and login each get their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.nicename) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.login) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works from one consistent pair even if a
        // setter runs meanwhile.
        android.view.View.OnClickListener listener = mListener;
        com.garvifen.gamebox.domain.UserInfo data = mData;
        FragmentUserBindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String dataMoney = null;
        java.lang.String dataUinfoNicename = null;
        boolean dataIsReadJavaLangObjectNullBoolean = false;
        int dataSupermemberlevel = 0;
        boolean dataSupermemberlevelInt1 = false;
        com.garvifen.gamebox.domain.UserInfo.UinfoBean dataUinfo = null;
        java.lang.String dataUinfoAvatar = null;
        java.lang.String dataUinfoLogin = null;
        java.lang.String dataGoldJavaLangString = null;
        java.lang.String dataFans = null;
        java.lang.String tvNicknameText = null;
        boolean dataUinfoNicenameEmpty = false;
        java.lang.String dataCollect = null;

        // The wrapper is built only for a non-null listener. Otherwise the local stays null and
        // the views below get their click listeners cleared. Reusing one wrapper avoids allocating
        // a new one on every pass.
        if (((dirtyFlags & 0x1004L) != 0) && (listener != null)) {
            // read (android.view.View.OnClickListener) listener
            listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new FragmentUserBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
        }

        // 0x1ffb is every input bit up to 0x1000 except the listener bit 0x4, so a change to the
        // listener alone skips all data reads.
        if ((dirtyFlags & 0x1ffbL) != 0) {

            // With data null, dataFans stays null, and the string concatenation yields the fixed
            // prefix followed by the text null. The collect text below behaves the same way.
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (data != null) {
                        // read data.fans
                        dataFans = data.getFans();
                    }

                    // read "粉丝 " + data.fans
                    dataFans = "粉丝 " + dataFans;
            }
            // Money and gold are passed through unchanged, so a null data sets those text views to
            // null.
            if (((dirtyFlags & 0x1081L) != 0) && (data != null)) {
                // read data.money
                dataMoney = data.getMoney();
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                    if (data != null) {
                        // read data.collect
                        dataCollect = data.getCollect();
                    }

                    // read "关注 " + data.collect
                    dataCollect = "关注 " + dataCollect;
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                    // With data null, isRead stays false, so after the negation below the message
                    // icon ends up selected.
                    if (data != null) {
                        // read data.isRead
                        dataIsReadJavaLangObjectNullBoolean = data.isRead();
                    }
                // the message icon is selected while there is something unread
                dataIsReadJavaLangObjectNullBoolean = !dataIsReadJavaLangObjectNullBoolean;
            }
            // 0x1413 combines the data, uinfo, supermemberlevel and nicename bits, because the
            // nickname text depends on all of them through the branches below.
            if ((dirtyFlags & 0x1413L) != 0) {

                    // A null data leaves the level at 0, which is not -1, so the 0x2000 nickname
                    // branch is taken.
                    if (data != null) {
                        // read data.supermemberlevel
                        dataSupermemberlevel = data.getSupermemberlevel();
                    }
                // read data.supermemberlevel == -1
                dataSupermemberlevelInt1 = (dataSupermemberlevel) == (-1);
                // Adds a bit, in the local copy only, that records the outcome of the level test.
                // For example, level 3 sets 0x2000, which makes the nickname lookup below run,
                // while level -1 sets 0x4000 and skips that read.
                if(dataSupermemberlevelInt1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x1a03 covers the data, uinfo, avatar and login bits. Registering uinfo again in
            // slot 1 keeps its property changes routed to onChangeDataUinfo after data or uinfo
            // has been replaced.
            if ((dirtyFlags & 0x1a03L) != 0) {

                    if (data != null) {
                        // read data.uinfo
                        dataUinfo = data.getUinfo();
                    }
                updateRegistration(1, dataUinfo);

                // Avatar and login are read only when their own bit, or a data or uinfo change,
                // requires it; with a null uinfo both stay null.
                if (((dirtyFlags & 0x1203L) != 0) && (dataUinfo != null)) {
                    // read data.uinfo.avatar
                    dataUinfoAvatar = dataUinfo.getAvatar();
                }
                if (((dirtyFlags & 0x1803L) != 0) && (dataUinfo != null)) {
                    // read data.uinfo.login
                    dataUinfoLogin = dataUinfo.getLogin();
                }
            }
            if (((dirtyFlags & 0x1101L) != 0) && (data != null)) {
                // read data.gold
                dataGoldJavaLangString = data.getGold();
            }
        }
        // Reads uinfo again because the block above may have skipped it. For example, a change to
        // nicename alone (0x400) runs the 0x1413 block, but 0x1a03 does not include 0x400.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (data != null) {
                    // read data.uinfo
                    dataUinfo = data.getUinfo();
                }
            updateRegistration(1, dataUinfo);

                if (dataUinfo != null) {
                    // read data.uinfo.nicename
                    dataUinfoNicename = dataUinfo.getNicename();
                }

                // read TextUtils.isEmpty(data.uinfo.nicename)
                dataUinfoNicenameEmpty = android.text.TextUtils.isEmpty(dataUinfoNicename);
            if(dataUinfoNicenameEmpty) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // An empty or null nickname falls back to a fixed placeholder label; otherwise the
        // nickname is shown.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read TextUtils.isEmpty(data.uinfo.nicename) ? "昵称" : data.uinfo.nicename
            tvNicknameText = ((dataUinfoNicenameEmpty) ? ("昵称") : (dataUinfoNicename));
        }
        // Runs after the 0x2000 step, so a level of -1 replaces the nickname with a fixed prompt
        // text, while any other level keeps the value chosen above.
        if ((dirtyFlags & 0x1413L) != 0) {
            // read (data.supermemberlevel == -1) ? "点击立即登录" : nickname
            tvNicknameText = ((dataSupermemberlevelInt1) ? ("点击立即登录") : (tvNicknameText));
        }

        // All 27 clickable views share one listener, so the receiver has to tell them apart by the
        // view passed to onClick.
        if ((dirtyFlags & 0x1004L) != 0) {
            this.btnActivity.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnBills.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnCoupon.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnDownload.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnGift.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnInvite.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnMall.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnPost.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnProblem.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnRecycle.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnSafety.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnService.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnTaskTry.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnTopic.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnTransfer.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.clGold.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.clPtb.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.cvUser.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivMessage.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivSetting.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivUser.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivVip.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.llGame.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.llRebate.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.llTask.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvCare.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvFans.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            this.ivMessage.setSelected(dataIsReadJavaLangObjectNullBoolean);
        }
        if ((dirtyFlags & 0x1203L) != 0) {
            // Passes the avatar string and the ic_user drawable to DataBindingHelper.setImg, which
            // does the loading into ivUser. The last two arguments are forwarded as given.
            com.garvifen.gamebox.util.DataBindingHelper.setImg(this.ivUser, dataUinfoAvatar, getDrawableFromResource(ivUser, R.drawable.ic_user), 0, true);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, dataMoney);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goldView, dataGoldJavaLangString);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCare, dataCollect);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFans, dataFans);
        }
        if ((dirtyFlags & 0x1413L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, tvNicknameText);
        }
        if ((dirtyFlags & 0x1803L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, dataUinfoLogin);
        }
        // 0x1011 redraws the VIP badge when data or the level changes; a null data passes level 0.
        if ((dirtyFlags & 0x1011L) != 0) {
            com.garvifen.gamebox.util.DataBindingHelper.setVipLevel(this.vipImg, dataSupermemberlevel);
        }
    }
    /**
     * A delegating listener that lets executeBindings keep one instance and swap its target
     * through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target means the views receive no listener at all, rather
            // than a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the same view, to the listener last given to setValue.
            this.value.onClick(arg0);
        }
    }
}
