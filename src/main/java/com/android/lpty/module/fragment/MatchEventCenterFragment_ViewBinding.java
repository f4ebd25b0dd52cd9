/*
 * Connects the views of an inflated layout to the fields of MatchEventCenterFragment, and later
 * releases them. The constructor looks up each id under the given source view and checks its
 * class. It then writes the view straight into a package-visible field of the fragment, so the
 * fragment can use those fields only after this object is built. unbind() reverses that work by
 * nulling each of those fields and the stored target, and it can run once per instance. The target
 * reference is the only state kept between the two calls.
 */
package com.android.lpty.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.widget.CircleProgress;
import com.android.lpty.widget.HorizontalProgressBar;
import com.android.lpty.widget.PkTopicProgress;

public class MatchEventCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private MatchEventCenterFragment target;

  /**
   * Must run on the main thread, as the UiThread annotation marks, because it reads a live view
   * tree.
   */
  @UiThread
  public MatchEventCenterFragment_ViewBinding(MatchEventCenterFragment target, View source) {
    // Stored before any lookup so that unbind() can later reach the fragment, since this object
    // holds no other reference to it.
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException, with the quoted field description
    // in its message, when the id is absent under source or the view is not of the given class. So
    // a layout missing any one of these ids stops binding at that field, and every field after it
    // stays unset.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", HorizontalProgressBar.class);
    // The three CircleProgress fields are bound out of numeric order: progress_match2 first, then
    // progress_match1, then progress_match3. Each lookup is independent, so the order changes
    // nothing except which failure is reported first.
    target.circleProgress2 = Utils.findRequiredViewAsType(source, R.id.progress_match2, "field 'circleProgress2'", CircleProgress.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.progressMatch1 = Utils.findRequiredViewAsType(source, R.id.progress_match1, "field 'progressMatch1'", CircleProgress.class);
    target.t1Left = Utils.findRequiredViewAsType(source, R.id.t1_left, "field 't1Left'", TextView.class);
    target.t1Right = Utils.findRequiredViewAsType(source, R.id.t1_right, "field 't1Right'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.txtTeamB = Utils.findRequiredViewAsType(source, R.id.txt_team_b, "field 'txtTeamB'", TextView.class);
    target.txtTeamA = Utils.findRequiredViewAsType(source, R.id.txt_team_a, "field 'txtTeamA'", TextView.class);
    target.t2Left = Utils.findRequiredViewAsType(source, R.id.t2_left, "field 't2Left'", TextView.class);
    target.t2Right = Utils.findRequiredViewAsType(source, R.id.t2_right, "field 't2Right'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.progressMatch3 = Utils.findRequiredViewAsType(source, R.id.progress_match3, "field 'progressMatch3'", CircleProgress.class);
    target.t3Left = Utils.findRequiredViewAsType(source, R.id.t3_left, "field 't3Left'", TextView.class);
    target.t3Right = Utils.findRequiredViewAsType(source, R.id.t3_right, "field 't3Right'", TextView.class);
    // The ids bound here and at the end are checked as LinearLayout, so any other container class
    // under these ids in the layout fails the type check.
    target.llMatch1 = Utils.findRequiredViewAsType(source, R.id.ll_match_1, "field 'llMatch1'", LinearLayout.class);
    target.txt2Left1 = Utils.findRequiredViewAsType(source, R.id.txt_2_left1, "field 'txt2Left1'", TextView.class);
    target.txt2Left2 = Utils.findRequiredViewAsType(source, R.id.txt_2_left2, "field 'txt2Left2'", TextView.class);
    target.txt2Left3 = Utils.findRequiredViewAsType(source, R.id.txt_2_left3, "field 'txt2Left3'", TextView.class);
    // From here each score row binds four views in the same order: an item label, a left score
    // text, a PkTopicProgress and a right score text. The rows ending 0 and 00 use the
    // socre_2_progress ids, while rows 1 to 7 use socre_progress1 to socre_progress7.
    target.itemT0 = Utils.findRequiredViewAsType(source, R.id.item_t0, "field 'itemT0'", TextView.class);
    target.txtScoreLeft0 = Utils.findRequiredViewAsType(source, R.id.txt_score_left0, "field 'txtScoreLeft0'", TextView.class);
    target.socre2Progress1 = Utils.findRequiredViewAsType(source, R.id.socre_2_progress1, "field 'socre2Progress1'", PkTopicProgress.class);
    target.txtScoreRight0 = Utils.findRequiredViewAsType(source, R.id.txt_score_right0, "field 'txtScoreRight0'", TextView.class);
    target.itemT00 = Utils.findRequiredViewAsType(source, R.id.item_t00, "field 'itemT00'", TextView.class);
    target.txtScoreLeft00 = Utils.findRequiredViewAsType(source, R.id.txt_score_left00, "field 'txtScoreLeft00'", TextView.class);
    target.socre2Progress2 = Utils.findRequiredViewAsType(source, R.id.socre_2_progress2, "field 'socre2Progress2'", PkTopicProgress.class);
    target.txtScoreRight00 = Utils.findRequiredViewAsType(source, R.id.txt_score_right00, "field 'txtScoreRight00'", TextView.class);
    target.txt2Right1 = Utils.findRequiredViewAsType(source, R.id.txt_2_right1, "field 'txt2Right1'", TextView.class);
    target.txt2Right2 = Utils.findRequiredViewAsType(source, R.id.txt_2_right2, "field 'txt2Right2'", TextView.class);
    target.txt2Right3 = Utils.findRequiredViewAsType(source, R.id.txt_2_right3, "field 'txt2Right3'", TextView.class);
    target.itemT1 = Utils.findRequiredViewAsType(source, R.id.item_t1, "field 'itemT1'", TextView.class);
    target.txtScoreLeft1 = Utils.findRequiredViewAsType(source, R.id.txt_score_left1, "field 'txtScoreLeft1'", TextView.class);
    target.socreProgress1 = Utils.findRequiredViewAsType(source, R.id.socre_progress1, "field 'socreProgress1'", PkTopicProgress.class);
    target.txtScoreRight1 = Utils.findRequiredViewAsType(source, R.id.txt_score_right1, "field 'txtScoreRight1'", TextView.class);
    target.itemT2 = Utils.findRequiredViewAsType(source, R.id.item_t2, "field 'itemT2'", TextView.class);
    target.txtScoreLeft2 = Utils.findRequiredViewAsType(source, R.id.txt_score_left2, "field 'txtScoreLeft2'", TextView.class);
    target.socreProgress2 = Utils.findRequiredViewAsType(source, R.id.socre_progress2, "field 'socreProgress2'", PkTopicProgress.class);
    target.txtScoreRight2 = Utils.findRequiredViewAsType(source, R.id.txt_score_right2, "field 'txtScoreRight2'", TextView.class);
    target.itemT3 = Utils.findRequiredViewAsType(source, R.id.item_t3, "field 'itemT3'", TextView.class);
    target.txtScoreLeft3 = Utils.findRequiredViewAsType(source, R.id.txt_score_left3, "field 'txtScoreLeft3'", TextView.class);
    target.socreProgress3 = Utils.findRequiredViewAsType(source, R.id.socre_progress3, "field 'socreProgress3'", PkTopicProgress.class);
    target.txtScoreRight3 = Utils.findRequiredViewAsType(source, R.id.txt_score_right3, "field 'txtScoreRight3'", TextView.class);
    target.itemT4 = Utils.findRequiredViewAsType(source, R.id.item_t4, "field 'itemT4'", TextView.class);
    target.txtScoreLeft4 = Utils.findRequiredViewAsType(source, R.id.txt_score_left4, "field 'txtScoreLeft4'", TextView.class);
    target.socreProgress4 = Utils.findRequiredViewAsType(source, R.id.socre_progress4, "field 'socreProgress4'", PkTopicProgress.class);
    target.txtScoreRight4 = Utils.findRequiredViewAsType(source, R.id.txt_score_right4, "field 'txtScoreRight4'", TextView.class);
    target.itemT5 = Utils.findRequiredViewAsType(source, R.id.item_t5, "field 'itemT5'", TextView.class);
    target.txtScoreLeft5 = Utils.findRequiredViewAsType(source, R.id.txt_score_left5, "field 'txtScoreLeft5'", TextView.class);
    target.socreProgress5 = Utils.findRequiredViewAsType(source, R.id.socre_progress5, "field 'socreProgress5'", PkTopicProgress.class);
    target.txtScoreRight5 = Utils.findRequiredViewAsType(source, R.id.txt_score_right5, "field 'txtScoreRight5'", TextView.class);
    target.itemT6 = Utils.findRequiredViewAsType(source, R.id.item_t6, "field 'itemT6'", TextView.class);
    target.txtScoreLeft6 = Utils.findRequiredViewAsType(source, R.id.txt_score_left6, "field 'txtScoreLeft6'", TextView.class);
    target.socreProgress6 = Utils.findRequiredViewAsType(source, R.id.socre_progress6, "field 'socreProgress6'", PkTopicProgress.class);
    target.txtScoreRight6 = Utils.findRequiredViewAsType(source, R.id.txt_score_right6, "field 'txtScoreRight6'", TextView.class);
    target.itemT7 = Utils.findRequiredViewAsType(source, R.id.item_t7, "field 'itemT7'", TextView.class);
    target.txtScoreLeft7 = Utils.findRequiredViewAsType(source, R.id.txt_score_left7, "field 'txtScoreLeft7'", TextView.class);
    target.socreProgress7 = Utils.findRequiredViewAsType(source, R.id.socre_progress7, "field 'socreProgress7'", PkTopicProgress.class);
    target.txtScoreRight7 = Utils.findRequiredViewAsType(source, R.id.txt_score_right7, "field 'txtScoreRight7'", TextView.class);
    // llEmpty is bound last, after every score row, so it is set only when all earlier lookups
    // succeeded.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  /**
   * CallSuper requires any override of this method to call this version; otherwise the fragment
   * fields would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so the field can be cleared before the fragment fields are. A
    // repeated call then fails at the check below instead of running the nulling twice.
    MatchEventCenterFragment target = this.target;
    // A second call, or any call after the bindings were cleared, ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is nulled, so the fragment keeps no view of the destroyed
    // hierarchy. Touching one of these fields after unbind() gives a NullPointerException instead
    // of acting on a detached view.
    target.progressBar = null;
    target.circleProgress2 = null;
    target.t1 = null;
    target.progressMatch1 = null;
    target.t1Left = null;
    target.t1Right = null;
    target.t2 = null;
    target.txtTeamB = null;
    target.txtTeamA = null;
    target.t2Left = null;
    target.t2Right = null;
    target.t3 = null;
    target.progressMatch3 = null;
    target.t3Left = null;
    target.t3Right = null;
    target.llMatch1 = null;
    target.txt2Left1 = null;
    target.txt2Left2 = null;
    target.txt2Left3 = null;
    target.itemT0 = null;
    target.txtScoreLeft0 = null;
    target.socre2Progress1 = null;
    target.txtScoreRight0 = null;
    target.itemT00 = null;
    target.txtScoreLeft00 = null;
    target.socre2Progress2 = null;
    target.txtScoreRight00 = null;
    target.txt2Right1 = null;
    target.txt2Right2 = null;
    target.txt2Right3 = null;
    target.itemT1 = null;
    target.txtScoreLeft1 = null;
    target.socreProgress1 = null;
    target.txtScoreRight1 = null;
    target.itemT2 = null;
    target.txtScoreLeft2 = null;
    target.socreProgress2 = null;
    target.txtScoreRight2 = null;
    target.itemT3 = null;
    target.txtScoreLeft3 = null;
    target.socreProgress3 = null;
    target.txtScoreRight3 = null;
    target.itemT4 = null;
    target.txtScoreLeft4 = null;
    target.socreProgress4 = null;
    target.txtScoreRight4 = null;
    target.itemT5 = null;
    target.txtScoreLeft5 = null;
    target.socreProgress5 = null;
    target.txtScoreRight5 = null;
    target.itemT6 = null;
    target.txtScoreLeft6 = null;
    target.socreProgress6 = null;
    target.txtScoreRight6 = null;
    target.itemT7 = null;
    target.txtScoreLeft7 = null;
    target.socreProgress7 = null;
    target.txtScoreRight7 = null;
    target.llBottom = null;
    // llEmpty is the last field cleared, matching the last one bound. A binding added in the
    // constructor needs a matching line in this list.
    target.llEmpty = null;
  }
}
