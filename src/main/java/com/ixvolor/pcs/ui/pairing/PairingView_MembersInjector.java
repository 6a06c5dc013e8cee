package com.ixvolor.pcs.ui.pairing;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a PairingView; the field is package-private, so this class can
 * write it from the same package.
 */
public final class PairingView_MembersInjector implements MembersInjector<PairingView> {
  private final Provider<PairingPresenter> presenterProvider;

  public PairingView_MembersInjector(Provider<PairingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PairingView> create(Provider<PairingPresenter> presenterProvider) {
    return new PairingView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PairingView instance) {
    // Takes a presenter from the provider on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PairingView instance, PairingPresenter presenter) {
    instance.presenter = presenter;
  }
}
