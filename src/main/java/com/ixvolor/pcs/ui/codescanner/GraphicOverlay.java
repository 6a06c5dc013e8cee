package com.ixvolor.pcs.ui.codescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent view laid over the camera preview that draws what a processor found in the last
 * frame. Graphics give their positions in image coordinates; translateX and translateY map them to
 * view coordinates, mirrored for the front camera.
 */
public class GraphicOverlay extends View {

  private final Object lock = new Object();
  private final List<Graphic> graphics = new ArrayList<>();

  private int imageWidth;
  private int imageHeight;
  private boolean isImageFlipped;

  /**
   * Something drawn on the overlay. Subclasses draw in view coordinates, converting image
   * positions with translateX and translateY.
   */
  public abstract static class Graphic {
    private final GraphicOverlay overlay;

    public Graphic(GraphicOverlay overlay) {
      this.overlay = overlay;
    }

    public abstract void draw(Canvas canvas);

    /** Maps an x position of the upright image to the view, mirrored for the front camera. */
    public float translateX(float x) {
      float scaled = x * overlay.scaleFactor(true);
      return overlay.isImageFlipped ? overlay.getWidth() - scaled : scaled;
    }

    /** Maps a y position of the upright image to the view. */
    public float translateY(float y) {
      return y * overlay.scaleFactor(false);
    }
  }

  public GraphicOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Size of the upright image the graphics refer to, and whether it is mirrored (front camera).
   * Set by CameraSourcePreview when the camera starts.
   */
  public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
    synchronized (lock) {
      this.imageWidth = imageWidth;
      this.imageHeight = imageHeight;
      this.isImageFlipped = isFlipped;
    }
    postInvalidate();
  }

  /** Removes all graphics. */
  public void clear() {
    synchronized (lock) {
      graphics.clear();
    }
    postInvalidate();
  }

  /** Adds a graphic; it shows on the next draw. */
  public void add(Graphic graphic) {
    synchronized (lock) {
      graphics.add(graphic);
    }
    postInvalidate();
  }

  /**
   * View pixels per image pixel, horizontally (true) or vertically (false). 1 before the image size
   * is known.
   */
  private float scaleFactor(boolean horizontal) {
    if (imageWidth <= 0 || imageHeight <= 0) {
      return 1f;
    }
    return horizontal ? (float) getWidth() / imageWidth : (float) getHeight() / imageHeight;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    synchronized (lock) {
      for (Graphic graphic : graphics) {
        graphic.draw(canvas);
      }
    }
  }
}
