/*
 * Looks up the eight child views of one production time-span row and stores them on the row
 * holder, then clears them again on unbind. The constructor must run first. Each binding can be
 * released once.
 */
package com.ixvolor.pcs.ui.pcsActivity.production;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;
import com.jaygoo.widget.RangeSeekBar;

public class ProductionAdapter$TimeSpanViewHolder_ViewBinding implements Unbinder {
  private ProductionAdapter.TimeSpanViewHolder target;

  @UiThread
  public ProductionAdapter$TimeSpanViewHolder_ViewBinding(ProductionAdapter.TimeSpanViewHolder target,
      View source) {
    // The target is kept so unbind can clear the same holder's fields later.
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the expected
    // class. The quoted field name only appears in that error message.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvNetTime = Utils.findRequiredViewAsType(source, R.id.tv_net_time, "field 'tvNetTime'", TextView.class);
    target.imgTimeComment = Utils.findRequiredViewAsType(source, R.id.img_time_span_post, "field 'imgTimeComment'", ImageView.class);
    target.seekBarTime = Utils.findRequiredViewAsType(source, R.id.rsb_time, "field 'seekBarTime'", RangeSeekBar.class);
    target.checkBoxClaim = Utils.findRequiredViewAsType(source, R.id.checkbox_claim, "field 'checkBoxClaim'", CheckBox.class);
    target.tvClaim = Utils.findRequiredViewAsType(source, R.id.tv_claim, "field 'tvClaim'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionAdapter.TimeSpanViewHolder target = this.target;
    // A second unbind finds target already null and fails, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvFinishTime = null;
    target.tvDelete = null;
    target.tvNetTime = null;
    target.imgTimeComment = null;
    target.seekBarTime = null;
    target.checkBoxClaim = null;
    target.tvClaim = null;
  }
}
