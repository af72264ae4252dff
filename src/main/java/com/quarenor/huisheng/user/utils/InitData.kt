/*
 * Stateless helpers for a pharmacy shopping flow: they flatten store and pharmacist lists, search
 * lists by name, read an asset text file, and compute cart selection flags, totals, counts and
 * prescription categories. Most methods walk pharmacies and then their cart items, and they work
 * on the passed-in beans instead of copies. Several methods change those beans as they go: they
 * set isSelect, bump number, fill storeId or replace a pharmacy's item list. Because of this, call
 * order matters. After getPharmcay or getShoppingPharmcay, each returned pharmacy keeps only its
 * selected items, and any later total or selection check sees just those.
 */
package com.quarenor.huisheng.user.utils

import android.content.Context
import com.quarenor.huisheng.common.entity.commonentity.CityBean
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.commonentity.TypeCityBean
import com.quarenor.huisheng.common.entity.commonentity.UserBingBean
import com.quarenor.huisheng.common.entity.orderentity.CollectionBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object InitData {

    /**
     * 病种逻辑
     */
    @JvmStatic
    fun init(data: Array<String>, selectName: String): ArrayList<UserBingBean>{
        val dataList: ArrayList<UserBingBean> = ArrayList()
        // Splits the selection on the "、" separator, so "高血压、高血糖" gives two names; an empty
        // selectName gives one empty name, which the length check below skips.
        val names = selectName.split("、".toRegex()).toTypedArray()
        for (name in data){
            val bean = UserBingBean()
            bean.name = name
            for (i in names.indices){
                // A name is chosen when it contains any non-empty selected part as a substring,
                // and the first hit ends the search.
                if (names[i].length > 0 && bean.name.contains(names[i])){
                    bean.isSelect = true
                    break
                }
                // This resets the flag after each failed comparison, so an entry with no match
                // ends up unselected.
                bean.isSelect = false
            }
            dataList.add(bean)
        }
        return dataList
    }

    /**
     * 模糊匹配
     */
    fun contains(cityList: ArrayList<TypeCityBean>, tag: String?): ArrayList<CityBean> {
        val beanList = ArrayList<CityBean>()
        for (bean in cityList){
            for (list in bean.cityListVOs){
                // tag must be non-null because the !! throws on null; an empty tag matches every
                // city, since any name contains "".
                if (list.name.contains(tag!!)){
                    beanList.add(list)
                }
            }
        }
        return beanList
    }

    /**
     * 获取 Assets json
     */
    fun getJson(context: Context, fileName: String): String {
        val sb = StringBuilder()
        try {
            val assets = context.assets
            // The reader is closed by use below, but an IOException from opening or reading is
            // only printed, and the method then returns whatever text was read before the failure.
            val bf = BufferedReader(
                InputStreamReader(
                    assets.open(fileName)
                )
            )
            var line: String? =""
            bf.use {
                // The lambda assigns readLine to line and returns it, so the loop stops at end of
                // stream; lines are appended with no separator, so line breaks are dropped.
                while ( { line = bf.readLine(); line }() != null) {
                    sb.append(line)
                }
            }

        } catch (er: IOException) {
            er.printStackTrace()
        }

        return sb.toString()
    }

    /**
     * 处理购物车上升逻辑
     */
    fun initPharmParam(list: ArrayList<PharmTypeBean>, pharmTypeBean: PharmTypeBean): ArrayList<PharmTypeBean>{
        // On an empty cart the bean is added as-is, and its own number is kept without change.
        if (list.size == 0){
            list.add(pharmTypeBean)
        }else{
            for (i in list.indices){
                if (pharmTypeBean.id == list[i].id){
                    list[i].number= list[i].number + 1
                    break
                }
                // This is reached only when the last element did not match the id, so a new id is
                // appended once; a matching id adds 1 to the existing entry's number instead.
                if (i == list.size - 1){
                    list.add(pharmTypeBean)
                    break
                }
            }
        }
        return list
    }

    /**
     * 初始化药师信息
     */
    fun InitPharmacistList(list: ArrayList<FirstListPageBean>): ArrayList<PharmacisBean>{
        val beanList = ArrayList<PharmacisBean>()
        for (stor in list){
            // Each pharmacist is tagged with its store's name and storeNum in place, so the same
            // objects stay inside the store beans as well.
            for (ph in stor.storePharmacists){
                ph.storeName = stor.name
                ph.storeNum = stor.storeNum
                beanList.add(ph)
            }
        }
        return beanList
    }

    /**
     * 获取所有选中商品总价
     */
    fun AllPrc(shopList: ArrayList<ShoppingPharmacyBean>): String{
        var prcNumber = 0.0
        for (phar in shopList){
            for (cay in phar.shoppingCartCommodityVOs){
                if (cay.isSelect){
                    // A promotionPrice of exactly 0.0 means no promotion, so price is used; for
                    // example, number 3 at promotionPrice 8.5 adds 25.5, while number 2 at price
                    // "10" adds 20.0.
                    prcNumber += if (cay.promotionPrice == 0.0){
                        (""+cay.number).toDouble() * cay.price.toDouble()
                    }else{
                        (""+cay.number).toDouble() * cay.promotionPrice
                    }
                }
            }
        }
        // A zero total is returned as "0"; any other total uses Double.toString, so 25 comes back
        // as "25.0".
        return if (0.0 == prcNumber){
            "0"
        }else{
            ""+prcNumber.toString()
        }
    }

    /**
     * 设置控制全选
     */
    fun setAllStatus(shopList: ArrayList<ShoppingPharmacyBean>, status: Boolean): ArrayList<ShoppingPharmacyBean>{
        for (phar in shopList){
            // Pharmacy and item flags are set together, which keeps setShoppingStatus consistent
            // with a select-all or clear-all action.
            phar.isSelect = status
            for (cay in phar.shoppingCartCommodityVOs){
                cay.isSelect = status
            }
        }
        return shopList
    }

    /**
     * 是否有商品被选择
     */
    fun getShoppingSelectStatus(shopList: ArrayList<ShoppingPharmacyBean>): Boolean{
        var isSelect = false
        for (phar in shopList){
            // A selected pharmacy counts even if none of its items is selected.
            if (phar.isSelect){
                isSelect = true
                return isSelect
            }
            for (cay in phar.shoppingCartCommodityVOs){
                if (cay.isSelect){
                    isSelect = true
                    return isSelect
                }
            }
        }
        return isSelect
    }

    /**
     * 是否被多家药店选中
     */
    fun getShoppingSelectStatusList(shopList: ArrayList<ShoppingPharmacyBean>): Boolean{
        val list = ArrayList<ShoppingPharmacyBean>()
        for (phar in shopList){
            // A pharmacy is counted at most once, whether it is flagged itself or through its
            // first selected item.
            if (phar.isSelect){
                list.add(phar)
                continue
            }
            for (cay in phar.shoppingCartCommodityVOs){
                if (cay.isSelect){
                    list.add(phar)
                    break
                }
            }
        }
        // True when zero or one pharmacy has a selection, and false once two or more do.
        return list.size <= 1
    }

    /**
     * 获取选中的药品
     */
    fun getShoppingSelectPharm(shopList: ArrayList<ShoppingPharmacyBean>): ArrayList<PharmTypeBean>{
        val list = ArrayList<PharmTypeBean>()
        for (phar in shopList){
            for (cay in phar.shoppingCartCommodityVOs){
                if (cay.isSelect){
                    // The cart item objects themselves are collected, so changes to the result
                    // also reach the cart.
                    list.add(cay)
                }
            }
        }
        return list
    }

    /**
     * 获取选中的药品
     */
    fun getOrderSelectList(orderParamentBean: CommitOrderParamentBean): ArrayList<PharmTypeBean>{
        val list = ArrayList<PharmTypeBean>()
        for (cay in orderParamentBean.orderCommodityList){
            if (cay.isSelect){
                list.add(cay)
            }
        }
        return list
    }

    /**
     * 判断购物车全选状态
     */
    fun setShoppingStatus(shopList: ArrayList<ShoppingPharmacyBean>): Boolean{
        var isAll = true
        // An empty cart gives true; a pharmacy with no items gives false only if its own flag is
        // unset.
        for (phar in shopList){
            if (!phar.isSelect){
                isAll = false
            }
            for (cay in phar.shoppingCartCommodityVOs){
                if (!cay.isSelect){
                    isAll = false
                    // This break only leaves the item loop, and the outer loop still visits the
                    // remaining pharmacies.
                    break
                }
            }
        }
        return isAll
    }

    /**
     * 获取所有被选择的商品ID
     */
    fun getSelectAllPharm(shopList: ArrayList<ShoppingPharmacyBean>): String{
        var ids = ""
        for (phar in shopList){
            for (cay in phar.shoppingCartCommodityVOs){
                if (cay.isSelect){
                    // Every id gets a leading comma, so selected ids 5 and 8 give ",5,8", and no
                    // selection gives "".
                    ids += ","+cay.id
                }
            }
        }
        return ids
    }

    /**
     * 获取是否有医保产品
     */
    fun isPharmType(shopList: ArrayList<PharmTypeBean>): Int
    {
        var isSHo = 0
        for (phar in shopList){
            // Returns 1 if any item has a non-zero socialSecurity value, else 0; an empty list
            // gives 0.
            if (phar.socialSecurity != 0){
                isSHo = 1
            }
        }
        return isSHo
    }

    /**
     * 社保药品
     */
    fun sheBaoSkip(shopList: ShoppingPharmacyBean, skit: Boolean?){
        for (boo in shopList.shoppingCartCommodityVOs){
            if (boo.isSelect){
                if (boo.socialSecurity != 0){
                    // skit is unwrapped only here, so a null skit throws only if some selected
                    // item has non-zero socialSecurity.
                    boo.isSkip = skit!!
                }
            }
        }
    }

    /**
     * 处方药指定药房
     */
    fun getAppointPharm(shopList: ArrayList<ShoppingPharmacyBean>): Boolean{
        var isAppoint = false
        for (phar in shopList){
            for (cay in phar.shoppingCartCommodityVOs){
                // Selection is not checked, so any drugType 1 or special 1 item in the cart
                // counts.
                if (cay.drugType == 1 || cay.special == 1){
                    isAppoint = true
                    break
                }
            }
        }
        return isAppoint
    }

    /**
     * 处方限购
     */
    fun getShopPharm(shopList: ArrayList<ShoppingPharmacyBean>): Boolean{
        var isAppoint = false
        for (phar in shopList){
            for (cay in phar.shoppingCartCommodityVOs){
                if (cay.purchasing > 0){
                    // Flags an item whose bugNumber has reached its purchasing limit exactly; a
                    // purchasing of 0 or less is treated as no limit.
                    if (cay.purchasing == cay.bugNumber){
                        isAppoint = true
                        break
                    }
                }
            }
        }
        return isAppoint
    }

    /**
     * 获取选中的处方药
     */
    fun getTypePharmList(shopList: ArrayList<ShoppingPharmacyBean>): ArrayList<PharmTypeBean>{
        val list = ArrayList<PharmTypeBean>()
        for (phar in shopList){
            for (cay in phar.shoppingCartCommodityVOs){
                // Both branches add the same item, so a selected item that is special,
                // prescription or both is added once.
                if (cay.special == 1 && cay.isSelect){
                    list.add(cay)
                }else if (cay.drugType == 1 && cay.isSelect){
                    list.add(cay)
                }
            }
        }
        return list
    }

    /**
     * 返回 0 为非处方药 1 为指定药房  2 为处方药  3 为即处方也指定
     */
    @JvmStatic
    fun getPharmType(shopList: ArrayList<PharmTypeBean>): Int{
        var b1 = false
        var b2 = false
        for (phar in shopList){
            if (phar.special == 1){
                b1 = true
            }
            if (phar.drugType == 1){
                b2 = true
            }
            if (phar.socialSecurity != 0){

            }
        }
        var type = 0
        // Flags are combined after the loop: a list with one special item and one drugType 1 item
        // gives 3, and only drugType 1 items give 2.
        if (b1 && b2){
            type = 3
        }else if (b2){
            type = 2
        }else if (b1){
            type = 1
        }else{
            type = 0
        }
        return type
    }

    /**
     * 获取药方所有商品
     */
    fun getPharmcay(shopList: ArrayList<ShoppingPharmacyBean?>?): ArrayList<ShoppingPharmacyBean>{
        val list = ArrayList<ShoppingPharmacyBean>()
        // Both the list and each element are unwrapped with !!, so a null list or a null entry
        // throws.
        for (phar in shopList!!){
            val caylist = ArrayList<PharmTypeBean>()
            for (cay in phar!!.shoppingCartCommodityVOs){
                if (cay.isSelect){
                    // Selected items are stamped with their pharmacy's storeId, and commodityId is
                    // copied from id.
                    cay.storeId = phar.storeId
                    cay.commodityId = cay.id
                    caylist.add(cay)
                }
            }
            if (caylist.size > 0){
                // The pharmacy's own item list is replaced by the selected subset, so the
                // unselected items are gone from the caller's bean too; pharmacies with nothing
                // selected are left out of the result.
                phar.shoppingCartCommodityVOs = caylist
                list.add(phar)
            }
        }
        return list
    }

    /**
     * 获取订单所有商品
     */
    fun getShoppingPharmcay(shopList: ArrayList<ShoppingPharmacyBean>): ArrayList<ShoppingPharmacyBean>{
        val list = ArrayList<ShoppingPharmacyBean>()
        for (phar in shopList){
            val caylist = ArrayList<PharmTypeBean>()
            for (cay in phar.shoppingCartCommodityVOs){
                if (cay.isSelect){
                    // Same trimming as getPharmcay, except that commodityId is not set.
                    cay.storeId = phar.storeId
                    caylist.add(cay)
                }
            }
            if (caylist.size > 0){
                phar.shoppingCartCommodityVOs = caylist
                list.add(phar)
            }
        }
        return list
    }

    /**
     * 判断药品全选状态
     */
    fun setPharmacyStatus(shopList: ArrayList<PharmTypeBean>): Boolean{
        var isAll = true
        for (cay in shopList){
            // The loop has no early exit, and an empty list returns true.
            if (!cay.isSelect){
                isAll = false
            }
        }
        return isAll
    }


    /**
     * 全选
     */
    fun setPharmacyAllStatus(shopList: ArrayList<PharmTypeBean>, status: Boolean): ArrayList<PharmTypeBean>{
        for (cay in shopList){
            cay.isSelect = status
        }
        return shopList
    }

    /**
     * 获取所有选中商品总价
     */
    fun AllPharmPrc(shopList: ShoppingPharmacyBean): String{
        var prcNumber = 0.0
        for (cay in shopList.shoppingCartCommodityVOs){
            if (cay.isSelect){
                // Same pricing rule as AllPrc, but only for one pharmacy's selected items.
                prcNumber += if (cay.promotionPrice == 0.0){
                    (""+cay.number).toDouble() * cay.price.toDouble()
                }else{
                    (""+cay.number).toDouble() * cay.promotionPrice
                }
            }
        }

        return if ("" == prcNumber.toString()){
            "0"
        }else{
            ""+prcNumber.toString()
        }
    }

    fun AllPharmPrc(shopList: CommitOrderParamentBean): String{
        var prcNumber = 0.0
        for (cay in shopList.orderCommodityList){
            if (cay.isSelect){
                // This overload ignores promotionPrice and always multiplies by price.
                prcNumber += (""+cay.number).toDouble() * cay.price.toDouble()
            }
        }
        return if (0.0 == prcNumber){
            "0"
        }else{
            ""+prcNumber.toString()
        }
    }

    /**
     * 获取所有选中商品总价
     */
    fun AllOrderPharmPrc(shopList: CommitOrderParamentBean): String{
        var prcNumber = 0.0
        for (cay in shopList.orderCommodityList){
            // Unlike the overload above, every order item is summed whatever its isSelect flag,
            // using the promotion price when it is non-zero.
            prcNumber += if (cay.promotionPrice == 0.0){
                (""+cay.number).toDouble() * cay.price.toDouble()
            }else{
                (""+cay.number).toDouble() * cay.promotionPrice
            }

        }
        return if (0.0 == prcNumber){
            "0"
        }else{
            ""+prcNumber.toString()
        }
    }

    /**
     * 获取药店
     */
    fun getPharmacyBean(list: ArrayList<FirstListPageBean>, name: String): FirstListPageBean?{
        var bean: FirstListPageBean? = null
        for (pharm in list){
            // The first exact name match is returned, and null is returned when no store matches.
            if (pharm.name == name){
                bean = pharm
                return bean
            }
        }
        return bean
    }

    /**
     * 获取药师
     */
    fun getPharmacistBean(list: ArrayList<FirstListPageBean>, name: String): PharmacisBean?{
        var bean: PharmacisBean? = null
        for (pharmchas in list){
            for (pharmcay in pharmchas.storePharmacists){
                // Stores are searched in list order, so if two stores have a pharmacist with the
                // same name, the one in the earlier store wins.
                if (pharmcay.name == name){
                    bean = pharmcay
                    return bean
                }
            }
        }
        return bean
    }

    /**
     * 获取药品
     */
    fun getPharmBean(list: ArrayList<PharmTypeBean>, name: String): PharmTypeBean?{
        var bean: PharmTypeBean? = null
        for (cay in list){
            if (cay.name == name){
                bean = cay
                return bean
            }
        }
        return bean
    }

    /**
     * 获取药品位置
     */
    fun getPharmBeanPosition(list: ArrayList<PharmTypeBean>, name: String): Int{
        for (i in list.indices){
            if (list[i].name == name){
                return i
            }

        }
        // When no name matches, the result is 0, the same as a match at the first position.
        return 0
    }

    /**
     * 获取订单商品数量
     */
    fun getOrderNumber(list: CommitOrderParamentBean): Int{
        var number = 0
        for (cay in list.orderCommodityList){
            // Adds up item quantities rather than counting entries, so two items with number 2 and
            // 3 give 5.
            number += cay.number
        }
        return number
    }

    /**
     * 获取购物车商品数量
     */
    fun getCartNumber(list: ShoppingPharmacyBean): Int{
        var number = 0
        for (cay in list.shoppingCartCommodityVOs){
            number += cay.number
        }
        return number
    }

    /**
     * 推荐药品
     */
    fun setPharmTypeBeanList(bean: PharmTypeBean, list: ArrayList<PharmTypeBean>): ArrayList<PharmTypeBean>{
        for (i in list.indices){
            // A known id has its quantity raised by 1 and the list is returned at once; an unknown
            // bean is appended with its number unchanged.
            if (bean.id == list[i].id){
                list[i].number = list[i].number + 1
                return list
            }
        }
        list.add(bean)
        return list
    }

    /**
     * 用户并发症
     */
    fun ManXingBing(chaina: Array<String>): Array<String?>{
        val strings = arrayOfNulls<String>(
            chaina.size
        )
        for (i in chaina.indices){
            // Maps each label to a code by position; any label not listed leaves null at that
            // index, so ["高血压", "其他"] gives ["1", null].
            when (chaina[i]){
                "无" -> strings[i] = "无"
                "高血压" -> strings[i] = "1"
                "高血脂" -> strings[i] = "2"
                "高血糖" -> strings[i] = "3"
                "尿酸" -> strings[i] = "4"
                else -> {}
            }
        }
        return strings
    }
    /**
     * 返回一个List
     */
    fun getTypeCollection(beanList: ArrayList<CollectionBean>, type: Int): ArrayList<CollectionBean>{
        var list = ArrayList<CollectionBean>()
        for (bean in beanList){
            // Entries keep their original order, and an unmatched type gives an empty list.
            if (bean.type == type){
                list.add(bean)
            }
        }
        return list
    }

    /**
     * 按距离从近到远排序
     */
    fun InitPharmcayKm(beanList: ArrayList<FirstListPageBean>) {
        var tpy: FirstListPageBean? = null
        // Sorts in place with a bubble sort, swapping only when the left distance is strictly
        // larger, so equal distances keep their order; a list of size 0 or 1 runs no passes.
        for (i in 0 until (beanList.size - 1)) {
            for (j in 0 until beanList.size - 1 - i) {
                if (beanList[j].distance.toDouble() > beanList[j+1].distance.toDouble()) {
                    tpy = beanList[j]
                    beanList[j] = beanList[j + 1]
                    beanList[j + 1] = tpy!!
                }
            }
        }
    }
}
