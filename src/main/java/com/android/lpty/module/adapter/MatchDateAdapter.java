/*
 * Shows a strip of day cells centred on today: position p shows the date p - 4 days from now, so
 * position 4 is today and is labelled 今日. The highlighted cell is tracked by index in selPostion
 * and moved with setSelPostion, which redraws every row. Dates and weekdays come from the row
 * position at bind time, not from the bound strings.
 */
package com.android.lpty.module.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MatchDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MatchDateAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_match_date, data);
    }

    /**
     * Index of the highlighted cell. The default of 4 matches today's position.
     */
    public int selPostion = 4;


    public void setSelPostion(int selPostion) {
        this.selPostion = selPostion;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setBackgroundRes(R.id.ll_parent,
                selPostion == helper.getAdapterPosition() ? R.drawable.shape_match_s1 : 0)
                .setTextColor(R.id.txt_week,
                        Color.parseColor(selPostion == helper.getAdapterPosition() ? "#E34240" : "#333333"))
                .setTextColor(R.id.txt_date,
                        Color.parseColor(selPostion == helper.getAdapterPosition() ? "#E34240" : "#333333"));
        Calendar calendar = Calendar.getInstance();
        // getDateAdd subtracts its argument, so 4 - position becomes a forward offset. Position 0
        // is four days ago and position 6 is two days ahead.
        calendar.setTime(getDateAdd(4 - helper.getAdapterPosition()));
        Date date = new Date(calendar.getTimeInMillis());
        helper.setText(R.id.txt_date, new SimpleDateFormat("MM-dd").format(date))
                .setText(R.id.txt_week, helper.getAdapterPosition() == 4 ? "今日"
                        : arr[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    String[] arr = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};


    private Date getDateAdd(int addDay) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Calendar rightNow = Calendar.getInstance();
        rightNow.add(Calendar.DAY_OF_MONTH, -addDay);
        Date dt = rightNow.getTime();
        return dt;
    }

    /**
     * Builds MM-dd strings one day apart, from addDay days ago through tomorrow, and prints each
     * one. For example, addDay 4 yields six entries.
     */
    private List<String> getDaysBetwwen(int addDay) {
        List<String> dataList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDateAdd(addDay));
        Long startTime = calendar.getTimeInMillis();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());
        Long endTime = endCalendar.getTimeInMillis() + 1000 * 60 * 60 * 24;
        Long oneDay = 1000 * 60 * 60 * 24l;
        Long time = startTime;
        while (time <= endTime) {
            Date d = new Date(time);
            SimpleDateFormat df = new SimpleDateFormat("MM-dd");
            System.out.println(df.format(d));
            dataList.add(df.format(d));
            time += oneDay;
        }
        return dataList;
    }
}
