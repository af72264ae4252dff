/*
 * A mutable list of InquiryOrderEntityItem under its own class name, created empty.
 */
package com.quarenor.huisheng.common.entity.inquiry

class InquiryOrderEntity : ArrayList<InquiryOrderEntityItem>()
