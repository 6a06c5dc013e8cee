/*
 * Connects a RingViewHolder to the child views of one row. The constructor looks up six views by
 * id in the row's root and assigns each, cast to its expected type, to the matching holder field.
 * unbind later sets all six fields back to null, and target holds the holder between the two
 * calls.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.ixvolor.pcs.R;

public class SequencesAdapter$RingViewHolder_ViewBinding implements Unbinder {
  private SequencesAdapter.RingViewHolder target;

  @UiThread
  public SequencesAdapter$RingViewHolder_ViewBinding(SequencesAdapter.RingViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if an id is missing from the row layout or
    // holds a view of another type, so the layout and these field types must change together.
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.tvRingNumber = Utils.findRequiredViewAsType(source, R.id.tv_ring_number, "field 'tvRingNumber'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ln_delete, "field 'llDelete'", LinearLayout.class);
    target.rlSequence = Utils.findRequiredViewAsType(source, R.id.rl_ring, "field 'rlSequence'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SequencesAdapter.RingViewHolder target = this.target;
    // Because target is cleared before the fields are, a second unbind finds it null and throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRevealLayout = null;
    target.tvRingNumber = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.llDelete = null;
    target.rlSequence = null;
  }
}
