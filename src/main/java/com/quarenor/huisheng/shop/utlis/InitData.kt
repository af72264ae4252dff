/*
 * A stateless helper object that reshapes beans for the shop screens: it builds selectable lists
 * from strings, filters and searches lists, reads an asset file into one string, and works over a
 * cart of store groups (ShoppingPharmacyBean), each holding PharmTypeBean items. Most cart helpers
 * walk groups and then items, reading isSelect to total prices, count or classify goods, or
 * writing it to select everything. Several methods change the beans and lists passed in rather
 * than copies, so callers see those changes on the same objects. The non-null asserts on entries
 * mean a null group or item throws.
 */
package com.quarenor.huisheng.shop.utlis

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
import kotlin.jvm.JvmStatic

object InitData {

    /**
     * Returns one UserBingBean per input string, in input order. For example, with selectName
     * "A、B", the entry "xBy" is selected and "z" is not.
     */
    @JvmStatic
    fun init(data: Array<String>, selectName: String): ArrayList<UserBingBean> {
        val userBingBeans = ArrayList<UserBingBean>()
        // An entry counts as selected when its name contains any of these non-empty "、"-separated
        // pieces as a substring.
        val selectNames = selectName.split("、")
        for (str in data) {
            val userBingBean = UserBingBean()
            userBingBean.name = str
            for (name in selectNames) {
                if (name.isNotEmpty() && userBingBean.name!!.contains(name)) {
                    userBingBean.isSelect = true
                    break
                }
                // After each piece that does not match, the flag is reset, so an entry stays
                // unselected unless a later piece matches. An empty selectName splits into one
                // empty piece, which is skipped, so nothing is selected.
                userBingBean.isSelect = false
            }
            userBingBeans.add(userBingBean)
        }
        return userBingBeans
    }

    /**
     * Gathers every CityBean from every group whose name contains tag, keeping group order. An
     * empty tag matches every city, and a null tag throws once any city is checked.
     */
    fun contains(cityList: ArrayList<TypeCityBean>, tag: String?): ArrayList<CityBean> {
        val cityBeanList = ArrayList<CityBean>()
        cityList.forEach {
            it.cityListVOs.forEach { ts ->
                if (ts.name!!.contains(tag!!)) {
                    cityBeanList.add(ts)
                }
            }
        }
        return cityBeanList
    }

