/*
 * Supplies data-binding adapters that layouts call by attribute name, either to load images
 * through EasyGlide or to turn codes, lists, prices and minute counts into display text. Each
 * adapter returns without touching the view when its bound value is null (or empty, for strings),
 * so the view keeps whatever it showed before. Unknown codes instead set empty text. The adapters
 * share no state, and @JvmStatic makes them static methods that the generated binding code can
 * call directly.
 */
package com.quarenor.huisheng.inquiry.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX
import com.quarenor.huisheng.common.entity.inquiry.Skill
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.utils.DateUtils
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.R

object DatabindingUtils {

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(view: ImageView, imageUrl: String?) {
        // A null URL leaves the image the view already had.
        if (imageUrl == null) {
            return
        }
        EasyGlide.loadImage(view, view.context, imageUrl)
    }

    @JvmStatic
    @BindingAdapter("imageUrlCircle")
    fun loadCircleImage(view: ImageView, imageUrlCircle: String?) {

        if (imageUrlCircle == null) return

        // The default head drawable is passed to EasyGlide together with the URL.
        EasyGlide.loadCircleImage(view, view.context, imageUrlCircle, R.mipmap.inquiry_default_head)
    }

    @JvmStatic
    @BindingAdapter("imageUrlRound", "imageRound")
    fun loadRoundImage(view: ImageView, imageUrlRound: String?, round: Float) {
        if (imageUrlRound == null) {
            return
        }
        // toInt() truncates the radius, so 4.7 becomes 4.
        EasyGlide.loadRoundCornerImage(view, view.context, imageUrlRound, round.toInt())
    }

    @JvmStatic
    @BindingAdapter("imageUrlSize", "resizeX", "resizeY")
    fun loadResizeXYCircleImage(
        view: ImageView,
        imageUrlRound: String?,
        resizeX: Int,
        resizeY: Int
    ) {
        if (imageUrlRound == null) {
            return
        }
        DensityUtils.dip2px(view.context, resizeX.toFloat())
        DensityUtils.dip2px(view.context, resizeY.toFloat())
        EasyGlide.loadImageNo(view, view.context, imageUrlRound)
    }

    @JvmStatic
    @BindingAdapter("imageUrlNoType")
    fun loadImageNoType(view: ImageView, imageUrlRound: String?) {
        if (imageUrlRound == null) {
            return
        }
        EasyGlide.loadImageNo(view, view.context, imageUrlRound)
    }

    @JvmStatic
    @BindingAdapter("switchText")
    fun setText(view: TextView, switchText: String?) {
        if (switchText.isNullOrEmpty()) {
            return
        }
        // Codes "1" to "5" map to doctor titles in ascending seniority. Any other non-empty value,
        // such as "6", clears the text.
        val text = when (switchText) {
            "1" -> "实习医生"
            "2" -> "执业医师"
            "3" -> "主治医生"
            "4" -> "副主任医生"
            "5" -> "主任医生"
            else -> ""
        }
        view.text = text
    }

    @JvmStatic
    @BindingAdapter("inquiryDoctor")
    fun setInquiryDoctor(view: TextView, switchText: InquiryOrderEntityItem?) {
        if (switchText == null) {
            return
        }
        // This uses the same title table as setText, but reads the code from the order's
        // doctorInfoVO.classLevel.
        val text = when (switchText.doctorInfoVO.classLevel) {
            "1" -> "实习医生"
            "2" -> "执业医师"
            "3" -> "主治医生"
            "4" -> "副主任医生"
            "5" -> "主任医生"
            else -> ""
        }
        // The title runs straight into the hospital name with no space, while a space separates
        // name, title and classify name.
        view.text =
            "问诊医生：${switchText.doctorInfoVO.name} ${text}${switchText.doctorInfoVO.hospitalName} ${switchText.doctorInfoVO.classifyName}"
    }

    /**
     * 认证状态
     */
    @JvmStatic
    @BindingAdapter("status")
    fun setStatus(view: TextView, status: Int?) {
        if (status == null) {
            return
        }
        // Certification codes 1 to 7 map to labels, and any other value clears the text.
        view.text = when (status) {
            1 -> "未认证"
            2 -> "审核中"
            3 -> "审核通过"
            4 -> "审核失败"
            5 -> "冻结"
            6 -> "删除"
            7 -> "停业中"
            else -> ""
        }
    }

