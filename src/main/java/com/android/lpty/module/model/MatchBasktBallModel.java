/*
 * Response holding one MeachBean match and one MatchEventBean technic inside the inner MatchModel.
 */
package com.android.lpty.module.model;

public class MatchBasktBallModel extends BaseBean {

    public MatchModel data;


   public class MatchModel{
        public MeachBean match;

        public MatchEventBean technic;
    }
}
