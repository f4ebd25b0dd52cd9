package com.android.lpty.module.model;

import java.util.List;

/**
 * Scores are strings while time is a long; odds holds entries of the nested OddsBean class.
 */
public class MeachBean {

    public int id;
    public int status;

    public long time;

    public int type;

    public String team_a_score;

    public String team_b_score;

    public String team_a;

    public String team_b;
    public String team_a_logo;
    public String team_b_logo;
    public int match_id;

    public String league_name;

    public String match_time;

    public int result;

    public List<OddsBean> odds;

    public int total;

    public int discount;
    public boolean attention;


    public int end;



    /**
     * Static nested class, so it can be created without a MeachBean instance; selected defaults to
     * false.
     */
    public static class OddsBean {

        public boolean selected;
        public String data;

    }
}
