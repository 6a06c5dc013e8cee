package com.ixvolor.pcs.ui.codescanner;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Opens the back camera, shows its preview on a surface and hands the preview frames (NV21) to the
 * current frame processor on a frame thread of its own. A frame that arrives while the previous one
 * is still being processed is dropped.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

  private static final String TAG = "CameraSource";

  /** Preview size asked for; the supported size closest to it is used. */
  private static final int REQUESTED_PREVIEW_WIDTH = 640;
  private static final int REQUESTED_PREVIEW_HEIGHT = 480;

  private final Activity activity;
  private final GraphicOverlay graphicOverlay;
  private final int cameraFacing = CameraInfo.CAMERA_FACING_BACK;

  private final Object processorLock = new Object();
  private VisionImageProcessor frameProcessor;

  private Camera camera;
  private int previewWidth;
  private int previewHeight;
  /** Clockwise rotation, in degrees, that makes a frame upright on the current display. */
  private int rotationDegrees;

  private ExecutorService frameExecutor;
  private final AtomicBoolean processingFrame = new AtomicBoolean(false);

  public CameraSource(Activity activity, GraphicOverlay graphicOverlay) {
    this.activity = activity;
    this.graphicOverlay = graphicOverlay;
  }

  /**
   * Replaces the frame processor; the previous one is stopped. Frames go to the new one from the
   * next frame on.
   */
  public void setMachineLearningFrameProcessor(VisionImageProcessor processor) {
    synchronized (processorLock) {
      if (frameProcessor != null) {
        frameProcessor.stop();
      }
      frameProcessor = processor;
    }
  }

  /**
   * Opens the camera and starts its preview on the holder's surface. Does nothing when already
   * started. Throws IOException when the camera cannot be opened (none, in use, or no permission).
   */
  public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
    if (camera != null) {
      return this;
    }
    camera = createCamera();
    try {
      camera.setPreviewDisplay(surfaceHolder);
      frameExecutor = Executors.newSingleThreadExecutor();
      camera.setPreviewCallback(this::onPreviewFrame);
      camera.startPreview();
    } catch (IOException | RuntimeException e) {
      stop();
      throw e instanceof IOException ? (IOException) e : new IOException(e);
    }
    return this;
  }

  /** Stops the preview and closes the camera; the frame processor is kept. */
  public synchronized void stop() {
    if (frameExecutor != null) {
      frameExecutor.shutdownNow();
      frameExecutor = null;
    }
    if (camera != null) {
      camera.setPreviewCallback(null);
      camera.stopPreview();
      try {
        camera.setPreviewDisplay(null);
      } catch (IOException e) {
        Log.e(TAG, "Failed to clear camera preview: " + e);
      }
      camera.release();
      camera = null;
    }
    processingFrame.set(false);
  }

  /** Stops the camera and the frame processor; the source cannot process frames afterwards. */
  public void release() {
    synchronized (processorLock) {
      stop();
      if (frameProcessor != null) {
        frameProcessor.stop();
        frameProcessor = null;
      }
    }
  }

  public int getPreviewWidth() {
    return previewWidth;
  }

  public int getPreviewHeight() {
    return previewHeight;
  }

  public int getRotationDegrees() {
    return rotationDegrees;
  }

  public int getCameraFacing() {
    return cameraFacing;
  }

  private Camera createCamera() throws IOException {
    int cameraId = 0;
    CameraInfo cameraInfo = new CameraInfo();
    for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
      Camera.getCameraInfo(i, cameraInfo);
      if (cameraInfo.facing == cameraFacing) {
        cameraId = i;
        break;
      }
    }

    Camera newCamera;
    try {
      newCamera = Camera.open(cameraId);
    } catch (RuntimeException e) {
      throw new IOException("Could not open camera " + cameraId, e);
    }
    if (newCamera == null) {
      throw new IOException("No camera " + cameraId);
    }
    Camera.getCameraInfo(cameraId, cameraInfo);

    Camera.Parameters parameters = newCamera.getParameters();
    Camera.Size size = choosePreviewSize(parameters);
    if (size != null) {
      parameters.setPreviewSize(size.width, size.height);
    }
    parameters.setPreviewFormat(ImageFormat.NV21);
    List<String> focusModes = parameters.getSupportedFocusModes();
    if (focusModes != null
            && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
      parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }
    newCamera.setParameters(parameters);
    Camera.Size previewSize = newCamera.getParameters().getPreviewSize();
    previewWidth = previewSize.width;
    previewHeight = previewSize.height;

    setRotation(newCamera, cameraInfo);
    return newCamera;
  }

  /** The supported preview size closest to the requested one, or the current one. */
  private static Camera.Size choosePreviewSize(Camera.Parameters parameters) {
    List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
    if (sizes == null || sizes.isEmpty()) {
      return parameters.getPreviewSize();
    }
    Camera.Size best = null;
    int bestDiff = Integer.MAX_VALUE;
    for (Camera.Size size : sizes) {
      int diff = Math.abs(size.width - REQUESTED_PREVIEW_WIDTH)
              + Math.abs(size.height - REQUESTED_PREVIEW_HEIGHT);
      if (diff < bestDiff) {
        best = size;
        bestDiff = diff;
      }
    }
    return best;
  }

  /**
   * Turns the preview to match the display and works out the rotation of the frames, from the
   * display rotation and the sensor's mounting.
   */
  private void setRotation(Camera camera, CameraInfo cameraInfo) {
    int degrees = 0;
    switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
      case Surface.ROTATION_90:
        degrees = 90;
        break;
      case Surface.ROTATION_180:
        degrees = 180;
        break;
      case Surface.ROTATION_270:
        degrees = 270;
        break;
      default:
        break;
    }

    int displayAngle;
    if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
      rotationDegrees = (cameraInfo.orientation + degrees) % 360;
      displayAngle = (360 - rotationDegrees) % 360;
    } else {
      rotationDegrees = (cameraInfo.orientation - degrees + 360) % 360;
      displayAngle = rotationDegrees;
    }
    camera.setDisplayOrientation(displayAngle);
  }

  /**
   * Called on the thread that opened the camera. The frame array is new for every frame, so it is
   * handed to the frame thread as it is.
   */
  private void onPreviewFrame(byte[] data, Camera camera) {
    ExecutorService executor;
    synchronized (this) {
      executor = frameExecutor;
    }
    if (data == null || executor == null || !processingFrame.compareAndSet(false, true)) {
      return;
    }
    FrameMetadata frameMetadata = new FrameMetadata(previewWidth, previewHeight,
            rotationDegrees, cameraFacing);
    try {
      executor.execute(() -> {
        try {
          synchronized (processorLock) {
            if (frameProcessor != null) {
              frameProcessor.processByteBuffer(ByteBuffer.wrap(data), frameMetadata, graphicOverlay);
            }
          }
        } catch (Exception e) {
          Log.e(TAG, "Frame processing failed", e);
        } finally {
          processingFrame.set(false);
        }
      });
    } catch (RuntimeException e) {
      // The executor was shut down by stop.
      processingFrame.set(false);
    }
  }
}
