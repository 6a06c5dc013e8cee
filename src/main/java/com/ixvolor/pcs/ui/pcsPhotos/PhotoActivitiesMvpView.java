/*
 * Callbacks the photo-activity presenter uses to deliver a loaded shift and a successful photo
 * post.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface PhotoActivitiesMvpView extends BaseMvpView {

    void setShiftInfo(Shift shift);

    void postPhotoToActivitySuccess();

}
