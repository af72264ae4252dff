/*
 * Renders a four-tab sort bar whose child views are looked up in onFinishInflate, and reports
 * selections to one resultPosition listener. Every click goes through onClick, which greys both
 * arrows and then calls setStatus. setStatus stores the index in position and calls setImgTv,
 * which repaints underlines, labels and the two side icons, then passes the index to
 * position(int). The third tab also drives the shang/xia arrow pair through upSearch. setOnclick
 * must be called before zongheImg is clicked or the third tab is clicked again, because those
 * paths call the listener without a null check.
 */
package com.quarenor.huisheng.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.shop.R;

public class SearchSelectCartView extends LinearLayout implements View.OnClickListener{
    LinearLayout ll1,ll2,ll3,ll4;
    // 四个view  底部横条
    View img1,img2,img3,img4;
    TextView tv1,tv2,tv3,tv4;
    Context context;
    ImageView zongheImg,shaixuanImg,shang,xia;

    public SearchSelectCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates with this view as parent and attachToRoot true, so the layout's views become
        // children here; the fields below stay null until onFinishInflate runs.
        LayoutInflater.from(context).inflate(R.layout.shop_view_search_select_cart,this,true);
    }
    /**
     * Selected tab index, 0 to 3; -1 means none yet, so the first setStatus call always repaints
     * and reports.
     */
    int position = -1;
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

    resultPosition resultPosition;

    /**
     * Together with position == 2 it picks which arrow the next click on the third tab lights:
     * false means the up arrow is lit and the next click switches down.
     */
    boolean upSearch = true;

    @Override
    public void onClick(View v) { // 点击事件
        // Both arrows go grey on every click, so picking any other tab clears the sort-direction
        // highlight.
        shang.setBackground(ContextCompat.getDrawable(context, R.mipmap.shang_hui));
        xia.setBackground(ContextCompat.getDrawable(context,R.mipmap.xia_hui));
        int id = v.getId();
        if (id == R.id.ll1) { // 点击第一个位置
            setStatus(0);
        } else if (id == R.id.ll2) {
            setStatus(1);
        } else if (id == R.id.ll3) {
            // 再次点击时切换为降序
           if(position==2&&!upSearch){
               upSearch = true;
               resultPosition.xia();
               shang.setBackground(ContextCompat.getDrawable(context,R.mipmap.shang_hui));
               xia.setBackground(ContextCompat.getDrawable(context,R.mipmap.store_hsjk_down_pro));
           }else {
               upSearch = false;
               shang.setBackground(ContextCompat.getDrawable(context,R.mipmap.shang_lan));
               xia.setBackground(ContextCompat.getDrawable(context,R.mipmap.xia_hui));
               setStatus(2);
           }
        } else if (id == R.id.ll4) {
            setStatus(3);
        } else if (id == R.id.zongheImg) {
            // Only notifies the listener; selection and colours stay as they are.
            resultPosition.zongHe();
        }

    }

    /**
     * 设置点击状态 是否更改背景色
     * @param position
     */
    private void setStatus(int position) {
        // Example: with position 1, setStatus(1) gives 1==1, 1>0 and 1!=2, so it returns without a
        // callback. setStatus(0) when already 0 fails 0>0, so it repaints and reports again, and
        // index 2 always passes.
        if(position == this.position&&this.position>0&&position!=2){
            return;
        }
        this.position = position;
        setImgTv(position);

    }

    /**
     * 更改控件颜色 再调用回调函数
     * @param position
     */
    private void setImgTv(int position) {
        // All four tabs are reset first, so for indices 0 to 3 exactly one ends up highlighted.
        img1.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        img2.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        img3.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        img4.setBackgroundColor(ContextCompat.getColor(context,R.color.white));

        tv1.setTextColor(ContextCompat.getColor(context,R.color.black9));
        tv2.setTextColor(ContextCompat.getColor(context,R.color.black9));
        tv3.setTextColor(ContextCompat.getColor(context,R.color.black9));
        tv4.setTextColor(ContextCompat.getColor(context,R.color.black9));

        tv1.getPaint().setFakeBoldText(false);
        tv2.getPaint().setFakeBoldText(false);
        tv3.getPaint().setFakeBoldText(false);
        tv4.getPaint().setFakeBoldText(false);

        // zongheImg gets its coloured drawable only for 0, and shaixuanImg its blue one only for
        // 3. Any other index leaves every tab reset and both icons untouched, yet the callback
        // still receives that index.
        switch (position){
            case 0:
                img1.setBackgroundColor(ContextCompat.getColor(context,R.color.shenzi));
                zongheImg.setBackground(ContextCompat.getDrawable(context,R.mipmap.zonghetu));
                shaixuanImg.setBackground(ContextCompat.getDrawable(context,R.mipmap.shaixuan));
                tv1.setTextColor(ContextCompat.getColor(context,R.color.shenzi));
                tv1.getPaint().setFakeBoldText(true);
                break;
            case 1:
                img2.setBackgroundColor(ContextCompat.getColor(context,R.color.shenzi));
                zongheImg.setBackground(ContextCompat.getDrawable(context,R.mipmap.zonghetuhui));
                shaixuanImg.setBackground(ContextCompat.getDrawable(context,R.mipmap.shaixuan));
                tv2.setTextColor(ContextCompat.getColor(context,R.color.shenzi));
                tv2.getPaint().setFakeBoldText(true);
                break;
            case 2:
                img3.setBackgroundColor(ContextCompat.getColor(context,R.color.shenzi));
                zongheImg.setBackground(ContextCompat.getDrawable(context,R.mipmap.zonghetuhui));
                shaixuanImg.setBackground(ContextCompat.getDrawable(context,R.mipmap.shaixuan));
                tv3.setTextColor(ContextCompat.getColor(context,R.color.shenzi));
                tv3.getPaint().setFakeBoldText(true);
                break;
            case 3:
                img4.setBackgroundColor(ContextCompat.getColor(context,R.color.shenzi));
                zongheImg.setBackground(ContextCompat.getDrawable(context,R.mipmap.zonghetuhui));
                shaixuanImg.setBackground(ContextCompat.getDrawable(context,R.mipmap.shaixuanlan));
                tv4.setTextColor(ContextCompat.getColor(context,R.color.shenzi));
                tv4.getPaint().setFakeBoldText(true);
                break;
            default:
                break;
        }

        if(resultPosition!=null){
            resultPosition.position(position);
        }
    }

    public void setOnclick(resultPosition resultPosition){ // 回调函数
        this.resultPosition = resultPosition;
    }
    // 回调函数
    public interface resultPosition{
        void position(int position);
        void shang();
        void xia();
        void zongHe();
    }

    /**
     * 设置下标名字
     * @param s1
     * @param s2
     * @param s3
     * @param s4
     */
    public void setName(String s1,String s2,String s3,String s4){
        // Labels map in order to indices 0 to 3, as used by setPosition and the callback.
        tv1.setText(s1);
        tv2.setText(s2);
        tv3.setText(s3);
        tv4.setText(s4);
    }

    public void setPosition(int position) {
        // Uses the same guard as a click, so calling setPosition(1) twice reports only once; the
        // arrows and upSearch are left unchanged.
        setStatus(position);

    }
}
