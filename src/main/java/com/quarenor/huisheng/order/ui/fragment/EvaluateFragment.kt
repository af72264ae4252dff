/*
 * Lists the user's evaluations. initMvp injects the presenter through a Dagger component built on
 * the app component. initView puts an EvaluateHaveAdapter on the list view. initData shows a
 * progress dialog and asks the presenter for page 1 of up to 100 items. getEvaluateCallBack then
 * closes the dialog and replaces the adapter's list.
 */
package com.quarenor.huisheng.order.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import com.quarenor.huisheng.common.base.ApplyBaseFragment
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.AssessBean
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.dagger.ModuleProvider
import com.quarenor.huisheng.order.dagger.component.DaggerEvaluateComponent
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IEvaluatePresenter
import com.quarenor.huisheng.order.mvp.view.IEvaluateView
import com.quarenor.huisheng.order.ui.adapter.EvaluateHaveAdapter
import javax.inject.Inject

/**
 * 已评价：my evaluations.
 */
class EvaluateFragment : ApplyBaseFragment(), IEvaluateView {
    /**
     * Set only by inject in initMvp, so reading it before initMvp has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mEvaluatePresenter: IEvaluatePresenter

    private lateinit var adapter: EvaluateHaveAdapter

    override fun setLayout(inflater: LayoutInflater): View = inflater.inflate(R.layout.order_fragment_evaluate, null)

    override fun initMvp() {
        DaggerEvaluateComponent.builder().baseAppComponent(ComponentHolder.getAppComponent())
            .evaluateModule(ModuleProvider.getInstance().provideEvaluateModule(this)).build().inject(this)
    }

    override fun initView() {
        adapter = EvaluateHaveAdapter(mActivity)
        requireView().findViewById<ListView>(R.id.evaluateList).adapter = adapter
    }

    override fun initData() {
        showProgressDialog(true)
        // Only the first page of 100 is requested, so any evaluations beyond it are not loaded.
        mEvaluatePresenter.getEvaluate(mapOf<Any, Any>("size" to "100", "page" to "1"))
    }

    override fun getEvaluateCallBack(data: ArrayList<AssessBean>) {
        showProgressDialog(false)
        adapter.setList(data)
        adapter.notifyDataSetChanged()
    }
}
