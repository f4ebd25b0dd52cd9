/*
 * Binds each match record to a row of item_match_record by turning its numeric status into a short
 * label and background drawable on the status text view.
 */
package com.android.lpty.module.adapter;

import android.support.annotation.Nullable;

import com.android.lpty.R;
import com.android.lpty.module.model.MatchRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MatchRecordAdapter extends BaseQuickAdapter<MatchRecordBean,BaseViewHolder>{



    /**
     * layoutResId is ignored; the row layout is always item_match_record.
     */
    public MatchRecordAdapter(int layoutResId, @Nullable List<MatchRecordBean> data) {
        super(R.layout.item_match_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchRecordBean item) {

            String status = "";
            // Statuses 4, 5 and 6 set only a label and keep this default background, e.g. status 5
            // gives "1/3" on shape_record_type1.
            int bgId =R.drawable.shape_record_type1;
            if (item.status == 7){
                 status = "消";
                bgId =R.drawable.shape_record_cancel;
            }else if(item.status == 1){
                status = "红";
                bgId =R.drawable.shape_record_red;
            }else if(item.status == 2){
                status = "黑";
                bgId =R.drawable.shape_record_black;
            }else if(item.status == 3){
                status = "走";
                bgId =R.drawable.shape_record_gone;

            }else if(item.status == 4){
                status = "1/2";
            }else if(item.status == 5){
                status = "1/3";
            }else if(item.status == 6){
                status = "2/3";
            }else{
                // unknown status: no background
                bgId = 0;
            }
            // Both setters run for every row, so a recycled view always has its previous label and
            // background overwritten, including the empty label and background 0 for an unknown
            // status.
            helper.setText(R.id.txt_status,status);
            helper.setBackgroundRes(R.id.txt_status,bgId);


    }

}
