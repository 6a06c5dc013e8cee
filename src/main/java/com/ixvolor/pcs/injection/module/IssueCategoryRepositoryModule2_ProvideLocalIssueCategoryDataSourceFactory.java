/*
 * Supplies the local IssueCategoryDataSource by calling
 * IssueCategoryRepositoryModule2.provideLocalIssueCategoryDataSource, either on the stored module
 * from get() or on a module given to the static proxy. A null return throws NullPointerException.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.IssueCategoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueCategoryRepositoryModule2_ProvideLocalIssueCategoryDataSourceFactory
        implements Factory<IssueCategoryDataSource> {
    private final IssueCategoryRepositoryModule2 module;

    public IssueCategoryRepositoryModule2_ProvideLocalIssueCategoryDataSourceFactory(
            IssueCategoryRepositoryModule2 module) {

        // The module is stored unchecked, so a null module fails only when get() is first called.
        this.module = module;
    }

    @Override
    public IssueCategoryDataSource get() {
        // Nothing is cached here, and every call makes a fresh module call.
        return Preconditions.checkNotNull(
                module.provideLocalIssueCategoryDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor.
     */
    public static IssueCategoryRepositoryModule2_ProvideLocalIssueCategoryDataSourceFactory create(
            IssueCategoryRepositoryModule2 module) {
        return new IssueCategoryRepositoryModule2_ProvideLocalIssueCategoryDataSourceFactory(module);
    }

    public static IssueCategoryDataSource proxyProvideLocalIssueCategoryDataSource(
            IssueCategoryRepositoryModule2 instance) {
        return Preconditions.checkNotNull(
                instance.provideLocalIssueCategoryDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
