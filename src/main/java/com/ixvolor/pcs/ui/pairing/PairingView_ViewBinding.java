/*
 * Wires a PairingView's widgets and click handlers from a source view hierarchy, and undoes that
 * wiring on request. The constructor looks up each required view by id, stores typed references in
 * the target's fields and attaches listeners that forward to target methods. It also keeps the raw
 * views that carry listeners, so unbind can detach those listeners later. The constructor is
 * marked for the UI thread, and unbind can succeed only once.
 */
package com.ixvolor.pcs.ui.pairing;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class PairingView_ViewBinding implements Unbinder {
  /**
   * Holds the bound PairingView until unbind clears it; a null value means the bindings are
   * already gone.
   */
  private PairingView target;

  /**
   * Views that carry listeners are kept here, apart from the target's typed fields, so unbind can
   * remove the listeners even from views the target has no field for.
   */
  private View etCodeView;

  private View btnPairingView;

  private View ivQrView;

  private View ivCodeView;

  private View btnCopyUuidView;

  private View btnCopyModelView;

  @UiThread
  public PairingView_ViewBinding(final PairingView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source hierarchy, and the description
    // names every field and method that depend on this one view.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode', method 'clickOnCodeField', and method 'onEditorAction'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    etCodeView = view;
    // The debouncing listener drops a repeat click that arrives straight after an accepted one, so
    // a fast double tap runs clickOnCodeField once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCodeField();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id reaches the target, and its boolean result tells the TextView whether
        // the editor action was consumed.
        return target.onEditorAction(p1);
      }
    });
    // The scanner gets no listener, so it is found and cast in one step and no raw view is kept
    // for it.
    target.zxScannerView = Utils.findRequiredViewAsType(source, R.id.zx_scanner_view, "field 'zxScannerView'", ZXingScannerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pairing, "field 'btnPairing' and method 'pair'");
    target.btnPairing = Utils.castView(view, R.id.btn_pairing, "field 'btnPairing'", Button.class);
    btnPairingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pair();
      }
    });
    target.deviceInfo = Utils.findRequiredViewAsType(source, R.id.device_info, "field 'deviceInfo'", LinearLayout.class);
    target.tvUuid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUuid'", TextView.class);
    target.tvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tvDeviceModel'", TextView.class);
    // The QR icon is looked up only to attach its click handler; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_qr, "method 'openQR'");
    ivQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "method 'enterCodeManually'");
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterCodeManually();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_uuid, "method 'copyText'");
    btnCopyUuidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both copy buttons share copyText, which receives the clicked view and so can tell the
        // two buttons apart.
        target.copyText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_model, "method 'copyText'");
    btnCopyModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyText(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PairingView target = this.target;
    // A second unbind call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.zxScannerView = null;
    target.btnPairing = null;
    target.deviceInfo = null;
    target.tvUuid = null;
    target.tvDeviceModel = null;

    // Listeners are removed so these views stop holding anonymous listeners that reference the old
    // target; the cast is needed because the field is typed as a plain View.
    etCodeView.setOnClickListener(null);
    ((TextView) etCodeView).setOnEditorActionListener(null);
    etCodeView = null;
    btnPairingView.setOnClickListener(null);
    btnPairingView = null;
    ivQrView.setOnClickListener(null);
    ivQrView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    btnCopyUuidView.setOnClickListener(null);
    btnCopyUuidView = null;
    btnCopyModelView.setOnClickListener(null);
    btnCopyModelView = null;
  }
}
