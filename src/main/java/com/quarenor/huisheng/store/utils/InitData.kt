/*
 * Provides stateless helpers for a pharmacy shopping app, held in one singleton object: it builds
 * selectable lists, searches and flattens store and pharmacist data, reads asset text, and
 * computes cart state, totals and counts. Most cart helpers walk two levels, each
 * ShoppingPharmacyBean and then its shoppingCartCommodityVOs, and read the isSelect flags that
 * setAllStatus and setPharmacyAllStatus write. Several methods change the beans they are given
 * instead of copying them, so callers share that state with whatever else holds the same lists.
 * Totals come back as strings built from Double sums, and counts come back as Ints.
 */
package com.quarenor.huisheng.store.utils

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
    @JvmStatic
    fun init(data: Array<String>, selectName: String): ArrayList<UserBingBean> {
        val list = ArrayList<UserBingBean>()
        val ss = selectName.split("、")
        for (s in data) {
            val bean = UserBingBean()
            bean.name = s
            for (s1 in ss) {
                // selectName is split on "、", and an entry is marked selected if its name contains
                // any of the non-empty parts as a substring.
                if (s1.isNotEmpty() && bean.name.contains(s1)) {
                    bean.isSelect = true
                    break
                } else {
                    bean.isSelect = false
                }
            }
            list!!.add(bean)
        }
        return list
    }

    /**
     * Flattens the cities of every group that contain tag as a substring, keeping group order; tag
     * must be non-null whenever any group holds a city, because of the forced unwrap.
     */
    fun contains(cityList: ArrayList<TypeCityBean>, tag: String?): ArrayList<CityBean> {
        val list = ArrayList<CityBean>()
        cityList.forEach {
            it.cityListVOs.forEach {
                if (it.name.contains(tag!!)) {
                    list.add(it)
                }
            }
        }
        return list
    }


    /**
     * 本地json文件读取
     *
     * @param context  context
     * @param fileName 文件名字
     * @return json
     */
    fun getJson(context: Context, fileName: String): String {
        // Lines are appended without their line breaks, so a file holding "{" and "}" on two lines
        // comes back as "{}".
        val stringBuilder = StringBuilder()
        try {
            val assets = context.assets
            BufferedReader(InputStreamReader(assets.open(fileName))).use { bf ->
                var line: String
                while (true) {
                    line = bf.readLine() ?: break
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Merges pharmTypeBean into list by id, changing list in place: a matching element has its
     * number raised by one, and a bean whose id matches nothing is appended. Example: ids [1, 2]
     * with a bean of id 3 reach i == 1 with no match, so the bean is appended; a bean of id 2
     * instead raises that element's number.
     */
    fun initPharmParam(list: ArrayList<PharmTypeBean>,pharmTypeBean: PharmTypeBean): ArrayList<PharmTypeBean> {
        if(list.size==0){
            list.add(pharmTypeBean)
            return list
        }else{
            for (i in 0 until list.size) {
                if(pharmTypeBean.id!=list.get(i).id){
                    if(i==list.size - 1) {
                        list.add(pharmTypeBean)
                        return list
                    }
                }else{
                    list.get(i).number=list.get(i).number+1
                    break
                }

            }
            return list
        }
    }

    /**
     * Flattens every store's pharmacists into one list, writing the store's name and storeNum onto
     * each pharmacist object, so the original beans are changed as well.
     */
    fun InitPharmacistList(list: ArrayList<FirstListPageBean>): ArrayList<PharmacisBean> {
        val list1 = ArrayList<PharmacisBean>()
        list.forEach {
            it.storePharmacists.forEach { p ->
                p.storeName=it.name
                p.storeNum=it.storeNum
                list1.add(p)
            }
        }
        return list1
    }

    //todo================购物车
    //购物车总价
    fun AllPrc(shopList: ArrayList<ShoppingPharmacyBean>): String {
        // For each selected item, promotionPrice 0.0 means the plain price is used. Example: 2 ×
        // 12.5 sums to 25.0, returned as "25.0", while no selected items give "0".
        var sum = 0.0
        shopList.forEach {
            it.shoppingCartCommodityVOs.forEach {
                if (it.isSelect) {
                    if (it.promotionPrice == 0.0) {
                        sum +="${it.number}".toDouble()*it.price.toDouble()
                    }else{
                        sum +="${it.number}".toDouble()*it.promotionPrice
                    }

                }
            }

        }

        return if (0.0 == sum) "0" else "$sum"

    }
    //倍类全选与取消全选
    fun setAllStatus(shopList: ArrayList<ShoppingPharmacyBean>,status:Boolean): ArrayList<ShoppingPharmacyBean>{
        shopList.forEach {
            it.isSelect=status
            it.shoppingCartCommodityVOs.forEach {
              it.isSelect=status
            }

        }

        return shopList
    }
    //根据状态设置购物车全选
    fun getShoppingSelectStatus(shopList: ArrayList<ShoppingPharmacyBean>):Boolean{
        shopList.forEach {
            if (it.isSelect){
                return true
            }else{
                it.shoppingCartCommodityVOs.forEach {
                    if (it.isSelect){
                        return true
                    }
                }
            }
        }

        return false
    }
    //设置购物车结算
    fun getShoppingSelectStatusList(shopList: ArrayList<ShoppingPharmacyBean>):Boolean{
        var list=ArrayList<ShoppingPharmacyBean>()
        shopList.forEach {
            if (it.isSelect){
                list.add(it)
            }else{
                for (p in it.shoppingCartCommodityVOs) {
                    if (p.isSelect){
                        list.add(it)
                        break
                    }
                }
            }
        }

        return list.size<=1
    }

    /**
     * Collects selected items across all stores, in store then item order.
     */
    fun getShoppingSelectPharm(shopList: ArrayList<ShoppingPharmacyBean>): ArrayList<PharmTypeBean> {
        var list=ArrayList<PharmTypeBean>()
        shopList.forEach {
            it.shoppingCartCommodityVOs.forEach {
                if (it.isSelect) {
                    list.add(it)
                }
            }
        }
        return list
    }
    //todo===================结算页面
    //获取已经选择的药品
    fun getOrderSelectList(orderParamentBean: CommitOrderParamentBean): ArrayList<PharmTypeBean> {
        var list=ArrayList<PharmTypeBean>()
        orderParamentBean.orderCommodityList.forEach {
            if (it.isSelect) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Returns true only when every store and every item is selected; the first unselected one ends
     * the walk, and an empty cart gives true.
     */
    fun setShoppingStatus(shopList: ArrayList<ShoppingPharmacyBean>): Boolean {
        shopList.forEach {
            if (!it.isSelect) {
                return false
            } else {
                it.shoppingCartCommodityVOs.forEach {
                    if (!it.isSelect) {
                        return false
                    }
                }
            }
        }
        return true
    }
    //获取选中的药品id
    fun getSelectAllPharm(shopList: ArrayList<ShoppingPharmacyBean>): String {
        var sum = ""
        shopList.forEach {
            it.shoppingCartCommodityVOs.forEach {
                if (it.isSelect) {
                    sum +=",${it.id}"
                }
            }

        }

        return sum
    }
     //获取购物车是否有社保

    fun isPharmType(shopList: ArrayList<PharmTypeBean>): Int {
        var state=0
        shopList.forEach {
            if (it.socialSecurity!=0){
                state=1
            }
        }


        return state
    }
    /**
     * Sets isSkip on selected items whose socialSecurity is non-zero; skit must be non-null
     * whenever such an item exists, or the forced unwrap throws.
     */
    fun sheBaoSkip(shopList: ShoppingPharmacyBean,skit:Boolean?){
        shopList.shoppingCartCommodityVOs.forEach {
            if(it.isSelect){
                if(it.socialSecurity!=0){
                    it.isSkip=skit!!
                }
            }
        }

    }

    //判断订单是否为特殊订单或者处方药或者指定药房
    fun getAppointPharm(shopList: ArrayList<ShoppingPharmacyBean>):Boolean{
        var state=false
        shopList.forEach {
            it.shoppingCartCommodityVOs.forEach {
                if (it.drugType==1||it.special==1){
                    state=true

                    return state
                }

            }
        }

        return state
    }

    //判断是否有药品的购买数量等于purchasing
    fun getShopPharm(shopList: ArrayList<ShoppingPharmacyBean>):Boolean{
        shopList.forEach {
            it.shoppingCartCommodityVOs.forEach {
                if (it.purchasing>0&&it.purchasing==it.bugNumber){
                    return true
                }
            }
        }

        return false
    }

    //获取选中的特殊药品和处方药
    fun getTypePharmList(shopList: ArrayList<ShoppingPharmacyBean>): ArrayList<PharmTypeBean> {
        var list=ArrayList<PharmTypeBean>()
        shopList.forEach {
            it.shoppingCartCommodityVOs.forEach {
                if (it.special==1&&it.isSelect) {
                    list.add(it)
                }else if (it.drugType==1&&it.isSelect) {
                    list.add(it)
                }
            }
        }
        return list
    }

    //判断订单类型
    @JvmStatic
    fun getPharmType(shopList: ArrayList<PharmTypeBean>): Int {
        var special=false
        var drug=false
        var payment=false
        shopList.forEach {
            if (it.special==1){
                special=true
            }

            if (it.drugType==1){
                drug=true
            }
            if (it.socialSecurity!=0){
                payment=true
            }
        }
       return  if(special&&drug){
           3
       }else if (drug){
           2
       }else if (special){
           1
       }else{
           0
       }

    }
    /**
     * Changes the input: each store's item list is replaced by its selected items, which get the
     * store's storeId and their own id copied into commodityId. Stores with nothing selected are
     * left out of the result but keep their full list. shopList must be non-null.
     */
    fun getPharmcay(shopList: ArrayList<ShoppingPharmacyBean>?): ArrayList<ShoppingPharmacyBean> {
        var list=ArrayList<ShoppingPharmacyBean>()
        shopList!!.forEach { pharmacyBean ->
            var isSelectList=ArrayList<PharmTypeBean>()
            pharmacyBean.shoppingCartCommodityVOs.forEach {
                if (it.isSelect) {
                    it.storeId=pharmacyBean.storeId
                    it.commodityId=it.id
                   isSelectList.add(it)
                }
            }
            if (isSelectList.size>0){
                pharmacyBean.shoppingCartCommodityVOs=isSelectList
                list.add(pharmacyBean)
            }
        }
        return list
    }

    //todo ===============结算购物车
    fun getShoppingPharmcay(shopList: ArrayList<ShoppingPharmacyBean>): ArrayList<ShoppingPharmacyBean> {
        var list=ArrayList<ShoppingPharmacyBean>()
        shopList.forEach { pharmacyBean ->
            var isSelectList=ArrayList<PharmTypeBean>()
            pharmacyBean.shoppingCartCommodityVOs.forEach {
                if (it.isSelect) {
                    it.storeId=pharmacyBean.storeId
                    isSelectList.add(it)
                }
            }
            if (isSelectList.size>0){
                pharmacyBean.shoppingCartCommodityVOs=isSelectList
                list.add(pharmacyBean)
            }
        }
        return list
    }
   //药品状态

    fun setPharmacyStatus(shopList: ArrayList<PharmTypeBean>):Boolean{
        var state=true
        shopList.forEach {
            if (!it.isSelect){
                state= false
            }
        }

        return state
    }
    //药房全选取消全选
    fun setPharmacyAllStatus(shopList: ArrayList<PharmTypeBean>,status:Boolean): ArrayList<PharmTypeBean> {
        shopList.forEach {
            it.isSelect=status
        }
        return shopList
    }
    //todo===========店铺自己的结算
    fun AllPharmPrc(shopList: ShoppingPharmacyBean): String {
        var sum = 0.0
        shopList.shoppingCartCommodityVOs.forEach {
            if (it.isSelect) {
                if (it.promotionPrice == 0.0) {
                    sum +="${it.number}".toDouble()*it.price.toDouble()
                }else{
                    sum +="${it.number}".toDouble()*it.promotionPrice
                }

            }
        }

        return if (0.0 == sum) "0" else "$sum"

    }
    /**
     * Sums number × price over the selected order items, without reading promotionPrice.
     */
    fun AllPharmPrc(shopList: CommitOrderParamentBean): String {
        var sum = 0.0
        shopList.orderCommodityList.forEach {
            if (it.isSelect) {
                sum +="${it.number}".toDouble()*it.price.toDouble()
            }
        }

        return if (0.0 == sum) "0" else "$sum"

    }
    //todo 全计算===========
    fun AllOrderPharmPrc(shopList: CommitOrderParamentBean): String {
        var sum = 0.0
        shopList.orderCommodityList.forEach {
                if (it.promotionPrice == 0.0) {
                    sum +="${it.number}".toDouble()*it.price.toDouble()
                }else{
                    sum +="${it.number}".toDouble()*it.promotionPrice
                }

        }

        return if (0.0 == sum) "0" else "$sum"

    }
    //获取药房
    fun getPharmacyBean(list: ArrayList<FirstListPageBean>, name:String): FirstListPageBean? {
        var bean:FirstListPageBean?=null
        list.forEach {
            if(it.name==name){
                return it
            }
        }
       return bean
    }
    //获取药师
    fun getPharmacistBean(list: ArrayList<FirstListPageBean>, name:String): PharmacisBean? {
        var bean:PharmacisBean?=null
        list.forEach {
            it.storePharmacists.forEach {

                if(it.name==name){
                    return it
                }
            }

        }
        return bean
    }

    /**
     * Returns the first item whose name equals name exactly, or null.
     */
    fun getPharmBean(list: ArrayList<PharmTypeBean>, name:String): PharmTypeBean? {
        var bean:PharmTypeBean?=null
        list.forEach {
            if(it.name==name){
                return it
            }
        }
        return bean
    }
    /**
     * Returns the index of the first item whose name equals name; when no name matches, 0 is
     * returned.
     */
    fun getPharmBeanPosition(list: ArrayList<PharmTypeBean>, name:String): Int {
        list.forEachIndexed { index, pharmTypeBean ->
            if(pharmTypeBean.name==name){
                return index
            }
        }
        return 0
    }
    //todo=========获取数量
    fun getOrderNumber(list: CommitOrderParamentBean):Int{
        var sum=0
        list.orderCommodityList.forEach {
            sum+=it.number
        }
        return sum
    }
    /**
     * Adds up number over every item in one store's cart, selected or not.
     */
    fun getCartNumber(list: ShoppingPharmacyBean):Int{
        var sum=0
        list.shoppingCartCommodityVOs.forEach {
            sum+=it.number
        }
        return sum
    }

    /**
     * Merges bean into list by id: the first element with the same id has its number raised by
     * one, otherwise bean is appended. The list is changed in place and returned.
     */
    fun setPharmTypeBeanList(bean:PharmTypeBean,list:ArrayList<PharmTypeBean>):ArrayList<PharmTypeBean>{
        for (i in 0 until list.size){
            if(bean.id==list.get(i).id){
                list.get(i).number=list.get(i).number+1
                return  list
            }
        }
        list.add(bean)
        return list
    }
    //todo 将慢性病转换成数字

    @Suppress("UNCHECKED_CAST")
    fun ManXingBing(chaina: Array<String>): Array<String> {
        val ps = arrayOfNulls<String>(chaina.size)
        for (i in chaina.indices) {
            when(chaina[i]){
                "无"->{
                    ps[i] = "无"
                }
                "高血压"->{
                    ps[i] = "1"
                }
                "高血脂"->{
                    ps[i] = "2"
                }
                "高血糖"->{
                    ps[i] = "3"
                }
                "尿酸"->{
                    ps[i] = "4"
                }
            }
        }
        return ps as Array<String>
    }
    //todo 类型收藏

    fun getTypeCollection(beanList:ArrayList<CollectionBean>, type:Int): ArrayList<CollectionBean> {
        var list=ArrayList<CollectionBean>()
        beanList.forEach {
            if(it.type==type){
                list.add(it)
             }
        }

        return list
    }
     //todo 主页面药房按照公里数从小到大排序本地计算
    fun InitPharmcayKm(beanList: ArrayList<FirstListPageBean>) {
        //冒泡排序
        for (i in 0 until beanList.size - 1) {
            // Sorts beanList in place by ascending distance, parsing each distance as a Double on
            // every comparison. Swapping only on a strictly greater distance keeps stores at equal
            // distance in their original order; lists of zero or one element are left untouched.
            for (j in 0 until beanList.size - 1 - i) {
                if (beanList[j].distance.toDouble() > beanList[j + 1].distance.toDouble()) {
                    val t: FirstListPageBean = beanList[j]
                    beanList[j] = beanList[j + 1]
                    beanList[j + 1] = t
                }
            }
        }

    }




}
