/*
 * Banner click listener whose OnBannerClick does nothing for any position.
 */
package com.quarenor.huisheng.store.ui.activity

import com.youth.banner.listener.OnBannerListener

object  PharmdetailBannerListener:OnBannerListener {


    override fun OnBannerClick(position: Int) {
    }
}
