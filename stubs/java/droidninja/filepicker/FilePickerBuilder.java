// Stand-in for com.droidninja:filepicker (not served): builds and starts the photo picker. Only the
// members the app uses.
package droidninja.filepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Starts FilePickerActivity, which lets the user pick images with the system picker and returns
 * their paths to the fragment's onActivityResult under FilePickerConst.KEY_SELECTED_MEDIA, with
 * request code FilePickerConst.REQUEST_CODE_PHOTO.
 */
public class FilePickerBuilder {

    private int maxCount = 1;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /** At most this many images are returned. */
    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * The system picker brings its own screens, so the theme, the image and camera switches and
     * the folder view have no effect here.
     */
    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    public void pickPhoto(Fragment fragment) {
        Intent intent = new Intent(fragment.requireContext(), FilePickerActivity.class);
        intent.putExtra(FilePickerConst.EXTRA_MAX_COUNT, maxCount);
        fragment.startActivityForResult(intent, FilePickerConst.REQUEST_CODE_PHOTO);
    }
}
