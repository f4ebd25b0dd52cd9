/*
 * One price option: name, days, day, price and product_id, all as Strings.
 */
package com.android.lpty.module.model;

public class ZhidingModel {

    public String name;
    public String days;
    public String price;
    public String day;

    public String product_id;

    /**
     * Prints only name, days and price, leaving out day and product_id, e.g.
     * ZhidingModel{name='x', days='30', price='9'}.
     */
    @Override
    public String toString() {
        return "ZhidingModel{" +
                "name='" + name + '\'' +
                ", days='" + days + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
