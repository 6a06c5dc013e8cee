/*
 * ButterKnife binding that finds the fragment's single scanner view by id and sets it to null on
 * unbind. The lookup fails at bind time if the layout lacks the id or the view is of another
 * class.
 */
package com.ixvolor.pcs.ui.approval;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeRecognitionFragment_ViewBinding implements Unbinder {
  private QRCodeRecognitionFragment target;

  @UiThread
  public QRCodeRecognitionFragment_ViewBinding(QRCodeRecognitionFragment target, View source) {
    this.target = target;

    target.zxScannerView = Utils.findRequiredViewAsType(source, R.id.zx_scanner_view, "field 'zxScannerView'", ZXingScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeRecognitionFragment target = this.target;
    // The first call clears target, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxScannerView = null;
  }
}
