package com.ixvolor.pcs.ui.codescanner;

/**
 * Size, rotation and camera facing of one NV21 preview frame, passed with the frame's bytes to a
 * VisionImageProcessor.
 */
public class FrameMetadata {

  private final int width;
  private final int height;
  private final int rotation;
  private final int cameraFacing;

  /**
   * rotation is in degrees (0, 90, 180 or 270); cameraFacing is one of the
   * Camera.CameraInfo.CAMERA_FACING_* values.
   */
  public FrameMetadata(int width, int height, int rotation, int cameraFacing) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.cameraFacing = cameraFacing;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getRotation() {
    return rotation;
  }

  public int getCameraFacing() {
    return cameraFacing;
  }
}
