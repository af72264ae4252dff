package com.quarenor.huisheng.Fragment

import android.app.LocalActivityManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.quarenor.huisheng.Activity.UserShoppingActivity

/**
 * Cart tab: the cart screen UserShoppingActivity, shown inside this tab the first time the tab is
 * selected and kept running with the tab.
 */
class FragmentCartPage : Fragment() {
    private var cartPage: FragmentCartPage? = null
    private var cartManager: LocalActivityManager? = null
    private var frame: FrameLayout? = null

    fun getInstance(): FragmentCartPage {
        if (cartPage == null) {
            cartPage = FragmentCartPage()
        }
        return cartPage!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        cartManager = LocalActivityManager(requireActivity(), true)
        cartManager!!.dispatchCreate(savedInstanceState)
        frame = FrameLayout(requireContext())
        return frame!!
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && frame!!.childCount == 0) {
            val window = cartManager!!.startActivity("cart", Intent(requireContext(), UserShoppingActivity::class.java))
            frame!!.addView(window.decorView)
        }
    }

    override fun onResume() {
        super.onResume()
        cartManager!!.dispatchResume()
    }

    override fun onPause() {
        super.onPause()
        cartManager!!.dispatchPause(requireActivity().isFinishing)
    }

    override fun onDestroy() {
        super.onDestroy()
        cartManager?.dispatchDestroy(requireActivity().isFinishing)
    }
}
