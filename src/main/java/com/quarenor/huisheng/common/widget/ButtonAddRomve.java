/*
 * A quantity stepper widget that inflates a layout with plus and minus images around a number,
 * wires their clicks once inflation finishes, and moves the shown count by one per click. Each
 * change is reported to an optional listener as "add" or "remove". When viewStatus is on, the
 * count and minus button are shown only for a positive value, so SetNumber needs the views found
 * in onFinishInflate.
 */
package com.quarenor.huisheng.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarenor.huisheng.common.R;

public class ButtonAddRomve extends LinearLayout implements View.OnClickListener{

    public TextView number;
    private ImageView add;
    private ImageView romve;
    private Context mContext;
    /**
     * Off by default, so visibility of the count and minus button is left alone.
     */
    private boolean viewStatus = false;

    public ButtonAddRomve(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attaching to this layout makes the inflated children findable by id in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.view_add_re_rm, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        add = (ImageView) findViewById(R.id.add);
        romve = (ImageView) findViewById(R.id.romve);
        number = (TextView) findViewById(R.id.number_tv);
        add.setOnClickListener(this);
        romve.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add) {
            // The text must parse as an int; "3" becomes "4".
            number.setText(""+(Integer.parseInt(number.getText().toString())+1));
            if (onSetClick != null){
                onSetClick.onClick("add");
            }
            if(viewStatus){
                number.setVisibility(View.VISIBLE);
                romve.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.romve) {
            // A count of 1 stops here with a toast and no listener call.
            if (Integer.parseInt(number.getText().toString()) == 1){
                Toast.makeText(mContext,"不能少于一份，左滑可删除!",Toast.LENGTH_SHORT).show();
                return;
            }

            // A count of 0 gives -1, so nothing changes and no "remove" is sent.
            if ((Integer.parseInt(number.getText().toString()) - 1) >= 0){
                number.setText(""+(Integer.parseInt(number.getText().toString())-1));
                if (onSetClick != null){
                    onSetClick.onClick("remove");
                }
            }
        }
    }

    public void SetNumber(String num){
        number.setText(num);
        if (viewStatus) {
            // "0" or a negative value hides the count and minus button.
            if (Integer.parseInt(num)>0){
                number.setVisibility(View.VISIBLE);
                romve.setVisibility(View.VISIBLE);
            }else {
                number.setVisibility(View.INVISIBLE);
                romve.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setViewStatus(boolean viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setNoClick(){
        // Both buttons are hidden but the count stays visible.
        add.setVisibility(View.INVISIBLE);
        romve.setVisibility(View.INVISIBLE);
    }

    private OnSetClick onSetClick;
    public interface OnSetClick{
        void onClick(String type);
    }

    public void SetOnClick(OnSetClick onSetClick){
        this.onSetClick = onSetClick;
    }
}
