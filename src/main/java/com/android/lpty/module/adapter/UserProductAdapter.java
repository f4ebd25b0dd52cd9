/*
 * Binds a product card from a ProductModel: subject, match league, time and teams, purchase
 * deadline and price. It also shows a status icon taken from a fixed drawable table. Match-related
 * fields fall back to empty text when the product has no match.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.ProductModel;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserProductAdapter extends BaseQuickAdapter<ProductModel,BaseViewHolder> {

    /**
     * Computed once in the constructor from the screen width, and not recalculated on rotation.
     */
    int height;

    /**
     * Seven status drawables, indexed by status - 1.
     */
    int[] resStatus = new int[]{R.drawable.expert_icon_z_red,R.drawable.expert_icon_z_black,
            R.drawable.expert_icon_z_blue,R.drawable.expert_icon_z_red_cg21,R.drawable.expert_icon_z_red_cg31,
            R.drawable.expert_icon_z_red_cg32,R.drawable.expert_dark_icon_z_red_cg33};

    Context mContext;
    public UserProductAdapter(Context mContext, int layoutResId, @Nullable List<ProductModel> data) {
        super(R.layout.item_user_product, data);
        // Stable ids tell RecyclerView that getItemId identifies the same item across data
        // changes.
        setHasStableIds(true);
        this.mContext = mContext;
        // Four sixths of the window width less 34dp. For example, at 1080px wide and density 3:
        // (1080 - 102) * 4 / 6 = 652.
        this.height = (int) (4f * (UtilHelper.getWindowWidthPx(this.mContext) - DensityUtils.dp2px(this.mContext, 34)) / 6f);

    }



    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        // With a null match the team fields get empty strings and rl_team_game is hidden.
        helper.setText(R.id.txt_content, item.subject)
                .setText(R.id.txt_team_game, item.match != null ? item.match.league_name + "" : "")
                .setText(R.id.txt_team_time, item.match != null ? item.match.match_time + "" : "")
                .setVisible(R.id.rl_team_game,item.match !=null)
                .setText(R.id.txt_team_name, item.match != null ? item.match.team_a+"VS"+item.match.team_b : "")
                .setText(R.id.txt_product_time, "截止购买：" + item.match_time)
                .setText(R.id.txt_caidou_num, item.umoney + "彩豆");
        ImageView iv_status = helper.getView(R.id.iv_status);;
        // Reset on every bind, because a recycled holder may still be GONE from an earlier
        // status-0 item.
        iv_status.setVisibility(View.VISIBLE);
        // Status 0 hides the icon. Status 1 to 7 selects resStatus[0] to resStatus[6]; for
        // example, status 4 shows the fourth drawable.
        if (item.status == 0) {
            iv_status.setVisibility(View.GONE);
        } else {
            // status values start at 1 and index into resStatus
            iv_status.setImageResource(resStatus[item.status - 1]);
        }
    }

}
