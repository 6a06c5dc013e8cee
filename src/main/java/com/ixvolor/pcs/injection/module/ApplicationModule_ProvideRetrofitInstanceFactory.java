/*
 * Provides the Retrofit instance from ApplicationModule.provideRetrofitInstance, which takes a
 * RealmHelper and a PreferenceHelper. Each get() pulls both from their providers at call time,
 * RealmHelper first because Java evaluates arguments left to right. It then rejects a null
 * Retrofit with NullPointerException. The RetrofitService factory consumes this result through a
 * Provider<Retrofit>.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.local.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitInstanceFactory
    implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<RealmHelper> realmHelperProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ApplicationModule_ProvideRetrofitInstanceFactory(
      ApplicationModule module,
      Provider<RealmHelper> realmHelperProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.realmHelperProvider = realmHelperProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitInstance(realmHelperProvider.get(), preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRetrofitInstanceFactory create(
      ApplicationModule module,
      Provider<RealmHelper> realmHelperProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ApplicationModule_ProvideRetrofitInstanceFactory(
        module, realmHelperProvider, preferenceHelperProvider);
  }

  /**
   * Static form for a caller that already holds both helpers; it applies the same null check as
   * get().
   */
  public static Retrofit proxyProvideRetrofitInstance(
      ApplicationModule instance, RealmHelper realmHelper, PreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitInstance(realmHelper, preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
