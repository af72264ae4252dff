/*
 * Binds a list of pharmacy orders to rows, one row per order. Each row shows the store name, a
 * status label, up to two action buttons, a refund line and a nested list of the order's items.
 * getView reuses or inflates the row and points the shared viewHolder field at it, then calls
 * setBt and setRefundStatusTv, which both write through that field. Buttons either start an
 * activity directly, passing the order as Gson JSON, or report the row position to the onRequest
 * observer.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.Utiles.TImeUtils;
import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean;
import com.quarenor.huisheng.common.entity.orderentity.OrderIconBean;
import com.quarenor.huisheng.common.utils.ListViewCeLiang;
import com.quarenor.huisheng.order.ui.activity.OrderIconStatusActivity;
import com.quarenor.huisheng.order.ui.activity.OrderLogisticsActivity;

import java.util.ArrayList;

public class OrderIconListPharmacyAdapter extends BaseAdapter {
    Context context;
    ArrayList<CommitOrderParamentBean> list;
    /**
     * Holder of the row currently being bound, not one per row; getView reassigns it before setBt
     * and setRefundStatusTv read it, so those two helpers must only run from inside getView.
     */
    ViewHolder viewHolder;
    /**
     * Must be set through setObserver before any action button is clicked, since the click
     * handlers call it directly without a null check.
     */
    onRequest observer;

    public OrderIconListPharmacyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the reference; the caller must still call notifyDataSetChanged for the ListView
     * to redraw with the new data.
     */
    public void setList(ArrayList<CommitOrderParamentBean> list) {
        this.list = list;

    }
    /**
     * Returns the same list object the adapter reads from, so changes made to it show up on the
     * next bind.
     */
    public  ArrayList<CommitOrderParamentBean> getList() {
        return  list;
    }
    public void setObserver(onRequest observer) {
        this.observer = observer;
    }

    @Override
    public int getCount() {
        // A list that has not been set yet counts as empty rather than throwing, so the ListView
        // can be attached before data arrives.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null guard and relies on the ListView asking only for
        // positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable id, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its ViewHolder in its tag, so view lookups happen only
        // once per inflated row.
        if (convertView == null) {
            // Inflated without a parent, so the layout root's own layout parameters are not
            // applied against the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_icon, null);
            viewHolder = new ViewHolder();
            viewHolder.img = convertView.findViewById(R.id.iconIv);
            // This id comes from the inquiry module's R class rather than this package's R.
            viewHolder.pharmacyTv = convertView.findViewById(com.quarenor.huisheng.inquiry.R.id.pharmacyTv);
            viewHolder.statusTv = convertView.findViewById(R.id.statusTv);
            viewHolder.moreOrderBt = convertView.findViewById(R.id.moreOrderBt);
            viewHolder.imgBt1 = convertView.findViewById(R.id.imgBt1);
            viewHolder.refundTv = convertView.findViewById(R.id.refundTv);
            viewHolder.imgBt2 = convertView.findViewById(R.id.imgBt2);
            viewHolder.dataList = convertView.findViewById(R.id.dataList);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.pharmacyTv.setText(list.get(position).getStoreName());
        // Both buttons are reset first because rows are recycled; a status that setBt does not
        // match leaves them invisible instead of showing a previous order's buttons.
        viewHolder.imgBt1.setVisibility(View.INVISIBLE);
        viewHolder.imgBt2.setVisibility(View.INVISIBLE);
        // setBt runs before setRefundStatusTv, and both use the viewHolder just assigned above.
        setBt(position);
        setRefundStatusTv(position);
        //加载列表
        OrderIconListPharmAdapter adapterIn = new OrderIconListPharmAdapter(context, list.get(position).getOrderCommodityList());

        // A new inner adapter is built on every bind, so a recycled row never shows another
        // order's items; getOrderCommodityList must be non-null.
        viewHolder.dataList.setAdapter(adapterIn);
        // Sizes the nested ListView from its item count, because a ListView inside a list row does
        // not expand to fit its content on its own.
        ListViewCeLiang.SetListHigh(viewHolder.dataList, list.get(position).getOrderCommodityList().size());




        return convertView;
    }

    /**
     * Writes the refund line from the first entry of getOrderRefund(). That list must be non-null
     * and non-empty, or get(0) throws. States outside 1–5 clear the refundTv text.
     */
    private void setRefundStatusTv(int position) {
        OrderIconBean orderRefund = list.get(position).getOrderRefund().get(0);
        int state = orderRefund.getState();
        switch (state) {

            case 1:
                // 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days; that span and the
                // refund's creation time go to CalculationSurplusTime, and the result is appended
                // to the label.
                viewHolder.refundTv.setText("退货退款 等待商家处理 还有"+
                        (TImeUtils.CalculationSurplusTime(orderRefund.getCreateTime(),604800000L)));
                break;
            case 2:
                viewHolder.refundTv.setText("退货退款 商家已同意请填写退货物流 还有"+
                        (TImeUtils.CalculationSurplusTime(orderRefund.getCreateTime(),604800000L)));
                break;
            case 3:
                viewHolder.refundTv.setText("退货退款 等待商家确认收货 还有"+
                        (TImeUtils.CalculationSurplusTime(orderRefund.getCreateTime(),604800000L)));
                break;
            case 4:
                // Finished refund states show a fixed label with no remaining-time part.
                viewHolder.refundTv.setText("退货退款 退款成功");

                break;
            case 5:
                viewHolder.refundTv.setText("退货退款 退款失败");

                break;
            default:
                viewHolder.refundTv.setText("");
                break;
        }

    }

    /**
     * Sets the status label, the text, visibility and click handler of both buttons, and finally
     * imgBt1's colours from the order's status string. Each handler captures this row's position,
     * so when a row is recycled its listeners are replaced here.
     */
    private void setBt(final int position) {
        // Switching on a String throws if getStatus returns null; values other than "1" to "10"
        // match no case and leave the label with whatever text the recycled row had.
        switch (list.get(position).getStatus()) {

            case "1":
                // Pending payment: imgBt1 reports payOrder and imgBt2 reports cancelAnOrder for
                // this position.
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
                viewHolder.imgBt2.setText("取消订单");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.cancelAnOrder(position);
                    }
                });
                break;
            case "2":
                viewHolder.statusTv.setText("等待商家接单");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                // imgBt2 is hidden here, so its text and listener below have no visible effect;
                // only imgBt1 cancels.
                viewHolder.imgBt2.setVisibility(View.GONE);
                viewHolder.imgBt1.setText("取消订单");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.cancelAnOrder(position);
                    }
                });
                viewHolder.imgBt2.setText("取消订单");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.cancelAnOrder(position);
                    }
                });
                break;
            case "3":
                viewHolder.statusTv.setText("待发货");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("取消订单");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.cancelAnOrder(position);
                    }
                });
                // Distribution mode arrives as a string that may be integer-formatted or
                // decimal-formatted, so both "4" and "4.0" are checked; mode 4 hides the logistics
                // button.
                if ("4".equals(list.get(position).getDistributionMode()) || "4.0".equals(list.get(position).getDistributionMode() ) ){
                    viewHolder.imgBt2.setVisibility(View.GONE);
                }else {
                    viewHolder.imgBt2.setVisibility(View.VISIBLE);
                }
                viewHolder.imgBt2.setText("查看物流");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The logistics screen opens only for mode "3" or "3.0"; for any other
                        // mode a visible button does nothing when clicked.
                        if ("3".equals(list.get(position).getDistributionMode()) || "3.0".equals(list.get(position).getDistributionMode() )){
                            Intent intent=new Intent(context, OrderLogisticsActivity.class);
                            // Despite the key name, the extra holds the whole order serialized to
                            // JSON, not just an id.
                            intent.putExtra("OrderId", new Gson().toJson(list.get(position)));
                            context.startActivity(intent);
                        }
                    }
                });
                // Runs after the mode check, so a store name containing the literal 商城 hides the
                // logistics button whatever the mode; getStoreName must be non-null.
                if (list.get(position).getStoreName().contains("商城")){
                    viewHolder.imgBt2.setVisibility(View.GONE);

                }
                break;
            case "4":
                // Rejected by the merchant: only deletion is offered, and the logistics button is
                // configured but stays hidden.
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
                        if ("3".equals(list.get(position).getDistributionMode()) || "3.0".equals(list.get(position).getDistributionMode() )){
                            Intent intent=new Intent(context, OrderLogisticsActivity.class);
                            intent.putExtra("OrderId", new Gson().toJson(list.get(position)));
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case "5":
                // Cancelled: imgBt1 reports deleteOrder; imgBt2 gets the same action but is
                // hidden.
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
                // Shipped: imgBt1 reports aboutCinfirmReceipt, and imgBt2 follows the same mode 4
                // hiding and mode 3 launching rules as status "3", without the store-name check.
                viewHolder.statusTv.setText("已发货");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("确认收货");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        observer.aboutCinfirmReceipt(position);
                    }
                });
                if ("4".equals(list.get(position).getDistributionMode()) || "4.0".equals(list.get(position).getDistributionMode() ) ){
                viewHolder.imgBt2.setVisibility(View.GONE);
                }else {
                    viewHolder.imgBt2.setVisibility(View.VISIBLE);

                }
                viewHolder.imgBt2.setText("查看物流");
                viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("3".equals(list.get(position).getDistributionMode()) || "3.0".equals(list.get(position).getDistributionMode() )){
                            Intent intent=new Intent(context, OrderLogisticsActivity.class);
                            intent.putExtra("OrderId", new Gson().toJson(list.get(position)));
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case "7":
                // Completed: imgBt1 reports orderToShopping, and imgBt2 is shown only when an
                // evaluation is still possible.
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
                // isEvaluate equal to 1 offers evaluation through orderToPingJia; any other value
                // hides imgBt2, so its "已评价" text is never seen.
                if (list.get(position).getIsEvaluate()==1) {
                    viewHolder.imgBt2.setText("去评价");
                    viewHolder.imgBt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            observer.orderToPingJia(position);
                        }
                    });
                }else {
                    viewHolder.imgBt2.setVisibility(View.GONE);
                    viewHolder.imgBt2.setText("已评价");
                }

                break;
            case "8":
                // Refund statuses 8, 9 and 10 differ only in their label; imgBt1 opens
                // OrderIconStatusActivity with the order as JSON under the "data" key.
                viewHolder.statusTv.setText("申请退款");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("查看详情");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,OrderIconStatusActivity.class);
                        intent.putExtra("data", new Gson().toJson(list.get(position)));
                        context.startActivity(intent);
                    }
                });
                // imgBt2 is hidden before the evaluation check and never shown again in this case,
                // so the evaluation handler set below cannot be reached.
                viewHolder.imgBt2.setVisibility(View.GONE);
                if (list.get(position).getIsEvaluate()==1) {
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
                viewHolder.statusTv.setText("退款成功");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("查看详情");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,OrderIconStatusActivity.class);
                        intent.putExtra("data", new Gson().toJson(list.get(position)));
                        context.startActivity(intent);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                if (list.get(position).getIsEvaluate()==1) {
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
                viewHolder.statusTv.setText("退款失败");
                viewHolder.imgBt1.setVisibility(View.VISIBLE);
                viewHolder.imgBt1.setText("查看详情");
                viewHolder.imgBt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,OrderIconStatusActivity.class);
                        intent.putExtra("data", new Gson().toJson(list.get(position)));
                        context.startActivity(intent);
                    }
                });
                viewHolder.imgBt2.setVisibility(View.GONE);
                if (list.get(position).getIsEvaluate()==1) {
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
        // Statuses "1" and "6" get the shenzi colour and the zisebian background; every other
        // status, including unmatched ones, gets the black6 and hui style, so a recycled button's
        // style is always overwritten.
        if ("1".equals(list.get(position).getStatus()) ||"6".equals(list.get(position).getStatus())) {
            viewHolder.imgBt1.setTextColor(ContextCompat.getColor(context, R.color.shenzi));
            viewHolder.imgBt1.setBackground(ContextCompat.getDrawable(context, R.drawable.radius_r26_zisebian_baidi));
        }else {
            viewHolder.imgBt1.setTextColor(ContextCompat.getColor(context, R.color.black6));
            viewHolder.imgBt1.setBackground(ContextCompat.getDrawable(context, R.drawable.radius_r26_baibian_hui));
        }
    }

    /**
     * View references cached in each inflated row's tag so rebinding avoids repeated findViewById
     * calls.
     */
    class ViewHolder {
        ImageView img;
        TextView pharmacyTv;
        TextView statusTv;
        TextView moreOrderBt;
        TextView imgBt1;
        TextView imgBt2;
        TextView refundTv;
        ListView dataList;
    }



    /**
     * Row actions the adapter does not carry out itself; every callback receives the row position,
     * which the implementer can use with getList to find the order.
     */
    public interface onRequest {
        void cancelAnOrder(int position);

        void payOrder(int position);

        void aboutCinfirmReceipt(int position);
        void deleteOrder(int position);

        void orderToShopping(int position);
        void orderToPingJia(int position);

    }
}
