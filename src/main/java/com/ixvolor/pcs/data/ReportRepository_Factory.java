/*
 * Supplies ReportRepository instances from three providers, for the local report source, the
 * remote report source and PreferenceHelper, passed in the constructor's parameter order. Each
 * get() call asks every provider for a fresh value and builds a new repository, so this class
 * holds no instance between calls. The static create method only wraps the constructor, and
 * reordering the constructor's parameters would require the same change in get().
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportRepository_Factory implements Factory<ReportRepository> {
  private final Provider<ReportDataSource> reportLocalDataSourceProvider;

  private final Provider<ReportDataSource> reportRemoteDataSourceProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ReportRepository_Factory(
      Provider<ReportDataSource> reportLocalDataSourceProvider,
      Provider<ReportDataSource> reportRemoteDataSourceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.reportLocalDataSourceProvider = reportLocalDataSourceProvider;
    this.reportRemoteDataSourceProvider = reportRemoteDataSourceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public ReportRepository get() {
    return new ReportRepository(reportLocalDataSourceProvider.get(), reportRemoteDataSourceProvider.get(), preferenceHelperProvider.get());
  }

  public static ReportRepository_Factory create(
      Provider<ReportDataSource> reportLocalDataSourceProvider,
      Provider<ReportDataSource> reportRemoteDataSourceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ReportRepository_Factory(reportLocalDataSourceProvider, reportRemoteDataSourceProvider, preferenceHelperProvider);
  }
}
