/*
 * One comment, with overlapping fields for several payload shapes: content beside text, create_at
 * and created_at beside a long createTime, and the author as flat avatar and nickname, as
 * UserModel (customer, from_customer, to_customer) or as UserMode (user). commentList nests
 * replies of the same type, so a reply tree fits in one object. userId is an int while replyId is
 * a String.
 */
package com.android.lpty.module.model;

import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.UserModel;

import java.util.List;

public class FindCommentModel {

    public String id;

    public String content;

    public String replyUserId;

    public String replyName;

    public String likeNum;

    public boolean isLike;

    public String avatar;

    public int userId;

    public String nickname;

    public String replyId;

    public String app_user_id;

    public String create_at;

    public String created_at;

    public String text;
    public long createTime;
    public UserModel from_customer;
    public String object_id;
    public String reply_id;
    public String state;
    public UserModel to_customer;
    public String journey_id;
    public int reply_to_id;
    public int result_id;
    public String journey_comment_id;
    public long updateTime;
    public UserModel customer;
    public UserMode user;
    public List<FindCommentModel> commentList;
    public String replyNickname;

    public int communityId ;
}
