/*
 * Concrete binding for the create-wait-person form that copies the fields of one
 * WaitPersonEntityItem into the form views and forwards the title to the included header. Setters
 * and the header change callback set bits in mDirtyFlags under the instance lock and then request
 * a rebind. executeBindings takes those bits and, when the item bit or the initial bit is set,
 * reads every item field once. It then swaps an empty allergy for a placeholder and writes all
 * eleven bound views together. The header is kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and the final executeBindingsOn call.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem;
import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;

public class ActivityCreateWaitPersonBindingImpl extends ActivityCreateWaitPersonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 27 slots: 0 is the root, 1 to 11 are the views with binding expressions, 12 is the included
    // header, and 13 to 26 are views known only by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(0, 
        new String[] {"inquiry_common_head_black"},
        new int[] {12},
        new int[] {R.layout.inquiry_common_head_black});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_person_info, 13);
    sViewsWithIds.put(R.id.tv_healthy_info, 14);
    sViewsWithIds.put(R.id.ll_person_info, 15);
    sViewsWithIds.put(R.id.rl_age, 16);
    sViewsWithIds.put(R.id.tv_height_unit, 17);
    sViewsWithIds.put(R.id.rl_filiation, 18);
    sViewsWithIds.put(R.id.tv_identity, 19);
    sViewsWithIds.put(R.id.tv_phone, 20);
    sViewsWithIds.put(R.id.ll_healthy_info, 21);
    sViewsWithIds.put(R.id.rl_type, 22);
    sViewsWithIds.put(R.id.rl_history, 23);
    sViewsWithIds.put(R.id.rl_index, 24);
    sViewsWithIds.put(R.id.rl_major_diseases, 25);
    sViewsWithIds.put(R.id.tv_commit, 26);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x8, the
   * initial-bind bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityCreateWaitPersonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private ActivityCreateWaitPersonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are cast by slot index, so each cast must agree with the layout mapping; for example,
    // etName is slot 1 and tvSex is slot 2.
    super(bindingComponent, root, 1
        , (com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[2]
        );
    setContainedBinding(this.create);
    // Tags are cleared only on the root container and on the views that executeBindings fills.
    this.etAge.setTag(null);
    this.etFiliation.setTag(null);
    this.etHeight.setTag(null);
    this.etHistory.setTag(null);
    this.etIdentity.setTag(null);
    this.etIndex.setTag(null);
    this.etMajorDiseases.setTag(null);
    this.etName.setTag(null);
    this.etPhone.setTag(null);
    this.etType.setTag(null);
    this.llWaitInfo.setTag(null);
    this.tvSex.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    create.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (create.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Dispatches by BR id; a value of the wrong type for a known id makes the cast throw
   * ClassCastException, and an unknown id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.titleNameBlack == variableId) {
      setTitleNameBlack((String) variable);
    }
    else if (BR.waitPersonEntityItem == variableId) {
      setWaitPersonEntityItem((WaitPersonEntityItem) variable);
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

  /**
   * Replacing the item marks only bit 0x4; this binding does not observe the item itself, so a
   * change made inside the same object shows up only after the item is set again or the binding is
   * invalidated.
   */
  public void setWaitPersonEntityItem(@Nullable WaitPersonEntityItem WaitPersonEntityItem) {
    this.mWaitPersonEntityItem = WaitPersonEntityItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.waitPersonEntityItem);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    create.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCreate((com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all from the header sets bit 0x1; any other field id returns false and the change is
   * ignored.
   */
  private boolean onChangeCreate(InquiryCommonHeadBlackBinding Create, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock lets a setter called during binding raise bits
      // for a later pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleNameBlack = mTitleNameBlack;
    // These defaults apply when the item is null: every text is null and sex is 0.
    java.lang.String height = null;
    java.lang.String chronicDiseaseKpis = null;
    java.lang.String identityCard = null;
    java.lang.String majorDisease = null;
    java.lang.String name = null;
    java.lang.String specialPopulations = null;
    int sex = 0;
    java.lang.String phone = null;
    com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem waitPersonEntityItem = mWaitPersonEntityItem;
    java.lang.String allergy = null;
    java.lang.String relationship = null;
    java.lang.String age = null;

    // 0xc combines the item bit 0x4 with the initial bit 0x8, so the item fields are read on the
    // first bind and after each setWaitPersonEntityItem.
    if ((dirtyFlags & 0xcL) != 0) {



               if (waitPersonEntityItem != null) {
                   // read waitPersonEntityItem.height
                   height = waitPersonEntityItem.getHeight();
                   // read waitPersonEntityItem.chronicDiseaseKpis
                   chronicDiseaseKpis = waitPersonEntityItem.getChronicDiseaseKpis();
                   // read waitPersonEntityItem.identityCard
                   identityCard = waitPersonEntityItem.getIdentityCard();
                   // read waitPersonEntityItem.majorDisease
                   majorDisease = waitPersonEntityItem.getMajorDisease();
                   // read waitPersonEntityItem.name
                   name = waitPersonEntityItem.getName();
                   // read waitPersonEntityItem.specialPopulations
                   specialPopulations = waitPersonEntityItem.getSpecialPopulations();
                   // read waitPersonEntityItem.phone
                   phone = waitPersonEntityItem.getPhone();
                   // read waitPersonEntityItem.sex
                   sex = waitPersonEntityItem.getSex();
                   // read waitPersonEntityItem.relationship
                   relationship = waitPersonEntityItem.getRelationship();
                   // read waitPersonEntityItem.age
                   age = waitPersonEntityItem.getAge();
                   // read waitPersonEntityItem.allergy
                   allergy = waitPersonEntityItem.isAllergy();
               }


               // read waitPersonEntityItem.allergy is empty
               boolean allergyJavaLangStringWaitPersonEntityItemAllergy = false;
               // The constant-first equals tolerates null: with a null item, allergy stays null,
               // the test is false and etHistory receives null rather than the placeholder, while
               // an allergy of "" makes the test true.
               allergyJavaLangStringWaitPersonEntityItemAllergy = "".equals(allergy);
               if((dirtyFlags & 0xcL) != 0) {
                   if(allergyJavaLangStringWaitPersonEntityItemAllergy) {
                           dirtyFlags |= 0x20L;
                   }
                   else {
                           dirtyFlags |= 0x10L;
                   }
               }


                    // an empty allergy is shown as "无"
                    allergy = ((allergyJavaLangStringWaitPersonEntityItemAllergy) ? ("无") : (allergy));
    }
    // 0xa pairs the title bit 0x2 with the initial bit 0x8, so the header gets the title on the
    // first bind even when it is null.
    if ((dirtyFlags & 0xaL) != 0) {
      this.create.setTitleNameBlack(titleNameBlack);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // TextViewBindingAdapter.setText compares the new text with the current text and skips views
      // that are unchanged, which keeps an EditText's cursor in place on rebinds.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAge, age);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFiliation, relationship);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHeight, height);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHistory, allergy);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdentity, identityCard);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIndex, chronicDiseaseKpis);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMajorDiseases, majorDisease);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, name);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etType, specialPopulations);
      // The sex value goes to a project adapter as a raw int, and it is 0 when the item is null.
      com.quarenor.huisheng.inquiry.utils.DatabindingUtils.setSex(this.tvSex, sex);
    }
    // Flushes the header's pending bindings in the same pass.
    executeBindingsOn(create);
  }
  /* flag mapping
      flag 0 (0x1L): create
      flag 1 (0x2L): titleNameBlack
      flag 2 (0x4L): waitPersonEntityItem
      flag 3 (0x8L): null
      flag 4 (0x10L): waitPersonEntityItem.allergy is not empty
      flag 5 (0x20L): waitPersonEntityItem.allergy is empty
    flag mapping end*/
}
