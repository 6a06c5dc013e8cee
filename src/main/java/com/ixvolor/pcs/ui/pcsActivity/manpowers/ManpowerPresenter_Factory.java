/*
 * Builds ManpowerPresenter instances for dependency injection through Dagger's Factory interface.
 * It keeps one javax.inject Provider for each of the presenter's eight constructor arguments. get
 * asks every provider for a value and passes the results to the constructor in its parameter
 * order. The static create method takes the same eight providers in the same order and only wraps
 * the constructor. Because providers are stored rather than values, each get call asks them again.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import com.ixvolor.pcs.domain.CreateActivityManpowerUseCase;
import com.ixvolor.pcs.domain.DeleteActivityManpowerUseCase;
import com.ixvolor.pcs.domain.GetActivityLocallyUseCase;
import com.ixvolor.pcs.domain.GetActivityManpowerLocallyUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetStaffsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ManpowerPresenter_Factory implements Factory<ManpowerPresenter> {
  /**
   * Providers are stored instead of resolved objects, so no use case is obtained until get is
   * called.
   */
  private final Provider<GetActivityLocallyUseCase> getActivityLocallyUseCaseProvider;

  private final Provider<CreateActivityManpowerUseCase> createActivityManpowerUseCaseProvider;

  private final Provider<DeleteActivityManpowerUseCase> deleteActivityManpowerUseCaseProvider;

  private final Provider<GetStaffsLocallyUseCase> getStaffsLocallyUseCaseProvider;

  private final Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider;

  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<GetActivityManpowerLocallyUseCase>
      getActivityManpowerLocallyUseCaseProvider;

  /**
   * Kept last to match the presenter constructor, where Retrofit is the final parameter.
   */
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores the providers; none is called here, so building the factory obtains no use case or
   * Retrofit instance.
   */
  public ManpowerPresenter_Factory(
      Provider<GetActivityLocallyUseCase> getActivityLocallyUseCaseProvider,
      Provider<CreateActivityManpowerUseCase> createActivityManpowerUseCaseProvider,
      Provider<DeleteActivityManpowerUseCase> deleteActivityManpowerUseCaseProvider,
      Provider<GetStaffsLocallyUseCase> getStaffsLocallyUseCaseProvider,
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetActivityManpowerLocallyUseCase> getActivityManpowerLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getActivityLocallyUseCaseProvider = getActivityLocallyUseCaseProvider;
    this.createActivityManpowerUseCaseProvider = createActivityManpowerUseCaseProvider;
    this.deleteActivityManpowerUseCaseProvider = deleteActivityManpowerUseCaseProvider;
    this.getStaffsLocallyUseCaseProvider = getStaffsLocallyUseCaseProvider;
    this.getGroupsLocallyUseCaseProvider = getGroupsLocallyUseCaseProvider;
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.getActivityManpowerLocallyUseCaseProvider = getActivityManpowerLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManpowerPresenter get() {
    // Each call builds a new presenter and calls every provider exactly once. Whether a provider
    // returns a shared or a fresh object depends on how its type is bound, not on this factory.
    return new ManpowerPresenter(
        getActivityLocallyUseCaseProvider.get(),
        createActivityManpowerUseCaseProvider.get(),
        deleteActivityManpowerUseCaseProvider.get(),
        getStaffsLocallyUseCaseProvider.get(),
        getGroupsLocallyUseCaseProvider.get(),
        getCompaniesLocallyUseCaseProvider.get(),
        getActivityManpowerLocallyUseCaseProvider.get(),
        retrofitProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same eight providers in the same order; it adds
   * no caching or checks.
   */
  public static ManpowerPresenter_Factory create(
      Provider<GetActivityLocallyUseCase> getActivityLocallyUseCaseProvider,
      Provider<CreateActivityManpowerUseCase> createActivityManpowerUseCaseProvider,
      Provider<DeleteActivityManpowerUseCase> deleteActivityManpowerUseCaseProvider,
      Provider<GetStaffsLocallyUseCase> getStaffsLocallyUseCaseProvider,
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetActivityManpowerLocallyUseCase> getActivityManpowerLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ManpowerPresenter_Factory(
        getActivityLocallyUseCaseProvider,
        createActivityManpowerUseCaseProvider,
        deleteActivityManpowerUseCaseProvider,
        getStaffsLocallyUseCaseProvider,
        getGroupsLocallyUseCaseProvider,
        getCompaniesLocallyUseCaseProvider,
        getActivityManpowerLocallyUseCaseProvider,
        retrofitProvider);
  }
}
