/*
 * Connects a ChooseMaterialAdapter.ViewHolder to its row layout. The constructor finds the title
 * text and the template container in the row view and stores them in the holder's fields, and
 * unbind() clears them again.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ChooseMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseMaterialAdapter.ViewHolder target;

  @UiThread
  public ChooseMaterialAdapter$ViewHolder_ViewBinding(ChooseMaterialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlMaterialTemplate = Utils.findRequiredViewAsType(source, R.id.rl_resource_template, "field 'rlMaterialTemplate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMaterialAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlMaterialTemplate = null;
  }
}
