/*
 * Serializable user profile record. Most fields are public and read directly; the rest are private
 * and reached through getter and setter pairs that only read or assign the field. Several public
 * fields (nickname, phone, avatar, level, im_id, app_user_id, im_psw) also have accessors, so both
 * paths touch the same value.
 */
package com.android.lpty.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * 说明: 用户信息
 */

public class UserMode implements Serializable{
    /**
     * id is reached only as a public field, while app_user_id also has accessors further down.
     */
    public int id;
    public int app_user_id;
    public String name;
    /**
     * A true boolean, unlike is_vip, is_top and is_subscribed, which are ints.
     */
    public boolean im_status;

    public String nickname;
    public String phone;//手机号
    public String avatar;
    /**
     * Typed Object, like deleted_at and top_at, so it can hold any value including null; callers
     * must check the runtime type before casting.
     */
    private Object email;
    private int status;
    public int level;
    /**
     * An int, whereas bindTime, createTime and birthday are long, so copying between these fields
     * needs an explicit conversion.
     */
    private int last_login_time;
    private String sex;
    private String signature;
    private String created_at;
    private String updated_at;
    private Object deleted_at;
    /**
     * An int rather than a boolean, so callers compare it with numbers instead of testing truth
     * directly.
     */
    private int is_authenticated;
    private int age;
    private String vip_end_date;
    private int is_vip;
    private String video_url;
    private int is_top;
    private Object top_at;
    /**
     * Public and also exposed through getIm_id and setIm_id; both reach the same field.
     */
    public String im_id;
    private int fans_num;
    private int subscribe_user_num;
    private int journey_attend_num;
    private boolean top_recommend_privilege;
    private boolean multi_privilege;
    public String im_psw;
    private String wechat;
    /**
     * The element type is unknown, so items can only be read as Object.
     */
    private List<?> images;
    public String teamAmount;
    public String gender;//性别
    public long bindTime;
    public String qrcodeUrl;//二维码url
    public String online_status;//在线状态

    public String avatarUrl;

    public String target;
    public String type;
    public String avatar_image;
    public long createTime;
    public int grade_id;
    public String inviteCode;
    public int favoriteNum;
    public String anchorName;
    /**
     * member_type and grade_id are ints, while level is a separate int field with its own
     * accessors.
     */
    public int member_type;//会员等级
    public String title;
    public String content;//描述
    public String image;
    public long birthday;//生日
    public String profit;//利润
    public int roomView;
    public String member_time;
    public String playUrl;//直播间地址
    public String picture;
    public int is_subscribed;//是否关注
    public String tipNum;
    public int day;

    /**
     * blacklist_user_num and freezeBalance are ints, while balance, profit, integral and
     * teamAmount are Strings, so amounts come in mixed types.
     */
    public int blacklist_user_num;//拉黑数量
    public String account;
    public int freezeBalance;//冻结金额
    public String balance;
    public String grow_up;
    public String grow_url;
    public String integral;
    public String label;
    public String openid;
    public String token;

    /**
     * Like every accessor here, it only returns or assigns the field, with no validation or null
     * handling; a null from the source passes straight through.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns Object, so the caller must cast after checking the runtime type.
     */
    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(int last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public int getIs_authenticated() {
        return is_authenticated;
    }

    public void setIs_authenticated(int is_authenticated) {
        this.is_authenticated = is_authenticated;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getVip_end_date() {
        return vip_end_date;
    }

    public void setVip_end_date(String vip_end_date) {
        this.vip_end_date = vip_end_date;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public Object getTop_at() {
        return top_at;
    }

    public void setTop_at(Object top_at) {
        this.top_at = top_at;
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    /**
     * Accessor for the public app_user_id field; writes through the field and through the setter
     * affect the same value.
     */
    public int getApp_user_id() {
        return app_user_id;
    }

    public void setApp_user_id(int app_user_id) {
        this.app_user_id = app_user_id;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getSubscribe_user_num() {
        return subscribe_user_num;
    }

    public void setSubscribe_user_num(int subscribe_user_num) {
        this.subscribe_user_num = subscribe_user_num;
    }

    public int getJourney_attend_num() {
        return journey_attend_num;
    }

    public void setJourney_attend_num(int journey_attend_num) {
        this.journey_attend_num = journey_attend_num;
    }

    /**
     * The two boolean privilege flags use is-prefixed getters instead of get-prefixed ones.
     */
    public boolean isTop_recommend_privilege() {
        return top_recommend_privilege;
    }

    public void setTop_recommend_privilege(boolean top_recommend_privilege) {
        this.top_recommend_privilege = top_recommend_privilege;
    }

    public boolean isMulti_privilege() {
        return multi_privilege;
    }

    public void setMulti_privilege(boolean multi_privilege) {
        this.multi_privilege = multi_privilege;
    }

    public String getIm_psw() {
        return im_psw;
    }

    public void setIm_psw(String im_psw) {
        this.im_psw = im_psw;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Returns the same list reference stored by setImages, so changes made by the caller are
     * visible in this object.
     */
    public List<?> getImages() {
        return images;
    }

    /**
     * Stores the given reference as is, and null is accepted.
     */
    public void setImages(List<?> images) {
        this.images = images;
    }
}
