/*
 * Supplies the remote IssueCategoryDataSource from
 * IssueCategoryRepositoryModule2.provideRemoteIssueCategoryDataSource and a RetrofitService. get()
 * pulls the service from a Provider at call time, whereas the static proxy accepts one the caller
 * already holds. Either path throws NullPointerException if the module gives back null.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.IssueCategoryDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueCategoryRepositoryModule2_ProvideRemoteIssueCategoryDataSourceFactory
        implements Factory<IssueCategoryDataSource> {
    private final IssueCategoryRepositoryModule2 module;

    /**
     * Held as a Provider rather than a service instance, so the service is looked up lazily on
     * each get().
     */
    private final Provider<RetrofitService> retrofitServiceProvider;

    public IssueCategoryRepositoryModule2_ProvideRemoteIssueCategoryDataSourceFactory(
            IssueCategoryRepositoryModule2 module,
            Provider<RetrofitService> retrofitServiceProvider) {

        this.module = module;

        this.retrofitServiceProvider = retrofitServiceProvider;
    }

    @Override
    public IssueCategoryDataSource get() {
        // The service must be resolved before the module can build the data source, and an
        // exception from that lookup stops construction and reaches the caller.
        return Preconditions.checkNotNull(
                module.provideRemoteIssueCategoryDataSource(retrofitServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IssueCategoryRepositoryModule2_ProvideRemoteIssueCategoryDataSourceFactory create(
            IssueCategoryRepositoryModule2 module,
            Provider<RetrofitService> retrofitServiceProvider) {
        return new IssueCategoryRepositoryModule2_ProvideRemoteIssueCategoryDataSourceFactory(
                module, retrofitServiceProvider);
    }

    /**
     * Lets a caller that already holds the module and a service skip both the factory and the
     * Provider.
     */
    public static IssueCategoryDataSource proxyProvideRemoteIssueCategoryDataSource(
            IssueCategoryRepositoryModule2 instance, RetrofitService retrofitService) {
        return Preconditions.checkNotNull(
                instance.provideRemoteIssueCategoryDataSource(retrofitService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
