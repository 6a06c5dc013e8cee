/*
 * Builds SyncPresenter instances for the injection graph from a provider of the use case. Each
 * get() call asks the provider for a use case and builds a new presenter around it. The static
 * newSyncPresenter can reach the package-private constructor because it is in the same package.
 */
package com.ixvolor.pcs.ui.sync;

import com.ixvolor.pcs.domain.GetLastFetchTimesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPresenter_Factory implements Factory<SyncPresenter> {
  private final Provider<GetLastFetchTimesUseCase> getLastFetchTimesUseCaseProvider;

  public SyncPresenter_Factory(Provider<GetLastFetchTimesUseCase> getLastFetchTimesUseCaseProvider) {
    this.getLastFetchTimesUseCaseProvider = getLastFetchTimesUseCaseProvider;
  }

  @Override
  public SyncPresenter get() {
    return newSyncPresenter(getLastFetchTimesUseCaseProvider.get());
  }

  public static SyncPresenter_Factory create(
      Provider<GetLastFetchTimesUseCase> getLastFetchTimesUseCaseProvider) {
    return new SyncPresenter_Factory(getLastFetchTimesUseCaseProvider);
  }

  public static SyncPresenter newSyncPresenter(
      GetLastFetchTimesUseCase getLastFetchTimesUseCase) {
    return new SyncPresenter(getLastFetchTimesUseCase);
  }
}
