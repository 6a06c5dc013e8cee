/*
 * Builds ChooseMaterialPresenter instances for dependency injection from three providers. get()
 * asks each provider for its value on every call and passes the values to the constructor, so each
 * call creates a new presenter. create wraps the given providers in a factory, and
 * newChooseMaterialPresenter builds a presenter directly from ready instances.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import com.ixvolor.pcs.domain.CreateActivityMaterialUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChooseMaterialPresenter_Factory implements Factory<ChooseMaterialPresenter> {
  private final Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider;

  private final Provider<CreateActivityMaterialUseCase> createActivityMaterialUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ChooseMaterialPresenter_Factory(
      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider,
      Provider<CreateActivityMaterialUseCase> createActivityMaterialUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getMaterialsLocallyUseCaseProvider = getMaterialsLocallyUseCaseProvider;
    this.createActivityMaterialUseCaseProvider = createActivityMaterialUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChooseMaterialPresenter get() {
    // The provider order must match the constructor: the local materials lookup, activity-material
    // creation, then Retrofit.
    return new ChooseMaterialPresenter(
        getMaterialsLocallyUseCaseProvider.get(),
        createActivityMaterialUseCaseProvider.get(),
        retrofitProvider.get());
  }

  public static ChooseMaterialPresenter_Factory create(
      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider,
      Provider<CreateActivityMaterialUseCase> createActivityMaterialUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ChooseMaterialPresenter_Factory(
        getMaterialsLocallyUseCaseProvider,
        createActivityMaterialUseCaseProvider,
        retrofitProvider);
  }

  /**
   * Used where the dependencies are already at hand; no provider is involved.
   */
  public static ChooseMaterialPresenter newChooseMaterialPresenter(
      GetMaterialsLocallyUseCase getMaterialsLocallyUseCase,
      CreateActivityMaterialUseCase createActivityMaterialUseCase, Retrofit retrofit) {
    return new ChooseMaterialPresenter(
        getMaterialsLocallyUseCase,
        createActivityMaterialUseCase,
        retrofit);
  }
}
