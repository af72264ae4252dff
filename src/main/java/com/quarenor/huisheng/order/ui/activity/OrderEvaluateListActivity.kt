package com.quarenor.huisheng.order.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.dagger.ModuleProvider
import com.quarenor.huisheng.order.dagger.component.DaggerOrderEvaluateListComponent
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderEvaluateListPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderEvaluateListView
import com.quarenor.huisheng.order.ui.fragment.EvaluateFragment
import com.quarenor.huisheng.order.ui.fragment.UnEvaluateFragment

import javax.inject.Inject

@SuppressLint("Registered")
class OrderEvaluateListActivity : ApplyBaseActivity(), View.OnClickListener, IOrderEvaluateListView {
    @Inject lateinit var mOrderEvaluatePresenter : IOrderEvaluateListPresenter

    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_evaluate_list)
    }

    /**
     * Injection fills mOrderEvaluatePresenter; reading it before this runs throws, because it is
     * lateinit.
     */
    override fun initMvp() {
        DaggerOrderEvaluateListComponent.builder()
            .orderEvaluateListModule(ModuleProvider.getInstance().provideOrderEvaluateListModule(this))
                .baseAppComponent(ComponentHolder.getAppComponent())
                .build()
                .inject(this)
    }
    override fun initView() {

         // Both fragments are added once and then toggled with hide/show, so each keeps its state
         // across tab switches.
         unEvaluateFragment = UnEvaluateFragment()
         evaluateFragment = EvaluateFragment()
        // The starting state shows the unevaluated list and hides the evaluated one, matching the
        // first tab being selected.
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_evaluate_fragment, unEvaluateFragment, "unevaluate")
                .add(R.id.fl_evaluate_fragment, evaluateFragment, "evaluate")
                .hide(evaluateFragment)
                .show(unEvaluateFragment)
                .commit()
        findViewById<LinearLayout>(R.id.ll_left_new).setOnClickListener(this)
    }


    /**
     * Assigned in initView; the tab listener uses them, so initView must run before any tab is
     * selected.
     */
    private lateinit var  unEvaluateFragment : UnEvaluateFragment
    private lateinit var  evaluateFragment : EvaluateFragment

    override fun initData() {
        findViewById<TextView>(R.id.titleNameTv).text = "我的评价"
        val strings : Array<String> = arrayOf("未评价", "已评价")
        for (i in strings.indices) {
            if (i == 0) {
                // The first tab is added already selected, and the listener is attached
                // afterwards, so that selection runs no transaction.
                findViewById<TabLayout>(R.id.tabTL).addTab(findViewById<TabLayout>(R.id.tabTL).newTab().setText(strings[i]), true)
            } else {
                findViewById<TabLayout>(R.id.tabTL).addTab(findViewById<TabLayout>(R.id.tabTL).newTab().setText(strings[i]), false)
            }
        }
        findViewById<TabLayout>(R.id.tabTL).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Branches on the tab label text, so renaming a label in strings needs the same change
            // here.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val s = tab.text.toString()
                when (s) {
                    "未评价" -> {
                        supportFragmentManager.beginTransaction()
                                .hide(evaluateFragment)
                                .show(unEvaluateFragment)
                                .commit()
                    }
                    "已评价" -> {
                        supportFragmentManager.beginTransaction()
                                .hide(unEvaluateFragment)
                                .show(evaluateFragment)
                                .commit()
                    }
                }
            }

        })
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_left_new -> {
                finish()
            }
            R.id.commitBt -> {

            }
        }
    }
}
