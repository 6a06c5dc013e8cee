// Stand-in for androidx.camera:camera-core's ImageProxy (camera-core is not served): an image from
// the camera with its rotation, closed by whoever processed it. Only the members the app uses.
package androidx.camera.core;

import android.media.Image;

import androidx.annotation.Nullable;

/** A camera image that must be closed once processed. */
public interface ImageProxy extends AutoCloseable {

    /** The platform image behind this proxy, or null when there is none. */
    @Nullable
    Image getImage();

    /** Metadata of the image: its rotation. */
    ImageInfo getImageInfo();

    /** Gives the image back to the camera. */
    @Override
    void close();
}
