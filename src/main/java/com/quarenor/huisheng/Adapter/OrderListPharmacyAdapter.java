/*
 * Binds a list of order beans into rows of an order list. Each row shows the store name, a status
 * label, up to two action buttons, a countdown for unpaid orders, and a nested ListView of the
 * order's goods. getView inflates or reuses a row, then calls setBt, which picks labels,
 * visibility and click actions from the order's status string. Action taps are passed to the
 * onRequest observer with the row position. Taps that navigate (a goods item, the store name,
 * logistics) start activities directly. setList supplies the data, and setStop switches
 * unpaid-order countdowns to their stopped state on later binds.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.quarenor.huisheng.Activity.MainActivity;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.dialog.PharmcayFrozenDialog;
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean;
import com.quarenor.huisheng.common.utils.ListViewCeLiang;
import com.quarenor.huisheng.order.ui.activity.OrderLogisticsActivity;
import com.quarenor.huisheng.order.ui.activity.OrderStatusPositionActivity;
import com.quarenor.huisheng.order.ui.adapter.OrderListPharmAdapter;
import com.quarenor.huisheng.order.widget.TimeTextView;
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity;

import java.util.ArrayList;

public class OrderListPharmacyAdapter extends BaseAdapter {
    /**
     * Orders backing the rows. It is null until setList is called, and getCount treats null as no
     * rows. The reference is kept as given, so later changes by the caller show up on the next
     * bind.
     */
    ArrayList<CommitOrderParamentBean> list;
    Context context;
    /**
     * Holder of the row currently being bound. It is shared between getView and setBt: getView
     * assigns it before calling setBt, and setBt writes only into it. So setBt must only be called
     * right after getView has set this field.
     */
    ViewHolder viewHolder;
    /**
     * When true, rows with status "1" call setStop on their countdown instead of starting it from
     * the order's create time.
     */
    boolean stop = false;

    public OrderListPharmacyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Affects only rows bound after the call, because the flag is read inside setBt during
     * getView.
     */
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
     * <p>
     * 声明接口
     */
    onRequest observer;

    /**
     * Receives every action-button tap as a row position. It must be set before any action button
     * is tapped, since the click handlers call it directly.
     */
    public void setObserver(onRequest observer) {
        this.observer = observer;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView never calls getView before setList has
        // supplied data.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // No range check is done here; the ListView only asks for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever orders are inserted or
        // removed ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh row: it is inflated, its views are looked up once and
        // stored in the tag. Recycled rows reuse that holder instead.
        if (convertView == null) {
            // Passing null as the parent inflates the row without parent layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            viewHolder = new ViewHolder();
            viewHolder.img = convertView.findViewById(R.id.img);
            viewHolder.pharmacyTv = convertView.findViewById(R.id.pharmacyTv);
            viewHolder.statusTv = convertView.findViewById(R.id.statusTv);
            viewHolder.moreOrderBt = convertView.findViewById(R.id.moreOrderBt);
            viewHolder.payTimeLL = convertView.findViewById(R.id.payTimeLL);
            viewHolder.timeTv = convertView.findViewById(R.id.timeTv);
            viewHolder.imgBt1 = convertView.findViewById(R.id.imgBt1);
            viewHolder.imgBt2 = convertView.findViewById(R.id.imgBt2);
            viewHolder.dataList = convertView.findViewById(R.id.dataList);
            // The holder stored here is what the else-branch reads back when the row is recycled.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.pharmacyTv.setText(list.get(position).getStoreName());
        // Both buttons are reset before setBt so a recycled row does not keep the previous order's
        // buttons. The default branch of setBt never touches them, so an unknown status leaves
        // both hidden.
        viewHolder.imgBt1.setVisibility(View.INVISIBLE);
        viewHolder.imgBt2.setVisibility(View.INVISIBLE);
        // Must run after viewHolder points at this row's holder, because setBt reads the shared
        // field rather than taking the holder as an argument.
        setBt(position);
        // A new goods adapter is built on every bind from this order's commodity list, with status
        // "0" passed to it.
        final OrderListPharmAdapter adapter = new OrderListPharmAdapter(context, list.get(position).getOrderCommodityList());
        adapter.setStatus("0");
        viewHolder.dataList.setAdapter(adapter);
        // Passes the goods count to ListViewCeLiang.SetListHigh to set the nested list's height
        // for this order. For example, an order with three goods passes 3.
        ListViewCeLiang.SetListHigh(viewHolder.dataList, list.get(position).getOrderCommodityList().size());
        // Tapping any goods item opens the order's status page. It sends the order id under the
        // key "orderNum" and the order status under "status", whatever item index was tapped.
        viewHolder.dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // 点击任一商品都打开整个订单的详情
                Intent intent = new Intent(context, OrderStatusPositionActivity.class);
                intent.putExtra("orderNum", list.get(position).getId());
                intent.putExtra("status", list.get(position).getStatus());
                context.startActivity(intent);
            }
        });
        // Store-name taps check the store's status first and then choose between the main screen
        // and a store page.
        viewHolder.pharmacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //店铺状态不等于2时不能进入店铺
                if(list.get(position).getStoreStatus()!=2){
                    new PharmcayFrozenDialog(context).showList();
                    Toast.makeText(context,"该店铺状态异常",Toast.LENGTH_SHORT).show();
                    return;
                }
                // A storeId containing "huisheng" opens MainActivity with position 1. Any other
                // id, for example one without that text, opens PharmacyPageActivity with the id
                // under "storeId".
                if(list.get(position).getStoreId().contains("huisheng")){
                  Intent intent = new Intent(context,MainActivity.class);
                  intent.putExtra("position",1);
                  context.startActivity(intent );
                }else{
                    Intent intent = new Intent(context, PharmacyPageActivity.class);
                    intent.putExtra("storeId", list.get(position).getStoreId());
                    context.startActivity(intent);
                }
            }
        });
        viewHolder.moreOrderBt.setVisibility(View.GONE);
        // Only orders with more than one goods item get this handler. It passes a count of 1 to
        // SetListHigh and hides the button.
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

    /**
     * Maps the order's status string, "1" through "10", to a label, button texts, visibility and
     * observer callbacks. Any other string gets an empty label. Afterwards it applies a highlight
     * style to the first button.
     */
    private void setBt(final int position) {
        switch (list.get(position).getStatus()) {
            case "1":
                //待支付订单
                viewHolder.payTimeLL.setVisibility(View.VISIBLE);
                // Unpaid orders show the countdown row. Depending on the stop flag, the countdown
                // is either stopped or started from the order's create time.
                if (stop) {
                    viewHolder.timeTv.setStop();
                } else {
                    viewHolder.timeTv.setTime(list.get(position).getCreateTime());

                }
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
                // When the order number is empty, the cancel button stays invisible. Its text and
                // listener are still set below but cannot be tapped while it is hidden.
                if (list.get(position).getOrderNum().length() == 0) {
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
            // While waiting for the store to accept, the first button reads as cancel but calls
            // RefundQuest. The second button is GONE here.
            case "2":
                //待商家接单
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("等待商家接单");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt2.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("取消订单");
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
            // For accepted orders, the first button cancels through cancelAnOrder. The logistics
            // button's visibility depends on the distribution mode and the store name.
            case "3":
                //已经接单（待发货）
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("待发货");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("取消订单");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.cancelAnOrder(position);
                    }
                });
                // The mode is matched as either "4" or "4.0", so an integer or a decimal string
                // both hide the logistics button. For example, a mode of "4.0" results in GONE,
                // while "3" results in VISIBLE.
                if ("4".equals(list.get(position).getDistributionMode())||"4.0".equals(list.get(position).getDistributionMode())) {
                    viewHolder.imgBt2.setVisibility(View.GONE);
                } else {
                    viewHolder.imgBt2.setVisibility(View.VISIBLE);
                }
                viewHolder.imgBt2.setText("查看物流");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The logistics page opens only for mode "3" or "3.0"; for any other mode
                        // the tap does nothing. The whole order is serialized with Gson and passed
                        // under the key "OrderId".
                        if ("3".equals(list.get(position).getDistributionMode())
                                ||"3.0".equals(list.get(position).getDistributionMode())) {
                            Intent intent = new Intent(context,OrderLogisticsActivity.class);
                            intent.putExtra("OrderId",
                                    new Gson().toJson(list.get(position)));
                            context.startActivity(intent);
                        }

                    }
                });
                // Runs after the mode check, so a store name containing "商城" shows the logistics
                // button even when mode "4" just hid it.
                if(list.get(position).getStoreName().contains("商城")){
                    viewHolder.imgBt2.setVisibility(View.VISIBLE);
                }
                break;
            // Rejected orders offer only deletion through deleteOrder. The logistics button is
            // configured but left GONE.
            case "4":
                //商家拒绝接单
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
                        if ("3".equals(list.get(position).getDistributionMode())
                                ||"3.0".equals(list.get(position).getDistributionMode())) {
                            Intent intent = new Intent(context,OrderLogisticsActivity.class);
                            intent.putExtra("OrderId",
                                    new Gson().toJson(list.get(position)));
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // Cancelled orders show a single delete button. The second button is labelled delete
            // too but stays GONE.
            case "5":
                //订单已取消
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
            // Shipped orders offer confirm-receipt through aboutCinfirmReceipt. The logistics
            // button uses the same "4"/"4.0" hide rule and the same "3"/"3.0" open rule as status
            // "3".
            case "6":
                //订单已发货
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("已发货");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("确认收货");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.aboutCinfirmReceipt(position);
                    }
                });
                if ("4".equals(list.get(position).getDistributionMode())
                        ||"4.0".equals(list.get(position).getDistributionMode())) {
                    viewHolder.imgBt2.setVisibility(View.GONE);
                } else {
                    viewHolder.imgBt2.setVisibility(View.VISIBLE);
                }
                viewHolder.imgBt2.setText("查看物流");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("3".equals(list.get(position).getDistributionMode())
                                ||"3.0".equals(list.get(position).getDistributionMode())) {
                            Intent intent = new Intent(context,OrderLogisticsActivity.class);
                            intent.putExtra("OrderId",
                                    new Gson().toJson(list.get(position)));
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // Completed orders offer add-to-cart. The second button appears as the review action
            // only when isEvaluate equals 1; any other value hides it.
            case "7":
                //订单已完成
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
            // Statuses "8", "9" and "10" end with both buttons GONE, so these rows show only the
            // status label even though texts and listeners are assigned.
            case "8":
                //申请退款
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
                //退款成功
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
            // An unrecognized status clears the label and hides the countdown row. The buttons
            // keep the INVISIBLE state set in getView.
            default:
                viewHolder.payTimeLL.setVisibility(View.GONE);
                viewHolder.statusTv.setText("");
                break;
        }

        // Runs for every status, so a recycled row never keeps another order's button style. Only
        // "1" and "6", where the first button is pay or confirm receipt, get the purple-outlined
        // white style; all other statuses get the grey style.
        if ("1".equals(list.get(position).getStatus()) || "6".equals(list.get(position).getStatus())) {
            viewHolder.imgBt1.setTextColor(ContextCompat.getColor(context, R.color.shenzi));
            viewHolder.imgBt1.setBackground(ContextCompat.getDrawable(context, R.drawable.radius_r26_zisebian_baidi));
        } else {
            viewHolder.imgBt1.setTextColor(ContextCompat.getColor(context, R.color.black6));
            viewHolder.imgBt1.setBackground(ContextCompat.getDrawable(context, R.drawable.radius_r26_baibian_hui));
        }
    }

    /**
     * Caches the row's child views so a recycled row skips findViewById. One instance is stored as
     * each inflated row's tag.
     */
    class ViewHolder {
        ImageView img;
        TextView pharmacyTv;
        TextView statusTv;
        TextView moreOrderBt;
        LinearLayout payTimeLL;
        TimeTextView timeTv;
        ListView dataList;
        TextView imgBt1;
        TextView imgBt2;
    }

    /**
     * <p>
     * 定义接口
     */
    public interface onRequest {
        //退款申请
        public void RefundQuest(int position);

        //去支付
        public void payOrder(int position);

        //取消订单
        public void cancelAnOrder(int position);

        //确认收货
        public void aboutCinfirmReceipt(int position);

        //删除订单
        void deleteOrder(int position);

        //加入购物车
        public void orderToShopping(int position);

        //去评价
        public void orderToPingJia(int position);
    }
}
