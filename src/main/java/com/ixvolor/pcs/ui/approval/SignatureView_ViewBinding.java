/*
 * Connects the layout's views to SignatureView's fields and click handlers, and undoes all of it
 * on unbind. The constructor finds each view by id and fails with a message naming the field if
 * the view is missing or of the wrong type. Every clickable view is also kept in a field here, so
 * unbind can remove its listener. Clicks pass through DebouncingOnClickListener, which suppresses
 * rapid repeated clicks before calling the fragment's handler.
 */
package com.ixvolor.pcs.ui.approval;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also marks the bindings as already cleared.
   */
  private SignatureView target;

  /**
   * These are held only so unbind can remove their click listeners.
   */
  private View btnBackView;
  private View imgClearView;
  private View btnOkView;
  private View btnClearView;
  private View tvAssigneeView;
  private View imgEditView;
  private View imgZoomView;

  @UiThread
  public SignatureView_ViewBinding(SignatureView target, View source) {
    this.target = target;

    View view;
    target.drawView = Utils.findRequiredViewAsType(source, R.id.sign_pad_checked_by, "field 'drawView'", SignaturePad.class);
    // A view that is both a field and a click target is found untyped first, so the listener can
    // be attached to it, and is then cast for the field; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'pressBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'clearImage'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'saveInfo'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'clearInfo'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInfo();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The assignee text and the edit icon below both call showPopupMenu with the clicked view.
    view = Utils.findRequiredView(source, R.id.edt_assignee, "field 'tvAssignee' and method 'showPopupMenu'");
    target.tvAssignee = Utils.castView(view, R.id.edt_assignee, "field 'tvAssignee'", TextView.class);
    tvAssigneeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopupMenu(p0);
      }
    });
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'tvDesignation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'showPopupMenu'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopupMenu(p0);
      }
    });
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_zoom, "field 'imgZoom' and method 'zoomSignatureArea'");
    target.imgZoom = Utils.castView(view, R.id.img_zoom, "field 'imgZoom'", ImageView.class);
    imgZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomSignatureArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.imgClear = null;
    target.btnOk = null;
    target.btnClear = null;
    target.tvDate = null;
    target.tvCompany = null;
    target.tvAssignee = null;
    target.tvDesignation = null;
    target.imgEdit = null;
    target.ivAddNew = null;
    target.imgZoom = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    tvAssigneeView.setOnClickListener(null);
    tvAssigneeView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    imgZoomView.setOnClickListener(null);
    imgZoomView = null;
  }
}
