package com.quarenor.huisheng.inquiry.db.entity

/**
 * 问诊聊天记录
 * type 1 病情 2 医生文字 3 医生语音 4 药品 5 医生图片 6 取消 7 我的语音 8 我的图片 其它 我的文字
 */
class ChatsEntity {
    var type: Int = 0
    var name: String = ""
    var message: String = ""
    var headImg: String = ""
    var img: String = ""
    var waitName: String = ""
    var sickTime: String = ""
    var symptoms: String = ""
    var timeLength: String = ""
    var remoteUrl: String = ""
    var localUri: String = ""
    var length: String = ""
    var imgs: List<String> = ArrayList()
}