    /**
     * Joins the asset's lines with no separator, so line breaks are dropped. If the file is
     * missing or a read fails, the stack trace is printed and whatever was read so far is
     * returned, possibly an empty string.
     */
    fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf: BufferedReader? = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName)
                )
            )
            // use closes the reader, and with it the asset stream, even when readLine throws.
            bf!!.use {
                var line = bf.readLine()
                while (line != null) {
                    stringBuilder.append(line)
                    line = bf.readLine()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }


    /**
     * Adds the bean, or increments the count of the entry with the same id. For example, with list
     * ids [5, 7], an id of 7 raises list[1].number by one, while an id of 9 is appended as a third
     * entry. An appended bean keeps its own number. The list passed in is changed and returned.
     */
    fun initPharmParam(
        list: ArrayList<PharmTypeBean>,
        pharmTypeBean: PharmTypeBean
    ): ArrayList<PharmTypeBean> {
        // The loop below would never reach its append branch on an empty list, so that case is
        // handled here.
        if (list.size == 0) {
            list.add(pharmTypeBean)
            return list
        }
        for (i in 0 until list.size) {
            if (pharmTypeBean.id == list[i].id) {
                list[i].number = list[i].number + 1
                break
            } else {
                if (i == list.size - 1) {
                    list.add(pharmTypeBean)
                    return list
                } else {
                    continue
                }
            }
        }
        return list
    }

    /**
     * The output has the same length as the input, and each code sits at its label's index. A
     * label outside the five listed leaves null at that index.
     */
    fun ManXingBing(chaina: Array<String>): Array<String?> {
        val strings = arrayOfNulls<String>(chaina.size)
        for (index in chaina.indices) {
            when (chaina[index]) {
                "无" -> strings[index] = "无"
                "高血压" -> strings[index] = "1"
                "高血脂" -> strings[index] = "2"
                "高血糖" -> strings[index] = "3"
                "尿酸" -> strings[index] = "4"
            }
        }
        return strings
    }


    /**
     * 整理药师集合
     */
    fun InitPharmacistList(list: ArrayList<FirstListPageBean?>): ArrayList<PharmacisBean> {
        val pharmacis = ArrayList<PharmacisBean>()
        // Flattens the pharmacists of all stores into one list, stamping each pharmacist object
        // itself with its store's name and storeNum. A null store entry throws.
        for (firstListPageBean in list) {
            for (pharmacisBean in firstListPageBean!!.storePharmacists) {
                pharmacisBean.storeName = firstListPageBean.name
                pharmacisBean.storeNum = firstListPageBean.storeNum
                pharmacis.add(pharmacisBean)
            }
        }
        return pharmacis
    }

    fun getTypeCollection(
        beanList: ArrayList<CollectionBean>,
        type: Int
    ): ArrayList<CollectionBean> {
        // Builds a new list with the entries of the given type. The source list is not changed.
        val collectionBeans = ArrayList<CollectionBean>()
        for (collectionBean in beanList) {
            if (collectionBean.type == type) {
                collectionBeans.add(collectionBean)
            }
        }
        return collectionBeans
    }

    /**
     * Bubble-sorts the list in place by ascending numeric distance. Only strictly greater values
     * are swapped, so equal distances keep their order. For example, distances 3.5, 1.2, 2.0
     * become 1.2, 2.0, 3.5.
     */
    fun InitPharmcayKm(beanList: ArrayList<FirstListPageBean>) {
        var i = 0
        while (i < beanList.size - 1) {
            var j = 0
            // After i passes, the last i entries already hold the largest distances, so the inner
            // bound shrinks.
            while (j < beanList.size - 1 - i) {
                if (beanList[j].distance.toDouble() > beanList[j + 1].distance.toDouble()) {
                    val temp = beanList[j]
                    beanList[j] = beanList[j + 1]
                    beanList[j + 1] = temp
                }
                j++
            }
            i++
        }
    }

    /**
     * Sums number times unit price over the selected items of all groups. A promotionPrice of 0.0
     * falls back to the parsed price. For example, 2 items at price "10.5" with no promotion give
     * 21.0, and with promotionPrice 8.0 give 16.0. Zero returns "0"; otherwise the Double text is
     * returned, such as "21.0".
     */
    fun AllPrc(shopList: ArrayList<ShoppingPharmacyBean?>): String {
        var allPrc: Double = 0.0
        for (bean in shopList) {
            for (itemBean in bean!!.shoppingCartCommodityVOs) {
                if (itemBean!!.isSelect) {
                    allPrc += if (itemBean.promotionPrice == 0.0) {
                        ("" + itemBean.number).toDouble() * itemBean.price!!.toDouble()
                    } else {
                        ("" + itemBean.number).toDouble() * itemBean.promotionPrice
                    }
                }
            }
        }
        return if (0.0 == allPrc) "0" else ("" + allPrc)
    }

    /**
     * True only when every group and every item is selected. An empty cart gives true.
     */
    fun setShoppingStatus(shopList: ArrayList<ShoppingPharmacyBean?>): Boolean {
        for (bean in shopList) {
            if (!bean!!.isSelect) {
                return false
            }
            for (itemBean in bean.shoppingCartCommodityVOs) {
                if (!itemBean!!.isSelect) {
                    return false
                }
            }
        }
        return true
    }


    /**
     * Writes the same flag to every group and every item, then returns the same list.
     */
    fun setAllStatus(
        shopList: ArrayList<ShoppingPharmacyBean?>,
        status: Boolean
    ): ArrayList<ShoppingPharmacyBean?> {
        for (bean in shopList) {
            bean!!.isSelect = status
            for (itemBean in bean.shoppingCartCommodityVOs) {
                itemBean!!.isSelect = status
            }
        }
        return shopList
    }


    /**
     * True as soon as any group or any item is selected. An empty cart gives false.
     */
    fun getShoppingSelectStatus(shopList: ArrayList<ShoppingPharmacyBean?>): Boolean {
        for (groupBean in shopList) {
            if (groupBean!!.isSelect) return true
            for (bean in groupBean.shoppingCartCommodityVOs) {
                if (bean!!.isSelect) return true
            }
        }
        return false
    }

    /**
     * Counts the stores that have a selection, either through the group flag or through any
     * selected item. True means at most one store is involved, including none.
     */
    fun getShoppingSelectStatusList(shopList: ArrayList<ShoppingPharmacyBean?>): Boolean {
        val list = arrayListOf<ShoppingPharmacyBean>()
        for (groupBean in shopList) {
            if (groupBean!!.isSelect) {
                list.add(groupBean)
            } else {
                for (bean in groupBean.shoppingCartCommodityVOs) {
                    if (bean!!.isSelect) {
                        list.add(groupBean)
                        break
                    }

                }
            }
        }
        return list.size <= 1
    }

    /**
     * Collects the selected items of all groups, in cart order.
     */
    fun getShoppingSelectPharm(shopList: ArrayList<ShoppingPharmacyBean?>): ArrayList<PharmTypeBean?> {
        var list = ArrayList<PharmTypeBean?>()
        for (groupBean in shopList) {
            for (bean in groupBean!!.shoppingCartCommodityVOs) {
                if (bean!!.isSelect) list.add(bean)
            }
        }

        return list
    }

    fun getOrderSelectList(orderParamentBean: CommitOrderParamentBean): ArrayList<PharmTypeBean> {
        val list = ArrayList<PharmTypeBean>()
        for (bean in orderParamentBean.orderCommodityList) {
            if (bean.isSelect) {
                list.add(bean)
            }
        }
        return list
    }


    /**
     * Prefixes each selected id with a comma, so ids 3 and 8 give ",3,8" and no selection gives
     * "".
     */
    fun getSelectAllPharm(shopList: ArrayList<ShoppingPharmacyBean?>): String {
        var pharmId = ""
        for (bean in shopList) {
            for (itemBean in bean!!.shoppingCartCommodityVOs) {
                if (itemBean!!.isSelect) {
                    pharmId = "$pharmId,${itemBean.id}"
                }
            }
        }
        return pharmId
    }

    /**
     * Returns 1 if any item has socialSecurity 1, otherwise 0. An empty list gives 0.
     */
    fun isPharmType(shopList: ArrayList<PharmTypeBean>): Int {
        var share: Int = 0
        for (bean in shopList) {
            if (bean.socialSecurity == 1) {
                share = 1
            }
        }
        return share
    }

    /**
     * Sets isSkip on the selected items whose socialSecurity is not 0. A null skit throws only if
     * such an item exists.
     */
    fun sheBaoSkip(shopList: ShoppingPharmacyBean, skit: Boolean?) {
        for (bean in shopList.shoppingCartCommodityVOs) {
            if (bean.isSelect && bean.socialSecurity != 0) {
                bean.isSkip = skit!!
            }
        }
    }


    /**
     * 获取商品中是否有特殊处方等预约/购药
     */
    fun getAppointPharm(shopList: ArrayList<ShoppingPharmacyBean?>): Boolean {
        // Checks every item whether it is selected or not, returning true at the first one with
        // drugType 1 or special 1.
        for (groupBean in shopList) {
            for (bean in groupBean!!.shoppingCartCommodityVOs) {
                if (bean!!.drugType == 1 || bean.special == 1) return true
            }
        }
        return false
    }

    /**
     * 获取商品中是否有是否符合预约/购药
     */
    fun getShopPharm(shopList: ArrayList<ShoppingPharmacyBean?>): Boolean {
        // Ignores selection. An item counts only when purchasing is positive and equals bugNumber;
        // for example, 5 and 5 give true, while a purchasing of 0 never counts.
        for (groupBean in shopList) {
            for (bean in groupBean!!.shoppingCartCommodityVOs) {
                if (bean!!.purchasing > 0) if (bean.purchasing == bean.bugNumber) return true
            }
        }
        return false
    }

    /**
     * Keeps selected items that are special or have drugType 1. An item with both is still added
     * only once, because the branches are exclusive.
     */
    fun getTypePharmList(shopList: ArrayList<ShoppingPharmacyBean?>): ArrayList<PharmTypeBean> {
        val list = arrayListOf<PharmTypeBean>()
        for (groupBean in shopList) {
            for (bean in groupBean!!.shoppingCartCommodityVOs) {
                if ((bean!!.special == 1) && bean.isSelect) {
                    list.add(bean)
                } else if ((bean.drugType == 1) && bean.isSelect) {
                    list.add(bean)
                }
            }
        }
        return list
    }

    /**
     * Returns a code: 3 when the list has both special and drugType 1 items, 2 for drugType only,
     * 1 for special only, and 0 otherwise, including an empty list.
     */
    @JvmStatic
    fun getPharmType(shopList: ArrayList<PharmTypeBean>): Int {
        var isSpecial = false   //存在特殊处方
        var isDrugType = false  //存在处方药
        for (bean in shopList) {
            //特殊处方
            if (bean.special == 1) isSpecial = true
            //处方药
            if (bean.drugType == 1) isDrugType = true
            bean.socialSecurity
        }
        return if (isSpecial && isDrugType) {
            3
        } else if (isDrugType) {
            2
        } else if (isSpecial) {
            1
        } else {
            0
        }
    }

    /**
     * Keeps only the groups that have selected items. Each kept group's item list is replaced by
     * its selected items, and those items get the group's storeId and a commodityId copied from
     * id. The caller's own groups lose their unselected items. A null shopList throws.
     */
    fun getPharmcay(shopList: ArrayList<ShoppingPharmacyBean>?): ArrayList<ShoppingPharmacyBean> {
        val list = arrayListOf<ShoppingPharmacyBean>()
        for (groupBean in shopList!!) {
            val list2 = arrayListOf<PharmTypeBean>()
            for (bean in groupBean!!.shoppingCartCommodityVOs) {
                if (bean.isSelect) {
                    bean.storeId = groupBean.storeId
                    bean.commodityId = bean.id
                    list2.add(bean)
                }
            }
            if (list2.size > 0) {
                groupBean.shoppingCartCommodityVOs = list2
                list.add(groupBean)
            }
        }
        return list
    }

    /**
     * Does the same as getPharmcay, but without setting commodityId.
     */
    fun getShoppingPharmcay(shopList: ArrayList<ShoppingPharmacyBean>): ArrayList<ShoppingPharmacyBean> {
        val list = arrayListOf<ShoppingPharmacyBean>()
        for (groupBean in shopList) {
            val list2 = arrayListOf<PharmTypeBean>()
            for (bean in groupBean.shoppingCartCommodityVOs) {
                if (bean.isSelect) {
                    bean.storeId = groupBean.storeId
                    list2.add(bean)
                }
            }
            if (list2.size > 0) {
                groupBean.shoppingCartCommodityVOs = list2
                list.add(groupBean)
            }
        }
        return list
    }


    /**
     * 获取商品是否全部选中
     */
    fun setPharmacyStatus(shopList: ArrayList<PharmTypeBean>): Boolean {
        // Scans the whole list without stopping early. An empty list gives true.
        var status = true
        for (bean in shopList) {
            if (!bean.isSelect) {
                status = false
            }
        }
        return status
    }


    /**
     * 设置所有商品选中状态
     */
    fun setPharmacyAllStatus(
        shopList: ArrayList<PharmTypeBean>,
        status: Boolean
    ): ArrayList<PharmTypeBean> {
        for (bean in shopList) {
            bean.isSelect = status
        }
        return shopList
    }

    /**
     * 获取门店商品应付款项
     */
    fun AllPharmPrc(shopList: ShoppingPharmacyBean): String {
        // Applies the same pricing rule as AllPrc to the selected items of one store.
        var allPrc: Double = 0.0
        for (bean in shopList.shoppingCartCommodityVOs) {
            if (bean.isSelect) {
                allPrc += if (bean.promotionPrice == 0.0) {
                    ("" + bean.number).toDouble() * bean.price!!.toDouble()
                } else {
                    ("" + bean.number).toDouble() * bean.promotionPrice
                }
            }
        }
        return if (0.0 == allPrc) "0" else ("" + allPrc)
    }

    /**
     * Uses only the parsed price, ignoring promotionPrice, and counts selected items only.
     */
    fun AllPharmPrc(shopList: CommitOrderParamentBean): String {
        var allPrc: Double = 0.0
        for (bean in shopList.orderCommodityList) {
            if (bean.isSelect) {
                allPrc = allPrc + ("" + bean.number).toDouble() * bean.price!!.toDouble()
            }
        }
        return if (0.0 == allPrc) "0" else ("" + allPrc)
    }

    /**
     * 获取门店商品应付款项
     */
    fun AllOrderPharmPrc(shopList: CommitOrderParamentBean): String {
        // Totals every order item whether selected or not, with the promotionPrice fallback used
        // by AllPrc.
        var allPrc: Double = 0.0
        for (bean in shopList.orderCommodityList) {
            allPrc += if (bean.promotionPrice == 0.0) {
                ("" + bean.number).toDouble() * bean.price!!.toDouble()
            } else {
                ("" + bean.number).toDouble() * bean.promotionPrice
            }
        }
        return if (0.0 == allPrc) "0" else ("" + allPrc)
    }


    /**
     * Returns the first store whose name matches exactly, or null.
     */
    fun getPharmacyBean(
        list: ArrayList<FirstListPageBean?>,
        name: String
    ): FirstListPageBean? {
        var firstListPageBean: FirstListPageBean? = null
        for (bean in list) {
            if (bean!!.name == name) {
                firstListPageBean = bean
                break
            }
        }
        return firstListPageBean
    }

    /**
     * Searches the pharmacists store by store and returns the first exact name match, or null.
     */
    fun getPharmacistBean(
        list: ArrayList<FirstListPageBean?>,
        name: String
    ): PharmacisBean? {
        var pharmacisBean: PharmacisBean? = null
        for (bean in list) {
            for (itemBean in bean!!.storePharmacists) {
                if (itemBean.name == name) return itemBean
            }
        }
        return pharmacisBean
    }

    fun getPharmBean(
        list: ArrayList<PharmTypeBean>,
        name: String
    ): PharmTypeBean? {
        var pharm: PharmTypeBean? = null
        for (bean in list) {
            if (bean.name == name) return bean
        }
        return pharm
    }


    /**
     * Returns 0 when no name matches, which cannot be told apart from a match at index 0.
     */
    fun getPharmBeanPosition(
        list: ArrayList<PharmTypeBean>,
        name: String
    ): Int {
        for (index in list.indices) {
            if (list[index].name == name) return index
        }
        return 0
    }

    /**
     * 获取下单商品总数量
     */
    fun getOrderNumber(list: CommitOrderParamentBean): Int {
        var number = 0
        // Sums number over all order items, including unselected ones.
        for (typeBean in list.orderCommodityList) {
            number = number + typeBean.number
        }
        return number
    }

    /**
     * Sums number over all of one store's cart items, selected or not.
     */
    fun getCartNumber(list: ShoppingPharmacyBean): Int {
        var number = 0
        for (typeBean in list.shoppingCartCommodityVOs) {
            number = number + typeBean.number
        }
        return number
    }

    /**
     * Works like initPharmParam: the first item with the same id is incremented, otherwise the
     * bean is appended. This also covers an empty list, and the same list is returned.
     */
    fun setPharmTypeBeanList(
        bean: PharmTypeBean,
        list: ArrayList<PharmTypeBean>
    ): ArrayList<PharmTypeBean> {
        for (index in 0 until list.size) {
            val b = list[index]
            if (bean.id == b.id) {
                list[index].number = list[index].number + 1
                return list
            }
        }
        list.add(bean)
        return list
    }
}
