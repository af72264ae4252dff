/*
 * Drives a two-step form for a waiting-person record in one of three modes, chosen by the "from"
 * extra: read-only detail ("person"), edit ("edit"), or create (any other value). initView builds
 * the option lists, the selection pops and the birth-date picker, caps the length of the ID and
 * phone fields, and routes every click to onClick. initData then loads the record in the two
 * non-create modes and observes the view model's results. The commit button first validates the
 * personal-info page and switches to the health page; a second press validates everything again
 * and hands an ArrayMap to the view model's create or update call, and each success sets RESULT_OK
 * and finishes.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.DateUtils
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.utils.ScreenUtils
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.ActivityCreateWaitPersonBinding
import com.quarenor.huisheng.inquiry.entity.WaitPersonInfoPopEntity
import com.quarenor.huisheng.inquiry.entity.WaitPersonInfoSelectEntity
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.CreateWaitPersonViewModel
import com.quarenor.huisheng.inquiry.utils.MobileUtil
import com.quarenor.huisheng.inquiry.utils.TimeUtils
import com.quarenor.huisheng.inquiry.widget.WaitPersonInfoSelectPop

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The activity is its own View.OnClickListener, so the single onClick switch handles every row and
 * button registered at the end of initView.
 */
class CreateWaitPersonActivity : InquiryBaseActivity(), View.OnClickListener {
    /**
     * Obtained through the viewModels delegate, so it is scoped to this activity; initData
     * observes its waitPersonData, updataPersonData and createPersonData.
     */
    val viewModel by viewModels<CreateWaitPersonViewModel>()
    lateinit var mBinding: ActivityCreateWaitPersonBinding
    /**
     * Record id taken from the "waitId" extra. It stays empty when creating, and it is sent as
     * "id" by getWaitPersonInfo and updateWaitPerson.
     */
    var waitId: String = ""
    /**
     * Mode string from the intent. "person" makes the form read-only, because every pop and the
     * picker check it in onClick; "edit" makes the second commit press call updateWaitPerson; any
     * other value creates.
     */
    var from: String = ""
    /**
     * False in both "person" and "edit" modes. initData uses it to decide whether to fetch the
     * record and observe load and update results.
     */
    var isCreate: Boolean = true
    /**
     * True while the personal-info page is showing. It decides whether the commit button advances
     * to the health page or submits.
     */
    var isPersonInfo: Boolean = true
    /**
     * Flipped by the title's right button in updateWaitPersonInfo; true while editing has been
     * switched on.
     */
    var isEdit: Boolean = false

    lateinit var sexPop: WaitPersonInfoSelectPop    //性别弹窗
    lateinit var relationshipPop: WaitPersonInfoSelectPop  //关系
    lateinit var typePop: WaitPersonInfoSelectPop  //特殊人群
    lateinit var historyPop: WaitPersonInfoSelectPop  //过敏史
    lateinit var indexPop: WaitPersonInfoSelectPop  //慢性病
    lateinit var majorDiseasesPop: WaitPersonInfoSelectPop  //重大疾病
    /**
     * Built once in initView and shown against etAge, which the picker callback receives back as
     * the view that gets the age text.
     */
    lateinit var timePicker: TimePickerView

    /**
     * Set by the picker callback, or from the loaded patient when editing. Both submit paths send
     * it unchanged as dateOfBirth.
     */
    var ageDate = ""

    /**
     * Option labels for the pops. The submit paths send the text of each pop's target view rather
     * than an index.
     */
    val relationship = arrayOf("本人", "父母", "配偶", "子女", "亲戚", "朋友")
    val type = arrayOf("非特殊人群", "孕妇", "老人", "哺乳期", "婴幼儿")
    /**
     * Only index 1 of this array and of majorDiseases is turned into an entry with a free-text
     * input in initView.
     */
    val history = arrayOf("无过敏史", "有过敏史") //过敏史
    val index = arrayOf("无", "高血压", "高血糖", "尿酸")
    val majorDiseases = arrayOf("无重大疾病", "有重大疾病")

