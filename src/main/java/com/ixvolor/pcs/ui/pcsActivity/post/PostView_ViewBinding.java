/*
 * Binds PostView to its inflated layout. The constructor looks up each bound view field by id and
 * wires three buttons to addComment, selectImage and pressBack, and unbind reverses both steps.
 * Each lookup throws if the id is absent, and the error message names the field or method
 * concerned. The button views are kept in fields only so unbind can remove their listeners.
 */
package com.ixvolor.pcs.ui.pcsActivity.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class PostView_ViewBinding implements Unbinder {
    private PostView target;

    private View view11a4;

    private View view9b1;

    private View view586;

    @UiThread
    public PostView_ViewBinding(final PostView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so a layout type mismatch fails
        // here rather than later when the field is used.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
        target.imgEvidentImage = Utils.findRequiredViewAsType(source, R.id.img_selected_image, "field 'imgEvidentImage'", ImageView.class);
        target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
        view = Utils.findRequiredView(source, R.id.btn_add_comment, "method 'addComment'");
        view11a4 = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // does not call addComment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_image, "method 'selectImage'");
        view9b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'pressBack'");
        view586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pressBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostView target = this.target;
        // A second unbind throws. target is cleared first, so that check holds for any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the fragment stops holding views once onDestroyView has unbound
        // them.
        target.recyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.edtComment = null;
        target.imgEvidentImage = null;
        target.ivAddNew = null;
        target.tvTitle = null;
        target.layoutHeader = null;

        // Removing the listeners drops the anonymous classes, which each hold a reference to the
        // fragment.
        view11a4.setOnClickListener(null);
        view11a4 = null;
        view9b1.setOnClickListener(null);
        view9b1 = null;
        view586.setOnClickListener(null);
        view586 = null;
    }
}
