/*
 * An ArrayList of SubjectEntityItem that adds no members of its own.
 */
package com.quarenor.huisheng.common.entity.inquiry

class SubjectEntity : ArrayList<SubjectEntityItem>()
