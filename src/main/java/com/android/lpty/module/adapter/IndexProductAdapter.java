/*
 * Renders each ProductModel as a scheme card: the expert's avatar, name and label, the scheme
 * subject, optional match details, the purchase deadline and the price in 彩豆. The hit rate, record
 * and streak appear only when the expert's hit value reaches 60. The match block collapses when
 * the product has no match.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.ProductModel;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexProductAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {
    /**
     * Context supplied by the caller. It hides the base adapter's field of the same name, so image
     * loading in convert uses this one.
     */
    Context mContext;
    int height;
    public IndexProductAdapter(Context context, int layoutResId,  @Nullable List<ProductModel> data) {
        super(R.layout.item_index_product, data);
        mContext = context;
        // Derived once from the screen width as (width - 34dp) * 4 / 6. For example, at density 3
        // on a 1080px screen, (1080 - 102) * 4 / 6 = 652px.
        height =(int) ((UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dp2px(mContext, 34)) * 4.0F / 6.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        ImageView imageView = helper.getView(R.id.findheadImg);
        ImageUtils.loadImage(mContext, item.expert.avatar, imageView);
        int hit = item.expert.hit;
        // The threshold of 60 gates every stat view: hit 59 hides the hit rate, record and streak,
        // while hit 60 shows them. The record and streak views also need their own conditions
        // below.
        boolean isBigHit = hit >= 60;
        helper.setVisible(R.id.t1, isBigHit)
                .setVisible(R.id.txt_game_precent, isBigHit)
                .setVisible(R.id.txt_tm, isBigHit);
        helper.setText(R.id.txt_username, item.expert.nickname)//昵称
                .setText(R.id.txt_content, item.subject)
                .setText(R.id.txt_match_num, item.expert.red + "连红")//连红
                .setVisible(R.id.txt_match, isBigHit&&!"0".equals(item.expert.record))
                .setText(R.id.txt_game_precent, item.expert.hit + "")//命中
                .setText(R.id.txt_match, item.expert.record + "")//战绩
                .setText(R.id.txt_label,item.expert.label+"")//标签
                .setText(R.id.txt_team_game,
                        item.match != null ? item.match.league_name + "" : "")//联赛
                .setText(R.id.txt_team_time,
                        item.match != null ? item.match.match_time + "" : "")
                .setVisible(R.id.rl_team_game, item.match != null)
                .setText(R.id.txt_team_name,
                        item.match != null ? item.match.team_a + "VS"
                                + item.match.team_b : "")
                .setText(R.id.txt_product_time, "截止购买：" + item.match_time)
                .setText(R.id.txt_caidou_num, item.umoney + "彩豆")
                .setVisible(R.id.txt_match_num,  isBigHit&&item.expert.red > 0);
    }
}