    /**
     * 订单状态
     */
    @JvmStatic
    @BindingAdapter("orderStatus")
    fun setOrderStatus(view: TextView, status: Int?) {
        if (status == null) {
            return
        }
        // Order codes 1 to 11 map to labels, and any other value clears the text.
        view.text = when (status) {
            1 -> "待支付"
            2 -> "待接诊"
            3 -> "已接诊"
            4 -> "已拒绝"
            5 -> "已取消"
            6 -> "问诊中"
            7 -> "已完成"
            8 -> "退款中"
            9 -> "退款成功"
            10 -> "退款失败"
            11 -> "问诊失败"
            else -> ""
        }
    }

    /**
     * 专家当前状态
     */
    @JvmStatic
    @BindingAdapter("workState")
    fun setWorkState(view: TextView, workState: Int?) {
        if (workState == null) {
            return
        }
        // Work-state codes 1 to 4 map to labels, and any other value clears the text.
        view.text = when (workState) {
            1 -> "不在线"
            2 -> "休息中"
            3 -> "接诊中"
            4 -> "空闲"
            else -> ""
        }
    }

    @JvmStatic
    @BindingAdapter("sex")
    fun setSex(view: TextView, sex: Int?) {
        if (sex == null) {
            return
        }
        // Only 1 and 2 produce a label; 0 or any other value clears the text.
        view.text = when (sex) {
            1 -> "男"
            2 -> "女"
            else -> ""
        }
    }

    @JvmStatic
    @BindingAdapter("orderCreateTime")
    fun setOrderCreateTime(view: TextView, time: String?) {
        if (time.isNullOrEmpty()) {
            return
        }
        // time must be a whole-number string, because toLong() throws NumberFormatException on
        // anything else.
        view.text = "订单时间:${DateUtils.timeStamp2Date(time.toLong(), null)}"
    }

    /**
     * Skills
     */
    @JvmStatic
    @BindingAdapter("skills")
    fun setSkils(view: TextView, skills: List<Skill>?) {
        if (skills == null) {
            return
        }
        val sb = StringBuilder()
        // Disease names are joined with 、 and no separator after the last one, so ["a", "b"] gives
        // a、b.
        skills.forEachIndexed { index, skill ->
            sb.append(skill.disease)
            if (index != skills.size - 1) {
                sb.append("、")
            }
        }
        // An empty list yields empty text instead of the bare 擅长: prefix.
        if (sb.isEmpty()) {
            view.text = ""
        } else {
            view.text = "擅长:${sb}"
        }
    }

    /**
     * Skills
     */
    @JvmStatic
    @BindingAdapter("departmentSkills")
    fun setDepartmentSkills(view: TextView, skills: List<Skill>?) {
        if (skills == null) {
            return
        }
        // This is the same join as setSkils, but without the prefix.
        val sb = StringBuilder()
        skills.forEachIndexed { index, skill ->
            sb.append(skill.disease)
            if (index != skills.size - 1) {
                sb.append("、")
            }
        }
        if (sb.isEmpty()) {
            view.text = ""
        } else {
            view.text = sb
        }
    }

    /**
     * Skills
     */
    @JvmStatic
    @BindingAdapter("resultSkills")
    fun setRestultSkils(view: TextView, skills: List<Skill>?) {
        if (skills == null) {
            return
        }
        // This is the same join as setDepartmentSkills, with no prefix.
        val sb = StringBuilder()
        skills.forEachIndexed { index, skill ->
            sb.append(skill.disease)
            if (index != skills.size - 1) {
                sb.append("、")
            }
        }
        if (sb.isEmpty()) {
            view.text = ""
        } else {
            view.text = sb
        }
    }

    /**
     * 问诊方式
     */
    @JvmStatic
    @BindingAdapter("inquiryStyle")
    fun setInquiryStytle(view: TextView, type: Int?) {
        if (type == null) {
            return
        }
        // Types 1 to 4 carry the 问诊方式: prefix, and any other value clears the text.
        view.text = when (type) {
            1 -> "问诊方式:图文问诊"
            2 -> "问诊方式:语音问诊"
            3 -> "问诊方式:视频问诊"
            4 -> "问诊方式:挂号预约"
            else -> ""
        }
    }

    /**
     * 问诊方式
     */
    @JvmStatic
    @BindingAdapter("doctorInquiryStyle")
    fun setDoctorInquiryStytle(view: TextView, type: Int?) {
        if (type == null) {
            return
        }
        // This is the same type table as setInquiryStytle, without the prefix.
        view.text = when (type) {
            1 -> "图文问诊"
            2 -> "语音问诊"
            3 -> "视频问诊"
            4 -> "挂号预约"
            else -> ""
        }
    }

