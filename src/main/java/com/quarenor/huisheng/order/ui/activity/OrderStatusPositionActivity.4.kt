package com.quarenor.huisheng.order.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.entity.HorsemanInfo
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderStatusPositionPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView
import com.quarenor.huisheng.order.widget.OrderDetailScrollView
import javax.inject.Inject

class OrderStatusPositionActivity : ApplyBaseActivity(), View.OnClickListener,
        IOrderStatusPositionView {

    var bean: CommitOrderParamentBean? = null
    private var from: String = ""

    @Inject
     lateinit var mOrderStatusPositionPresenter: IOrderStatusPositionPresenter

    private lateinit var aMap: AMap
    private lateinit var horsemanInfo: HorsemanInfo

    private    var storeDetail: StoreDetail? = null

    lateinit  var addressBean: AddressBean//收货地址
    /** 设置 AppBarLayout 状态 */
    private fun setAppBarGone(isGone: Boolean) {
        if (isGone) {
            findViewById<LinearLayout>(R.id.ll_top).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_takeout).visibility = View.GONE
            findViewById<AppBarLayout>(R.id.abl_takeout).setExpanded(false)
            findViewById<OrderDetailScrollView>(R.id.nsv_order_status).nestedEnable = false
        } else {
            findViewById<LinearLayout>(R.id.ll_top).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_takeout).visibility = View.VISIBLE
            findViewById<AppBarLayout>(R.id.abl_takeout).setExpanded(true)
            findViewById<OrderDetailScrollView>(R.id.nsv_order_status).nestedEnable = true
        }
    }


    /**
     * 设置骑手Bitmap并放置到Map上
     */
    private fun getHorsemanMarkerBitmap(horsemanLatLng: LatLng) {
        // A marker already on screen whose title equals the rider's name is only moved, so the
        // bitmap is built once and later calls update the position. Only markers returned by
        // getMapScreenMarkers are matched.
        for (marker in this.aMap.getMapScreenMarkers()) {
            // horsemanInfo is lateinit and must be assigned before the first call.
            if (marker.title == horsemanInfo.name) {
                marker.position = horsemanLatLng
                return
            }
        }

        val inflater: LayoutInflater = LayoutInflater.from(this@OrderStatusPositionActivity);
        val view: View = inflater.inflate(R.layout.order_horseman_marker, null)
        // The view is inflated with no parent, so it has no size until measured. UNSPECIFIED lets
        // it take its natural size, and layout must follow before draw. Otherwise measuredWidth is
        // 0, and Bitmap.createBitmap throws on a zero width or height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED))

        val width: Int = view.measuredWidth
        val height: Int = view.measuredHeight

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)


        // 下面的代码3行代码就是把xml转化为bitmap
        val bitmap: Bitmap =
                Bitmap.createBitmap(width,
                        height, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        view.draw(canvas)
        // 保存下
        canvas.save()

        val markerOptions: MarkerOptions = MarkerOptions()
        markerOptions.position(horsemanLatLng)
        markerOptions.title(horsemanInfo.name)
        val snippet: String
        // bean must be set before this runs, or !! throws. Code 4 and any unlisted code get the
        // same text as 0.
        when (bean!!.peisongStatus) {
            0 -> snippet = "配送中"
            1 -> snippet = "派单中"
            2 -> snippet = "配送员接单,待取件"
            3 -> snippet = "已到店"
            5 -> snippet = "配送完成"
            6 -> snippet = "配送取消"
            else -> snippet = "配送中"
        }
        markerOptions.snippet(snippet)
        markerOptions.draggable(false)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        // A flat marker lies on the map surface and turns with the map.
        markerOptions.setFlat(true)
        this.aMap.addMarker(markerOptions)

    }

    /**
     * 设置商家Bitmap并放置到Map上
     */
    private fun getStoreMarkerBitmap(src: String, latLng: LatLng) {
        for (marker in this.aMap.getMapScreenMarkers()) {
            // storeDetail must be loaded before this is called, since !! throws while it is null.
            if (marker.title == storeDetail!!.name) {
                marker.position = latLng
                return
            }
        }

        val inflater: LayoutInflater = LayoutInflater.from(this@OrderStatusPositionActivity);
        val markerView: View = inflater.inflate(R.layout.order_store_marker, null)

        val ivStore: ImageView = markerView.findViewById(R.id.iv_store)
        // Both sides are 40dp converted to pixels, e.g. 120px at a density of 3.0. CircleCrop
        // makes the image round before it is placed in the marker view.
        Glide.with(this@OrderStatusPositionActivity).applyDefaultRequestOptions(RequestOptions.bitmapTransform(
                CircleCrop())).asBitmap().load(src).override(
                DensityUtils.dip2px(this@OrderStatusPositionActivity, 40f).toInt(),
                DensityUtils.dip2px(this@OrderStatusPositionActivity, 40f).toInt()).into(
                object : SimpleTarget<Bitmap>() {
                    // The marker is added only when the image arrives. If the load fails, this
                    // never runs and no store marker appears. Glide.with(this) ties the request to
                    // this activity, so the result is not delivered after the activity is
                    // destroyed.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        ivStore.setImageBitmap(resource)

                        // Measured after the image is set, so the bitmap size includes the loaded
                        // picture.
                        markerView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED))

                        val width: Int = markerView.measuredWidth
                        val height: Int = markerView.measuredHeight

                        markerView.layout(0, 0, markerView.measuredWidth,
                                markerView.measuredHeight)


                        // 下面的代码3行代码就是把xml转化为bitmap
                        val bitmap: Bitmap =
                                Bitmap.createBitmap(width,
                                        height, Bitmap.Config.ARGB_8888)
                        val canvas: Canvas = Canvas(bitmap)
                        markerView.draw(canvas)
                        // 保存下
                        canvas.save()

                        val markerOptions: MarkerOptions = MarkerOptions()
                        markerOptions.position(latLng)
                        markerOptions.title(storeDetail!!.name)
                        markerOptions.draggable(false)
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        markerOptions.setFlat(true)
                        this@OrderStatusPositionActivity.aMap.addMarker(markerOptions)

                    }
                });
    }

    /**
     * 设置收货人Bitmap并放置到Map上
     */
    private fun getUserMarkerBitmap(src: String, latLng: LatLng) {
        for (marker in this.aMap.getMapScreenMarkers()) {
            // addressBean is lateinit and must be assigned before the first call. Markers are
            // matched by the receiver's name, so the title set below must stay the same.
            if (marker.title == addressBean.name) {
                marker.position = latLng
                return
            }
        }

        val inflater: LayoutInflater = LayoutInflater.from(this@OrderStatusPositionActivity);
        val markerView: View = inflater.inflate(R.layout.order_user_marker, null)

        val ivUser: ImageView = markerView.findViewById(R.id.iv_user)
        Glide.with(this@OrderStatusPositionActivity).applyDefaultRequestOptions(RequestOptions.bitmapTransform(
                CircleCrop())).asBitmap().load(src).override(
                DensityUtils.dip2px(this@OrderStatusPositionActivity, 40f).toInt(),
                DensityUtils.dip2px(this@OrderStatusPositionActivity, 40f).toInt()).into(
                object : SimpleTarget<Bitmap>() {
                    // As with the store marker, the user marker is added only after the image
                    // loads. A failed load leaves no user marker.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        ivUser.setImageBitmap(resource)

                        markerView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED))

                        val width: Int = markerView.measuredWidth
                        val height: Int = markerView.measuredHeight

                        markerView.layout(0, 0, markerView.measuredWidth,
                                markerView.measuredHeight)


                        // 下面的代码3行代码就是把xml转化为bitmap
                        val bitmap: Bitmap =
                                Bitmap.createBitmap(width,
                                        height, Bitmap.Config.ARGB_8888)
                        val canvas: Canvas = Canvas(bitmap)
                        markerView.draw(canvas)
                        // 保存下
                        canvas.save()


                        val markerOptions: MarkerOptions = MarkerOptions()
                        markerOptions.position(latLng)
                        markerOptions.title(addressBean.name)
                        markerOptions.draggable(false)
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        markerOptions.setFlat(true)
                        this@OrderStatusPositionActivity.aMap.addMarker(markerOptions)
                    }
                });
    }


    override fun getStoreDetail() {
        val params: MutableMap<String, String> = ArrayMap()
        // The key is "id", but the value is the store id taken from the order, not the order id.
        params.put("id", bean!!.storeId)
        mOrderStatusPositionPresenter.getStoreDetail(params)
    }

    private fun RequestAddressOrder() {
        val paramsAddress: MutableMap<String, String> = HashMap()
        // This request keys the order id as "orderId", unlike the order actions below, which use
        // "id".
        paramsAddress["orderId"] = bean!!.id

        myOkhttpRequest.postRequest(this@OrderStatusPositionActivity,
                control.addressOrder,
                paramsAddress,
                object : RequestAddressOrder1(this) {

                })
    }

    //取消订单
    fun RequestCancelAnOrder() {
        // The dialog is shown before the request is sent, so progressDialog must already exist.
        // Cancel, delete and confirm each send only the order id.
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["id"] = bean!!.id
        myOkhttpRequest.postRequest(this,
                control.cancelAnOrder,
                map,
                object : RequestCancelAnOrder1(this) {

                })
    }


    //删除订单
    fun RequestDeleteOrder() {
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["id"] = bean!!.id
        myOkhttpRequest.postRequest(this,
                control.deleteOrder,
                map,
                object : RequestDeleteOrder1(this) {

                })
    }

    //确认收货
    private fun RequestAboutCinfirmReceipt() {
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["id"] = bean!!.id
        myOkhttpRequest.postRequest(this,
                control.aboutCinfirmReceipt,
                map,
                object : RequestAboutCinfirmReceipt1(this) {

                })
    }
}
