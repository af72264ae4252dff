/*
 * Builds a doctor-area screen whose collapsing header shrinks and moves a search box and fades a
 * title, image and layout as the app bar scrolls, above a ViewPager with one doctor-list page per
 * department tab. initView wires the clicks and the adapter, and adds a one-shot layout listener
 * that measures the header and then registers the app bar offset listener. initData asks the view
 * model for tabs. Its observer rebuilds the tab views, refills the departments list that the
 * adapter shares, and links the tabs to the pager. Clicks either finish the screen or open search.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.DoctorFragmentAdapter
import com.quarenor.huisheng.inquiry.databinding.ActivityDoctorAreaBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.DoctorAreaViewModel
import kotlin.math.abs

/**
 * @description: 医生区
 */
class DoctorAreaActivity : InquiryBaseActivity(), View.OnClickListener {
    /**
     * Set in setLayout; being lateinit, any access before that throws.
     */
    lateinit var mBindind: ActivityDoctorAreaBinding
    val viewModel: DoctorAreaViewModel by viewModels()

    /**
     * Cloned from the header layout once measured, then reapplied on every offset change so the
     * header's alpha values persist through the ConstraintSet.
     */
    val mConstraintSet = ConstraintSet();

    val tabs = arrayListOf<String>()
    /**
     * Holds one entry per tab in tab order: an empty string for the manual "全部" tab, then each
     * item id.
     */
    val departments = arrayListOf<String>()

    /**
     * Receives the same list instance, so clearing and refilling departments followed by
     * notifyDataSetChanged changes the pages.
     */
    val doctorListAdapter = DoctorFragmentAdapter(this, departments)

    var needMove = 0f// 需要移动的距离，即totalScrollRange
    var oldWidth = 0// 搜索框的原始宽度

