/*
 * Binds a game-detail record and an H5 flag onto the views of the game detail screen. The
 * constructor maps the layout's views into an array and hands most of them to the superclass. It
 * keeps four unnamed views itself, then marks everything dirty. Each setter stores a value, sets
 * one dirty bit and asks for a rebind. executeBindings later reads and clears the bits under the
 * object's lock, then pushes derived text, visibility, images and rating to the views. Bit 0x1
 * stands for the H5 flag, 0x2 for the game, and 0x4 for a full invalidation.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.GameDetail;

public class ActivityGameDetailBindingImpl extends ActivityGameDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids with no binding expressions to their slots in the bindings array, here
        // slots 14 to 27; lower slots hold views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.head_layout, 15);
        sViewsWithIds.put(R.id.player, 16);
        sViewsWithIds.put(R.id.ll_score, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.bar, 19);
        sViewsWithIds.put(R.id.navigation, 20);
        sViewsWithIds.put(R.id.tab, 21);
        sViewsWithIds.put(R.id.rl_content, 22);
        sViewsWithIds.put(R.id.vp, 23);
        sViewsWithIds.put(R.id.layout_download, 24);
        sViewsWithIds.put(R.id.progress_download, 25);
        sViewsWithIds.put(R.id.tv_download, 26);
        sViewsWithIds.put(R.id.iv_comment, 27);
    }
    /**
     * Starts with every bit set, so the object reads as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, one slot per mapped view, indices 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garvifen.gamebox.view.Navigation) bindings[20]
            , (com.garvifen.gamebox.view.WancmsStandardPlayer) bindings[16]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        // These bound views' tags are cleared once mapBindings has located them.
        this.activityGameDetails.setTag(null);
        this.collapsingtoolbar.setTag(null);
        this.gameScore.setTag(null);
        this.ivGame.setTag(null);
        this.ivShare.setTag(null);
        this.llBenefit.setTag(null);
        this.llCoupon.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ratingbar.setTag(null);
        this.tvGameIntro.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x6 that executeBindings tests, so every
                // section runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x4 from invalidateAll, means the views still show
            // stale values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than isH5 or game returns false. A value of the wrong type makes the cast
        // throw ClassCastException.
        if (BR.isH5 == variableId) {
            setIsH5((Boolean) variable);
        }
        else if (BR.game == variableId) {
            setGame((GameDetail.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsH5(@Nullable Boolean IsH5) {
        this.mIsH5 = IsH5;
        synchronized(this) {
            // Only the H5 bit is set here. requestRebind schedules the work instead of binding at
            // once, so several setter calls in a row lead to one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isH5);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable GameDetail.CBean Game) {
        this.mGame = Game;
        synchronized(this) {
            // Only the game bit is set. A null game is allowed and binds zeros and nulls.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isH5 = mIsH5;
        GameDetail.CBean game = mGame;
        int ivShareVisibility = 0;
        float gameScoreavg = 0f;
        java.lang.String scoreText = null;
        java.lang.String couponTotalText = null;
        java.lang.String couponNumText = null;
        java.lang.String scoreCountText = null;
        float rating = 0f;
        int headerVisibility = 0;
        int couponVisibility = 0;
        boolean isH5Game = false;
        java.lang.String gamePic1 = null;
        java.lang.String gamePicheader = null;
        java.util.List<java.lang.String> gameFuli = null;
        java.lang.String gameGamename = null;
        java.lang.String gameDownloadnum = null;
        java.lang.String typewordPrefix = null;
        java.lang.String h5IntroText = null;
        java.lang.String apkIntroText = null;
        java.lang.String introText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null flag into false, so with no flag set the share button stays
            // visible.
            boolean isH5Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(isH5);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isH5Unboxed ? 0x40L : 0x20L;
            }
            // the share button is hidden for H5 games
            ivShareVisibility = isH5Unboxed ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs when the game bit or the full-invalidation bit is set. With a null game every
        // number stays 0 and every string null, so the score shows "0.0" and the coupon count
        // "共0张".
        if ((dirtyFlags & 0x6L) != 0) {
            int gameCouponTotal = 0;
            java.lang.String gameH5 = null;
            int gameScorenumbertotal = 0;
            int gameVideo = 0;
            int gameCouponNum = 0;
            if (game != null) {
                gameScoreavg = game.getScoreavg();
                gameCouponTotal = game.getCoupon_total();
                gameH5 = game.getH5();
                gameScorenumbertotal = game.getScorenumbertotal();
                gamePic1 = game.getPic1();
                gamePicheader = game.getPicheader();
                gameFuli = game.getFuli();
                gameVideo = game.getVideo();
                gameCouponNum = game.getCoupon_num();
                gameGamename = game.getGamename();
            }
            scoreText = java.lang.String.valueOf(gameScoreavg);
            // The average is halved for the rating bar. For example, an average of 8.6 gives a
            // rating of 4.3.
            rating = gameScoreavg / 2.0f;
            couponTotalText = java.lang.String.valueOf(gameCouponTotal);
            // The count gets a fixed suffix appended; for example, 120 becomes "120评分".
            scoreCountText = gameScorenumbertotal + "评分";
            boolean noVideo = gameVideo == 0;
            boolean hasCoupon = gameCouponNum > 0;
            dirtyFlags |= noVideo ? 0x10L : 0x8L;
            dirtyFlags |= hasCoupon ? 0x400L : 0x200L;
            // Only the exact string "1" marks an H5 game. A null or any other value leaves
            // isH5Game false, and the non-H5 intro is built.
            if (gameH5 != null) {
                isH5Game = gameH5.equals("1");
            }
            if (isH5Game) {
                // Bit 0x100 selects the H5 intro and 0x80 the non-H5 intro. The blocks below test
                // these bits, so only the needed text is built.
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            headerVisibility = noVideo ? android.view.View.VISIBLE : android.view.View.GONE;
            couponVisibility = hasCoupon ? android.view.View.VISIBLE : android.view.View.GONE;
            couponNumText = "共" + gameCouponNum + "张";
        }
        // Runs for either intro variant. A null type word becomes "null " because string
        // concatenation prints null.
        if ((dirtyFlags & 0x180L) != 0) {
            java.lang.String gameTypeword = null;
            if (game != null) {
                gameDownloadnum = game.getDownloadnum();
                gameTypeword = game.getTypeword();
            }
            typewordPrefix = gameTypeword + " ";
            if ((dirtyFlags & 0x100L) != 0) {
                // For example, type word "RPG" and download count "500" give "RPG 500人在玩此游戏".
                h5IntroText = typewordPrefix + gameDownloadnum + "人在玩此游戏";
            }
        }
        // typewordPrefix is already filled here, because 0x80 also lies within the 0x180 mask
        // above. For example, "RPG", "1.2G" and "500" give "RPG 1.2G 500人在玩此游戏".
        if ((dirtyFlags & 0x80L) != 0) {
            java.lang.String gameGamesize = null;
            if (game != null) {
                gameGamesize = game.getGamesize();
            }
            // non-H5 games also show the package size
            apkIntroText = typewordPrefix + gameGamesize + " " + gameDownloadnum + "人在玩此游戏";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same isH5Game value that set 0x100 or 0x80 picks the text here, so the chosen
            // string was built in this pass.
            introText = isH5Game ? h5IntroText : apkIntroText;

            this.collapsingtoolbar.setTitle(gameGamename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScore, scoreText);
            com.garvifen.gamebox.util.DataBindingHelper.setImg(this.ivGame, gamePic1, getDrawableFromResource(ivGame, R.drawable.ic_placeholder), 0, false);
            com.garvifen.gamebox.util.DataBindingHelper.setBenefit(this.llBenefit, gameFuli);
            this.llCoupon.setVisibility(couponVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, couponTotalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, couponNumText);
            // The header image shows only when the game's video field is 0. It is still loaded
            // while hidden.
            this.mboundView2.setVisibility(headerVisibility);
            com.garvifen.gamebox.util.DataBindingHelper.setImg(this.mboundView2, gamePicheader, getDrawableFromResource(mboundView2, R.drawable.ic_placeholder), 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, scoreCountText);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingbar, rating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameIntro, introText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, gameGamename);
        }
        // Share visibility depends on the H5 flag alone, so a new game by itself does not touch
        // it.
        if ((dirtyFlags & 0x5L) != 0) {
                this.ivShare.setVisibility(ivShareVisibility);
        }
    }
}
