/*
 * Contract for a view that shows an activity's equipment: it supplies a Context and receives
 * either a whole new ActivityEquipment list or changes to single entries.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

import android.content.Context;

import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface EquipmentMvpView extends BaseMvpView {

    Context getContext();
    void updateEquipments(List<ActivityEquipment> activityEquipmentList);
    void removeEquipmentFromList(ActivityEquipment activityEquipment);
    void updateEquipment(ActivityEquipment activityEquipment);
    void resetEquipment(ActivityEquipment activityEquipment);
}
