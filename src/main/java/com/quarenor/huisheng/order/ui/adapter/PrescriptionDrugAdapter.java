/*
 * Binds PharmTypeBean entries to read-only prescription rows that show name, spec, an "x N"
 * quantity and the first image. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.quarenor.huisheng.order.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.utils.ImgArrayUtils;
import com.quarenor.huisheng.order.R;

import java.util.ArrayList;

public class PrescriptionDrugAdapter extends BaseAdapter {
    Context context;
    ArrayList<PharmTypeBean> list;
    ViewHolder viewHolder;
    setObserver observer;
    boolean viewStatus = false;

    public void setObserver(setObserver observer) {
        this.observer = observer;
    }

    public void setViewStatus(boolean viewStatus) {
        this.viewStatus = viewStatus;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show once the adapter is told to
     * refresh.
     */
    public PrescriptionDrugAdapter(Context context, ArrayList<PharmTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because this count has no null guard.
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view already carries its holder in its tag, so inflation and findViewById run
        // only for new rows.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_prescription_drug, null);
            viewHolder = new ViewHolder();
            viewHolder.prescriptionDrugImg = view.findViewById(R.id.prescriptionDrugImg);
            viewHolder.prescriptionDrugNameTV = view.findViewById(R.id.prescriptionDrugNameTV);
            viewHolder.prescriptionDrugCount = view.findViewById(R.id.prescriptionDrugCount);
            viewHolder.prescriptionDrugSpecificationTv = view.findViewById(R.id.prescriptionDrugSpecificationTv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.prescriptionDrugNameTV.setText(list.get(i).getName());
        viewHolder.prescriptionDrugSpecificationTv.setText(list.get(i).getSpec());
        // The quantity is shown as text only; this adapter offers no way to change it.
        viewHolder.prescriptionDrugCount.setText("x " + list.get(i).getNumber());
        viewHolder.prescriptionDrugImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Uses the first entry InitImgArray derives from pic, cast to String, scaled with FIT_XY
        // just as in the order adapter.
        Glide.with(context).load((String) ImgArrayUtils.InitImgArray(list.get(i).getPic()).get(0)).into(viewHolder.prescriptionDrugImg);
        return view;
    }

    public interface setObserver {
        void addRm(String number, int pos);
    }

    class ViewHolder {
        ImageView prescriptionDrugImg;
        TextView prescriptionDrugNameTV;
        TextView prescriptionDrugCount;
        TextView prescriptionDrugSpecificationTv;
    }
}
