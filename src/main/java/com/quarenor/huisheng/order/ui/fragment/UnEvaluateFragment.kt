/*
 * Lists orders matching status 7 and isEvaluate 1. initMvp injects the presenter, initView wires
 * an OrderListPharmacyAdapter that reports row actions back to this fragment, and initData
 * requests page 1 of up to 100 while a progress dialog shows. Row actions arrive as positions in
 * the adapter's list: evaluate opens OrderEvaluateActivity with that order as JSON, and
 * add-to-cart sends its order id to the presenter. The presenter's callback closes the dialog and
 * shows a toast.
 */
package com.quarenor.huisheng.order.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.Toast
import com.google.gson.Gson
import com.quarenor.huisheng.common.base.ApplyBaseFragment
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.dagger.ModuleProvider
import com.quarenor.huisheng.order.dagger.component.DaggerUnEvaluateComponent
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IUnEvaluatePresenter
import com.quarenor.huisheng.order.mvp.view.IUnEvaluateView
import com.quarenor.huisheng.order.ui.activity.OrderEvaluateActivity
import com.quarenor.huisheng.order.ui.adapter.OrderListPharmacyAdapter
import javax.inject.Inject

/**
 * 未评价：finished orders that still offer an evaluation.
 */
class UnEvaluateFragment : ApplyBaseFragment(), IUnEvaluateView, OrderListPharmacyAdapter.onRequest {
    /**
     * Set only by inject in initMvp, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mUnEvaluatePresenter: IUnEvaluatePresenter

    private lateinit var adapter: OrderListPharmacyAdapter

    override fun setLayout(inflater: LayoutInflater): View = inflater.inflate(R.layout.order_fragment_un_evaluate, null)

    override fun initMvp() {
        DaggerUnEvaluateComponent.builder().baseAppComponent(ComponentHolder.getAppComponent())
            .unEvaluateModule(ModuleProvider.getInstance().provideUnEvaluateModule(this)).build().inject(this)
    }

    override fun initView() {
        adapter = OrderListPharmacyAdapter(mActivity)
        adapter.setObserver(this)
        requireView().findViewById<ListView>(R.id.unEvaluateList).adapter = adapter
    }

    override fun initData() {
        showProgressDialog(true)
        mUnEvaluatePresenter.getOrderList(mapOf("status" to "7", "isEvaluate" to "1", "size" to "100", "page" to "1"))
    }

    override fun getOrderListCallBack(data: List<CommitOrderParamentBean>) {
        showProgressDialog(false)
        // The adapter gets its own ArrayList copy, so later changes to the presenter's list
        // structure do not reach it.
        adapter.setList(ArrayList(data))
        adapter.notifyDataSetChanged()
    }

    override fun addToShoppingCarCallBack(data: String?) {
        showProgressDialog(false)
        Toast.makeText(mActivity, "加入成功", Toast.LENGTH_SHORT).show()
    }

    override fun orderToPingJia(id: Int) {
        val intent = Intent(mActivity, OrderEvaluateActivity::class.java)
        // id is a position in adapter.list; the order at that position is serialized with Gson and
        // passed as the data extra.
        intent.putExtra("data", Gson().toJson(adapter.list[id]))
        startActivity(intent)
    }

    override fun orderToShopping(id: Int) {
        showProgressDialog(true)
        // The list element is cast to CommitOrderParamentBean, and its id is the only parameter
        // sent.
        mUnEvaluatePresenter.addToShoppingCar(mapOf("orderId" to (adapter.list[id] as CommitOrderParamentBean).id))
    }

    override fun payOrder(id: Int) {}
    override fun cancelAnOrder(id: Int) {}
    override fun deleteOrder(id: Int) {}
    override fun aboutCinfirmReceipt(id: Int) {}
    override fun RefundQuest(id: Int) {}
}
