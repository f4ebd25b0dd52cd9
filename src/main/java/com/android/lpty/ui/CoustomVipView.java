/*
 * Shows one VIP plan option inflated from layout_vip. setModel fills the plan's price and a "days"
 * title, then replaces the name in t2 with a price per day rounded to one decimal. setSelect swaps
 * the background of ll_vip between a selected and an unselected shape.
 */
package com.android.lpty.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.module.model.ZhidingModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CoustomVipView extends LinearLayout {

    TextView t1, t2, t3;
    TextView txt_title;
    LinearLayout ll_vip;

    ZhidingModel model;
    boolean isSelect;

    public void setSelect(boolean select) {
        isSelect = select;
        if (isSelect) {
            selectedStyle();
        } else {
            unSelectedStyle();
        }
    }

    public CoustomVipView(Context context) {
        super(context);
    }


    public CoustomVipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the layout and binds the views. The one-argument
        // constructor leaves all of them null.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip, this, true);
        t1 = view.findViewById(R.id.txt_t1);
        t2 = view.findViewById(R.id.txt_t2);
        t3 = view.findViewById(R.id.txt_t3);
        txt_title = view.findViewById(R.id.txt_title);
        ll_vip = view.findViewById(R.id.ll_vip);
    }

    public void selectedStyle() {
        ll_vip.setBackgroundResource(R.drawable.shape_vip);
    }

    public void unSelectedStyle() {
        ll_vip.setBackgroundResource(R.drawable.shape_vip_unselect);
    }

    public void setModel(ZhidingModel model, int i) {
        this.model = model;
        t2.setText(model.name);
        t3.setText(model.price);
        txt_title.setText(model.day + "天特价会员");

        // Both strings must parse as numbers, or parseDouble throws NumberFormatException. As an
        // example, price "68" over day "30" gives 2.2666…, HALF_UP at scale 1 makes 2.3, and t2
        // shows "仅2.3元/天".
        double price = Double.parseDouble(model.price);
        double day = Double.parseDouble(model.day);
        double dd = price / day;
        BigDecimal bigDecimal = new BigDecimal(dd);
        double finalValue = bigDecimal.setScale(1, RoundingMode.HALF_UP).doubleValue();
        t2.setText("仅" + finalValue + "元/天");
    }
}
