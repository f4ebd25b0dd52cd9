/*
 * Shows one selectable price option inflated from layout_vip_zhiding. It can be filled in two
 * ways: setData takes a ZhidingListModel and shows its price and day count, while setModel takes a
 * ZhidingModel, keeps it, and shows its price and name. setSelect toggles the look: a selected
 * background with white text, or the plain background with #f95269 text.
 */
package com.android.lpty.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.module.model.ZhidingListModel;
import com.android.lpty.module.model.ZhidingModel;

public class CoustomZhidingView extends LinearLayout {

    LinearLayout rlBg;
    TextView txtMoney;
    TextView txtDays;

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

    public CoustomZhidingView(Context context) {
        super(context);
    }


    /**
     * Only this constructor binds rlBg, txtMoney and txtDays. A view built with the one-argument
     * constructor has them all null.
     */
    public CoustomZhidingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip_zhiding, this, true);
        rlBg = view.findViewById(R.id.rl_bg);
        txtMoney = view.findViewById(R.id.txt_money);
        txtDays = view.findViewById(R.id.txt_days);
    }

    public void selectedStyle() {
        rlBg.setBackgroundResource(R.drawable.shape_vip_zhiding_selected);
        txtMoney.setTextColor(Color.WHITE);
        txtDays.setTextColor(Color.WHITE);
    }

    public void unSelectedStyle() {
        rlBg.setBackgroundResource(R.drawable.shape_vip_zhiding);
        // The unselected colour is the same hex for both text views, and it is parsed again on
        // each call.
        txtDays.setTextColor(Color.parseColor("#f95269"));
        txtMoney.setTextColor(Color.parseColor("#f95269"));
    }

    public void setData(ZhidingListModel zhidingListModel) {
        txtMoney.setText("¥ " + zhidingListModel.price);
        txtDays.setText(zhidingListModel.day + "天");
    }

    /**
     * Unlike setData, the days text shows the model's name, not a day count.
     */
    public void setModel(ZhidingModel model) {
        this.model = model;
        txtMoney.setText("¥ " + model.price);
        txtDays.setText(model.name);
    }
}
