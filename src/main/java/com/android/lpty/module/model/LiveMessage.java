/*
 * Wraps a list of MatchEventBean entries in data, with no status header.
 */
package com.android.lpty.module.model;

import java.util.List;

public class LiveMessage {

    public List<MatchEventBean> data;
}
