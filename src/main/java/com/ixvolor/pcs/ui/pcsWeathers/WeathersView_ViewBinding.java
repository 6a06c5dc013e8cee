/*
 * Connects WeathersView to its layout: it stores the list, add button, title and add icon in the
 * fragment's fields. It also routes clicks on the add button and the back button to
 * onCreateButtonClick and onBackImageClick. unbind clears the fields, removes both listeners and
 * may be called only once.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WeathersView_ViewBinding implements Unbinder {
  private WeathersView target;

  private View fabAddNewView;

  /**
   * Kept only so unbind can remove the listener; the back button has no field in the fragment.
   */
  private View btnBackView;

  @UiThread
  public WeathersView_ViewBinding(final WeathersView target, View source) {
    this.target = target;

    View view;
    target.recyclerViewWeather = Utils.findRequiredViewAsType(source, R.id.rv_weather_time_slots, "field 'recyclerViewWeather'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add_new, "field 'fabAddNew' and method 'onCreateButtonClick'");
    target.fabAddNew = Utils.castView(view, R.id.fab_add_new, "field 'fabAddNew'", FloatingActionButton.class);
    fabAddNewView = view;
    // Debouncing ignores clicks that arrive right after the first, so a quick double tap calls
    // onCreateButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateButtonClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackImageClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackImageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeathersView target = this.target;
    // A second unbind throws, as target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWeather = null;
    target.fabAddNew = null;
    target.tvTitle = null;
    target.ivAddNew = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // listener classes.
    fabAddNewView.setOnClickListener(null);
    fabAddNewView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
