/*
 * Reacts to left or right swipes by stepping activity.position through the product adapter's list,
 * wrapping at both ends. It plays a slide-out animation on yaoPinLL, chained to the matching
 * slide-in. The item at the new position is passed to setYaopinData, and its latitude and
 * longitude go to removeMap.
 */
package com.quarenor.huisheng.store.ui.activity

import android.util.Log
import com.amap.api.maps.model.LatLng
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.widget.MyTouchView

/*搜索界面的滑动事件接口*/
internal class TouchListener(val activity: SearchResultActivity) : MyTouchView.OnMyTouch
{
  override fun onTouch(from: String?)
  {
      try {
          //向左.
          if (from == "left")
          {
              //重置下标
              if (activity.position == 0)
              {
                  // Wraps backward: with 5 items, position 0 becomes 4; otherwise the position
                  // decreases by one.
                  activity.position = activity.zongHeAdapter!!.list.size - 1
              } else
              {
                  activity.position -= 1
              }
              //播放滑出动画
              YoYo.with(Techniques.SlideOutLeft).onEnd(SlideInRightCallback(this)).duration(500).playOn(activity.findViewById<MyTouchView>(R.id.yaoPinLL))
          }
          //向右.
          else if (from == "right")
          {
              //重置下标
              if (activity.position == activity.zongHeAdapter!!.list.size - 1)
              {
                  // Wraps forward: with 5 items, position 4 becomes 0.
                  activity.position = 0
              } else
              {
                  activity.position += 1
              }
              //播放滑出动画
              YoYo.with(Techniques.SlideOutRight).onEnd(SlideInLeftCallback(this)).duration(500).playOn(activity.findViewById<MyTouchView>(R.id.yaoPinLL))
          }
          // This runs for any from value, so an unknown direction reloads the current item without
          // animating.
          val pharmTypeBean = activity.zongHeAdapter!!.list[activity.position] as PharmTypeBean
          activity.setYaopinData(pharmTypeBean)
          //去除地图标记物并设置新的.
          activity.removeMap(LatLng(pharmTypeBean.latitude.toDouble(), pharmTypeBean.longitude.toDouble()))
      }
      catch (e : Exception)
      {
          // Any exception, such as a null adapter or an empty list (where position becomes -1), is
          // only logged and the swipe is dropped.
          Log.e("滑动异常","越界还是空指针呢？")
      }

  }
}
