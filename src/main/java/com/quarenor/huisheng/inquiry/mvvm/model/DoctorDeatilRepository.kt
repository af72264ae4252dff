/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

class DoctorDeatilRepository
