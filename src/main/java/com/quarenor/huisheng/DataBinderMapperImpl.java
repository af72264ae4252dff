/*
 * Connects this module to the data binding runtime by turning layout ids into bindings, tags into
 * layout ids and BR ids into names, and by listing other modules' mappers through
 * collectDependencies. Both layout tables start empty and nothing fills them, so this mapper
 * creates no binding itself, and any layout binding must come from a dependency. Only the BR name
 * table holds data, mirroring the constants in BR.
 */
package com.quarenor.huisheng;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinder映射实现类
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This table is empty, so get returns 0 for every layout id and the tag checks below are
   * skipped.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A positive value would mean the layout belongs to this module, and then a view without a tag
    // throws a RuntimeException. With the empty table, the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0; because the tag table is empty, every other tag also maps to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 33.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds seven mappers: the library's base adapters plus the chat, inquiry, order, shop, store
    // and user modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarenor.huisheng.chat.DataBinderMapperImpl());
    result.add(new com.quarenor.huisheng.inquiry.DataBinderMapperImpl());
    result.add(new com.quarenor.huisheng.order.DataBinderMapperImpl());
    result.add(new com.quarenor.huisheng.shop.DataBinderMapperImpl());
    result.add(new com.quarenor.huisheng.store.DataBinderMapperImpl());
    result.add(new com.quarenor.huisheng.user.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Each entry must match the BR constant with the same name; for example, 25 is "title" in
     * both.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "chatsEntity");
      sKeys.put(2, "childrenSubjectEntity");
      sKeys.put(3, "context");
      sKeys.put(4, "data");
      sKeys.put(5, "doctor");
      sKeys.put(6, "doctorChats");
      sKeys.put(7, "doctorDetail");
      sKeys.put(8, "doctorHonorImg");
      sKeys.put(9, "doctorHonorListItem");
      sKeys.put(10, "doctorStytle");
      sKeys.put(11, "doctorTab");
      sKeys.put(12, "image");
      sKeys.put(13, "imgUrl");
      sKeys.put(14, "inquiryOrderEntityItem");
      sKeys.put(15, "isShow");
      sKeys.put(16, "matchData");
      sKeys.put(17, "myInquiry");
      sKeys.put(18, "orderSelect");
      sKeys.put(19, "personalInfo");
      sKeys.put(20, "skill");
      sKeys.put(21, "subject");
      sKeys.put(22, "subjectEntityItem");
      sKeys.put(23, "symptoms");
      sKeys.put(24, "textChatData");
      sKeys.put(25, "title");
      sKeys.put(26, "titleHead");
      sKeys.put(27, "titleNameBlack");
      sKeys.put(28, "titleText");
      sKeys.put(29, "upimg");
      sKeys.put(30, "waitData");
      sKeys.put(31, "waitPerson");
      sKeys.put(32, "waitPersonEntityItem");
      sKeys.put(33, "waitPersonInfoSelectEntity");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
