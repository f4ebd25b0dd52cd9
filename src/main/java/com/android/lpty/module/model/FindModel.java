/*
 * One entry with overlapping fields for several payload shapes: text beside content, images beside
 * pictureList, likeNum and commentNum as Strings beside int like_total and comment_total, and
 * isLike beside is_like. The author can be a UserMode, a UserModel or flat avatar, nickname and
 * userId fields. Journey fields such as cities, date, fee and claims sit with topics, views and
 * untyped latitude and longitude; Serializable.
 */
package com.android.lpty.module.model;

import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.UserModel;

import java.io.Serializable;
import java.util.List;

public class FindModel implements Serializable{

    public String id ;
    public String avatar ;
    public String nickname ;
    public String text ;
    public UserMode user ;
    public UserModel customer ;
    public List<String> images;
    public List<String> pictureList;
    public List<TopicModel> topic;
    public List<UserViewModel> views;
    public int userId;
    public long createTime;
    public String content;
    public String likeNum;
    public String commentNum;
    public boolean isLike ;
    public boolean isAttention;
    public String create_at;

    public boolean is_hidden_name ;
    public String attend_num;
    public String begin_city;
    public String end_city;
    public String begin_date;
    public String age_claim;
    public String num_claim;
    public String sex_claim;
    public String description;
    public String fee;

    public boolean is_like;
    public int like_total;
    public int comment_total;
    public String app_user_id;
    public String update_at;
    public String journey_id;
    public String view_count;
    public Object latitude;
    public Object longitude;
}
