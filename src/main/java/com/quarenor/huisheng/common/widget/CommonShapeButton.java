package com.quarenor.huisheng.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button drawn with the shape background given in the layout.
 */
public class CommonShapeButton extends AppCompatButton {
    public CommonShapeButton(Context context) {
        super(context);
    }

    public CommonShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
