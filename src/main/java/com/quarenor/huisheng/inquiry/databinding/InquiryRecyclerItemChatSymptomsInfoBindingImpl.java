/*
 * Writes the visit name and the symptom text of a ChatsEntity into two labelled TextViews in a row
 * that also has a tvMorePic view. The constructor maps four slots: tagged views at indexes 0 to 2
 * and tvMorePic, found by id, at index 3. invalidateAll then schedules the first binding.
 * setTextChatData sets dirty bit 0x1 and setPersonalInfo sets bit 0x2. executeBindings reads and
 * clears the bits under the lock and, if any of 0x1, 0x2 or 0x4 is set, rewrites both labels from
 * textChatData. personalInfo is read into a local there but not used in either text.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;

public class InquiryRecyclerItemChatSymptomsInfoBindingImpl extends InquiryRecyclerItemChatSymptomsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_more_pic is found through its id rather than a binding tag and gets slot 3, which is
        // why mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_more_pic, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public InquiryRecyclerItemChatSymptomsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 for the root LinearLayout, 1 for the name text, 2 for the symptoms text
        // and 3 for tvMorePic.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InquiryRecyclerItemChatSymptomsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Only the views located by binding tag have their tags cleared here.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With three flags, 0x4 is the bit set only by invalidateAll, and it replaces any
                // pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes BR.textChatData and BR.personalInfo to their setters and returns false for any
        // other id. A value of the wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.textChatData == variableId) {
            setTextChatData((com.quarenor.huisheng.inquiry.db.entity.ChatsEntity) variable);
        }
        else if (BR.personalInfo == variableId) {
            setPersonalInfo((com.quarenor.huisheng.common.login.LoginManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextChatData(@Nullable com.quarenor.huisheng.inquiry.db.entity.ChatsEntity TextChatData) {
        this.mTextChatData = TextChatData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textChatData);
        super.requestRebind();
    }

    public void setPersonalInfo(@Nullable com.quarenor.huisheng.common.login.LoginManager PersonalInfo) {
        this.mPersonalInfo = PersonalInfo;
        synchronized(this) {
            // Because 0x2 is inside the 0x7 mask, setting personalInfo alone rewrites both labels
            // even though neither uses it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.personalInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists and this returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps a bit set during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarenor.huisheng.inquiry.db.entity.ChatsEntity textChatData = mTextChatData;
        com.quarenor.huisheng.common.login.LoginManager personalInfo = mPersonalInfo;
        // For example, flags 0x2 after setPersonalInfo give 0x2 & 0x7 != 0, so both texts are
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            // Java string concatenation turns a null value into "null", so a null entity shows the
            // fixed label followed by null instead of leaving the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "就诊人:" + (textChatData == null ? null : textChatData.getWaitName()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "病情描述:" + (textChatData == null ? null : textChatData.getSymptoms()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textChatData
        flag 1 (0x2L): personalInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
