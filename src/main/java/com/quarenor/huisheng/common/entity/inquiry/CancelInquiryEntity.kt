/*
 * An empty class with no fields, methods or constructor parameters.
 */
package com.quarenor.huisheng.common.entity.inquiry

class CancelInquiryEntity
