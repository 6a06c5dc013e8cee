/*
 * Holds one provider for each parameter of ChooseCompanyPresenter and resolves them only when get
 * is called, so building the factory creates nothing. create wraps providers the caller already
 * has, and newChooseCompanyPresenter bypasses providers by taking finished instances.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.domain.CopyActivitiesUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds a new ChooseCompanyPresenter on every get(), asking each provider again.
 */
public final class ChooseCompanyPresenter_Factory implements Factory<ChooseCompanyPresenter> {
  /**
   * Providers are stored rather than their values, so each get() receives whatever instance each
   * provider hands out at that moment.
   */
  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<CopyActivitiesUseCase> copyActivitiesUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ChooseCompanyPresenter_Factory(
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<CopyActivitiesUseCase> copyActivitiesUseCaseProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<DataManager> dataManagerProvider) {
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.copyActivitiesUseCaseProvider = copyActivitiesUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChooseCompanyPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order:
    // use cases first, then Retrofit, then DataManager.
    return new ChooseCompanyPresenter(
        getCompaniesLocallyUseCaseProvider.get(),
        copyActivitiesUseCaseProvider.get(),
        retrofitProvider.get(),
        dataManagerProvider.get());
  }

  /**
   * Wraps the given providers; their order must match the constructor's parameters.
   */
  public static ChooseCompanyPresenter_Factory create(
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<CopyActivitiesUseCase> copyActivitiesUseCaseProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ChooseCompanyPresenter_Factory(
        getCompaniesLocallyUseCaseProvider,
        copyActivitiesUseCaseProvider,
        retrofitProvider,
        dataManagerProvider);
  }

  /**
   * Builds a presenter from instances the caller already has. The argument order mirrors the
   * constructor: Retrofit comes before DataManager.
   */
  public static ChooseCompanyPresenter newChooseCompanyPresenter(
      GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
      CopyActivitiesUseCase copyActivitiesUseCase,
      Retrofit retrofit,
      DataManager dataManager) {
    return new ChooseCompanyPresenter(
        getCompaniesLocallyUseCase,
        copyActivitiesUseCase,
        retrofit,
        dataManager);
  }
}
