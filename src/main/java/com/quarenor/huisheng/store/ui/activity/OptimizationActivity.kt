/*
 * Shows a pull-to-refresh list of stores for a coupon and opens a store's page when a row is
 * tapped. initMvp injects the presenter through Dagger. initData reads the coupon id and calls
 * getCouponDetail, which shows the progress dialog and hands a parameter map to the presenter. The
 * presenter answers through getCouponDetailCallBack, which dismisses the dialog, fills the mData
 * list that the adapter shares, and ends the refresh or load-more state. A pull-to-refresh sets
 * isRefresh so that the callback replaces the rows instead of appending to them.
 */
package com.quarenor.huisheng.store.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.collection.ArrayMap

import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.dagger.ModuleProvider
import com.quarenor.huisheng.store.dagger.component.DaggerOptimizationComponent
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IOptimizationPresenter
import com.quarenor.huisheng.store.mvp.view.IOptimizationView
import com.quarenor.huisheng.store.ui.adapter.OptimizationAdapter
import kotlinx.android.synthetic.main.activity_optimization.*

import javax.inject.Inject

/**
 *药店优选
 */
class OptimizationActivity : ApplyBaseActivity(), View.OnClickListener,
    IOptimizationView {

    @Inject
    lateinit var mOptimizationPresenter: IOptimizationPresenter

    /**
     * Stays empty when the launching intent has no couponId extra, and is sent as the CouponId
     * parameter either way.
     */
    var couponId: String = ""

    /**
     * The refresh listener sets this flag, and the callback clears it once the refresh ends; while
     * it is set, the callback clears the old rows first.
     */
    private var isRefresh = false

    lateinit var mAdapter: OptimizationAdapter

    /**
     * The adapter holds this same list, and the row click listener indexes it by position, so it
     * must match what the list view shows.
     */
    val mData = arrayListOf<FirstListPageBean>()

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_optimization)
        ImmersionBar.with(this).barColor("#FFF26E5F")
            .fitsSystemWindows(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor("#F26E5F")
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoDarkModeEnable(true)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            .navigationBarColorTransform("#63BD99")
            .keyboardEnable(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initMvp() {
        super.initMvp()
        DaggerOptimizationComponent
            .builder()
            .baseAppComponent(ComponentHolder.getAppComponent())
            .optimizationModule(
                ModuleProvider.getInstance()
                    .provideOptimizationModule(this)
            )
            .build()
            .inject(this)
    }

    override fun initView() {
        titleNameTv.text = "优选好店"

        mAdapter = OptimizationAdapter(this, mData)

        lv_optimization.setAdapter(mAdapter)

        lv_optimization.setOnItemClickListener { parent, view, position, id ->
            var intent = Intent(this, PharmacyPageActivity::class.java)
            // The tapped row's id becomes the storeId extra for the pharmacy page.
            intent.putExtra("storeId",mData[position].id)

            startActivity(intent)
        }

        srl_optimization.setOnRefreshListener {
            isRefresh = true
            getCouponDetail()
        }

        backImg.setOnClickListener(this)

    }

    override fun initData() {
        if (intent.hasExtra("couponId")) {
            couponId = intent.getStringExtra("couponId")
        }

        getCouponDetail()
    }

    private fun getCouponDetail() {

        // Only getCouponDetailCallBack dismisses this dialog.
        progressDialog!!.show()
        var map = ArrayMap<String, String>()
        map["CouponId"] = couponId
        // Coordinates come from the login manager, so results can depend on the user's stored
        // location.
        map["latitude"] = mLoginManager.getLat()
        map["longitude"] = mLoginManager.getLon()


        mOptimizationPresenter.getCouponDetail(map)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.backImg -> {
                finish()
            }
        }
    }

    override fun getCouponDetailCallBack(data: ArrayList<FirstListPageBean>?) {
        progressDialog!!.dismiss()
        // On a refresh the old rows are cleared before the new data is added; otherwise the new
        // data is appended to the current rows.
        if (isRefresh) {
            mData.clear()
            mAdapter.notifyDataSetChanged()
        }
        mData.addAll(data!!)
        mAdapter.notifyDataSetChanged()


        // Only the refreshing branch resets isRefresh; the load-more branch finishes loading and
        // calls setNoMoreData(false) so more pages can still be requested.
        if (srl_optimization.isRefreshing) {
            srl_optimization.finishRefresh()
            isRefresh = false
        } else if (srl_optimization.isLoading) {
            srl_optimization.finishLoadMore()
            srl_optimization.setNoMoreData(false)
        }
    }
}