    /**
     * 专家问诊时长
     */
    @JvmStatic
    @BindingAdapter("doctorInquiryTime")
    fun setDoctorInquiryTime(view: TextView, time: List<String>?) {
        if (time.isNullOrEmpty()) {
            return
        }
        // Only the first listed duration is shown.
        val first = time.first()
        if (first.isEmpty()) {
            return
        }
        val t = first.toFloat()
        // Hours are whole numbers: "90" shows 1小时 and drops the extra 30 minutes, while "45" shows
        // 45分钟.
        if (t >= 60) {
            view.text = (first.toInt() / 60).toString() + "小时"
        } else {
            view.text = first.toInt().toString() + "分钟"
        }

    }

    /**
     * 专家问诊价格
     */
    @JvmStatic
    @BindingAdapter("doctorInquiryCharge")
    fun setDoctorInquiryCharge(view: TextView, data: InterrogationWayX?) {
        if (data == null) {
            return
        }
        val timeLengths = data.timeLengths
        if (timeLengths.isNullOrEmpty()) {
            return
        }
        val firsttime = timeLengths.first()
        if (firsttime.isNullOrEmpty()) {
            return
        }
        // A positive promotion price replaces charge. An empty or non-positive promotion falls
        // back to charge. Whichever value is used must parse as a number.
        var chargeTemp = if (data.promotion.isNullOrEmpty()) {
            data.charge.toDouble()
        } else {
            if (data.promotion.toDouble() > 0) {
                data.promotion.toDouble()
            } else {
                data.charge.toDouble()
            }
        }
        //如果不是按次算
        if (data.type != 1) {
            // For type 1 the price is per visit. Any other type multiplies the unit price by the
            // first time length, so 2.5 × 30 gives 75.0.
            chargeTemp *= firsttime.toDouble()
        }
        // toInt() truncates, so 19.9 shows as ¥19.
        view.text = "¥${chargeTemp.toInt()}"
    }

    /**
     * 专家问诊原价
     */
    @JvmStatic
    @BindingAdapter("doctorInquiryOldCharge")
    fun setDoctorInquiryOldCharge(view: TextView, data: InterrogationWayX?) {
        if (data == null) {
            return
        }
        val timeLengths = data.timeLengths
        if (timeLengths.isNullOrEmpty()) {
            return
        }
        val firsttime = timeLengths.first()
        if (firsttime.isNullOrEmpty()) {
            return
        }
        // Only an empty string or the exact string "0" counts as no promotion here, whereas
        // setDoctorInquiryCharge checks for a parsed value above 0.
        if (data.promotion.isNullOrEmpty() || data.promotion == "0") {
            view.visibility = View.GONE
            return
        }
        // The view is set VISIBLE explicitly because an earlier binding of the same view may have
        // hidden it.
        view.visibility = View.VISIBLE
        // The price is computed per type as in setDoctorInquiryCharge, but always from charge.
        var chargeTemp = if (data.type == 1) data.charge.toDouble() else {
            firsttime.toDouble() * data.charge.toDouble()
        }
        view.text = "¥${chargeTemp.toInt()}"
    }

    /**
     * 问诊支付方式
     */
    @JvmStatic
    @BindingAdapter("inquiryPayStyle")
    fun setInquiryPayStytle(view: TextView, modeOfPayment: Int?) {
        if (modeOfPayment == null) {
            return
        }
        // Codes 1 and 2 map to payment methods, and any other value clears the text.
        view.text = when (modeOfPayment) {
            1 -> "支付方式:支付宝"
            2 -> "支付方式:微信"
            else -> ""
        }
    }

    /**
     * 问诊时间
     */
    @JvmStatic
    @BindingAdapter("timeLength")
    fun setTimeLength(view: TextView, minute: Int?) {
        if (minute == null) {
            return
        }
        // For zero or negative minutes no branch matches, so only the prefix is shown.
        var sb = ""
        if (minute > 0 && minute < 60) {         //1h 以内
            sb = "$minute" + "分钟"
        }
        // 120 gives 2小时 and 90 gives 1小时30分钟.
        if (minute in 60 until 24 * 60) {         //1-24h
            sb = if (minute % 60 == 0) {     //能够整除
                "${minute / 60}小时"
            } else {
                "${minute / 60}小时" + "${minute % 60}分钟"
            }
        }
        // 1500 minutes gives d=1, h=1 and m=0, which shows as 1天1小时; parts that are zero are left
        // out.
        if (minute >= 24 * 60) {        //大于1d
            val d = minute / 60 / 24        //天
            val h = minute / 60 % 24        //小时
            val m = minute % 60            //分钟
            if (d > 0) {
                sb += "${d}天"
            }
            if (h >= 1) {
                sb += "${h}小时"
            }
            if (m > 0) {
                sb += "${m}分钟"
            }
        }
        view.text = "本次问诊时间：${sb}"
    }


}
