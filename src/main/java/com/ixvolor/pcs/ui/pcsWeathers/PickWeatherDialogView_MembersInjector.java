/*
 * Sets the dialog's presenter field for Dagger, taking the value from the provider each time
 * injectMembers runs.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickWeatherDialogView_MembersInjector implements MembersInjector<PickWeatherDialogView> {
  private final Provider<PickWeatherDialogPresenter> pickWeatherDialogPresenterProvider;

  public PickWeatherDialogView_MembersInjector(
      Provider<PickWeatherDialogPresenter> pickWeatherDialogPresenterProvider) {
    this.pickWeatherDialogPresenterProvider = pickWeatherDialogPresenterProvider;
  }

  public static MembersInjector<PickWeatherDialogView> create(
      Provider<PickWeatherDialogPresenter> pickWeatherDialogPresenterProvider) {
    return new PickWeatherDialogView_MembersInjector(pickWeatherDialogPresenterProvider);
  }

  @Override
  public void injectMembers(PickWeatherDialogView instance) {
    // Whether get returns a new or a shared presenter depends on the provider's scope; this class
    // only assigns the result.
    injectPickWeatherDialogPresenter(instance, pickWeatherDialogPresenterProvider.get());
  }

  public static void injectPickWeatherDialogPresenter(
      PickWeatherDialogView instance,
      PickWeatherDialogPresenter pickWeatherDialogPresenter) {
    instance.pickWeatherDialogPresenter = pickWeatherDialogPresenter;
  }
}
