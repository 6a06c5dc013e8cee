/*
 * Sets ResourceView's presenter field from a provider. injectMembers takes one value from the
 * provider on each call, and the static method writes the field directly, which needs that field
 * to be package-private.
 */
package com.ixvolor.pcs.ui.pcsResources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceView_MembersInjector implements MembersInjector<ResourceView> {
  private final Provider<ResourcePresenter> mResourcePresenterProvider;

  public ResourceView_MembersInjector(Provider<ResourcePresenter> mResourcePresenterProvider) {
    this.mResourcePresenterProvider = mResourcePresenterProvider;
  }

  public static MembersInjector<ResourceView> create(
      Provider<ResourcePresenter> mResourcePresenterProvider) {
    return new ResourceView_MembersInjector(mResourcePresenterProvider);
  }

  @Override
  public void injectMembers(ResourceView instance) {
    injectMResourcePresenter(instance, mResourcePresenterProvider.get());
  }

  public static void injectMResourcePresenter(
      ResourceView instance, ResourcePresenter mResourcePresenter) {
    // The instance is not checked here; it and the presenter are stored as given.
    instance.mResourcePresenter = mResourcePresenter;
  }
}
