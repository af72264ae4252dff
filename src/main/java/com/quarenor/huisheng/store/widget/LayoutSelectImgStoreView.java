/*
 * Shows up to three image thumbnails and an add area for a list of relative image paths; each
 * image is loaded with Glide from control.ImgURl joined with its path. Tapping a thumbnail opens
 * PreiviewImgActivity with that image's full URL, and tapping the add area calls the AddOnclick
 * callback. Long-pressing a thumbnail asks for confirmation through a DeleteDialog, then removes
 * that path and updates the thumbnails. The view holds the caller's own list object and removes
 * entries from it directly, so the caller sees each deletion. The child views are found in
 * onFinishInflate, which runs when this view is inflated from XML, and before then the image
 * fields are null.
 */
package com.quarenor.huisheng.store.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quarenor.huisheng.common.dialog.DeleteDialog;
import com.quarenor.huisheng.common.ui.activity.PreiviewImgActivity;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.store.R;

import java.util.ArrayList;

public class LayoutSelectImgStoreView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    Context context;
    LinearLayout addImg;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ArrayList<String> ImgPathList;
    AddOnclick addOnclick;

    public LayoutSelectImgStoreView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // With attachToRoot true, the layout's views become children of this LinearLayout, so
        // onFinishInflate can find them by id on this view.
        LayoutInflater.from(this.context).inflate(R.layout.common_view_layout_select_img_store, this, true);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        addImg = findViewById(R.id.addImg);
        addImg.setOnClickListener(this);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img1.setOnLongClickListener(this);
        img2.setOnLongClickListener(this);
        img3.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img1) {
            // Only an empty or unset list is rejected here, and the same check guards img2 and
            // img3, which read index 1 and 2. setImgPathList makes img2 visible only for two or
            // more paths and img3 only for three.
            if (ImgPathList == null || ImgPathList.size() == 0) {

                return;
            }
            // Every thumbnail sends position 0 together with its own full URL, so the preview
            // receives a single image.
            Intent in = new Intent(context, PreiviewImgActivity.class);
            in.putExtra("position", 0);
            in.putExtra("url", control.ImgURl + ImgPathList.get(0));
            context.startActivity(in);

        } else if (v.getId() == R.id.img2) {
            if (ImgPathList == null || ImgPathList.size() == 0) {
                return;
            }
            Intent in = new Intent(context, PreiviewImgActivity.class);
            in.putExtra("position", 0);
            in.putExtra("url", control.ImgURl + ImgPathList.get(1));
            context.startActivity(in);
        } else if (v.getId() == R.id.img3) {
            if (ImgPathList == null || ImgPathList.size() == 0) {
                return;
            }
            Intent in = new Intent(context, PreiviewImgActivity.class);
            in.putExtra("position", 0);
            in.putExtra("url", control.ImgURl + ImgPathList.get(2));
            context.startActivity(in);
        } else if (v.getId() == R.id.addImg) {
            // setAddOnclick must be called before the add area is tapped, because the callback is
            // used without a null check.
            addOnclick.add();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A new DeleteDialog is built on each long press; the confirm callback captures it so that
        // it can dismiss itself after deleting.
        final DeleteDialog dialog = new DeleteDialog(context);
        dialog.setTitle("是否删除该图片?");
        if (v.getId() == R.id.img1) {
            dialog.setResultData(new DeleteDialog.ResultData() {
                @Override
                public void delete() {
                    // List.remove shifts the later paths down one index, so this view is
                    // hidden and the views are reloaded from the list.
                    ImgPathList.remove(0);
                    img1.setVisibility(View.GONE);
                    LayoutSelectImgStoreView.this.setImgPathList(ImgPathList);
                    dialog.dismissList();
                }
            });
            dialog.showList();
        } else if (v.getId() == R.id.img2) {
            dialog.setResultData(new DeleteDialog.ResultData() {
                @Override
                public void delete() {
                    // For example, removing index 1 from [a, b, c] leaves [a, c]; the reload then
                    // shows c in img2 and hides img3.
                    ImgPathList.remove(1);
                    img2.setVisibility(View.GONE);
                    LayoutSelectImgStoreView.this.setImgPathList(ImgPathList);
                    dialog.dismissList();
                }
            });
            dialog.showList();

        } else if (v.getId() == R.id.img3) {
            dialog.setResultData(new DeleteDialog.ResultData() {
                @Override
                public void delete() {
                    // With three paths, index 2 is the last one, so removing it leaves img1 and
                    // img2 matching the list, and only img3 needs hiding without a reload.
                    ImgPathList.remove(2);
                    img3.setVisibility(View.GONE);
                    dialog.dismissList();

                }
            });
            dialog.showList();
        }
        // Returning true consumes the long press, so releasing the finger does not also fire
        // onClick and open the preview.
        return true;
    }

    /**
     * The list is kept by reference, and the delete callbacks above modify this same object.
     */
    public void setImgPathList(ArrayList<String> imgs) {
        this.ImgPathList = imgs;
        // Each shown view loads its own path. A size of 0 or more than 3 changes nothing.
        switch (ImgPathList.size()) {
            case 1:
                Glide.with(context).load(control.ImgURl + ImgPathList.get(0)).into(img1);
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                break;
            case 2:
                Glide.with(context).load(control.ImgURl + ImgPathList.get(0)).into(img1);
                Glide.with(context).load(control.ImgURl + ImgPathList.get(1)).into(img2);
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.GONE);
                break;
            case 3:
                Glide.with(context).load(control.ImgURl + ImgPathList.get(0)).into(img1);
                Glide.with(context).load(control.ImgURl + ImgPathList.get(1)).into(img2);
                Glide.with(context).load(control.ImgURl + ImgPathList.get(2)).into(img3);
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);

                break;
        }
    }

    public void setAddOnclick(AddOnclick addOnclick) {
        this.addOnclick = addOnclick;
    }

    public interface AddOnclick {
        public void add();
    }
}
