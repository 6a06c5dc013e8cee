/*
 * Declares the single callback through which the equipment presenter hands a shift's resolved
 * equipment list to its screen.
 */
package com.ixvolor.pcs.ui.pcsResources.equipments;

import com.ixvolor.pcs.data.models.ShiftEquipment;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface ShiftEquipmentMvpView extends BaseMvpView {

    void updateEquipments(List<ShiftEquipment> equipmentList);
}
