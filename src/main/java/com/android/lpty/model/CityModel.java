/*
 * Holds only a city's chinese_name.
 */
package com.android.lpty.model;

public class CityModel {

    public String chinese_name;
}
