/*
 * Renders live-room chat messages as a level badge plus one styled line of the form
 * nickname：content. The nickname and its full-width colon are always tinted. Messages whose type
 * is auction also tint the content; every other type leaves the content in the view's default
 * colour.
 */
package com.android.lpty.module.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.android.lpty.R;
import com.android.lpty.api.model.UserMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveMessageAdapter extends BaseQuickAdapter<UserMode, BaseViewHolder> {
    public LiveMessageAdapter(int layoutResId, @Nullable List<UserMode> data) {
        super(R.layout.item_live_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMode item) {
        // The badge is hidden for a level of 0 or below, but its text is still set on the next
        // line.
        helper.setVisible(R.id.user_level, item.level > 0);
        helper.setText(R.id.user_level, item.level + "");
        if ("auction".equals(item.type)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString nickname = new SpannableString(item.nickname + "：");
            // The span ends at the nickname length plus 1 so that it covers the appended
            // full-width colon. For example, Tom gives Tom： tinted from 0 to 4. The nickname must
            // be non-null, or length() throws.
            nickname.setSpan(new ForegroundColorSpan(
                            Color.parseColor("#58DACE")), 0, item.nickname.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(nickname);
            SpannableString content = new SpannableString(item.content);
            // Auction content is tinted across its whole length, so the content must be non-null
            // here.
            content.setSpan(new ForegroundColorSpan(
                            Color.parseColor("#F8B600")), 0, item.content.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(content);
            helper.setText(R.id.txt_content, spannableStringBuilder);
        } else {
            // The nickname is styled the same way as in the auction branch; only the content stays
            // unstyled.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString nickname = new SpannableString(item.nickname + "：");
            nickname.setSpan(new ForegroundColorSpan(
                            Color.parseColor("#58DACE")), 0, item.nickname.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(nickname);
            spannableStringBuilder.append(new SpannableString(item.content));
            helper.setText(R.id.txt_content, spannableStringBuilder);
        }
    }
}
