/*
 * Looks up each view of a manpower row inside the inflated row view and stores it in the matching
 * field of a ManpowerAdapter.ViewHolder. It also attaches click handlers that forward to the
 * holder's methods. The container click goes to expandCollapseInputLayout, and the minus and plus
 * clicks go to updateManpower. unbind reverses all of this once: it clears every holder field and
 * detaches the three listeners.
 */
package com.ixvolor.pcs.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.ui.custom.CompletionManpowerView2;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Keeps the holder and the three clickable views, so that unbind can undo exactly what the
 * constructor set up.
 */
public class ManpowerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManpowerAdapter.ViewHolder target;

  /**
   * Container view whose click listener must be removed on unbind; the two fields below do the
   * same for the minus and plus icons.
   */
  private View view2131296610;

  private View view2131296554;

  private View view2131296556;

  @UiThread
  public ManpowerAdapter$ViewHolder_ViewBinding(final ManpowerAdapter.ViewHolder target,
      View source) {
    // Assigned first because unbind treats a null target as already cleared.
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this view, binding fails with a message naming both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.ln_container, "field 'lnContainer' and method 'expandCollapseInputLayout'");
    target.lnContainer = Utils.castView(view, R.id.ln_container, "field 'lnContainer'", LinearLayout.class);
    view2131296610 = view;
    // The debouncing listener drops further clicks until the current one is handled, so a double
    // tap does not toggle the row twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandCollapseInputLayout(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CompletionManpowerView2.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompany'", TextView.class);
    target.tvAssignees = Utils.findRequiredViewAsType(source, R.id.tv_assignees, "field 'tvAssignees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'updateManpower'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", IconicsImageView.class);
    view2131296554 = view;
    // Minus and plus share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateManpower(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'updateManpower'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", IconicsImageView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateManpower(p0);
      }
    });
    target.edtValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'edtValue'", EditText.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.lnDelete = Utils.findRequiredViewAsType(source, R.id.ln_delete, "field 'lnDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManpowerAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnContainer = null;
    target.searchView = null;
    target.tvTitle = null;
    target.tvCompany = null;
    target.tvAssignees = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.edtValue = null;
    target.swipeRevealLayout = null;
    target.lnDelete = null;

    // Detaching the listeners drops the anonymous classes that hold the holder, so the views no
    // longer keep it alive.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
