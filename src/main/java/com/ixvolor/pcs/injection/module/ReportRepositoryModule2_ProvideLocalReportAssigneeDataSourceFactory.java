/*
 * Turns provideLocalReportAssigneeDataSource of ReportRepositoryModule2 into a Factory. get()
 * fetches a PreferenceHelper, builds the data source through the module and rejects null. create()
 * wraps a module and provider, and the static proxy method does the checked call with an already
 * resolved PreferenceHelper.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.ReportDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportRepositoryModule2_ProvideLocalReportAssigneeDataSourceFactory
    implements Factory<ReportDataSource> {
  private final ReportRepositoryModule2 module;

  /**
   * Queried only inside get(), so PreferenceHelper resolution waits until a data source is
   * requested.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ReportRepositoryModule2_ProvideLocalReportAssigneeDataSourceFactory(
      ReportRepositoryModule2 module, Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public ReportDataSource get() {
    // A new ReportLocalDataSource comes back on every call because nothing is stored here; null
    // from the module turns into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLocalReportAssigneeDataSource(preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReportRepositoryModule2_ProvideLocalReportAssigneeDataSourceFactory create(
      ReportRepositoryModule2 module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ReportRepositoryModule2_ProvideLocalReportAssigneeDataSourceFactory(
        module, preferenceHelperProvider);
  }

  public static ReportDataSource proxyProvideLocalReportAssigneeDataSource(
      ReportRepositoryModule2 instance, PreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNull(
        instance.provideLocalReportAssigneeDataSource(preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
