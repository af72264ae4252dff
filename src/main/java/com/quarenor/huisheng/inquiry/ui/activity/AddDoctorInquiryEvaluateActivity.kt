/*
 * Lets the user rate the doctor of one inquiry order. The order id comes from the launching
 * intent, and the fetched order detail fills inquiryOrderEntityModel and doctorInfoVO, which
 * initDataView and the submit request then read. Submission posts score and text as JSON to
 * addDoctorScore, and on success a dialog closes the screen.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.ArrayMap

import com.google.gson.Gson
import com.quarenor.huisheng.common.dialog.TipsDialog
import com.quarenor.huisheng.common.entity.inquiry.DoctorInfoVO
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.imageLoad.ImageLoader
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.EdtInputFilters
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.utils.onClick
import com.quarenor.huisheng.common.widget.CommonShapeButton
import com.quarenor.huisheng.inquiry.R
import com.iarcuschin.simpleratingbar.SimpleRatingBar

class AddDoctorInquiryEvaluateActivity : InquiryBaseActivity() {

	var inquiryOrderEntityModel: InquiryOrderEntityItem? = null

	var doctorInfoVO: DoctorInfoVO? = null

	/**
	 * Defaults to 5, so a user who never touches the stars submits a five-star rating.
	 */
	var score = 5f

	/**
	 * Stays empty if the intent has no id extra or that extra is null.
	 */
	var orderId = ""

	override fun setLayout(savedInstanceState: Bundle?) {
		setContentView(R.layout.activity_doctor_inquiry_evaluate)
	}

	override fun initView() {
		if (intent.hasExtra("id")) {
			orderId = intent.getStringExtra("id") ?: ""
		}

		findViewById<TextView>(R.id.tv_title).text = "评价"

		getOrderDetail()
	}

	/**
	 * 拉取订单具体信息，包括医生
	 */
	fun getOrderDetail() {
		val requestMap = ArrayMap<String, Any?>()
		requestMap["id"] = orderId
		val requestBody = HttpUtil.toRequestBody(Gson().toJson(requestMap))
		HttpUtil.execute(mServiceApi.getOrderDetail(requestBody),
				object : RxSubscriber<InquiryOrderEntityItem>() {
					override fun OnSuccess(data: InquiryOrderEntityItem?) {
						inquiryOrderEntityModel = data
						doctorInfoVO = data!!.doctorInfoVO
						// The views are filled only after the detail arrives, because initDataView
						// dereferences doctorInfoVO.
						initDataView()
					}

					override fun OnFailure(e: Throwable?, errMsg: String?) {
						CustomToast.showToast(errMsg)
					}
				})
	}

	fun initDataView() {

		ImageLoader.showCircle(findViewById(R.id.doctor_inquiry_evaluate_img), doctorInfoVO!!.geadImg)

		findViewById<TextView>(R.id.tv_name).text = doctorInfoVO!!.name
		// Class-level codes 1 to 5 map to title labels; any other value, including null, shows an
		// empty label.
		val classLevel = when (doctorInfoVO!!.classLevel) {
			"1" -> "实习医生"
			"2" -> "执业医师"
			"3" -> "主治医师"
			"4" -> "副主任医生"
			"5" -> "主任医生"
			else -> ""
		}
		findViewById<TextView>(R.id.tv_classLevel).text = classLevel
		findViewById<TextView>(R.id.tv_hospital).text = "${doctorInfoVO!!.hospitalName}  ${doctorInfoVO!!.classifyName}"

		val startBarView = findViewById<SimpleRatingBar>(R.id.scoreSRB)
		startBarView.setOnRatingBarChangeListener(object : SimpleRatingBar.OnRatingBarChangeListener {
			override fun onRatingChanged(simpleRatingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean) {
				val currentBarValue = findViewById<SimpleRatingBar>(R.id.scoreSRB)
				// A rating of zero is pushed back to 1, so score never drops below one star;
				// otherwise score follows the bar.
				if (currentBarValue.rating == 0f) {
					currentBarValue.rating = 1f
					score = 1f
				} else {
					score = rating
				}
			}
		})
	}

	override fun initData() {
		findViewById<EditText>(R.id.etDescription).filters = arrayOf(
				EdtInputFilters(6),
				EdtInputFilters(2).setMaxNum(500)
		)
		findViewById<EditText>(R.id.etDescription).addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// The counter shows the current length over 500, matching the setMaxNum(500)
				// filter above; for example, 12 typed characters show 12/500.
				findViewById<TextView>(R.id.tvDescriptionSize).text = "${s.toString().length}/500"
			}

			override fun afterTextChanged(s: Editable?) {

			}
		})
		findViewById<ImageView>(R.id.iv_left).onClick { finish() }

		findViewById<CommonShapeButton>(R.id.commitBt).onClick { addDoctorScoreInfo() }

	}

	private fun addDoctorScoreInfo() {

		val content = findViewById<EditText>(R.id.etDescription).text.toString().trim()

		// The check runs on trimmed text, so leading and trailing spaces never count as content,
		// and a failed check stops before any request is built.
		if (!Utils.notBlank(content)) {
			CustomToast.showToast("请输入评价内容")
			return
		}
		val requestMap = ArrayMap<String, Any?>()
		// The order id is sent under both orderId and id; doctorId comes from the loaded detail
		// and is null if that request has not succeeded.
		requestMap["orderId"] = orderId
		requestMap["id"] = orderId
		requestMap["doctorId"] = inquiryOrderEntityModel?.doctorId
		requestMap["score"] = score
		requestMap["description"] = content
		val requestBody = HttpUtil.toRequestBody(Gson().toJson(requestMap))
		HttpUtil.execute(mServiceApi.addDoctorScore(requestBody), object : RxSubscriber<String>() {
			override fun OnSuccess(data: String?) {

				// Only a successful response shows the dialog; a failure just toasts the server
				// message and leaves the screen open for another try.
				showDialog()
			}

			override fun OnFailure(e: Throwable?, errMsg: String?) {
				CustomToast.showToast(errMsg)
			}
		})
	}

	fun showDialog() {
		TipsDialog.showTipsWithCancel(this, "评价成功", DialogInterface.OnClickListener { dialog, _ ->
			dialog.dismiss()
			finish()
		})
	}
}
