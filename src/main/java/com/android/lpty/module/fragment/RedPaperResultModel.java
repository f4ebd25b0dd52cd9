/*
 * Wraps the reply of the red-paper list calls, adding the list of entries to the BaseBean fields.
 */
package com.android.lpty.module.fragment;

import com.android.lpty.module.model.BaseBean;

import java.util.List;

public class RedPaperResultModel extends BaseBean {

    public List<RedPaperBean> data;
}
