/*
 * Callbacks a manpower screen receives from its presenter: the staff list, an update to one
 * manpower with its old and new values and a success flag, a refresh of the whole manpower list,
 * and the removal of one manpower.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface ManpowerMvpView extends BaseMvpView {
  void setStaffs(List<Staff> staffs);

  void updateManpower(ActivityManpower oldManpower, ActivityManpower newManpower,
                      boolean success);

  void updateManpowers(List<ActivityManpower> manpowers);

  void removeActivityManpowerFromList(ActivityManpower manpower);
}
