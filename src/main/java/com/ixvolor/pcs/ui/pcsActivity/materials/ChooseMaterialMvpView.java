/*
 * Contract the material chooser's presenter uses to get a Context, supply the materials to list
 * and return to the main screen.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import android.content.Context;

import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface ChooseMaterialMvpView extends BaseMvpView {

    Context getContext();

    void setMaterials(List<Material> templateList);
    void goToMainScreen();
}
