/*
 * Puts an ActivityDetailPresenter into an ActivityDetailView's presenter field from a Provider.
 * injectMembers fetches one presenter per call. The static injectPresenter assigns the field
 * directly, which works only because the field is package-visible.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailView_MembersInjector implements MembersInjector<ActivityDetailView> {
  private final Provider<ActivityDetailPresenter> presenterProvider;

  public ActivityDetailView_MembersInjector(Provider<ActivityDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityDetailView> create(
      Provider<ActivityDetailPresenter> presenterProvider) {
    return new ActivityDetailView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivityDetailView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment, with no check on either argument.
   */
  public static void injectPresenter(ActivityDetailView instance,
      ActivityDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
