/*
 * A mutable list of InquiryRefundEntityItem under its own class name, created empty.
 */
package com.quarenor.huisheng.common.entity.inquiry

class InquiryRefundEntity : ArrayList<InquiryRefundEntityItem>()
