/*
 * A help-center response: a list of HelpBean entries, each of which can hold child entries in
 * articleList, forming a tree.
 */
package com.android.lpty.model;

import java.util.List;

/**
 * 帮助中心
 */
public class HelpModel {

    public List<HelpBean> data;

    public static class HelpBean {
        public String id;
        public String name;
        public String content;
        public boolean isOpen;//本地展开状态
        public List<HelpBean> articleList;
    }
}
