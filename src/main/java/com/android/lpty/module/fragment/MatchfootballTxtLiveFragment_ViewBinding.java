/*
 * Connects MatchfootballTxtLiveFragment's listLive field to the RecyclerView with id list_live on
 * construction and clears it on unbind, holding the target until then so a repeated unbind is
 * caught.
 */
package com.android.lpty.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class MatchfootballTxtLiveFragment_ViewBinding implements Unbinder {
    private MatchfootballTxtLiveFragment target;

    @UiThread
    public MatchfootballTxtLiveFragment_ViewBinding(MatchfootballTxtLiveFragment target, View source) {
        this.target = target;

        // Throws if source has no list_live view or it is not a RecyclerView; the string names the
        // field in that error.
        target.listLive = Utils.findRequiredViewAsType(source, R.id.list_live, "field 'listLive'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchfootballTxtLiveFragment target = this.target;
        // A second call fails here because the first one set target to null, so onDestroyView can
        // unbind once per bound view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listLive = null;
    }
}