    /**
     * Assigned 50dp in pixels in setDoctorAreaHead; the search box never narrows by more than
     * this.
     */
    var allLeft = 0f// 搜索框宽度最多缩减的距离


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor("#63BD99")
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            .navigationBarColorTransform("#63BD99")
            .keyboardEnable(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun setLayout(savedInstanceState: Bundle?) {
        mBindind = DataBindingUtil.setContentView(this, R.layout.activity_doctor_area)
    }

    override fun initView() {
        mBindind.ansvDoctorArea.setNeedScroll(true)
        mBindind.ivLeft.setOnClickListener(this)
        mBindind.tvFind.setOnClickListener(this)
        // 布局完成后获取高度并设置头部
        mBindind.ivDoctorArea.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the measuring and the offset-listener registration happen once;
                // otherwise every layout pass would add another listener.
                mBindind.ivDoctorArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
                setDoctorAreaHead()
            }
        })

        mBindind.vpDoctorList.adapter = doctorListAdapter
        mBindind.vpDoctorList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * @description: 设置头部
     */
    private fun setDoctorAreaHead() {
        mConstraintSet.clone(mBindind.clDoctorArea)
        val headHeight = mBindind.clDoctorTitle.height
        val imgHeight = mBindind.ivDoctorArea.height

        val findHeight = mBindind.tvFind.height 
        // The search box ends 12dp shorter than its measured height.
        val endFindHeight = findHeight - DensityUtils.dip2px(this, 12f)
        val params = (mBindind.tvFind.layoutParams as? ViewGroup.MarginLayoutParams)
        var findBottom = params?.bottomMargin ?: 0


        oldWidth = mBindind.tvFind.width
        // The full collapse distance; every ratio below is per pixel of this distance.
        needMove = mBindind.ablDoctor.totalScrollRange.toFloat()
        var left = mBindind.tvFind.left
        var endLeft = mBindind.ivLeft.right
        allLeft = DensityUtils.dip2px(this, 50f)
        // Example: oldWidth 300 and needMove 200 give 1.5px of width lost per pixel scrolled, so
        // 100px of scroll would leave 150px before the allLeft clamp.
        val proportion = (oldWidth / needMove)// 宽度变化比例
        val b = (findBottom / needMove)// 底部变化比例
        val h = (DensityUtils.dip2px(this, 12f) / needMove)// 高度变化比例

        mBindind.ablDoctor.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Starts at 1 so the first real callback, which is zero or negative, is never skipped.
            var lastOffset = 1// 上次的偏移量，偏移量不会为正
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // 每次布局都会回调这里，偏移量未变时不再设置布局参数，否则会不停地重新布局
                if (verticalOffset == lastOffset) return
                lastOffset = verticalOffset
                val absOffset = abs(verticalOffset).toFloat()// totalScrollRange偏移量

                val needMin = needMove - DensityUtils.dip2px(this@DoctorAreaActivity, 37f)
                // Example: findHeight 120, 12dp = 36px, needMove 200 give h 0.18, so full collapse
                // yields 84, exactly endFindHeight; the clamp covers rounding and overscroll.
                var height = findHeight - ( h * absOffset)
                if (height < endFindHeight) {
                    height = endFindHeight.toFloat()
                }
                // Starts at about headHeight plus the space above the search box and falls one
                // pixel per pixel scrolled; divided by needMove it becomes the fade value.
                var startTitle = (needMove - absOffset - findHeight - findBottom)
                startTitle += headHeight

                var bottom = findBottom - (b * absOffset)
                if (bottom <= 0) {
                    bottom = 0f
                }

                var startWidth = oldWidth - (proportion * absOffset)
                if (startWidth <= oldWidth - allLeft) {
                    startWidth = oldWidth - allLeft
                }

                // Reaches 0 once the scroll exceeds that space above the search box plus
                // headHeight; negative results are floored.
                var alpha = startTitle / needMove
                if (alpha < 0) {
                    alpha = 0f
                }
                var startScrollViewHeight = 0f
                // Up to the search box height plus its bottom margin, the container keeps the
                // image height. After that it shrinks: imgHeight 400, findHeight+findBottom 150,
                // offset 200 gives 350, floored at 0.
                if (absOffset >= findHeight + findBottom) {
                    startScrollViewHeight = imgHeight + findHeight + findBottom - absOffset
                    if (startScrollViewHeight <= 0)
                        startScrollViewHeight = 0f
                } else {
                    if (imgHeight + findHeight + findBottom - absOffset >= imgHeight)
                        startScrollViewHeight = imgHeight.toFloat()
                    else
                        startScrollViewHeight =
                            imgHeight + findHeight + findBottom - absOffset
                }


                var boderLayoutParams = (mBindind.clDoctorArea.layoutParams as CollapsingToolbarLayout.LayoutParams)
                boderLayoutParams.height = startScrollViewHeight.toInt()

                mBindind.tvTitle.alpha = alpha
                mBindind.ivDoctorArea.alpha = alpha
                mBindind.llDoctorArea.alpha = alpha
                // Mirrored into the ConstraintSet because applyTo below would otherwise restore
                // the alpha captured at clone time.
                mConstraintSet.setAlpha(mBindind.tvTitle.id, (alpha))
                mConstraintSet.setAlpha(mBindind.ivDoctorArea.id, (alpha))
                mConstraintSet.setAlpha(mBindind.llDoctorArea.id, (alpha))
                val layoutParams = (mBindind.tvFind.layoutParams as CollapsingToolbarLayout.LayoutParams)
                layoutParams.width = startWidth.toInt()
                layoutParams.height = height.toInt()
                // Shifts the box right by a third of the width it has lost, on top of a 16dp base
                // margin.
                layoutParams.leftMargin =
                    (((oldWidth - startWidth) / 3).toInt() + DensityUtils.dip2px(
                        this@DoctorAreaActivity,
                        16f
                    )).toInt()
                layoutParams.bottomMargin = bottom.toInt()

                mBindind.tvFind.layoutParams = layoutParams

                mConstraintSet.applyTo(mBindind.clDoctorArea)

                val screenHeight = DensityUtils.getScreenHeight(this@DoctorAreaActivity)
                // Grows the pager by the scrolled amount, so the list fills the screen height left
                // below the app bar plus the space freed by the collapse.
                val totalHeight =
                    (screenHeight - mBindind.ablDoctor.height) + absOffset
                val scaleLayoutParams = (mBindind.vpDoctorList.layoutParams)
                scaleLayoutParams.height = totalHeight.toInt()
                mBindind.vpDoctorList.layoutParams = scaleLayoutParams
            }
        })
    }

    override fun initData() {
        getTabs_2()
    }


    private fun getTabs_2() {
        val params: MutableMap<String, String> = ArrayMap()
        // Asks for level-1 entries with page and size both "0".
        params["level"] = "1"
        params["page"] = "0"
        params["size"] = "0"
        viewModel.getTabs(params)
        // Registered right after the request and only once, since initData is the only caller.
        viewModel.subjectData.observe(this, Observer {
            // Each emission replaces all tabs and departments rather than appending.
            mBindind.dtTab.removeAllViews()
            if (departments.size > 0) departments.clear()
            // 手动添加
            val tab = TextView(this)
            tab.text = "全部"
            tab.setPadding(
                0,
                0,
                DensityUtils.dip2px(this, 25f).toInt(),
                DensityUtils.dip2px(this, 9f).toInt()
            )
            mBindind.dtTab.addView(tab)
            // Keeps departments index-aligned with the tab views, with the "全部" tab first.
            departments.add("")
            for (item in it) {
                val tab = TextView(this)
                tab.text = item.name
                tab.setPadding(
                    0,
                    0,
                    DensityUtils.dip2px(this, 25f).toInt(),
                    DensityUtils.dip2px(this, 9f).toInt()
                )
                mBindind.dtTab.addView(tab)
                departments.add(item.id)
            }
            doctorListAdapter.notifyDataSetChanged()
            // Installed only after the tabs exist, linking tab selection with pager position.
            ViewPager1Delegate.install(mBindind.vpDoctorList, mBindind.dtTab)
        })
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // The back icon finishes and yields null, so only the search box produces an Intent to
        // start.
        val intent: Intent? = when (v.id) {
            R.id.iv_left -> {
                finish()
                null
            }
            R.id.tv_find -> {
                Intent(this, SearchActivity::class.java)
            }
            else -> null
        }
        if (intent != null) {
            startActivity(intent)
        }
    }
}
