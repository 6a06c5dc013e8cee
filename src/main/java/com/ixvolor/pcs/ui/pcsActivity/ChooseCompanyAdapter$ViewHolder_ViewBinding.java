/*
 * Connects the title text and the tappable row of ChooseCompanyAdapter.ViewHolder to their views
 * when ButterKnife.bind runs in the holder's constructor, and clears both again in unbind.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

/**
 * Assigns the holder's views in item_resource by id. A missing id or a view of another type throws
 * at bind time.
 */
public class ChooseCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseCompanyAdapter.ViewHolder target;

  @UiThread
  public ChooseCompanyAdapter$ViewHolder_ViewBinding(ChooseCompanyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only goes into the exception message when the view is missing or has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_resource_template, "field 'rlCompany'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCompanyAdapter.ViewHolder target = this.target;
    // unbind may run once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.tvTitle = null;
    target.rlCompany = null;
  }
}
