/*
 * Builds a new PhotoPresenter on each get call, taking the SaveBitmapUseCase from its provider at
 * that moment rather than when the factory is created.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import com.ixvolor.pcs.domain.SaveBitmapUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPresenter_Factory implements Factory<PhotoPresenter> {
  private final Provider<SaveBitmapUseCase> saveBitmapUseCaseProvider;

  public PhotoPresenter_Factory(Provider<SaveBitmapUseCase> saveBitmapUseCaseProvider) {
    this.saveBitmapUseCaseProvider = saveBitmapUseCaseProvider;
  }

  @Override
  public PhotoPresenter get() {
    // The provider is asked on every call, so its scoping decides whether presenters share a use
    // case.
    return new PhotoPresenter(saveBitmapUseCaseProvider.get());
  }

  public static PhotoPresenter_Factory create(Provider<SaveBitmapUseCase> saveBitmapUseCaseProvider) {
    return new PhotoPresenter_Factory(saveBitmapUseCaseProvider);
  }
}
