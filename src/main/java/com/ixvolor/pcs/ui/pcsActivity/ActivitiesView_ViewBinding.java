/*
 * Connects ActivitiesView to its inflated layout. The constructor writes the list, the empty text
 * and the add button into the fragment's fields and puts a click listener on the button. unbind
 * then clears those fields and removes the listener. It may run only once, after construction.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvolor.pcs.R;

/**
 * Binds the activity list, its empty text and the add button of fragment_activities.
 */
public class ActivitiesView_ViewBinding implements Unbinder {
  private ActivitiesView target;

  private View fabAddActivity;

  @UiThread
  public ActivitiesView_ViewBinding(final ActivitiesView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class, so a
    // layout change fails at bind time.
    target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvActivities'", RecyclerView.class);
    target.tvNoActivities = Utils.findRequiredViewAsType(source, R.id.tv_no_activities, "field 'tvNoActivities'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_add_activity, "field 'fabAddActivity' and method 'onAddActivityClick'");
    target.fabAddActivity = Utils.castView(view, R.id.fab_add_activity, "field 'fabAddActivity'", FloatingActionButton.class);
    // The button is also kept here, so unbind can still reach it after the fragment's field is
    // cleared.
    fabAddActivity = view;
    // Debounced, so a double tap opens the company chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddActivityClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above.
    this.target = null;

    target.rvActivities = null;
    target.tvNoActivities = null;
    target.fabAddActivity = null;

    // This drops the listener's reference to the fragment.
    fabAddActivity.setOnClickListener(null);
    fabAddActivity = null;
  }
}
