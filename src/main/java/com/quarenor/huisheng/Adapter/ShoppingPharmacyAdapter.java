/*
 * A ListView adapter for a shopping cart grouped by store: each row shows a store name, a select
 * icon and a nested ListView of that store's cart items. The nested ListView is driven by a new
 * ShoppingPharmAdapter, built on every getView. Child events are forwarded to the single onRequest
 * observer with the store position added. The adapter changes no selection itself; it reports the
 * current state and leaves updates to the observer. setList must be called before the adapter is
 * attached, because getCount reads list.size() with no null check.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.dialog.PharmcayFrozenDialog;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.entity.orderentity.ShoppingPharmacyBean;
import com.quarenor.huisheng.common.utils.ListViewCeLiang;
import com.quarenor.huisheng.order.ui.adapter.ShoppingPharmAdapter;
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity;

import java.util.ArrayList;

public class ShoppingPharmacyAdapter extends BaseAdapter {
    Context context;
    ArrayList<ShoppingPharmacyBean> list ;

    public ShoppingPharmacyAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored by reference; after replacing or changing it, the caller must refresh the
     * ListView.
     */
    public void setList(ArrayList<ShoppingPharmacyBean> list) {
        this.list = list;
    }

    int selectedEditTextPosition = -1;


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    ViewHolder viewHolder;
    onRequest observer;

    public void setObserver(onRequest observer) {
        this.observer = observer;
    }

    /**
     * Callbacks: selectStatus is for a store's icon, selectInStatus for a child item's selection
     * (store and child position), resultPosition for a child's add or remove action, and longClick
     * for a long press on a child.
     */
    public interface onRequest {
        void selectStatus(boolean status, int position);
        void selectInStatus(boolean status, int position, int childrenPosition);
        void resultPosition(String addRm, int position, int childPosition);
        void longClick(int position, int childPosition);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pharmacy_shopping, null);
            viewHolder = new ViewHolder();
            viewHolder.selectImg = view.findViewById(R.id.selectImg);
            viewHolder.pharmacyTv = view.findViewById(R.id.pharmacyTv);
            viewHolder.pharmList = view.findViewById(R.id.pharmList);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.pharmacyTv.setText(list.get(position).getStoreName());

        // Resets the icon to unchecked first, so that a recycled row does not keep a selected icon
        // from another store.
        viewHolder.selectImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
        if (list.get(position).isSelect()) {
            viewHolder.selectImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_selection));
        }

        viewHolder.selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShoppingPharmacyAdapter.this.observer != null) {
                    // Sends the current isSelect value, not the toggled one; the observer decides
                    // the new state.
                    observer.selectStatus(list.get(position).isSelect(), position);
                }
            }
        });

        viewHolder.pharmacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any cart item of this store has an isUse other than 1, a frozen-store dialog
                // and a toast appear and navigation stops. An empty item list passes this check.
                for (PharmTypeBean bean : list.get(position).getShoppingCartCommodityVOs()) {
                    if (bean.getIsUse()!=1) {
                        new PharmcayFrozenDialog(context).showList();
                        Toast.makeText(context, "该店铺被冻结!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Store ids that contain "huisheng" are never opened as a store page.
                if (list.get(position).getStoreId().contains("huisheng")) {
                    return;
                }
                Intent i = new Intent(context, PharmacyPageActivity.class);
                i.putExtra("storeId", list.get(position).getStoreId());
                context.startActivity(i);
            }
        });

        // The child adapter gets the store position so its own callbacks can be tied back to this
        // row.
        ShoppingPharmAdapter adapter = new ShoppingPharmAdapter(context, list.get(position).getShoppingCartCommodityVOs() , position);
        adapter.setViewStatus(true);
        adapter.setStoreId(list.get(position).getStoreId());
        adapter.setObserver(new ShoppingPharmAdapter.setObserver() {
            @Override
            public void addRm(String addRm, int childPosition) {
                if (ShoppingPharmacyAdapter.this.observer != null) {
                    observer.resultPosition(addRm,position,childPosition);
                }
            }

            @Override
            public void selectStatus(boolean status, int childPosition) {
                if (ShoppingPharmacyAdapter.this.observer != null) {
                    observer.selectInStatus(status, position, childPosition);
                }
            }
        });
        viewHolder.pharmList.setAdapter(adapter);
        // Passes the nested list and its item count to SetListHigh.
        ListViewCeLiang.SetListHigh(viewHolder.pharmList, list.get(position).getShoppingCartCommodityVOs().size());
        viewHolder.pharmList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (ShoppingPharmacyAdapter.this.observer != null) {
                    observer.longClick(position,i);
                }
                // Returning false leaves the long press unconsumed, so a normal click can still
                // follow.
                return false;
            }
        });
        return view;
    }

    class ViewHolder {
        ImageView selectImg;
        TextView pharmacyTv;
        ListView pharmList;
    }
}
