/*
 * Shows a centred consent dialog. Its body text has two clickable ranges, and each one opens
 * UserWebActivity with a page address and a title. Two buttons report the user's choice to
 * ResultData: the quxiao view calls butongyi and the quedingshanchu view calls tongyi. Neither
 * button closes the dialog, so the callback owner must call dismissList, after which the instance
 * is spent. setResultData must be called before either button is tapped.
 */
package com.quarenor.huisheng.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.ui.activity.UserWebActivity;

public class XieYiDialog {
    Context context;
    Dialog dialog;
    String payType = "0";
    TextView contentTv;
    TextView title,quxiao,quedingshanchu;
    ResultData resultData;

    public XieYiDialog(Context context) {
        this.context = context;
        init();
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    private void init() {
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_xieyi);
        dialog.getWindow().setGravity(Gravity.CENTER);


        title = dialog.findViewById(R.id.title);
        quedingshanchu = dialog.findViewById(R.id.quedingshanchu);
        quxiao = dialog.findViewById(R.id.quxiao);
        contentTv=dialog.findViewById(R.id.contentTv);
        String neirong="         欢迎使用“安和医药”！我们非常重视您的个人信息和隐私保护。在您使用“安和医药”服务之前，仔细阅读《安和医药隐私政策》和《用户服务协议》，我们将严格按照经您的同意的各项条款使用您的个人信息，以便为您提供更好的服务。";

        final   ClickableSpan clickableSpan1 = new ClickableSpan() {
            // The empty override skips ClickableSpan's default drawing, which would underline the
            // text and paint it in the link color. The ForegroundColorSpan set below supplies the
            // color instead.
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                // Each span passes the page address as the "url" extra and a display title as the
                // "name" extra, then starts the activity from the dialog's context.
                Intent i = new Intent(context, UserWebActivity.class);
                i.putExtra("url", "http://www.health-app.example/userPrivacy.html");

                i.putExtra("name", "隐私政策");
                context.startActivity(i);
            }
        };
        final ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                Intent i = new Intent(context, UserWebActivity.class);
                i.putExtra("url", "http://www.health-app.example/userAgreement.html");
                i.putExtra("name", "用户服务协议");
                context.startActivity(i);
            }
        };


        SpannableStringBuilder spStr = new SpannableStringBuilder(neirong);

        //设置可点击文字的颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.shenzi));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.shenzi));


        // The offsets are fixed character positions in neirong, with the start inclusive and the
        // end exclusive, so editing the text changes which characters are clickable and colored.
        // The color spans reuse the clickable ranges so that the tappable text is the colored
        // text. EXCLUSIVE_INCLUSIVE lets text inserted at a span's end join that span.
        spStr.setSpan(clickableSpan1, 57, 67, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spStr.setSpan(clickableSpan2, 68, 76, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spStr.setSpan(foregroundColorSpan, 57, 67, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spStr.setSpan(foregroundColorSpan2, 68, 76, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        contentTv.setText(spStr);


        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultData.butongyi();

            }
        });
        quedingshanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultData.tongyi();
            }
        });

    }



    public void showList() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissList() {
        if (dialog != null) {
            dialog.dismiss();

            dialog = null;

        }
    }
    public interface ResultData {
        void butongyi();
        void tongyi();
    }

}
