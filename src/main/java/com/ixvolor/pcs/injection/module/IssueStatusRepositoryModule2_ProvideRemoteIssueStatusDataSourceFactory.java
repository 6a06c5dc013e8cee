/*
 * Supplies the remote IssueStatusDataSource by combining
 * IssueStatusRepositoryModule2.provideRemoteIssueStatusDataSource with a RetrofitService. The
 * instance form keeps a Provider and resolves the service only inside get(), while the static
 * proxy accepts one already resolved. A null from the module turns into a NullPointerException
 * either way.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.IssueStatusDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueStatusRepositoryModule2_ProvideRemoteIssueStatusDataSourceFactory
        implements Factory<IssueStatusDataSource> {
    private final IssueStatusRepositoryModule2 module;

    /**
     * Resolved lazily, with one lookup per get() call.
     */
    private final Provider<RetrofitService> retrofitServiceProvider;

    public IssueStatusRepositoryModule2_ProvideRemoteIssueStatusDataSourceFactory(
            IssueStatusRepositoryModule2 module,
            Provider<RetrofitService> retrofitServiceProvider) {

        this.module = module;

        this.retrofitServiceProvider = retrofitServiceProvider;
    }

    @Override
    public IssueStatusDataSource get() {
        // If the Provider throws, the module method is never reached and the exception passes
        // straight to the caller.
        return Preconditions.checkNotNull(
                module.provideRemoteIssueStatusDataSource(retrofitServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IssueStatusRepositoryModule2_ProvideRemoteIssueStatusDataSourceFactory create(
            IssueStatusRepositoryModule2 module,
            Provider<RetrofitService> retrofitServiceProvider) {
        return new IssueStatusRepositoryModule2_ProvideRemoteIssueStatusDataSourceFactory(
                module, retrofitServiceProvider);
    }

    /**
     * For callers that hold both the module and a service, with no Provider involved.
     */
    public static IssueStatusDataSource proxyProvideRemoteIssueStatusDataSource(
            IssueStatusRepositoryModule2 instance, RetrofitService retrofitService) {
        return Preconditions.checkNotNull(
                instance.provideRemoteIssueStatusDataSource(retrofitService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
