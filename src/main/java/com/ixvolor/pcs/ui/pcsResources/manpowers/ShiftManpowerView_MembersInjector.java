/*
 * Fills the injected presenter field of a ShiftManpowerView. injectMembers asks the provider for a
 * presenter on every call and passes it to injectManpowerPresenter. That method assigns the
 * package-visible field directly, so the field cannot be private.
 */
package com.ixvolor.pcs.ui.pcsResources.manpowers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftManpowerView_MembersInjector implements MembersInjector<ShiftManpowerView> {
  private final Provider<ShiftManpowerPresenter> manpowerPresenterProvider;

  public ShiftManpowerView_MembersInjector(
      Provider<ShiftManpowerPresenter> manpowerPresenterProvider) {
    this.manpowerPresenterProvider = manpowerPresenterProvider;
  }

  public static MembersInjector<ShiftManpowerView> create(
      Provider<ShiftManpowerPresenter> manpowerPresenterProvider) {
    return new ShiftManpowerView_MembersInjector(manpowerPresenterProvider);
  }

  @Override
  public void injectMembers(ShiftManpowerView instance) {
    // Calling this twice may assign a different presenter, depending on the provider.
    injectManpowerPresenter(instance, manpowerPresenterProvider.get());
  }

  public static void injectManpowerPresenter(ShiftManpowerView instance,
      ShiftManpowerPresenter manpowerPresenter) {
    instance.manpowerPresenter = manpowerPresenter;
  }
}
