/*
 * Builds PairingPresenter instances for injection: get pulls the use case, the DataManager and the
 * Retrofit instance from their providers and passes them to the presenter's package-private
 * constructor.
 */
package com.ixvolor.pcs.ui.pairing;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.domain.PostPairUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds PairingPresenter instances for dependency injection, taking the use case, the
 * DataManager and the Retrofit instance from providers.
 */
public final class PairingPresenter_Factory implements Factory<PairingPresenter> {
  private final Provider<PostPairUseCase> postPairUseCaseProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  public PairingPresenter_Factory(Provider<PostPairUseCase> postPairUseCaseProvider,
      Provider<DataManager> dataManagerProvider, Provider<Retrofit> retrofitProvider) {
    this.postPairUseCaseProvider = postPairUseCaseProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PairingPresenter get() {
    // Every call asks each provider again and builds a new presenter, so whether the dependencies
    // are shared depends on the providers.
    return newPairingPresenter(postPairUseCaseProvider.get(), dataManagerProvider.get(), retrofitProvider.get());
  }

  public static PairingPresenter_Factory create(Provider<PostPairUseCase> postPairUseCaseProvider,
      Provider<DataManager> dataManagerProvider, Provider<Retrofit> retrofitProvider) {
    // Only stores the providers; nothing is fetched until get.
    return new PairingPresenter_Factory(postPairUseCaseProvider, dataManagerProvider, retrofitProvider);
  }

  /**
   * Builds a presenter directly from the instances, without providers.
   */
  public static PairingPresenter newPairingPresenter(PostPairUseCase postPairUseCase,
      DataManager dataManager, Retrofit retrofit) {
    // The constructor has package access, so this factory has to stay in the presenter's package.
    return new PairingPresenter(postPairUseCase, dataManager, retrofit);
  }
}
