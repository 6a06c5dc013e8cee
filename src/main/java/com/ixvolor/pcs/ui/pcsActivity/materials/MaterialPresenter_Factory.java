/*
 * Dagger factory that builds a MaterialPresenter from six providers, one for each constructor
 * argument. Each get() call asks every provider for a value, in constructor order, and passes
 * those values to a new presenter. create() is the static entry point that wraps a given set of
 * providers in a factory.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import com.ixvolor.pcs.domain.CreateActivityMaterialUseCase;
import com.ixvolor.pcs.domain.DeleteActivityMaterialUseCase;
import com.ixvolor.pcs.domain.GetActivityMaterialLocallyUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MaterialPresenter_Factory implements Factory<MaterialPresenter> {
  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider;

  private final Provider<CreateActivityMaterialUseCase> createActivityMaterialUseCaseProvider;

  private final Provider<DeleteActivityMaterialUseCase> deleteActivityMaterialUseCaseProvider;

  private final Provider<GetActivityMaterialLocallyUseCase>
      getActivityMaterialLocallyUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores the providers. Nothing is requested from them until get() is called.
   */
  public MaterialPresenter_Factory(
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider,
      Provider<CreateActivityMaterialUseCase> createActivityMaterialUseCaseProvider,
      Provider<DeleteActivityMaterialUseCase> deleteActivityMaterialUseCaseProvider,
      Provider<GetActivityMaterialLocallyUseCase> getActivityMaterialLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.getMaterialsLocallyUseCaseProvider = getMaterialsLocallyUseCaseProvider;
    this.createActivityMaterialUseCaseProvider = createActivityMaterialUseCaseProvider;
    this.deleteActivityMaterialUseCaseProvider = deleteActivityMaterialUseCaseProvider;
    this.getActivityMaterialLocallyUseCaseProvider = getActivityMaterialLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MaterialPresenter get() {
    // Each call creates a new presenter. Whether the use cases and Retrofit inside it are shared
    // between presenters depends on how their providers are scoped.
    return new MaterialPresenter(
        getCompaniesLocallyUseCaseProvider.get(),
        getMaterialsLocallyUseCaseProvider.get(),
        createActivityMaterialUseCaseProvider.get(),
        deleteActivityMaterialUseCaseProvider.get(),
        getActivityMaterialLocallyUseCaseProvider.get(),
        retrofitProvider.get());
  }

  public static MaterialPresenter_Factory create(
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider,
      Provider<CreateActivityMaterialUseCase> createActivityMaterialUseCaseProvider,
      Provider<DeleteActivityMaterialUseCase> deleteActivityMaterialUseCaseProvider,
      Provider<GetActivityMaterialLocallyUseCase> getActivityMaterialLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    // Same as calling the constructor. The providers are kept as they are, with no values resolved
    // yet.
    return new MaterialPresenter_Factory(
        getCompaniesLocallyUseCaseProvider,
        getMaterialsLocallyUseCaseProvider,
        createActivityMaterialUseCaseProvider,
        deleteActivityMaterialUseCaseProvider,
        getActivityMaterialLocallyUseCaseProvider,
        retrofitProvider);
  }
}
