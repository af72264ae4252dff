/*
 * Lets the data-binding library turn an inflated view from one of this module's layouts into the
 * binding class written for that layout. A layout resource id is first mapped to a compact id from
 * 1 to 73 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then requires the root view's tag and
 * passes the compact id to one of two switch methods, split at 50, which check the tag and
 * construct the matching binding. getLayoutId works the other way, from a tag string back to a
 * resource id, and convertBrIdToString turns a bindable-property index into its name.
 * collectDependencies returns one further mapper, the base adapters mapper.
 */
package com.quarenor.huisheng.inquiry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenor.huisheng.inquiry.databinding.ActivityAttentionDoctorBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityCancelInquiryBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityCancelInquiryReasonBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityCertificateBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityCreateWaitPersonBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityDepartmentBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityDepartmentListBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityDoctorAreaBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityDoctorChatsBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityDoctorDeailBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityDrugsListBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityInquiryBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityInquiryMatchResultBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityInquiryPayBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityInquiryingBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityOrderDetailBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityPersonalInquiryBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityRefundBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityRefundProgressBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivitySearchBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivitySearchResultBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivitySelectWaitPersonBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityTextInquiryBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.ActivityWaitInquiryBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.HomeFragmentBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryCommonHeadBlackBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryCommonSearchHeadBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryDialogChatImgsBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryFragmentDoctorListBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryFragmentPersonalBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryFragmentRegisterBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryPopDepartmentBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryPopOrderSelectBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryPopSearchBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryPopSymptomsBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryPopWaitPersonInfoSelectBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemCertificateBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatDoctorCancelBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatDoctorDrugsBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatDoctorPicBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatDoctorTextBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatDoctorVoiceBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatFunctionBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatImgsBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatMePicBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatMeTextBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatMeVoiceBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatSymptomsInfoBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChildrenDepartmentBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDepartmentsBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDiseaseTabBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDoctorChatsBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDoctorHomeBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDoctorTabBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDoctorTitleSelectBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDrugsBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDrugsListBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDrugsShopBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemHistoryTabBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemHonorBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemHotTabBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemInquiryStyleBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemOrderSelectBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemParentDepartmentBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemPersonalInquiryBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemRefundBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemRefundProgressBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemSubjectHomeBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemUpimgBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemUpimgDefaultBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemWaitInfoSelectBindingImpl;
import com.quarenor.huisheng.inquiry.databinding.InquirySrvItemWaitPersonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static and is filled once by static initializers, so instances hold no
 * fields and every instance gives the same answers for the same arguments. The two nested lookup
 * classes are initialized only when one of their fields is first read. Their tables are therefore
 * built on the first getLayoutId or convertBrIdToString call, not when this class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Compact ids start at 1 and run to 73 with no gaps. The value 0 is never used as a compact id
   * and must stay unused, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a resource id it
   * does not hold. getDataBinder relies on 0 meaning "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYATTENTIONDOCTOR = 1;

  private static final int LAYOUT_ACTIVITYCANCELINQUIRY = 2;

  private static final int LAYOUT_ACTIVITYCANCELINQUIRYREASON = 3;

  private static final int LAYOUT_ACTIVITYCERTIFICATE = 4;

  private static final int LAYOUT_ACTIVITYCREATEWAITPERSON = 5;

  private static final int LAYOUT_ACTIVITYDEPARTMENT = 6;

  private static final int LAYOUT_ACTIVITYDEPARTMENTLIST = 7;

  private static final int LAYOUT_ACTIVITYDOCTORAREA = 8;

  private static final int LAYOUT_ACTIVITYDOCTORCHATS = 9;

  private static final int LAYOUT_ACTIVITYDOCTORDEAIL = 10;

  private static final int LAYOUT_ACTIVITYDRUGSLIST = 11;

  private static final int LAYOUT_ACTIVITYINQUIRY = 12;

  private static final int LAYOUT_ACTIVITYINQUIRYMATCHRESULT = 13;

  private static final int LAYOUT_ACTIVITYINQUIRYPAY = 14;

  private static final int LAYOUT_ACTIVITYINQUIRYING = 15;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 16;

  private static final int LAYOUT_ACTIVITYPERSONALINQUIRY = 17;

  private static final int LAYOUT_ACTIVITYREFUND = 18;

  private static final int LAYOUT_ACTIVITYREFUNDPROGRESS = 19;

  private static final int LAYOUT_ACTIVITYSEARCH = 20;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 21;

  private static final int LAYOUT_ACTIVITYSELECTWAITPERSON = 22;

  private static final int LAYOUT_ACTIVITYTEXTINQUIRY = 23;

  private static final int LAYOUT_ACTIVITYWAITINQUIRY = 24;

  private static final int LAYOUT_HOMEFRAGMENT = 25;

  private static final int LAYOUT_INQUIRYCOMMONHEAD = 26;

  private static final int LAYOUT_INQUIRYCOMMONHEADBLACK = 27;

  private static final int LAYOUT_INQUIRYCOMMONSEARCHHEAD = 28;

  private static final int LAYOUT_INQUIRYDIALOGCHATIMGS = 29;

  private static final int LAYOUT_INQUIRYFRAGMENTDOCTORLIST = 30;

  private static final int LAYOUT_INQUIRYFRAGMENTPERSONAL = 31;

  private static final int LAYOUT_INQUIRYFRAGMENTREGISTER = 32;

  private static final int LAYOUT_INQUIRYPOPDEPARTMENT = 33;

  private static final int LAYOUT_INQUIRYPOPORDERSELECT = 34;

  private static final int LAYOUT_INQUIRYPOPSEARCH = 35;

  private static final int LAYOUT_INQUIRYPOPSYMPTOMS = 36;

  private static final int LAYOUT_INQUIRYPOPWAITPERSONINFOSELECT = 37;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCERTIFICATE = 38;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORCANCEL = 39;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORDRUGS = 40;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORPIC = 41;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORTEXT = 42;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORVOICE = 43;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATFUNCTION = 44;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATIMGS = 45;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATMEPIC = 46;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATMETEXT = 47;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATMEVOICE = 48;

  private static final int LAYOUT_INQUIRYRECYCLERITEMCHATSYMPTOMSINFO = 49;

  /**
   * Id 50 is the last id handled by internalGetViewDataBinding0, because (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_INQUIRYRECYCLERITEMCHILDRENDEPARTMENT = 50;

  /**
   * Id 51 is the first id sent to internalGetViewDataBinding1, because (51 - 1) / 50 is 1.
   * Renumbering a layout across this boundary also means moving its case from one switch method to
   * the other. Otherwise getDataBinder calls a method with no case for it and gets null back.
   */
  private static final int LAYOUT_INQUIRYRECYCLERITEMDEPARTMENTS = 51;

  private static final int LAYOUT_INQUIRYRECYCLERITEMDISEASETAB = 52;

  private static final int LAYOUT_INQUIRYRECYCLERITEMDOCTORCHATS = 53;

  private static final int LAYOUT_INQUIRYRECYCLERITEMDOCTORHOME = 54;

  private static final int LAYOUT_INQUIRYRECYCLERITEMDOCTORTAB = 55;

  private static final int LAYOUT_INQUIRYRECYCLERITEMDOCTORTITLESELECT = 56;

  private static final int LAYOUT_INQUIRYRECYCLERITEMDRUGS = 57;

  private static final int LAYOUT_INQUIRYRECYCLERITEMDRUGSLIST = 58;

  private static final int LAYOUT_INQUIRYRECYCLERITEMDRUGSSHOP = 59;

  private static final int LAYOUT_INQUIRYRECYCLERITEMHISTORYTAB = 60;

  private static final int LAYOUT_INQUIRYRECYCLERITEMHONOR = 61;

  private static final int LAYOUT_INQUIRYRECYCLERITEMHOTTAB = 62;

  private static final int LAYOUT_INQUIRYRECYCLERITEMINQUIRYSTYLE = 63;

  private static final int LAYOUT_INQUIRYRECYCLERITEMORDERSELECT = 64;

  private static final int LAYOUT_INQUIRYRECYCLERITEMPARENTDEPARTMENT = 65;

  private static final int LAYOUT_INQUIRYRECYCLERITEMPERSONALINQUIRY = 66;

  private static final int LAYOUT_INQUIRYRECYCLERITEMREFUND = 67;

  private static final int LAYOUT_INQUIRYRECYCLERITEMREFUNDPROGRESS = 68;

  private static final int LAYOUT_INQUIRYRECYCLERITEMSUBJECTHOME = 69;

  private static final int LAYOUT_INQUIRYRECYCLERITEMUPIMG = 70;

  private static final int LAYOUT_INQUIRYRECYCLERITEMUPIMGDEFAULT = 71;

  private static final int LAYOUT_INQUIRYRECYCLERITEMWAITINFOSELECT = 72;

  /**
   * Id 73 is the highest compact id, and it sets the sizes used below: the lookup array, the tag
   * map and the switch cases each hold 73 entries. Ids up to 100 would still reach the second
   * method, since (100 - 1) / 50 is 1. Id 101 would give a quotient of 2, which getDataBinder has
   * no branch for, so it would return null.
   */
  private static final int LAYOUT_INQUIRYSRVITEMWAITPERSON = 73;

  /**
   * The keys are R.layout resource ids and the values are the compact ids above. The 73 passed in
   * is only an initial capacity. SparseIntArray keeps its keys sorted and finds them by binary
   * search. Its get returns 0 for an absent key, and getDataBinder reads that 0 as a layout this
   * mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // This block runs once when the class is initialized, so the table is complete before any
    // getDataBinder call can read it. Each put pairs a layout resource with the compact constant
    // of the matching name. If the same R.layout value were put twice, only the last compact id
    // would remain. A layout absent from this table is never bound by this mapper, even if a
    // switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attention_doctor, LAYOUT_ACTIVITYATTENTIONDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_inquiry, LAYOUT_ACTIVITYCANCELINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_inquiry_reason, LAYOUT_ACTIVITYCANCELINQUIRYREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate, LAYOUT_ACTIVITYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_wait_person, LAYOUT_ACTIVITYCREATEWAITPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department, LAYOUT_ACTIVITYDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department_list, LAYOUT_ACTIVITYDEPARTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_area, LAYOUT_ACTIVITYDOCTORAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_chats, LAYOUT_ACTIVITYDOCTORCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_deail, LAYOUT_ACTIVITYDOCTORDEAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drugs_list, LAYOUT_ACTIVITYDRUGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry, LAYOUT_ACTIVITYINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_match_result, LAYOUT_ACTIVITYINQUIRYMATCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_pay, LAYOUT_ACTIVITYINQUIRYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquirying, LAYOUT_ACTIVITYINQUIRYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_inquiry, LAYOUT_ACTIVITYPERSONALINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_progress, LAYOUT_ACTIVITYREFUNDPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_wait_person, LAYOUT_ACTIVITYSELECTWAITPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_inquiry, LAYOUT_ACTIVITYTEXTINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_inquiry, LAYOUT_ACTIVITYWAITINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_common_head, LAYOUT_INQUIRYCOMMONHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_common_head_black, LAYOUT_INQUIRYCOMMONHEADBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_common_search_head, LAYOUT_INQUIRYCOMMONSEARCHHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_dialog_chat_imgs, LAYOUT_INQUIRYDIALOGCHATIMGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_fragment_doctor_list, LAYOUT_INQUIRYFRAGMENTDOCTORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_fragment_personal, LAYOUT_INQUIRYFRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_fragment_register, LAYOUT_INQUIRYFRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_pop_department, LAYOUT_INQUIRYPOPDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_pop_order_select, LAYOUT_INQUIRYPOPORDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_pop_search, LAYOUT_INQUIRYPOPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_pop_symptoms, LAYOUT_INQUIRYPOPSYMPTOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_pop_wait_person_info_select, LAYOUT_INQUIRYPOPWAITPERSONINFOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_certificate, LAYOUT_INQUIRYRECYCLERITEMCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_doctor_cancel, LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_doctor_drugs, LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORDRUGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_doctor_pic, LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_doctor_text, LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_doctor_voice, LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_function, LAYOUT_INQUIRYRECYCLERITEMCHATFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_imgs, LAYOUT_INQUIRYRECYCLERITEMCHATIMGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_me_pic, LAYOUT_INQUIRYRECYCLERITEMCHATMEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_me_text, LAYOUT_INQUIRYRECYCLERITEMCHATMETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_me_voice, LAYOUT_INQUIRYRECYCLERITEMCHATMEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_chat_symptoms_info, LAYOUT_INQUIRYRECYCLERITEMCHATSYMPTOMSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_children_department, LAYOUT_INQUIRYRECYCLERITEMCHILDRENDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_departments, LAYOUT_INQUIRYRECYCLERITEMDEPARTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_disease_tab, LAYOUT_INQUIRYRECYCLERITEMDISEASETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_doctor_chats, LAYOUT_INQUIRYRECYCLERITEMDOCTORCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_doctor_home, LAYOUT_INQUIRYRECYCLERITEMDOCTORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_doctor_tab, LAYOUT_INQUIRYRECYCLERITEMDOCTORTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_doctor_title_select, LAYOUT_INQUIRYRECYCLERITEMDOCTORTITLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_drugs, LAYOUT_INQUIRYRECYCLERITEMDRUGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_drugs_list, LAYOUT_INQUIRYRECYCLERITEMDRUGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_drugs_shop, LAYOUT_INQUIRYRECYCLERITEMDRUGSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_history_tab, LAYOUT_INQUIRYRECYCLERITEMHISTORYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_honor, LAYOUT_INQUIRYRECYCLERITEMHONOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_hot_tab, LAYOUT_INQUIRYRECYCLERITEMHOTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_inquiry_style, LAYOUT_INQUIRYRECYCLERITEMINQUIRYSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_order_select, LAYOUT_INQUIRYRECYCLERITEMORDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_parent_department, LAYOUT_INQUIRYRECYCLERITEMPARENTDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_personal_inquiry, LAYOUT_INQUIRYRECYCLERITEMPERSONALINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_refund, LAYOUT_INQUIRYRECYCLERITEMREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_refund_progress, LAYOUT_INQUIRYRECYCLERITEMREFUNDPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_subject_home, LAYOUT_INQUIRYRECYCLERITEMSUBJECTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_upimg, LAYOUT_INQUIRYRECYCLERITEMUPIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_upimg_default, LAYOUT_INQUIRYRECYCLERITEMUPIMGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_recycler_item_wait_info_select, LAYOUT_INQUIRYRECYCLERITEMWAITINFOSELECT);
    // This is the last entry, compact id 73. Constants and entries must stay one to one. A
    // constant with no entry here can never reach its switch case, because getDataBinder only
    // learns compact ids from this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_srv_item_wait_person, LAYOUT_INQUIRYSRVITEMWAITPERSON);
  }

  /**
   * Builds the binding for compact ids 1 to 50. Each case compares the root tag with one fixed
   * string. On a match it constructs that layout's binding class from the given component and
   * view. On a mismatch it throws IllegalArgumentException naming the layout and the tag it
   * received. Because equals is called on the string literal, a tag that is not a String, or a
   * String with different text, fails the comparison instead of raising ClassCastException or
   * NullPointerException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases are the compact constants 1 to 50, not R.layout values. An internalId outside that
    // set matches no case and falls through to the null return at the end.
    switch(internalId) {
      // Worked example: R.layout.activity_attention_doctor maps to 1 in INTERNAL_LAYOUT_ID_LOOKUP,
      // and (1 - 1) / 50 is 0, so the call lands in this case. With the tag
      // "layout/activity_attention_doctor_0" the method returns an
      // ActivityAttentionDoctorBindingImpl. With any other tag it throws.
      case  LAYOUT_ACTIVITYATTENTIONDOCTOR: {
        if ("layout/activity_attention_doctor_0".equals(tag)) {
          return new ActivityAttentionDoctorBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, stops the view from being bound with a class
        // built for a different layout. The received tag is appended to the message, so the
        // message shows what the view actually carried.
        throw new IllegalArgumentException("The tag for activity_attention_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELINQUIRY: {
        if ("layout/activity_cancel_inquiry_0".equals(tag)) {
          return new ActivityCancelInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELINQUIRYREASON: {
        if ("layout/activity_cancel_inquiry_reason_0".equals(tag)) {
          return new ActivityCancelInquiryReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_inquiry_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCERTIFICATE: {
        if ("layout/activity_certificate_0".equals(tag)) {
          return new ActivityCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEWAITPERSON: {
        if ("layout/activity_create_wait_person_0".equals(tag)) {
          return new ActivityCreateWaitPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_wait_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPARTMENT: {
        if ("layout/activity_department_0".equals(tag)) {
          return new ActivityDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_department is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPARTMENTLIST: {
        if ("layout/activity_department_list_0".equals(tag)) {
          return new ActivityDepartmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_department_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCTORAREA: {
        if ("layout/activity_doctor_area_0".equals(tag)) {
          return new ActivityDoctorAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCTORCHATS: {
        if ("layout/activity_doctor_chats_0".equals(tag)) {
          return new ActivityDoctorChatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_chats is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCTORDEAIL: {
        if ("layout/activity_doctor_deail_0".equals(tag)) {
          return new ActivityDoctorDeailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_deail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRUGSLIST: {
        if ("layout/activity_drugs_list_0".equals(tag)) {
          return new ActivityDrugsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drugs_list is invalid. Received: " + tag);
      }
      // The comparison is exact equality. A tag such as "layout/activity_inquiry_pay_0", which
      // begins with the same text as this case's tag, does not match here and throws. An
      // inquiry_pay view only succeeds when it reaches its own case, compact id 14.
      case  LAYOUT_ACTIVITYINQUIRY: {
        if ("layout/activity_inquiry_0".equals(tag)) {
          return new ActivityInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRYMATCHRESULT: {
        if ("layout/activity_inquiry_match_result_0".equals(tag)) {
          return new ActivityInquiryMatchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_match_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRYPAY: {
        if ("layout/activity_inquiry_pay_0".equals(tag)) {
          return new ActivityInquiryPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_pay is invalid. Received: " + tag);
      }
      // Compact id 15 belongs to the layout named activity_inquirying, which is a different
      // resource from activity_inquiry at id 12. Each has its own tag string and its own binding
      // class, and neither tag is accepted by the other's case.
      case  LAYOUT_ACTIVITYINQUIRYING: {
        if ("layout/activity_inquirying_0".equals(tag)) {
          return new ActivityInquiryingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquirying is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINQUIRY: {
        if ("layout/activity_personal_inquiry_0".equals(tag)) {
          return new ActivityPersonalInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUND: {
        if ("layout/activity_refund_0".equals(tag)) {
          return new ActivityRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDPROGRESS: {
        if ("layout/activity_refund_progress_0".equals(tag)) {
          return new ActivityRefundProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTWAITPERSON: {
        if ("layout/activity_select_wait_person_0".equals(tag)) {
          return new ActivitySelectWaitPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_wait_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTINQUIRY: {
        if ("layout/activity_text_inquiry_0".equals(tag)) {
          return new ActivityTextInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITINQUIRY: {
        if ("layout/activity_wait_inquiry_0".equals(tag)) {
          return new ActivityWaitInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_inquiry is invalid. Received: " + tag);
      }
      // Compact id 25 is the only layout here whose name starts with neither activity_ nor
      // inquiry_. Its tag still follows the same form: "layout/" plus the layout name plus "_0".
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      // Ids 26 and 27 come from two separate layouts, inquiry_common_head and
      // inquiry_common_head_black. The shorter tag "layout/inquiry_common_head_0" is not a prefix
      // match for the black variant, because equals compares the whole string.
      case  LAYOUT_INQUIRYCOMMONHEAD: {
        if ("layout/inquiry_common_head_0".equals(tag)) {
          return new InquiryCommonHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_common_head is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYCOMMONHEADBLACK: {
        if ("layout/inquiry_common_head_black_0".equals(tag)) {
          return new InquiryCommonHeadBlackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_common_head_black is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYCOMMONSEARCHHEAD: {
        if ("layout/inquiry_common_search_head_0".equals(tag)) {
          return new InquiryCommonSearchHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_common_search_head is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYDIALOGCHATIMGS: {
        if ("layout/inquiry_dialog_chat_imgs_0".equals(tag)) {
          return new InquiryDialogChatImgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_dialog_chat_imgs is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYFRAGMENTDOCTORLIST: {
        if ("layout/inquiry_fragment_doctor_list_0".equals(tag)) {
          return new InquiryFragmentDoctorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_fragment_doctor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYFRAGMENTPERSONAL: {
        if ("layout/inquiry_fragment_personal_0".equals(tag)) {
          return new InquiryFragmentPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_fragment_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYFRAGMENTREGISTER: {
        if ("layout/inquiry_fragment_register_0".equals(tag)) {
          return new InquiryFragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYPOPDEPARTMENT: {
        if ("layout/inquiry_pop_department_0".equals(tag)) {
          return new InquiryPopDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_pop_department is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYPOPORDERSELECT: {
        if ("layout/inquiry_pop_order_select_0".equals(tag)) {
          return new InquiryPopOrderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_pop_order_select is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYPOPSEARCH: {
        if ("layout/inquiry_pop_search_0".equals(tag)) {
          return new InquiryPopSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_pop_search is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYPOPSYMPTOMS: {
        if ("layout/inquiry_pop_symptoms_0".equals(tag)) {
          return new InquiryPopSymptomsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_pop_symptoms is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYPOPWAITPERSONINFOSELECT: {
        if ("layout/inquiry_pop_wait_person_info_select_0".equals(tag)) {
          return new InquiryPopWaitPersonInfoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_pop_wait_person_info_select is invalid. Received: " + tag);
      }
      // Compact id 38 opens the run of recycler item layouts. They are handled exactly like the
      // activity layouts before them: one tag string per layout and one binding class per tag.
      case  LAYOUT_INQUIRYRECYCLERITEMCERTIFICATE: {
        if ("layout/inquiry_recycler_item_certificate_0".equals(tag)) {
          return new InquiryRecyclerItemCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_certificate is invalid. Received: " + tag);
      }
      // Worked example: R.layout.inquiry_recycler_item_chat_doctor_cancel maps to 39, and (39 - 1)
      // / 50 is 0, so this method handles it. With the tag
      // "layout/inquiry_recycler_item_chat_doctor_cancel_0" the result is an
      // InquiryRecyclerItemChatDoctorCancelBindingImpl.
      case  LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORCANCEL: {
        if ("layout/inquiry_recycler_item_chat_doctor_cancel_0".equals(tag)) {
          return new InquiryRecyclerItemChatDoctorCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_doctor_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORDRUGS: {
        if ("layout/inquiry_recycler_item_chat_doctor_drugs_0".equals(tag)) {
          return new InquiryRecyclerItemChatDoctorDrugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_doctor_drugs is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORPIC: {
        if ("layout/inquiry_recycler_item_chat_doctor_pic_0".equals(tag)) {
          return new InquiryRecyclerItemChatDoctorPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_doctor_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORTEXT: {
        if ("layout/inquiry_recycler_item_chat_doctor_text_0".equals(tag)) {
          return new InquiryRecyclerItemChatDoctorTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_doctor_text is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMCHATDOCTORVOICE: {
        if ("layout/inquiry_recycler_item_chat_doctor_voice_0".equals(tag)) {
          return new InquiryRecyclerItemChatDoctorVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_doctor_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMCHATFUNCTION: {
        if ("layout/inquiry_recycler_item_chat_function_0".equals(tag)) {
          return new InquiryRecyclerItemChatFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_function is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMCHATIMGS: {
        if ("layout/inquiry_recycler_item_chat_imgs_0".equals(tag)) {
          return new InquiryRecyclerItemChatImgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_imgs is invalid. Received: " + tag);
      }
      // Ids 41 to 43 and 46 to 48 come in pairs of doctor and me layouts for pic, text and voice.
      // Each of the six has its own tag and binding class, so a view's tag must name the exact
      // layout it was inflated from.
      case  LAYOUT_INQUIRYRECYCLERITEMCHATMEPIC: {
        if ("layout/inquiry_recycler_item_chat_me_pic_0".equals(tag)) {
          return new InquiryRecyclerItemChatMePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_me_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMCHATMETEXT: {
        if ("layout/inquiry_recycler_item_chat_me_text_0".equals(tag)) {
          return new InquiryRecyclerItemChatMeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_me_text is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMCHATMEVOICE: {
        if ("layout/inquiry_recycler_item_chat_me_voice_0".equals(tag)) {
          return new InquiryRecyclerItemChatMeVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_me_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMCHATSYMPTOMSINFO: {
        if ("layout/inquiry_recycler_item_chat_symptoms_info_0".equals(tag)) {
          return new InquiryRecyclerItemChatSymptomsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_chat_symptoms_info is invalid. Received: " + tag);
      }
      // Compact id 50 is the last case this method holds. Id 51 onward is handled by
      // internalGetViewDataBinding1, matching the (id - 1) / 50 split in getDataBinder.
      case  LAYOUT_INQUIRYRECYCLERITEMCHILDRENDEPARTMENT: {
        if ("layout/inquiry_recycler_item_children_department_0".equals(tag)) {
          return new InquiryRecyclerItemChildrenDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_children_department is invalid. Received: " + tag);
      }
    }
    // Any internalId without a case here, such as 0 or a value above 50, falls through to a null
    // result instead of an exception.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0, for compact ids 51 to 73. An exact
   * tag match constructs that layout's binding class, any other tag throws
   * IllegalArgumentException, and an id without a case here returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: for compact id 51, getDataBinder computes (51 - 1) / 50 = 1 and calls this
      // method. The view's tag must then be exactly "layout/inquiry_recycler_item_departments_0".
      case  LAYOUT_INQUIRYRECYCLERITEMDEPARTMENTS: {
        if ("layout/inquiry_recycler_item_departments_0".equals(tag)) {
          return new InquiryRecyclerItemDepartmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_departments is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMDISEASETAB: {
        if ("layout/inquiry_recycler_item_disease_tab_0".equals(tag)) {
          return new InquiryRecyclerItemDiseaseTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_disease_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMDOCTORCHATS: {
        if ("layout/inquiry_recycler_item_doctor_chats_0".equals(tag)) {
          return new InquiryRecyclerItemDoctorChatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_doctor_chats is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMDOCTORHOME: {
        if ("layout/inquiry_recycler_item_doctor_home_0".equals(tag)) {
          return new InquiryRecyclerItemDoctorHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_doctor_home is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMDOCTORTAB: {
        if ("layout/inquiry_recycler_item_doctor_tab_0".equals(tag)) {
          return new InquiryRecyclerItemDoctorTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_doctor_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMDOCTORTITLESELECT: {
        if ("layout/inquiry_recycler_item_doctor_title_select_0".equals(tag)) {
          return new InquiryRecyclerItemDoctorTitleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_doctor_title_select is invalid. Received: " + tag);
      }
      // Exact equality keeps "layout/inquiry_recycler_item_drugs_0" apart from the drugs_list and
      // drugs_shop tags in the next two cases, even though all three share this prefix.
      case  LAYOUT_INQUIRYRECYCLERITEMDRUGS: {
        if ("layout/inquiry_recycler_item_drugs_0".equals(tag)) {
          return new InquiryRecyclerItemDrugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_drugs is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMDRUGSLIST: {
        if ("layout/inquiry_recycler_item_drugs_list_0".equals(tag)) {
          return new InquiryRecyclerItemDrugsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_drugs_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMDRUGSSHOP: {
        if ("layout/inquiry_recycler_item_drugs_shop_0".equals(tag)) {
          return new InquiryRecyclerItemDrugsShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_drugs_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMHISTORYTAB: {
        if ("layout/inquiry_recycler_item_history_tab_0".equals(tag)) {
          return new InquiryRecyclerItemHistoryTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_history_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMHONOR: {
        if ("layout/inquiry_recycler_item_honor_0".equals(tag)) {
          return new InquiryRecyclerItemHonorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_honor is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMHOTTAB: {
        if ("layout/inquiry_recycler_item_hot_tab_0".equals(tag)) {
          return new InquiryRecyclerItemHotTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_hot_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMINQUIRYSTYLE: {
        if ("layout/inquiry_recycler_item_inquiry_style_0".equals(tag)) {
          return new InquiryRecyclerItemInquiryStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_inquiry_style is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMORDERSELECT: {
        if ("layout/inquiry_recycler_item_order_select_0".equals(tag)) {
          return new InquiryRecyclerItemOrderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_order_select is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMPARENTDEPARTMENT: {
        if ("layout/inquiry_recycler_item_parent_department_0".equals(tag)) {
          return new InquiryRecyclerItemParentDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_parent_department is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMPERSONALINQUIRY: {
        if ("layout/inquiry_recycler_item_personal_inquiry_0".equals(tag)) {
          return new InquiryRecyclerItemPersonalInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_personal_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMREFUND: {
        if ("layout/inquiry_recycler_item_refund_0".equals(tag)) {
          return new InquiryRecyclerItemRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMREFUNDPROGRESS: {
        if ("layout/inquiry_recycler_item_refund_progress_0".equals(tag)) {
          return new InquiryRecyclerItemRefundProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_refund_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMSUBJECTHOME: {
        if ("layout/inquiry_recycler_item_subject_home_0".equals(tag)) {
          return new InquiryRecyclerItemSubjectHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_subject_home is invalid. Received: " + tag);
      }
      // The upimg case at 70 and the upimg_default case at 71 have tags that differ only by the
      // "_default" part. Each is accepted only by its own case.
      case  LAYOUT_INQUIRYRECYCLERITEMUPIMG: {
        if ("layout/inquiry_recycler_item_upimg_0".equals(tag)) {
          return new InquiryRecyclerItemUpimgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_upimg is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMUPIMGDEFAULT: {
        if ("layout/inquiry_recycler_item_upimg_default_0".equals(tag)) {
          return new InquiryRecyclerItemUpimgDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_upimg_default is invalid. Received: " + tag);
      }
      case  LAYOUT_INQUIRYRECYCLERITEMWAITINFOSELECT: {
        if ("layout/inquiry_recycler_item_wait_info_select_0".equals(tag)) {
          return new InquiryRecyclerItemWaitInfoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_recycler_item_wait_info_select is invalid. Received: " + tag);
      }
      // Compact id 73 is the highest. A layout added after it needs four things to work: its
      // constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case in one of the two switch methods
      // (chosen by (id - 1) / 50), and its tag string in InnerLayoutIdLookup.
      case  LAYOUT_INQUIRYSRVITEMWAITPERSON: {
        if ("layout/inquiry_srv_item_wait_person_0".equals(tag)) {
          return new InquirySrvItemWaitPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_srv_item_wait_person is invalid. Received: " + tag);
      }
    }
    // Any id that is not 51 to 73 falls through to a null result here, the same as in the first
    // switch method.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. layoutId is the R.layout value; it is
   * translated to a compact id, the view's tag is required, and the compact id chooses which
   * switch method builds the binding. A layout not in INTERNAL_LAYOUT_ID_LOOKUP yields null
   * without reading the tag. A known layout whose tag does not match throws from the switch
   * method, so null never means a bad tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that is not in the table, so an unknown
    // layout skips the whole block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive compact ids belong to this mapper. Example: a resource id absent from the
    // table gives 0, and the method returns null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views from other layouts
      // are therefore never required by this method to carry a tag.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException, whereas a tag mismatch inside the switch
      // methods raises IllegalArgumentException. A caller that catches only
      // IllegalArgumentException will not catch this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // ids 1..50 are handled by the first method, 51..73 by the second
      switch((localizedLayoutId - 1) / 50) {
        // Worked split: compact id 1 gives (1 - 1) / 50 = 0, and id 50 gives 49 / 50 = 0, so both
        // come here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Id 51 gives 50 / 50 = 1 and id 73 gives 72 / 50 = 1, so both are handled here. A
        // quotient of 2 or more would match no case and fall through to the null below.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts this mapper does not know. For known ids, the switch methods either
    // return a binding or throw.
    return null;
  }

  /**
   * Overload for a layout bound from several root views. Only the first view's tag is checked. The
   * switch below lists no case, so every layout this mapper knows returns null after that check.
   * Unknown layouts and a null or empty array also return null. A known layout whose first view
   * has no tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, so a null or empty array returns null instead of
    // raising NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; tags on the other root views are not checked by this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so every compact id falls through to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout value, using InnerLayoutIdLookup.
   * Example: "layout/inquiry_pop_search_0" returns R.layout.inquiry_pop_search. A string not in
   * the map, such as "layout/inquiry_pop_search_1", returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same answer as an unknown tag. Because InnerLayoutIdLookup
    // is not touched, its table is not built by this call.
    if (tag == null) {
      return 0;
    }
    // The first read of this field runs InnerLayoutIdLookup's static initializer, which builds its
    // 73-entry map once. Later calls reuse that map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property index into its name through InnerBrLookup. Example: 5 returns
   * "doctor" and 0 returns "_all". An index outside 0 to 33, including a negative one, returns
   * null, because SparseArray.get gives null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its 34 names. Later calls only perform
    // the binary search inside SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one newly created base adapters mapper. A caller can
   * change the returned list without affecting later calls. The capacity of 1 matches the single
   * element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one. An import would clash with the enclosing class name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds bindable-property names by index, 0 to 33 with no gaps. As a nested static class, it
   * builds its table on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 34 equals the number of entries put below, so the backing arrays do
     * not need to grow while the table is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Index 0 holds "_all". Entries 1 to 33 are listed in alphabetical order of name, and each
      // index is one above the last, so the table has no holes between 0 and 33.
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
      // Index 33 is the last entry. convertBrIdToString returns null for 34 and above.
      sKeys.put(33, "waitPersonInfoSelectEntity");
    }
  }

  /**
   * Maps each root tag string to its R.layout value, the reverse of the strings tested in the two
   * switch methods. Each key must equal, character for character, the literal tested in that
   * layout's case. Otherwise getLayoutId and getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are boxed R.layout ids. There are 73 entries, one per
     * compact id, although the map stores only resource ids, never compact ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Worked example: the tag "layout/activity_attention_doctor_0" maps back to
      // R.layout.activity_attention_doctor. INTERNAL_LAYOUT_ID_LOOKUP then takes that value to
      // compact id 1.
      sKeys.put("layout/activity_attention_doctor_0", R.layout.activity_attention_doctor);
      sKeys.put("layout/activity_cancel_inquiry_0", R.layout.activity_cancel_inquiry);
      sKeys.put("layout/activity_cancel_inquiry_reason_0", R.layout.activity_cancel_inquiry_reason);
      sKeys.put("layout/activity_certificate_0", R.layout.activity_certificate);
      sKeys.put("layout/activity_create_wait_person_0", R.layout.activity_create_wait_person);
      sKeys.put("layout/activity_department_0", R.layout.activity_department);
      sKeys.put("layout/activity_department_list_0", R.layout.activity_department_list);
      sKeys.put("layout/activity_doctor_area_0", R.layout.activity_doctor_area);
      sKeys.put("layout/activity_doctor_chats_0", R.layout.activity_doctor_chats);
      sKeys.put("layout/activity_doctor_deail_0", R.layout.activity_doctor_deail);
      sKeys.put("layout/activity_drugs_list_0", R.layout.activity_drugs_list);
      sKeys.put("layout/activity_inquiry_0", R.layout.activity_inquiry);
      sKeys.put("layout/activity_inquiry_match_result_0", R.layout.activity_inquiry_match_result);
      sKeys.put("layout/activity_inquiry_pay_0", R.layout.activity_inquiry_pay);
      sKeys.put("layout/activity_inquirying_0", R.layout.activity_inquirying);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_personal_inquiry_0", R.layout.activity_personal_inquiry);
      sKeys.put("layout/activity_refund_0", R.layout.activity_refund);
      sKeys.put("layout/activity_refund_progress_0", R.layout.activity_refund_progress);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_select_wait_person_0", R.layout.activity_select_wait_person);
      sKeys.put("layout/activity_text_inquiry_0", R.layout.activity_text_inquiry);
      sKeys.put("layout/activity_wait_inquiry_0", R.layout.activity_wait_inquiry);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/inquiry_common_head_0", R.layout.inquiry_common_head);
      sKeys.put("layout/inquiry_common_head_black_0", R.layout.inquiry_common_head_black);
      sKeys.put("layout/inquiry_common_search_head_0", R.layout.inquiry_common_search_head);
      sKeys.put("layout/inquiry_dialog_chat_imgs_0", R.layout.inquiry_dialog_chat_imgs);
      sKeys.put("layout/inquiry_fragment_doctor_list_0", R.layout.inquiry_fragment_doctor_list);
      sKeys.put("layout/inquiry_fragment_personal_0", R.layout.inquiry_fragment_personal);
      sKeys.put("layout/inquiry_fragment_register_0", R.layout.inquiry_fragment_register);
      sKeys.put("layout/inquiry_pop_department_0", R.layout.inquiry_pop_department);
      sKeys.put("layout/inquiry_pop_order_select_0", R.layout.inquiry_pop_order_select);
      sKeys.put("layout/inquiry_pop_search_0", R.layout.inquiry_pop_search);
      sKeys.put("layout/inquiry_pop_symptoms_0", R.layout.inquiry_pop_symptoms);
      sKeys.put("layout/inquiry_pop_wait_person_info_select_0", R.layout.inquiry_pop_wait_person_info_select);
      sKeys.put("layout/inquiry_recycler_item_certificate_0", R.layout.inquiry_recycler_item_certificate);
      sKeys.put("layout/inquiry_recycler_item_chat_doctor_cancel_0", R.layout.inquiry_recycler_item_chat_doctor_cancel);
      sKeys.put("layout/inquiry_recycler_item_chat_doctor_drugs_0", R.layout.inquiry_recycler_item_chat_doctor_drugs);
      sKeys.put("layout/inquiry_recycler_item_chat_doctor_pic_0", R.layout.inquiry_recycler_item_chat_doctor_pic);
      sKeys.put("layout/inquiry_recycler_item_chat_doctor_text_0", R.layout.inquiry_recycler_item_chat_doctor_text);
      sKeys.put("layout/inquiry_recycler_item_chat_doctor_voice_0", R.layout.inquiry_recycler_item_chat_doctor_voice);
      sKeys.put("layout/inquiry_recycler_item_chat_function_0", R.layout.inquiry_recycler_item_chat_function);
      sKeys.put("layout/inquiry_recycler_item_chat_imgs_0", R.layout.inquiry_recycler_item_chat_imgs);
      sKeys.put("layout/inquiry_recycler_item_chat_me_pic_0", R.layout.inquiry_recycler_item_chat_me_pic);
      sKeys.put("layout/inquiry_recycler_item_chat_me_text_0", R.layout.inquiry_recycler_item_chat_me_text);
      sKeys.put("layout/inquiry_recycler_item_chat_me_voice_0", R.layout.inquiry_recycler_item_chat_me_voice);
      sKeys.put("layout/inquiry_recycler_item_chat_symptoms_info_0", R.layout.inquiry_recycler_item_chat_symptoms_info);
      // The children_department entry here and the departments entry on the next line belong to
      // compact ids 50 and 51. This map does not care about the 50 split, which matters only to
      // getDataBinder.
      sKeys.put("layout/inquiry_recycler_item_children_department_0", R.layout.inquiry_recycler_item_children_department);
      sKeys.put("layout/inquiry_recycler_item_departments_0", R.layout.inquiry_recycler_item_departments);
      sKeys.put("layout/inquiry_recycler_item_disease_tab_0", R.layout.inquiry_recycler_item_disease_tab);
      sKeys.put("layout/inquiry_recycler_item_doctor_chats_0", R.layout.inquiry_recycler_item_doctor_chats);
      sKeys.put("layout/inquiry_recycler_item_doctor_home_0", R.layout.inquiry_recycler_item_doctor_home);
      sKeys.put("layout/inquiry_recycler_item_doctor_tab_0", R.layout.inquiry_recycler_item_doctor_tab);
      sKeys.put("layout/inquiry_recycler_item_doctor_title_select_0", R.layout.inquiry_recycler_item_doctor_title_select);
      sKeys.put("layout/inquiry_recycler_item_drugs_0", R.layout.inquiry_recycler_item_drugs);
      sKeys.put("layout/inquiry_recycler_item_drugs_list_0", R.layout.inquiry_recycler_item_drugs_list);
      sKeys.put("layout/inquiry_recycler_item_drugs_shop_0", R.layout.inquiry_recycler_item_drugs_shop);
      sKeys.put("layout/inquiry_recycler_item_history_tab_0", R.layout.inquiry_recycler_item_history_tab);
      sKeys.put("layout/inquiry_recycler_item_honor_0", R.layout.inquiry_recycler_item_honor);
      sKeys.put("layout/inquiry_recycler_item_hot_tab_0", R.layout.inquiry_recycler_item_hot_tab);
      sKeys.put("layout/inquiry_recycler_item_inquiry_style_0", R.layout.inquiry_recycler_item_inquiry_style);
      sKeys.put("layout/inquiry_recycler_item_order_select_0", R.layout.inquiry_recycler_item_order_select);
      sKeys.put("layout/inquiry_recycler_item_parent_department_0", R.layout.inquiry_recycler_item_parent_department);
      sKeys.put("layout/inquiry_recycler_item_personal_inquiry_0", R.layout.inquiry_recycler_item_personal_inquiry);
      sKeys.put("layout/inquiry_recycler_item_refund_0", R.layout.inquiry_recycler_item_refund);
      sKeys.put("layout/inquiry_recycler_item_refund_progress_0", R.layout.inquiry_recycler_item_refund_progress);
      sKeys.put("layout/inquiry_recycler_item_subject_home_0", R.layout.inquiry_recycler_item_subject_home);
      sKeys.put("layout/inquiry_recycler_item_upimg_0", R.layout.inquiry_recycler_item_upimg);
      sKeys.put("layout/inquiry_recycler_item_upimg_default_0", R.layout.inquiry_recycler_item_upimg_default);
      sKeys.put("layout/inquiry_recycler_item_wait_info_select_0", R.layout.inquiry_recycler_item_wait_info_select);
      // Last of the 73 entries. A key put twice would keep only the later value, so each tag
      // string must name exactly one layout.
      sKeys.put("layout/inquiry_srv_item_wait_person_0", R.layout.inquiry_srv_item_wait_person);
    }
  }
}
