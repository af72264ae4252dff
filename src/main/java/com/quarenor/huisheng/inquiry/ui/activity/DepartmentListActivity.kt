/*
 * Lists doctors for one department, chosen through the intent, and lets the user narrow the list
 * by sub-department, skill tab, sort order and filter. The query state (sort, classifyId, skill,
 * page, size) lives in fields, and each handler updates those fields before calling getDoctors,
 * which sends them to the view model. Results come back through the view model's doctorData and
 * departmentData observers, which refill the lists the adapters hold. Department and filter
 * choices arrive as EventBus events on the main thread. The department observer also shows the
 * department pop if the user tapped for it before the list had loaded.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.core.widget.PopupWindowCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarenor.huisheng.common.entity.inquiry.ChildrenSubjectEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem
import com.quarenor.huisheng.common.entity.inquiry.Skill
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DiseaseTabAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityDepartmentListBinding
import com.quarenor.huisheng.inquiry.eventbus.DepartmentSelectEvent
import com.quarenor.huisheng.inquiry.eventbus.SelectEvent
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.DepartmentListViewModel
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import com.quarenor.huisheng.inquiry.widget.DepartmentTypePop
import com.quarenor.huisheng.inquiry.widget.SearchResultPop
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DepartmentListActivity : InquiryBaseActivity(), View.OnClickListener {
    override fun setLayout(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_department_list)
    }

    val viewModel: DepartmentListViewModel by viewModels()
    /**
     * Sent with every doctor query; no code in this class changes it from 1.
     */
    var page = 1
    var size = "20"
    /**
     * "1" is the overall ordering set by tv_overall and "2" is the one set by tv_acclaim.
     */
    var sort = "1"
    /**
     * Empty after a change of parent department; the "全部" tab that selectTab inserts has an empty
     * id, so tapping it also sends an empty skill.
     */
    var skill = ""
    /**
     * The category actually sent to the server; it can differ from selectedDepartmentId once a
     * DepartmentSelectEvent arrives.
     */
    var classifyId = ""
    var selectedDepartmentId = ""
    /**
     * Matched by name, not id, against departmentData to pick the skill tabs and the pop's
     * selected row.
     */
    var selectedDepartmentName = ""
    val tabs = arrayListOf<Skill>()
    val doctorData = arrayListOf<DoctorEntityItem>()
    val departmentData = arrayListOf<SubjectEntityItem>()
    /**
     * Both adapters wrap these exact list instances, so the lists are changed in place and never
     * replaced.
     */
    val doctorAdapter = DoctorAdapter(doctorData,BR.doctor)
    val tabAdapter = DiseaseTabAdapter(tabs, BR.skill)
    lateinit var mWindow: SearchResultPop
    lateinit var mDepartmentWindow: DepartmentTypePop
    lateinit var mBinding: ActivityDepartmentListBinding
    /**
     * Set when the department button is tapped before any departments have loaded, so the observer
     * knows to open the pop on arrival.
     */
    var isNeedShow = false

    override fun initView() {
        if (intent.hasExtra("departmentId")){
            // getStringExtra can return null even when the key exists, hence the fallback to an
            // empty string.
            selectedDepartmentId = intent.getStringExtra("departmentId") ?: ""
        }
        if (intent.hasExtra("departmentName")) {
            selectedDepartmentName = intent.getStringExtra("departmentName") ?: ""
        }
        // The first doctor query targets the department passed in until an event replaces
        // classifyId.
        classifyId = selectedDepartmentId
        mBinding.titleNameBlack = selectedDepartmentName
        mBinding.departmentList.ivRight.setImageResource(R.mipmap.inquiry_hsjk_find)
        mBinding.departmentList.ivRight.visibility = View.VISIBLE
        mBinding.tvDepartment.text = "全部"
        mBinding.tvDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.inquiry_hsjk_hide, 0)
        mBinding.rvDepartment.layoutManager = LinearLayoutManager(this)
        mBinding.rvDepartment.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                "right_decoration", DensityUtils.dip2px(
                    this,
                    10f
                ).toInt()
            )
        )
        mBinding.rvDepartment.adapter = doctorAdapter
        // Tapping the row and the adapter's detail callback both open the same detail screen with
        // the doctor's id.
        doctorAdapter.onItemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@DepartmentListActivity, DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
                startActivity(intent)
            }
        }
        doctorAdapter.mClick = object : DoctorAdapter.DoctorClick {
            override fun toDetail(position: Int) {
                val intent = Intent(this@DepartmentListActivity, DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
                startActivity(intent)
            }

            override fun cancelAttention(position: Int) {

            }
        }
        mBinding.rvTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvTab.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                DensityUtils.dip2px(
                    this,
                    15f
                ).toInt()
            )
        )
        mBinding.rvTab.adapter = tabAdapter
        tabAdapter.onItemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The selected index is set before the full refresh so the highlight moves to the
                // tapped tab.
                tabAdapter.selected = position
                tabAdapter.notifyDataSetChanged()
                skill = tabs[position].id
                getDoctors()
            }
        }
        mBinding.departmentList.ivLeft.setOnClickListener(this)
        mBinding.departmentList.ivRight.setOnClickListener(this)
        mBinding.tvOverall.setOnClickListener(this)
        mBinding.tvOverall.paint.isFakeBoldText = true
        mBinding.tvFilter.setOnClickListener(this)
        mBinding.tvAcclaim.setOnClickListener(this)
        mBinding.tvDepartment.setOnClickListener(this)
    }

    override fun initData() {
        // Both requests go out before the observers are attached; when departments arrive,
        // selectTab sends a second doctor query.
        getDoctors()
        getDepartments()
        viewModel.doctorData.observe(this, { doctors ->
            if (doctorData.size > 0) {
                // Cleared and refilled rather than reassigned because doctorAdapter holds this
                // same list.
                doctorData.clear()
            }
            doctorData.addAll(doctors)
            doctorAdapter.notifyDataSetChanged()
        })
        viewModel.departmentData.observe(this, { departments ->
            if (departmentData.size > 0) {
                departmentData.clear()
            }
            // One shared instance is inserted at index 0 of every department's child list, so for
            // departments A(x, y) and B(z) the lists become [全部, x, y] and [全部, z].
            val entity = ChildrenSubjectEntity("", "","", 0, arrayListOf(), "全部", "", 0)
            departmentData.addAll(departments)
            for (item in departmentData) {
                item.doctorClassifyList.add(0, entity)
            }
            selectTab()
            // The department pop was requested before the list had loaded; show it now.
            if (isNeedShow && !this::mDepartmentWindow.isInitialized) {
                mDepartmentWindow = DepartmentTypePop(this, departmentData)
                setPopHeight()
                var index = 0
                for (item in departmentData) {
                    if (item.name == selectedDepartmentName) {
                        // If two departments share the name, the later index wins because the loop
                        // does not stop.
                        mDepartmentWindow.setSelected(index)
                    }
                    index++
                }
                PopupWindowCompat.showAsDropDown(
                    mDepartmentWindow, mBinding.llDepartment, 0, 1, Gravity.START
                )
            }
        })
    }

    /**
     * Rebuilds the tab row from the department whose name matches: "全部" first, then its skills. If
     * that department has a null or empty skill list, the tabs are left empty. If no name matches,
     * the tabs are left as they were. It always ends by re-querying doctors.
     */
    private fun selectTab() {
        for (item in departmentData) {
            if (item.name == selectedDepartmentName) {
                if (tabs.size > 0) {
                    tabs.clear()
                }
                item.list?.let {
                    if (it.isNotEmpty()) {
                        val skill = Skill("", "", "全部", "")
                        tabs.add(skill)
                        tabs.addAll(it)
                    }
                }
                tabAdapter.notifyDataSetChanged()
            }
        }
        getDoctors()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DepartmentSelectEvent) {
        mBinding.tvDepartment.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.inquiry_hsjk_department_down,
            0
        )
        // Switching to another parent drops the skill filter and moves the highlight back to the
        // first tab, which keeps it in line with the rebuilt tabs.
        if (event.parentName != selectedDepartmentName) {
            skill = ""
            tabAdapter.selected = 0
        }
        selectedDepartmentName = event.parentName
        // An empty id means the whole parent was picked, so its classifyId is used and the label
        // reads "全部". Otherwise the child's id and name are used.
        if (event.id.isEmpty()) {
            classifyId = event.classifyId
            mBinding.titleNameBlack = event.parentName
            mBinding.tvDepartment.text = "全部"
        } else {
            classifyId = event.id
            mBinding.titleNameBlack = event.parentName
            mBinding.tvDepartment.text = event.name
        }
        selectTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectEvent(event: SelectEvent) {
        val map = ArrayMap<String, String>()
        map["classifyId"] = classifyId
        map["sort"] = sort
        map["page"] = page.toString()
        map["size"] = size
        map["classLevel"] = event.classLevel
        map["doctorState"] = event.doctorState
        map["type"] = event.type
        map["minPrice"] = event.minPrice
        map["maxPrice"] = event.maxPrice
        viewModel.getDoctors(map)
    }

    private fun getDepartments() {
        val map = ArrayMap<String, String>()
        // Requests top-level departments, with page and size both set to "0".
        map["level"] = "1"
        map["page"] = "0"
        map["size"] = "0"
        viewModel.getDepartments(map)
    }

    /**
     * Reads every query field at call time, so callers must update the fields first, as each
     * handler here does.
     */
    private fun getDoctors() {
        val map = ArrayMap<String, String>()
        map["sort"] = sort
        map["classifyId"] = classifyId
        map["page"] = page.toString()
        map["size"] = size
        map["skill"] = skill
        viewModel.getDoctors(map)
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return
        when (v.id) {
            R.id.iv_left -> finish()
            R.id.iv_right -> {
                val intent = Intent(this, SearchActivity::class.java)
                startActivity(intent)
            }
            R.id.tv_overall -> {
                // The active sort label becomes dark, 16sp and bold; the other becomes grey, 14sp
                // and regular.
                mBinding.tvAcclaim.setTextColor(Color.parseColor("#6E7474"))
                mBinding.tvAcclaim.textSize = 14f
                mBinding.tvAcclaim.paint.isFakeBoldText = false
                mBinding.tvOverall.setTextColor(Color.parseColor("#181F1F"))
                mBinding.tvOverall.textSize = 16f
                mBinding.tvOverall.paint.isFakeBoldText = true
                mBinding.tvFilter.setTextColor(Color.parseColor("#6E7474"))
                sort = "1"
                getDoctors()
            }
            R.id.tv_filter -> {
                mBinding.tvAcclaim.setTextColor(Color.parseColor("#6E7474"))
                mBinding.tvOverall.setTextColor(Color.parseColor("#6E7474"))
                mBinding.tvFilter.setTextColor(Color.parseColor("#181F1F"))
                // The filter pop is built on first use and reused afterwards, so it keeps its
                // state between openings.
                if (!this::mWindow.isInitialized) {
                    mWindow = SearchResultPop(this)
                }
                PopupWindowCompat.showAsDropDown(
                    mWindow,
                    mBinding.llDepartment,
                    0,
                    1,
                    Gravity.START
                )
            }
            R.id.tv_acclaim -> {
                mBinding.tvAcclaim.setTextColor(Color.parseColor("#181F1F"))
                mBinding.tvAcclaim.textSize = 16f
                mBinding.tvAcclaim.paint.isFakeBoldText = true
                mBinding.tvOverall.setTextColor(Color.parseColor("#6E7474"))
                mBinding.tvOverall.textSize = 14f
                mBinding.tvOverall.paint.isFakeBoldText = false
                mBinding.tvFilter.setTextColor(Color.parseColor("#6E7474"))
                sort = "2"
                getDoctors()
            }
            R.id.tv_department -> {
                mBinding.tvDepartment.setTextColor(Color.parseColor("#FF63BD99"))
                // There are four paths. If the list is loaded but the pop is not built, the pop is
                // built and shown. If the list is not loaded and no request is pending, the
                // request is made and the pop waits for the observer. If the list is not loaded
                // and a request is pending, the tap is ignored. If the pop is already built, it is
                // simply shown again.
                if (!this::mDepartmentWindow.isInitialized && departmentData.size > 0) {
                    mDepartmentWindow = DepartmentTypePop(this, departmentData)
                    setPopHeight()
                    var index = 0
                    for (item in departmentData) {
                        if (item.name == selectedDepartmentName) {
                            mDepartmentWindow.setSelected(index)
                        }
                        index++
                    }
                } else if (!isNeedShow && !this::mDepartmentWindow.isInitialized) {
                    // The pop is shown by the department observer once the list arrives.
                    isNeedShow = true
                    getDepartments()
                    return
                } else if (!this::mDepartmentWindow.isInitialized) {
                    return
                }
                PopupWindowCompat.showAsDropDown(
                    mDepartmentWindow, mBinding.llDepartment, 0, 1, Gravity.START
                )
            }
        }
    }

    /**
     * Shortens the department pop by the anchor row's top position on screen, so the pop stays
     * within the area under the row.
     */
    private fun setPopHeight() {
        val location = IntArray(2)
        mBinding.llDepartment.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        // For example, a pop height of 2000 px with the row at y = 300 becomes 1700 px. It is
        // called only once per pop, right after construction, so the height is not reduced twice.
        mDepartmentWindow.height -= y
    }
}
