/*
 * Wires a SequencesView to its inflated layout: the constructor looks up three required views into
 * the target's fields and routes clicks on the back button and the add-new icon to the target's
 * onViewClick, and unbind reverses all of it.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class SequencesView_ViewBinding implements Unbinder {
  private SequencesView target;

  /**
   * Kept only so unbind can remove the click listener, since the target has no field for this
   * view.
   */
  private View btnBack;

  private View ivAddNew;

  @UiThread
  public SequencesView_ViewBinding(final SequencesView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rvRings = Utils.findRequiredViewAsType(source, R.id.rv_rings, "field 'rvRings'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    btnBack = view;
    // ButterKnife's debouncing listener drops a click that follows another before the next frame,
    // so one tap gives one onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_new, "method 'onViewClick'");
    ivAddNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SequencesView target = this.target;
    // A second unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRings = null;
    target.etSearch = null;
    target.tvTitle = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    ivAddNew.setOnClickListener(null);
    ivAddNew = null;
  }
}
