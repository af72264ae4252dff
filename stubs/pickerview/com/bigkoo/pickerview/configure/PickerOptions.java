// Stand-in for Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions): settings collected by the builder.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Public fields with fixed defaults; TimePickerView builds its wheels from them when constructed.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date, startDate, endDate;
    public String submitText = "OK", cancelText = "Cancel", titleText = "";
    public int dividerColor = 0xFFD5D5D5, bgColor = 0xFFFFFFFF, itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
}
