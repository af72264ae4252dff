/*
 * Builds the popup once in the constructor and reuses it for each show. Each menu item first
 * dismisses the popup and then navigates with ARouter from the given activity.
 */
package com.quarenor.huisheng.common.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quarenor.huisheng.common.R;

/**
 * The title bar's "more" menu: home page and messages.
 */
public class MorePopup {
    private final PopupWindow popupWindow;

    public MorePopup(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_more, null);
        // The last argument makes the popup focusable, so it takes key events such as back while
        // shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside touch lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.homeTv).setOnClickListener(v -> {
            dismiss();
            ARouter.getInstance().build("/app/main").navigation(activity);
        });
        view.findViewById(R.id.messageTv).setOnClickListener(v -> {
            dismiss();
            ARouter.getInstance().build("/userModule/message").navigation(activity);
        });
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void show(View anchor, int x, int y) {
        // x and y offset the popup from the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
