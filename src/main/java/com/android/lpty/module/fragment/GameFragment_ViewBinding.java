/*
 * Binds a GameFragment's game RecyclerView under a root view supplied by the caller, such as the
 * fragment's inflated layout, and clears the field on unbind; only this root-taking constructor
 * exists.
 */
package com.android.lpty.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    target.listGame = Utils.findRequiredViewAsType(source, R.id.list_game, "field 'listGame'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listGame = null;
  }
}
