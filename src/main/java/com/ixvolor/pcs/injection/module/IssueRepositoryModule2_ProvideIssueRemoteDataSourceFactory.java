/*
 * Supplies the remote IssueDataSource by resolving a RetrofitService and passing it to
 * IssueRepositoryModule2.provideIssueRemoteDataSource. The instance form defers the lookup to
 * get() through a Provider, while the static proxy takes a resolved service. A null return in
 * either form throws NullPointerException.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.IssueDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueRepositoryModule2_ProvideIssueRemoteDataSourceFactory
        implements Factory<IssueDataSource> {
    private final IssueRepositoryModule2 module;

    private final Provider<RetrofitService> retrofitServiceProvider;

    public IssueRepositoryModule2_ProvideIssueRemoteDataSourceFactory(
            IssueRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {

        // No argument is validated, so a null module or Provider only shows up as a
        // NullPointerException inside get().
        this.module = module;

        this.retrofitServiceProvider = retrofitServiceProvider;
    }

    @Override
    public IssueDataSource get() {
        // Both the service lookup and the module call repeat on every invocation.
        return Preconditions.checkNotNull(
                module.provideIssueRemoteDataSource(retrofitServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IssueRepositoryModule2_ProvideIssueRemoteDataSourceFactory create(
            IssueRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {
        return new IssueRepositoryModule2_ProvideIssueRemoteDataSourceFactory(
                module, retrofitServiceProvider);
    }

    /**
     * The caller picks the RetrofitService, bypassing any Provider.
     */
    public static IssueDataSource proxyProvideIssueRemoteDataSource(
            IssueRepositoryModule2 instance, RetrofitService retrofitService) {
        return Preconditions.checkNotNull(
                instance.provideIssueRemoteDataSource(retrofitService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
