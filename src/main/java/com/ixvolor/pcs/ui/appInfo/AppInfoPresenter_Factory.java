/*
 * Builds AppInfoPresenter instances for Dagger. create wraps a DataManager provider, and each get
 * call asks that provider for a DataManager and constructs a new presenter around it, so every
 * call returns a separate presenter.
 */
package com.ixvolor.pcs.ui.appInfo;

import com.ixvolor.pcs.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoPresenter_Factory implements Factory<AppInfoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AppInfoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AppInfoPresenter get() {
    return new AppInfoPresenter(dataManagerProvider.get());
  }

  public static AppInfoPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AppInfoPresenter_Factory(dataManagerProvider);
  }
}
