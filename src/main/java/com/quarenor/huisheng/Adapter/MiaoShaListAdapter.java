/*
 * Supplies a RecyclerView with one row per entry of the mtPageServiceList string array. Each bound
 * row shows its YuanPicTv with strike-through text; the array's strings and the position are not
 * used when binding.
 */
package com.quarenor.huisheng.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.huisheng.R;

public class MiaoShaListAdapter extends RecyclerView.Adapter<MiaoShaListAdapter.ViewHolder> {
    Context context;
    String[] list;

    public MiaoShaListAdapter(Context context) {
        this.context = context;
        // The array is read once here, so the row count stays fixed for the adapter's lifetime.
        this.list = context.getResources().getStringArray(R.array.mtPageServiceList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row keeps its layout params
        // and RecyclerView attaches it itself.
        View V = LayoutInflater.from(context).inflate(R.layout.item_miao_sha_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(V);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Strike-through is added to the paint's existing flags, which are kept.
        holder. YuanPicTv.getPaint().setFlags(holder. YuanPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Visibility is forced on every bind, so a recycled row always shows the struck-through
        // text.
        holder. YuanPicTv.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Count equals the string array's length.
        return list.length;
    }

    /**
     * Holds the struck-through text view, looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView YuanPicTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            YuanPicTv = itemView.findViewById(R.id.YuanPicTv);
        }
    }
}
