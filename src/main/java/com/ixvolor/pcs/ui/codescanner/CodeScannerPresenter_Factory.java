/*
 * Dagger factory that builds CodeScannerPresenter from five providers: the data manager and the
 * company, group, equipment and material use cases. The providers are stored at construction, and
 * nothing is resolved until get is called. Each call to get asks every provider for a value and
 * constructs a new presenter. Whether those dependencies are fresh or shared depends on how each
 * provider is bound. The static create method is an alternative entry point that returns the same
 * factory as the constructor.
 */
package com.ixvolor.pcs.ui.codescanner;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the framework can request presenter instances through get.
 */
public final class CodeScannerPresenter_Factory implements Factory<CodeScannerPresenter> {

    private final Provider<DataManager> dataManagerProvider;
    private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;
    private final Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider;
    private final Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider;
    private final Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider;

    /**
     * Keeps the providers unresolved so that dependency creation is deferred until a presenter is
     * requested.
     */
    public CodeScannerPresenter_Factory(Provider<DataManager> dataManagerProvider,
                                        Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
                                        Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
                                        Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
                                        Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
        this.getGroupsLocallyUseCaseProvider = getGroupsLocallyUseCaseProvider;
        this.getEquipmentsLocallyUseCaseProvider = getEquipmentsLocallyUseCaseProvider;
        this.getMaterialsLocallyUseCaseProvider = getMaterialsLocallyUseCaseProvider;
    }

    /**
     * Builds a new presenter on every call. The providers are passed in the presenter
     * constructor's parameter order, so reordering either signature without the other would
     * mismatch the use cases.
     */
    @Override
    public CodeScannerPresenter get() {
        return new CodeScannerPresenter(dataManagerProvider.get(),
                getCompaniesLocallyUseCaseProvider.get(),
                getGroupsLocallyUseCaseProvider.get(),
                getEquipmentsLocallyUseCaseProvider.get(),
                getMaterialsLocallyUseCaseProvider.get());
    }

    /**
     * Wraps the constructor unchanged, taking the providers in the same order as the constructor.
     */
    public static CodeScannerPresenter_Factory create(Provider<DataManager> dataManagerProvider,
                                                      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
                                                      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
                                                      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
                                                      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider) {
        return new CodeScannerPresenter_Factory(dataManagerProvider,
                getCompaniesLocallyUseCaseProvider, getGroupsLocallyUseCaseProvider,
                getEquipmentsLocallyUseCaseProvider, getMaterialsLocallyUseCaseProvider);
    }
}
