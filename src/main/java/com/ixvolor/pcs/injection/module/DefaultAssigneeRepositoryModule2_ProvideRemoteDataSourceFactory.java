/*
 * Supplies the remote AssigneeDataSource. get() resolves a RetrofitService from the stored
 * Provider and hands it to DefaultAssigneeRepositoryModule2.provideRemoteDataSource, while the
 * static proxy takes an already resolved service. Both forms throw NullPointerException when the
 * module returns null.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.AssigneeDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultAssigneeRepositoryModule2_ProvideRemoteDataSourceFactory
        implements Factory<AssigneeDataSource> {
    private final DefaultAssigneeRepositoryModule2 module;

    private final Provider<RetrofitService> retrofitServiceProvider;

    public DefaultAssigneeRepositoryModule2_ProvideRemoteDataSourceFactory(
            DefaultAssigneeRepositoryModule2 module,
            Provider<RetrofitService> retrofitServiceProvider) {

        this.module = module;

        this.retrofitServiceProvider = retrofitServiceProvider;
    }

    @Override
    public AssigneeDataSource get() {
        // The service lookup happens before the module call, and both are repeated on every get(),
        // so each call builds a new data source.
        return Preconditions.checkNotNull(
                module.provideRemoteDataSource(retrofitServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor: no Provider is queried at creation time.
     */
    public static DefaultAssigneeRepositoryModule2_ProvideRemoteDataSourceFactory create(
            DefaultAssigneeRepositoryModule2 module,
            Provider<RetrofitService> retrofitServiceProvider) {
        return new DefaultAssigneeRepositoryModule2_ProvideRemoteDataSourceFactory(
                module, retrofitServiceProvider);
    }

    /**
     * Skips the Provider entirely, so the caller decides which RetrofitService instance is used.
     */
    public static AssigneeDataSource proxyProvideRemoteDataSource(
            DefaultAssigneeRepositoryModule2 instance, RetrofitService retrofitService) {
        return Preconditions.checkNotNull(
                instance.provideRemoteDataSource(retrofitService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
