/*
 * The tab is an empty FrameLayout, and all its content lives in the activity it starts. Revealing
 * the hidden fragment launches the cart, and the matching result moves the bottom bar back to
 * position 0.
 */
package com.quarenor.huisheng.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.quarenor.huisheng.Activity.UserShoppingActivity
import com.quarenor.huisheng.R
import com.quarenor.huisheng.View.fristSelectCartView

/**
 * Cart tab: selecting it opens the cart screen UserShoppingActivity (request 100). When the cart
 * closes (result 101), the bar goes back to the home tab.
 */
class FragmentCartPage : Fragment() {
    private var cartPage: FragmentCartPage? = null

    /**
     * Returns the cartPage field of the object it is called on, creating a new fragment on the
     * first call.
     */
    fun getInstance(): FragmentCartPage {
        if (cartPage == null) {
            cartPage = FragmentCartPage()
        }
        return cartPage!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Runs only when onHiddenChanged reports false, that is when a show call reveals a
            // hidden fragment, not when the fragment is first added.
            startActivityForResult(Intent(requireContext(), UserShoppingActivity::class.java), 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match. Any other result, including RESULT_CANCELED from a plain back
        // press, leaves the bar on the cart tab.
        if (requestCode == 100 && resultCode == 101) {
            requireActivity().findViewById<fristSelectCartView>(R.id.positionSelectView).setPosition(0)
        }
    }
}
