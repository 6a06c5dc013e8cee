/*
 * Fills CategoryViewHolder's name text and check image from the item view when ButterKnife.bind
 * runs in the holder's constructor, and nulls both again in unbind. A missing id or a view of
 * another type throws while binding.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

/**
 * Binds the holder fields to views in item_issue_category by id.
 */
public class IssueCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private IssueCategoryAdapter.CategoryViewHolder target;

  @UiThread
  public IssueCategoryAdapter$CategoryViewHolder_ViewBinding(
      IssueCategoryAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    // ivCheck has to be bound here, because the holder's constructor sets the tick drawable right
    // after ButterKnife.bind returns.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueCategoryAdapter.CategoryViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.ivCheck = null;
  }
}
