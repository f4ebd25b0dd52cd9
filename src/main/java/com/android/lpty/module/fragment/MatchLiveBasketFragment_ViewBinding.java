/*
 * Connects MatchLiveBasketFragment's listMatchLive field to the RecyclerView with id
 * list_match_event on construction and clears it on unbind, holding the target until then so a
 * repeated unbind can be detected.
 */
package com.android.lpty.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class MatchLiveBasketFragment_ViewBinding implements Unbinder {
  private MatchLiveBasketFragment target;

  @UiThread
  public MatchLiveBasketFragment_ViewBinding(MatchLiveBasketFragment target, View source) {
    this.target = target;

    // Throws if source has no list_match_event view or it is not a RecyclerView; the string names
    // the field in that error.
    target.listMatchLive = Utils.findRequiredViewAsType(source, R.id.list_match_event, "field 'listMatchLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchLiveBasketFragment target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMatchLive = null;
  }
}
