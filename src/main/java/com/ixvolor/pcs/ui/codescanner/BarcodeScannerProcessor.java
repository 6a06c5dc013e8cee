package com.ixvolor.pcs.ui.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.Image;
import android.os.Build.VERSION_CODES;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.ixvolor.pcs.data.event.ScanBarcodeEvent;

import org.greenrobot.eventbus.EventBus;

import java.nio.ByteBuffer;

/**
 * Looks for a barcode or QR code in each image with ZXing and posts a ScanBarcodeEvent with its
 * text for every image in which one is found. Decoding runs on the calling thread (the camera's
 * frame thread); subscribers choose their own thread. The found code's corner points are drawn on
 * the overlay.
 */
public class BarcodeScannerProcessor implements VisionImageProcessor {

  private static final String TAG = "BarcodeProcessor";

  private final MultiFormatReader reader = new MultiFormatReader();
  private volatile boolean isShutdown;

  public BarcodeScannerProcessor(Context context) {
  }

  @Override
  public void processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    decode(new RGBLuminanceSource(width, height, pixels), 0, graphicOverlay);
  }

  /**
   * The buffer holds an NV21 frame; its first width * height bytes are the luminance that ZXing
   * reads.
   */
  @Override
  public void processByteBuffer(
          ByteBuffer data, final FrameMetadata frameMetadata, final GraphicOverlay graphicOverlay) {
    int width = frameMetadata.getWidth();
    int height = frameMetadata.getHeight();
    byte[] bytes;
    if (data.hasArray() && data.arrayOffset() == 0) {
      bytes = data.array();
    } else {
      bytes = new byte[data.remaining()];
      data.duplicate().get(bytes);
    }
    decode(new PlanarYUVLuminanceSource(bytes, width, height, 0, 0, width, height, false),
            frameMetadata.getRotation(), graphicOverlay);
  }

  /** Reads the luminance (Y) plane of the image, then closes it. */
  @Override
  @RequiresApi(VERSION_CODES.KITKAT)
  public void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) {
    try {
      Image mediaImage = image.getImage();
      if (mediaImage == null) {
        return;
      }
      Image.Plane plane = mediaImage.getPlanes()[0];
      ByteBuffer buffer = plane.getBuffer();
      byte[] bytes = new byte[buffer.remaining()];
      buffer.get(bytes);
      int rowStride = plane.getRowStride();
      decode(new PlanarYUVLuminanceSource(bytes, rowStride, (bytes.length + rowStride - 1) / rowStride, 0, 0,
                      mediaImage.getWidth(), mediaImage.getHeight(), false),
              image.getImageInfo().getRotationDegrees(), graphicOverlay);
    } finally {
      image.close();
    }
  }

  /**
   * rotation is the clockwise rotation of the image in degrees; it only places the drawn points,
   * since ZXing finds codes in any orientation of a QR code.
   */
  private synchronized void decode(LuminanceSource source, int rotation, GraphicOverlay graphicOverlay) {
    if (isShutdown) {
      return;
    }
    Result result;
    try {
      result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
    } catch (ReaderException e) {
      // No code in this image.
      if (graphicOverlay != null) {
        graphicOverlay.clear();
      }
      return;
    } finally {
      reader.reset();
    }

    Log.d(TAG, "Barcode found: " + result.getBarcodeFormat());
    if (graphicOverlay != null) {
      graphicOverlay.clear();
      graphicOverlay.add(new BarcodeGraphic(graphicOverlay, result.getResultPoints(), rotation,
              source.getWidth(), source.getHeight()));
    }
    EventBus.getDefault().post(new ScanBarcodeEvent(result.getText()));
  }

  /** No event is posted after this. */
  @Override
  public void stop() {
    isShutdown = true;
  }

  /** Dots at the points where ZXing located the code. */
  private static class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final float[] points;
    private final Paint paint = new Paint();

    /**
     * Turns the points, given in the unrotated frame of the given size, into the upright image
     * the overlay shows.
     */
    BarcodeGraphic(GraphicOverlay overlay, ResultPoint[] resultPoints, int rotation,
                   int frameWidth, int frameHeight) {
      super(overlay);
      paint.setColor(Color.GREEN);
      paint.setStyle(Paint.Style.FILL);
      int count = resultPoints == null ? 0 : resultPoints.length;
      points = new float[count * 2];
      for (int i = 0; i < count; i++) {
        float x = resultPoints[i].getX();
        float y = resultPoints[i].getY();
        switch (rotation) {
          case 90:
            points[2 * i] = frameHeight - y;
            points[2 * i + 1] = x;
            break;
          case 180:
            points[2 * i] = frameWidth - x;
            points[2 * i + 1] = frameHeight - y;
            break;
          case 270:
            points[2 * i] = y;
            points[2 * i + 1] = frameWidth - x;
            break;
          default:
            points[2 * i] = x;
            points[2 * i + 1] = y;
        }
      }
    }

    @Override
    public void draw(Canvas canvas) {
      for (int i = 0; i < points.length; i += 2) {
        canvas.drawCircle(translateX(points[i]), translateY(points[i + 1]), 12f, paint);
      }
    }
  }
}
