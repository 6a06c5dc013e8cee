/*
 * Callbacks the group chooser's presenter uses to give its screen the groups to show and to send
 * it back once all manpower requests have been answered.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface ChooseGroupMvpView extends BaseMvpView {
  void setGroups(List<Group> groups);

  void goToMainScreen();
}
