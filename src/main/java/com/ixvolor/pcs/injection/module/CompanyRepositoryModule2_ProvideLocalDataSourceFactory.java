/*
 * Supplies the local CompanyDataSource from CompanyRepositoryModule2. An instance holds the module
 * and calls provideLocalDataSource on every get(), while the static proxy calls it on a module
 * passed in. Both paths throw NullPointerException if the module returns null.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.CompanyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyRepositoryModule2_ProvideLocalDataSourceFactory
        implements Factory<CompanyDataSource> {
    private final CompanyRepositoryModule2 module;

    public CompanyRepositoryModule2_ProvideLocalDataSourceFactory(CompanyRepositoryModule2 module) {

        this.module = module;
    }

    @Override
    public CompanyDataSource get() {
        // No result is cached, so each get() returns whatever the module method makes on that
        // call.
        return Preconditions.checkNotNull(
                module.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CompanyRepositoryModule2_ProvideLocalDataSourceFactory create(
            CompanyRepositoryModule2 module) {
        return new CompanyRepositoryModule2_ProvideLocalDataSourceFactory(module);
    }

    public static CompanyDataSource proxyProvideLocalDataSource(CompanyRepositoryModule2 instance) {
        return Preconditions.checkNotNull(
                instance.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
