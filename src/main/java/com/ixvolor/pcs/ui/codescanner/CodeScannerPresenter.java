/*
 * Presenter that looks up companies, groups, equipment and materials by integer id through four
 * injected local use cases. Each lookup is a synchronous call that hands back the use case's
 * result directly, with no caching, mapping or view callback in between. The presenter is bound to
 * CodeScannerMvpView through BasePresenter. Its only lifecycle hook, detachView, disposes all four
 * use cases before the base class runs its own detach logic.
 */
package com.ixvolor.pcs.ui.codescanner;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;

import javax.inject.Inject;

public class CodeScannerPresenter extends BasePresenter<CodeScannerMvpView> {

    private final DataManager dataManager;
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final GetGroupsLocallyUseCase getGroupsLocallyUseCase;
    private final GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase;
    private final GetMaterialsLocallyUseCase getMaterialsLocallyUseCase;

    /**
     * Injected as a unit, so every collaborator is set once here and never reassigned, as the
     * final fields require.
     */
    @Inject
    public CodeScannerPresenter(DataManager dataManager,
                                GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
                                GetGroupsLocallyUseCase getGroupsLocallyUseCase,
                                GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase,
                                GetMaterialsLocallyUseCase getMaterialsLocallyUseCase) {
        this.dataManager = dataManager;
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.getGroupsLocallyUseCase = getGroupsLocallyUseCase;
        this.getEquipmentsLocallyUseCase = getEquipmentsLocallyUseCase;
        this.getMaterialsLocallyUseCase = getMaterialsLocallyUseCase;
    }

    /**
     * Delegates to the company use case; whatever it returns for an unknown id is passed through
     * unchanged.
     */
    public Company getCompanyById(int id) {
        return getCompaniesLocallyUseCase.getCompanyByIdLocally(id);
    }

    public Group getGroupById(int id) {
        return getGroupsLocallyUseCase.getGroupByIdLocally(id);
    }

    public Equipment getEquipmentById(int id) {
        return getEquipmentsLocallyUseCase.getEquipmentByIdLocally(id);
    }

    public Material getMaterialById(int id) {
        return getMaterialsLocallyUseCase.getMaterialByIdLocally(id);
    }

    /**
     * Disposes every use case the presenter owns so their work does not outlive the view.
     */
    @Override
    public void detachView() {
        getCompaniesLocallyUseCase.dispose();
        getEquipmentsLocallyUseCase.dispose();
        getGroupsLocallyUseCase.dispose();
        getMaterialsLocallyUseCase.dispose();
        // The base detach runs last, after the use cases are already disposed.
        super.detachView();
    }
}
