/*
 * Supplies the local LastFetchTimeDataSource by passing a PreferenceHelper to
 * LastFetchTimeRepositoryModule.provideLocalLastFetchTimeDataSource. The instance form holds a
 * Provider for the helper and consults it only inside get(), while the static proxy takes a helper
 * the caller already has. A null from the module throws NullPointerException on both paths.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.LastFetchTimeDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastFetchTimeRepositoryModule_ProvideLocalLastFetchTimeDataSourceFactory
        implements Factory<LastFetchTimeDataSource> {
    private final LastFetchTimeRepositoryModule module;

    /**
     * Unlike the other local factories shown, this one needs a dependency, which it keeps as a
     * Provider so that it is requested lazily.
     */
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public LastFetchTimeRepositoryModule_ProvideLocalLastFetchTimeDataSourceFactory(
            LastFetchTimeRepositoryModule module,
            Provider<PreferenceHelper> preferenceHelperProvider) {

        this.module = module;

        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public LastFetchTimeDataSource get() {
        // Each call fetches the helper again and builds anew, since nothing is cached in this
        // class.
        return Preconditions.checkNotNull(
                module.provideLocalLastFetchTimeDataSource(preferenceHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LastFetchTimeRepositoryModule_ProvideLocalLastFetchTimeDataSourceFactory create(
            LastFetchTimeRepositoryModule module,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        return new LastFetchTimeRepositoryModule_ProvideLocalLastFetchTimeDataSourceFactory(
                module, preferenceHelperProvider);
    }

    /**
     * Bypasses the Provider, so the caller chooses the PreferenceHelper passed to the module.
     */
    public static LastFetchTimeDataSource proxyProvideLocalLastFetchTimeDataSource(
            LastFetchTimeRepositoryModule instance, PreferenceHelper preferenceHelper) {
        return Preconditions.checkNotNull(
                instance.provideLocalLastFetchTimeDataSource(preferenceHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
