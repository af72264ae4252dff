/*
 * Collects a consultation form (mode, waiting person, symptom text capped at 500 characters,
 * illness duration and photos) and either submits it or passes it on for matching. Photos come
 * back from the camera or gallery in onActivityResult, are compressed by yaSuo and uploaded
 * through the view model. Each value that imgData then emits is appended to imgs, the list the
 * grid adapter displays. On submit, a "detail" launch calls addInquiry and waits for inquiryData
 * to open InquiryPayActivity, while any other launch goes straight to InquiryMatchActivity.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.quarenor.huisheng.common.adapter.UserHeadImgDialog
import com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.utils.FileUtils
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.ImageAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityInquiryBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.InquiryViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class InquiryActivity : InquiryBaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivityInquiryBinding
    /**
     * 0 means no mode has been picked, and onClick rejects that; the radio group sets 1 for text
     * and 2 for voice, or the "type" extra supplies it.
     */
    var type = 0
    /**
     * Request code for SelectWaitPersonActivity; onActivityResult matches it together with the
     * DOCTOR_DETAIL result code.
     */
    val WAIT_PERSON = 30
    val viewModel: InquiryViewModel by viewModels()
    /**
     * An empty value means no waiting person has been chosen, which blocks submission.
     */
    var waitId = ""
    var from = ""
    /**
     * Only assigned when the "data" extra is present, yet the inquiryData observer reads it, so
     * that extra must be supplied for the pay flow.
     */
    lateinit var data: MatchEntityItem
    /**
     * The adapter holds this same list, so the code changes it in place and then calls
     * notifyDataSetChanged.
     */
    val imgs = arrayListOf<String>()
    val imgAdapter = ImageAdapter(imgs)

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry)
    }

    override fun initView() {

        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from") ?: ""
        }
        if (intent.hasExtra("data")) {
            // The !! throws if the "data" extra exists but yields no MatchEntityItem.
            data = intent.getParcelableExtra<MatchEntityItem>("data")!!
        }
        if (intent.hasExtra("type"))
            type = intent.getIntExtra("type", 0)

        // In "detail" mode the mode switch is hidden, so type can only come from the intent extra.
        if (from == "detail") {
            mBinding.titleNameBlack = "症状描述"
            mBinding.rgInquiryStytle.visibility = View.GONE
            mBinding.tvMatch.text = "立即问诊"
        } else {
            mBinding.titleNameBlack = "快速问诊"
            mBinding.rgInquiryStytle.visibility = View.VISIBLE
            mBinding.tvMatch.text = "开始匹配"
        }

        /**
         * 问诊方式切换
         */
        mBinding.rgInquiryStytle.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_text_inquiry -> {
                    type = 1
                }
                R.id.rb_voice_inquiry -> {
                    type = 2
                }
            }
        }

        mBinding.etSymptoms.addTextChangedListener(object : TextWatcher {
            private var temp: CharSequence = ""
            private var selectionStart = 0
            private var selectionEnd = 0
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // The counter is capped at 500, so text of 503 characters still shows "500".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) temp = s
                var temptLength = s?.length ?: 0
                var size = if (temptLength > 500) 500 else temptLength
                mBinding.tvSymptomsSize.text = "$size"
            }

            override fun afterTextChanged(s: Editable?) {
                selectionStart = mBinding.etSymptoms.selectionStart
                selectionEnd = mBinding.etSymptoms.selectionEnd
                // When the text is over 500 characters, the character just before the cursor is
                // deleted. That edit fires the watcher again, so a paste that reaches 503
                // characters loses three characters in turn.
                if (temp.length > 500) {
                    s!!.delete(selectionStart - 1, selectionEnd)
                }
            }
        })

        //图片列表
        mBinding.rvImg.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvImg.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                "right_decoration",
                DensityUtils.dip2px(this, 5f).toInt()
            )
        )
        mBinding.rvImg.adapter = this@InquiryActivity.imgAdapter
        // Clicking any image cell opens the camera or album picker.
        imgAdapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                showCamera()
            }
        })
        // Removes the cancelled image by position and redraws the whole grid.
        imgAdapter.setMCancelImgListener { position ->
            this.imgs.removeAt(position)
            this.imgAdapter.notifyDataSetChanged()
        }

        mBinding.rlWaitPerson.setOnClickListener(this)
        mBinding.tvMatch.setOnClickListener(this)
        mBinding.inquiry.ivLeft.setOnClickListener(this)
    }

    private var dialog: UserHeadImgDialog? = null
    /**
     * The dialog is kept in a field so that the camera and Album branches of onClick can dismiss
     * it after acting.
     */
    fun showCamera() {
        dialog = UserHeadImgDialog(this)
        dialog!!.showList()
    }

    override fun initData() {
        // Closes the progress dialog that yaSuo's onStart opened, then adds the uploaded image
        // value as a new grid item.
        viewModel.imgData.observe(this, Observer {
            progressDialog!!.dismiss()
            this.imgs.add(it)
            imgAdapter.notifyDataSetChanged()
        })
        // The emitted value is forwarded as "inquiryId", and "from" is fixed to "detail" for the
        // pay screen.
        viewModel.inquiryData.observe(this, Observer {
            var intent = Intent(this, InquiryPayActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("type", type)
            intent.putExtra("waitId", waitId)
            intent.putExtra("from", "detail")
            intent.putExtra("inquiryId", it)
            startActivity(intent)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10 is the camera. On Android Q and later the captured content uri is turned into
        // a file, while older versions use mCameraImagePath directly. yaSuo runs only after the
        // path is set, because it loads imgPath.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (uri != null) {
                    val file = FileUtils.uriToFileQ(this, uri!!)
                    setImgPath(file?.absolutePath)
                }
            } else {
                setImgPath(mCameraImagePath)
            }
            yaSuo()
        }
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // Handle the picked photo
            val takeUri = data!!.data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (takeUri != null) {
                    val file = FileUtils.uriToFileQ(this, takeUri)
                    setImgPath(file?.absolutePath)
                }
            } else {
                // Before Q, the content uri is resolved to a file path by reading the MediaStore
                // DATA column of the first row.
                var cursor = managedQuery(takeUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                // 获得图片路径所在列的索引值
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                cursor.moveToFirst()
                // 最后根据索引值获取图片路径
                val path = cursor.getString(column_index)
                setImgPath(path)
            }
            yaSuo()
        }
        // Only the DOCTOR_DETAIL result updates the waiting person; any other result keeps the
        // current waitId and label.
        if (requestCode == WAIT_PERSON && resultCode == SelectWaitPersonActivity.DOCTOR_DETAIL) {
            if (data != null) {
                if (data.hasExtra("id")) waitId = data.getStringExtra("id") ?: ""
                if (data.hasExtra("name"))
                    mBinding.tvWaitPerson.text = "候诊人: " + data.getStringExtra("name")
            }
        }
    }

    /**
     * Compresses imgPath with Luban, where ignoreBy(50) leaves images under 50 KB uncompressed.
     * Success hands off to the upload, and failure closes the progress dialog and shows a toast.
     */
    private fun yaSuo(file: File? = null) {   //单张压缩
        Luban.with(this)
            .load(imgPath)
            .ignoreBy(50)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    progressDialog!!.show()
                    // 压缩开始前调用，可以在方法内启动 loading UI
                }

                override fun onSuccess(file: File) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    pushImg(file.path)
                }

                override fun onError(e: Throwable) {
                    progressDialog!!.dismiss()
                    Log.e("压缩异常", "-----err")
                    CustomToast.showToast("图片处理失败，请重试")
                    e.printStackTrace()
                    // 当压缩过程出现问题时调用
                }
            }).launch()
    }

    private fun pushImg(path: String) {
        viewModel.pushImg(path)
    }

    private fun addInquiry(request: Map<String, String>) {
        viewModel.addInquiry(request)
    }

    /**
     * Branches may fill intent, which is started once at the end; branches that return early skip
     * that step.
     */
    override fun onClick(v: View?) {
        v ?: return
        var intent: Intent? = null
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.rl_wait_person -> {
                intent = Intent(this, SelectWaitPersonActivity::class.java)
                intent.putExtra("waitId", waitId)
                startActivityForResult(intent, WAIT_PERSON)
                return
            }
            R.id.tv_match -> {
                // Checks run in this order, each stopping with its own toast: mode, waiting
                // person, symptoms, then illness duration.
                if (type <= 0) {
                    CustomToast.showToast("请选择问诊方式")
                    return
                }
                if (waitId.isEmpty()) {
                    CustomToast.showToast("请选择候诊人")
                    return
                }
                val content = mBinding.etSymptoms.text
                if (content.isNullOrEmpty()) {
                    CustomToast.showToast("请输入症状描述")
                    return
                }
                // Joins the image values with commas and no trailing comma, for example
                // ["a","b","c"] becomes "a,b,c". An empty list gives "".
                val imgurl: StringBuilder = StringBuilder()
                val size = imgs.size
                imgs.forEachIndexed { index, s ->
                    if (index == size - 1) {
                        imgurl.append(s)
                    } else imgurl.append("$s,")
                }
                val sickTime = mBinding.etSickTime.text
                if (sickTime.isNullOrEmpty()) {
                    CustomToast.showToast("请输入患病时长")
                    return
                }
                // The detail branch leaves intent null, so nothing starts here; navigation waits
                // for inquiryData to emit.
                if (from == "detail") {
                    val map: MutableMap<String, String> = ArrayMap()
                    map["sickTime"] = sickTime.toString()
                    map["waitId"] = waitId
                    map["symptoms"] = content.toString()
                    map["imgurl"] = imgurl.toString()
                    addInquiry(map)
                } else {
                    // The matching screen gets the raw form fields instead of a created inquiry.
                    intent = Intent(this, InquiryMatchActivity::class.java)
                    intent.putExtra("type", type)
                    intent.putExtra("symptoms", content.toString())
                    intent.putExtra("imgurl", imgurl.toString())
                    intent.putExtra("sickTime", sickTime.toString())
                    intent.putExtra("waitId", waitId)
                }
            }
            R.id.camera -> {
                startCamera()
                // Dismisses the picker dialog after the camera starts; dialog must have been
                // created by showCamera.
                dialog!!.dismissList()
            }
            R.id.Album -> {
                val pickIntent = Intent(Intent.ACTION_PICK)
                pickIntent.setType("image/*")
                // Request 20 routes the chosen image to the gallery branch of onActivityResult.
                startActivityForResult(pickIntent, 20)
                dialog!!.dismissList()
            }
        }
        if (intent != null)
            startActivity(intent)
    }
}
