/*
 * Fills the six view fields of PostAdapter.PostViewHolder from the inflated item view in the
 * constructor and nulls them in unbind. No listeners are attached here; PostAdapter sets the click
 * handling on these views itself when it binds a row.
 */
package com.ixvolor.pcs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.ixvolor.pcs.R;

/**
 * Binds the holder fields to views in item_post by id.
 */
public class PostAdapter$PostViewHolder_ViewBinding implements Unbinder {
  private PostAdapter.PostViewHolder target;

  @UiThread
  public PostAdapter$PostViewHolder_ViewBinding(PostAdapter.PostViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or belongs to a view of another type. A layout
    // change that drops or retypes one of these ids therefore fails when the holder is created,
    // not later when the field is used.
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.lnDelete = Utils.findRequiredViewAsType(source, R.id.ln_delete, "field 'lnDelete'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'tvContent'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_post_image, "field 'ivImage'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_post_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAdapter.PostViewHolder target = this.target;
    // unbind works once: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRevealLayout = null;
    target.lnDelete = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivImage = null;
    target.tvDate = null;
  }
}
