/*
 * Implements the personal inquiry item binding: it takes nine tagged views and two id-only views
 * from mapBindings, keeps the seven views that have bound expressions as private fields, and hands
 * the other four to the superclass. Setting the item marks bit 0 of a dirty mask and invalidateAll
 * sets bit 1; either bit makes executeBindings walk the item, its DoctorInquiry and its
 * DoctorInfoVO, build the label strings and the avatar path, and write all eight bound views in a
 * single pass. The mask is read and cleared under one lock, so updates made while a pass runs are
 * kept for the next one.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;
import com.quarenor.huisheng.inquiry.utils.DatabindingUtils;

public class InquiryRecyclerItemPersonalInquiryBindingImpl extends InquiryRecyclerItemPersonalInquiryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_left and tv_inquiry_again carry ids but no bound expression, so they are put in slots
        // 9 and 10, after the tagged slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_left, 9);
        sViewsWithIds.put(R.id.tv_inquiry_again, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView classifyText;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView styleText;
    @NonNull
    private final android.widget.TextView waitNameText;

    public InquiryRecyclerItemPersonalInquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers tagged slots 0 to 8 plus the two id-only slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InquiryRecyclerItemPersonalInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes, in order, tvInquiryAgain, tvInquiryResult, tvLeft and
        // tvSymptomsDescription, so the slots are 10, 5, 9 and 6 rather than ascending.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Each tagged view is cast from its slot and then untagged; slot 0 is the root
        // LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.classifyText = (android.widget.TextView) bindings[3];
        this.classifyText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.waitNameText = (android.widget.TextView) bindings[7];
        this.waitNameText.setTag(null);
        this.styleText = (android.widget.TextView) bindings[8];
        this.styleText.setTag(null);
        // Slots 5 and 6 belong to the superclass but are bound here, so their tags are cleared
        // too; slots 9 and 10 came by id and need no clearing.
        this.tvInquiryResult.setTag(null);
        this.tvSymptomsDescription.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass can write every view even if
        // setMyInquiry is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 1; because 0x2 & 0x3 is nonzero, the full update runs
                // just as for a new item.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the myInquiry id is accepted; any other id returns false and changes nothing.
        if (BR.myInquiry == variableId) {
            setMyInquiry((com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyInquiry(@Nullable com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem MyInquiry) {
        this.mMyInquiry = MyInquiry;
        synchronized(this) {
            // ORed under the lock executeBindings uses, so a set racing a pass is kept for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myInquiry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so nothing is handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared before any field is read, so a set during this pass triggers a fresh one.
            mDirtyFlags = 0;
        }
        // Every local starts as null, or 0 for type, so a missing link anywhere in the item chain
        // leaves the values after it at these defaults.
        com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry myInquiryDoctorInquiry = null;
        int myInquiryType = 0;
        com.quarenor.huisheng.common.entity.inquiry.DoctorInfoVO myInquiryDoctorInfoVO = null;
        java.lang.String diagnosisPrefixMyInquiryDoctorInquiryDiagnosis = null;
        java.lang.Integer myInquiryStatus = null;
        java.lang.String classifyNameMyInquiryDoctorInfoVOClassifyName = null;
        java.lang.String diagnosisJavaLangString = null;
        com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem myInquiry = mMyInquiry;
        java.lang.String myInquiryDoctorInquiryDiagnosis = null;
        java.lang.String waitNamePrefixMyInquiryDoctorInquiryWaitName = null;
        java.lang.String waitNameJavaLangString = null;
        java.lang.String myInquiryDoctorInfoVOName = null;
        java.lang.String symptomsPrefixMyInquiryDoctorInquirySymptoms = null;
        java.lang.String myInquiryDoctorInquirySymptoms = null;
        java.lang.String symptomsJavaLangString = null;
        java.lang.String myInquiryDoctorInquiryWaitName = null;
        java.lang.String geadImgJavaLangString = null;
        java.lang.String myInquiryDoctorInfoVOClassifyName = null;
        java.lang.String myInquiryDoctorInfoVOGeadImg = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read control.ImgURl
            java.lang.String controlImgURl = control.ImgURl;


            // With a null item, status stays a null Integer and type stays 0, and both defaults
            // reach the status and style setters.
            if (myInquiry != null) {
                // read myInquiry.doctorInquiry
                myInquiryDoctorInquiry = myInquiry.getDoctorInquiry();
                // read myInquiry.doctorInfoVO
                myInquiryDoctorInfoVO = myInquiry.getDoctorInfoVO();
                // read myInquiry.status
                myInquiryStatus = myInquiry.getStatus();
                // read myInquiry.type
                myInquiryType = myInquiry.getType();
            }


            // Skipped when the item has no DoctorInquiry, so diagnosis, symptoms and waitName stay
            // null.
            if (myInquiryDoctorInquiry != null) {
                // read myInquiry.doctorInquiry.diagnosis
                myInquiryDoctorInquiryDiagnosis = myInquiryDoctorInquiry.getDiagnosis();
                // read myInquiry.doctorInquiry.symptoms
                myInquiryDoctorInquirySymptoms = myInquiryDoctorInquiry.getSymptoms();
                // read myInquiry.doctorInquiry.waitName
                myInquiryDoctorInquiryWaitName = myInquiryDoctorInquiry.getWaitName();
            }
            // Skipped when there is no DoctorInfoVO, so the avatar path, classify name and doctor
            // name stay null.
            if (myInquiryDoctorInfoVO != null) {
                // read myInquiry.doctorInfoVO.geadImg
                myInquiryDoctorInfoVOGeadImg = myInquiryDoctorInfoVO.getGeadImg();
                // read myInquiry.doctorInfoVO.classifyName
                myInquiryDoctorInfoVOClassifyName = myInquiryDoctorInfoVO.getClassifyName();
                // read myInquiry.doctorInfoVO.name
                myInquiryDoctorInfoVOName = myInquiryDoctorInfoVO.getName();
            }


                // read ("诊断结果:")
                diagnosisJavaLangString = "诊断结果:";
                // Concatenation turns a null value into the text "null"; for example, a null
                // diagnosis gives the label followed by "null", never a bare label.
                diagnosisPrefixMyInquiryDoctorInquiryDiagnosis = diagnosisJavaLangString + myInquiryDoctorInquiryDiagnosis;
                // read ("就诊人:")
                waitNameJavaLangString = "就诊人:";
                // The same label-plus-value rule applies here: a null waitName shows as the label
                // followed by "null".
                waitNamePrefixMyInquiryDoctorInquiryWaitName = waitNameJavaLangString + myInquiryDoctorInquiryWaitName;
                // read (ImgURl) + (geadImg)
                geadImgJavaLangString = controlImgURl + myInquiryDoctorInfoVOGeadImg;
                // read ("病状描述:")
                symptomsJavaLangString = "病状描述:";
                symptomsPrefixMyInquiryDoctorInquirySymptoms = symptomsJavaLangString + myInquiryDoctorInquirySymptoms;
                // A plain copy; the classify name is shown with no label.
                classifyNameMyInquiryDoctorInfoVOClassifyName = myInquiryDoctorInfoVOClassifyName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every bound view is written together, because both mask bits lead to the same full
            // update.
            DatabindingUtils.loadCircleImage(this.avatarImage, geadImgJavaLangString);
            TextViewBindingAdapter.setText(this.nameText, myInquiryDoctorInfoVOName);
            TextViewBindingAdapter.setText(this.classifyText, classifyNameMyInquiryDoctorInfoVOClassifyName);
            // Status is passed as an Integer that may be null.
            DatabindingUtils.setOrderStatus(this.statusText, myInquiryStatus);
            TextViewBindingAdapter.setText(this.waitNameText, waitNamePrefixMyInquiryDoctorInquiryWaitName);
            // Type is a primitive, so a missing item passes 0.
            DatabindingUtils.setInquiryStytle(this.styleText, myInquiryType);
            TextViewBindingAdapter.setText(this.tvInquiryResult, diagnosisPrefixMyInquiryDoctorInquiryDiagnosis);
            TextViewBindingAdapter.setText(this.tvSymptomsDescription, symptomsPrefixMyInquiryDoctorInquirySymptoms);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myInquiry
        flag 1 (0x2L): null
    flag mapping end*/
}
