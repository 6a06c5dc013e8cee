/*
 * Builds PcsSettingRepository instances for dependency injection from two providers of
 * PcsSettingDataSource: the first for the local source and the second for the remote one, matching
 * the constructor's parameter order. Each get() call pulls a value from both providers and
 * constructs a new repository, so this class keeps no instance between calls. The static create
 * method only wraps the constructor.
 */
package com.ixvolor.pcs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcsSettingRepository_Factory implements Factory<PcsSettingRepository> {
  private final Provider<PcsSettingDataSource> localPcsSettingDataSourceProvider;

  private final Provider<PcsSettingDataSource> remotePcsSettingDataSourceProvider;

  public PcsSettingRepository_Factory(
      Provider<PcsSettingDataSource> localPcsSettingDataSourceProvider,
      Provider<PcsSettingDataSource> remotePcsSettingDataSourceProvider) {
    this.localPcsSettingDataSourceProvider = localPcsSettingDataSourceProvider;
    this.remotePcsSettingDataSourceProvider = remotePcsSettingDataSourceProvider;
  }

  @Override
  public PcsSettingRepository get() {
    return new PcsSettingRepository(localPcsSettingDataSourceProvider.get(), remotePcsSettingDataSourceProvider.get());
  }

  public static PcsSettingRepository_Factory create(
      Provider<PcsSettingDataSource> localPcsSettingDataSourceProvider,
      Provider<PcsSettingDataSource> remotePcsSettingDataSourceProvider) {
    return new PcsSettingRepository_Factory(localPcsSettingDataSourceProvider, remotePcsSettingDataSourceProvider);
  }
}
