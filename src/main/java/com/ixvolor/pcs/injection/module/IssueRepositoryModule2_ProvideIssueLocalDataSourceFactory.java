/*
 * Supplies the local IssueDataSource by invoking
 * IssueRepositoryModule2.provideIssueLocalDataSource, either from get() on the stored module or
 * from the static proxy on a module passed in. A null result throws NullPointerException.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.IssueDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueRepositoryModule2_ProvideIssueLocalDataSourceFactory
        implements Factory<IssueDataSource> {
    private final IssueRepositoryModule2 module;

    public IssueRepositoryModule2_ProvideIssueLocalDataSourceFactory(IssueRepositoryModule2 module) {

        this.module = module;
    }

    @Override
    public IssueDataSource get() {
        // Calls the module each time, so repeated get() calls are not guaranteed to share one
        // instance.
        return Preconditions.checkNotNull(
                module.provideIssueLocalDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IssueRepositoryModule2_ProvideIssueLocalDataSourceFactory create(
            IssueRepositoryModule2 module) {
        return new IssueRepositoryModule2_ProvideIssueLocalDataSourceFactory(module);
    }

    /**
     * Lets a caller that already has the module skip constructing this factory.
     */
    public static IssueDataSource proxyProvideIssueLocalDataSource(IssueRepositoryModule2 instance) {
        return Preconditions.checkNotNull(
                instance.provideIssueLocalDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
