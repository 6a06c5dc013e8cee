/*
 * Provides the RetrofitService by handing ApplicationModule.provideInnovatubeService a Retrofit
 * pulled from retrofitProvider at call time. The Retrofit is therefore fetched on every get()
 * rather than captured once. A null service throws NullPointerException with the fixed message.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideInnovatubeServiceFactory
    implements Factory<RetrofitService> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideInnovatubeServiceFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    return Preconditions.checkNotNull(
        module.provideInnovatubeService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideInnovatubeServiceFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideInnovatubeServiceFactory(module, retrofitProvider);
  }

  /**
   * Static variant for a caller that already has a Retrofit and the module; the null rule is
   * unchanged.
   */
  public static RetrofitService proxyProvideInnovatubeService(
      ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideInnovatubeService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
