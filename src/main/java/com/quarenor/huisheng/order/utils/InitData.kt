/*
 * Cart, order and store-list helpers that operate on beans passed in by the caller. Most methods
 * walk a list of stores and each store's shoppingCartCommodityVOs, either to read selection and
 * quantity flags (totals, counts, yes/no checks) or to change those beans in place and return the
 * same list. The price methods accumulate a Double and return its toString form. getPharmcay and
 * getShoppingPharmcay replace each store's item list with only the selected items, so reads of the
 * unselected items should run before them. The remaining methods parse asset JSON text, map labels
 * to codes, filter, look up by name and sort stores by distance.
 */
package com.quarenor.huisheng.order.utils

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

object InitData{

    /**
     * 初始化复选框数据
     *
     * @param data
     */
    @JvmStatic
    fun init(data:Array<String>,selectName:String):ArrayList<UserBingBean>{
        // Builds one UserBingBean per entry in data, marked selected when its name contains any
        // non-empty piece of selectName split on "、". For example, selectName "AB、C" with data
        // ["XAB", "Y"] selects "XAB" only.
        val beanList = ArrayList<UserBingBean>()
        val regex = "、".toRegex()
        val splitArr = selectName.split(regex).toTypedArray()
        for (str in data) {
            val bean = UserBingBean()
            bean.setName(str)
            for (splitStr in splitArr) {
                // Empty pieces, such as the single "" produced by an empty selectName, never
                // select an entry.
                if (splitStr.length > 0 && bean.getName().contains(splitStr)) {
                    bean.setSelect(true)
                    break
                }
                // Reset after each non-matching piece; the break above keeps a match from being
                // cleared.
                bean.setSelect(false)
            }
            beanList.add(bean)
        }
       return beanList
    }



    /**
     * Collects every city, across all groups, whose name contains tag; tag!! throws if tag is
     * null.
     */
    fun contains(cityList:ArrayList<TypeCityBean>, tag:String?):ArrayList<CityBean>{
        val cityDetailList = ArrayList<CityBean>()
        for (type in cityList) {
            for (city in type.cityListVOs) {
                if (city.name.contains(tag!!)) {
                    cityDetailList.add(city)
                }
            }
        }
        return cityDetailList
    }

