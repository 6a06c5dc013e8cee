package com.ixvolor.pcs.ui.codescanner;

import android.content.Context;
import android.hardware.Camera.CameraInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows the camera preview on a SurfaceView. The camera starts once start has been called and the
 * surface exists, whichever comes last. Every child (the SurfaceView and, for example, a
 * GraphicOverlay from the layout) fills the whole view.
 */
public class CameraSourcePreview extends ViewGroup {

  private static final String TAG = "CameraSourcePreview";

  private final SurfaceView surfaceView;
  private boolean startRequested;
  private boolean surfaceAvailable;
  private CameraSource cameraSource;
  private GraphicOverlay overlay;

  public CameraSourcePreview(Context context, AttributeSet attrs) {
    super(context, attrs);
    surfaceView = new SurfaceView(context);
    surfaceView.getHolder().addCallback(new SurfaceCallback());
    addView(surfaceView);
  }

  /**
   * Starts the camera source on this preview; the overlay is told the size of the upright image.
   * Throws IOException when the surface exists and the camera cannot be opened.
   */
  public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
    this.overlay = overlay;
    if (this.cameraSource != null && this.cameraSource != cameraSource) {
      this.cameraSource.stop();
    }
    this.cameraSource = cameraSource;
    if (cameraSource != null) {
      startRequested = true;
      startIfReady();
    }
  }

  /** Stops the camera; the camera source can be started again. */
  public void stop() {
    startRequested = false;
    if (cameraSource != null) {
      cameraSource.stop();
    }
  }

  private void startIfReady() throws IOException {
    if (startRequested && surfaceAvailable) {
      cameraSource.start(surfaceView.getHolder());
      startRequested = false;
      if (overlay != null) {
        boolean sideways = cameraSource.getRotationDegrees() % 180 != 0;
        int width = sideways ? cameraSource.getPreviewHeight() : cameraSource.getPreviewWidth();
        int height = sideways ? cameraSource.getPreviewWidth() : cameraSource.getPreviewHeight();
        overlay.setImageSourceInfo(width, height,
                cameraSource.getCameraFacing() == CameraInfo.CAMERA_FACING_FRONT);
        overlay.clear();
      }
    }
  }

  private class SurfaceCallback implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(SurfaceHolder surface) {
      surfaceAvailable = true;
      try {
        startIfReady();
      } catch (IOException e) {
        Log.e(TAG, "Could not start camera source.", e);
      }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surface) {
      surfaceAvailable = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
    int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).measure(childWidthSpec, childHeightSpec);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int width = right - left;
    int height = bottom - top;
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).layout(0, 0, width, height);
    }
  }
}
