/*
 * A plain View subclass whose three constructors only pass their arguments to View; it adds no
 * state, measuring or drawing of its own.
 */
package com.quarenor.huisheng.View.AnimView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoadAnimView extends View {
    public LoadAnimView(Context context) {
        super(context);
    }

    public LoadAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
