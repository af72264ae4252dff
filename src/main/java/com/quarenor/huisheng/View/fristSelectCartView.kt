/*
 * A bottom bar of four tabs, built as a LinearLayout that inflates view_first_cart into itself and
 * highlights one selected tab. Taps on the four ll containers and setPosition both go through
 * setStatus, which ignores a repeat of the current tab, while setXianShi always redraws. setImgTv
 * greys every tab, highlights the chosen one, shows or hides jianbianBg, then reports the index to
 * the resultPosition listener. setOnclick must be given a non-null listener before any tab is
 * selected, because the report dereferences it with !!.
 */
package com.quarenor.huisheng.View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.userentity.UserBean

class fristSelectCartView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    View.OnClickListener {
    private lateinit var ll1: LinearLayout
    private lateinit var ll2: LinearLayout
    private lateinit var ll3: LinearLayout
    private lateinit var ll4: LinearLayout
    lateinit var img1: ImageView
    lateinit var img2: ImageView
    lateinit var img3: ImageView
    lateinit var img4: ImageView
    lateinit var tv1: TextView
    lateinit var tv2: TextView
    lateinit var tv3: TextView
    lateinit var tv4: TextView
    /**
     * Receives the selected index on every redraw, so it must be set before the first tab
     * selection.
     */
    var mResultPosition: resultPosition? = null
    /**
     * -1 means no tab is selected yet, so the first setStatus call with any index from 0 to 3 is
     * never skipped.
     */
    var mPosition = -1
    private val userData: UserBean? by lazy {
        ComponentHolder.appComponent.loginManager().getMUserData()
    }
    var mContext: Context? = null
    lateinit var jianbianBg : View
    /**
     * Looks up the children that init inflated, so the lateinit fields are ready before any
     * selection.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ll1 = findViewById<LinearLayout>(R.id.ll1)
        ll2 = findViewById<LinearLayout>(R.id.ll2)
        ll3 = findViewById<LinearLayout>(R.id.ll3)
        ll4 = findViewById<LinearLayout>(R.id.ll4)
        img1 = findViewById<ImageView>(R.id.img1)
        img2 = findViewById<ImageView>(R.id.img2)
        img3 = findViewById<ImageView>(R.id.img3)
        img4 = findViewById<ImageView>(R.id.img4)
        tv1 = findViewById<TextView>(R.id.tv1)
        tv2 = findViewById<TextView>(R.id.tv2)
        tv3 = findViewById<TextView>(R.id.tv3)
        tv4 = findViewById<TextView>(R.id.tv4)
        jianbianBg = findViewById<View>(R.id.jianbianBg)
        ll1.setOnClickListener(this)
        ll2.setOnClickListener(this)
        ll3.setOnClickListener(this)
        ll4.setOnClickListener(this)
    }

    init {
        mContext = context
        // attachToRoot is true, so the layout's views become children of this bar and findViewById
        // can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_first_cart, this, true)
    }


    /**
     * Maps each container to its tab index from 0 to 3. Any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll1 -> setStatus(0)
            R.id.ll2 -> setStatus(1)
            R.id.ll3 -> setStatus(2)
            R.id.ll4 -> setStatus(3)
        }
    }

    private fun setStatus(clickPosition: Int) {
        // If tab 2 is already selected and ll3 is tapped again, this returns early, so nothing is
        // redrawn and the listener is not called.
        if (clickPosition == mPosition) return
        mPosition = clickPosition
        setImgTv(clickPosition)
    }

    private fun setImgTv(position: Int) {
        // All four tabs are reset to a grey icon and black9 text first, so only the branch below
        // leaves one tab highlighted.
        img1.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_shouye_hui))
        img2.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_shangcheng_hui))
        img3.setBackground(ContextCompat.getDrawable(context, R.mipmap.iocn_gouwuche_hui))
        img4.setBackground(ContextCompat.getDrawable(context, R.mipmap.iocn_wode_hui))
        tv1.setTextColor(ContextCompat.getColor(context, R.color.black9))
        tv2.setTextColor(ContextCompat.getColor(context, R.color.black9))
        tv3.setTextColor(ContextCompat.getColor(context, R.color.black9))
        tv4.setTextColor(ContextCompat.getColor(context, R.color.black9))

        // An index outside 0..3 leaves every tab grey and jianbianBg unchanged, but the listener
        // is still notified.
        when (position) {
            0 -> {
                img1.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.icon_shouye_lan
                    )
                )
                tv1.setTextColor(ContextCompat.getColor(context, R.color.shenzi))
                jianbianBg.setVisibility(View.VISIBLE)
            }
            1 -> {
                img2.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.iocn_shangcheng_lan
                    )
                )
                tv2.setTextColor(ContextCompat.getColor(context, R.color.shenzi))
                jianbianBg.setVisibility(View.VISIBLE)
            }
            2 -> {
                img3.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.iocn_gouwuche_lan
                    )
                )
                tv3.setTextColor(ContextCompat.getColor(context, R.color.shenzi))
                // Only the third tab hides the gradient view. INVISIBLE keeps its layout space, so
                // the bar does not reflow.
                jianbianBg.setVisibility(View.INVISIBLE)
            }
            3 -> {
                img4.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.iocn_wode_lan
                    )
                )
                tv4.setTextColor(ContextCompat.getColor(context, R.color.shenzi))
                jianbianBg.setVisibility(View.VISIBLE)
            }
        }
        // Throws NullPointerException if setOnclick was never called or was given null.
        mResultPosition!!.position(position)
    }

    fun setOnclick(mResultPosition: resultPosition?) {
        this.mResultPosition = mResultPosition
    }

    /**
     * Goes through setStatus, so passing the current index does nothing.
     */
    fun setPosition(position: Int) {
        setStatus(position)
    }

    /**
     * Callback used by the host. Only position is invoked in this class.
     */
    interface resultPosition {
        fun position(position: Int)
        fun newPosition(position: Int)
    }

    /**
     * Skips the same-index check in setStatus, so the bar redraws and notifies the listener even
     * when the index equals mPosition.
     */
    fun setXianShi(position: Int) {
        mPosition = position
        setImgTv(mPosition)
    }

}
