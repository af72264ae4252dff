/*
 * Shows the user's waiting persons in one of two modes chosen by the "from" extra. With "person",
 * the list is view-only and the history action opens PersonalInquiryActivity. Any other value, or
 * no extra, makes a row tap return that person's id and name to the caller and close.
 * SelectWaitPersonViewModel loads the list. Its waitPersonData LiveData refills the list the
 * adapter shows, and its deletePersonData LiveData triggers a reload. Adding and editing both open
 * CreateWaitPersonActivity with request code 0x50, and an OK result reloads the list.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.WaitPersonAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivitySelectWaitPersonBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.SelectWaitPersonViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

/**
 * description：选择候诊人信息
 */
class SelectWaitPersonActivity : InquiryBaseActivity(), View.OnClickListener {

    lateinit var mBinding: ActivitySelectWaitPersonBinding
    val viewModel by viewModels<SelectWaitPersonViewModel>()
    var waitId = ""
    /**
     * The adapter is built on this same list instance, so refreshes change it in place with clear
     * and addAll rather than assigning a new list.
     */
    val waitPersonData = arrayListOf<WaitPersonEntityItem>()
    val waitPersonAdapter = WaitPersonAdapter(waitPersonData, BR.waitPerson)

    companion object {
        val CREATE_PERSON = 0x44
        // Sent as the result code when a person is picked in select mode, so callers check for
        // this value instead of RESULT_OK.
        val DOCTOR_DETAIL = 0x45
    }

    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_wait_person)
    }

    override fun initView() {
        var from = ""
        // from stays empty when the extra is missing, which falls into the select branch below.
        if (this.intent.hasExtra("from")) {
            from = intent.getStringExtra("from") ?: ""
        }
        if (from == "person") {
            mBinding!!.titleNameBlack = "候诊人"
            waitPersonAdapter.setSelect(false)
        } else {
            mBinding!!.titleNameBlack = "选择候诊人"
            waitPersonAdapter.setSelect(true)
        }
        if (this.intent.hasExtra("waitId")) {
            waitId = intent.getStringExtra("waitId")!!
        }
        mBinding!!.waitPersonHead.tvRight.text = "新增"
        mBinding!!.waitPersonHead.tvRight.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding!!.srvWaitPerson.layoutManager = layoutManager
        mBinding!!.srvWaitPerson.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                DensityUtils.dip2px(
                    this@SelectWaitPersonActivity,
                    15.5f
                ).toInt()
            )
        )
        mBinding!!.srvWaitPerson.adapter = waitPersonAdapter
        // A row tap does nothing in "person" mode. In select mode it ends this screen with the
        // chosen person's id and name.
        waitPersonAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (from != "person") {
                    val intent = Intent()
                    intent.putExtra("id", waitPersonData[position].id)
                    intent.putExtra("name", waitPersonData[position].name)
                    setResult(DOCTOR_DETAIL, intent)
                    finish()
                }
            }
        })
        waitPersonAdapter.setMClickListener(object : WaitPersonAdapter.OnClickListener {
            override fun edit(position: Int) {
                this@SelectWaitPersonActivity.edit(waitPersonData[position].id)
            }

            override fun delete(position: Int) {
                this@SelectWaitPersonActivity.delete(waitPersonData[position].id)
            }

            // The history action only acts in "person" mode and passes the person's id on as
            // waitId.
            override fun toInquiryHistory(position: Int) {
                if (from == "person") {
                    val intent = Intent(
                        this@SelectWaitPersonActivity,
                        PersonalInquiryActivity::class.java
                    )
                    intent.putExtra("from", "person")
                    intent.putExtra("waitId", waitPersonData[position].id)
                    startActivity(intent)
                }
            }
        })
        mBinding.waitPersonHead.ivLeft.setOnClickListener(this)
        mBinding.waitPersonHead.tvRight.setOnClickListener(this)
    }

    /**
     * Only the id is sent. The list is reloaded when deletePersonData emits, through the observer
     * set in initData.
     */
    private fun delete(id: String) {
        val map = ArrayMap<String, String>()
        map["id"] = id
        viewModel.deleteWaitPersons(map)
    }

    /**
     * 编辑候诊人信息
     */
    private fun edit(id: String) {
        val intent = Intent(this, CreateWaitPersonActivity::class.java)
        intent.putExtra("from", "edit")
        intent.putExtra("waitId", id)
        // Uses the same request code as the add button, so onActivityResult treats edits and
        // additions the same way.
        this@SelectWaitPersonActivity.startActivityForResult(intent, 0x50)
    }

    override fun initData() {
        getWaitPersons()
        viewModel.waitPersonData.observe(this, Observer {
            // Clearing before addAll makes the list match the latest response: three shown rows
            // and a two-item response leave exactly two.
            if (waitPersonData.size > 0) {
                waitPersonData.clear()
            }
            waitPersonData.addAll(it)
            // The current waitId is handed to the adapter again on every refresh.
            waitPersonAdapter.setWaitId(waitId)
            waitPersonAdapter.notifyDataSetChanged()
        })
        viewModel.deletePersonData.observe(this, Observer {
            getWaitPersons()
        })
    }

    /**
     * Every load, including the reloads after delete, edit or add, asks for page "1" with size
     * "10".
     */
    private fun getWaitPersons() {
        val waitPersonData = ArrayMap<String, String>()
        waitPersonData["page"] = "1"
        waitPersonData["size"] = "10"
        viewModel.getWaitPersons(waitPersonData)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so a cancelled create or edit screen leaves the list as it is.
        if (resultCode == -1 && requestCode == 0x50) {
            getWaitPersons()
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // The header's left icon closes the screen, and the right text, labelled "新增", opens the
        // creation screen with no extras.
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.tv_right -> {
                val intent = Intent(this, CreateWaitPersonActivity::class.java)
                startActivityForResult(intent, 0x50)
            }
        }
    }
}
