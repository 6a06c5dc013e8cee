/*
 * Builds SequenceDetailPresenter instances for Dagger. Each get() call pulls a fresh
 * UpdateSequenceUseCase and Retrofit from the stored providers and passes them to the presenter
 * constructor through newSequenceDetailPresenter. create only wraps the two providers in a factory
 * and does not call them.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import com.ixvolor.pcs.domain.UpdateSequenceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SequenceDetailPresenter_Factory implements Factory<SequenceDetailPresenter> {
  private final Provider<UpdateSequenceUseCase> updateSequenceUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public SequenceDetailPresenter_Factory(
      Provider<UpdateSequenceUseCase> updateSequenceUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.updateSequenceUseCaseProvider = updateSequenceUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SequenceDetailPresenter get() {
    return newSequenceDetailPresenter(updateSequenceUseCaseProvider.get(), retrofitProvider.get());
  }

  public static SequenceDetailPresenter_Factory create(
      Provider<UpdateSequenceUseCase> updateSequenceUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new SequenceDetailPresenter_Factory(
        updateSequenceUseCaseProvider, retrofitProvider);
  }

  /**
   * Gives callers that already hold both dependencies a way to build the presenter without going
   * through providers.
   */
  public static SequenceDetailPresenter newSequenceDetailPresenter(
      UpdateSequenceUseCase updateSequenceUseCase, Retrofit retrofit) {
    return new SequenceDetailPresenter(updateSequenceUseCase, retrofit);
  }
}
