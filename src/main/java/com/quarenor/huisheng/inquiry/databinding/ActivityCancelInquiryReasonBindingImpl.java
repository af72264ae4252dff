/*
 * Concrete binding for activity_cancel_inquiry_reason. It maps seventeen layout slots to fields
 * and keeps a three-bit dirty mask for the title and the included header. Setting the title or a
 * whole-object header change sets a bit and requests a rebind. executeBindings clears the mask
 * under the lock, forwards the title to the header when the title or full-refresh bit is set, and
 * then executes the header's bindings. Only the header and title take part in binding; the other
 * sixteen views are bound to fields once and never updated here.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;

public class ActivityCancelInquiryReasonBindingImpl extends ActivityCancelInquiryReasonBinding  {

    /**
     * One include at root index 0: the header fills slot 1 and is inflated from
     * inquiry_common_head_black.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: root 0, header 1, and fifteen id views in slots 2 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"inquiry_common_head_black"},
            new int[] {1},
            new int[] {R.layout.inquiry_common_head_black});
        // Slots follow layout order. Each reason row takes three consecutive slots (container,
        // label, image), so row one uses 2 to 4 and row four uses 11 to 13. The size label, remark
        // and commit views take 14 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_reason_one, 2);
        sViewsWithIds.put(R.id.tv_reason_one, 3);
        sViewsWithIds.put(R.id.iv_reason_one, 4);
        sViewsWithIds.put(R.id.rl_reason_two, 5);
        sViewsWithIds.put(R.id.tv_reason_two, 6);
        sViewsWithIds.put(R.id.iv_reason_two, 7);
        sViewsWithIds.put(R.id.rl_reason_three, 8);
        sViewsWithIds.put(R.id.tv_reason_three, 9);
        sViewsWithIds.put(R.id.iv_reason_three, 10);
        sViewsWithIds.put(R.id.rl_reason_four, 11);
        sViewsWithIds.put(R.id.tv_reason_four, 12);
        sViewsWithIds.put(R.id.iv_reason_four, 13);
        sViewsWithIds.put(R.id.tv_remark_size, 14);
        sViewsWithIds.put(R.id.et_remark, 15);
        sViewsWithIds.put(R.id.tv_commit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCancelInquiryReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the view tree fills the 17-slot array consumed by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCancelInquiryReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in the parent constructor's alphabetical parameter order, so slot numbers jump
        // around. For example, etRemark comes from slot 15 and ivReasonFour from slot 13, and
        // these must stay in step with the id map above.
        super(bindingComponent, root, 1
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[1]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag on the root; setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.cancelReason);
        setRootTag(root);
        // Forces one initial pass so the header receives the title even if the setter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, replacing any earlier bits, because the full-refresh bit
                // alone makes the next pass resend the title.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, since its bindings run only via executeBindingsOn.
        cancelReason.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this mask is non-zero or the header still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cancelReason.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the titleNameBlack id is handled; other ids return false and change nothing. A
        // non-String value for that id throws ClassCastException.
        if (BR.titleNameBlack == variableId) {
            setTitleNameBlack((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleNameBlack(@Nullable String TitleNameBlack) {
        // Written before the bit so the next pass reads the updated value.
        this.mTitleNameBlack = TitleNameBlack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Title observers are notified before the rebind request.
        notifyPropertyChanged(BR.titleNameBlack);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner as this binding.
        cancelReason.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCancelReason((com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCancelReason(com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding CancelReason, int fieldId) {
        // Only BR._all, meaning the whole header changed, sets bit 0x1 and returns true. Since 0x1
        // & 0x6 = 0, this bit alone does not resend the title.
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
            // Snapshot and reset are done together under the lock; a setter that runs during the
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleNameBlack = mTitleNameBlack;
        // Title bit 0x2 or full-refresh bit 0x4 triggers the push. Example: after both a setter
        // call and invalidateAll, the mask is 0x4 (invalidateAll assigns), and 0x4 & 0x6 is
        // non-zero.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cancelReason.setTitleNameBlack(titleNameBlack);
        }
        // Executes the header's bindings in this same pass so its views pick up the title.
        executeBindingsOn(cancelReason);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cancelReason
        flag 1 (0x2L): titleNameBlack
        flag 2 (0x4L): null
    flag mapping end*/
}
