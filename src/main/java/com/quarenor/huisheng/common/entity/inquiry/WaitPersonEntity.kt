/*
 * An ArrayList of WaitPersonEntityItem that adds no members of its own.
 */
package com.quarenor.huisheng.common.entity.inquiry

class WaitPersonEntity : ArrayList<WaitPersonEntityItem>()
