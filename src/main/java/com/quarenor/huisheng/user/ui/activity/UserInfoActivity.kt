/*
 * Shows and edits a member's health profile (gender, birth date, height, weight, allergy, chronic
 * disease and serious illness history) and posts it to the server. The "status" intent extra picks
 * the header; in "perfect" mode an existing user's profile is fetched from control.UserInfodetail,
 * while a new user starts with blank fields. Picker dialogs and a date picker write choices into
 * TextViews, and the allergy and serious-history dialogs also write into the shared bean.
 * updateUserInfo builds a new UserInfoBean from those views plus bean and posts it to
 * control.UserInfoAdd; network callbacks dismiss the progress dialog and post view work to the
 * main looper.
 */
package com.quarenor.huisheng.user.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.user.R
import com.quarenor.huisheng.user.entity.UserInfoBean
import com.quarenor.huisheng.user.ui.adapter.UserHousPeopleAdapter
import com.quarenor.huisheng.user.ui.dialog.UserInfoDialog
import com.quarenor.huisheng.user.utils.InitData
import java.text.SimpleDateFormat
import java.util.HashMap

class UserInfoActivity : ApplyBaseActivity(), View.OnClickListener {

    private var adapter: UserHousPeopleAdapter? = null
    /**
     * Starts as an empty UserInfoBean so the dialogs can read sexNumber, isAllergy and
     * medicalHistory before any load; getUserInfo replaces it with the parsed response, and its
     * isAllergy and medicalHistory are what updateUserInfo submits.
     */
    var bean: UserInfoBean? = UserInfoBean()
    /**
     * Profile record id, empty until getUserInfo receives a non-null id; updateUserInfo sends it
     * as mBean.id.
     */
    var userId = ""
    /**
     * Only the value "perfect" is checked; a missing extra becomes "" and takes the other branch.
     */
    private var status = ""
    private var dialog: UserInfoDialog? = null
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_user_info)
    }

    override fun initView() {
        status = intent.getStringExtra("status") ?: ""
        if ("perfect" == status) {
            findViewById<TextView>(R.id.titleNameTv).setText("会员信息")
            findViewById<LinearLayout>(R.id.leftImg).setOnClickListener(this)
            // The login data is asserted non-null, so this branch throws if no user data is held.
            val userData = getMLoginManager().getMUserData()!!
            //根据是否是新用户来显示跳过
            if (userData.newUser == 1) {
                val tv = findViewById<TextView>(R.id.RightTv)
                tv.text = "跳过"
                findViewById<LinearLayout>(R.id.statusLL).visibility = View.VISIBLE
            } else {
                // An existing user (newUser other than 1) gets no skip button and no status row,
                // and the saved profile is loaded to prefill the form.
                findViewById<TextView>(R.id.RightTv).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.statusLL).visibility = View.GONE
                getUserInfo()
            }
        } else {
            // Outside "perfect" mode the back button is hidden, so the "跳过" text is the only way
            // out; it finishes like back does.
            findViewById<LinearLayout>(R.id.leftImg).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.RightTv).setText("跳过")
        }
        // The row and button listeners below are registered in every mode, whichever branch ran
        // above.
        findViewById<LinearLayout>(R.id.birthLL).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.allergyLL).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.genderLL).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.chronicLL).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.SeriousLL).setOnClickListener(this)
        findViewById<TextView>(R.id.RightTv).setOnClickListener(this)
        findViewById<TextView>(R.id.commitBt).setOnClickListener(this)
    }

    override fun initData() {
        adapter = UserHousPeopleAdapter(this)
        val mPeopleAdapter = adapter
        findViewById<ListView>(R.id.housPeople).adapter = mPeopleAdapter
        // The list gets an adapter but is hidden, and nothing in this class fills it.
        findViewById<ListView>(R.id.housPeople).setVisibility(View.GONE)
    }

    public override fun onClick(view: View) {

        val id = view.id
        if (id == R.id.genderLL) {
            // A new dialog is built on every tap and replaces the one in dialog. The preselected
            // value is bean.sexNumber, which getUserInfo sets to "男" or "女"; the pick only updates
            // genderTt, and updateUserInfo reads the sex back from that text.
            dialog = UserInfoDialog(this, resources.getStringArray(R.array.genderList))
            dialog!!.setDialogLayout(
                "性别",
                "",
                "" + bean!!.sexNumber,
                false,
                object : UserInfoDialog.ResultData {
                    override fun data(s: String) {
                        findViewById<TextView>(R.id.genderTt).setText(s)
                    }
                })
            dialog!!.showList()
        } else if (id == R.id.RightTv || id == R.id.leftImg) {
            // Skip and back both close the screen without saving anything.
            finish()
        } else if (id == R.id.allergyLL) {


            val string = bean!!.isAllergy
            // The dialog opens in the "has allergy" state unless the stored text is empty or
            // contains "无"; for example "" or "无" gives false, while "花粉" gives true.
            val isAllergy = !(string.contains("无") || string.isEmpty())
            dialog = UserInfoDialog(this, resources.getStringArray(R.array.allergyList))
            dialog!!.setDialogGuoMinLayout(
                "过敏史",
                "具体过敏史",
                bean!!.isAllergy,
                isAllergy,
                object : UserInfoDialog.ResultData {
                    override fun data(s: String) {
                        // Any result containing "无" is shown as "无" but stored as empty, so submit
                        // sends an empty isAllergy; getUserInfo maps an empty value back to "无" on
                        // display.
                        if (s.contains("无")) {
                            findViewById<TextView>(R.id.allergyTt).setText("无")
                            bean!!.isAllergy = ""
                        } else {
                            findViewById<TextView>(R.id.allergyTt).setText(s)
                            bean!!.isAllergy = s
                        }
                    }
                })
            dialog!!.showList()
        } else if (id == R.id.chronicLL) {
            // The preselected value comes from the visible chronicTt text, not from bean, and the
            // result only updates that text; updateUserInfo converts the text back for submission.
            // setBing is called after setDialogLayout and before showList.
            dialog = UserInfoDialog(this, resources.getStringArray(R.array.chronicList))
            dialog!!.setDialogLayout(
                "慢性病",
                "请填写具体慢性病",
                findViewById<TextView>(R.id.chronicTt).text.toString(),
                false,
                object : UserInfoDialog.ResultData {
                    override fun data(s: String) {
                        if (s.isEmpty()) {
                            findViewById<TextView>(R.id.chronicTt).setText("")
                        } else {
                            findViewById<TextView>(R.id.chronicTt).setText(s)
                        }
                    }
                })
            dialog!!.setBing("manxing")
            dialog!!.showList()
        } else {
            if (id == R.id.SeriousLL) {
                // Utils.notBlank on the stored history decides the dialog's initial "has history"
                // state, while the preselected text is the trimmed SeriousTt content.
                val isbingshi = Utils.notBlank(bean!!.medicalHistory)
                dialog = UserInfoDialog(this, resources.getStringArray(R.array.SeriousList))
                dialog!!.setDialogJiBingLayout(
                    "重大疾病病史",
                    "具体重大疾病病史",
                    findViewById<TextView>(R.id.SeriousTt).text.toString().trim { it <= ' ' },
                    isbingshi,
                    object : UserInfoDialog.ResultData {
                        override fun data(s: String) {
                            // A result containing "无重大" is displayed as "无" and stored as empty;
                            // any other result is stored verbatim for submit.
                            if (s.contains("无重大")) {
                                findViewById<TextView>(R.id.SeriousTt).setText("无")
                                bean!!.medicalHistory = ""
                            } else {
                                findViewById<TextView>(R.id.SeriousTt).setText(s)
                                bean!!.medicalHistory = s
                            }
                        }
                    })
                dialog!!.showList()
            } else if (id == R.id.birthLL) {
                //时间选择器
                val pvTime =
                    TimePickerBuilder(this, OnTimeSelectListener { date, v ->//选中事件回调
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        // The yyyy-MM-dd pattern yields ten characters, the same form getUserInfo
                        // cuts from the loaded birth date, so both sources fill birthTt alike.
                        val time = sdf.format(date)
                        Toast.makeText(this@UserInfoActivity, time, Toast.LENGTH_SHORT)
                            .show()
                        findViewById<TextView>(R.id.birthTt).setText(time)
                    })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setLabel(
                            "年", "月", "日", "", "", ""
                        )
                        .build()
                pvTime.setTitleText("请选择出生日期")
                pvTime.setTitleText("请选择出生日期")
                pvTime.show()
            } else if (id == R.id.commitBt) {
                // Checks run in order gender, birth date, allergy; the first empty field shows a
                // toast and stops the submit. Height, weight, chronic disease and serious history
                // may be empty.
                if (findViewById<TextView>(R.id.genderTt).text.toString().trim { it <= ' ' } == "") {
                    Toast.makeText(this, "性别不能为空!", Toast.LENGTH_SHORT).show()

                } else if (findViewById<TextView>(R.id.birthTt).text.toString()
                        .trim { it <= ' ' } == ""
                ) {
                    Toast.makeText(this, "出生日期不能为空!", Toast.LENGTH_SHORT).show()
                } else if (findViewById<TextView>(R.id.allergyTt).text.toString()
                        .trim { it <= ' ' } == ""
                ) {
                    Toast.makeText(this, "过敏史不能为空!", Toast.LENGTH_SHORT).show()
                } else {
                    updateUserInfo()
                }
            }
        }
    }

    //查询等到用户具体资料并且显示出来
    private fun getUserInfo() {
        // Shown here and dismissed in each of the three callbacks.
        getProgressDialog()!!.show()
        val hashMap1 = HashMap<String, String>()
        hashMap1["id"] = "???"
        // The request body is a JSON object with the single key "id".
        val toJson = Gson().toJson(hashMap1)
        myOkhttpRequest.postJsonRequest(
            this,
            control.UserInfodetail,
            toJson,
            object : myOkhttpRequest.getResultCallBack {
                override fun <T : Any?> onResponse(obj: T) {
                    getProgressDialog()!!.dismiss()
                    // The callback's object is serialized back to JSON and parsed as UserInfoBean,
                    // so fields are mapped by name whatever type obj arrives as.
                    val json = Gson().toJson(obj)
                    val type1 = object : TypeToken<UserInfoBean?>() {}.type
                    bean = Gson().fromJson(json, type1)
                    Handler(Looper.getMainLooper()).post(Runnable {
                        // sex 1 maps to "男" and 2 to "女"; any other value leaves genderTt and
                        // sexNumber unchanged.
                        when (bean!!.sex) {
                            1 -> {
                                findViewById<TextView>(R.id.genderTt).setText("男")
                                bean!!.sexNumber = "男"
                            }
                            2 -> {
                                findViewById<TextView>(R.id.genderTt).setText("女")
                                bean!!.sexNumber = "女"
                            }
                        }
                        val dateOfBirth = bean!!.dateOfBirth
                        if (dateOfBirth != null && dateOfBirth.isNotEmpty()) {
                            // Keeps the first ten characters, the yyyy-MM-dd part of a longer
                            // timestamp; the value must be at least ten characters long or
                            // substring throws.
                            val substring = dateOfBirth.substring(0, 10)
                            findViewById<TextView>(R.id.birthTt).setText(substring)
                        }
                        val id = bean!!.id
                        if (id != null) {
                            userId = id
                        }
                        findViewById<EditText>(R.id.heightEt).setText("" + bean!!.height)
                        // An empty isAllergy is shown as "无", matching how the allergy dialog
                        // stores "无" as empty, so the submit check on allergyTt passes.
                        findViewById<TextView>(R.id.allergyTt).setText(if (bean!!.isAllergy.isEmpty()) "无" else bean!!.isAllergy)
                        findViewById<EditText>(R.id.weightEt).setText("" + bean!!.weight)
                        val stringBuffer = StringBuffer()

                        if (Utils.notBlank(bean!!.chronicDiseaseKps)) {
                            val mc = bean!!.chronicDiseaseKps
                            //查看慢性病里面是否带有逗号
                            if (mc.contains(",") || mc.toIntOrNull() != null) {
                                // Codes 1 to 4, a lone code too, become labels, each followed by a
                                // space. Unknown codes are skipped. For example, "1,3" gives "高血压 高血糖 ",
                                // which becomes "高血压 高血糖" after the last character is dropped.
                                val split = mc.split(",").toTypedArray()
                                // A "无" item adds two spaces; for example "1,无" gives "高血压   ",
                                // trimmed by one character to "高血压  ". A lone "无" has no comma and
                                // is not an integer, so it takes the else branch and is shown as
                                // is.
                                for (i in split) {
                                    when (i) {
                                        "1" -> stringBuffer.append("高血压 ")
                                        "2" -> stringBuffer.append("高血脂 ")
                                        "3" -> stringBuffer.append("高血糖 ")
                                        "4" -> stringBuffer.append("尿酸 ")
                                        "无" -> stringBuffer.append("  ")
                                    }
                                }
                                var string = stringBuffer.toString()
                                if (string.isNotEmpty()) {
                                    string = string.substring(0, string.length - 1)
                                }
                                findViewById<TextView>(R.id.chronicTt).setText(string)
                            } else {
                                // Text that has no comma and is not an integer, such as free text,
                                // is displayed unchanged.
                                findViewById<TextView>(R.id.chronicTt)
                                    .setText(bean!!.chronicDiseaseKps)
                            }
                        } else {
                            findViewById<TextView>(R.id.chronicTt).setText("")
                        }
                        // Shown when non-blank, otherwise cleared, so a reload never leaves stale
                        // text.
                        if (Utils.notBlank(bean!!.medicalHistory)) {
                            findViewById<TextView>(R.id.SeriousTt).setText(bean!!.medicalHistory)
                        } else {
                            findViewById<TextView>(R.id.SeriousTt).setText("")
                        }
                    })
                }

                // Failure and error paths behave alike: dismiss the dialog and toast the message
                // on the main thread, leaving the form as it was.
                override fun onFailure(e: String) {
                    getProgressDialog()!!.dismiss()
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Toast.makeText(this@UserInfoActivity, e, Toast.LENGTH_SHORT).show()
                    })
                }

                override fun onError(e: String) {
                    getProgressDialog()!!.dismiss()
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Toast.makeText(this@UserInfoActivity, e, Toast.LENGTH_SHORT).show()
                    })
                }
            })
    }

    private fun updateUserInfo() {
        getProgressDialog()!!.show()
        // A new bean is built rather than sending bean, so only the fields set below are sent and
        // the rest keep UserInfoBean's defaults.
        val mBean = UserInfoBean()
        mBean.id = userId
        val birth = findViewById<TextView>(R.id.birthTt).text.toString().trim { it <= ' ' }
        mBean.dateOfBirth = birth
        val height = findViewById<EditText>(R.id.heightEt).text.toString().trim { it <= ' ' }
        val weight = findViewById<EditText>(R.id.weightEt).text.toString().trim { it <= ' ' }
        // Height and weight are set only when non-empty and must be whole numbers for toInt; for
        // example "170" becomes 170.
        if (height.isNotEmpty() && height != "") {
            mBean.height = height.toInt()
        }
        if (weight.isNotEmpty() && weight != "") {
            mBean.weight = weight.toInt()
        }
        mBean.isAllergy = bean!!.isAllergy
        mBean.medicalHistory = bean!!.medicalHistory
        val gender = findViewById<TextView>(R.id.genderTt).text.toString()
        // Any gender text other than "男" is sent as 2; the commit check has already rejected empty
        // text.
        mBean.sex = if (gender == "男") 1 else 2
        val loginData = getMLoginManager().getMUserData()!!
        // This userId comes from the login data's name field and differs from mBean.id, which
        // comes from the loaded profile.
        mBean.userId = loginData.name
        val chronic = findViewById<TextView>(R.id.chronicTt).text.toString()
        // "无" is sent as an empty value. Text with commas or inner spaces, such as "高血压 高血糖", is
        // split on runs of commas and whitespace into labels for ManXingBing; any other text,
        // including a single label, is sent unchanged.
        if (chronic == "无") {
            mBean.let {
                it.chronicDiseaseKps = ""
            }
        } else if (chronic.contains(",") || chronic.trim { it <= ' ' }.contains(" ")) {
            val chronics = findViewById<TextView>(R.id.chronicTt).text.toString().trim { it <= ' ' }
                .split(Regex("[,\\s]+")).toTypedArray()
            // The codes from ManXingBing are joined by commas, the form the load above reads back.
            mBean.chronicDiseaseKps = InitData.ManXingBing(chronics).joinToString(",")
        } else {
            mBean.let {
                it.chronicDiseaseKps = findViewById<TextView>(R.id.chronicTt).text.toString()
            }
        }
        val toJson = Gson().toJson(mBean)
        Log.e("+++", toJson)
        myOkhttpRequest.postJsonRequest(
            this,
            control.UserInfoAdd,
            toJson,
            object : myOkhttpRequest.getResultCallBack {
                // On success the toast and finish run on the main looper, closing the screen after
                // submit.
                override fun <T : Any?> onResponse(obj: T) {
                    getProgressDialog()!!.dismiss()
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Toast.makeText(this@UserInfoActivity, "提交成功！", Toast.LENGTH_SHORT).show()
                        finish()
                    })
                }

                override fun onFailure(e: String) {
                    getProgressDialog()!!.dismiss()
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Toast.makeText(this@UserInfoActivity, e, Toast.LENGTH_SHORT).show()
                    })
                }

                override fun onError(e: String) {
                    getProgressDialog()!!.dismiss()
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Toast.makeText(this@UserInfoActivity, e, Toast.LENGTH_SHORT).show()
                    })
                }
            })
    }
}
