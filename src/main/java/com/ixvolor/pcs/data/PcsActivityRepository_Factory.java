/*
 * Builds PcsActivityRepository instances for Dagger from providers of the local source, the remote
 * source and the PreferenceHelper. get() takes a value from each provider and constructs a new
 * repository on every call, so this class holds no instance.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcsActivityRepository_Factory
        implements Factory<PcsActivityRepository> {

    /**
     * Both sources have the same type, so which one is local and which is remote depends only on
     * the order of the constructor or create arguments.
     */
    private final Provider<PcsActivityDataSource> localPcsActivityDataSourceProvider;
    private final Provider<PcsActivityDataSource> remotePcsActivityDataSourceProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public PcsActivityRepository_Factory(
            Provider<PcsActivityDataSource> localPcsActivityDataSource,
            Provider<PcsActivityDataSource> remotePcsActivityDataSource,
            Provider<PreferenceHelper> preferenceHelper
    ) {
        this.localPcsActivityDataSourceProvider = localPcsActivityDataSource;
        this.remotePcsActivityDataSourceProvider = remotePcsActivityDataSource;
        this.preferenceHelperProvider = preferenceHelper;
    }

    @Override
    public PcsActivityRepository get() {
        return newPcsActivityRepository(
                localPcsActivityDataSourceProvider.get(),
                remotePcsActivityDataSourceProvider.get(),
                preferenceHelperProvider.get()
        );
    }

    public static PcsActivityRepository_Factory create(
            Provider<PcsActivityDataSource> localPcsActivityDataSource,
            Provider<PcsActivityDataSource> remotePcsActivityDataSource,
            Provider<PreferenceHelper> preferenceHelper
    ) {
        return new PcsActivityRepository_Factory(
                localPcsActivityDataSource,
                remotePcsActivityDataSource,
                preferenceHelper
        );
    }

    /**
     * Builds the repository straight from ready values without going through the providers. It can
     * reach the package-private constructor because it sits in the same package.
     */
    public static PcsActivityRepository newPcsActivityRepository(
            PcsActivityDataSource localPcsActivityDataSource,
            PcsActivityDataSource remotePcsActivityDataSource,
            PreferenceHelper preferenceHelper
    ) {
        return new PcsActivityRepository(
                localPcsActivityDataSource,
                remotePcsActivityDataSource,
                preferenceHelper
        );
    }
}
