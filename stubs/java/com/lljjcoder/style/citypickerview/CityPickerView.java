// Stand-in for CityPicker (com.lljjcoder.style.citypickerview): CityPickerView, the province/city picker. The app
// only prepares it (init), so that is all it does here: it keeps the context it will show in.
package com.lljjcoder.style.citypickerview;

import android.content.Context;

public class CityPickerView {
    private Context mContext;

    public void init(Context context) {
        mContext = context;
    }
}
