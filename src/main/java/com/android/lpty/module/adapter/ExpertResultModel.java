/*
 * Adds a list of expert beans to the fields inherited from BaseBean.
 */
package com.android.lpty.module.adapter;

import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.ExpertBean;

import java.util.List;

public class ExpertResultModel extends BaseBean {
    public List<ExpertBean> data;
}
