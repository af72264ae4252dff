/*
 * Implements the refund item binding: it takes eight tagged views and three id-only views from
 * mapBindings, keeps the seven bound views as private fields, and passes the three id-only ones to
 * the superclass. Setting the item sets bit 0 of a dirty mask and invalidateAll sets bit 1; either
 * bit makes executeBindings follow the item through its DoctorOrderX to the DoctorInquiryX and
 * DoctorInfoVOX, then write the avatar, names, status, diagnosis, patient and reason text in one
 * pass. The mask is read and cleared under one lock, so sets made during a pass get their own
 * pass.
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

public class InquiryRecyclerItemRefundBindingImpl extends InquiryRecyclerItemRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views with ids but no bound expression take slots 8 to 10, after tagged slots
        // 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_left, 8);
        sViewsWithIds.put(R.id.tv_inquiry_again, 9);
        sViewsWithIds.put(R.id.tv_second, 10);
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
    private final android.widget.TextView diagnosisText;
    @NonNull
    private final android.widget.TextView waitNameText;
    @NonNull
    private final android.widget.TextView refuseReasonText;

    public InquiryRecyclerItemRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers tagged slots 0 to 7 plus the three id-only slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InquiryRecyclerItemRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order tvInquiryAgain, tvLeft, tvSecond maps slots 9, 8 and 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Tagged slots 0 to 7 are cast and untagged in turn; slot 0 is the root LinearLayout.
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
        this.diagnosisText = (android.widget.TextView) bindings[5];
        this.diagnosisText.setTag(null);
        this.waitNameText = (android.widget.TextView) bindings[6];
        this.waitNameText.setTag(null);
        this.refuseReasonText = (android.widget.TextView) bindings[7];
        this.refuseReasonText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass writes all views even without a
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 still passes the 0x3 test, so a full update follows exactly as for
                // a new item.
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
        // Only the myInquiry id is handled; any other id returns false and leaves state unchanged.
        if (BR.myInquiry == variableId) {
            setMyInquiry((com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyInquiry(@Nullable com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntityItem MyInquiry) {
        this.mMyInquiry = MyInquiry;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myInquiry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so nothing is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared before reading, so a set during this pass schedules another one.
            mDirtyFlags = 0;
        }
        // Locals start as null, or 0 for status, so a missing item or order leaves every value
        // after it at these defaults.
        com.quarenor.huisheng.common.entity.inquiry.DoctorInfoVOX myInquiryDoctorOrderDoctorInfoVO = null;
        java.lang.String diagnosisPrefixMyInquiryDoctorOrderDoctorInquiryDiagnosis = null;
        com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntityItem myInquiry = mMyInquiry;
        int myInquiryDoctorOrderStatus = 0;
        java.lang.String classifyNameMyInquiryDoctorOrderDoctorInfoVOClassifyName = null;
        com.quarenor.huisheng.common.entity.inquiry.DoctorOrderX myInquiryDoctorOrder = null;
        java.lang.String refuseReasonPrefixMyInquiryRefuseReason = null;
        java.lang.String refuseReasonJavaLangString = null;
        java.lang.String waitNamePrefixMyInquiryDoctorOrderDoctorInquiryWaitName = null;
        java.lang.String myInquiryDoctorOrderDoctorInfoVOName = null;
        java.lang.String myInquiryDoctorOrderFailureReason = null;
        java.lang.String myInquiryDoctorOrderDoctorInquiryDiagnosis = null;
        java.lang.String diagnosisJavaLangString = null;
        com.quarenor.huisheng.common.entity.inquiry.DoctorInquiryX myInquiryDoctorOrderDoctorInquiry = null;
        java.lang.String geadImgJavaLangString = null;
        java.lang.String myInquiryDoctorOrderDoctorInfoVOClassifyName = null;
        java.lang.String myInquiryDoctorOrderDoctorInfoVOGeadImg = null;
        java.lang.String myInquiryDoctorOrderDoctorInquiryWaitName = null;
        java.lang.String waitNameJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read control.ImgURl
            java.lang.String controlImgURl = control.ImgURl;


            // Everything shown hangs off the order; a null item leaves the order null and every
            // later read skipped.
            if (myInquiry != null) {
                // read myInquiry.doctorOrder
                myInquiryDoctorOrder = myInquiry.getDoctorOrder();
            }


            // Without an order, status stays 0 and the failure reason stays null.
            if (myInquiryDoctorOrder != null) {
                // read myInquiry.doctorOrder.doctorInquiry
                myInquiryDoctorOrderDoctorInquiry = myInquiryDoctorOrder.getDoctorInquiry();
                // read myInquiry.doctorOrder.doctorInfoVO
                myInquiryDoctorOrderDoctorInfoVO = myInquiryDoctorOrder.getDoctorInfoVO();
                // read myInquiry.doctorOrder.failureReason
                myInquiryDoctorOrderFailureReason = myInquiryDoctorOrder.getFailureReason();
                // read myInquiry.doctorOrder.status
                myInquiryDoctorOrderStatus = myInquiryDoctorOrder.getStatus();
            }



                // read (myInquiryDoctorOrderFailureReason)
                refuseReasonJavaLangString = myInquiryDoctorOrderFailureReason;
                // read ("取消原因:") + (myInquiryDoctorOrderFailureReason)
                refuseReasonPrefixMyInquiryRefuseReason = "取消原因:" + refuseReasonJavaLangString;


            // Skipped without a DoctorInquiryX, leaving waitName and diagnosis null.
            if (myInquiryDoctorOrderDoctorInquiry != null) {
                // read myInquiry.doctorOrder.doctorInquiry.waitName
                myInquiryDoctorOrderDoctorInquiryWaitName = myInquiryDoctorOrderDoctorInquiry.getWaitName();
                // read myInquiry.doctorOrder.doctorInquiry.diagnosis
                myInquiryDoctorOrderDoctorInquiryDiagnosis = myInquiryDoctorOrderDoctorInquiry.getDiagnosis();
            }
            // Skipped without a DoctorInfoVOX, leaving name, geadImg and classify name null.
            if (myInquiryDoctorOrderDoctorInfoVO != null) {
                // read myInquiry.doctorOrder.doctorInfoVO.name
                myInquiryDoctorOrderDoctorInfoVOName = myInquiryDoctorOrderDoctorInfoVO.getName();
                // read myInquiry.doctorOrder.doctorInfoVO.geadImg
                myInquiryDoctorOrderDoctorInfoVOGeadImg = myInquiryDoctorOrderDoctorInfoVO.getGeadImg();
                // read myInquiry.doctorOrder.doctorInfoVO.classifyName
                myInquiryDoctorOrderDoctorInfoVOClassifyName = myInquiryDoctorOrderDoctorInfoVO.getClassifyName();
            }


                // read ("就诊人:")
                waitNameJavaLangString = "就诊人:";
                // Concatenation turns a null waitName into the label followed by "null".
                waitNamePrefixMyInquiryDoctorOrderDoctorInquiryWaitName = waitNameJavaLangString + myInquiryDoctorOrderDoctorInquiryWaitName;
                // read ("诊断结果:")
                diagnosisJavaLangString = "诊断结果:";
                // The same holds for the diagnosis: a value "X" gives the label followed by "X",
                // and null gives the label followed by "null".
                diagnosisPrefixMyInquiryDoctorOrderDoctorInquiryDiagnosis = diagnosisJavaLangString + myInquiryDoctorOrderDoctorInquiryDiagnosis;
                // A plain copy; the classify name carries no label.
                classifyNameMyInquiryDoctorOrderDoctorInfoVOClassifyName = myInquiryDoctorOrderDoctorInfoVOClassifyName;
                // read (ImgURl) + (geadImg)
                geadImgJavaLangString = controlImgURl + myInquiryDoctorOrderDoctorInfoVOGeadImg;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven bound views are written together, since either mask bit leads to the same
            // update.
            DatabindingUtils.loadCircleImage(this.avatarImage, geadImgJavaLangString);
            TextViewBindingAdapter.setText(this.nameText, myInquiryDoctorOrderDoctorInfoVOName);
            TextViewBindingAdapter.setText(this.classifyText, classifyNameMyInquiryDoctorOrderDoctorInfoVOClassifyName);
            // The status is a primitive int taken from the order, so a missing order passes 0.
            DatabindingUtils.setOrderStatus(this.statusText, myInquiryDoctorOrderStatus);
            TextViewBindingAdapter.setText(this.diagnosisText, diagnosisPrefixMyInquiryDoctorOrderDoctorInquiryDiagnosis);
            TextViewBindingAdapter.setText(this.waitNameText, waitNamePrefixMyInquiryDoctorOrderDoctorInquiryWaitName);
            // Shows the reason-label text built from the order's failure reason.
            TextViewBindingAdapter.setText(this.refuseReasonText, refuseReasonPrefixMyInquiryRefuseReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myInquiry
        flag 1 (0x2L): null
    flag mapping end*/
}
