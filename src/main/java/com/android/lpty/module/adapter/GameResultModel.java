/*
 * Holds a list of MeachBean matches alongside the fields inherited from BaseBean.
 */
package com.android.lpty.module.adapter;

import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.MeachBean;

import java.util.List;

public class GameResultModel extends BaseBean {

    public List<MeachBean> data;

}
