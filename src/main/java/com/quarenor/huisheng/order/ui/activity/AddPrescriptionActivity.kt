/*
 * Collects a prescription for an order in one of two modes and hands it back to the calling screen
 * through setResult. Mode 2 attaches uploaded prescription images; any other mode fills a two-page
 * online form stored in prescriptionsBean, with its own image list. Both image lists end in an add
 * tile (isSelect = true) while under their caps of 9 and 5. Picking an image runs request, then
 * the dialog, then onClick, then camera or album, then onActivityResult, compressImage and
 * pushImg. The presenter uploads the image and pushImgCallback puts the returned name where the
 * tile was. initMvp must inject the presenter before any upload.
 */
package com.quarenor.huisheng.order.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.quarenor.huisheng.common.adapter.UserHeadImgDialog
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.UserBingBean
import com.quarenor.huisheng.common.entity.orderentity.PrescriptionsBean
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.ui.views.MyListView
import com.quarenor.huisheng.common.utils.DateUtils
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.utils.EdtInputFilters
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.common.utils.ListViewCeLiang
import com.quarenor.huisheng.common.utils.ScreenUtils
import com.quarenor.huisheng.common.utils.ToastUtil
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.utils.hide
import com.quarenor.huisheng.common.utils.invisible
import com.quarenor.huisheng.common.utils.onClick
import com.quarenor.huisheng.common.utils.show
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.widget.CommonShapeButton
import com.quarenor.huisheng.common.widget.MaxHeightGridView
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.dagger.ModuleProvider
import com.quarenor.huisheng.order.dagger.component.DaggerAddPrescriptionComponent
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddPrescriptionPresenter
import com.quarenor.huisheng.order.mvp.view.IAddPrescriptionView
import com.quarenor.huisheng.order.ui.adapter.ImgListAdapter
import com.quarenor.huisheng.order.ui.adapter.PrescriptionDrugAdapter
import com.quarenor.huisheng.order.ui.dialog.DiseasesSelectDialog
import com.quarenor.huisheng.order.ui.dialog.SelectSexDialog

