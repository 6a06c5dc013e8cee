/*
 * Provides a RealmHelper by calling ApplicationModule.provideRealmHelper() on each get(). This
 * factory stores nothing beyond the module, and a null result throws NullPointerException.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.local.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRealmHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RealmHelper get() {
    return Preconditions.checkNotNull(
        module.provideRealmHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRealmHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRealmHelperFactory(module);
  }

  /**
   * Static form taking the module directly, with the same null check as get().
   */
  public static RealmHelper proxyProvideRealmHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRealmHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
