/*
 * Dialog fragment that shows a signature pad preloaded with the assignee's stored signature
 * bitmap. When the zoom button is tapped, it writes the drawn signature back to that Signature
 * object. The stored bitmap is rotated 90 degrees on load and -90 degrees on save, so the pad
 * shows it turned by a quarter while the object keeps its original orientation. signatureBitmap is
 * the shared working copy: the pad listener replaces it after each stroke, clearImage sets it to
 * null, and zoomSignatureArea rotates it back and stores it before closing the dialog.
 */
package com.ixvolor.pcs.ui.approval;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.base.BaseMvpView;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignaturePadView extends BaseDialogFragment implements BaseMvpView {

    /**
     * Bundle key under which newInstance stores the Signature and onCreate reads it back.
     */
    private static final String ASSIGNEE = "assignee";

    @BindView(R.id.sign_pad_checked_by)
    SignaturePad drawView;

    @BindView(R.id.img_clear)
    ImageView imgClear;

    @BindView(R.id.img_zoom)
    ImageView imgZoom;

    private Bitmap signatureBitmap;
    private Signature signature;

    public static SignaturePadView newInstance(Signature signature) {
        Bundle b = new Bundle();
        b.putParcelable(ASSIGNEE, signature);
        SignaturePadView f = new SignaturePadView();
        f.setArguments(b);
        return f;
    }

    @Override
    protected void setupDialogTitle() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            signature = bundle.getParcelable(ASSIGNEE);
            // Relies on the bundle holding a Signature, as newInstance puts in; a null one would
            // throw here.
            signatureBitmap = signature.getSignBitmap();
        }
        if (signatureBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate( 90 );
            // Scaling to the same width and height gives a same-size copy, which the rotating
            // createBitmap then turns; for example, a 300x100 bitmap comes out as 100x300.
            Bitmap bmp = Bitmap.createScaledBitmap( signatureBitmap, signatureBitmap.getWidth(), signatureBitmap.getHeight(), true );
            signatureBitmap = Bitmap.createBitmap( bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true );
        }
        // Changes the pixel format of the host activity's whole window, not just this dialog's.
        getLifecycleActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_signature_pad, container, false);
        ButterKnife.bind(this, rootView);
        getActivityComponent().inject(this);
        // Hides the host's reload and refresh buttons while the pad is shown.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showReloadButton(false);
            ((MainActivity) activity).showRefreshButton(false);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initSignature();
    }

    private void initSignature() {
        // The listener goes on first so every later stroke replaces signatureBitmap with the pad's
        // current bitmap.
        registerDrawListener();
        if (signatureBitmap != null) {
            drawView.setSignatureBitmap(signatureBitmap);
        } else {
            drawView.clear();
        }
    }

    private void registerDrawListener() {
        drawView.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                // Takes the pad's current bitmap after each stroke, replacing the rotated copy
                // made in onCreate.
                signatureBitmap = drawView.getSignatureBitmap();
            }

            @Override
            public void onClear() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clearing also drops signatureBitmap, so leaving afterwards saves a null signature.
     */
    @OnClick(R.id.img_clear)
    void clearImage() {
        drawView.clear();
        signatureBitmap = null;
    }

    @OnClick(R.id.img_zoom)
    void zoomSignatureArea() {
        // Rotating by -90 undoes the +90 turn from onCreate; for example, a 100x300 pad bitmap is
        // stored as 300x100.
        if (signatureBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate( -90 );
            Bitmap bmp = Bitmap.createScaledBitmap( signatureBitmap, signatureBitmap.getWidth(), signatureBitmap.getHeight(), true );
            signatureBitmap = Bitmap.createBitmap( bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true );
            signature.setSignBitmap(signatureBitmap);
        } else {
            signature.setSignBitmap(null);
        }
        // The dialog closes through the host's back handling on both branches, after the Signature
        // has been updated.
        activity.onBackPressed();
    }
}
