/*
 * Response body that extends BaseBean with a map from group title to league entries.
 */
package com.android.lpty.module.activity;

import com.android.lpty.module.model.BaseBean;

import java.util.List;
import java.util.Map;

public class MatchSelectBean extends BaseBean{

  public Map<String, List<MatchNameBean>> data;
}
