// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): date wheels (year..second, as
// the type flags say) inside the app's custom layout or a plain default one; returnData() hands the
// wheels' date, kept inside the range, to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final PickerOptions options;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] min = new int[6], values = new int[6];
    private final Calendar start, end;
    private TextView titleView;

    public TimePickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        start = options.startDate != null ? (Calendar) options.startDate.clone() : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : calendar(2100, 11, 31, 23, 59, 59);
        contentContainer.setBackgroundColor(options.bgColor);
        List<WheelView> found = new ArrayList<>();
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            collectWheels(custom, found);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            contentContainer.addView(defaultLayout(found));
        }
        for (int i = 0, w = 0; i < 6; i++) {
            if (options.type[i] && w < found.size()) wheels[i] = found.get(w++);
        }
        Calendar date = clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
            final int field = i;
            if (wheels[i] == null) continue;
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setDividerColor(options.dividerColor);
            wheels[i].setDividerType(options.dividerType);
            wheels[i].setItemsVisibleCount(options.itemsVisibleCount);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    values[field] = min[field] + index;
                    refill();
                }
            });
        }
        refill();
    }

    private static Calendar calendar(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, mo, d, h, mi, s);
        return c;
    }

    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectWheels(g.getChildAt(i), out);
        }
    }

    private View defaultLayout(List<WheelView> out) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(options.cancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = button(options.titleText);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = button(options.submitText);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            WheelView wheel = new WheelView(context);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            out.add(wheel);
        }
        panel.addView(row);
        return panel;
    }

    private TextView button(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private Calendar current() {
        Calendar c = calendar(values[0], 0, 1, values[3], values[4], values[5]);
        c.set(Calendar.MONTH, values[1]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(values[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private Calendar clamp(Calendar c) {
        return c.before(start) ? (Calendar) start.clone() : c.after(end) ? (Calendar) end.clone() : c;
    }

    /** Keeps the date inside the range and resets every wheel's items to the values allowed there. */
    private void refill() {
        Calendar c = clamp(current());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            values[i] = c.get(FIELDS[i]);
            int lo = i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0;
            int hi = i == 0 ? end.get(Calendar.YEAR) : i == 1 ? 11 : i == 2 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            if (i > 0 && atStart) lo = Math.max(lo, start.get(FIELDS[i]));
            if (i > 0 && atEnd) hi = Math.min(hi, end.get(FIELDS[i]));
            atStart &= values[i] == start.get(FIELDS[i]);
            atEnd &= values[i] == end.get(FIELDS[i]);
            min[i] = lo;
            if (wheels[i] == null) continue;
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) items.add(String.valueOf(i == 1 ? v + 1 : v));
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(values[i] - lo);
        }
    }

    public void setTitleText(String text) {
        options.titleText = text;
        if (titleView != null) titleView.setText(text);
    }

    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(clamp(current()).getTime(), clickView);
    }
}
