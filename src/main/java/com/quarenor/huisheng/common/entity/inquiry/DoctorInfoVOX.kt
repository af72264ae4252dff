package com.quarenor.huisheng.common.entity.inquiry

/**
 * Every property is non-null and has no default, so each one must be supplied when the object is
 * built. The generated equals, hashCode and copy cover all of them, and the lists compare by
 * content.
 */
data class DoctorInfoVOX(
    var acceptsRate: String,//接单率
    var awaitingTreatment: Int,//待接诊患者
    var classLevel: String,
    var classLevelUrl: String,
    var classifyId: String, //分类ID
    var classifyName: String,//分类名称
    var createTime: String,
    var doctorState: Int,//认证状态
    var doctorTime: String,//从业年限
    var favorableRate: String,//好评率
    var geadImg: String, //头像url
    var honorUrl: String,
    var hospitalId: String,//医院ID
    var hospitalName: String,//医院名称
    var huanxinId: String,
    var id: String,
    var identityCard: String,//身份证号
    var identityCardImg: String,//照片图片
    var imgUrl: String,//分类头像图标
    var interrogationWayList: List<InterrogationWayXXX>,
    var introduction: String,//介绍
    var isCollection: Int,//是否收藏
    var label: String,//标签
    var labelName: List<String>,//标签名称 集合
    var name: String,//名称
    var reviseTime: String,
    var seeing: String,
    var sex: Int,//性别
    var skill: String,//擅长
    var skillList: List<SkillXX>,//擅长信息
    var status: Int,//状态
    var workState: Int,//执业地点状态
    var workTime: String//开始工作时间
)
