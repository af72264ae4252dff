/*
 * Builds the inquiry home screen: a department grid, a doctor list, an image banner and a search
 * header that shrinks as the page scrolls. setLayout inflates the binding that every other method
 * reads, so it has to run before initView. onActivityCreated then sends the subject, banner and
 * doctor requests through a HomeViewModel shared with the host activity. It observes that
 * ViewModel's LiveData and copies each result into the lists the adapters show, then notifies
 * them. Taps go to other screens through explicit intents or ARouter paths, and the login check
 * happens in onClick.
 */
package com.quarenor.huisheng.inquiry.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntityItem
import com.quarenor.huisheng.common.ui.activity.UserWebActivity
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.widget.AnimationNestedScrollView
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.DoctorAdapter
import com.quarenor.huisheng.inquiry.adapter.SubjectAdapter
import com.quarenor.huisheng.inquiry.dagger.Injectable
import com.quarenor.huisheng.inquiry.databinding.HomeFragmentBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.HomeViewModel
import com.quarenor.huisheng.inquiry.ui.activity.DepartmentActivity
import com.quarenor.huisheng.inquiry.ui.activity.DepartmentListActivity
import com.quarenor.huisheng.inquiry.ui.activity.DoctorAreaActivity
import com.quarenor.huisheng.inquiry.ui.activity.DoctorDeailActivity
import com.quarenor.huisheng.inquiry.ui.activity.InquiryActivity
import com.quarenor.huisheng.inquiry.ui.activity.SearchActivity
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

class HomeFragment : InquiryBaseFragment(), View.OnClickListener, Injectable {

    lateinit var mBinding: HomeFragmentBinding

    /**
     * Scoped to the activity, so this fragment shares the ViewModel with the activity and the
     * activity's other fragments; a LiveData that already holds a value delivers it as soon as an
     * observer is registered.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    lateinit var subjectAdapter: SubjectAdapter
    lateinit var doctorAdapter: DoctorAdapter
    /**
     * The click listeners index into these lists by adapter position, so they must hold the same
     * items, in the same order, as the adapters display.
     */
    val subjectData = ArrayList<SubjectEntityItem>()
    val doctorData = ArrayList<DoctorEntityItem>()

    private lateinit var searchLayoutParams: ViewGroup.MarginLayoutParams
    private lateinit var titleLayoutParams: ViewGroup.MarginLayoutParams
    /**
     * Pixel bounds for the collapsing header; they stay 0 until setSearchWidget fills them from dp
     * values and the screen width.
     */
    private var LL_SEARCH_MAX_TOP_MARGIN = 0f
    private var LL_SEARCH_MAX_WIDTH = 0f
    private var LL_SEARCH_MIN_TOP_MARGIN = 0f
    private var LL_SEARCH_MIN_WIDTH = 0f
    private var TV_TITLE_MAX_TOP_MARGIN = 0f

    override fun setLayout(inflater: LayoutInflater): View {
        // The layout is inflated with no parent and not attached; the returned root is the
        // fragment's whole view.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.home_fragment, null, false)
        return mBinding.root
    }

