/*
 * Binds comments: each row shows one comment and, inside its ll_son container, one inflated view
 * per reply in commentList. setUserID must be called before binding so the author badge appears on
 * entries whose userId matches. Like taps at either level go through onLike, which needs a
 * logged-in user and rebinds all rows after the server answers, which also rebuilds the reply
 * views. Tapping a reply stores that reply as the parent's reply target and passes the parent to
 * the OnSonItemClick listener.
 */
package com.android.lpty.module.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.LoginPassActivity;
import com.android.lpty.module.model.FindCommentModel;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindCommentAdapter extends BaseQuickAdapter<FindCommentModel, BaseViewHolder> {
    public FindCommentAdapter(int layoutResId, @Nullable List<FindCommentModel> data) {
        super(R.layout.item_comment, data);
        setHasStableIds(true);
    }

    /**
     * User id compared with each comment's and reply's userId to show txt_author; it is 0 until
     * setUserID runs.
     */
    public int curUsID;

    public void setUserID(int useID){
        this.curUsID = useID;
    }

    protected void convert(BaseViewHolder holder, final FindCommentModel item) {
        ImageView iv_head = holder.getView(R.id.iv_avator);
        ImageUtils.loadImage(mContext, item.avatar, iv_head);
        holder.setImageResource(R.id.iv_status_like, !item.isLike ? R.drawable.icon_find_like : R.drawable.icon_find_likes);
        // createTime is divided by 1000 and turned into a decimal string for forumFriendlyTime;
        // for example 90000 becomes "90".
        holder.setText(R.id.txt_name, item.nickname)
                .setVisible(R.id.txt_author, curUsID==item.userId)
                .setText(R.id.txt_like_num, item.likeNum)
                .setText(R.id.txt_time, UtilHelper.forumFriendlyTime(item.createTime / 1000L + ""))
                .setText(R.id.txt_content, item.content)
                .setText(R.id.txt_like_num, item.likeNum);

        holder.getView(R.id.ll_prise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.getInstance().isUserLogin()) {
                    onLike(item);
                } else {
                    mContext.startActivity(new Intent(mContext, LoginPassActivity.class));
                }
            }
        });
        LinearLayout ll_son = holder.getView(R.id.ll_son);
        // The holder may be recycled, so replies added for an earlier comment are cleared before
        // this comment's replies are added.
        ll_son.removeAllViews();
        // commentList must not be null; an empty list adds no reply views.
        for (int j = 0; j < item.commentList.size(); j++) {
            final FindCommentModel reply = item.commentList.get(j);
            View sonView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_son, null);
            TextView tv_author = sonView.findViewById(R.id.txt_author);
            tv_author.setVisibility(curUsID==reply.userId?View.VISIBLE:View.GONE);
            ImageView iv_son_head = sonView.findViewById(R.id.iv_avator);
            TextView nickname = sonView.findViewById(R.id.txt_name);
            TextView txt_like_num = sonView.findViewById(R.id.txt_like_num);
            TextView content = sonView.findViewById(R.id.txt_content);
            ImageView iv_status_like = sonView.findViewById(R.id.iv_status_like);
            LinearLayout ll_prise = sonView.findViewById(R.id.ll_prise);
            TextView tv_time = sonView.findViewById(R.id.txt_time);
            tv_time.setText(UtilHelper.forumFriendlyTime(reply.createTime / 1000L + ""));
            ImageUtils.loadImage(mContext, reply.avatar, iv_son_head);
            // With a reply target the text is the prefix, the bold nickname, a space and the
            // content. For example, replyNickname abc and content hi give 回复 :abc hi, with only
            // abc in bold.
            if (reply.replyNickname != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("回复 :");
                SpannableString boldNickname = new SpannableString(reply.replyNickname);
                boldNickname.setSpan(new StyleSpan(Typeface.BOLD), 0, reply.replyNickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(boldNickname);
                builder.append(" " + reply.content);
                content.setText(builder);
                content.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                content.setText(reply.content);
            }
            nickname.setText(reply.nickname);
            txt_like_num.setText(reply.likeNum);
            iv_status_like.setImageResource(reply.isLike ? R.drawable.icon_find_likes : R.drawable.icon_find_like);
            ll_son.addView(sonView);

            // A reply's like uses the same onLike with the reply model; the rebind that follows
            // redraws the parent row and, with it, the reply.
            ll_prise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoManager.getInstance().isUserLogin()) {
                        onLike(reply);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginPassActivity.class));
                    }
                }
            });

            // Writes the tapped reply's id, its user id as a string and its nickname onto the
            // parent comment, then hands the parent to the listener. These fields stay set on the
            // parent afterwards.
            sonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.replyId = reply.id;
                    item.replyUserId = reply.userId + "";
                    item.replyName = reply.nickname;
                    if (onSonItemClick != null)
                        onSonItemClick.onSonClick(item);
                }
            });
        }

    }

    public OnSonItemClick onSonItemClick;

    /**
     * Receives the parent comment with its reply fields filled from the tapped reply.
     */
    public interface OnSonItemClick {
        void onSonClick(FindCommentModel findCommentModel);
    }

    public void setOnSonItemClick(OnSonItemClick onSonItemClick) {
        this.onSonItemClick = onSonItemClick;
    }

    /**
     * Sends the like request for the comment's id. On retCode 0, isLike and likeNum take the
     * server's values and every row rebinds, since a reply has no row of its own. Other retCodes
     * show errorMsg; no toast is shown on success.
     */
    public void onLike(FindCommentModel item) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onFindCommentLike(item.id + ""), new SimpleSubscriber<BaseModel>() {
            protected void _onNext(BaseModel response) {
                if (response.retCode == 0) {
                    item.isLike = response.data.flag;
                    item.likeNum = response.data.number;
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(response.errorMsg);
                }
            }

            protected void _onError(String msg) {

            }
        });
    }

}
