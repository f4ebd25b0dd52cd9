/*
 * Looks up every bound view of the basketball stats fragment by id in its inflated layout, stores
 * each one into the matching field, and clears them all again in unbind. The constructor fills six
 * stat rows, each with a label, left count, progress bar and right count, then the two team score
 * views and two sets of team names and logos. The fragment creates this through ButterKnife.bind
 * in onCreateView and reverses it with unbind in onDestroyView. Each view is required, so a layout
 * without one of these ids fails at bind time, not later in initData.
 */
package com.android.lpty.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.widget.PkTopicProgress;

public class MatchEventBasketFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. Null once unbind has run.
   */
  private MatchEventBasketFragment target;

  @UiThread
  public MatchEventBasketFragment_ViewBinding(MatchEventBasketFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text only
    // names the field in that error.
    target.llRelatedArticle = Utils.findRequiredViewAsType(source, R.id.ll_related_article, "field 'llRelatedArticle'", LinearLayout.class);
    // Rows are bound in layout order, with a label, left count, bar and right count for each of
    // six rows.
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
    target.txtTeamA = Utils.findRequiredViewAsType(source, R.id.txt_team_a, "field 'txtTeamA'", TextView.class);
    target.txtTeamB = Utils.findRequiredViewAsType(source, R.id.txt_team_b, "field 'txtTeamB'", TextView.class);
    // Crossed pairing: the field without an underscore takes the id that ends in one.
    target.ivALogo = Utils.findRequiredViewAsType(source, R.id.iv_a_logo_, "field 'ivALogo'", ImageView.class);
    target.txtAName = Utils.findRequiredViewAsType(source, R.id.txt_a_name_, "field 'txtAName'", TextView.class);
    target.ivBLogo = Utils.findRequiredViewAsType(source, R.id.iv_b_logo_, "field 'ivBLogo'", ImageView.class);
    target.txtBName = Utils.findRequiredViewAsType(source, R.id.txt_b_name_, "field 'txtBName'", TextView.class);
    // The reverse pairing: the underscored field takes the plain id. initData writes the same team
    // data into both sets.
    target.ivALogo_ = Utils.findRequiredViewAsType(source, R.id.iv_a_logo, "field 'ivALogo_'", ImageView.class);
    target.txtAName_ = Utils.findRequiredViewAsType(source, R.id.txt_a_name, "field 'txtAName_'", TextView.class);
    target.txtBName_ = Utils.findRequiredViewAsType(source, R.id.txt_b_name, "field 'txtBName_'", TextView.class);
    target.ivBLogo_ = Utils.findRequiredViewAsType(source, R.id.iv_b_logo, "field 'ivBLogo_'", ImageView.class);
  }

  /**
   * Called from the fragment's onDestroyView, once for each binding made in onCreateView.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchEventBasketFragment target = this.target;
    // A second call on the same binding throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every listed field is null until the next bind. Code posted to the UI thread
    // therefore has to check the view before touching them.
    target.llRelatedArticle = null;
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
    target.txtTeamA = null;
    target.txtTeamB = null;
    target.ivALogo = null;
    target.txtAName = null;
    target.ivBLogo = null;
    target.txtBName = null;
    target.ivALogo_ = null;
    target.txtAName_ = null;
    target.txtBName_ = null;
    target.ivBLogo_ = null;
  }
}