    override fun initView() {
        setSearchWidget()

        subjectAdapter = SubjectAdapter(subjectData, BR.subject)
        doctorAdapter = DoctorAdapter(doctorData, BR.doctor)

        // Four columns, so the eight departments requested in getSubjects fill two rows.
        mBinding.rvSubject.layoutManager = GridLayoutManager(mBinding.rvSubject.context, 4)
        // 15dp of spacing is converted to pixels and truncated to an Int for the decoration.
        mBinding.rvSubject.addItemDecoration(RecyclerViewSpacesItemDecoration(DensityUtils.dip2px(requireContext(), 15f).toInt()))
        mBinding.rvSubject.adapter = subjectAdapter
        //科室点击
        subjectAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(requireContext(), DepartmentListActivity::class.java)
                // Passes the tapped department's id and name as extras, read by position from
                // subjectData.
                intent.putExtra("departmentId", subjectData[position].id)
                intent.putExtra("departmentName", subjectData[position].name)
                startActivity(intent)
            }
        })

        mBinding.rvDoctor.layoutManager = LinearLayoutManager(mBinding.rvDoctor.context)
        mBinding.rvDoctor.addItemDecoration(RecyclerViewSpacesItemDecoration(DensityUtils.dip2px(requireContext(), 15f).toInt()))
        mBinding.rvDoctor.adapter = doctorAdapter
        //医生点击
        doctorAdapter.setOnItemClickListener(object :  BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(requireContext(), DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
                startActivity(intent)
            }
        })
        //医生关注
        doctorAdapter.setMClick(object : DoctorAdapter.DoctorClick {
            // Opens the same detail screen as a tap on the whole row, keyed by the doctor's id.
            override fun toDetail(position: Int) {
                val intent = Intent(requireContext(), DoctorDeailActivity::class.java)
                intent.putExtra("id", doctorData[position].id)
                startActivity(intent)
            }

            override fun cancelAttention(position: Int) {

            }
        })

        // All five header and entry views share this fragment's onClick, which tells them apart by
        // view id.
        mBinding.llHomeDoctor.setOnClickListener(this)
        mBinding.searchIvBack.setOnClickListener(this)
        mBinding.searchLlSearch.setOnClickListener(this)
        mBinding.tvAllSubject.setOnClickListener(this)
        mBinding.llInquiry.setOnClickListener(this)

    }

    override fun initData() {
    }

    /**
     * 设置搜索栏宽度、边距及标题位置随滚动变化
     */
    private fun setSearchWidget(){
        // Both casts throw ClassCastException unless the parent layouts give these views margin
        // layout params.
        searchLayoutParams = mBinding.searchLlSearch.layoutParams as ViewGroup.MarginLayoutParams
        titleLayoutParams = mBinding.searchTvTitle.layoutParams as ViewGroup.MarginLayoutParams
        LL_SEARCH_MIN_TOP_MARGIN = DensityUtils.dip2px(requireActivity(), 4.5f)
        LL_SEARCH_MAX_TOP_MARGIN = DensityUtils.dip2px(requireActivity(), 44f)
        // At 3px per dp on a 1080px-wide screen, the search bar runs from 1080-90=990px wide down
        // to 1080-246=834px; its top margin runs from 132px down to 13.5px.
        LL_SEARCH_MAX_WIDTH = DensityUtils.getScreenWidth(requireActivity()) - DensityUtils.dip2px(requireActivity(), 30f)
        LL_SEARCH_MIN_WIDTH = DensityUtils.getScreenWidth(requireActivity()) - DensityUtils.dip2px(requireActivity(), 82f)
        TV_TITLE_MAX_TOP_MARGIN = DensityUtils.dip2px(requireActivity(), 11.5f)
        // Stays -1 until the first layout pass; the scroll callback then clamps the computed
        // height to 0.
        var mavHeight = -1
        mBinding.mavFind.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed right away, so only the natural height before any
                // shrinking is recorded; later layouts would report the reduced height instead.
                mBinding.mavFind.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mavHeight = mBinding.mavFind.height
            }
        })

        mBinding.searchSvView.setOnAnimationScrollListener(object : AnimationNestedScrollView.OnAnimationScrollChangeListener {
            override fun onScrollChanged(dy: Float) {
                Log.e(tag, dy.toString())

                // Using the 3px-per-dp numbers: dy=30 gives a search top margin of 102, a width of
                // 990-39=951 and a title margin of 34.5-15=19.5. At dy=200 the first two clamp to
                // 13.5 and 834, while the title margin goes on to -65.5 because it has no lower
                // bound.
                var marginTopWithVerticalOffset = LL_SEARCH_MAX_TOP_MARGIN - dy
                var marginWithRightOffset = LL_SEARCH_MAX_WIDTH - dy * 1.3f
                var marginTopWithVerticalOffset_2 = TV_TITLE_MAX_TOP_MARGIN - dy * 0.5

                if (marginWithRightOffset < LL_SEARCH_MIN_WIDTH) {
                    marginWithRightOffset = LL_SEARCH_MIN_WIDTH
                }

                if (marginTopWithVerticalOffset < LL_SEARCH_MIN_TOP_MARGIN) {
                    marginTopWithVerticalOffset = LL_SEARCH_MIN_TOP_MARGIN
                }

                if (marginWithRightOffset < LL_SEARCH_MIN_WIDTH){
                    marginWithRightOffset = LL_SEARCH_MIN_WIDTH
                }

                // Alpha falls linearly from 255 at dy=0 to 0 once dy reaches twice
                // TV_TITLE_MAX_TOP_MARGIN; at dy=30 it is 255*19.5/34.5, about 144. Below that
                // point it stays at 0.
                val a = (255.0 * marginTopWithVerticalOffset_2 / TV_TITLE_MAX_TOP_MARGIN)
                var colorHexL = if (a < 0) 0.0 else a
                mBinding.searchTvTitle.setTextColor(mBinding.searchTvTitle.textColors.withAlpha(colorHexL.toInt()))

                titleLayoutParams.topMargin = marginTopWithVerticalOffset_2.toInt()
                // Assigning the params back calls requestLayout; changing the fields alone would
                // not redraw the view.
                mBinding.searchTvTitle.layoutParams = titleLayoutParams

                searchLayoutParams.topMargin = marginTopWithVerticalOffset.toInt()
                searchLayoutParams.width = marginWithRightOffset.toInt()
                mBinding.searchLlSearch.layoutParams = searchLayoutParams

                // The mavFind view shrinks at half the scroll rate and never below 0, so dy=100
                // removes 50px from the recorded height.
                mBinding.mavFind.layoutParams.height = if ((mavHeight - (dy/2).toInt()) >= 0) (mavHeight - (dy/2).toInt()) else 0
                mBinding.mavFind.layoutParams = mBinding.mavFind.layoutParams
            }
        })
    }

    /**
     * Runs once the view exists, so the observers can bind to viewLifecycleOwner; they are removed
     * when the view is destroyed, and a recreated view registers new ones without doubling them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getSubjects()
        getBanners()
        getDoctors()
    }

    inner class myImageLoder : ImageLoader() {
        /**
         * Stretches each banner image to fill the view and loads it through Glide with 20px
         * rounded corners, showing the default banner until it loads.
         */
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(context)
                .applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(20)))
                .asBitmap()
                .placeholder(R.mipmap.common_hsjk_default_banner)
                .load(path)
                .into(imageView)
        }
    }

    //初始化轮播
    private fun getBanners(){
        val map: MutableMap<String, String> = ArrayMap()
        // Banner requests are filtered by the moduleType value "3".
        map["moduleType"] = "3"

        getViewModel().getBanners(map)
        getViewModel().bannerData.observe(viewLifecycleOwner, Observer {
            // A null or empty list leaves the banner unconfigured and not started.
            if (it == null || it.size == 0){
                return@Observer
            }

            val images = ArrayList<String>()
            for (item in it){
                // Each banner URL is the image host prefix joined to the item's relative pic path,
                // in list order, so a banner position maps straight to an index in it.
                images.add(control.ImgURl + item.pic)
            }
            mBinding.inquiryBanner.setBannerStyle(1)
            mBinding.inquiryBanner.setImageLoader(myImageLoder())
            mBinding.inquiryBanner.setBannerAnimation(Transformer.ZoomOutSlide)
            mBinding.inquiryBanner.setDelayTime(5000)
            mBinding.inquiryBanner.isAutoPlay(true)
            mBinding.inquiryBanner.setIndicatorGravity(6)
            //设置图片资源
            mBinding.inquiryBanner.setImages(images).setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    // The jump flag is checked first, so a banner that is not marked to jump
                    // ignores taps silently, even when it is also marked unusable.
                    if (it[position].isJump != 1) {
                        return
                    }
                    if (it[position].isUse != 1) {
                        Toast.makeText(activity, "该数据已失效!", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Only types 1, 2 and 3 do anything; any other type ignores the tap.
                    when (it[position].type) {
                        1 -> {
                            ARouter.getInstance()
                                .build("/store/pharmacy/page")
                                .withString("storeId", it[position].jumpId)
                                .navigation()
                        }
                        // For type 2, moduleType 2 opens the shop details page; any other
                        // moduleType opens the medicine details page.
                        2 -> {
                            if (it[position].moduleType == 2) {
                                ARouter.getInstance()
                                    .build("/shop/details")
                                    .withString("storeId", it[position].jumpId)
                                    .withString("pharmacyId", it[position].remarks)
                                    .navigation()
                            } else {
                                ARouter.getInstance()
                                    .build("/store/pharmacy/details")
                                    .withString("storeId", it[position].jumpId)
                                    .withString("pharmacyId", it[position].remarks)
                                    .withString("type", "open")
                                    .navigation()
                            }
                        }
                        3 -> {
                            //打开web页面
                            val intent = Intent(activity, UserWebActivity::class.java)
                            // The web screen receives the target URL and a fixed page title.
                            intent.putExtra("url", it[position].jumpUrl)
                            intent.putExtra("name", "活动详情")
                            startActivity(intent)

                        }
                    }
                }
            }).start()
        })
    }

    private fun getDoctors(){
        val params = ArrayMap<String, String>()
        // Every filter key is sent, with an empty string for the ones left unset, along with page
        // "1", size "0" and sort "1".
        params["classLevel"] = "5"
        params["classifyId"] = ""
        params["doctorState"] = ""
        params["hospitalId"] = ""
        params["id"] = ""
        params["name"] = ""
        params["page"] = "1"
        params["sex"] = ""
        params["size"] = "0"
        params["sort"] = "1"
        params["workState"] = ""

        getViewModel().getDoctors(params)

        // Each emission replaces the whole list instead of appending to it.
        getViewModel().doctortData.observe(viewLifecycleOwner, Observer {
            if (doctorData.size > 0) {
                doctorData.clear()
            }
            doctorData.addAll(it)
            doctorAdapter.notifyDataSetChanged()
        })
    }

    private fun getSubjects(){
        val params = ArrayMap<String, String>()
        params["level"] = "1"
        params["name"] = ""
        params["page"] = "1"
        params["parentId"] = ""
        // Asks for the first page of level-1 departments, eight of them, to match the four-column
        // grid.
        params["size"] = "8"
        getViewModel().getSubjects(params)

        getViewModel().subjectData.observe(viewLifecycleOwner, Observer {
            if (subjectData.size > 0) {
                subjectData.clear()
            }
            subjectData.addAll(it)
            subjectAdapter.notifyDataSetChanged()
        })
    }

    override fun onClick(v: View?) {
        var intent: Intent? = null
        // A null view throws here; ids not listed below leave intent null and do nothing.
        when (v!!.id) {
            R.id.ll_inquiry -> {
                // Throws if the app component has not been set up; an empty token sends the user
                // to the login route and returns before any activity starts.
                val comp = ComponentHolder.getAppComponent()!!

                if (comp.loginManager().token.isEmpty()) {
                    val path = "/userModule/login"
                    ARouter.getInstance().build(path).navigation()
                    return
                } else {
                    intent = Intent(requireActivity(), InquiryActivity::class.java)
                }
            }
            R.id.ll_home_doctor -> {
                intent = Intent(requireActivity(), DoctorAreaActivity::class.java)
            }
            R.id.search_iv_back -> {
                // Finishing the host activity leaves intent null, so the check below starts
                // nothing.
                requireActivity().finish()
            }
            R.id.search_ll_search -> {
                intent = Intent(requireActivity(), SearchActivity::class.java)
            }
            R.id.tv_all_subject -> {
                intent = Intent(requireActivity(), DepartmentActivity::class.java)
            }
            else -> {

            }
        }

        // Only the branches that build an intent start an activity, and the navigation happens
        // here once the when block has finished.
        if (intent != null) {
            startActivity(intent)
        }
    }

    private fun getViewModel() = homeViewModel

    companion object {
        /**
         * Creates the fragment with no arguments; all of its data comes from the shared ViewModel.
         */
        fun newInstance() = HomeFragment()
    }
}
