/*
 * Handler whose enabled check always returns false and whose doHandler has an empty body, so
 * neither method uses the item it receives.
 */
package com.android.lpty.business.implement;

import com.android.lpty.business.BaseItemModel;
import com.android.lpty.business.IBusinessHandler;

public class TestHandler implements IBusinessHandler {
    @Override
    public boolean enabled(BaseItemModel data) {
        return false;
    }

    @Override
    public void doHandler(BaseItemModel data) {

    }
}
