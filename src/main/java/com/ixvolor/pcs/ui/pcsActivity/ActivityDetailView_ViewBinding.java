/*
 * Connects ActivityDetailView to its inflated layout. The constructor writes the pager, the tabs
 * and two header texts into the fragment's fields and puts a click listener on the back button.
 * unbind nulls those fields and removes that listener. The back button is the only view this class
 * holds itself, because the fragment has no field for it.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.ui.custom.CustomViewPager;

/**
 * Binds the pager, tabs and header texts of fragment_activity_detail, and routes the back button
 * to onBackPress.
 */
public class ActivityDetailView_ViewBinding implements Unbinder {
  private ActivityDetailView target;

  private View btnBack;

  @UiThread
  public ActivityDetailView_ViewBinding(final ActivityDetailView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another class, so the layout must
    // use CustomViewPager here.
    target.vpActivityDetail = Utils.findRequiredViewAsType(source, R.id.vp_activity_detail, "field 'vpActivityDetail'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvActivityHierarchy = Utils.findRequiredViewAsType(source, R.id.tv_activity_hierarchy, "field 'tvActivityHierarchy'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    // The back button is found only to take a listener; it is never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPress'");
    btnBack = view;
    // Debounced, so a double tap asks about unsaved changes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its views without holding them.
    target.vpActivityDetail = null;
    target.tabLayout = null;
    target.tvActivityHierarchy = null;
    target.tvActivityName = null;

    // Taking the listener off ends the button's reference to the fragment through target.
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
