/*
 * Supplies the remote LastFetchTimeDataSource by handing a RetrofitService to
 * LastFetchTimeRepositoryModule.provideRemoteLastFetchTimeDataSource. get() obtains the service
 * from a stored Provider at call time, and the static proxy accepts an already resolved service. A
 * null return in either form throws NullPointerException.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.LastFetchTimeDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastFetchTimeRepositoryModule_ProvideRemoteLastFetchTimeDataSourceFactory
        implements Factory<LastFetchTimeDataSource> {
    private final LastFetchTimeRepositoryModule module;

    private final Provider<RetrofitService> retrofitServiceProvider;

    public LastFetchTimeRepositoryModule_ProvideRemoteLastFetchTimeDataSourceFactory(
            LastFetchTimeRepositoryModule module,
            Provider<RetrofitService> retrofitServiceProvider) {

        // Arguments are stored unchecked, so a null surfaces only when get() dereferences it.
        this.module = module;

        this.retrofitServiceProvider = retrofitServiceProvider;
    }

    @Override
    public LastFetchTimeDataSource get() {
        // On every invocation the service lookup runs first and then the module call, and no
        // result is kept between calls.
        return Preconditions.checkNotNull(
                module.provideRemoteLastFetchTimeDataSource(retrofitServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LastFetchTimeRepositoryModule_ProvideRemoteLastFetchTimeDataSourceFactory create(
            LastFetchTimeRepositoryModule module,
            Provider<RetrofitService> retrofitServiceProvider) {
        return new LastFetchTimeRepositoryModule_ProvideRemoteLastFetchTimeDataSourceFactory(
                module, retrofitServiceProvider);
    }

    /**
     * Bypasses the Provider, so the caller fully controls which service is used.
     */
    public static LastFetchTimeDataSource proxyProvideRemoteLastFetchTimeDataSource(
            LastFetchTimeRepositoryModule instance, RetrofitService retrofitService) {
        return Preconditions.checkNotNull(
                instance.provideRemoteLastFetchTimeDataSource(retrofitService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
