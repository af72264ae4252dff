/*
 * A form widget for up to three server images plus an add button. The caller passes relative paths
 * to setImgPathList, which loads each with Glide from control.ImgURl plus the path and shows one
 * image slot per path. Tapping a filled slot opens PreiviewImgActivity with that full URL.
 * Long-pressing a slot asks through DeleteDialog, then removes that path and redraws. Tapping the
 * add button only forwards to the AddOnclick callback, so setAddOnclick must be called before the
 * user can tap it.
 */
package com.quarenor.huisheng.common.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quarenor.huisheng.common.R;
import com.quarenor.huisheng.common.dialog.DeleteDialog;
import com.quarenor.huisheng.common.ui.activity.PreiviewImgActivity;
import com.quarenor.huisheng.common.web.Control.control;

import java.util.ArrayList;

public class LayoutSelectImgView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    Context context;
    LinearLayout addImg;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    AddOnclick addOnclick;
    /**
     * Holds the caller's own list object, not a copy, so deletions made here also change the list
     * the caller passed in.
     */
    ArrayList<String> ImgPathList;

    public LayoutSelectImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // which lets onFinishInflate find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.common_view_layout_select_img, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        addImg = (LinearLayout) findViewById(R.id.addImg);

        // One listener instance serves all four views and tells them apart by view id.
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
            // Each slot checks that the list has an entry at its index before opening the preview,
            // so an empty slot does nothing when tapped.
            if (ImgPathList == null || ImgPathList.size() == 0) {
                return;
            }
            Intent intent = new Intent(context, PreiviewImgActivity.class);
            // Every slot sends position 0, because only its own single URL is passed to the
            // preview.
            intent.putExtra("position", 0);
            intent.putExtra("url", control.ImgURl + ImgPathList.get(0));
            context.startActivity(intent);
        } else if (v.getId() == R.id.img2) {
            if (ImgPathList == null || ImgPathList.size() < 2) {
                return;
            }
            Intent intent = new Intent(context, PreiviewImgActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("url", control.ImgURl + ImgPathList.get(1));
            context.startActivity(intent);
        } else if (v.getId() == R.id.img3) {
            if (ImgPathList == null || ImgPathList.size() < 3) {
                return;
            }
            Intent intent = new Intent(context, PreiviewImgActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("url", control.ImgURl + ImgPathList.get(2));
            context.startActivity(intent);
        } else if (v.getId() == R.id.addImg) {
            addOnclick.add();
        }
    }


    @Override
    public boolean onLongClick(View v) {
        final DeleteDialog dialog = new DeleteDialog(context);
        dialog.setTitle("是否删除该图片?");

        // Each branch captures its slot's index in its delete callback, and the dialog stays open
        // until the delete runs.
        if (v.getId() == R.id.img1) {
            dialog.setResultData(new DeleteDialog.ResultData() {
                @Override
                public void delete() {
                    if (ImgPathList.size() > 0) {
                        ImgPathList.remove(0);
                    }
                    // The slot is hidden here because setImgPathList changes no visibility when
                    // the list becomes empty. For example, deleting the only image leaves size 0,
                    // which falls to default.
                    img1.setVisibility(View.GONE);
                    // Redrawing shifts the remaining images forward. For example, deleting slot 1
                    // from [a, b, c] leaves [b, c], so b loads into img1, c loads into img2, and
                    // img3 is hidden.
                    setImgPathList(ImgPathList);
                    dialog.dismissList();
                }
            });
            dialog.showList();
        } else if (v.getId() == R.id.img2) {
            dialog.setResultData(new DeleteDialog.ResultData() {
                @Override
                public void delete() {
                    if (ImgPathList.size() > 1) {
                        ImgPathList.remove(1);
                    }
                    img2.setVisibility(View.GONE);
                    setImgPathList(ImgPathList);
                    dialog.dismissList();
                }
            });
            dialog.showList();
        } else if (v.getId() == R.id.img3) {
            dialog.setResultData(new DeleteDialog.ResultData() {
                @Override
                public void delete() {
                    if (ImgPathList.size() > 2) {
                        ImgPathList.remove(2);
                    }
                    // Slot 3 holds the last index, so removing its path moves no other image and
                    // only this slot needs hiding.
                    img3.setVisibility(View.GONE);
                    dialog.dismissList();
                }
            });
            dialog.showList();
        }
        return true;
    }

    // Each shown slot loads its own path.
    public void setImgPathList(ArrayList<String> imgPathList) {
        ImgPathList = imgPathList;
        // The list size picks how many slots are filled. A size of 0, or any size above 3, leaves
        // both the images and their visibility unchanged.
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
            // Case 3 runs on into default, which only breaks, so it ends the same way as the other
            // cases.
            default:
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
