/*
 * Holds one integer constant, inlined wherever it is used.
 */
package com.quarenor.huisheng.inquiry.utils

object Constants {

    const val FINISH_CREATE_WAIT_PERSON = 0x0000050
}
