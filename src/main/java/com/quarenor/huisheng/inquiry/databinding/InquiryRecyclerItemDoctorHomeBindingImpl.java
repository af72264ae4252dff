/*
 * Fills in the doctor card binding from one DoctorEntityItem. setDoctor, or setVariable with
 * BR.doctor, stores the item, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the bits under the object lock. It then loads the
 * doctor's head image as a circle, sets the name, class level, hospital and classify texts, and
 * hands the skill list to DatabindingUtils.setSkils. The views found by id alone (status, tag
 * list, prices, inquiry) get nothing here. No observable fields are watched, so edits made inside
 * a bound item appear only after another setDoctor or invalidateAll.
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

public class InquiryRecyclerItemDoctorHomeBindingImpl extends InquiryRecyclerItemDoctorHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions are listed with their slot numbers so mapBindings can
        // place them: 6 status, 7 tag list, 9 to 14 the price rows and texts, 15 the inquiry text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_doctor_status, 6);
        sViewsWithIds.put(R.id.rv_doctor_tab, 7);
        sViewsWithIds.put(R.id.ll_doctor_text_price, 9);
        sViewsWithIds.put(R.id.tv_doctor_text_price, 10);
        sViewsWithIds.put(R.id.ll_doctor_voice_price, 11);
        sViewsWithIds.put(R.id.tv_doctor_voice_price, 12);
        sViewsWithIds.put(R.id.ll_doctor_video_price, 13);
        sViewsWithIds.put(R.id.tv_doctor_video_price, 14);
        sViewsWithIds.put(R.id.tv_inquiry, 15);
    }
    /**
     * Slots 1 to 5 and 8 hold views that carry expressions but no id, so they stay private and are
     * reached only from executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;

    public InquiryRecyclerItemDoctorHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, 0 through 15; slots 1 to 5 and 8 are filled from binding tags and the
        // rest from the id table or the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private InquiryRecyclerItemDoctorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so for example llDoctorVideoPrice comes
        // from slot 13 and llDoctorVoicePrice from slot 11, matching the id table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Only views that carried binding tags are cleared; the id-only views are left as they
        // are.
        this.clDoctor.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Requested after all view fields are assigned, so the first bind can reach every private
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x2 alone, still inside the 0x3 mask
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false; a value that is not a DoctorEntityItem makes the cast throw
        // ClassCastException.
        if (BR.doctor == variableId) {
            setDoctor((com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoctor(@Nullable com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem Doctor) {
        this.mDoctor = Doctor;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so a set made while a bind runs is
            // applied on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.doctor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem doctor = mDoctor;
        // Either bit triggers all six updates; a null doctor passes null for every value.
        if ((dirtyFlags & 0x3L) != 0) {
            // The image URL is the prefix in Control.control.ImgURl followed by the value of
            // getGeadImg.
            com.quarenor.huisheng.inquiry.utils.DatabindingUtils.loadCircleImage(this.mboundView1, com.quarenor.huisheng.common.web.Control.control.ImgURl + (doctor == null ? null : doctor.getGeadImg()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (doctor == null ? null : doctor.getName()));
            // Class level goes through the module's own DatabindingUtils.setText rather than
            // TextViewBindingAdapter, so any formatting of it lives in that helper.
            com.quarenor.huisheng.inquiry.utils.DatabindingUtils.setText(this.mboundView3, (doctor == null ? null : doctor.getClassLevel()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (doctor == null ? null : doctor.getHospitalName()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (doctor == null ? null : doctor.getClassifyName()));
            // The whole skill list is passed to setSkils, which decides how it is rendered into
            // the TextView.
            com.quarenor.huisheng.inquiry.utils.DatabindingUtils.setSkils(this.mboundView8, (doctor == null ? null : doctor.getSkillList()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doctor
        flag 1 (0x2L): null
    flag mapping end*/
}
