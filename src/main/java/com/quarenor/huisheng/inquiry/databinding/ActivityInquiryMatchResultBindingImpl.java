/*
 * Implements the match result binding. The constructor maps 26 view slots through mapBindings, and
 * a dirty-flag word then decides what executeBindings updates: the title goes into the included
 * header binding, and the MatchEntityItem fields go into eight text views and one image view.
 * Setting the title sets flag 0x2, setting the match data sets 0x4, and a full invalidation sets
 * 0x8. Each setter requests a rebind, and executeBindings takes a snapshot of the flags under
 * synchronized(this) before reading the properties. The header binding is invalidated, checked and
 * given the lifecycle owner alongside this one.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;
import com.quarenor.huisheng.inquiry.utils.DatabindingUtils;

public class ActivityInquiryMatchResultBindingImpl extends ActivityInquiryMatchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 9 are views written by executeBindings, slot 10 is the
        // header, and 11 to 25 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The header layout is included inside slot 0, and its binding goes to slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"inquiry_common_head_black"},
            new int[] {10},
            new int[] {com.quarenor.huisheng.inquiry.R.layout.inquiry_common_head_black});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_rematch, 11);
        sViewsWithIds.put(R.id.rv_doctor_skills, 12);
        sViewsWithIds.put(R.id.v_line, 13);
        sViewsWithIds.put(R.id.tv_synopsis, 14);
        sViewsWithIds.put(R.id.tv_doctor_certificates, 15);
        sViewsWithIds.put(R.id.tv_doctor_skill, 16);
        sViewsWithIds.put(R.id.tv_doctor_info, 17);
        sViewsWithIds.put(R.id.ll_doctor_attention, 18);
        sViewsWithIds.put(R.id.tv_doctor_style, 19);
        sViewsWithIds.put(R.id.rv_doctor_style, 20);
        sViewsWithIds.put(R.id.tv_doctor_chats, 21);
        sViewsWithIds.put(R.id.rv_doctor_chats, 22);
        sViewsWithIds.put(R.id.tv_doctor_more_chats, 23);
        sViewsWithIds.put(R.id.tv_cancel, 24);
        sViewsWithIds.put(R.id.tv_pay, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ActivityInquiryMatchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityInquiryMatchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count and matches case 0 in onFieldChange. Slots are taken in
        // field order; for example llDoctorAttention is slot 18 and tvDoctorName is slot 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[18]
            , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[10]
            , (com.quarenor.huisheng.inquiry.widget.MaxHeightRecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.quarenor.huisheng.inquiry.widget.MaxHeightRecyclerView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views whose tags are cleared here are exactly slots 0 to 9, that is, the root and
        // the nine views that executeBindings writes.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDoctorHospital.setTag(null);
        this.tvDoctorInfoShow.setTag(null);
        this.tvDoctorInquiryNumber.setTag(null);
        this.tvDoctorName.setTag(null);
        this.tvDoctorScore.setTag(null);
        this.tvDoctorSkillsShow.setTag(null);
        this.tvDoctorSubject.setTag(null);
        this.tvDoctorTitle.setTag(null);
        // Links the header binding to this one, so a rebind it requests goes through this binding.
        setContainedBinding(this.matchResult);
        setRootTag(root);
        // Sets flag 0x8, so the first pass fills every view and the header even while both
        // properties are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 is included in both masks that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        matchResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header also counts, even when this binding's own flags are zero.
        if (matchResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.titleNameBlack == variableId) {
            setTitleNameBlack((String) variable);
        }
        else if (BR.matchData == variableId) {
            setMatchData((com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem) variable);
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
    public void setMatchData(@Nullable com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem MatchData) {
        this.mMatchData = MatchData;
        synchronized(this) {
            // Flag 0x4 falls inside mask 0xc but not mask 0xa. After only this setter, dirtyFlags
            // 0x4 refreshes the doctor views and skips the header title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.matchData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header observes the same lifecycle.
        matchResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatchResult((com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMatchResult(com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding MatchResult, int fieldId) {
        // Only a BR._all change sets flag 0x1; any other field id returns false without marking
        // anything.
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
            // Taking the snapshot and clearing the flags together means a setter that runs during
            // this pass sets flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleNameBlack = mTitleNameBlack;
        com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem matchData = mMatchData;
        // Every value starts as null, so a null matchData leaves them all null and the view
        // setters receive null.
        java.lang.String matchDataHospitalName = null;
        java.util.List<com.quarenor.huisheng.common.entity.inquiry.Skill> matchDataSkillList = null;
        java.lang.String matchDataClassifyName = null;
        java.lang.String matchDataGeadImg = null;
        java.lang.String controlImgURlMatchDataGeadImg = null;
        java.lang.String matchDataClassLevel = null;
        java.lang.String matchDataIntroduction = null;
        java.lang.String matchDataFavorableRate = null;
        java.lang.String matchDataName = null;
        java.lang.String matchDataSeeing = null;

        // 0xc is the matchData flag (0x4) or the invalidate-all flag (0x8); only then are the
        // getters read.
        if ((dirtyFlags & 0xcL) != 0) {



                if (matchData != null) {
                    // read matchData.hospitalName
                    matchDataHospitalName = matchData.getHospitalName();
                    // read matchData.skillList
                    matchDataSkillList = matchData.getSkillList();
                    // read matchData.classifyName
                    matchDataClassifyName = matchData.getClassifyName();
                    // read matchData.classLevel
                    matchDataClassLevel = matchData.getClassLevel();
                    // read matchData.geadImg
                    matchDataGeadImg = matchData.getGeadImg();
                    // read matchData.introduction
                    matchDataIntroduction = matchData.getIntroduction();
                    // read matchData.favorableRate
                    matchDataFavorableRate = matchData.getFavorableRate();
                    // read matchData.name
                    matchDataName = matchData.getName();
                    // read matchData.seeing
                    matchDataSeeing = matchData.getSeeing();
                }


                // read control.ImgURl + matchData.geadImg
                controlImgURlMatchDataGeadImg = control.ImgURl + matchDataGeadImg;
        }
        // 0xa is the title flag (0x2) or the invalidate-all flag (0x8); flag 0x1 is not tested
        // anywhere here.
        if ((dirtyFlags & 0xaL) != 0) {

            this.matchResult.setTitleNameBlack(titleNameBlack);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The image path is control.ImgURl joined with the value returned by getGeadImg.
            DatabindingUtils.loadCircleImage(this.mboundView5, controlImgURlMatchDataGeadImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctorHospital, matchDataHospitalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctorInfoShow, matchDataIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctorInquiryNumber, matchDataSeeing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctorName, matchDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctorScore, matchDataFavorableRate);
            // The skill list goes through DatabindingUtils.setRestultSkils rather than a plain
            // setText, and tvDoctorTitle below likewise goes through DatabindingUtils.setText.
            DatabindingUtils.setRestultSkils(this.tvDoctorSkillsShow, matchDataSkillList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctorSubject, matchDataClassifyName);
            DatabindingUtils.setText(this.tvDoctorTitle, matchDataClassLevel);
        }
        // Runs on every pass, whatever the flags, so pending header bindings execute together with
        // this binding.
        executeBindingsOn(matchResult);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchResult
        flag 1 (0x2L): titleNameBlack
        flag 2 (0x4L): matchData
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
