/*
 * Supplies the remote CompanyDataSource by passing a RetrofitService to
 * CompanyRepositoryModule2.provideRemoteDataSource. The instance form keeps the module and a
 * Provider, and asks the Provider only inside get(). The static proxy takes both objects already
 * resolved. A null from the module becomes a NullPointerException in either form.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.CompanyDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyRepositoryModule2_ProvideRemoteDataSourceFactory
        implements Factory<CompanyDataSource> {
    private final CompanyRepositoryModule2 module;

    /**
     * Kept as a Provider so that no RetrofitService is requested until get() runs.
     */
    private final Provider<RetrofitService> retrofitServiceProvider;

    public CompanyRepositoryModule2_ProvideRemoteDataSourceFactory(
            CompanyRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {

        // Neither argument is checked here, so a null one only surfaces as a NullPointerException
        // when get() runs.
        this.module = module;

        this.retrofitServiceProvider = retrofitServiceProvider;
    }

    @Override
    public CompanyDataSource get() {
        return Preconditions.checkNotNull(
                module.provideRemoteDataSource(retrofitServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CompanyRepositoryModule2_ProvideRemoteDataSourceFactory create(
            CompanyRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {
        return new CompanyRepositoryModule2_ProvideRemoteDataSourceFactory(
                module, retrofitServiceProvider);
    }

    public static CompanyDataSource proxyProvideRemoteDataSource(
            CompanyRepositoryModule2 instance, RetrofitService retrofitService) {
        return Preconditions.checkNotNull(
                instance.provideRemoteDataSource(retrofitService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
