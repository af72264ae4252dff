/*
 * Renders a list of orders. Each row shows the store name, a status label, up to two action
 * buttons and a nested ListView of the order's commodities built with OrderListPharmAdapter.
 * getView binds the common row fields and then calls setBt, which reads the viewHolder field that
 * getView has just assigned, so setBt must only run after that assignment. Button taps go to the
 * onRequest observer set through setObserver, with the row position, while order status, store,
 * logistics and main pages open through ARouter. The stop flag and setList let the owner freeze
 * payment countdowns and swap the data.
 */
package com.quarenor.huisheng.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quarenor.huisheng.common.dialog.PharmcayFrozenDialog;
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean;
import com.quarenor.huisheng.common.utils.ListViewCeLiang;
import com.quarenor.huisheng.common.utils.TImeUtils;
import com.quarenor.huisheng.user.R;
import com.quarenor.huisheng.user.widget.TimeTextView;

import java.util.ArrayList;

public class OrderListPharmacyAdapter extends BaseAdapter {

    Context context;

    /**
     * When true, a pending-payment row calls setStop on its TimeTextView instead of setting the
     * order's creation time on it.
     */
    boolean stop = false;

    ArrayList<CommitOrderParamentBean> list;

    public OrderListPharmacyAdapter(Context context, ArrayList<CommitOrderParamentBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Leaves list null, so getCount reports zero rows until setList supplies data.
     */
    public OrderListPharmacyAdapter(Context context) {
        this.context = context;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    /**
     * Only replaces the reference, so the owner must call notifyDataSetChanged for visible rows to
     * bind again.
     */
    public void setList(ArrayList<CommitOrderParamentBean> list) {
        this.list = list;
    }

    /**
     * Returns the same list the adapter reads, so changes made through it show on the next bind.
     */
    public ArrayList<CommitOrderParamentBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which covers the context-only constructor until setList
        // is called.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;

    }

    /**
     * Shared by getView and setBt, it names the holder of the row being bound right now, not a
     * value kept per row.
     */
    ViewHolder viewHolder;
    /**
     * Receives every action-button tap. It must be set before any button is tapped, since the
     * listeners call it without a null check.
     */
    onRequest observer;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new view gets a holder filled with its child views and stored as its tag. A
            // recycled view returns that holder, so the layout ids are looked up once per view.
            convertView = LayoutInflater.from(context).inflate(R.layout.user_item_order, null);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.pharmacyTv = (TextView) convertView.findViewById(R.id.pharmacyTv);
            viewHolder.statusTv = (TextView) convertView.findViewById(R.id.statusTv);
            viewHolder.moreOrderBt = (TextView) convertView.findViewById(R.id.moreOrderBt);
            viewHolder.payTimeLL = (LinearLayout) convertView.findViewById(R.id.payTimeLL);
            viewHolder.timeTv = (TimeTextView) convertView.findViewById(R.id.timeTv);
            viewHolder.imgBt1 = (TextView) convertView.findViewById(R.id.imgBt1);
            viewHolder.imgBt2 = (TextView) convertView.findViewById(R.id.imgBt2);
            viewHolder.dataList = (ListView) convertView.findViewById(R.id.dataList);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.pharmacyTv.setText(list.get(position).getStoreName());
        // Both buttons go back to INVISIBLE before setBt, so a recycled row never keeps the
        // previous order's buttons. Statuses whose branch leaves them alone, such as "0", show
        // none.
        viewHolder.imgBt1.setVisibility(View.INVISIBLE);
        viewHolder.imgBt2.setVisibility(View.INVISIBLE);
        setBt(position);
        // A new commodity adapter is built on every bind, so the nested list always shows this
        // order's commodities and not those of a recycled row.
        OrderListPharmAdapter adapter = new OrderListPharmAdapter(context,list.get(position).getOrderCommodityList());
        adapter.setStatus("0");
        viewHolder.dataList.setAdapter(adapter);
        ListViewCeLiang.SetListHigh(viewHolder.dataList,list.get(position).getOrderCommodityList().size());
        // Any commodity row opens the status page of the whole order
        viewHolder.dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                // The outer position is captured, so the order id and status are read from list at
                // click time. If setList replaced the list in between, the entry now at that index
                // is used.
                ARouter.getInstance().build("/order/OrderStatus").withString("orderNum",list.get(position).getId()).withString("status",list.get(position).getStatus()).navigation();
            }
        });

        // Store taps also read the order at click time, so the store status checked is the one in
        // list when the tap happens.
        viewHolder.pharmacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only store status 2 lets the store open. Any other value shows
                // PharmcayFrozenDialog and a toast saying the store's status is abnormal.
                if (list.get(position).getStoreStatus() != 2) {
                    new PharmcayFrozenDialog(context).showList();
                    Toast.makeText(context, "该店铺状态异常", Toast.LENGTH_SHORT).show();
                } else {
                    // A store id containing "huisheng" opens the app's main route with position 1
                    // instead of a store page. Other ids open the store page, keyed by storeId.
                    if (list.get(position).getStoreId().contains("huisheng")){
                        ARouter.getInstance().build("/app/main").withInt("position",1).navigation();
                    }else {
                        ARouter.getInstance().build("/store/pharmacy/page")
                                .withString("storeId", list.get(position).getStoreId())
                                .navigation();
                    }
                }
            }
        });
        // The more-orders button starts hidden on every bind. For orders with more than one
        // commodity, its listener passes 1 to SetListHigh and hides the button again.
        viewHolder.moreOrderBt.setVisibility(View.GONE);
        if (list.get(position).getOrderCommodityList().size() > 1) {
            viewHolder.moreOrderBt.setVisibility(View.GONE);
            viewHolder.moreOrderBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListViewCeLiang.SetListHigh(viewHolder.dataList, 1);
                    viewHolder.moreOrderBt.setVisibility(View.GONE);
                }
            });
        }
        return convertView;
    }

    private void setBt(final int position) {
        // The distribution mode comes as a numeric string and is parsed once as a float, so "3"
        // and "3.0" both give 3. A non-numeric value throws NumberFormatException before any view
        // is set.
        float deflv = Float.parseFloat(list.get(position).getDistributionMode());
        switch (list.get(position).getStatus()) {
            // Status "0" and any status not listed share one branch: no countdown, empty status
            // text, and both buttons stay INVISIBLE from getView.
            case "0":
            default:
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("");
                break;
            // Awaiting payment: the countdown row shows, imgBt1 pays through payOrder and imgBt2
            // cancels through cancelAnOrder.
            case "1":
                viewHolder.payTimeLL.setVisibility(View.VISIBLE);
                if (stop){
                    viewHolder.timeTv.setStop();
                }else
                viewHolder.timeTv.setTime(list.get(position).getCreateTime());
                viewHolder.statusTv.setText("待付款");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt2.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("去支付");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.payOrder(position);
                    }
                });
                // An empty order number hides the cancel button, which leaves only the pay action.
                if (list.get(position).getOrderNum().length()
                        == 0) {
                    viewHolder.imgBt2.setVisibility(View.INVISIBLE);
                }
                viewHolder.imgBt2.setText("取消订单");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.cancelAnOrder(position);
                    }
                });
                break;
            // Awaiting merchant acceptance: only imgBt1 shows, and cancelling goes to RefundQuest
            // rather than cancelAnOrder.
            case "2":
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("等待商家接单");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt2.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("取消订单");
                // Both imgBt1 and the hidden imgBt2 go to RefundQuest, so either one cancels the
                // same way.
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.RefundQuest(position);
                    }
                });
                viewHolder.imgBt2.setText("取消订单");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.RefundQuest(position);
                    }
                });
                break;
            case "3":
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("待发货");
                // Awaiting shipment: cancelling is offered only for distribution modes 3 and 4.
                // For example, mode "4.0" parses to 4 and shows the button.
                if (deflv == 3 || deflv == 4) {
                    viewHolder.imgBt1.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imgBt1.setVisibility(View.GONE);
                }
                viewHolder.imgBt1.setText("取消订单");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.RefundQuest(position);
                    }
                });
                // The logistics button is hidden here. Its listener, like the other logistics
                // listeners, navigates only for mode "3" or "3.0" and passes the whole order as
                // JSON under OrderId.
                viewHolder.imgBt2.setVisibility(View.GONE);
                viewHolder.imgBt2.setText("查看物流");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("3".equals(list.get(position).getDistributionMode()) ||
                                "3.0".equals(list.get(position).getDistributionMode())) {
                            ARouter.getInstance().build("/order/logistics").
                                    withString("OrderId", new Gson().toJson(list.get(position))).
                                    navigation();
                            return;
                        }
                    }
                });
                break;
            // Merchant refused the order: the only visible action deletes it through deleteOrder.
            case "4":
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("商家拒绝接单");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("删除订单");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.deleteOrder(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                viewHolder.imgBt2.setText("查看物流");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("3".equals(list.get(position).getDistributionMode()) ||
                                "3.0".equals(list.get(position).getDistributionMode())) {
                            ARouter.getInstance().build("/order/logistics").
                                    withString("OrderId", new Gson().toJson(list.get(position))).
                                    navigation();
                            return;
                        }
                    }
                });
                break;
            // Cancelled orders likewise offer only deletion, on imgBt1.
            case "5":
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("已取消");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("删除订单");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.deleteOrder(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                viewHolder.imgBt2.setText("删除订单");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.deleteOrder(position);
                    }
                });
                break;
            case "6":
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("已发货");
                // Shipped: confirm-receipt shows only when the mode is 3 and TImeUtils.getTimeDiff
                // on the stop time is positive. A zero or negative difference hides it.
                long i = TImeUtils.getTimeDiff(list.get(position).getStopTime());
                if (deflv == 3 && i > 0) {
                    viewHolder.imgBt1.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imgBt1.setVisibility(View.GONE);
                }
                viewHolder.imgBt1.setText("确认收货");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.aboutCinfirmReceipt(position);
                    }
                });
                // The string comparison accepts exactly "3" and "3.0". A mode such as "3.00"
                // parses to 3 above but fails here, so the two checks can give different answers.
                if ("3".equals(list.get(position).getDistributionMode()) ||
                        "3.0".equals(list.get(position).getDistributionMode())) {
                    viewHolder.imgBt2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imgBt2.setVisibility(View.GONE);
                }
                viewHolder.imgBt2.setText("查看物流");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("3".equals(list.get(position).getDistributionMode()) ||
                                "3.0".equals(list.get(position).getDistributionMode())) {
                            ARouter.getInstance().build("/order/logistics").
                                    withString("OrderId", new Gson().toJson(list.get(position))).
                                    navigation();
                            return;
                        }
                    }
                });
                break;
            // Completed: imgBt1 adds the order to the cart, and imgBt2 offers an evaluation only
            // when isEvaluate is 1.
            case "7":
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("已完成");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("加入购物车");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.orderToShopping(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.VISIBLE);
                // Any isEvaluate other than 1 hides imgBt2, even though it is given the
                // already-evaluated text.
                if (list.get(position).getIsEvaluate() == 1) {
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            observer.orderToPingJia(position);
                        }
                    });
                } else {
                    viewHolder.imgBt2.setVisibility(View.GONE);
                    viewHolder.imgBt2.setText("已评价");
                }
                break;
            // Statuses 8 to 10 (refund requested, succeeded, failed) show no buttons. Listeners
            // are still attached, but a GONE button cannot be tapped.
            case "8":
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("申请退款");
                viewHolder.imgBt1.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("加入购物车");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.orderToShopping(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                if (list.get(position).getIsEvaluate() == 1) {
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            observer.orderToPingJia(position);
                        }
                    });
                }
                break;
            case "9":
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("退款成功");
                viewHolder.imgBt1.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("加入购物车");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.orderToShopping(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                if (list.get(position).getIsEvaluate() == 1) {
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            observer.orderToPingJia(position);
                        }
                    });
                }
                break;
            case "10":
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("退款失败");
                viewHolder.imgBt1.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("加入购物车");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.orderToShopping(position);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                if (list.get(position).getIsEvaluate() == 1) {
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            observer.orderToPingJia(position);
                        }
                    });
                }
                break;
        }
        // Pending-payment and shipped orders give imgBt1 the shenzi text colour and the
        // radius_r26_zisebian_baidi background, and all others use black6 on
        // radius_r26_baibian_hui. Either way each bind overwrites a recycled button's look.
        if ("1".equals(list.get(position).getStatus()) || "6".equals(list.get(position).getStatus())) {
            viewHolder.imgBt1.setTextColor(ContextCompat.getColor(context, R.color.shenzi));
            viewHolder.imgBt1.setBackground(ContextCompat.getDrawable(context, R.drawable.radius_r26_zisebian_baidi));
        } else {
            viewHolder.imgBt1.setTextColor(ContextCompat.getColor(context, R.color.black6));
            viewHolder.imgBt1.setBackground(ContextCompat.getDrawable(context, R.drawable.radius_r26_baibian_hui));
        }
    }

    class ViewHolder {
        ImageView img;
        TextView pharmacyTv, statusTv, moreOrderBt, imgBt1, imgBt2;
        TimeTextView timeTv;
        LinearLayout payTimeLL;
        ListView dataList;
    }

    /**
     * Callbacks for the row buttons. Each receives the row's index in list, not an order id, so
     * the implementer must look it up in the same list the adapter holds.
     */
    public interface onRequest{
        void payOrder(int position);
        void cancelAnOrder(int position);
        void RefundQuest(int position);
        void deleteOrder(int position);
        void aboutCinfirmReceipt(int position);
        void orderToPingJia(int position);
        void orderToShopping(int position);
    }

    public void setObserver(onRequest observer) {
        this.observer = observer;
    }
}
