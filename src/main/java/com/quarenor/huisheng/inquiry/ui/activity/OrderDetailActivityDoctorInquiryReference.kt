/*
 * A bound, mutable reference to the activity's doctorInquiry property. Both get and set cast the
 * stored receiver back to OrderDetailActivity. The signature string names the JVM getter that
 * reflection resolves.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** Bound property reference to [OrderDetailActivity.doctorInquiry]. */
internal class OrderDetailActivityDoctorInquiryReference internal constructor(receiver: OrderDetailActivity) : MutablePropertyReference0Impl(receiver, OrderDetailActivity::class.java, "doctorInquiry", "getDoctorInquiry()Lcom/quarenor/huisheng/common/entity/inquiry/DoctorInquiry;", 0) {
  override fun get(): Any? = (receiver as OrderDetailActivity).doctorInquiry

  /**
   * The cast to a non-null DoctorInquiry throws for a null value or one of another type.
   */
  override fun set(value: Any?) {
  (receiver as OrderDetailActivity).doctorInquiry = value as DoctorInquiry
}

}
