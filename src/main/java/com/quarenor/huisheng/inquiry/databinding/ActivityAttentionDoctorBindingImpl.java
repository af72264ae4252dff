/*
 * Concrete binding for activity_attention_doctor that records pending work as bits in a dirty-flag
 * mask. Setting the title, or a whole-object change reported by the included header, sets a bit
 * and requests a rebind. executeBindings snapshots and clears the mask under the lock, forwards
 * the title to the header when the title or full-refresh bit is set, then runs the header's own
 * bindings. The constructor maps views and registers the header as a contained binding before
 * invalidateAll schedules the first pass, so that pass can reach the header.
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

public class ActivityAttentionDoctorBindingImpl extends ActivityAttentionDoctorBinding  {

    /**
     * Describes the single include under the root (index 0): the header takes slot 1 of the
     * bindings array and is inflated from inquiry_common_head_black.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 is the total slot count: root 0, header 1, and the three id views 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"inquiry_common_head_black"},
            new int[] {1},
            new int[] {R.layout.inquiry_common_head_black});
        // Maps view ids to bindings-array slots for mapBindings. These indices must match the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_doctor, 2);
        sViewsWithIds.put(R.id.rv_doctor, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAttentionDoctorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 5-slot array that the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAttentionDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count; slot 0 is the header binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[1]
            , (com.quarenor.huisheng.inquiry.widget.MyRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag on the root; setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.attentionDoctor);
        setRootTag(root);
        // Ensures the title and header are applied at least once, even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the mask becomes just the full-refresh bit 0x4, which
                // executeBindings treats like a title change.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, because its bindings run inside this binding's
        // executeBindings.
        attentionDoctor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this binding is set, or if the header still has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attentionDoctor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the titleNameBlack id is accepted; any other id returns false with no change. A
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
        // The field is stored before the bit is set, so the next executeBindings reads the new
        // value.
        this.mTitleNameBlack = TitleNameBlack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the bindable title are notified before the rebind is requested.
        notifyPropertyChanged(BR.titleNameBlack);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the header so the included layout observes with it
        // too.
        attentionDoctor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAttentionDoctor((com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttentionDoctor(com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding AttentionDoctor, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to one property returns
        // false. Bit 0x1 alone fails the 0x6 test in executeBindings, so it does not resend the
        // title.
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
            // Read and clear happen in one locked step, so a setter that runs during this pass
            // sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleNameBlack = mTitleNameBlack;
        // 0x6 covers the title bit 0x2 and the full-refresh bit 0x4. After setTitleNameBlack the
        // mask is 0x2, and 0x2 & 0x6 = 0x2, so the title is pushed; a mask of 0x1 gives 0 and
        // skips it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.attentionDoctor.setTitleNameBlack(titleNameBlack);
        }
        // Runs the header's pending bindings now, so its views show the title within this same
        // pass.
        executeBindingsOn(attentionDoctor);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attentionDoctor
        flag 1 (0x2L): titleNameBlack
        flag 2 (0x4L): null
    flag mapping end*/
}
