/*
 * Gives ActivitiesView its presenter during injection. create wraps a provider, injectMembers
 * takes a presenter from it, and the static injectPresenter writes it straight into the field, so
 * a caller that already has a presenter can skip the provider.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view's presenter field, which is package-private so this class can write it.
 */
public final class ActivitiesView_MembersInjector implements MembersInjector<ActivitiesView> {
  private final Provider<ActivitiesPresenter> presenterProvider;

  public ActivitiesView_MembersInjector(Provider<ActivitiesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivitiesView> create(
      Provider<ActivitiesPresenter> presenterProvider) {
    return new ActivitiesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivitiesView instance) {
    // One presenter is asked of the provider per call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ActivitiesView instance, ActivitiesPresenter presenter) {
    instance.presenter = presenter;
  }
}
