/*
 * One record wide enough for several payloads: event fields (time, type, team, member_id,
 * content), match fields (home, away, score, state, team names, ids and time) and int technical
 * counters. The counters are not named symmetrically: twoattack and totalmis lack a home_ prefix
 * while guest_twoattack and guest_totalmis have one.
 */
package com.android.lpty.module.model;

public class MatchEventBean {


    public int id;
    public String match_id;
    public String time;
    public int type;
    public String member_id;
    public int team;
    public String nameChs;
    public String content;
    public String home;
    public String away;
    public String score;
    public String matchState;
    public String kind;

    public String costtime;
    public String hometeam;
    public String guestteam;
    public String matchtime;
    public String guestteam_id;
    public String hometeam_id;


    public int homefast;
    public int guestfast;
    public int homeinside;
    public int guestinside;
    public int guest_twoattack;
    public int home_exceed;
    public int homescore;
    public int twoattack;
    public int totalmis;
    public int guestscore;
    public int guest_totalmis;
    public int guest_exceed;

}
