// Stand-in for androidx.camera:camera-core's ImageInfo (camera-core is not served): the metadata
// of an ImageProxy. Only the member the app uses.
package androidx.camera.core;

/** Metadata of a camera image. */
public interface ImageInfo {

    /** Clockwise rotation, in degrees, that makes the image upright. */
    int getRotationDegrees();
}
