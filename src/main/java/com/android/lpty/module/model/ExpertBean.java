/*
 * Expert profile with follow flag, hit rate, record text and a MatchRecordBean history; id is a
 * String while expert_id is a separate int.
 */
package com.android.lpty.module.model;

import java.util.List;

public class ExpertBean {

    public String id ;
    public String nickname;
    public String description ;
    public int follow;//是否关注  1 关注，0未关注
    public int hit ;// 命中率
    public String record ;// 推荐战绩如:2中1红2中0红..4中3红
    public int red;
    public String avatar;

    public int expert_id;
    public List<MatchRecordBean> records;
    public String label;
    public String odds;

}
