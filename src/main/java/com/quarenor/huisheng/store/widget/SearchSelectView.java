/*
 * A bar of four selectable items plus two icons. Tapping an item highlights it with a colored
 * underline and bold text and reports its index, 0 to 3, through the resultPosition callback,
 * while each icon forwards its tap straight to a callback method. The selected index is held in
 * position, which starts at -1 for none. The fourth item toggles between an up and a down state:
 * selecting it lights the up arrow, and tapping it again while it is selected calls xia and lights
 * the down arrow. A further tap returns it to up and reports index 3 again.
 */
package com.quarenor.huisheng.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.store.R;

public class SearchSelectView extends LinearLayout implements View.OnClickListener {
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    ImageView shang;
    ImageView xia;
    Context context;
    View img1;
    View img2;
    View img3;
    View img4;
    int position = -1;
    resultPosition resultPosition;
    ImageView zongheImg;
    ImageView shaixuanImg;
    boolean upSearch = true;


    public SearchSelectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_search_select, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        zongheImg = findViewById(R.id.zongheImg);
        shaixuanImg = findViewById(R.id.shaoxuanImg);
        shang = findViewById(R.id.shang);
        xia = findViewById(R.id.xia);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        zongheImg.setOnClickListener(this);
        shaixuanImg.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every click first greys both arrows, so they stay grey once another item or icon is
        // tapped; only the ll4 branch relights one.
        shang.setBackground(ContextCompat.getDrawable(context, R.mipmap.shang_hui));
        xia.setBackground(ContextCompat.getDrawable(context, R.mipmap.xia_hui));
        if (v.getId() == R.id.ll1) {
            setStatus(0);
        } else if (v.getId() == R.id.ll2) {
            setStatus(1);
        } else if (v.getId() == R.id.ll3) {
            setStatus(2);
        } else if (v.getId() == R.id.ll4) {
            // upSearch starts true, so the first tap on the fourth item always takes this branch.
            // Another tap while position is 3 alternates the branches. This branch, the zongheImg
            // and shaoxuanImg taps all need setOnclick called first, because they use
            // resultPosition without a null check.
            if (position != 3 || upSearch) {
                upSearch = false;
                shang.setBackground(ContextCompat.getDrawable(context, R.mipmap.shang_lan));
                xia.setBackground(ContextCompat.getDrawable(context, R.mipmap.xia_hui));
                setStatus(3);
            } else {
                upSearch = true;
                resultPosition.xia();
                shang.setBackground(ContextCompat.getDrawable(context, R.mipmap.shang_hui));
                xia.setBackground(ContextCompat.getDrawable(context, R.mipmap.store_hsjk_down_pro));
            }
        } else if (v.getId() == R.id.zongheImg) {
            resultPosition.FirstClick();
        } else if (v.getId() == R.id.shaoxuanImg) {
            resultPosition.shaiXuan();
        }
    }

    private void setStatus(int position) {
        // Tapping item 1 or 2 again returns here with no callback. Item 0 skips this guard and has
        // its own check below, and item 3 is exempt so each up selection reports again.
        if (position == this.position && this.position > 0 && position != 3) {
            return;
        }
        // Item 0 calls FirstClick on every tap but restyles only when it was not already current.
        // The first tap gives position(0) and then FirstClick, and a repeat tap gives FirstClick
        // alone.
        if (position == 0) {
            if (this.position != 0) {
                this.position = position;
                setImgTv(position);
            }
            if (resultPosition != null) {
                resultPosition.FirstClick();
            }
        } else {
            this.position = position;
            setImgTv(position);
        }
    }

    /**
     * All four underlines are reset to white and all texts to normal weight before the chosen one
     * is styled, so only that index is highlighted. tv1 is reset to shenzi while the others reset
     * to black9. An index outside 0 to 3 leaves everything plain but is still reported to
     * position.
     */
    private void setImgTv(int position) {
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
        switch (position) {
            case 0:
                img1.setBackgroundColor(ContextCompat.getColor(context, R.color.shenzi));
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
            // Unlike cases 0 to 2, the fourth item leaves the icon drawables as they were.
            case 3:
                img4.setBackgroundColor(ContextCompat.getColor(context, R.color.shenzi));
                tv4.setTextColor(ContextCompat.getColor(context, R.color.black3));
                tv4.getPaint().setFakeBoldText(true);
                break;
        }
        if (resultPosition != null) {
            resultPosition.position(position);
        }
    }

    public void setOnclick(SearchSelectView.resultPosition resultPosition) {
        this.resultPosition = resultPosition;
    }

    public void setName(String typeStr, String one, String two, String three) {
        tv1.setText(typeStr);
        tv2.setText(one);
        tv3.setText(two);
        tv4.setText(three);
    }

    /**
     * Goes through the same rules as a tap, so setPosition(0) also fires FirstClick, and repeating
     * 1 or 2 does nothing.
     */
    public void setPosition(int position) {
        setStatus(position);
    }

    public int getPosition() {
        return position;
    }

    public void setTypeName(String type) {
        tv1.setText(type);
    }

    /**
     * Only the visibility of the fourth item changes; position and the arrow state are kept as
     * they are.
     */
    public void switchShop(boolean isShop) {
        if (!isShop) {
            ll4.setVisibility(VISIBLE);
        } else {
            ll4.setVisibility(GONE);
        }
    }

    /**
     * position receives the index after restyling. FirstClick comes from item 0 and from
     * zongheImg, shaiXuan comes from shaoxuanImg, and xia comes from the fourth item's down
     * toggle.
     */
    public interface resultPosition {
        void position(int position);

        void FirstClick();

        void shaiXuan();

        void xia();
    }
}
