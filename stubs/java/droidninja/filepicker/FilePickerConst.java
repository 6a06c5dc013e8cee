// Stand-in for com.droidninja:filepicker (not served): the request code and result key of the
// photo picker. Only the members the app uses (the app also writes their values, 233 and
// "SELECTED_PHOTOS", as literals).
package droidninja.filepicker;

public class FilePickerConst {

    /** Request code with which pickPhoto starts the picker. */
    public static final int REQUEST_CODE_PHOTO = 233;

    /** Result extra: ArrayList<String> of the paths of the picked files. */
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "droidninja.filepicker.MAX_COUNT";

    private FilePickerConst() {
    }
}
