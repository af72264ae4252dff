/*
 * Copies the fetched address into the activity's bean and fills the city label. It then fills the
 * details label with the joined address, or with the add-address prompt when every address part is
 * empty.
 */
package com.quarenor.huisheng.store.ui.activity

import android.text.TextUtils
import android.widget.TextView

import com.quarenor.huisheng.store.R

internal class AddressListUpdateRunnable(private val callback: AddressListCallback) : Runnable {
    override fun run() {
        // A null result leaves the bean and both labels unchanged.
        if (callback.activity
                .addressList == null
        ) {
            return
        }
        callback.activity.bean = callback.activity.addressList

        callback.activity.findViewById<TextView>(R.id.cityTv)!!.text = "现在下单预计30分钟送达"
        // The prompt appears only when all five parts are null or empty. A single non-empty part
        // is enough to show the address.
        if (TextUtils.isEmpty(callback.activity.bean?.cityName) && TextUtils.isEmpty(
                callback.activity.bean?.districtName
            ) && TextUtils.isEmpty(callback.activity.bean?.mapName) && TextUtils.isEmpty(
                callback.activity.bean?.mapAddress
            ) && TextUtils.isEmpty(callback.activity.bean?.houseNum)
        ) {
            callback.activity.findViewById<TextView>(R.id.detailsTv)
                ?.text = "请添加收货地址"
            return
        }

        // Parts are joined with no separators, and null parts count as empty. For example, city
        // "X", district null, map name "Y" and the rest null gives "XY".
        callback.activity.findViewById<TextView>(R.id.detailsTv)!!.text =
            callback.activity.bean!!.cityName.orEmpty() + callback.activity.bean!!.districtName.orEmpty() + callback.activity.bean!!.mapName.orEmpty() + callback.activity.bean!!.mapAddress.orEmpty() + callback.activity.bean!!.houseNum.orEmpty()

    }
}
