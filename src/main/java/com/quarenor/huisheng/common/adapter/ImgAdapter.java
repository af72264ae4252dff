/*
 * Binds a list of image addresses to a RecyclerView of thumbnails. Each row inflates one
 * ImageView, which Glide fills from the address at that position. A tap passes the row's current
 * index to the DaTu callback given at construction. The list is read only by index and size, so a
 * caller changing it must notify the adapter before the next layout.
 */
package com.quarenor.huisheng.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarenor.huisheng.common.R;
import com.quarenor.huisheng.common.dialog.PreviewImgDialog;

import java.util.ArrayList;

/**
 * Thumbnails of the preview; a tap reports the index through DaTu.
 */
public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {
    Context context;
    ArrayList<String> list;
    PreviewImgDialog.DaTu daTu;

    public ImgAdapter(Context context, ArrayList<String> list, PreviewImgDialog.DaTu daTu) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        this.list = list == null ? new ArrayList<>() : list;
        this.daTu = daTu;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_preview_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide is tied to the adapter's context, not the holder's view; the string is handed over
        // unchanged as the load source.
        Glide.with(context).load(list.get(position)).into(holder.img);
        // The index is read when the tap happens rather than captured at bind time, so it stays
        // correct after items move. The callback is called without a null check, so daTu must be
        // set for taps to work.
        holder.img.setOnClickListener(v -> daTu.UrlResult(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
