/*
 * Supplies the local IssueStatusDataSource via
 * IssueStatusRepositoryModule2.provideLocalIssueStatusDataSource, reached either through get() on
 * the stored module or through the static proxy. Both throw NullPointerException when the module
 * returns null.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.IssueStatusDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueStatusRepositoryModule2_ProvideLocalIssueStatusDataSourceFactory
        implements Factory<IssueStatusDataSource> {
    private final IssueStatusRepositoryModule2 module;

    public IssueStatusRepositoryModule2_ProvideLocalIssueStatusDataSourceFactory(
            IssueStatusRepositoryModule2 module) {

        this.module = module;
    }

    @Override
    public IssueStatusDataSource get() {
        // Nothing here caches, so each call creates a new result, and keeping one instance must be
        // handled by the code that holds this factory.
        return Preconditions.checkNotNull(
                module.provideLocalIssueStatusDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor, doing no other work.
     */
    public static IssueStatusRepositoryModule2_ProvideLocalIssueStatusDataSourceFactory create(
            IssueStatusRepositoryModule2 module) {
        return new IssueStatusRepositoryModule2_ProvideLocalIssueStatusDataSourceFactory(module);
    }

    public static IssueStatusDataSource proxyProvideLocalIssueStatusDataSource(
            IssueStatusRepositoryModule2 instance) {
        return Preconditions.checkNotNull(
                instance.provideLocalIssueStatusDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
