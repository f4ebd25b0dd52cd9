/*
 * Holds the public fields of one red-paper entry as received in RedPaperResultModel.data;
 * SelectRedPaperFragment also sets feeType on the chosen entry before posting it on the event bus.
 */
package com.android.lpty.module.fragment;

public class RedPaperBean {

    public boolean status;
    public int user_id;
    public String deduction;
    public String cut;
    public int cut_id;
    public String packet_id;
    public String removed;
    public boolean today;
    public String push_type;
    public int num;
    public int day;
    public String create_time;
    public String end_time;
    public int color_bean;
    public String description;
    public int id;
    public String title;
    public String type;
    public int feeType;
}
