/*
 * Sets the presenter field of a LinkActivitiesView from a Provider for Dagger's field injection;
 * injectPresenter writes the field directly and is what injectMembers calls.
 */
package com.ixvolor.pcs.ui.pcsSequences.linkActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkActivitiesView_MembersInjector implements MembersInjector<LinkActivitiesView> {
  private final Provider<LinkActivitiesPresenter> presenterProvider;

  public LinkActivitiesView_MembersInjector(
      Provider<LinkActivitiesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinkActivitiesView> create(
      Provider<LinkActivitiesPresenter> presenterProvider) {
    return new LinkActivitiesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LinkActivitiesView instance) {
    // Each injection asks the provider again, so each view gets whatever the provider returns at
    // that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LinkActivitiesView instance,
      LinkActivitiesPresenter presenter) {
    instance.presenter = presenter;
  }
}
