/*
 * Implements the pay-screen binding by recording which inputs changed in a bit mask and copying
 * MatchEntityItem fields into the views when the data binding framework calls executeBindings.
 * Construction maps the inflated tree into a 16-slot array, hands the views to the parent
 * constructor, registers the included header as a child binding and calls invalidateAll for a
 * first full pass. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind; executeBindings takes and clears the mask under the object's lock and updates only the
 * view groups whose bits are set. The header binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.inquiry.BR;

public class ActivityInquiryPayBindingImpl extends ActivityInquiryPayBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; its include of inquiry_common_head_black lands in slot 6, while slots 1
    // to 5 are tagged views that receive expressions.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"inquiry_common_head_black"},
        new int[] {6},
        new int[] {com.quarenor.huisheng.inquiry.R.layout.inquiry_common_head_black});
    // Views without expressions that still have ids get fixed slots 7 to 15 so the parent
    // constructor can expose them as fields.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.tv_price, 7);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.tv_inquiry_style, 8);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.ll_zfb, 9);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.iv_zfb, 10);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.ll_wx, 11);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.iv_wx, 12);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.iv_agree, 13);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.tv_agreement, 14);
    sViewsWithIds.put(com.quarenor.huisheng.inquiry.R.id.tv_pay, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView5;

  public ActivityInquiryPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the 16-slot array that the private constructor reads
    // by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityInquiryPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // Resets the tag that marked this view for mapping, since the view is now held in a field.
    this.ivHead.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    // Registers the header binding so its change notices reach onFieldChange as local field 0,
    // matching the count of 1 passed to super.
    setContainedBinding(this.pay);
    this.tvHospital.setTag(null);
    this.tvName.setTag(null);
    this.tvTitle.setTag(null);
    // Stores this binding on the root view so a later bind on that view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means refresh everything; executeBindings tests it in both masks, so all data
        // views and the header title are rewritten.
        mDirtyFlags = 0x8L;
    }
    pay.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work still queued in the included header also counts as pending.
    if (pay.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell the variable does not belong to this layout;
    // a value of the wrong type throws ClassCastException.
    if (BR.titleNameBlack == variableId) {
      setTitleNameBlack((String) variable);
    }
    else if (BR.data == variableId) {
      setData((com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTitleNameBlack(@Nullable String TitleNameBlack) {
    this.mTitleNameBlack = TitleNameBlack;
    synchronized(this) {
        // Bit 0x2 reaches only the header title: 0x2 & 0xc is 0, so the MatchEntityItem views are
        // left untouched.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.titleNameBlack);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem Data) {
    this.mData = Data;
    synchronized(this) {
        // Bit 0x4 selects the views filled from data: 0x4 & 0xc is 0x4, while 0x4 & 0xa is 0, so
        // the header title is not pushed again.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so both bindings share one lifecycle.
    this.pay.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePay((com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePay(com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding Pay, int fieldId) {
    // Only a whole-binding change from the header marks bit 0x1; any other field id marks nothing
    // and returns false.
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
      // Copying and zeroing under the lock means a setter running during this pass sets a bit for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleNameBlack = mTitleNameBlack;
    java.lang.String androidXmlDatabindingXmlTvPayDatimgDataGeadImg = null;
    java.lang.String dataClassLevel = null;
    java.lang.String dataClassifyName = null;
    java.lang.String androidXmlDatabindingXmlTvPayDataName = null;
    java.lang.String androidXmlDatabindingXmlTvPayDataHospitalName = null;
    com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem data = mData;

    if ((dirtyFlags & 0xcL) != 0) {



                // With null data every text stays null and the text views are still written with
                // null, replacing what they showed before.
                if (data != null) {
                    // read data.name
                    androidXmlDatabindingXmlTvPayDataName = data.getName();
                    // read data.classifyName
                    dataClassifyName = data.getClassifyName();
                    // read data.classLevel
                    dataClassLevel = data.getClassLevel();
                    // read data.geadImg
                    androidXmlDatabindingXmlTvPayDatimgDataGeadImg = data.getGeadImg();
                    // read data.hospitalName
                    androidXmlDatabindingXmlTvPayDataHospitalName = data.getHospitalName();
                }


        // prefix the image path with control.ImgURl
        androidXmlDatabindingXmlTvPayDatimgDataGeadImg = control.ImgURl+androidXmlDatabindingXmlTvPayDatimgDataGeadImg;
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The image path is control.ImgURl followed by geadImg; when data or geadImg is null, Java
        // concatenation appends the text null, so loadImage never receives a null reference.
        com.quarenor.huisheng.inquiry.utils.DatabindingUtils.loadImage(this.ivHead, androidXmlDatabindingXmlTvPayDatimgDataGeadImg);
        // mboundView5 has no public field and shows classifyName, while tvTitle gets classLevel
        // through the project's own setText helper.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataClassifyName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHospital, androidXmlDatabindingXmlTvPayDataHospitalName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, androidXmlDatabindingXmlTvPayDataName);
        com.quarenor.huisheng.inquiry.utils.DatabindingUtils.setText(this.tvTitle, dataClassLevel);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // The title reaches the header only when bit 0x2 or the full-refresh bit 0x8 is set.
        this.pay.setTitleNameBlack(titleNameBlack);
    }
    // Runs the header's own pending bindings in this same pass, after its title was set.
    executeBindingsOn(pay);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): pay
      flag 1 (0x2L): titleNameBlack
      flag 2 (0x4L): data
      flag 3 (0x8L): null
    flag mapping end*/
}
