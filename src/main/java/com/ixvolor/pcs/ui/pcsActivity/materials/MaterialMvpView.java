/*
 * Callbacks a presenter uses to push ActivityMaterial changes to a view: update one material,
 * remove one from the list, reset one, or replace the whole list.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import android.content.Context;

import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface MaterialMvpView extends BaseMvpView {
    Context getContext();
    void updateMaterial(ActivityMaterial material);
    void removeMaterialFromList(ActivityMaterial removeMaterial);

    void resetMaterial(ActivityMaterial material);

    void updateMaterials(List<ActivityMaterial> materials);
}
