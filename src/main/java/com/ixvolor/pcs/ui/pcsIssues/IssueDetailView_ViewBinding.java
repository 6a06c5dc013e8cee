/*
 * Binds the views of an issue detail layout to fields of an IssueDetailView and wires its click
 * handlers. The constructor looks up each required view by resource id in source and casts it to
 * the field's type. For five clickable views it also keeps the raw view and attaches a debouncing
 * listener that forwards to a method on the target. unbind() reverses all of this: it nulls every
 * bound field and detaches the five listeners. It can run only once per binding; a second call
 * throws.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class IssueDetailView_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind(); null afterwards marks the binding as cleared, which
   * unbind() checks for.
   */
  private IssueDetailView target;

  /**
   * The raw clickable views are kept here so unbind() can remove their listeners after the
   * target's fields have already been nulled.
   */
  private View imgBackView;

  private View btnSelectImageView;

  private View btnAddCommentView;

  private View btnCreateView;

  private View etSettingView;

  @UiThread
  public IssueDetailView_ViewBinding(final IssueDetailView target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from source or the view has a different type; the
    // quoted description names the field in that error.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // The view is found as a plain View first so that one reference is both cast into the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'imgBack' and method 'onImgBackClicked'");
    target.imgBack = Utils.castView(view, R.id.btn_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_select_image, "field 'btnSelectImage' and method 'onBtnSelectImageClicked'");
    target.btnSelectImage = Utils.castView(view, R.id.btn_select_image, "field 'btnSelectImage'", ImageView.class);
    btnSelectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSelectImageClicked();
      }
    });
    target.imgSelectedImage = Utils.findRequiredViewAsType(source, R.id.img_selected_image, "field 'imgSelectedImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_comment, "field 'btnAddComment' and method 'onBtnAddCommentClicked'");
    target.btnAddComment = Utils.castView(view, R.id.btn_add_comment, "field 'btnAddComment'", ImageView.class);
    btnAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddCommentClicked();
      }
    });
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onBtnCreateClick'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCreateClick();
      }
    });
    // This EditText is treated as a button: tapping it runs a handler instead of only focusing for
    // input.
    view = Utils.findRequiredView(source, R.id.category_setting, "field 'etSetting' and method 'onViewClick'");
    target.etSetting = Utils.castView(view, R.id.category_setting, "field 'etSetting'", EditText.class);
    etSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one receives the clicked view, so the target can tell
        // which view fired.
        target.onViewClick(p0);
      }
    });
    target.edtDetail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edtDetail'", EditText.class);
    target.categoryText = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'categoryText'", TextView.class);
    target.lnType = Utils.findRequiredViewAsType(source, R.id.ln_type, "field 'lnType'", RelativeLayout.class);
    target.ll_issue_detail = Utils.findRequiredViewAsType(source, R.id.ll_issue_detail, "field 'll_issue_detail'", LinearLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDetailView target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.rvComments = null;
    target.mSwipeRefreshLayout = null;
    target.edtComment = null;
    target.imgBack = null;
    target.linearLayout = null;
    target.btnSelectImage = null;
    target.imgSelectedImage = null;
    target.btnAddComment = null;
    target.layoutButton = null;
    target.btnCreate = null;
    target.etSetting = null;
    target.edtDetail = null;
    target.categoryText = null;
    target.lnType = null;
    target.ll_issue_detail = null;
    target.description = null;
    target.ivAddNew = null;

    // Each listener captures target, so a view left with its listener would keep the screen
    // reachable after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSelectImageView.setOnClickListener(null);
    btnSelectImageView = null;
    btnAddCommentView.setOnClickListener(null);
    btnAddCommentView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    etSettingView.setOnClickListener(null);
    etSettingView = null;
  }
}
