/*
 * Fills a task card from a TaskResult.CBean through a dirty-flag protocol. setData stores the
 * bean, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later
 * takes and clears the flags, reads the title, content, score and finished status, and writes them
 * into the four text views. The button label is one of three strings, chosen by whether finished
 * equals "1", equals "0" or is anything else. mDirtyFlags is shared between callers of the setters
 * and the binding pass, so every access to it is done under the object's lock.
 */
package com.garvifen.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.BR;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.TaskResult;

public class ItemTaskBindingImpl extends ItemTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_jb is looked up by id and placed at index 5; the other bound views get their
        // indexes from the layout, six slots in all.
        sViewsWithIds.put(R.id.iv_jb, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Every bit starts set, so a rebind is pending before the constructor's invalidateAll narrows
     * the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and returns a 6-element array indexed as the layout and
        // sViewsWithIds assign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: index 1 is the button, 2 the name, 3 the
        // description, 4 the reward and 5 the image. The 0 means no observable fields are tracked,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags that marked these views in the layout, so the tag slot is free once the
        // views are found.
        this.mboundView0.setTag(null);
        this.taskBtn.setTag(null);
        this.taskDescribe.setTag(null);
        this.taskName.setTag(null);
        this.taskReward.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views are written even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x2 on its own passes the 0x3 mask in executeBindings,
                // so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the lone 0x2 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted; any other id returns false, telling the caller this layout
        // has no such variable.
        if (BR.data == variableId) {
            // An object of another type under this id makes the cast throw ClassCastException.
            setData((TaskResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable TaskResult.CBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a 0x2 that is still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the data property now, but the views change only when the scheduled
        // executeBindings runs.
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
            // Copying and clearing under the lock means a setData that arrives during this pass
            // sets a fresh bit and triggers another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetFinished = null;
        java.lang.String unfinishedText = null;
        java.lang.String dataTitle = null;
        java.lang.String dataScore = null;
        java.lang.String taskBtnText = null;
        java.lang.String dataScoreJin = null;
        boolean dataFinishedEqualsString1Boolean = false;
        java.lang.String dataContent = null;
        boolean dataFinishedEqualsString0Boolean = false;
        boolean taskBtnSelected = false;
        TaskResult.CBean data = mData;

        // 0x3 covers both the data bit and the invalidate bit, so either one recomputes every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getFinished()
                    dataGetFinished = data.getFinished();
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getScore()
                    dataScore = data.getScore();
                    // read data.getContent()
                    dataContent = data.getContent();
                }

                // read "1".equals(data.getFinished())
                dataFinishedEqualsString1Boolean = "1".equals(dataGetFinished);
                // read "+" + data.getScore() + "金币"
                dataScoreJin = "+" + dataScore + "金币";
            // Bits 0x20 and 0x10 record which way the "1" test went; only 0x10 lets the "0" test
            // below run.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataFinishedEqualsString1Boolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // the button is selected while the task is not finished
                taskBtnSelected = !dataFinishedEqualsString1Boolean;
        }
        // For a finished value of "1" this block is skipped and unfinishedText stays null, which
        // does no harm because taskBtnText then takes the first label.
        if ((dirtyFlags & 0x10L) != 0) {

                // read "0".equals(data.getFinished())
                dataFinishedEqualsString0Boolean = "0".equals(dataGetFinished);
            if((dirtyFlags & 0x10L) != 0) {
                if(dataFinishedEqualsString0Boolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read "0".equals(data.getFinished()) ? "领取奖励" : "进行中"
                unfinishedText = ((dataFinishedEqualsString0Boolean) ? ("领取奖励") : ("进行中"));
        }

        // Example: finished "1" gives the first label and not selected; "0" gives the second label
        // and selected; null or "2" gives the third label and selected.
        if ((dirtyFlags & 0x3L) != 0) {
                // read "1".equals(data.getFinished()) ? "已完成" : ("0".equals(data.getFinished()) ? "领取奖励" : "进行中")
                taskBtnText = ((dataFinishedEqualsString1Boolean) ? ("已完成") : (unfinishedText));
        }
        // All five view writes share one guard, so they always change together; ivJb is never
        // written here.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskBtn, taskBtnText);
            this.taskBtn.setSelected(taskBtnSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskDescribe, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskName, dataTitle);
            // Example: a score of "50" becomes "+50" followed by the suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskReward, dataScoreJin);
        }
    }

}
