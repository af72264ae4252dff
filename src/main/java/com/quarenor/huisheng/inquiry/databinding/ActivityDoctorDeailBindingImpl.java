/*
 * Concrete binding for the doctor detail screen: at construction it maps the inflated tree into a
 * 20-slot array, hands the typed views to the superclass, registers the included header binding as
 * a child and schedules a full first pass. State is one dirty-flag word guarded by
 * synchronized(this); setTitleNameBlack, invalidateAll and a change on the observed header set
 * bits, and executeBindings clears them and pushes the stored title into the header. Header work
 * is delegated through invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn,
 * so the pair behaves as one unit.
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

public class ActivityDoctorDeailBindingImpl extends ActivityDoctorDeailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover the root (0), the header include (1) and the 18 views with ids (2 to
        // 19); include index 0 means the header sits inside the root view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"inquiry_common_head_black"}, new int[] {1}, new int[] {R.layout.inquiry_common_head_black});
        // Maps each view id to its slot, so mapBindings puts e.g. the view with id tv_inquiry into
        // bindings[19], which the constructor passes on as tvInquiry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_doctor_head, 2);
        sViewsWithIds.put(R.id.tv_doctor_name, 3);
        sViewsWithIds.put(R.id.tv_doctor_title, 4);
        sViewsWithIds.put(R.id.tv_doctor_hospital, 5);
        sViewsWithIds.put(R.id.tv_doctor_subject, 6);
        sViewsWithIds.put(R.id.tv_attention, 7);
        sViewsWithIds.put(R.id.tv_doctor_score, 8);
        sViewsWithIds.put(R.id.tv_doctor_inquiry_number, 9);
        sViewsWithIds.put(R.id.tv_doctor_skill, 10);
        sViewsWithIds.put(R.id.tv_doctor_skills_show, 11);
        sViewsWithIds.put(R.id.rv_doctor_skills, 12);
        sViewsWithIds.put(R.id.tv_doctor_info_show, 13);
        sViewsWithIds.put(R.id.tv_doctor_certificates, 14);
        sViewsWithIds.put(R.id.rv_doctor_style, 15);
        sViewsWithIds.put(R.id.tv_doctor_chats, 16);
        sViewsWithIds.put(R.id.rv_doctor_chats, 17);
        sViewsWithIds.put(R.id.tv_doctor_more_chats, 18);
        sViewsWithIds.put(R.id.tv_inquiry, 19);
    }
    /**
     * Root LinearLayout from slot 0; kept only to clear its tag during construction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root once and returns the slot array that the private constructor
     * unpacks.
     */
    public ActivityDoctorDeailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order must match the superclass constructor's parameters, e.g. slot 17 becomes
     * rvDoctorChats and slot 12 rvDoctorSkills; the 1 is the count of locally observed fields,
     * seen as id 0 in onFieldChange.
     */
    private ActivityDoctorDeailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            );
        // Registers the header as a contained binding so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.title);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on; setRootTag then tags the root with this binding so
        // a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the header receives the title even if setTitleNameBlack
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: bit 0x4 alone is the full-refresh flag, and nothing is
                // lost because executeBindings tests all three bits with 0x7.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its flags in its own binding, so it must be invalidated separately.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the header has unapplied flags; the
            // lock covers only the read of the shared flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.titleNameBlack is accepted; any other id returns false without side effects, and
        // a non-String value fails at the cast.
        if (BR.titleNameBlack == variableId) {
            setTitleNameBlack((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so a pass triggered by requestRebind reads
     * the new title; notifyPropertyChanged then alerts observers of this property.
     */
    public void setTitleNameBlack(@Nullable java.lang.String TitleNameBlack) {
        this.mTitleNameBlack = TitleNameBlack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleNameBlack);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and zero the flags under the lock, so a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleNameBlack = mTitleNameBlack;
        // 0x7 is the OR of all three flags, so any change pushes the title; e.g. after
        // setTitleNameBlack only 0x2 is set and 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {
            this.title.setTitleNameBlack(titleNameBlack);
        }
        // Runs the header's own pending bindings in the same pass, so it is current before this
        // method returns.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): titleNameBlack
        flag 2 (0x4L): null
    flag mapping end*/
}
