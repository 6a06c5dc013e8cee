/*
 * Connects a PhotoActivitiesView to its inflated layout. The constructor looks up four required
 * child views and stores them in the target's fields. It also wires the back button to
 * onBackButtonPress through a debouncing click listener. unbind reverses this by nulling those
 * fields and detaching the listener, and each binding may be unbound only once.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class PhotoActivitiesView_ViewBinding implements Unbinder {
  private PhotoActivitiesView target;

  /**
   * Keeps the back button so that unbind can remove its click listener.
   */
  private View view7f090066;

  @UiThread
  public PhotoActivitiesView_ViewBinding(final PhotoActivitiesView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted text names the field in the error.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvRecyclerView'", RecyclerView.class);
    target.edtActivitySearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtActivitySearch'", EditText.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvHeader'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackButtonPress'");
    view7f090066 = view;
    // The debouncing listener stops rapid repeated taps from running onBackButtonPress several
    // times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivitiesView target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching
    // released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.edtActivitySearch = null;
    target.tvHeader = null;
    target.ivAddNew = null;

    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
