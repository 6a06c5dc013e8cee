/*
 * Fills PhotoView's injected presenter field. injectMembers asks the provider for a presenter and
 * stores it through injectPhotoPresenter, which can also be called directly with a ready instance.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoView_MembersInjector implements MembersInjector<PhotoView> {
  private final Provider<PhotoPresenter> photoPresenterProvider;

  public PhotoView_MembersInjector(Provider<PhotoPresenter> photoPresenterProvider) {
    this.photoPresenterProvider = photoPresenterProvider;
  }

  public static MembersInjector<PhotoView> create(Provider<PhotoPresenter> photoPresenterProvider) {
    return new PhotoView_MembersInjector(photoPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoView instance) {
    injectPhotoPresenter(instance, photoPresenterProvider.get());
  }

  public static void injectPhotoPresenter(PhotoView instance, PhotoPresenter photoPresenter) {
    // This is a direct field write, so photoPresenter in PhotoView must stay visible to this
    // package.
    instance.photoPresenter = photoPresenter;
  }
}
