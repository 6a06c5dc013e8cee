/*
 * Connects a ChooseGroupAdapter.ViewHolder to the views of its row and releases them later. The
 * constructor finds the title text and the row container in the inflated row and stores them in
 * the holder's fields. unbind clears those fields and may run only once per binding.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ChooseGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseGroupAdapter.ViewHolder target;

  @UiThread
  public ChooseGroupAdapter$ViewHolder_ViewBinding(ChooseGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlManpowerTemplate = Utils.findRequiredViewAsType(source, R.id.rl_resource_template, "field 'rlManpowerTemplate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGroupAdapter.ViewHolder target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlManpowerTemplate = null;
  }
}