    /**
     * 获取assets目录下的json文件数据
     *
     * @param context
     * @param fileName
     * @return
     */
    fun getJson(context: Context, fileName:String):String{

        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            // assetManager.open failing is caught below and yields an empty string.
            val bf = BufferedReader(InputStreamReader(
                    assetManager.open(fileName)))
            var line=""
            // use closes the reader even if reading throws.
            bf.use {
                while (bf.readLine().apply {
                            line=this
                        }!=null)
                {
                    // Lines are joined with no separator, so line breaks are dropped; this does
                    // not alter JSON, which reads the same on one line.
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // On a read failure the text gathered so far is returned.
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }
    /**
     * 判断是否有购物车相同药品
     *
     * @param list 购物车
     * @return 有则数量加一，无则添加
     */
    fun initPharmParam(list: ArrayList<PharmTypeBean>, pharmTypeBean: PharmTypeBean): ArrayList<PharmTypeBean>{
        // An empty list is handled first because the loop below only adds the new item on its last
        // index.
        if(list.size==0){
            list.add(pharmTypeBean)
            return list
        }
        for (i in 0 until list.size) {
            // Items match by id; a match raises the existing entry's number by one and leaves
            // pharmTypeBean unused. For example, ids [3, 5] plus id 5 bumps the second entry; plus
            // id 7 appends it.
            if (pharmTypeBean.id == list[i].id) {
                list[i].number = list[i].number + 1
                break
            } else if (i == list.size - 1) {
                list.add(pharmTypeBean)
                break
            }
        }
        return list
    }

    /**
     * Flattens the pharmacists of all stores into one list, writing each store's name and storeNum
     * onto its pharmacist objects in place.
     */
    fun InitPharmacistList(list: ArrayList<FirstListPageBean>): ArrayList<PharmacisBean>{
        val list2 = ArrayList<PharmacisBean>()
        for (store in list) {
            for (pharmacis in store.storePharmacists) {
                pharmacis.storeName = store.name
                pharmacis.storeNum = store.storeNum
                list2.add(pharmacis)
            }
        }
        return list2
    }

    /**
     * 计算价格
     *
     * @param shopList 购物车
     * @return 商品总价
     */
    fun AllPrc(shopList: ArrayList<ShoppingPharmacyBean>): String{
        // Sums number times unit price over selected items in all stores, whatever the store's own
        // flag.
        var prc = 0.0
        for (pha in shopList) {
            for (pharm in pha.shoppingCartCommodityVOs) {
                if (pharm.isSelect) {
                    // A promotionPrice of 0.0 means no promotion, so price is used. For example,
                    // number 2 and price 3.5 give 7.0; with promotionPrice 3.0 it gives 6.0,
                    // returned as "6.0".
                    prc += if (pharm.promotionPrice == 0.0) {
                        (pharm.number.toString() + "").toDouble() * pharm.price.toDouble()
                    } else {
                        (pharm.number.toString() + "").toDouble() * pharm.promotionPrice
                    }
                }
            }
        }
        return prc.toString()
    }

    /**
     * 设置全选或全不选
     *
     * @param shopList 购物车数据
     * @param status   状态
     * @return
     */
    fun setAllStatus(shopList: ArrayList<ShoppingPharmacyBean>, status: Boolean): ArrayList<ShoppingPharmacyBean>{
       // Sets the flag on every store and on every item under it, returning the same list.
       shopList.forEach {
           it.isSelect = status
           it.shoppingCartCommodityVOs.forEach {
               it.isSelect = status
           }
       }
        return shopList
    }

    /**
     * 获取是否有购物车选中商品
     *
     * @param shopList
     * @return 有：true
     * 无：false
     */
    fun getShoppingSelectStatus(shopList: ArrayList<ShoppingPharmacyBean>):Boolean{
        // True when any store is flagged or any item under an unflagged store is flagged; an empty
        // list gives false.
        var isSelect = false
        for (pha in shopList) {
            if (pha.isSelect) {
                isSelect = true
                break
            } else {
                for (pharm in pha.shoppingCartCommodityVOs) {
                    if (pharm.isSelect) {
                        isSelect = true
                        break
                    }
                }
            }
        }
        return isSelect
    }

    /**
     * Counts stores with a store flag or at least one selected item; true when that count is zero
     * or one, false when selections span two or more stores.
     */
    fun getShoppingSelectStatusList(shopList: ArrayList<ShoppingPharmacyBean>):Boolean{
        val list = ArrayList<ShoppingPharmacyBean>()
        for (pha in shopList) {
            if (pha.isSelect) {
                list.add(pha)
            } else {
                for (pharm in pha.shoppingCartCommodityVOs) {
                    if (pharm.isSelect) {
                        list.add(pha)
                        break
                    }
                }
            }
        }
        return if (list.size > 1) {
            false
        } else true
    }

    /**
     * Selected items from all stores, regardless of the store-level flag.
     */
    fun getShoppingSelectPharm(shopList: ArrayList<ShoppingPharmacyBean>):ArrayList<PharmTypeBean>{
        val list = ArrayList<PharmTypeBean>()
        for (pha in shopList) {
                for (pharm in pha.shoppingCartCommodityVOs) {
                    if (pharm.isSelect) {
                        list.add(pharm)
                    }
                }

        }
        return list
    }

    /**
     * Keeps only the flagged items of the order's orderCommodityList.
     */
    fun getOrderSelectList(orderParamentBean: CommitOrderParamentBean):ArrayList<PharmTypeBean>{
        val list = ArrayList<PharmTypeBean>()
            for (pharm in orderParamentBean.orderCommodityList) {
                if (pharm.isSelect) {
                    list.add(pharm)
                }
            }
        return list
    }

    /**
     * 全选中购物车状态
     *
     * @param shopList 购物车数据
     * @return true：该全选 false,该取消全选
     */
    fun setShoppingStatus(shopList: ArrayList<ShoppingPharmacyBean>):Boolean{
        // Returns false at the first unselected store or item, so true means every store and every
        // item is selected; an empty list gives true.
        for (pha in shopList) {
            if (pha.isSelect) {
                for (pharm in pha.shoppingCartCommodityVOs) {
                    if (pharm.isSelect) continue
                    else return false
                }
            } else return false
        }
        return true
    }

    /**
     * 获取购物车选中商品的Id
     *
     * @param shopList 购物车数据
     * @return 商品id
     */
    fun getSelectAllPharm(shopList: ArrayList<ShoppingPharmacyBean>):String{
        // Each selected id is prefixed with a comma, so ids 12 and 15 give ",12,15"; no selection
        // gives "".
        var pharm = ""
        for (bean in shopList) {
                for (shop in bean.shoppingCartCommodityVOs) {
                    if (shop.isSelect) {
                        pharm = "$pharm,${shop.id}"
                    }
                }

        }
        return pharm
    }

    /**
     * 判断是否有医保商品
     *
     * @param shopList
     * @return
     */
    fun isPharmType(shopList: ArrayList<PharmTypeBean>):Int{
        // Returns 1 when any item has a nonzero socialSecurity, otherwise 0.
        var isInsurance = 0
        for (bean in shopList) {
            if (bean.socialSecurity != 0) {
                isInsurance = 1
            }
        }
        return isInsurance
    }

    /**
     * 设置医保状态
     *
     * @param skit
     */
    fun sheBaoSkip(shopList: ShoppingPharmacyBean, skit: Boolean?) {
        // Only selected items with nonzero socialSecurity get isSkip; skit!! throws on null only
        // when such an item exists.
        shopList.shoppingCartCommodityVOs.forEach {
            if (it.isSelect) {
                if (it.socialSecurity != 0) {
                    //如果是医保商品
                    it.isSkip = skit!!
                }
            }
        }
    }

    /**
     * 获取是否有精品
     * @param shopList
     * @return
     */

    fun getAppointPharm(shopList: ArrayList<ShoppingPharmacyBean>):Boolean{
        // Checks every item, selected or not, and returns true at the first with drugType 1 or
        // special 1.
        var isAppoint=false
        for (pha in shopList) {
            for (pharm in pha.shoppingCartCommodityVOs) {
                if (pharm.drugType == 1 || pharm.special == 1) {
                    isAppoint=true
                    return isAppoint
                }
            }
        }
        return isAppoint
    }



    /**
     * 获取有购物车选中商品
     *
     * @param shopList
     * @return
     */
    fun getShopPharm(shopList: ArrayList<ShoppingPharmacyBean>):Boolean{
        // True when some selected item has a purchasing value above zero that does not exceed its
        // bugNumber. For example, purchasing 2 with bugNumber 3 gives true; purchasing 0 is never
        // counted.
        var isPharm=false
        for (pha in shopList) {
            for (pharm in pha.shoppingCartCommodityVOs) {
                if (pharm.isSelect) {
                    if (pharm.purchasing > 0) {
                        if (pharm.purchasing<=pharm.bugNumber) {
                            isPharm=true
                            // Exits only the inner loop; the result stays true for the remaining
                            // stores.
                            break
                        }
                    }
                }
            }
        }
        return isPharm
    }

    /**
     *  获取限购商品列表
     * @param shopList
     * @return
     */
    fun getTypePharmList(shopList: ArrayList<ShoppingPharmacyBean>):ArrayList<PharmTypeBean>{
        val pharmbean = ArrayList<PharmTypeBean>()
        for (type in shopList) {
            for (bean in type.shoppingCartCommodityVOs) {
                // Selected items with special 1 or drugType 1; the else-if adds an item matching
                // both only once.
                if (bean.special == 1 && bean.isSelect) {
                    //精品
                    pharmbean.add(bean)
                } else if (bean.drugType == 1 && bean.isSelect) {
                    //处方药
                    pharmbean.add(bean)
                }
            }
        }
        return pharmbean
    }

    /**
     * 是否是处方药
     *
     * @param shopList
     * @return
     */
    @JvmStatic
    fun getPharmType(shopList: ArrayList<PharmTypeBean>):Int{
        // The result is a sum of flags: 1 for drugType 1, 2 for special 1, 4 for nonzero
        // socialSecurity, so the branches below give 0 to 7.
        var isSpecial = 0//1:处方药
        //2:精品
        //4:医保
        //3:处方药+精品
        //5:处方药+医保
        //6:精品+医保
        //7:处方药+精品+医保
        var isAppoint = false
        var isPharm = false
        var isInsurance = false
        for (bean in shopList) {
            if (bean.special == 1) {
                //是否是精品
                isAppoint = true
            }
            if (bean.drugType == 1) {
                //是否是处方药
                isPharm = true
            }
            if (bean.socialSecurity != 0) {
                //是否是医保
                isInsurance = true
            }
            // Stops scanning once all three flags are set, since the result cannot change.
            if (isPharm && isAppoint && isInsurance) {
                break
            }
        }


        // The chain is ordered so each branch equals the flag sum. For example, prescription plus
        // insured items give 1 + 4 = 5, and an empty list gives 0.
        if (isPharm && isAppoint && isInsurance) {
            isSpecial = 7
        } else if (isAppoint && isInsurance) {
            isSpecial = 6
        } else if (isPharm && isInsurance) {
            isSpecial = 5
        } else if (isInsurance) {
            isSpecial = 4
        } else if (isAppoint && isPharm) {
            isSpecial = 3
        } else if (isAppoint) {
            isSpecial = 2
        } else if (isPharm) {
            isSpecial = 1
        }
        return isSpecial
    }

    /**
     * 组装需要提交的购物车数据
     *
     * @param shopList
     * @return
     */
    fun getPharmcay(shopList: ArrayList<ShoppingPharmacyBean>?):ArrayList<ShoppingPharmacyBean>{
        // Works on the input beans: each store keeps only its selected items and stores with none
        // are left out; shopList!! throws if null.
        val shopBeans = ArrayList<ShoppingPharmacyBean>()
        for (pha in shopList!!) {
            val pharmcayTypeBeans = ArrayList<PharmTypeBean>()
            for (pharm in pha.shoppingCartCommodityVOs) {
                if (pharm.isSelect) {
                    // Copies the store's storeId onto each kept item and sets commodityId from the
                    // item's id.
                    pharm.storeId=pha.storeId
                    pharm.commodityId=pharm.id
                    pharmcayTypeBeans.add(pharm)

                }
            }
            if (pharmcayTypeBeans.size > 0) {
                // Replaces the store's item list, so unselected items are no longer reachable
                // through the input stores.
                pha.shoppingCartCommodityVOs=pharmcayTypeBeans
                shopBeans.add(pha)

            }
        }
        return shopBeans
    }

    /**
     * Same filtering and in-place replacement as getPharmcay, but without setting commodityId.
     */
    fun getShoppingPharmcay(shopList: ArrayList<ShoppingPharmacyBean>):ArrayList<ShoppingPharmacyBean>{
        val shopBeans = ArrayList<ShoppingPharmacyBean>()
        for (pha in shopList) {
            val pharmcayTypeBeans = ArrayList<PharmTypeBean>()
            for (pharm in pha.shoppingCartCommodityVOs) {
                if (pharm.isSelect) {
                    pharm.storeId=pha.storeId
                    pharmcayTypeBeans.add(pharm)

                }
            }
            if (pharmcayTypeBeans.size > 0) {
                pha.shoppingCartCommodityVOs=pharmcayTypeBeans
                shopBeans.add(pha)

            }
        }
        return shopBeans
    }

    /**
     * 全选中购物车状态
     *
     * @param shopList 购物车数据
     * @return true：该全选 false,该取消全选
     */
    fun setPharmacyStatus(shopList: ArrayList<PharmTypeBean>):Boolean{
        // True only when every item is selected; an empty list gives true.
        var isStatus=true
        for (pha in shopList) {
            if (pha.isSelect) {
                continue
            } else return false
        }
        return isStatus
    }

    /**
     * 设置全选或全不选
     *
     * @param shopList 购物车数据
     * @param status   状态
     * @return
     */
    fun setPharmacyAllStatus(shopList: ArrayList<PharmTypeBean>,status:Boolean):ArrayList<PharmTypeBean>{
        // Sets the flag on every item and returns the same list.
        shopList.forEach {
            it.isSelect=status
        }

        return shopList
    }


    /**
     * 计算选中医保跳过价格
     *
     * @param shopList 购物车
     * @return 商品总价
     */
    fun AllPharmPrc(shopList: ShoppingPharmacyBean):String{
        // Counts a selected item when it is not insured (socialSecurity 0), or insured with isSkip
        // false; && binds tighter than ||, so skipped insured items are excluded.
        var prc=0.0
        shopList.shoppingCartCommodityVOs.forEach {
            if (it.isSelect) {
                if (it.socialSecurity != 0 && !it.isSkip || it.socialSecurity == 0) {
                    //未跳过的医保商品或非医保商品
                    prc += if (it.promotionPrice == 0.0) {
                           // Same pricing rule as AllPrc: promotionPrice 0.0 falls back to price.
                           it.number.toString().plus("").toDouble() * it.price.toDouble()
                    } else {
                           it.number.toString().plus("").toDouble() * it.promotionPrice
                    }
                }
            }
        }
        return prc.toString()
    }

    /**
     * 计算全部选中
     *
     * @return
     */
    fun getAllPharmPrc(shopList: ShoppingPharmacyBean):String{
        // Same filter as AllPharmPrc, but always uses price and ignores promotionPrice.
        var allPrice = 0.0
        shopList.shoppingCartCommodityVOs.forEach(pha@{
            if (it.isSelect) {
                if (it.socialSecurity != 0 && !it.isSkip || it.socialSecurity == 0) {
                    //未跳过的医保商品或非医保商品
                    allPrice += (it.number.toString().plus("") .toDouble() * it.price.toDouble())
                }
            }
        })
        return allPrice.toString()
    }

    /**
     * 不计算选中状态直接计算价格
     *
     * @return
     */
    fun allPharmPrc(shopList: CommitOrderParamentBean):String{
        // Totals number times price over all order items, ignoring selection and promotion.
        var prc = 0.0
        for (pharm in shopList.orderCommodityList) {
            prc += (pharm.number.toString().plus("")).toDouble() * pharm.price.toDouble()
        }
        // A zero total is returned as "0" rather than "0.0".
        return if (0.0 == prc) "0" else prc.toString()
    }

    /**
     * 计算订单价格
     *
     * @return
     */
    fun AllOrderPharmPrc(shopList: CommitOrderParamentBean):String{
        // Totals all order items, using promotionPrice unless it is 0.0; a zero total gives "0".
        var prc = 0.0
        for (pharm in shopList.orderCommodityList) {
            prc += if (pharm.promotionPrice == 0.0) {
                (pharm.number.toString() + "").toDouble() * pharm.price.toDouble()
            } else {
                (pharm.number.toString() + "").toDouble() * pharm.promotionPrice
            }
        }
        return if (0.0 == prc) "0" else "" + prc.toString()
    }

    /**
     * Returns the first store whose name equals name, or null; return inside the inline forEach
     * leaves the whole function.
     */
    fun getPharmacyBean(list: ArrayList<FirstListPageBean>,name:String):FirstListPageBean?{
        var listBean:FirstListPageBean? = null
        list.forEach {
            if (it.name == name) {
                return it
            }
        }
        return listBean
    }

    /**
     * Searches the pharmacists of all stores in order and returns the first name match, or null.
     */
    fun getPharmacistBean(list: ArrayList<FirstListPageBean>,name:String):PharmacisBean?{
        var listBean:PharmacisBean? = null
        list.forEach {
            for (pharmacis in it.storePharmacists) {
                if (pharmacis.name == name) {
                    return pharmacis
                }
            }
        }

        return listBean
    }

    /**
     * First item whose name equals name, or null.
     */
    fun getPharmBean(list: ArrayList<PharmTypeBean>,name:String):PharmTypeBean?{
        var listBean:PharmTypeBean? = null
        list.forEach {
            if (it.name == name) {
                return it
            }
        }
        return listBean
    }

    /**
     * Index of the first item named name; 0 is returned both when no name matches and when the
     * first item matches.
     */
    fun getPharmBeanPosition(list: ArrayList<PharmTypeBean>,name:String):Int{
        var position  = 0
        list.forEachIndexed { i, it ->
            if (it.name == name) {
                return i
            }
        }
        return position
    }
    /**
     * Sum of number over all order items.
     */
    fun getOrderNumber(list: CommitOrderParamentBean):Int{
        var number = 0
        for (bean in list.orderCommodityList) {
            number += bean.number
        }
        return number
    }

    /**
     * Sum of number over the store's items, selected or not.
     */
    fun getCartNumber(list: ShoppingPharmacyBean):Int{
        var number = 0
        for (bean in list.shoppingCartCommodityVOs) {
            number += bean.number
        }
        return number
    }

    /**
     * 修改购物车list集合商品
     *
     * @param bean
     * @param list
     * @return
     */
    fun setPharmTypeBeanList(bean: PharmTypeBean,list: ArrayList<PharmTypeBean>):ArrayList<PharmTypeBean>{
        // Increments number on the entry with the same id and returns at once; otherwise appends
        // bean, which also handles an empty list.
        for (i in 0 until list.size) {
            if (bean.id == list[i].id) {
                list[i].number = list[i].number + 1
                return list
            }
        }
        list.add(bean)
        return list
    }

    /**
     * 慢性病
     */
    fun ManXingBing(chaina:Array<String>):Array<String?>{
        // Output has the same length as the input; labels not matched below leave null at their
        // index.
        var    strings= arrayOfNulls<String>(chaina.size)
        for (i in chaina.indices) {
            // The four known condition labels map to codes "1" to "4", and "无" is kept as is.
            when (chaina[i]) {
                "高血压" -> strings[i] = "1"
                "高血脂" -> strings[i] = "2"
                "高血糖" -> strings[i] = "3"
                "尿酸" -> strings[i] = "4"
                "无" -> strings[i] = "无"
                else -> {
                }
            }
        }
       return strings
    }
    fun getTypeCollection(beanList: ArrayList<CollectionBean>,type:Int):ArrayList<CollectionBean>{
       // Items whose type equals the given value, in original order.
       val list= ArrayList<CollectionBean>()
        beanList.forEach {
            if (it.type == type) {
                list.add(it)
            }
        }
        return list
    }
    /**
     * Sorts stores in place by ascending distance with bubble sort; lists of size 0 or 1 skip the
     * loops.
     */
    fun InitPharmcayKm(beanList:ArrayList<FirstListPageBean>){
        for (i in 0 until beanList.size - 1) {
            // After pass i the last i elements are in place, so each pass stops earlier.
            for (j in 0 until beanList.size - 1 - i) {
                // Swapping only when strictly greater keeps stores with equal distance in their
                // original order.
                if (beanList[j].getDistance().toDouble() > beanList[j + 1].getDistance().toDouble()) {//相邻元素两两对比
                    val temp = beanList[j + 1]//元素交换
                    beanList[j + 1] = beanList[j]
                    beanList[j] = temp
                }
            }
        }
    }

}
