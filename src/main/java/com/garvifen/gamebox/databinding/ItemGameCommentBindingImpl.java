/*
 * Fills one comment row from an observable comment entry: avatar, VIP level, name, content, time,
 * rating, reply count, reward text and the like count with its selected state. The entry is
 * registered as local field 0, so property change events can mark narrower dirty bits than setData
 * does. The bits are 0x1 for the entry, 0x2 for isgood, 0x4 for good and 0x8 for invalidate-all.
 * executeBindings takes and clears them under the lock and refreshes only the views each bit set
 * covers, so a good or isgood event touches just tvGood.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;

public class ItemGameCommentBindingImpl extends ItemGameCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rv is id-only, in slot 11; the other views are located by binding tags.
        sViewsWithIds.put(R.id.rv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemGameCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 through 11, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemGameCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, used by updateRegistration for the comment entry.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.ivUser.setTag(null);
        this.ivVip.setTag(null);
        this.llReply.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ratingbar.setTag(null);
        this.textView5.setTag(null);
        this.tvContent.setTag(null);
        this.tvGood.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask in executeBindings (0xf, 0x9, 0xb, 0xd), so it
                // refreshes all views.
                mDirtyFlags = 0x8L;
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
            setData((com.garvifen.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garvifen.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBean Data) {
        // Moves the change listener from the previous entry to this one; with null it only drops
        // the old registration. This is what lets onFieldChange receive the entry's property
        // events.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.garvifen.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind. Other field ids, such as content,
     * return false and show only after setData or invalidateAll.
     */
    private boolean onChangeData(com.garvifen.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBean Data, int fieldId) {
        // Field id 0 means all properties changed and marks the whole data bit; isgood and good
        // mark only the isgood bit 0x2 and the good bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isgood) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.good) {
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
        synchronized(this) {
            // Copy and clear under the lock, so a property event during binding sets a fresh bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataSupermemberlevel = 0;
        java.lang.String dataGood = null;
        java.lang.String dataContent = null;
        java.lang.String dataFull_name = null;
        com.garvifen.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBean data = mData;
        int dataIsgood = 0;
        java.lang.String dataAvatar = null;
        int dataGamescoreVisibility = 0;
        int dataNumber_reply = 0;
        boolean dataIsgood1 = false;
        java.lang.String dataCreatetime = null;
        java.lang.String dataScoreText = null;
        int dataNumber_replyVisibility = 0;
        int dataScoreVisibility = 0;
        java.lang.String dataScoreCoinsText = null;
        boolean dataGamescoreInt0 = false;
        int dataScore = 0;
        boolean dataScoreInt0 = false;
        java.lang.String dataNumber_replyJavaLangStringValueOfData = null;
        boolean dataNumber_replyInt0 = false;
        int dataGamescore = 0;

        // 0xf covers all four bits, so any change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is a new entry or a full invalidation; only these re-read every field, while an
            // isgood or good event alone skips this block.
            if ((dirtyFlags & 0x9L) != 0) {

                // A null entry leaves every number 0 and every string null, so the rating bar, the
                // reward text and llReply all become GONE.
                if (data != null) {
                    // read data.supermemberlevel
                    dataSupermemberlevel = data.getSupermemberlevel();
                    // read data.gamescore
                    dataGamescore = data.getGamescore();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.full_name
                    dataFull_name = data.getFull_name();
                    // read data.score
                    dataScore = data.getScore();
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.number_reply
                    dataNumber_reply = data.getNumber_reply();
                    // read data.createtime
                    dataCreatetime = data.getCreatetime();
                }


                // read data.gamescore == 0
                dataGamescoreInt0 = (dataGamescore) == (0);
                // read ("奖励") + (data.score)
                dataScoreText = ("奖励") + (dataScore);
                // read data.score > 0
                dataScoreInt0 = (dataScore) > (0);
                // read String.valueOf(data.number_reply)
                dataNumber_replyJavaLangStringValueOfData = java.lang.String.valueOf(dataNumber_reply);
                // read data.number_reply > 0
                dataNumber_replyInt0 = (dataNumber_reply) > (0);
                // The 0x10 to 0x200 bits only record which branch was taken in the local copy and
                // are not read later.
                if((dirtyFlags & 0x9L) != 0) {
                    if(dataGamescoreInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // score must be strictly positive to show the reward. Example: score 5 gives the
                // prefix, then 5, then the suffix, shown VISIBLE; a score of 0 or less hides the
                // reward text.
                if((dirtyFlags & 0x9L) != 0) {
                    if(dataScoreInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(dataNumber_replyInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read data.gamescore == 0 ? View.GONE : View.VISIBLE
                dataGamescoreVisibility = dataGamescoreInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read (("奖励") + (data.score)) + ("金币")
                dataScoreCoinsText = (dataScoreText) + ("金币");
                // read data.score > 0 ? View.VISIBLE : View.GONE
                dataScoreVisibility = dataScoreInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.number_reply > 0 ? View.VISIBLE : View.GONE
                dataNumber_replyVisibility = dataNumber_replyInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
                // 0xd is entry, good or invalidate-all. A null entry yields the text "0".
                if ((dirtyFlags & 0xdL) != 0) {
                    // read data.good
                    dataGood = java.lang.String.valueOf(data != null ? data.getGood() : 0);
                }
                // 0xb is entry, isgood or invalidate-all. Only an isgood of exactly 1 counts as
                // selected; 0 or 2 both deselect.
                if ((dirtyFlags & 0xbL) != 0) {
                    // read data.isgood
                    dataIsgood = data != null ? data.getIsgood() : 0;
                    // read data.isgood == 1
                    dataIsgood1 = (dataIsgood) == (1);
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // tvGood's selected state follows isgood, independently of its text, which is set
            // further down.
            com.garvifen.gamebox.util.DataBindingHelper.setSelected(this.tvGood, dataIsgood1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The avatar is loaded through the helper with ic_user as the fallback drawable and
            // the other arguments as given.
            com.garvifen.gamebox.util.DataBindingHelper.setImg(this.ivUser, dataAvatar, getDrawableFromResource(ivUser, R.drawable.ic_user), 0, true);
            com.garvifen.gamebox.util.DataBindingHelper.setVipLevel(this.ivVip, dataSupermemberlevel);
            // llReply shows only when number_reply is above 0, while mboundView9 always gets the
            // count as text.
            this.llReply.setVisibility(dataNumber_replyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataScoreCoinsText);
            this.mboundView10.setVisibility(dataScoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataNumber_replyJavaLangStringValueOfData);
            // The int gamescore becomes the rating, e.g. 4 sets a rating of 4; at 0 the bar is
            // GONE.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingbar, dataGamescore);
            this.ratingbar.setVisibility(dataGamescoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, dataCreatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataFull_name);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The like count is refreshed on its own bit, so a good event updates only this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGood, dataGood);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
