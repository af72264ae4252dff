/*
 * Gson type token for reading JSON as a single AddressBean.
 */
package com.quarenor.huisheng.Fragment

import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.orderentity.AddressBean

class FragmentFirstPageAddressBeanTypeToken : TypeToken<AddressBean>() {

}
