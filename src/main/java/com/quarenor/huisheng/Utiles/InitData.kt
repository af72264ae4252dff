/*
 * Works out shopping-cart, order, pharmacy and city data for the UI layer as a stateless set of
 * helpers. Most functions walk a list of ShoppingPharmacyBean, each holding
 * shoppingCartCommodityVOs items, and read or flip their isSelect flags. The derived values are
 * totals kept as decimal strings, selection states, item filters and counts. Several helpers
 * change the beans they are given, such as selection flags, quantities, store fields or a shop's
 * item list, instead of building copies. Callers that need the untouched cart must copy it before
 * calling them.
 */
package com.quarenor.huisheng.Utiles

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
     * Builds one UserBingBean per entry of data and marks it selected when the name contains any
     * part of selectName split on 、. An empty selectName splits to a single empty part, which the
     * isNotEmpty check skips, so nothing is selected.
     */
    @JvmStatic
    fun init(data: Array<String>, selectName: String): ArrayList<UserBingBean> {
        val list = java.util.ArrayList<UserBingBean>()
        val ss = selectName.split("、".toRegex()).toTypedArray()
        for (s in data) {
            val mUserBingBean = UserBingBean()
            mUserBingBean.name = s
            // Checking stops at the first non-empty part contained in the name, so one match leaves
            // isSelect true. With 、 as separator, "高血压、尿酸" marks any name containing either part.
            for (s1 in ss) {
                if (s1.isNotEmpty() && mUserBingBean.name.contains(s1)) {
                    mUserBingBean.isSelect = true
                    break
                } else {
                    mUserBingBean.isSelect = false
                }
            }
            list.add(mUserBingBean)
        }
        return list
    }

    /**
     * Flattens every group's cityListVOs and keeps the cities whose name contains tag. A null tag
     * throws at the !! operator. An empty tag matches every city, because String.contains("") is
     * true.
     */
    fun contains(cityList: ArrayList<TypeCityBean>, tag: String?): ArrayList<CityBean> {
        val list = java.util.ArrayList<CityBean>()
        for (typeCityBean in cityList) {
            for (cityBean in typeCityBean.cityListVOs) {
                if (cityBean.name.contains(tag!!))
                    list.add(cityBean)
            }
        }
        return list
    }

    /**
     * Reads an asset as text and joins its lines with no separators, so the line breaks are lost.
     * The use block closes the reader. An IOException is printed and whatever was read before it
     * is returned, which can be an empty string.
     */
    fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            BufferedReader(InputStreamReader(
                    assetManager.open(fileName))).use { bf ->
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
     * Merges one item into the list by id. A matching id raises that entry's number by one and
     * drops the passed bean. Reaching the last index without a match appends the bean. For
     * example, ids [3, 5] with bean id 7 gives [3, 5, 7], while bean id 5 raises the second
     * entry's number.
     */
    fun initPharmParam(list: ArrayList<PharmTypeBean>, pharmTypeBean: PharmTypeBean): ArrayList<PharmTypeBean> {

        if (list.size == 0) {
            list.add(pharmTypeBean)
            return list
        }
        for (i in 0..list.size - 1) {
            if (pharmTypeBean.id == list[i].id) {
                list[i].number = list[i].number + 1
                break
            } else {
                if (i == list.size - 1) {
                    list.add(pharmTypeBean)
                    return list
                }
            }
        }

        return list
    }

    /**
     * Gathers every store's pharmacists into one list. Each pharmacist bean is the same object as
     * in its store, and it is stamped with the store's name and storeNum along the way.
     */
    fun InitPharmacistList(list: ArrayList<FirstListPageBean>): ArrayList<PharmacisBean> {
        val listB = java.util.ArrayList<PharmacisBean>()

        for (bean in list) {
            for (pharmacistbean in bean.storePharmacists) {
                pharmacistbean.storeName = bean.name
                pharmacistbean.storeNum = bean.storeNum
                listB.add(pharmacistbean)
            }
        }
        return listB
    }

    /**
     * Sums number × unit price over the selected items of all shops. A non-zero promotionPrice
     * takes the place of price. For example, number 2 with price 12.5 and promotionPrice 0 adds
     * 25.0, and a zero total returns "0" instead of "0.0".
     */
    fun AllPrc(shopList: ArrayList<ShoppingPharmacyBean>): String {
        var all = 0.0
        for (shop in shopList) {
            for (phamaacybean in shop.shoppingCartCommodityVOs) {
                if (phamaacybean.isSelect) {
                    val number: Double = if (phamaacybean.promotionPrice == 0.0)
                        ("" + phamaacybean.number.toString()).toDouble() * phamaacybean.price.toDouble()
                    else
                        ("" + phamaacybean.number.toString()).toDouble() * phamaacybean.promotionPrice
                    all += number
                }

            }
        }
        if (0.0 == all)
            return "0"
        else
            return "" + all.toString()
    }

    /**
     * Sets the same flag on every shop and every item in it, changing the passed list and
     * returning that same list.
     */
    fun setAllStatus(shopList: ArrayList<ShoppingPharmacyBean>, status: Boolean): ArrayList<ShoppingPharmacyBean> {
        for (shop in shopList) {
            shop.isSelect = status
            for (phamaacybean in shop.shoppingCartCommodityVOs) {
                phamaacybean.isSelect = status
            }
        }

        return shopList

    }

    /**
     * Returns true as soon as any shop or any single item is selected. An empty list returns
     * false.
     */
    fun getShoppingSelectStatus(shopList: ArrayList<ShoppingPharmacyBean>): Boolean {
        for (shoppingcartbean in shopList) {
            if (shoppingcartbean.isSelect)
                return true
            for (shoppingcartb in shoppingcartbean.shoppingCartCommodityVOs) {
                if (shoppingcartb.isSelect)
                    return true
            }

        }
        return false
    }

    /**
     * Counts the shops that are selected themselves or hold at least one selected item. Returns
     * true when that count is 0 or 1, so the result is false only when selections span two or more
     * shops.
     */
    fun getShoppingSelectStatusList(shopList: ArrayList<ShoppingPharmacyBean>): Boolean {
        val list = java.util.ArrayList<ShoppingPharmacyBean>()
        for (shoppingcartbean in shopList) {
            if (shoppingcartbean.isSelect)
                list.add(shoppingcartbean)
            else
                for (shoppingcartb in shoppingcartbean.shoppingCartCommodityVOs) {
                    if (shoppingcartb.isSelect) {
                        list.add(shoppingcartbean)
                        break
                    }
                }
        }
        return list.size <= 1
    }

    /**
     * Collects the selected items across all shops, in shop order. The items are the same objects
     * as in the cart.
     */
    fun getShoppingSelectPharm(shopList: ArrayList<ShoppingPharmacyBean>): ArrayList<PharmTypeBean> {
        val list = java.util.ArrayList<PharmTypeBean>()
        for (shoppingcartbean in shopList) {
            for (shoppingcartb in shoppingcartbean.shoppingCartCommodityVOs) {
                if (shoppingcartb.isSelect)
                    list.add(shoppingcartb)
            }

        }
        return list
    }

    fun getOrderSelectList(orderParamentBean: CommitOrderParamentBean): ArrayList<PharmTypeBean> {
        val list = java.util.ArrayList<PharmTypeBean>()
        for (phamaacybean in orderParamentBean.orderCommodityList) {
            if (phamaacybean.isSelect)
                list.add(phamaacybean)
        }
        return list
    }

    /**
     * Returns true only when every shop and every item inside it is selected. The first unselected
     * one returns false, and an empty list returns true.
     */
    fun setShoppingStatus(shopList: ArrayList<ShoppingPharmacyBean>): Boolean {
        for (shoppingcartbean in shopList) {
            if (!shoppingcartbean.isSelect)
                return false
            for (shoppingcartb in shoppingcartbean.shoppingCartCommodityVOs) {
                if (!shoppingcartb.isSelect)
                    return false
            }

        }
        return true
    }

    /**
     * Joins the ids of the selected items, with a comma before each one. For example, ids 12 and
     * 15 give ",12,15", and no selection gives "".
     */
    fun getSelectAllPharm(shopList: ArrayList<ShoppingPharmacyBean>): String {
        var all = ""
        for (shop in shopList) {
            for (phamaacybean in shop.shoppingCartCommodityVOs) {
                if (phamaacybean.isSelect) {
                    all += "," + phamaacybean.id
                }
            }
        }
        return all
    }

    /**
     * Returns 1 when any item has a non-zero socialSecurity value, otherwise 0.
     */
    fun isPharmType(shopList: ArrayList<PharmTypeBean>) :Int{
        var type = 0
        for (phamaacybean in shopList) {
            if (phamaacybean.socialSecurity != 0) {
                type = 1
                break
            }
        }
        return type
    }


    /**
     * Sets skip on the selected items whose socialSecurity is non-zero. skit is unwrapped only
     * inside that branch, so a null skit throws only if such an item exists.
     */
    fun sheBaoSkip( shopList: ShoppingPharmacyBean, skit : Boolean?) {
        for (phamaacybean in shopList.shoppingCartCommodityVOs) {
            if (phamaacybean.isSelect) {
                if (phamaacybean.socialSecurity != 0) {
                    phamaacybean.skip = skit!!
                }
            }
        }
    }

    /**
     * Looks at every item, selected or not, and returns true on the first one with drugType 1 or
     * special 1.
     */
    fun getAppointPharm(shopList : ArrayList<ShoppingPharmacyBean>) : Boolean{
        for (shop in shopList) {
            for (phamaacybean in shop.shoppingCartCommodityVOs) {
                if (phamaacybean.drugType == 1 || phamaacybean.special == 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True when some item has a positive purchasing value that equals its bugNumber. A zero
     * purchasing value never matches.
     */
    fun getShopPharm(shopList: ArrayList<ShoppingPharmacyBean>) : Boolean{
        for (shop in shopList) {
            for (phamaacybean in shop.shoppingCartCommodityVOs) {
                if (phamaacybean.purchasing>0&&(phamaacybean.purchasing == phamaacybean.bugNumber)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Keeps the selected items that have special 1 or drugType 1. An item with both is added only
     * once.
     */
    fun getTypePharmList(shopList: ArrayList<ShoppingPharmacyBean>): ArrayList<PharmTypeBean> {
        val list = java.util.ArrayList<PharmTypeBean>()
        for (shop in shopList) {
            for (phamaacybean in shop.shoppingCartCommodityVOs) {
                if (phamaacybean.special == 1 && phamaacybean.isSelect) {
                    list.add(phamaacybean)
                } else if (phamaacybean.drugType == 1 && phamaacybean.isSelect) {
                    list.add(phamaacybean)
                }
            }
        }
        return list
    }

    /**
     * Encodes which flags appear anywhere in the list. The result is 3 when some item has special
     * 1 and some item has drugType 1, 2 for drugType only, 1 for special only, and 0 for neither.
     * The flags may come from different items: one special item and one drugType item still give
     * 3.
     */
    @JvmStatic
    fun getPharmType(shopList: ArrayList<PharmTypeBean>): Int {
        var type = 0
        var yiRTB = 0
        var chufang = 0
        for (phamaacybean in shopList) {

            if (phamaacybean.special == 1) {
                yiRTB = 1
            }
            if (phamaacybean.drugType == 1) {
                chufang = 1
            }
            if (phamaacybean.socialSecurity != 0) {
            }

        }
        if (yiRTB != 0 && chufang != 0)
            type = 3
        else if (chufang != 0)
            type = 2
        else if (yiRTB != 0)
            type = 1
        return type
    }

    /**
     * Narrows each shop in place to its selected items and copies the shop's storeId and the
     * item's id into storeId and commodityId. Shops with no selection are left out of the result
     * but stay in the passed list, unchanged. A null list or a null shop throws at !!.
     */
    fun getPharmcay(shopList: ArrayList<ShoppingPharmacyBean?>?): ArrayList<ShoppingPharmacyBean> {
        val listShopping = java.util.ArrayList<ShoppingPharmacyBean>()
        for (shopItem in shopList!!) {
            val listPC = java.util.ArrayList<PharmTypeBean>()
            val shop = shopItem!!
            for (phamaacybean in shop.shoppingCartCommodityVOs) {
                if (phamaacybean.isSelect) {
                    phamaacybean.storeId = shop.storeId
                    phamaacybean.commodityId = phamaacybean.id
                    listPC.add(phamaacybean)
                }
            }
            // The item list is replaced only when something was selected, so a shop that is left
            // out keeps its full item list.
            if (listPC.size > 0) {
                shop.shoppingCartCommodityVOs = listPC
                listShopping.add(shop)
            }

        }
        return listShopping
    }

    /**
     * Same in-place narrowing as getPharmcay, but it sets only storeId, and it takes a non-null
     * list of non-null shops.
     */
    fun getShoppingPharmcay(shopList: ArrayList<ShoppingPharmacyBean>): ArrayList<ShoppingPharmacyBean> {
        val listShopping = java.util.ArrayList<ShoppingPharmacyBean>()
        for (shop in shopList) {
            val listPC = java.util.ArrayList<PharmTypeBean>()
            for (phamaacybean in shop.shoppingCartCommodityVOs) {
                if (phamaacybean.isSelect) {
                    phamaacybean.storeId = shop.storeId
                    listPC.add(phamaacybean)
                }
            }
            if (listPC.size > 0) {
                shop.shoppingCartCommodityVOs = listPC
                listShopping.add(shop)
            }

        }
        return listShopping
    }

    /**
     * True when every item is selected, including for an empty list. The loop does not stop early
     * but gives the same answer.
     */
    fun setPharmacyStatus(shopList: ArrayList<PharmTypeBean>): Boolean {
        var select = true
        for (pharmtypebean in shopList) {
            if (!pharmtypebean.isSelect)
                select = false
        }
        return select
    }

    fun setPharmacyAllStatus(shopList: ArrayList<PharmTypeBean>, status: Boolean): ArrayList<PharmTypeBean> {
        for (pharmtypebean in shopList) {
            pharmtypebean.isSelect = status
        }
        return shopList
    }

    /**
     * Selected-item total for one shop, with the same promotionPrice-over-price rule as AllPrc.
     * The string comparison below compares against a Double's text, so a zero total comes back as
     * "0.0".
     */
    fun AllPharmPrc(shopList: ShoppingPharmacyBean): String {
        var all = 0.0
        for (phamaacybean in shopList.shoppingCartCommodityVOs) {
            if (phamaacybean.isSelect) {
                val number: Double = if (phamaacybean.promotionPrice == 0.0)
                    ("" + phamaacybean.number.toString()).toDouble() * phamaacybean.price.toDouble()
                else
                    ("" + phamaacybean.number.toString()).toDouble() * phamaacybean.promotionPrice
                all += number
            }
        }
        if ("" == all.toString())
            return "0"
        else
            return "" + all.toString()
    }

    /**
     * Order total over the selected items that uses only price and ignores promotionPrice. A zero
     * total returns "0".
     */
    fun AllPharmPrc(shopList: CommitOrderParamentBean): String {
        var all = 0.0
        for (phamaacybean in shopList.orderCommodityList) {
            if (phamaacybean.isSelect) {
                val number: Double = ("" + phamaacybean.number.toString()).toDouble() * phamaacybean.price.toDouble()
                all += number
            }
        }
        return if (0.0 == all)
            "0" else "" + all.toString()
    }

    /**
     * Totals every order item whether or not it is selected, using promotionPrice when it is
     * non-zero. For example, 3 items at promotionPrice 9.9 add about 29.7, subject to Double
     * rounding.
     */
    fun AllOrderPharmPrc(shopList: CommitOrderParamentBean): String {
        var all = 0.0
        for (phamaacybean in shopList.orderCommodityList) {
            val number: Double = if (phamaacybean.promotionPrice == 0.0)
                ("" + phamaacybean.number.toString()).toDouble() * phamaacybean.price.toDouble()
            else
                ("" + phamaacybean.number.toString()).toDouble() * phamaacybean.promotionPrice

            all += number
        }

        if (0.0 == all)
            return "0"
        else
            return "" + all.toString()
    }

    /**
     * Returns the first store whose name equals name exactly, or null.
     */
    fun getPharmacyBean(list: ArrayList<FirstListPageBean>, name: String): FirstListPageBean? {
        var bean: FirstListPageBean? = null
        for (pharmacybean in list) {
            if (pharmacybean.name == name) {
                bean = pharmacybean
                break
            }
        }
        return bean
    }

    /**
     * Searches the pharmacists of all stores in list order and returns the first exact name match,
     * or null.
     */
    fun getPharmacistBean(list: ArrayList<FirstListPageBean>, name: String): PharmacisBean? {
        val bean: PharmacisBean? = null
        for (pharmacybean in list) {
            for (pharmacistbean in pharmacybean.storePharmacists) {
                if (pharmacistbean.name == name) {
                    return pharmacistbean
                }
            }

        }
        return bean
    }

    fun getPharmBean(list: ArrayList<PharmTypeBean>, name: String): PharmTypeBean? {
        var bean: PharmTypeBean? = null
        for (mPharmTypeBean in list) {
            if (mPharmTypeBean.name == name) {
                bean = mPharmTypeBean
                break
            }
        }

        return bean
    }

    /**
     * Index of the first item with this name. No match yields 0.
     */
    fun getPharmBeanPosition(list: ArrayList<PharmTypeBean>, name: String): Int {
        var position = 0
        for (i in list.indices) {
            val bean = list[i]
            if (bean.name == name) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * Adds up number over all order items, whether or not they are selected.
     */
    fun getOrderNumber(list: CommitOrderParamentBean): Int {
        var number = 0
        for (pharmtypebean in list.orderCommodityList) {
            number += pharmtypebean.number
        }
        return number
    }

    /**
     * Adds up number over all items of one shop, whether or not they are selected.
     */
    fun getCartNumber(list: ShoppingPharmacyBean): Int {
        var number = 0
        for (pharmtypebean in list.shoppingCartCommodityVOs) {
            number += pharmtypebean.number
        }
        return number
    }

    /**
     * Merges by id like initPharmParam. A match raises that entry's number by one and returns at
     * once; otherwise the bean is appended. It also handles an empty list, because the loop does
     * not run and the bean is added.
     */
    fun setPharmTypeBeanList(bean: PharmTypeBean, list: ArrayList<PharmTypeBean>): ArrayList<PharmTypeBean> {

        for (i in list.indices) {
            if (bean.id == list[i].id) {
                list[i].number = list[i].number + 1
                return list
            }
        }

        list.add(bean)
        return list
    }

    // Maps chronic disease names to their codes; unknown names stay null
    fun ManXingBing(chaina: Array<String>): Array<String?> {
        val strings = arrayOfNulls<String>(chaina.size)
        for (i in chaina.indices) {
            when (chaina[i]) {
                "无" -> strings[i] = "无"
                "高血压" -> strings[i] = "1"
                "高血脂" -> strings[i] = "2"
                "高血糖" -> strings[i] = "3"
                "尿酸" -> strings[i] = "4"
            }
        }
        return strings
    }

    /**
     * Keeps the collection entries whose type equals the given type, in their original order.
     */
    fun getTypeCollection(beanList: ArrayList<CollectionBean>, type: Int): ArrayList<CollectionBean> {
        val list = java.util.ArrayList<CollectionBean>()
        for (bean in beanList) {
            if (bean.type == type) {
                list.add(bean)
            }
        }
        return list
    }

    // Bubble-sorts the pharmacies in place by ascending distance
    fun InitPharmcayKm(beanList: ArrayList<FirstListPageBean>) {

        // Each pass moves the largest remaining distance to the end, so pass i can stop i slots
        // earlier. Lists of size 0 or 1 give empty ranges and are left as they are. Equal
        // distances are not swapped, so their relative order is kept.
        for (i in 0..beanList.size - 1 - 1)
            for (j in 0..beanList.size - 1 - 1 - i) {
                if (beanList[j].distance.toDouble() > beanList[j + 1].distance.toDouble()) {
                    val m = beanList[j]
                    beanList[j] = beanList[j + 1]
                    beanList[j + 1] = m
                }
            }
    }


}
