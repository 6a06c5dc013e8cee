/*
 * Dagger factory that builds a ChooseGroupPresenter from three providers. get asks each provider
 * for a value at the moment it is called. It passes the values to the presenter's constructor in
 * this order: the groups use case, the create-manpower use case, then Retrofit. create is a static
 * entry point that wraps the providers without resolving them.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import com.ixvolor.pcs.domain.CreateActivityManpowerUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChooseGroupPresenter_Factory implements Factory<ChooseGroupPresenter> {
  /**
   * Providers are kept instead of resolved values, so each get call asks for the dependencies
   * again.
   */
  private final Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider;

  private final Provider<CreateActivityManpowerUseCase> createActivityManpowerUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ChooseGroupPresenter_Factory(
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<CreateActivityManpowerUseCase> createActivityManpowerUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getGroupsLocallyUseCaseProvider = getGroupsLocallyUseCaseProvider;
    this.createActivityManpowerUseCaseProvider = createActivityManpowerUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call returns a new presenter. Whether its dependencies are shared depends on the scope of
   * the providers.
   */
  @Override
  public ChooseGroupPresenter get() {
    return new ChooseGroupPresenter(
        getGroupsLocallyUseCaseProvider.get(),
        createActivityManpowerUseCaseProvider.get(),
        retrofitProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ChooseGroupPresenter_Factory create(
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<CreateActivityManpowerUseCase> createActivityManpowerUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ChooseGroupPresenter_Factory(
        getGroupsLocallyUseCaseProvider,
        createActivityManpowerUseCaseProvider,
        retrofitProvider);
  }
}
