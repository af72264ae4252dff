/*
 * Bottom-anchored dialog for choosing a payment method and returning its code through ResultData.
 * The code is "1", "2" or "3", with "0" meaning none chosen yet. The constructor takes the
 * starting code and builds the dialog. The class itself handles the row clicks, updating payType
 * and redrawing the check images. Submit passes the code on unless it is "0". dismissList drops
 * the Dialog, so after one dismissal showList does nothing and a new instance is needed.
 */
package com.quarenor.huisheng.order.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.common.utils.SPUtils;
import com.quarenor.huisheng.order.R;

import java.util.Objects;

public class UserPayDialog implements View.OnClickListener {
    ResultData resultData;
    String payType;
    Context context;
    Dialog dialog;
    ImageView closeBt,ZFBImg,WXImg,pocketMember;
    TextView submitBt;
    LinearLayout pocketMemberLayout,zhiFuBaoBt,weiXinBt;

    public UserPayDialog(Context context, String payType) {
        this.context = context;
        this.payType = payType;
        init();

    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    private void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_user_pay);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        closeBt = dialog.findViewById(R.id.closeBt);
        zhiFuBaoBt = dialog.findViewById(R.id.zhiFuBaoBt);
        weiXinBt = dialog.findViewById(R.id.weiXinBt);
        ZFBImg = dialog.findViewById(R.id.ZFBImg);
        WXImg = dialog.findViewById(R.id.WXImg);
        pocketMemberLayout = dialog.findViewById(R.id.pocketMemberLayout);
        pocketMember = dialog.findViewById(R.id.pocketMember);
        submitBt = dialog.findViewById(R.id.submitBt);
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissList();
            }
        });
        zhiFuBaoBt.setOnClickListener(this);
        weiXinBt.setOnClickListener(this);
        // Replaces the close listener set just above; the closeBt branch of onClick dismisses in
        // the same way.
        closeBt.setOnClickListener(this);
        submitBt.setOnClickListener(this);
        pocketMemberLayout.setOnClickListener(this);
        // The wallet row shows only when the stored douliCardNumber preference equals "1". The
        // default "0" hides it, and Objects.equals copes with a null result.
        Object douliCardNumber = SPUtils.INSTANCE.get(context, "douliCardNumber", "0");
        if(Objects.equals(douliCardNumber, "1")){
            pocketMemberLayout.setVisibility(View.VISIBLE);
        }else {
            pocketMemberLayout.setVisibility(View.GONE);
        }
        showCheckImg();

    }

    /**
     * Marks the image for the current code as selected and the other two as unchecked; payType
     * "2", for instance, selects WXImg only. Any other code, including "0", leaves all three
     * images as they were.
     */
    private void showCheckImg() {

        // payType must not be null, because equals is called on it.
        if(payType.equals("1")){
            ZFBImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_selection));
            WXImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
            pocketMember.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
        }else if(payType.equals("2")){
            ZFBImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
            pocketMember.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
            WXImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_selection));
        }else if(payType.equals("3")){
            ZFBImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
            WXImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_unchecked));
            pocketMember.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_selection));
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.closeBt) {
            dismissList();
        } else if (id == R.id.zhiFuBaoBt) {
            payType="1";
            showCheckImg();
        } else if (id == R.id.weiXinBt) {
            payType="2";
            showCheckImg();
        } else if (id == R.id.pocketMemberLayout) {
            payType="3";
            showCheckImg();
        } else if (id == R.id.submitBt) {
            // String payType, 1：支付宝支付，2：微信支付，3：钱包支付，
            if("0".equals(payType)){
                Toast.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT).show();
            }else{
                // Requires the callback to have been set through setResultData.
                resultData.select(payType);
                dismissList();
            }
        }

    }

    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field turns later showList and dismissList calls into no-ops.
            dialog = null;
        }
    }

    public interface ResultData {
        void select(String payType);
    }
}
