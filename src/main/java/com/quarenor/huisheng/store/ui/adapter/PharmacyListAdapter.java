/*
 * Shows pharmacists in a RecyclerView, each row with online status, name, remarks, consultation
 * count and avatar. Both the consult button and the avatar require a logged-in user and send
 * anyone else to the login route. Logged-in users are routed to the pharmacist chat or to
 * PharmacistDetailsActivity. The login check runs at click time, so a user who logs in after the
 * rows were bound gets through without a rebind.
 */
package com.quarenor.huisheng.store.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.store.R;
import com.quarenor.huisheng.store.ui.activity.PharmacistDetailsActivity;

import java.util.ArrayList;

public class PharmacyListAdapter extends RecyclerView.Adapter<PharmacyListAdapter.ViewHolder>{

    ArrayList<PharmacisBean> list;
    Context context;

    /**
     * Fetched once per adapter from the shared LoginManager instance; only its isLogin result is
     * used.
     */
    LoginManager mLoginManager = LoginManager.getInstance();


    public ArrayList<PharmacisBean> getList() {
        return list;
    }

    /**
     * Only swaps the reference. The adapter is not notified, so the caller must trigger a refresh
     * before the new rows appear.
     */
    public void setList(ArrayList<PharmacisBean> list) {
        this.list = list;
    }

    public PharmacyListAdapter(Context context, ArrayList<PharmacisBean> list){
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public PharmacyListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false keeps the row's layout parameters
        // and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.store_item_pharmacy_list,viewGroup,false);
        return new PharmacyListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PharmacyListAdapter.ViewHolder viewHolder, int i) {
        // Only a value of exactly 1 counts as online. Any other value shows the gray offline
        // badge.
        if (list.get(i).getIsWork() == 1) {
            // 0 离线 1 在线
            viewHolder.tv_pharmacy_status.setText("在线");
            viewHolder.tv_pharmacy_status.setBackgroundResource(R.drawable.store_shape_pharmacist_status_green);
        } else {
            viewHolder.tv_pharmacy_status.setText("离线");
            viewHolder.tv_pharmacy_status.setBackgroundResource(R.drawable.store_shape_pharmacist_status_gray);
        }

        viewHolder.PharmacyName.setText(list.get(i).getName());
        viewHolder.remarksTv.setText(list.get(i).getRemarks());
        // A count of 12 shows as "12次".
        viewHolder.evaluateNumber.setText(list.get(i).getCommunicateNum() + "次");

        viewHolder.consultationBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mLoginManager.isLogin()) {
                    // 没有登陆，进行登录跳转
                    ARouter.getInstance().build("/userModule/login").navigation();
                    return;
                }
                // The pharmacist id is passed as both userId and id to the chat route.
                ARouter.getInstance()
                        .build("/chat/pharmacistChat")
                        .withString("userId", list.get(i).getId())
                        .withString("id", list.get(i).getId())
                        .navigation();
            }
        });
        viewHolder.heardImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mLoginManager.isLogin()) {
                    // 没有登陆，进行登录跳转
                    ARouter.getInstance().build("/userModule/login").navigation();
                    return;
                }
                //跳转执药师详情
                Intent intent = new Intent(context, PharmacistDetailsActivity.class);
                // The details screen receives the pharmacist id under "pharmacist" and the store
                // number under "storeNum".
                intent.putExtra("pharmacist",list.get(i).getId());
                intent.putExtra("storeNum",list.get(i).getStoreNum());
                context.startActivity(intent);
            }
        });

        // The avatar URL is the shared image base plus the item's url field, and the default head
        // image shows while it loads.
        Glide.with(context).load(control.ImgURl + list.get(i).getUrl()).placeholder(R.mipmap.jpg_head).into(viewHolder.heardImg);



    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView heardImg;
        TextView PharmacyName;
        TextView evaluateNumber;
        TextView evaluateFraction;
        TextView remarksTv;
        TextView consultationBt;
        TextView tv_pharmacy_status;

        public ViewHolder(View view) {
            super(view);
            heardImg = (ImageView) view.findViewById(R.id.heardImg);
            PharmacyName = (TextView) view.findViewById(R.id.PharmacyName);
            evaluateNumber = (TextView) view.findViewById(R.id.evaluateNumber);
            evaluateFraction = (TextView) view.findViewById(R.id.evaluateFraction);
            remarksTv = (TextView) view.findViewById(R.id.remarksTv);
            consultationBt = (TextView) view.findViewById(R.id.consultationBt);
            tv_pharmacy_status = view.findViewById(R.id.tv_pharmacy_status);

        }
    }
}
