/*
 * Dagger factory that builds an EditPostPresenter from two providers. It asks each provider for a
 * value on every get call, so any sharing of instances depends on the providers themselves.
 */
package com.ixvolor.pcs.ui.approval;

import com.ixvolor.pcs.domain.UpdatePostUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EditPostPresenter_Factory implements Factory<EditPostPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UpdatePostUseCase> updatePostUseCaseProvider;

  public EditPostPresenter_Factory(Provider<Retrofit> retrofitProvider,
      Provider<UpdatePostUseCase> updatePostUseCaseProvider) {
    this.retrofitProvider = retrofitProvider;
    this.updatePostUseCaseProvider = updatePostUseCaseProvider;
  }

  @Override
  public EditPostPresenter get() {
    // Arguments follow the constructor order: Retrofit first, then the use case.
    return new EditPostPresenter(retrofitProvider.get(), updatePostUseCaseProvider.get());
  }

  public static EditPostPresenter_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<UpdatePostUseCase> updatePostUseCaseProvider) {
    return new EditPostPresenter_Factory(retrofitProvider, updatePostUseCaseProvider);
  }
}
