/*
 * The contract the photo presenter calls once a save of a captured picture ends.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.io.File;

public interface PhotoMvpView extends BaseMvpView {

  void resetCamera();

  void showActivityList(File imageFile);

}
