/*
 * Response holder that extends BaseBean and carries its match events as a public list in data.
 */
package com.android.lpty.module.adapter;

import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.MatchEventBean;

import java.util.List;

public class MatchLiveModel extends BaseBean {

    public List<MatchEventBean> data;
}
