/*
 * Drives a four-tab selector bar with underline views, labels and two icon buttons, reporting
 * choices to a resultPosition listener. The constructor inflates the layout into this view.
 * onFinishInflate then binds the children and sets this as their click handler, so other calls
 * that touch the children only work after it. onClick sends tab clicks to setStatus, which decides
 * from the stored position whether to ignore, re-report or change the selection. setImgTv repaints
 * the tabs and tells the listener. The fourth tab also toggles the up and down arrows using
 * upSearch.
 */
package com.quarenor.huisheng.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.R;

public class searchSelectView extends LinearLayout implements View.OnClickListener {
    Context context;
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    View img1;
    View img2;
    View img3;
    View img4;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    ImageView shang;
    ImageView xia;
    ImageView zongheImg;
    ImageView shaixuanImg;
    /**
     * Selected tab index, with -1 meaning none has been selected yet, so the first setStatus call
     * always selects.
     */
    int position = -1;
    /**
     * Tracks which arrow the fourth tab shows; it is only read and changed when the fourth tab is
     * clicked.
     */
    boolean upSearch = true;
    resultPosition resultPosition;

    public searchSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_search_select, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        ll3 = (LinearLayout) findViewById(R.id.ll3);
        ll4 = (LinearLayout) findViewById(R.id.ll4);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        zongheImg = (ImageView) findViewById(R.id.zongheImg);
        shaixuanImg = (ImageView) findViewById(R.id.shaoxuanImg);
        shang = (ImageView) findViewById(R.id.shang);
        xia = (ImageView) findViewById(R.id.xia);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        zongheImg.setOnClickListener(this);
        shaixuanImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both arrows go grey on every click, so only the fourth-tab branch leaves one
        // highlighted.
        shang.setBackground(ContextCompat.getDrawable(context, R.mipmap.shang_hui));
        xia.setBackground(ContextCompat.getDrawable(context, R.mipmap.xia_hui));
        switch (v.getId()) {
            case R.id.ll1:
                setStatus(0);
                break;
            case R.id.ll2:
                setStatus(1);
                break;
            case R.id.ll3:
                setStatus(2);
                break;
            case R.id.ll4: {
                // Clicks on the fourth tab alternate: the first click takes the else branch (up
                // arrow, setStatus(3)), a second click while on tab 3 shows the down arrow and
                // calls xia(), and a third goes up again.
                if (position == 3 && !upSearch) {
                    upSearch = true;
                    resultPosition.xia();
                    shang.setBackground(ContextCompat.getDrawable(context, R.mipmap.shang_hui));
                    xia.setBackground(ContextCompat.getDrawable(context, R.mipmap.store_hsjk_down_pro));
                } else {
                    upSearch = false;
                    shang.setBackground(ContextCompat.getDrawable(context, R.mipmap.shang_lan));
                    xia.setBackground(ContextCompat.getDrawable(context, R.mipmap.xia_hui));
                    // When position is already 3, setStatus still redraws and reports 3 again,
                    // because its early return excludes 3.
                    setStatus(3);
                }
            }
            break;
            case R.id.zongheImg:
                resultPosition.FirstClick();
                break;
            case R.id.shaoxuanImg:
                resultPosition.shaiXuan();
                break;

        }
    }

    private void setStatus(int p) {
        // Clicking the selected tab 1 or 2 again does nothing; tab 3 is let through so the
        // direction toggle can re-report it.
        if (p == position && position > 0 && p != 3) {
            return;
        }
        // Clicking tab 0 again asks the listener for FirstClick instead of redrawing the same
        // selection.
        if (p == position && position == 0) {
            resultPosition.FirstClick();
        } else {
            position = p;
            // A value outside 0 to 3, such as setPosition(-1), is stored too: it clears every
            // highlight and reports that value to the listener.
            setImgTv(position);
        }
    }

    private void setImgTv(int p) {
        // Reset pass: the first label goes back to the accent colour, not grey, so selecting it
        // only changes it to bold.
        img1.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        img2.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        img3.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        img4.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tv1.setTextColor(ContextCompat.getColor(context, R.color.shenzi));
        tv2.setTextColor(ContextCompat.getColor(context, R.color.black9));
        tv3.setTextColor(ContextCompat.getColor(context, R.color.black9));
        tv4.setTextColor(ContextCompat.getColor(context, R.color.black9));
        tv1.getPaint().setFakeBoldText(false);
        tv2.getPaint().setFakeBoldText(false);
        tv3.getPaint().setFakeBoldText(false);
        tv4.getPaint().setFakeBoldText(false);
        switch (p) {
            case 0://综合
                img1.setBackgroundColor(ContextCompat.getColor(context, R.color.shenzi));
                // Only tab 0 changes the zongheImg icon, and tab 3 is the only one that leaves
                // shaixuanImg unchanged.
                zongheImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.zonghetu));
                shaixuanImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.shaixuan));
                tv1.getPaint().setFakeBoldText(true);
                break;
            case 1:
                img2.setBackgroundColor(ContextCompat.getColor(context, R.color.shenzi));
                shaixuanImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.shaixuan));
                tv2.setTextColor(ContextCompat.getColor(context, R.color.black3));
                tv2.getPaint().setFakeBoldText(true);
                break;
            case 2:
                img3.setBackgroundColor(ContextCompat.getColor(context, R.color.shenzi));
                shaixuanImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.shaixuan));
                tv3.setTextColor(ContextCompat.getColor(context, R.color.black3));
                tv3.getPaint().setFakeBoldText(true);
                break;
            case 3:
                img4.setBackgroundColor(ContextCompat.getColor(context, R.color.shenzi));
                tv4.setTextColor(ContextCompat.getColor(context, R.color.black3));
                tv4.getPaint().setFakeBoldText(true);
                break;

        }
        // The null check lets setPosition run before a listener is attached.
        if (resultPosition != null) {
            resultPosition.position(p);
        }

    }

    public void setOnclick(resultPosition r) {
        resultPosition = r;
    }

    /**
     * Writes into the labels bound in onFinishInflate, so it must be called after inflation.
     */
    public void setName(String name1, String name2, String name3, String name4) {
        tv1.setText(name1);
        tv2.setText(name2);
        tv3.setText(name3);
        tv4.setText(name4);
    }

    /**
     * Follows the same rules as a click, so passing the current 0 fires FirstClick and passing the
     * current 1 or 2 does nothing.
     */
    public void setPosition(int p) {
        setStatus(p);
    }

    /**
     * position reports a new or re-selected tab, shaiXuan and FirstClick come from the two icon
     * buttons, FirstClick also fires when tab 0 is chosen again, and xia comes when the fourth tab
     * switches to down.
     */
    public interface resultPosition {
        void position(int p);

        void shaiXuan();

        void FirstClick();

        void xia();
    }
}
