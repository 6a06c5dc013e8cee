/*
 * Supplies the local AssigneeDataSource from
 * DefaultAssigneeRepositoryModule2.provideLocalDataSource, either through get() on an instance or
 * through a static proxy given the module. Each path rejects a null result with
 * NullPointerException.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.AssigneeDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultAssigneeRepositoryModule2_ProvideLocalDataSourceFactory
        implements Factory<AssigneeDataSource> {
    private final DefaultAssigneeRepositoryModule2 module;

    public DefaultAssigneeRepositoryModule2_ProvideLocalDataSourceFactory(
            DefaultAssigneeRepositoryModule2 module) {

        this.module = module;
    }

    @Override
    public AssigneeDataSource get() {
        // Each call runs the module method again, so holding a single shared instance is left to
        // whatever wraps this factory.
        return Preconditions.checkNotNull(
                module.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DefaultAssigneeRepositoryModule2_ProvideLocalDataSourceFactory create(
            DefaultAssigneeRepositoryModule2 module) {
        return new DefaultAssigneeRepositoryModule2_ProvideLocalDataSourceFactory(module);
    }

    /**
     * Used when the module is already in hand, so no factory object is needed.
     */
    public static AssigneeDataSource proxyProvideLocalDataSource(
            DefaultAssigneeRepositoryModule2 instance) {
        return Preconditions.checkNotNull(
                instance.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
