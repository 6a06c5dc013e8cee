/*
 * Builds SequencesPresenter instances for Dagger from four providers, one for each constructor
 * argument. The providers are stored at construction, and get() asks each one for a value on every
 * call, so whether presenters share use cases depends on how those providers are scoped.
 * newSequencesPresenter builds a presenter from values the caller already has, without providers.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import com.ixvolor.pcs.domain.FetchSequencesUseCase;
import com.ixvolor.pcs.domain.GetSequencesLocallyUseCase;
import com.ixvolor.pcs.domain.UpdateSequenceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SequencesPresenter_Factory implements Factory<SequencesPresenter> {
  private final Provider<GetSequencesLocallyUseCase> getSequencesLocallyUseCaseProvider;

  private final Provider<UpdateSequenceUseCase> updateSequenceUseCaseProvider;

  private final Provider<FetchSequencesUseCase> fetchSequencesUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public SequencesPresenter_Factory(
      Provider<GetSequencesLocallyUseCase> getSequencesLocallyUseCaseProvider,
      Provider<UpdateSequenceUseCase> updateSequenceUseCaseProvider,
      Provider<FetchSequencesUseCase> fetchSequencesUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getSequencesLocallyUseCaseProvider = getSequencesLocallyUseCaseProvider;
    this.updateSequenceUseCaseProvider = updateSequenceUseCaseProvider;
    this.fetchSequencesUseCaseProvider = fetchSequencesUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SequencesPresenter get() {
    // The arguments are passed in constructor order: local lookup, update, fetch, then Retrofit.
    // Reordering the constructor's parameters requires the same change here and in
    // newSequencesPresenter.
    return new SequencesPresenter(getSequencesLocallyUseCaseProvider.get(), updateSequenceUseCaseProvider.get(), fetchSequencesUseCaseProvider.get(), retrofitProvider.get());
  }

  /**
   * This only stores the providers; no presenter is built until get() is called.
   */
  public static SequencesPresenter_Factory create(
      Provider<GetSequencesLocallyUseCase> getSequencesLocallyUseCaseProvider,
      Provider<UpdateSequenceUseCase> updateSequenceUseCaseProvider,
      Provider<FetchSequencesUseCase> fetchSequencesUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new SequencesPresenter_Factory(getSequencesLocallyUseCaseProvider, updateSequenceUseCaseProvider, fetchSequencesUseCaseProvider, retrofitProvider);
  }

  public static SequencesPresenter newSequencesPresenter(
      GetSequencesLocallyUseCase getSequencesLocallyUseCase,
      UpdateSequenceUseCase updateSequenceUseCase,
      FetchSequencesUseCase fetchSequencesUseCase, Retrofit retrofit) {
    return new SequencesPresenter(getSequencesLocallyUseCase, updateSequenceUseCase, fetchSequencesUseCase, retrofit);
  }
}
