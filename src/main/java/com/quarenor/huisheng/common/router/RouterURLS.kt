/*
 * Holds the path strings that name each screen for routing, grouped by feature. The first segment
 * of each path names its area, such as app, userModule, order or store. Callers pass these
 * constants instead of literal paths, so a route can be changed in one place.
 */
package com.quarenor.huisheng.common.router

/**
 * Because they are const val, the paths are inlined at compile time and can be used as annotation
 * arguments.
 */
object RouterURLS {

    const val APP_MAIN = "/app/main"

    //user
    const val LOGIN_ACTIVITY = "/userModule/login"
    /**
     * Each path must differ from every other one here, since a screen is told apart only by its
     * string.
     */
    const val REGISTER_ACTIVITY = "/userModule/registerActivity"
    const val PERSON_MESSAGE_ACTIVITY = "/userModule/message"


    //web
    const val USER_WEB_ACTIVITY = "/common/web"

    const val MAP_ACTIVITY = "/map/map"

    //预问诊
    const val RE_DOCTOR_INFO_ACTIVITY = "/re/doctor/info"

    //图文推送消息界面
    const val IMAGE_TEXT_PUSH_MESSAGE_ACTIVITY = "/chat/image/text/push"
    //用户处方聊天界面
    const val USER_PUSH_MESSAGE_ACTIVITY = "/chat/pharmacistChat"
    //添加评价界面
    const val ADD_DOCTOR_INQUIRY_EVALUATE = "/add/evaluate"
    //选择地区界面
    const val DOCTOR_AREA_ACTIVITY = "/inquiry/doctor/area"

    //消息图片列表界面
    const val IMG_SHOW_ACTIVITY = "/img/show"


    //消息
    const val INQUIRY_HOME_ACTIVITY = "/inquiry/home"

    //门店
    const val PHARMACY_PAGE_ACTIVITY = "/store/pharmacy/page"
    const val PHARMACY_DETAILS_ACTIVITY = "/store/pharmacy/details"
    const val PHARMACIST_DETAILS_ACTIVITY = "/store/pharmacist/details"
    const val SEARCH_ACTIVITY = "/store/search"

    //购物车
    const val USER_SHOPPING_ACTIVITY = "/app/shoppingCart"

    //商城
    const val SHOPPING_DETAILS_ACTIVITY = "/shop/details"
    const val SHOPPING_TYPE_RESULT_ACTIVITY = "/shop/typeResult"

    //订单填写
    const val ORDER_ADD_PRESCRIPTION = "/order/add/prescription"
    //订单列表
    const val USER_ORDER_LIST_ACTIVITY = "/order/list"
    //订单物流
    const val ORDER_LOGISTICS_ACTIVITY = "/order/logistics"
    //地址列表
    const val ADDRESS_LIST_ACTIVITY = "/order/addressList"
    //提交订单
    const val COMMIT_SHOPPING_ORDER_ACTIVITY = "/order/commitOrder"
    //订单流程
    const val ORDER_STATUS_POSITION_ACTIVITY = "/order/OrderStatus"
    //订单评价
    const val ORDER_EVALUATE_ACTIVITY = "/order/evaluate"
}
