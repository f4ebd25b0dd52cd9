/*
 * Response carrying one MeachBean match plus technic and event lists of MatchEventBean.
 */
package com.android.lpty.module.model;

import java.util.List;

public class MatchEventModel extends BaseBean{

    public   MatchModel data;

    public class MatchModel{
        public List<MatchEventBean> technic;
        public MeachBean match;

        public List<MatchEventBean> event;
    }
}
