/*
 * Dagger members injector that sets PhotoActivitiesView's presenter field. Each injectMembers call
 * takes a presenter from the provider and hands it to the static setter. The field is
 * package-private, so the setter in this same package can assign it directly.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoActivitiesView_MembersInjector implements MembersInjector<PhotoActivitiesView> {
  private final Provider<PhotoActivitiesPresenter> mActivitiesPresenterProvider;

  public PhotoActivitiesView_MembersInjector(
      Provider<PhotoActivitiesPresenter> mActivitiesPresenterProvider) {
    this.mActivitiesPresenterProvider = mActivitiesPresenterProvider;
  }

  public static MembersInjector<PhotoActivitiesView> create(
      Provider<PhotoActivitiesPresenter> mActivitiesPresenterProvider) {
    return new PhotoActivitiesView_MembersInjector(mActivitiesPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoActivitiesView instance) {
    injectMActivitiesPresenter(instance, mActivitiesPresenterProvider.get());
  }

  /**
   * Static, so generated component code can set the field without an injector instance.
   */
  public static void injectMActivitiesPresenter(PhotoActivitiesView instance,
      PhotoActivitiesPresenter mActivitiesPresenter) {
    instance.mActivitiesPresenter = mActivitiesPresenter;
  }
}
