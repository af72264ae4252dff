// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): the app only declares fields of this type.
package com.bigkoo.pickerview.view;

import android.content.Context;

public class OptionsPickerView<T> extends BasePickerView {
    public OptionsPickerView(Context context) {
        super(context);
    }
}
