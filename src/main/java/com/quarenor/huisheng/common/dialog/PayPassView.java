/*
 * Provides a password entry made from an inflated layout. It holds one text field and two tappable
 * labels, and forwards three events to a single optional listener. Typing reports the whole text
 * once it is six characters long. The labels report close and forget without passing any value.
 * Until setPayClickListener is called, all events are dropped.
 */
package com.quarenor.huisheng.common.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.huisheng.common.R;

/**
 * Entry of a 6-digit pay password; the sixth digit finishes it.
 */
public class PayPassView extends LinearLayout {
    /**
     * Events raised by the view; onPassFinish receives the entered text as typed.
     */
    public interface OnPayClickListener {
        void onPassFinish(String password);

        void onPayClose();

        void onPayForget();
    }

    /**
     * Stays null until set; every callback site checks for null first.
     */
    private OnPayClickListener listener;
    private final EditText passEt;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's children become children of this
        // LinearLayout, so the findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.view_pay_pass, this, true);
        passEt = findViewById(R.id.passEt);
        TextView close = findViewById(R.id.closeTv);
        TextView forget = findViewById(R.id.forgetTv);
        close.setOnClickListener(v -> {
            if (listener != null) listener.onPayClose();
        });
        forget.setOnClickListener(v -> {
            if (listener != null) listener.onPayForget();
        });
        passEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires each time an edit leaves exactly six characters, so deleting one
                // digit and typing it again calls onPassFinish a second time. Text of any other
                // length reports nothing.
                if (s.length() == 6 && listener != null) listener.onPassFinish(s.toString());
            }
        });
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }
}
