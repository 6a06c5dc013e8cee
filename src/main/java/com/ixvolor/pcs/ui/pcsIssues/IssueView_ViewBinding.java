/*
 * Connects an IssueView to the views of its layout. The constructor finds the list, the empty text
 * and the add button by id, stores them in the view's fields and sends button clicks to
 * onAddIssueClick. unbind undoes this once, and a second call throws.
 */
package com.ixvolor.pcs.ui.pcsIssues;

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
 * Binds the issue list, its empty text and the add button of fragment_issue.
 */
public class IssueView_ViewBinding implements Unbinder {
  private IssueView target;

  /**
   * This is kept apart from the target's field so that unbind can still remove the click listener
   * after the target's references are nulled.
   */
  private View fabAddIssue;

  @UiThread
  public IssueView_ViewBinding(final IssueView target, View source) {
    this.target = target;

    View view;
    target.rvIssues = Utils.findRequiredViewAsType(source, R.id.rv_issues, "field 'rvIssues'", RecyclerView.class);
    target.tvNoIssues = Utils.findRequiredViewAsType(source, R.id.tv_no_issues, "field 'tvNoIssues'", TextView.class);
    // findRequiredView throws when the id is missing from source, and its message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.fab_add_issue, "field 'fabAddIssue' and method 'onAddIssueClick'");
    target.fabAddIssue = Utils.castView(view, R.id.fab_add_issue, "field 'fabAddIssue'", FloatingActionButton.class);
    fabAddIssue = view;
    // Debounced, so a double tap opens one create form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddIssueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIssues = null;
    target.tvNoIssues = null;
    target.fabAddIssue = null;

    fabAddIssue.setOnClickListener(null);
    fabAddIssue = null;
  }
}
