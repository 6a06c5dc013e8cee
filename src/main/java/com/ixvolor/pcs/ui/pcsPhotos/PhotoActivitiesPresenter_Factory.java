/*
 * Dagger factory that builds a new PhotoActivitiesPresenter on every get(). It holds Providers
 * rather than values, so each dependency is fetched only when a presenter is built, and that
 * binding decides whether it is shared or fresh. create() is the static entry point for wrapping
 * the four providers.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import android.app.Activity;

import com.ixvolor.pcs.domain.CreatePostUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PhotoActivitiesPresenter_Factory implements Factory<PhotoActivitiesPresenter> {
  private final Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider;

  private final Provider<CreatePostUseCase> createPostUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  public PhotoActivitiesPresenter_Factory(
      Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider,
      Provider<CreatePostUseCase> createPostUseCaseProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider) {
    this.getShiftInfoLocallyUseCaseProvider = getShiftInfoLocallyUseCaseProvider;
    this.createPostUseCaseProvider = createPostUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PhotoActivitiesPresenter get() {
    // The arguments follow the presenter constructor's order: shift use case, post use case,
    // Retrofit, Activity.
    return new PhotoActivitiesPresenter(getShiftInfoLocallyUseCaseProvider.get(), createPostUseCaseProvider.get(), retrofitProvider.get(), activityProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public static PhotoActivitiesPresenter_Factory create(
      Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider,
      Provider<CreatePostUseCase> createPostUseCaseProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider) {
    return new PhotoActivitiesPresenter_Factory(getShiftInfoLocallyUseCaseProvider, createPostUseCaseProvider, retrofitProvider, activityProvider);
  }
}
