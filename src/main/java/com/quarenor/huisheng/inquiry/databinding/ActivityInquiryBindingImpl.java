/*
 * Implements the inquiry screen binding. A static table maps the included header and eleven views
 * with ids to array slots, and the constructor resolves them through mapBindings and hands them to
 * the parent class. A bit field of dirty flags decides what executeBindings pushes: setting the
 * title sets flag 0x2 and requests a rebind, and executeBindings then copies the title into the
 * header binding and always runs that header's own bindings. mDirtyFlags is read and written under
 * synchronized(this), and the header binding is invalidated, checked and given the lifecycle owner
 * together with this one.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;

public class ActivityInquiryBindingImpl extends ActivityInquiryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root LinearLayout, 1 the included header, and 2 to 12 the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Declares that inside slot 0 the inquiry_common_head_black layout is included and its
        // binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"inquiry_common_head_black"},
            new int[] {1},
            new int[] {com.quarenor.huisheng.inquiry.R.layout.inquiry_common_head_black});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_inquiry_stytle, 2);
        sViewsWithIds.put(R.id.rb_text_inquiry, 3);
        sViewsWithIds.put(R.id.rb_voice_inquiry, 4);
        sViewsWithIds.put(R.id.rl_wait_person, 5);
        sViewsWithIds.put(R.id.tv_wait_person, 6);
        sViewsWithIds.put(R.id.tv_text_allNum, 7);
        sViewsWithIds.put(R.id.tv_symptoms_size, 8);
        sViewsWithIds.put(R.id.et_symptoms, 9);
        sViewsWithIds.put(R.id.et_sickTime, 10);
        sViewsWithIds.put(R.id.rv_img, 11);
        sViewsWithIds.put(R.id.tv_match, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count and matches case 0 in onFieldChange. Arguments follow the
        // parent's field order, not slot order; for example etSickTime comes from slot 10.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the header to this binding, so a rebind that the header requests goes through this
        // one.
        setContainedBinding(this.inquiry);
        setRootTag(root);
        // Starts with flag 0x4, so the first executeBindings pushes the title to the header even
        // while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every update in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        inquiry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the header also counts, even when this binding's own flags are
        // clear.
        if (inquiry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A non-String value for this id throws ClassCastException at
        // the cast.
        if (BR.titleNameBlack == variableId) {
            setTitleNameBlack((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleNameBlack(@Nullable String TitleNameBlack) {
        this.mTitleNameBlack = TitleNameBlack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleNameBlack);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the header observes the same lifecycle as this binding.
        inquiry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInquiry((com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInquiry(com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding Inquiry, int fieldId) {
        // Only a change reported as BR._all sets flag 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a setter called during this pass
            // sets flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleNameBlack = mTitleNameBlack;
        // 0x6 is the title flag (0x2) or the invalidate-all flag (0x4). Flag 0x1 is not tested, so
        // dirtyFlags 0x1 skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            this.inquiry.setTitleNameBlack(titleNameBlack);
        }
        // Runs regardless of flags, so any pending header bindings execute in the same pass.
        executeBindingsOn(inquiry);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inquiry
        flag 1 (0x2L): titleNameBlack
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