    /**
     * Each entity holds a title and the option list that one pop shows. Each is filled in initView
     * before the matching pop is constructed from it.
     */
    val sexData = WaitPersonInfoPopEntity()  //性别
    val relationshipData = WaitPersonInfoPopEntity()  //关系
    val typeData = WaitPersonInfoPopEntity()  //特殊人群
    val historyData = WaitPersonInfoPopEntity()  //过敏史
    val indexData = WaitPersonInfoPopEntity()  //慢性病
    val majorDiseasesData = WaitPersonInfoPopEntity()  //重大疾病

    /**
     * Inflates the layout and binds it. mBinding is lateinit, so every other method that touches
     * the views relies on this having run first.
     */
    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_wait_person)

    }

    /**
     * The three branches set the mode flags, the title and the commit button. In "person" mode
     * both the right title button and the commit button are hidden; only that mode and "edit" read
     * waitId.
     */
    override fun initView() {
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from") ?: ""
        }
        if (from == "person") {
            isCreate = false
            mBinding.titleNameBlack = "详情"
            mBinding.create.tvRight.text = "编辑"
            mBinding.create.tvRight.visibility = View.GONE
            mBinding.tvCommit.visibility = View.GONE
            if (intent.hasExtra("waitId")) {
                waitId = intent.getStringExtra("waitId") ?: ""
            }
        } else if (from == "edit") {
            if (intent.hasExtra("waitId")) {
                waitId = intent.getStringExtra("waitId") ?: ""
            }
            isCreate = false
            mBinding.titleNameBlack = "详情"
            mBinding.tvCommit.visibility = View.VISIBLE
        } else {
            isCreate = true
            mBinding.titleNameBlack = "新建候诊人"
            mBinding.tvCommit.visibility = View.VISIBLE
        }

        // Sex options are built by hand with "男" first. The submit methods map "男" to "1" and any
        // other non-empty text to "2".
        sexData.title = "性别"    //性别
        var entity = WaitPersonInfoSelectEntity()
        entity.name = "男"
        sexData.waitPersonInfoSelectEntity.add(entity)
        entity = WaitPersonInfoSelectEntity()
        entity.name = "女"
        sexData.waitPersonInfoSelectEntity.add(entity)
        sexPop = WaitPersonInfoSelectPop(this, sexData, mBinding.tvSex, false)

        relationshipData.title = "关系"
        for (data in relationship) {
            val entity1 = WaitPersonInfoSelectEntity()
            entity1.name = data
            relationshipData.waitPersonInfoSelectEntity.add(entity1)
        }
        relationshipPop = WaitPersonInfoSelectPop(this, relationshipData, mBinding.etFiliation, false)

        typeData.title = "特殊人群"    //特殊人群
        for (data in type) {
            val entity1 = WaitPersonInfoSelectEntity()
            entity1.name = data
            typeData.waitPersonInfoSelectEntity.add(entity1)
        }
        typePop = WaitPersonInfoSelectPop(this, typeData, mBinding.etType, false)

        // Only the second entry (index 1, "有过敏史") gets isInput, inputName and hint; the first
        // entry has none of them.
        historyData.title = "过敏史" //过敏史
        for (itemData in history.indices) {
            val data = history[itemData]
            val entity1 = WaitPersonInfoSelectEntity()
            entity1.name = data
            if (itemData == 1) {  //有
                entity1.isInput = true
                entity1.inputName = "具体过敏史"
                entity1.hint = "请输入具体过敏史"
            }
            historyData.waitPersonInfoSelectEntity.add(entity1)
        }
        historyPop = WaitPersonInfoSelectPop(this, historyData, mBinding.etHistory, false)

        indexData.title = "主要慢性病"  //慢性病
        for (data in index) {
            val entity1 = WaitPersonInfoSelectEntity()
            entity1.name = data
            indexData.waitPersonInfoSelectEntity.add(entity1)
        }
        // indexPop is the only pop given true as its last constructor argument; the other five get
        // false.
        indexPop = WaitPersonInfoSelectPop(this, indexData, mBinding.etIndex, true)

        majorDiseasesData.title = "重大疾病病史"  //重大疾病
        for (itemData in majorDiseases.indices) {
            val data = majorDiseases[itemData]
            val entity1 = WaitPersonInfoSelectEntity()
            entity1.name = data
            if (itemData == 1) {  //有
                entity1.isInput = true
                entity1.inputName = "具体疾病"
                entity1.hint = "请输入具体疾病"
            }
            majorDiseasesData.waitPersonInfoSelectEntity.add(entity1)
        }
        majorDiseasesPop = WaitPersonInfoSelectPop(this, majorDiseasesData, mBinding.etMajorDiseases, false)

        // Holds the current time. It is both the initially selected date and the upper end of the
        // range, so no date after today can be picked.
        val selectedDate: Calendar = Calendar.getInstance()
        val startDate: Calendar = Calendar.getInstance()


        // With the default lenient Calendar, setting month -1 rolls back into December of the
        // previous year. The start therefore lands in December 1899, on today's day of the month.
        startDate.set(Calendar.YEAR, 1900)
        startDate.set(Calendar.MONTH, -1)
        // setType enables only the year, month and day wheels, and the range runs from startDate
        // to today. The layout is swapped for pickerview_custom_time, wired through
        // TimePickerLayoutListener.
        timePicker = TimePickerBuilder(
            this
        ) { date, v ->//选中事件回调
            val textView = v as TextView
            // ageDate keeps the full yyyy-MM-dd date for the request, while the field itself shows
            // only the number returned by TimeUtils.getAge.
            ageDate = DateUtils.dataStamp2String(date, "yyyy-MM-dd")
            textView.text = TimeUtils.getAge(date).toString()
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setDividerColor(Color.parseColor("#F5F5F5"))
            .setDividerType(WheelView.DividerType.FILL)
            .setItemVisibleCount(5)
            .setDate(selectedDate)
            .setRangDate(startDate, selectedDate)
            .setLineSpacingMultiplier(DensityUtils.dip2px(this, 15f))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setBgColor(Color.parseColor("#ffffff"))
            .setLayoutRes(R.layout.pickerview_custom_time, TimePickerLayoutListener(this))
            .build()

        // 底部留出导航栏高度
        val params = timePicker.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams
        // The cast above needs a FrameLayout parent; any other parent would throw
        // ClassCastException. The params object is assigned back afterwards so the container takes
        // the new bottom margin.
        params.bottomMargin = ScreenUtils.getNavigationBarHeight(this)
        timePicker.dialogContainerLayout.layoutParams = params

        // Caps the ID field at 18 characters. When an edit pushes the length past 18, the span
        // from one before the selection start to the selection end is deleted. For example, typing
        // a 19th character at the end leaves the cursor at 19, so the range 18..19, the character
        // just typed, is removed. The deletion fires this watcher again, but the length is then
        // 18, so nothing more happens.
        mBinding.etIdentity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val selectionStart = mBinding.etIdentity.selectionStart
                    val selectionEnd = mBinding.etIdentity.selectionEnd
                    if (s.length > 18) {
                        s.delete(
                            selectionStart - 1,
                            selectionEnd
                        )
                    }
                }

            }

        })

        // Same trimming as the ID watcher, with an 11-character cap. A 12th character typed at
        // position 11 moves the cursor to 12, and the range 11..12 is deleted.
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val selectionStart = mBinding.etPhone.selectionStart
                    val selectionEnd = mBinding.etPhone.selectionEnd
                    if (s.length > 11) {
                        s.delete(
                            selectionStart - 1,
                            selectionEnd
                        )
                    }
                }

            }

        })

        // The rows are registered in every mode. The read-only check for "person" happens inside
        // onClick, not here.
        mBinding.tvSex.setOnClickListener(this)
        mBinding.tvCommit.setOnClickListener(this)
        mBinding.tvPersonInfo.setOnClickListener(this)
        mBinding.tvHealthyInfo.setOnClickListener(this)
        mBinding.create.tvRight.setOnClickListener(this)
        mBinding.create.ivLeft.setOnClickListener(this)
        mBinding.rlAge.setOnClickListener(this)
        mBinding.rlFiliation.setOnClickListener(this)
        mBinding.rlType.setOnClickListener(this)
        mBinding.rlHistory.setOnClickListener(this)
        mBinding.rlIndex.setOnClickListener(this)
        mBinding.rlMajorDiseases.setOnClickListener(this)
    }

    /**
     * Runs after initView has set isCreate. In create mode only createPersonData is observed.
     */
    override fun initData() {
        if (!isCreate) {
            getWaitPersonInfo()
            viewModel.waitPersonData.observe(this, Observer {
                // Setting the binding variable fills the form through data binding. ageDate is
                // copied so that an unchanged birth date is resent as-is on update.
                mBinding.waitPersonEntityItem = it
                ageDate = it.dateOfBirth
            })

            // A successful update returns RESULT_OK to the caller and closes the screen without a
            // toast; create, below, shows one.
            viewModel.updataPersonData.observe(this, Observer {
                setResult(RESULT_OK)
                finish()
            })
        }
        viewModel.createPersonData.observe(this, Observer {
            CustomToast.showToast("成功添加候诊人")
            setResult(RESULT_OK)
            finish()
        })
    }

    /**
     * Sends a one-entry map with "id" set to waitId. It is also called when editing is cancelled,
     * so the observer rebinds the server copy over any local edits.
     */
    private fun getWaitPersonInfo() {
        val params = ArrayMap<String, String>()
        params["id"] = waitId
        viewModel.getWaitPersonInfo(params)
    }

    /**
     * Checks fields in screen order and stops at the first failure with a toast, so nothing is
     * sent until every check passes. Name and sex go into the map while they are checked, and the
     * rest are added afterwards.
     */
    private fun createWaitPerson() {
        val params = ArrayMap<String, String>()
        if (mBinding.etName.text.toString().isEmpty()) {
            CustomToast.showToast("请输入姓名")
            return
        } else {
            params["name"] = mBinding.etName.text.toString()
        }
        if (mBinding.tvSex.text.toString().isEmpty()) {
            CustomToast.showToast("请选择性别")
            return
        } else {
            if (mBinding.tvSex.text.toString() == "男") {
                params["sex"] = "1"
            } else {
                params["sex"] = "2"
            }
        }
        // Age is checked only as non-empty text in etAge; the value actually sent is ageDate, set
        // by the picker or by the loaded record.
        if (mBinding.etAge.text.isNullOrEmpty()) {
            CustomToast.showToast("请选择年龄")
            return
        }
        if (mBinding.etHeight.text.toString().isEmpty()) {
            CustomToast.showToast("请输入身高")
            return
        }
        if (mBinding.etFiliation.text.toString().isEmpty()) {
            CustomToast.showToast("请选择关系")
            return
        }
        // The ID must be non-empty and pass MobileUtil.isIDNumber; the watcher has already capped
        // its length at 18.
        if (mBinding.etIdentity.text.toString().isEmpty() || !MobileUtil.isIDNumber(mBinding.etIdentity.text.toString())) {
            CustomToast.showToast("请输入正确的身份证号")
            return
        }
        if (mBinding.etPhone.text.toString().isEmpty() || !MobileUtil.checkPhone(mBinding.etPhone.text.toString())) {
            CustomToast.showToast("请输入正确的手机号")
            return
        }
        if (mBinding.etType.text.toString().isEmpty()) {
            CustomToast.showToast("请选择是否为特殊人群")
            return
        }
        if (mBinding.etHistory.text.toString().isEmpty()) {
            CustomToast.showToast("请选择是否有过敏史")
            return
        }
        if (mBinding.etIndex.text.toString().isEmpty()) {
            CustomToast.showToast("请选择是否有慢性病")
            return
        }
        if (mBinding.etMajorDiseases.text.toString().isEmpty()) {
            CustomToast.showToast("请选择是否有重大病史")
            return
        }
        // Relationship, special-population, allergy, chronic-disease and major-disease values are
        // sent as the displayed text of their views.
        params["dateOfBirth"] = ageDate
        params["height"] = mBinding.etHeight.text.toString()
        params["relationship"] = mBinding.etFiliation.text.toString()
        params["identityCard"] = mBinding.etIdentity.text.toString()
        params["phone"] = mBinding.etPhone.text.toString()
        params["specialPopulations"] = mBinding.etType.text.toString()
        params["isAllergy"] = mBinding.etHistory.text.toString()
        params["chronicDiseaseKpis"] = mBinding.etIndex.text.toString()
        params["majorDisease"] = mBinding.etMajorDiseases.text.toString()
        viewModel.createPerson(params)
    }

    /**
     * The null guard covers the nullable parameter of the listener interface.
     */
    override fun onClick(v: View?) {
        if (null == v) {
            return
        }
        when (v.id) {

            R.id.rl_major_diseases -> {//重大疾病
                // In "person" mode these rows ignore taps. Otherwise the soft keyboard is closed
                // before the pop is shown at the bottom of llWaitInfo.
                if (from != "person") {
                    Utils.hideInputWindow(this)
                    majorDiseasesPop.showAtLocation(mBinding.llWaitInfo, Gravity.BOTTOM, 0, 0)
                }
            }

            R.id.rl_index -> {//慢性病
                if (from != "person") {
                    Utils.hideInputWindow(this)
                    indexPop.showAtLocation(mBinding.llWaitInfo, Gravity.BOTTOM, 0, 0)
                }
            }

            R.id.rl_history -> {//过敏史
                if (from != "person") {
                    Utils.hideInputWindow(this)
                    historyPop.showAtLocation(mBinding.llWaitInfo, Gravity.BOTTOM, 0, 0)
                }
            }

            R.id.rl_type -> {//特殊人群
                if (from != "person") {
                    Utils.hideInputWindow(this)
                    typePop.showAtLocation(mBinding.llWaitInfo, Gravity.BOTTOM, 0, 0)
                }
            }

            R.id.rl_filiation -> {//关系
                if (from != "person") {
                    Utils.hideInputWindow(this)
                    relationshipPop.showAtLocation(mBinding.llWaitInfo, Gravity.BOTTOM, 0, 0)
                }
            }

            R.id.rl_age -> {//时间选择器
                if (from != "person") {
                    Utils.hideInputWindow(this)
                    // etAge is passed to show, and the picker hands it back to the callback in
                    // initView as v.
                    timePicker.show(mBinding.etAge)
                }
            }

            R.id.iv_left -> {
                finish()
            }

            R.id.tv_sex -> {//性别弹窗
                if (from != "person") {
                    Utils.hideInputWindow(this)
                    sexPop.showAtLocation(mBinding.llWaitInfo, Gravity.BOTTOM, 0, 0)
                }
            }

            // Two-stage button. On the personal page it runs the first seven checks and switches
            // pages; on the health page it submits.
            R.id.tv_commit -> {
                if (isPersonInfo) {
                    if (mBinding.etName.text.toString().isEmpty()) {
                        CustomToast.showToast("请输入姓名")
                        return
                    }
                    if (mBinding.tvSex.text.toString().isEmpty()) {
                        CustomToast.showToast("请选择性别")
                        return
                    }
                    if (mBinding.etAge.text.isNullOrEmpty()) {
                        CustomToast.showToast("请选择年龄")
                        return
                    }
                    if (mBinding.etHeight.text.toString().isEmpty()) {
                        CustomToast.showToast("请输入身高")
                        return
                    }
                    if (mBinding.etFiliation.text.toString().isEmpty()) {
                        CustomToast.showToast("请选择关系")
                        return
                    }
                    if (mBinding.etIdentity.text.toString().isEmpty() || !MobileUtil.isIDNumber(
                            mBinding.etIdentity.text.toString()
                        )
                    ) {
                        CustomToast.showToast("请输入正确的身份证号")
                        return
                    }
                    if (mBinding.etPhone.text.toString().isEmpty() || !MobileUtil.checkPhone(
                            mBinding.etPhone.text.toString()
                        )
                    ) {
                        CustomToast.showToast("请输入正确的手机号")
                        return
                    }
                    // Switches to the health page: backgrounds and text colours of the two tabs
                    // are swapped, the pages' visibility is flipped and the button reads "确认". The
                    // tv_healthy_info branch below does the same.
                    isPersonInfo = false
                    mBinding.tvPersonInfo.setBackgroundResource(R.drawable.inquiry_shape_create_wait_person_healthy)
                    mBinding.tvHealthyInfo.setBackgroundResource(R.drawable.inquiry_shape_create_wait_person_info)
                    mBinding.tvPersonInfo.setTextColor(Color.parseColor("#181F1F"))
                    mBinding.tvHealthyInfo.setTextColor(Color.parseColor("#ffffff"))
                    mBinding.llPersonInfo.visibility = View.GONE
                    mBinding.llHealthyInfo.visibility = View.VISIBLE
                    mBinding.tvCommit.text = "确认"
                } else {
                    // "edit" updates the record; every other from value, including a create
                    // launch, goes through createWaitPerson.
                    if (from == "edit") {
                        updateWaitPerson()
                    } else {
                        createWaitPerson()
                    }
                }
            }

            // Returning to the personal page needs no checks and restores the "下一步" label, so the
            // next commit press advances again.
            R.id.tv_person_info -> {
                isPersonInfo = true
                mBinding.tvPersonInfo.setBackgroundResource(R.drawable.inquiry_shape_create_wait_person_info)
                mBinding.tvHealthyInfo.setBackgroundResource(R.drawable.inquiry_shape_create_wait_person_healthy)
                mBinding.tvPersonInfo.setTextColor(Color.parseColor("#ffffff"))
                mBinding.tvHealthyInfo.setTextColor(Color.parseColor("#181F1F"))
                mBinding.llPersonInfo.visibility = View.VISIBLE
                mBinding.llHealthyInfo.visibility = View.GONE
                mBinding.tvCommit.text = "下一步"
            }

            // Tapping the health tab runs the same personal-page checks as the first commit press,
            // so that page cannot be reached with those fields unfilled. These checks also appear
            // in the commit branch and both submit methods, so a change to one set has to be
            // repeated in the others.
            R.id.tv_healthy_info -> {
                if (mBinding.etName.text.toString().isEmpty()) {
                    CustomToast.showToast("请输入姓名")
                    return
                }
                if (mBinding.tvSex.text.toString().isEmpty()) {
                    CustomToast.showToast("请选择性别")
                    return
                }
                if (mBinding.etAge.text.isNullOrEmpty()) {
                    CustomToast.showToast("请选择年龄")
                    return
                }
                if (mBinding.etHeight.text.toString().isEmpty()) {
                    CustomToast.showToast("请输入身高")
                    return
                }
                if (mBinding.etFiliation.text.toString().isEmpty()) {
                    CustomToast.showToast("请选择关系")
                    return
                }
                if (mBinding.etIdentity.text.toString().isEmpty() || !MobileUtil.isIDNumber(
                        mBinding.etIdentity.text.toString()
                    )
                ) {
                    CustomToast.showToast("请输入正确的身份证号")
                    return
                }
                if (mBinding.etPhone.text.toString().isEmpty() || !MobileUtil.checkPhone(
                        mBinding.etPhone.text.toString()
                    )
                ) {
                    CustomToast.showToast("请输入正确的手机号")
                    return
                }
                isPersonInfo = false
                mBinding.tvPersonInfo.setBackgroundResource(R.drawable.inquiry_shape_create_wait_person_healthy)
                mBinding.tvHealthyInfo.setBackgroundResource(R.drawable.inquiry_shape_create_wait_person_info)
                mBinding.tvPersonInfo.setTextColor(Color.parseColor("#181F1F"))
                mBinding.tvHealthyInfo.setTextColor(Color.parseColor("#ffffff"))
                mBinding.llPersonInfo.visibility = View.GONE
                mBinding.llHealthyInfo.visibility = View.VISIBLE
                mBinding.tvCommit.text = "确认"
            }

            // The title's right button toggles edit mode through updateWaitPersonInfo.
            R.id.tv_right -> {
                updateWaitPersonInfo()
            }

        }
    }

    /**
     * Same checks and fields as createWaitPerson, plus "id". The order in which keys go into the
     * map does not affect its content.
     */
    private fun updateWaitPerson() {
        val params = ArrayMap<String, String>()
        if (mBinding.etName.text.toString().isEmpty()) {
            CustomToast.showToast("请输入姓名")
            return
        } else {
            // "id" is added only once the name check passes, together with the name.
            params["id"] = waitId
            params["name"] = mBinding.etName.text.toString()
        }
        if (mBinding.tvSex.text.toString().isEmpty()) {
            CustomToast.showToast("请选择性别")
            return
        } else {
            if (mBinding.tvSex.text.toString() == "男") {
                params["sex"] = "1"
            } else {
                params["sex"] = "2"
            }
        }
        if (mBinding.etAge.text.isNullOrEmpty()) {
            CustomToast.showToast("请选择年龄")
            return
        }
        if (mBinding.etHeight.text.toString().isEmpty()) {
            CustomToast.showToast("请输入身高")
            return
        }

        if (mBinding.etFiliation.text.toString().isEmpty()) {
            CustomToast.showToast("请选择关系")
            return
        }
        if (mBinding.etIdentity.text.toString().isEmpty() || !MobileUtil.isIDNumber(
                mBinding.etIdentity.text.toString()
            )
        ) {
            CustomToast.showToast("请输入正确的身份证号")
            return
        }
        if (mBinding.etPhone.text.toString().isEmpty() || !MobileUtil.checkPhone(mBinding.etPhone.text.toString())) {
            CustomToast.showToast("请输入正确的手机号")
            return
        }
        if (mBinding.etType.text.toString().isEmpty()) {
            CustomToast.showToast("请选择是否为特殊人群")
            return
        }
        if (mBinding.etHistory.text.toString().isEmpty()) {
            CustomToast.showToast("请选择是否有过敏史")
            return
        }
        if (mBinding.etIndex.text.toString().isEmpty()) {
            CustomToast.showToast("请选择是否有慢性病")
            return
        }
        if (mBinding.etMajorDiseases.text.toString().isEmpty()) {
            CustomToast.showToast("请选择是否有重大病史")
            return
        }
        params["dateOfBirth"] = ageDate
        params["height"] = mBinding.etHeight.text.toString()
        params["relationship"] = mBinding.etFiliation.text.toString()
        params["identityCard"] = mBinding.etIdentity.text.toString()
        params["phone"] = mBinding.etPhone.text.toString()
        params["isAllergy"] = mBinding.etHistory.text.toString()
        params["specialPopulations"] = mBinding.etType.text.toString()
        params["chronicDiseaseKpis"] = mBinding.etIndex.text.toString()
        params["majorDisease"] = mBinding.etMajorDiseases.text.toString()
        viewModel.updateWaitPerson(params)
    }

    /**
     * The first press turns editing on: the right button reads "取消", etAge is disabled and commit
     * is shown. The next press turns it off, hides commit and refetches the record, so the
     * waitPersonData observer overwrites unsaved edits with the server copy.
     */
    private fun updateWaitPersonInfo() {
        if (!isEdit) {
            isEdit = true
            mBinding.create.tvRight.text = "取消"
            mBinding.etAge.isEnabled = false
            mBinding.tvCommit.visibility = View.VISIBLE
        } else {
            isEdit = false
            mBinding.create.tvRight.text = "编辑"
            mBinding.tvCommit.visibility = View.GONE
            getWaitPersonInfo()
        }
    }


    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone. A date
     * comes out as a four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    private fun getTime(date: Date): String {//可根据需要自行截取数据显示
        val format =
            SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    /**
     * Returns true when the touch falls outside the focused EditText's rectangle in window
     * coordinates, and false when the focused view is not an EditText. For example, a field at
     * (100, 200) sized 300x50 spans x 100..400 and y 200..250, so a touch at y 260 returns true
     * and a touch at (150, 220) returns false. Points exactly on an edge count as inside.
     */
    private fun isShouldHideInput(event: MotionEvent): Boolean {
        val v: View? = currentFocus
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            //点击位置在输入框外时返回true
            return event.x < left || event.x > right
                    || event.y < top || event.y > bottom
        }
        return false
    }

    //身份证号验证
    fun isIDCard(IDCard: String?): Boolean {
        // A null argument returns false without reaching the regex.
        if (IDCard != null) {
            // Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by a digit, X,
            // x, Y or y. For example, a string of 16 digits fails every alternative, and 17 digits
            // plus "x" matches the third.
            val IDCardRegex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)"
            return IDCard.matches(IDCardRegex.toRegex())
        } else {
            return false
        }
    }

}