import java.io.File
import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AddPrescriptionActivity : ApplyBaseActivity(),View.OnClickListener,
    IAddPrescriptionView {
    /**
     * Data for the online form. When the intent carries none, initOnlinePrescription creates an
     * empty one. next and commitOnlinePrescription write into it with !!, so they rely on it
     * having been set first.
     */
    var prescriptionsBean:PrescriptionsBean?=null
    var listAdapter: ImgListAdapter?=null
    var onlineListAdapter: ImgListAdapter?=null
    lateinit var sexDialog: SelectSexDialog
    lateinit var diseasesSelectDialog: DiseasesSelectDialog
    /**
     * Cart items passed in by the caller. initOnlinePrescription dereferences this with !!, so the
     * intent must carry the extra. Only entries with drugType 1 are shown.
     */
    private var shoppingCartCommodityVOs:ArrayList<PharmTypeBean>?=null
    /**
     * Mode flag, where 2 means upload and any other value means online. It is set once from the
     * intent. The tab clicks in initClick only swap visibility, so pushImgCallback always updates
     * the list of the mode the screen was opened in.
     */
    var isPrescriptions=2
    /**
     * Comma-separated image names from the intent, read only in upload mode and split into imgList
     * by initUploadPrescription.
     */
    private  var prescriptionPic:String?=""
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_add_prescription)
    }

    lateinit var timePicker: TimePickerView
    /**
     * Read as seconds and multiplied by 1000 in pickerAgeTime. While it is 0, the picker opens on
     * the current date.
     */
    private var initDate: Long = 0
    /**
     * Upload-mode entries: items with isSelect false carry an uploaded image name, and one
     * trailing isSelect true item is the add tile.
     */
    var imgList:java.util.ArrayList<UserBingBean>?=null
    /**
     * Online-mode entries, laid out like imgList but with a cap of 5 instead of 9.
     */
    var onlineImgList:java.util.ArrayList<UserBingBean>?=null
    override fun initView() {
        findViewById<TextView>(R.id.tv_name).setText("处方单")
        // When the extra is absent, the screen defaults to upload mode.
        isPrescriptions = intent.getIntExtra("isPrescriptions", 2)
        if (isPrescriptions==2){//上传处方
            prescriptionPic = intent.getStringExtra("prescriptionPic")
        }else{//在线处方
            // A missing extra casts to null, and initOnlinePrescription then creates a fresh bean.
            prescriptionsBean=intent.getSerializableExtra("prescriptionsBean") as PrescriptionsBean?
        }
        shoppingCartCommodityVOs=intent.getSerializableExtra("shoppingCartCommodityVOs") as ArrayList<PharmTypeBean>?

        initUploadPrescription()
        initOnlinePrescription()

        //输入框的最大字数
        findViewById<EditText>(R.id.et_name).filters = arrayOf(EdtInputFilters(6),EdtInputFilters(2).setMaxNum(32))
        findViewById<EditText>(R.id.et_idCard).filters = arrayOf(EdtInputFilters(6),EdtInputFilters(2).setMaxNum(18))
        findViewById<EditText>(R.id.et_prescriptions_weight).filters = arrayOf(EdtInputFilters(1).apply { setMaxNum(0,1000,1) },EdtInputFilters(2).setMaxNum(5))
        findViewById<EditText>(R.id.et_diagnosis_describe).filters = arrayOf(EdtInputFilters(6),EdtInputFilters(2).setMaxNum(100))
        // Keeps the counter label in step with the 100 cap set on the previous line. For example,
        // 37 typed characters show "37/100".
        findViewById<EditText>(R.id.et_diagnosis_describe).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_diagnosis_describe).text = s.toString().length.toString() + "/100"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<EditText>(R.id.et_diseaseName).filters = arrayOf(EdtInputFilters(6))

        // Sets the starting tab to match the mode, using the same styling as the tab click
        // handlers. Only the grid for that mode gets an adapter and listeners here.
        if (isPrescriptions==2){
            findViewById<TextView>(R.id.tv_UploadPrescription).setTextColor(resources.getColor(R.color.shenzi))
            findViewById<View>(R.id.v_UploadPrescription).show()
            findViewById<TextView>(R.id.tv_onlinePrescription).setTextColor(resources.getColor(R.color.black9))
            findViewById<View>(R.id.v_onlinePrescription).invisible()
            findViewById<LinearLayout>(R.id.layout_online_prescription).hide()
            findViewById<LinearLayout>(R.id.layoutUploadPrescription).show()
            setImgLayout()
        }else{
            findViewById<TextView>(R.id.tv_UploadPrescription).setTextColor(resources.getColor(R.color.black9))
            findViewById<View>(R.id.v_UploadPrescription).invisible()
            findViewById<TextView>(R.id.tv_onlinePrescription).setTextColor(resources.getColor(R.color.shenzi))
            findViewById<View>(R.id.v_onlinePrescription).show()
            findViewById<LinearLayout>(R.id.layout_online_prescription).show()
            findViewById<LinearLayout>(R.id.layoutUploadPrescription).hide()

            setOnlineImgLayout()
        }
        // The picker is built here so it exists before the birthdate row can call
        // timePicker.show().
        pickerAgeTime()
        initClick()
    }

    @Inject
    lateinit var addPrescriptionPresenter: IAddPrescriptionPresenter

    override fun initMvp() {
        // Dagger fills addPrescriptionPresenter here. pushImg calls it, so an upload made before
        // injection would fail on the lateinit.
        DaggerAddPrescriptionComponent.builder().baseAppComponent(ComponentHolder.getAppComponent()).addPrescriptionModule(ModuleProvider.getInstance()!!.provideAddPrescriptionModule(this)).build().inject(this)
    }

    private fun initClick(){
        findViewById<LinearLayout>(R.id.ll_left).onClick {
            finish()
        }
        // Switching tabs only changes colours and visibility. Entered data and image lists are
        // kept.
        findViewById<LinearLayout>(R.id.ll_UploadPrescription).onClick {//上传处方
            findViewById<TextView>(R.id.tv_UploadPrescription).setTextColor(resources.getColor(R.color.shenzi))
            findViewById<View>(R.id.v_UploadPrescription).show()
            findViewById<TextView>(R.id.tv_onlinePrescription).setTextColor(resources.getColor(R.color.black9))
            findViewById<View>(R.id.v_onlinePrescription).invisible()
            findViewById<LinearLayout>(R.id.layout_online_prescription).hide()
            findViewById<LinearLayout>(R.id.layoutUploadPrescription).show()
        }
        findViewById<LinearLayout>(R.id.ll_onlinePrescription).onClick {//在线开单
            findViewById<TextView>(R.id.tv_UploadPrescription).setTextColor(resources.getColor(R.color.black9))
            findViewById<View>(R.id.v_UploadPrescription).invisible()
            findViewById<TextView>(R.id.tv_onlinePrescription).setTextColor(resources.getColor(R.color.shenzi))
            findViewById<View>(R.id.v_onlinePrescription).show()
            findViewById<LinearLayout>(R.id.layout_online_prescription).show()
            findViewById<LinearLayout>(R.id.layoutUploadPrescription).hide()
        }
        findViewById<RelativeLayout>(R.id.rl_prescriptions_birthdate).onClick {//时间
            // Closes the soft keyboard so it does not cover the picker dialog.
            Utils.hideInputWindow(this)
            timePicker.show()
        }
        findViewById<RelativeLayout>(R.id.lyaout_prescriptions_sex).onClick(SexClickHandler(this))//性别
        findViewById<RelativeLayout>(R.id.rl_prescriptions_pmhType).onClick(DiseasesClickHandler(this))//疾病史
        // Joins the names of real images, skipping the add tile, into a comma list. For example,
        // [a, b, tile] becomes ",a,b", and dropping the first character gives "a,b". A list with
        // one entry (only the tile) leaves the string empty, so the toast fires.
        findViewById<CommonShapeButton>(R.id.btn_UploadPrescriptionConfirm).onClick {//上传处方
            var prescriptionPic:String= ""
            if (imgList.isNullOrEmpty()){
                prescriptionPic
            }else{
                if(imgList!!.size>1){
                    imgList!!.map {
                        if (!it.isSelect) prescriptionPic+=","+it.name
                    }
                    prescriptionPic = prescriptionPic.subSequence(1,prescriptionPic.length).toString()
                }
            }
            if (!Utils.notBlank(prescriptionPic)) {ToastUtil.showToast("请选择图片")
                return@onClick
            }

            // The caller reads isPrescriptions to tell this upload result apart from the online
            // result, which uses 1.
            val returnIntent = Intent()
            returnIntent.putExtra("isPrescriptions", 2)
            returnIntent.putExtra("prescriptionPic", prescriptionPic)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
        findViewById<CommonShapeButton>(R.id.btn_next_step).onClick {//下一步
            // The page-one checks run in order, and the first failure shows its toast and stops.
            // Only when all pass does the form move to page two.
            if (!Utils.notBlank(findViewById<EditText>(R.id.et_name).text.toString().trim())) {
                ToastUtil.showToast("请填写姓名")
                return@onClick
            }
            if (!isIDCard(findViewById<EditText>(R.id.et_idCard).text.toString().trim())) {
                ToastUtil.showToast("请填写正确的身份证号码")
                return@onClick
            }
            if (!Utils.notBlank(findViewById<TextView>(R.id.tv_prescriptions_birthdate).text.toString().trim())) {
                ToastUtil.showToast("请填写出生日期")
                return@onClick
            }
            if (!Utils.notBlank(findViewById<EditText>(R.id.et_prescriptions_weight).text.toString().trim())) {
                ToastUtil.showToast("请填写体重")
                return@onClick
            }
            if (!Utils.notBlank(findViewById<TextView>(R.id.tv_prescriptions_sex).text.toString().trim())) {
                ToastUtil.showToast("请选择性别")
                return@onClick
            }
            if (!Utils.notBlank(findViewById<EditText>(R.id.et_prescriptions_phone).text.toString().trim()) || !Utils.isValidPhone(
                    findViewById<EditText>(R.id.et_prescriptions_phone).text.toString().trim()
                )
            ) {
                ToastUtil.showToast("请填写正确的电话号码")
                return@onClick
            }
            // "请选择" is the placeholder that initOnlinePrescription writes when no bean was passed
            // in. While it is still shown, no disease history has been chosen.
            if ("请选择"==findViewById<TextView>(R.id.et_prescriptions_pmhType).text.toString()) {
                ToastUtil.showToast("请填写疾病史")
                return@onClick
            }

            next()

        }
        findViewById<TextView>(R.id.tv_back_btn).onClick {//上一步
            previous()
        }

        // Confirming on page two requires a symptom description and a diagnosed disease name
        // before the bean is returned.
        findViewById<CommonShapeButton>(R.id.btn_Confirm_submit).onClick {//确认开单
            if (!Utils.notBlank(findViewById<EditText>(R.id.et_diagnosis_describe).text.toString().trim())) {
                ToastUtil.showToast("请填写疾病症状")
                return@onClick
            }
            if (!Utils.notBlank(findViewById<EditText>(R.id.et_diseaseName).text.toString().trim())) {
                ToastUtil.showToast("请填写已确诊疾病名称")
                return@onClick
            }
            commitOnlinePrescription()
        }
    }


    /**
     * Checks format only: 15 digits, 18 digits, or 17 digits followed by a digit or X/x/Y/y. No
     * checksum is computed, so "11010519491231002X" passes on the third alternative.
     */
    private fun isIDCard(id: String?): Boolean {
        return if (Utils.notBlank(id) && id != null) {
                val REGEX_IDCARD =
                    "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)"
                id.matches(REGEX_IDCARD.toRegex())
            } else false
    }

    //下一步
    private fun next(){
        // Shows page two, then copies the page-one fields into the bean. Only these five text
        // fields and fmhType, which is forced to 0, are written here.
        findViewById<LinearLayout>(R.id.layout_one).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_two).visibility = View.VISIBLE
        prescriptionsBean!!.name = findViewById<EditText>(R.id.et_name).text.toString()
        prescriptionsBean!!.idCard = findViewById<EditText>(R.id.et_idCard).text.toString()
        prescriptionsBean!!.birthdate=findViewById<TextView>(R.id.tv_prescriptions_birthdate).text.toString()
        prescriptionsBean!!.weight=findViewById<EditText>(R.id.et_prescriptions_weight).text.toString()
        prescriptionsBean!!.phoneNo=findViewById<EditText>(R.id.et_prescriptions_phone).text.toString()
        prescriptionsBean!!.fmhType = 0

    }

    //上一步
    private fun previous(){
        // Goes back to page one by visibility alone. Page-two input stays in its fields.
        findViewById<LinearLayout>(R.id.layout_one).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layout_two).visibility = View.GONE
    }

    /**
     * Stores the page-two text and the joined online image names in the bean. It then returns the
     * bean with isPrescriptions 1, which works because PrescriptionsBean is passed as a
     * Serializable extra.
     */
    private fun commitOnlinePrescription() {
        prescriptionsBean!!.diagnosis = findViewById<EditText>(R.id.et_diagnosis_describe).text.toString()
        prescriptionsBean!!.diseaseInfo = findViewById<EditText>(R.id.et_diseaseName).text.toString()

        // Uses the same joining as the upload button: names of non-tile entries, with the leading
        // comma removed, and empty when only the tile is present.
        var prescriptionPic= ""
        if (onlineImgList.isNullOrEmpty()){
            prescriptionPic
        }else{
            if(onlineImgList!!.size>1){
                onlineImgList!!.map {
                    if (!it.isSelect) prescriptionPic+=","+it.name
                }
                prescriptionPic = prescriptionPic.subSequence(1,prescriptionPic.length).toString()
            }
        }
        prescriptionsBean!!.picUrl = prescriptionPic

        val returnIntent = Intent()
        returnIntent.putExtra("isPrescriptions", 1)
        returnIntent.putExtra("prescriptionsBean", prescriptionsBean)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * startDate is the initially selected date, endDate is the lower bound and selectedDate, which
     * is now, is the upper bound. Only the year, month and day wheels are enabled.
     */
    private fun pickerAgeTime() {
        val startDate = Calendar.getInstance()
        if (initDate > 0) startDate.timeInMillis = initDate * 1000 //注意要乘1000

        val endDate = Calendar.getInstance()
        // Calendar.JANUARY is 0, so the month becomes -1. The lenient Calendar turns that into
        // December of the year before 1900.
        endDate[Calendar.YEAR] = 1900
        endDate[Calendar.MONTH] = Calendar.JANUARY - 1

        val selectedDate = Calendar.getInstance()

        timePicker = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            findViewById<TextView>(R.id.tv_prescriptions_birthdate).text =  DateUtils.dataStamp2String(date!!, "yyyy-MM-dd")
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setDividerColor(Color.parseColor("#F5F5F5"))
            .setDividerType(WheelView.DividerType.FILL) //分隔线类型
            .setItemVisibleCount(5) //设置每页显示的数据，超出会有滚动效果
            .setDate(startDate)
            .setRangDate(endDate, selectedDate)
            .setLineSpacingMultiplier(DensityUtils.dip2px(this, 15f))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setBgColor(Color.parseColor("#ffffff"))
            .setLayoutRes(R.layout.prescripting_pickerview_custom_time) { v ->
                //自定义布局，右上角的取消确定按钮
                val parseColor = Color.parseColor("#666666")
                // The custom layout replaces the library's title bar buttons. Save calls
                // returnData, which calls the OnTimeSelectListener above, before dismissing.
                v.findViewById<TextView>(R.id.tvSave).setTextColor(parseColor)
                v.findViewById<TextView>(R.id.tvCancel).setTextColor(parseColor)
                v.findViewById<View>(R.id.tvSave).onClick {
                    timePicker.returnData()
                    timePicker.dismiss()
                }

                v.findViewById<View>(R.id.tvCancel).onClick {
                    timePicker.dismiss()
                }
            }.setTitleText("出生年月").build()

        // Adds the navigation bar height as a bottom margin so the wheel dialog sits above the
        // system navigation bar.
        timePicker.dialogContainerLayout.let {
            val params: FrameLayout.LayoutParams = it.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = ScreenUtils.getNavigationBarHeight(this)
            timePicker.dialogContainerLayout.layoutParams = params
        }
    }

    /**
     * Creates the sex and disease selection dialogs, which are held in lateinit fields.
     */
    override fun initData() {
        sexDialog = SelectSexDialog(this)
        diseasesSelectDialog = DiseasesSelectDialog(this)
    }

    /**
     * Splits prescriptionPic into image entries and appends the add tile while under 9. For
     * example, "a.jpg,b.jpg" gives [a.jpg, b.jpg, tile], size 3. Nine or more names leave no tile.
     */
    private fun initUploadPrescription(){
        imgList= java.util.ArrayList<UserBingBean>()
        if (!prescriptionPic.isNullOrEmpty()){
            val imgsplit=prescriptionPic!!.split(",")
            imgsplit.map {
                val imgbean= UserBingBean()
                imgbean.isSelect=false
                imgbean.name=it
                imgList!!.add(imgbean)
            }
        }
        if (imgList!!.size<9){
            val imgbean= UserBingBean()
            imgbean.isSelect=true
            imgList!!.add(imgbean)
        }
    }

    /**
     * With no bean passed in, starts an empty one and shows the placeholder. Otherwise fills every
     * field from the bean so the user can edit an earlier prescription.
     */
    private fun initOnlinePrescription(){
        if (prescriptionsBean==null){
            prescriptionsBean= PrescriptionsBean()
            findViewById<TextView>(R.id.et_prescriptions_pmhType).text = "请选择"
        }else{
            val prescriptions = prescriptionsBean!!
            setEditText(findViewById<EditText>(R.id.et_name),prescriptions.name)
            setEditText(findViewById<EditText>(R.id.et_idCard),prescriptions.idCard)
            findViewById<TextView>(R.id.tv_prescriptions_birthdate).text = (prescriptions.birthdate)
            setEditText(findViewById<EditText>(R.id.et_prescriptions_weight),prescriptions.weight)
            findViewById<TextView>(R.id.tv_prescriptions_sex).text = (prescriptions.sex.toString())
            setEditText(findViewById<EditText>(R.id.et_prescriptions_phone),prescriptions.phoneNo)

            // When all six history type flags are 0, the label shows "无". Otherwise each flag set
            // to 1 adds its text followed by "、", and the last separator is removed. For example,
            // pmhType 1 with pmh "高血压" and liverType 1 gives "高血压、肝功能异常".
            if (prescriptions.pmhType==0 && prescriptions.amhType==0 && prescriptions.fmhType==0 && prescriptions.nurseType==0 && prescriptions.liverType==0 && prescriptions.renalType==0){
                findViewById<TextView>(R.id.et_prescriptions_pmhType).text = "无"
            }else{
                var illuse:String = if (prescriptions.pmhType==1) prescriptions.pmh+"、" else ""
                if (prescriptions.amhType==1) illuse += prescriptions.amh+"、"
                if (prescriptions.fmhType==1) illuse += prescriptions.fmh+"、"
                if (prescriptions.nurseType==1) illuse += prescriptions.nurseDesc+"、"
                if (prescriptions.liverType==1) illuse += "肝功能异常、"
                if (prescriptions.renalType==1) illuse += "肾功能异常"
                findViewById<TextView>(R.id.et_prescriptions_pmhType).text = illuse.removeSuffix("、")
            }
            setEditText(findViewById<EditText>(R.id.et_diagnosis_describe),prescriptions.diagnosis)
            setEditText(findViewById<EditText>(R.id.et_diseaseName),prescriptions.diseaseInfo)
        }
        onlineImgList= java.util.ArrayList<UserBingBean>()
        // Builds the online image list from the bean's comma-separated picUrl, capped with a tile
        // below 5 entries.
        if (prescriptionsBean!=null && !prescriptionsBean!!.picUrl.isNullOrEmpty()){
            val imgsplit=prescriptionsBean!!.picUrl!!.split(",")
            imgsplit.map {
                val imgbean= UserBingBean()
                imgbean.isSelect=false
                imgbean.name=it
                onlineImgList!!.add(imgbean)
            }
        }
        if (onlineImgList!!.size<5){
            val imgbean= UserBingBean()
            imgbean.isSelect=true
            onlineImgList!!.add(imgbean)
        }

        val drugList= java.util.ArrayList<PharmTypeBean>()
        // Only cart items with drugType 1 are listed under the online prescription.
        for (i in 0 until shoppingCartCommodityVOs!!.size) {
            PharmTypeBean()
            if (shoppingCartCommodityVOs!![i].drugType==1) drugList.add(shoppingCartCommodityVOs!![i])
        }

        val drugAdapter=PrescriptionDrugAdapter(this,drugList)
        findViewById<MyListView>(R.id.prescriptionDrugList).setAdapter(drugAdapter)

    }

    /**
     * Wraps the string in an Editable so it can be assigned to the EditText's text property.
     */
    private fun setEditText(editView:EditText,data:String){
        val editableText = Editable.Factory.getInstance().newEditable(data)
        editView.text = (editableText)
    }

    //上传处方
    fun setImgLayout() {
        // Binds the upload grid. The add tile opens the picker flow, and a delete removes that
        // index and then re-adds the tile if the list dropped below 9 and its last entry is an
        // image. For example, 9 images minus one gives 8, then the tile is appended, giving 9.
        listAdapter = ImgListAdapter(this)
        listAdapter!!.setAddImgClick(object : ImgListAdapter.addImgClick {
            override fun addClick(actionType: Int) {
                request()
            }
        })
        listAdapter!!.setList(imgList)
        findViewById<MaxHeightGridView>(R.id.imgGridView).adapter = listAdapter
        listAdapter!!.setDeleteImgClick {
            imgList!!.removeAt(it)
            if (imgList!!.size<9){
                if (!imgList!![imgList!!.size-1].isSelect){
                    val  imgbean = UserBingBean()
                    imgbean.isSelect = true
                    imgList!!.add(imgbean)
                }
            }
            listAdapter!!.setList(imgList)
            // Recomputes the grid height after the item count changes.
            ListViewCeLiang.setGridViewHigh(findViewById<MaxHeightGridView>(R.id.imgGridView))
        }
        // Opens the full-screen viewer with the full URLs, built as control.ImgURl plus the name
        // of every real image. The tile is always last, so a tapped image's position lines up with
        // its index in imgPathList.
        findViewById<MaxHeightGridView>(R.id.imgGridView).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val imgPathList = ArrayList<String?>()
                if (!imgList.isNullOrEmpty()) {
                    if (imgList!!.size>1){
                        for (i in imgList!!) {
                            if (!i.isSelect) {
                                imgPathList.add(control.ImgURl+i.name)
                            }
                        }
                        val intent = Intent(this@AddPrescriptionActivity, ImgShowActivity::class.java)
                        intent.putExtra("image",imgPathList)
                        intent.putExtra("position",position)
                        startActivityForResult(intent,10000)
                    }
                }

            }
        }
    }

    //在线开单
    fun setOnlineImgLayout() {
        // Same wiring as setImgLayout, but for the online grid and its cap of 5 entries.
        onlineListAdapter = ImgListAdapter(this)
        onlineListAdapter!!.setAddImgClick(object : ImgListAdapter.addImgClick {
            override fun addClick(actionType: Int) {
                request()
            }
        })
        onlineListAdapter!!.setList(onlineImgList)
        findViewById<MaxHeightGridView>(R.id.onlineImgGridView).adapter = onlineListAdapter
        onlineListAdapter!!.setDeleteImgClick {
            onlineImgList!!.removeAt(it)
            if (onlineImgList!!.size<5){
                if (!onlineImgList!![onlineImgList!!.size-1].isSelect){
                    val  imgbean = UserBingBean()
                    imgbean.isSelect = true
                    onlineImgList!!.add(imgbean)
                }
            }
            onlineListAdapter!!.setList(onlineImgList)
            ListViewCeLiang.setGridViewHigh(findViewById<MaxHeightGridView>(R.id.onlineImgGridView))
        }
        findViewById<MaxHeightGridView>(R.id.onlineImgGridView).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val imgPathList = ArrayList<String?>()
                if (!onlineImgList.isNullOrEmpty()) {
                    if (onlineImgList!!.size>1){
                        for (i in onlineImgList!!) {
                            if (!i.isSelect) {
                                imgPathList.add(control.ImgURl+i.name)
                            }
                        }
                        val intent = Intent(this@AddPrescriptionActivity, ImgShowActivity::class.java)
                        intent.putExtra("image",imgPathList)
                        intent.putExtra("position",position)
                        startActivityForResult(intent,10000)
                    }
                }

            }
        }
    }

    /**
     * On API 23 and above, when both storage permissions are denied, asks for
     * WRITE_EXTERNAL_STORAGE and CAMERA with request code 1. Otherwise it shows the image source
     * dialog at once.
     */
    private fun request(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    1
                )
            } else {
                dialog = UserHeadImgDialog(this)
                dialog!!.showList()
            }
        } else {
            dialog = UserHeadImgDialog(this)
            dialog!!.showList()
        }
    }

    /**
     * Replaced by a new dialog on each request. onClick dismisses it with !!, so a click only
     * arrives while one exists.
     */
    private var dialog: UserHeadImgDialog?=null
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the CAMERA entry decides the outcome, and requestCode is not checked. If CAMERA is
        // absent from the returned arrays, as with an empty result, nothing happens.
        val cameraIndex = permissions.indexOf(Manifest.permission.CAMERA)
        if (cameraIndex >= 0 && cameraIndex < grantResults.size) {
            if (grantResults[cameraIndex] == PackageManager.PERMISSION_GRANTED) {
                dialog = UserHeadImgDialog(this)
                dialog!!.showList()
                CustomToast.showToast("已授权")
            } else {
                CustomToast.showToast("授权失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 10 is the camera result. On API 29 and above, the path comes from
        // converting getUri() to a file, and below that from mCameraImagePath. Both set imgPath
        // before compression.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (getUri() != null){
                    val file = FileUtils.uriToFileQ(this,getUri()!!)
                    setImgPath(file?.absolutePath)
                }
            } else {
                setImgPath(mCameraImagePath)
            }
            compressImage()
        }
        // Request code 20 is the album pick started in onClick. On API 29 and above, the URI is
        // converted to a file; below that, the DATA column of the media row gives the path.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            val uri = data!!.data
            // 从相册里面取照片
            if (Build.VERSION.SDK_INT >= 29) {
                if (uri != null) {
                    val file = FileUtils.uriToFileQ(this,uri)
                    setImgPath(file?.absolutePath)
                }
            } else {
                val a = arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor = managedQuery(uri, a, null, null, null)
                val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                setImgPath(cursor.getString(columnIndex))
            }
            compressImage()
        }

    }

    /**
     * Compresses the file at imgPath with Luban, leaving files under 50 KB as they are. On success
     * it uploads the result through pushImg. The progress dialog opened in onStart is closed by
     * onError or later by pushImgCallback.
     */
    private fun compressImage(file: File? = null) {
        Luban.with(this)
            .load(imgPath) //传人要压缩的图片
            .ignoreBy(50)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    progressDialog!!.show()
                }

                override fun onSuccess(file: File) { //压缩成功后调用，返回压缩后的图片文件
                    Log.e("压缩后的地址", file.path)

                    pushImg( file.path)

                }

                override fun onError(e: Throwable) { // 当压缩过程出现问题时调用
                    progressDialog!!.dismiss()
                    Log.e("压缩异常", "-----err")
                    CustomToast.showToast("图片处理失败，请重试")
                    e.printStackTrace()
                }
            }).launch()
    }

    private fun pushImg(localPath:String){
        progressDialog!!.show()
        addPrescriptionPresenter.pushImg(localPath)
    }

    /**
     * Called with the uploaded image name. It replaces the last entry, which is the tile that was
     * tapped, with the image and appends a new tile while under the cap. For example, an online
     * list [a, tile] becomes [a, b] and then [a, b, tile]; an upload list of 8 images plus a tile
     * ends as 9 images with no tile.
     */
    override fun pushImgCallback(data: String) {
        progressDialog!!.dismiss()
        //上传图片
        val  imgbean = UserBingBean()
        imgbean.name = data
        imgbean.isSelect = false

        if (isPrescriptions==2){
            imgList!![imgList!!.size-1] = imgbean
            if (imgList!!.size<9){
                val  imgbean = UserBingBean()
                imgbean.isSelect = true
                imgList!!.add(imgbean)
            }
            listAdapter!!.setList(imgList)
            // Invalidates the grid so it redraws from the new list, then the height is recomputed
            // for the extra row.
            listAdapter!!.notifyDataSetInvalidated()
            ListViewCeLiang.setGridViewHigh(findViewById<MaxHeightGridView>(R.id.imgGridView))
        }else{
            onlineImgList!![onlineImgList!!.size-1] = imgbean
            if (onlineImgList!!.size<5){
                val  imgbean = UserBingBean()
                imgbean.isSelect = true
                onlineImgList!!.add(imgbean)
            }
            onlineListAdapter!!.setList(onlineImgList)
            onlineListAdapter!!.notifyDataSetInvalidated()
            ListViewCeLiang.setGridViewHigh(findViewById<MaxHeightGridView>(R.id.onlineImgGridView))
        }
    }

    /**
     * Handles the image source dialog's camera and Album buttons. The album choice starts
     * ACTION_PICK for images with request code 20, which onActivityResult handles.
     */
    override fun onClick(v: View) {//上传图片对话框
        when (v.id) {
            R.id.camera -> {
                startCamera()
                dialog!!.dismissList()
            }
            R.id.Album ->{
                val intent = Intent(Intent.ACTION_PICK)
                intent.setType("image/*")
                startActivityForResult(intent, 20)
                dialog!!.dismissList()
            }
        }
    }
}
