/*
 * Binds a list of pharmacy orders to the rows of an Android list. Each row shows the store name, a
 * delivery-mode label, a status label, up to two action buttons and a nested list of the order's
 * commodities. getView inflates or reuses a row, stores its views in the shared viewHolder field,
 * and then calls setBt, which reads that same field, so setBt must run right after getView assigns
 * it for the current row. Button taps go to the onRequest observer with the row position, while
 * row and store taps start activities or ARouter routes directly.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quarenor.huisheng.common.dialog.PharmcayFrozenDialog;
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean;
import com.quarenor.huisheng.common.ui.views.MyListView;
import com.quarenor.huisheng.common.utils.TImeUtils;
import com.quarenor.huisheng.order.R;
import com.quarenor.huisheng.order.ui.activity.OrderLogisticsActivity;
import com.quarenor.huisheng.order.ui.activity.OrderStatusPositionActivity;
import com.quarenor.huisheng.order.widget.TimeTextView;

import java.util.ArrayList;

public class OrderListPharmacyAdapter extends BaseAdapter {
    /**
     * May be null when the one-argument constructor is used: getCount then reports 0, so getItem
     * and getView are never reached for an empty adapter. setList only swaps the reference, so
     * callers must call notifyDataSetChanged for the list to redraw.
     */
    public ArrayList<CommitOrderParamentBean> list;
    /**
     * Holds the views of the row most recently bound, not one per row; setBt writes through it, so
     * it must already point at the current row before setBt is called.
     */
    ViewHolder viewHolder;
    Context context;
    onRequest observer;
    /**
     * Read by setBt at bind time, so a change only affects pending-payment countdowns the next
     * time a row is redrawn.
     */
    boolean stop = false;

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public void setList(ArrayList<CommitOrderParamentBean> list) {
        this.list = list;
    }

    public ArrayList<CommitOrderParamentBean> getList() {
        return list;
    }

    /**
     * Every call site in this adapter passes the row position rather than an order id, so
     * implementers look the order up in list by that index.
     */
    public interface onRequest{
        void payOrder(int id);
        void cancelAnOrder(int id);
        void deleteOrder(int id);
        void orderToShopping(int id);
        void orderToPingJia(int id);
        void aboutCinfirmReceipt(int id);
        void RefundQuest(int id);

    }

    /**
     * Must be set before any action button is tapped, because the click listeners call observer
     * without a null check.
     */
    public void setObserver(onRequest observer) {
        this.observer = observer;
    }

    /**
     * Leaves list null, so the list shows no rows until setList supplies data.
     */
    public OrderListPharmacyAdapter(Context context) {
        this.context = context;
    }

    public OrderListPharmacyAdapter(Context context, ArrayList<CommitOrderParamentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift whenever orders are inserted or removed and
        // are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // New rows are inflated and their views cached once; recycled rows reuse the cached holder
        // from the view tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_list, null);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) view.findViewById(R.id.img);
            viewHolder.pharmacyTv = (TextView) view.findViewById(R.id.pharmacyTv);
            viewHolder.statusTv = (TextView) view.findViewById(R.id.statusTv);
            viewHolder.moreOrderBt = (TextView) view.findViewById(R.id.moreOrderBt);
            viewHolder.payTimeLL = (LinearLayout) view.findViewById(R.id.payTimeLL);
            viewHolder.timeTv = (TimeTextView) view.findViewById(R.id.timeTv);
            viewHolder.imgBt1 = (TextView) view.findViewById(R.id.imgBt1);
            viewHolder.imgBt2 = (TextView) view.findViewById(R.id.imgBt2);
            viewHolder.tvDistributionMode = view.findViewById(R.id.tvDistributionMode);
            viewHolder.dataList = view.findViewById(R.id.dataList);
            view.setTag(viewHolder);
        } else {
            viewHolder= (ViewHolder) view.getTag();
        }
        viewHolder.pharmacyTv.setText(list.get(position).getStoreName());
        // Both buttons are reset before setBt so a recycled row never keeps the previous order's
        // buttons; statuses that don't set them, such as the default branch, leave them invisible.
        viewHolder.imgBt1.setVisibility(View.INVISIBLE);
        viewHolder.imgBt2.setVisibility(View.INVISIBLE);
        // Depends on viewHolder having just been set to this row's holder above.
        setBt(position);
        // A fresh commodity adapter is built on every bind, so scrolling recreates it each time
        // the row is shown.
        OrderListPharmAdapter listPharmAdapter = new OrderListPharmAdapter(context,list.get(position).getOrderCommodityList());
        listPharmAdapter.setStatus("0");
        viewHolder.dataList.setAdapter(listPharmAdapter);
        // Tapping any commodity opens the status screen for the whole order; position2 is ignored,
        // and the outer position picks the order's id and status.
        viewHolder.dataList.setOnItemClickListener(new MyListView.MyOnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position2, Object id) {
                Intent intent = new Intent(context, OrderStatusPositionActivity.class);
                intent.putExtra("orderNum", list.get(position).getId());
                intent.putExtra("status", list.get(position).getStatus());
                context.startActivity(intent);
            }
        });
        viewHolder.pharmacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Store status 2 is the only value treated as normal; any other value shows the
                // frozen-store dialog plus a toast saying the store status is abnormal, and no
                // navigation happens.
                if (list.get(position).getStoreStatus() != 2) {
                    new PharmcayFrozenDialog(context).showList();
                    Toast.makeText(context,"该店铺状态异常",Toast.LENGTH_SHORT).show();
                } else {
                    // A store id containing "huisheng" routes to the main screen with tab position
                    // 1; any other id opens the store page with that id. A null store id throws
                    // here.
                    if (list.get(position).getStoreId().contains("huisheng")) {
                        ARouter.getInstance().build("/app/main").withInt("position", 1).navigation();
                    } else {

                        ARouter.getInstance().build("/store/pharmacy/page").withString("storeId", list.get(position).getStoreId()).navigation();
                    }
                }
            }
        });
        // Hidden before the size check so a recycled row never shows it. Rows with more than one
        // commodity keep it hidden too and get a listener that only hides it again.
        viewHolder.moreOrderBt.setVisibility(View.GONE);
        if (list.get(position).getOrderCommodityList().size() > 1) {
            viewHolder.moreOrderBt.setVisibility(View.GONE);
            viewHolder.moreOrderBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.moreOrderBt.setVisibility(View.GONE);
                }
            });
        }
        return view;
    }

    /**
     * One instance per inflated row, kept as the row's tag so findViewById runs only once per row
     * view.
     */
    class ViewHolder {
        ImageView img;
        TextView pharmacyTv;
        MyListView dataList;
        TextView statusTv;
        TextView moreOrderBt;
        LinearLayout payTimeLL;
        TimeTextView timeTv;
        TextView imgBt1;
        TextView imgBt2;
        TextView tvDistributionMode;
    }

    /**
     * Fills the current viewHolder for one order: the delivery-mode label, the status text and
     * countdown, and both buttons with their labels, visibility and listeners by status. It then
     * styles imgBt1 by status.
     */
    private void setBt(final int position) {
        // Parsed as a float so that "3" and "3.0" both compare equal to 3. Codes 1 to 4 pick one
        // of four labels and any other number clears the label. A null string throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        float distributionMode = Float.parseFloat(list.get(position).getDistributionMode());
        if (distributionMode == 1) {
            viewHolder.tvDistributionMode.setText("闪送");
        } else if (distributionMode == 2) {
            viewHolder.tvDistributionMode.setText("美团");
        } else if (distributionMode == 3) {
            viewHolder.tvDistributionMode.setText("快递");
        } else if (distributionMode == 4) {
            viewHolder.tvDistributionMode.setText("自提");
        } else {
            viewHolder.tvDistributionMode.setText("");
        }
        // A null status throws here. Statuses not listed fall to the default branch, which only
        // hides the countdown and clears the status label.
        switch (list.get(position).getStatus()){
            // Pending payment: the countdown runs from createTime unless stop is set. imgBt1 pays
            // and imgBt2 cancels, and both callbacks get the position.
            case "1"://待付款
                viewHolder.payTimeLL.setVisibility(View.VISIBLE);
                if(stop){
                    viewHolder.timeTv.setStop();
                }else {
                    viewHolder.timeTv.setTime(list.get(position).getCreateTime());
                }
                viewHolder.statusTv.setText("待付款");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt2.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("去支付");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.payOrder(position);
                    }
                });
                // With an empty order number the cancel button stays INVISIBLE, keeping its space,
                // although its text and listener are still set below. A null order number throws
                // here.
                if(list.get(position).getOrderNum().length() == 0){
                    viewHolder.imgBt2.setVisibility(View.INVISIBLE);
                }
                viewHolder.imgBt2.setText("取消订单");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.cancelAnOrder(position);
                    }
                });
                break;
            // Awaiting acceptance: the single visible button is labelled as cancel but calls
            // RefundQuest. imgBt2 is GONE, so its identical setup has no visible effect.
            case "2"://待接单
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("等待商家接单");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt2.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("取消订单");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //观察者申请退款
                        observer.RefundQuest(position);
                    }
                });
                viewHolder.imgBt2.setText("取消订单");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //观察者申请退款
                        observer.RefundQuest(position);
                    }
                });
                break;
            // Awaiting shipment: the cancel button, which also calls RefundQuest, shows only for
            // modes 3 and 4; for example "4.0" parses to 4 and shows it, while "1" hides it.
            case "3"://待发货
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("待发货");
                if(distributionMode == 3 || distributionMode == 4){
                    viewHolder.imgBt1.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.imgBt1.setVisibility(View.GONE);
                }
                viewHolder.imgBt1.setText("取消订单");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //观察者申请退款

                        observer.RefundQuest(position);
                    }
                });
                // Logistics stays GONE in this status even though its listener is attached.
                viewHolder.imgBt2.setVisibility(View.GONE);
                viewHolder.imgBt2.setText("查看物流");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Plain string comparison: only "3" or "3.0" open the logistics screen, so
                        // "3.00" would fail here although it parses to 3 above.
                        if("3".equals(list.get(position).getDistributionMode()) || "3.0".equals(list.get(position).getDistributionMode())){
                            Intent intent1 = new Intent(context,OrderLogisticsActivity.class);
                            // The whole order bean is sent as Gson JSON under the "OrderId" extra,
                            // so the logistics screen receives every field of the order, not just
                            // an id.
                            intent1.putExtra("OrderId",new Gson().toJson(list.get(position)));
                            context.startActivity(intent1);
                        }
                    }
                });
                break;
            // Merchant rejected: only a delete button is shown; the logistics setup below stays
            // hidden.
            case "4"://已拒单
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("商家拒绝接单");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("删除订单");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.deleteOrder(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                viewHolder.imgBt2.setText("查看物流");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if("3".equals(list.get(position).getDistributionMode()) || "3.0".equals(list.get(position).getDistributionMode())){
                            Intent intent1 = new Intent(context,OrderLogisticsActivity.class);
                            intent1.putExtra("OrderId",new Gson().toJson(list.get(position)));
                            context.startActivity(intent1);
                        }
                    }
                });
                break;

            // Cancelled: imgBt1 deletes the order, and the hidden imgBt2 is wired to the same
            // delete call.
            case "5"://取消
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("已取消");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("删除订单");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.deleteOrder(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                viewHolder.imgBt2.setText("删除订单");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.deleteOrder(position);
                    }
                });
                break;
            // Shipped: confirm-receipt shows only for mode 3 and when TImeUtils.getTimeDiff on
            // stopTime returns a positive value. Logistics shows for the strings "3" or "3.0".
            case "6"://已发货
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("已发货");
                long diff = TImeUtils.getTimeDiff(list.get(position).getStopTime());
                if(distributionMode == 3 && diff > 0){
                    viewHolder.imgBt1.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.imgBt1.setVisibility(View.GONE);
                }
                viewHolder.imgBt1.setText("确认收货");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.aboutCinfirmReceipt(position);
                    }
                });
                if("3".equals(list.get(position).getDistributionMode()) || "3.0".equals(list.get(position).getDistributionMode())){
                    viewHolder.imgBt2.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.imgBt2.setVisibility(View.GONE);
                }
                viewHolder.imgBt2.setText("查看物流");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if("3".equals(list.get(position).getDistributionMode()) || "3.0".equals(list.get(position).getDistributionMode())){
                            Intent intent1 = new Intent(context,OrderLogisticsActivity.class);
                            intent1.putExtra("OrderId",new Gson().toJson(list.get(position)));
                            context.startActivity(intent1);
                        }
                    }
                });
                break;
            // Completed: the add-to-cart button is always shown. The review button shows only when
            // isEvaluate is 1; otherwise it is hidden, and its "reviewed" text is never visible.
            case "7"://已完成
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("已完成");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("加入购物车");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.orderToShopping(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.VISIBLE);
                // Only the value 1 is treated as "not yet reviewed"; any other value falls to the
                // else branch.
                if(list.get(position).getIsEvaluate() == 1){
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            observer.orderToPingJia(position);
                        }
                    });
                }else {
                    viewHolder.imgBt2.setVisibility(View.GONE);
                    viewHolder.imgBt2.setText("已评价");
                }
                break;

            // Refund requested. Statuses 8 through 12 hide both buttons; their labels and
            // listeners are still assigned but cannot be tapped while GONE.
            case "8"://申请退款
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("申请退款");
                viewHolder.imgBt1.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("加入购物车");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.orderToShopping(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                if(list.get(position).getIsEvaluate() == 1){
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            observer.orderToPingJia(position);
                        }
                    });
                }
                break;

            // Refund succeeded: same hidden-button layout as status 8, differing only in the
            // status text.
            case "9"://退款成功
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("退款成功");
                viewHolder.imgBt1.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("加入购物车");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.orderToShopping(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                if(list.get(position).getIsEvaluate() == 1){
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            observer.orderToPingJia(position);
                        }
                    });
                }
                break;

            // Refund failed: buttons hidden as in status 8; only the status text differs.
            case "10"://退款失败
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("退款失败");
                viewHolder.imgBt1.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("加入购物车");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.orderToShopping(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                if(list.get(position).getIsEvaluate() == 1){
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            observer.orderToPingJia(position);
                        }
                    });
                }
                break;
            // Waiting for a doctor's prescription: buttons hidden as in status 8.
            case "11"://等待医生开方
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("等待医生开方");
                viewHolder.imgBt1.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("加入购物车");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.orderToShopping(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                if(list.get(position).getIsEvaluate() == 1){
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            observer.orderToPingJia(position);
                        }
                    });
                }
                break;

            // Waiting for pharmacist review: buttons hidden as in status 8.
            case "12"://等待药师审核
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("等待药师审核");
                viewHolder.imgBt1.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("加入购物车");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        observer.orderToShopping(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                if(list.get(position).getIsEvaluate() == 1){
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            observer.orderToPingJia(position);
                        }
                    });
                }
                break;

            default:
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("");
                break;
        }
        // Applied after the switch so every branch, including default, gets a consistent style and
        // a recycled row drops the previous order's colours. Statuses 1 and 6 get the highlighted
        // style, and all others get the grey one.
        if("1".equals(list.get(position).getStatus()) || "6".equals(list.get(position).getStatus())){
            viewHolder.imgBt1.setTextColor(ContextCompat.getColor(context,R.color.shenzi));
            viewHolder.imgBt1.setBackground(ContextCompat.getDrawable(context,R.drawable.radius_r26_zisebian_baidi));
        }else {
            viewHolder.imgBt1.setTextColor(ContextCompat.getColor(context,R.color.black6));
            viewHolder.imgBt1.setBackground(ContextCompat.getDrawable(context,R.drawable.radius_r26_baibian_hui));
        }
    }
}
