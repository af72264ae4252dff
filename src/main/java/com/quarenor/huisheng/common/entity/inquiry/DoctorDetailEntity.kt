package com.quarenor.huisheng.common.entity.inquiry

/**
 * Every property is non-null with no default, so each must be passed when constructing. All are
 * var and sit in the primary constructor, so equals and hashCode cover every field, and changing
 * one after adding the object to a hash-based set or map makes it unfindable.
 */
data class DoctorDetailEntity(
  /**
   * 接诊率
   */
  var acceptsRate: String,
  /**
   * 待诊中数量
   */
  var awaitingTreatment: Int,
  /**
   * 医生等级
   */
  var classLevel: String,
  /**
   * 医生等级图片
   */
  var classLevelUrl: String,
  /**
   * 科室id
   */
  var classifyId: String,
  /**
   * 科室名称
   */
  var classifyName: String,
  /**
   * 创建时间
   */
  var createTime: String,
  /**
   * 医生状态
   */
  var doctorState: Int,
  /**
   * 行诊时间
   */
  var doctorTime: String,
  /**
   * 好评率
   */
  var favorableRate: String,
  /**
   * 头像图片
   */
  var geadImg: String,
  /**
   * 荣誉图片
   */
  var honorUrl: String,
  /**
   * 所属医院id
   */
  var hospitalId: String,
  /**
   * 所属医院名称
   */
  var hospitalName: String,
  /**
   * 环信id
   */
  var huanxinId: String,
  var id: String,
  /**
   * 荣誉证书列表
   */
  var doctorHonorList: DoctorHonorList,
  /**
   * 身份证
   */
  var identityCard: String,
  /**
   * 身份证照
   */
  var identityCardImg: String,
  /**
   * 医生头像
   */
  var imgUrl: String,
  /**
   * 问诊方式
   */
  var interrogationWayList: List<InterrogationWayX>,
  /**
   * 医生简介
   */
  var introduction: String,
  /**
   * 标签
   */
  var label: String,
  /**
   * 标签名称列表
   */
  var labelName: List<String>,
  /**
   * 医生姓名
   */
  var name: String,
  /**
   * 修改时间
   */
  var reviseTime: String,
  /**
   * 是否接诊
   */
  var seeing: String,
  /**
   * 医生性别
   */
  var sex: Int,
  /**
   * 擅长领域
   */
  var skill: String,
  /**
   * 擅长技能列表集合
   */
  var skillList: List<Skill>,
  /**
   * 状态
   */
  var status: Int,
  /**
   * 工作状态
   */
  var workState: Int,
  /**
   * 工作时间
   */
  var workTime: String,
  var isCollection: String
)
