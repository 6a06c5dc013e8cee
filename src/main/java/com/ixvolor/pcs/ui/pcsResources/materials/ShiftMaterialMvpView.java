/*
 * Lets a presenter give the screen the loaded shift materials, beyond the base view callbacks.
 */
package com.ixvolor.pcs.ui.pcsResources.materials;

import com.ixvolor.pcs.data.models.ShiftMaterial;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface ShiftMaterialMvpView extends BaseMvpView {
    void updateShiftMaterials(List<ShiftMaterial> listOfMaterials);
}
