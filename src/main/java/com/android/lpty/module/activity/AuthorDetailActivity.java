package com.android.lpty.module.activity;

import com.android.lpty.module.base.BaseWebViewActivity;

/**
 * 作者详情：extra "title" 为作者名，"url" 为作者介绍（HTML），与网页页同样显示
 */
public class AuthorDetailActivity extends BaseWebViewActivity {
}
