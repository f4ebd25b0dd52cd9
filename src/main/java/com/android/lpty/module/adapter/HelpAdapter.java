/*
 * Binds collapsible help categories. Each row shows a name and an arrow, and holds a child
 * container filled with one view per article. Tapping the header flips the bean's isOpen flag and
 * toggles the container. Tapping an article fetches its detail and, when retCode is 0, opens
 * BaseWebViewActivity with the returned name and content.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.HelpModel;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpModel.HelpBean, BaseViewHolder> {

    /**
     * Context from the constructor, used to inflate the article views and to start the detail
     * activity.
     */
    Context mContext;

    public HelpAdapter(Context context, int layoutResId, @Nullable List<HelpModel.HelpBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HelpModel.HelpBean item) {
        helper.setText(R.id.txt_title, item.name);
        helper.setImageResource(R.id.iv_next, !item.isOpen ? R.drawable.icon_down_next : R
                .drawable.icon_up_next);
        LinearLayout ll = helper.getView(R.id.ll_son);
        // Clearing first matters because a recycled row still holds children from its previous
        // item; without it, articles would pile up across binds.
        ll.removeAllViews();
        // Visibility comes from isOpen stored on the bean, so the expanded state survives
        // scrolling and rebinding.
        helper.setVisible(R.id.ll_son, item.isOpen);
        helper.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updates this row's views directly rather than notifying the adapter, so only the
                // tapped row changes.
                item.isOpen = !item.isOpen;
                helper.setVisible(R.id.ll_son, item.isOpen);
                helper.setImageResource(R.id.iv_next, !item.isOpen ? R.drawable.icon_down_next :
                        R.drawable.icon_up_next);
            }
        });

        final List<HelpModel.HelpBean> articleList = item.articleList;
        if (articleList != null) {
            final int size = articleList.size();
            for (int j = 0; j < size; j++) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_son, null);
                final TextView txtSon = inflate.findViewById(R.id.txt_title);
                txtSon.setText(articleList.get(j).name);
                // The loop index is copied into a final variable, so each click listener reads its
                // own article.
                final int finalJ = j;
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDetail("" + articleList.get(finalJ).id);
                    }
                });
                ll.addView(inflate);
            }
        }
    }

    public void onDetail(String id) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getHelpDetail(id),
                new SimpleSubscriber<HelpDetailModel>() {
                    @Override
                    protected void _onNext(HelpDetailModel baseBean) {
                        // Only retCode 0 opens the page. Any other code, or a network error,
                        // returns silently.
                        if (baseBean.retCode == 0) {
                            Intent intent = new Intent(mContext, BaseWebViewActivity.class);
                            intent.putExtra("title", baseBean.data.name);
                            intent.putExtra("url", baseBean.data.content);
                            intent.putExtra("from", "detail");
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
