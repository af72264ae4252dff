/*
 * Shows a full-screen image preview. It reads a JSON list of image URLs and a start position from
 * the launching Intent, shows the list as a horizontal strip through ImgAdapter, and loads the
 * separate "url" extra into the PhotoView. When ImgAdapter reports a position through daTu, the
 * PhotoView reloads that list entry and img_position records it. Both the back icon and the dill
 * layout close the screen. initData uses the views that initView binds, so initView must run
 * first.
 */
package com.quarenor.huisheng.common.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.quarenor.huisheng.common.R
import com.quarenor.huisheng.common.adapter.ImgAdapter
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.dialog.PreviewImgDialog
import com.itheima.library.PhotoView

import java.lang.reflect.Type

class PreiviewImgActivity : ApplyBaseActivity() {
    var orderImgDetails: ArrayList<String>? = null

    /**
     * Index of the image shown in fangda_img. It starts from the "position" extra, which defaults
     * to 0, and then follows the daTu callbacks.
     */
    var img_position = 0
    var img_list: RecyclerView? = null
    var adapter: ImgAdapter? = null
    var dill: RelativeLayout? = null

    /**
     * 返回按钮
     */
    lateinit var icon_white_back: ImageView
    lateinit var fangda_img: PhotoView


    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_preview_img)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
                .statusBarColor("#333333")
               .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoDarkModeEnable(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .init()
    }

    override fun initView() {
        img_list = findViewById(R.id.img_list)
        fangda_img = findViewById(R.id.fangda)
        dill = findViewById(R.id.dill)
        icon_white_back = findViewById(R.id.icon_white_back)
        icon_white_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
        fangda_img.enable()
        dill!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })


    }

    override fun initData() {
        val str = intent.getStringExtra("data")
        // The TypeToken keeps the generic ArrayList<String> type that Gson needs; a plain class
        // literal would lose it to erasure.
        val type: Type = object : TypeToken<ArrayList<String>?>() {}.type
        orderImgDetails = Gson().fromJson<ArrayList<String>>(str, type)
        img_position = intent.getIntExtra("position", 0)
        adapter = ImgAdapter(this, orderImgDetails, daTu)

        val linearLayoutManager = LinearLayoutManager(
                this@PreiviewImgActivity
        )
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        img_list!!.layoutManager = linearLayoutManager
        img_list!!.adapter = adapter
        // The first large image comes from this extra, not from img_position, so the launcher has
        // to keep "url" and "position" pointing at the same image.
        val url = intent.getStringExtra("url")
        Log.e("url",url)
        Glide.with(this).load(url).into(fangda_img)
    }

    /**
     * This is a property initializer, so it runs when the activity is constructed and is already
     * set when initData passes it to ImgAdapter.
     */
    var daTu: PreviewImgDialog.DaTu = object : PreviewImgDialog.DaTu {
        override fun UrlResult(
                position: Int
        ) {

            // The position indexes orderImgDetails, so it must lie between 0 and the list size
            // minus one.
            Glide.with(this@PreiviewImgActivity).load(orderImgDetails!![position]).into(fangda_img)

            img_position = position
        }

    }

}
