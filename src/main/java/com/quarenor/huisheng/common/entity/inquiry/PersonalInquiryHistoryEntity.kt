/*
 * Gives an ArrayList of PersonalInquiryHistoryEntityItem its own named type; all behaviour is
 * inherited.
 */
package com.quarenor.huisheng.common.entity.inquiry

class PersonalInquiryHistoryEntity : ArrayList<PersonalInquiryHistoryEntityItem>()
