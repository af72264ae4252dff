package com.quarenor.huisheng.inquiry.eventbus

/**
 *    desc   : 筛选医生
 */
class SelectEvent {
    //有无号源
    var type : String="0"
    //最低价格
    var minPrice : String = ""
    //最高价格
    var maxPrice : String= ""
    //等级
    var classLevel : String= ""
    //接诊状态
    var doctorState : String= "0"
}
