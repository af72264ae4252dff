package com.quarenor.huisheng.common.entity.inquiry

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @param acceptsRate 接诊率
 * @param awaitingTreatment 待接诊量
 * @param classLevel 门诊级别
 * @param classLevelUrl 门诊级别图标地址
 * @param classifyId 门诊id
 * @param classifyName 门诊名称
 * @param createTime 创建时间
 * @param doctorState 状态 1：上班 0：下班
 * @param doctorTime 行医年份
 * @param favorableRate 好评率
 * @param geadImg 等级图标
 * @param honorUrl 荣誉图标
 * @param hospitalId 医院id
 * @param hospitalName 医院名
 * @param huanxinId 环信id
 * @param id id
 * @param doctorHonorList 荣誉列表
 * @param identityCard 身份证号
 * @param identityCardImg 手持身份证照
 * @param imgUrl 头像
 * @param interrogationWayList 问诊项目
 * @param introduction 简介
 * @param isCollection 是否收藏，0：未收藏 1:已收藏
 * @param label 标签
 * @param labelName 标签
 * @param name 姓名
 * @param reviseTime 修改时间
 * @param seeing 正在接诊量
 * @param sex 性别
 * @param skill 擅长
 * @param skillList 技能列表
 * @param status 状态， 0冻结  1正常
 * @param workState 工作状态：1：休息 2：工作
 * @param timeLength 剩余时间
 * @param workTime 剩余饱和，接诊量已饱和时候的剩余时间；
 */
@Parcelize
data class MatchEntityItem(

		var acceptsRate: String,

		var awaitingTreatment: Int,

		var classLevel: String,

		var classLevelUrl: String,

		var classifyId: String,

		var classifyName: String,

		var createTime: String,

		var doctorState: Int,

		var doctorTime: String,

		var favorableRate: String,

		var geadImg: String,

		var honorUrl: String? = null,

		var hospitalId: String,

		var hospitalName: String,

		var huanxinId: String,

		var id: String,

		var doctorHonorList: ArrayList<DoctorHonorListItem>,

		var identityCard: String,

		var identityCardImg: String,

		var imgUrl: String,

		var interrogationWayList: List<InterrogationWayX>,

		var introduction: String,

		var isCollection: Int,

		var label: String,

		var labelName: List<String>,

		var name: String,

		var reviseTime: String? = null,

		var seeing: String,

		var sex: Int,

		var skill: String,

		var skillList: List<Skill>,

		var status: Int,

		var workState: Int,

		var timeLength: String? = null,

		var workTime: String

) : Parcelable
