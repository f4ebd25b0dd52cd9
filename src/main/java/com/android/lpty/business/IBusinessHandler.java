/*
 * Contract with a boolean check and a void action, each receiving a BaseItemModel.
 */
package com.android.lpty.business;

public interface IBusinessHandler {
    boolean enabled(BaseItemModel data);
    void doHandler(BaseItemModel data);
}
