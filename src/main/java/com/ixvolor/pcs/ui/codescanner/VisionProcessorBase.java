package com.ixvolor.pcs.ui.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.ixvolor.pcs.utils.ScopedExecutor;

import java.nio.ByteBuffer;

/**
 * Base for ML Kit detectors: turns each image into an InputImage, runs detectInImage and hands the
 * result to onSuccess or onFailure on the main thread. While one detection runs, further frames
 * are dropped, so a slow detector never queues up old frames.
 *
 * @param <T> the detector's result type
 */
public abstract class VisionProcessorBase<T> implements VisionImageProcessor {

  /**
   * Runs the result listeners on the main thread; after stop it drops them, so no result reaches a
   * closed screen.
   */
  private final ScopedExecutor executor;

  /** Read on the frame thread, cleared by the result listeners on the main thread. */
  private volatile boolean isShutdown;
  private volatile boolean isProcessing;

  protected VisionProcessorBase(Context context) {
    executor = new ScopedExecutor(TaskExecutors.MAIN_THREAD);
  }

  @Override
  public void processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay) {
    requestDetectInImage(InputImage.fromBitmap(bitmap, 0), graphicOverlay);
  }

  /**
   * The buffer holds an NV21 frame of the size given in frameMetadata. It is read by the detector,
   * so the caller must not reuse it until the detection completes.
   */
  @Override
  public void processByteBuffer(
          ByteBuffer data, final FrameMetadata frameMetadata, final GraphicOverlay graphicOverlay) {
    requestDetectInImage(
            InputImage.fromByteBuffer(
                    data,
                    frameMetadata.getWidth(),
                    frameMetadata.getHeight(),
                    frameMetadata.getRotation(),
                    InputImage.IMAGE_FORMAT_NV21),
            graphicOverlay);
  }

  /** The image is closed once its detection completes, or at once when it is dropped. */
  @Override
  @RequiresApi(VERSION_CODES.KITKAT)
  public void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) {
    if (isShutdown || isProcessing || image.getImage() == null) {
      image.close();
      return;
    }
    Task<T> task = requestDetectInImage(
            InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees()),
            graphicOverlay);
    if (task == null) {
      image.close();
    } else {
      task.addOnCompleteListener(results -> image.close());
    }
  }

  /**
   * Starts a detection unless one is running or the processor is stopped; returns null when the
   * image is dropped.
   */
  private Task<T> requestDetectInImage(InputImage image, GraphicOverlay graphicOverlay) {
    if (isShutdown || isProcessing) {
      return null;
    }
    isProcessing = true;
    return detectInImage(image)
            .addOnSuccessListener(
                    executor,
                    results -> {
                      isProcessing = false;
                      graphicOverlay.clear();
                      VisionProcessorBase.this.onSuccess(results, graphicOverlay);
                      graphicOverlay.postInvalidate();
                    })
            .addOnFailureListener(
                    executor,
                    e -> {
                      isProcessing = false;
                      graphicOverlay.clear();
                      graphicOverlay.postInvalidate();
                      VisionProcessorBase.this.onFailure(e);
                    });
  }

  /**
   * Results of detections still running are dropped from here on. Subclasses close their
   * detector after calling this.
   */
  @Override
  public void stop() {
    executor.shutdown();
    isShutdown = true;
  }

  protected abstract Task<T> detectInImage(InputImage image);

  protected abstract void onSuccess(@NonNull T results, @NonNull GraphicOverlay graphicOverlay);

  protected abstract void onFailure(@NonNull Exception e);
}
