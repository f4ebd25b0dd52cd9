/*
 * Preference set: age and height ranges as string lists and six int codes such as marital_status
 * and income.
 */
package com.android.lpty.module.model;

import java.util.List;

public class ZeouModel {

    public List<String> age_range;
    public List<String> height_range;
    public int marital_status;
    public int education;
    public int years_to_marry;
    public int profession;
    public int child_status;
    public int income;
}
