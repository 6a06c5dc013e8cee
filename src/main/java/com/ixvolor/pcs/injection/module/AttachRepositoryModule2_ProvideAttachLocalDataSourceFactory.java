/*
 * Provides the @Local AttachDataSource by calling the module's no-argument method on each get().
 * This factory keeps no instance, so the once-per-component behaviour of the @Singleton binding
 * has to come from whatever caches its results. A null result throws NullPointerException.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.AttachDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttachRepositoryModule2_ProvideAttachLocalDataSourceFactory
    implements Factory<AttachDataSource> {
  private final AttachRepositoryModule2 module;

  public AttachRepositoryModule2_ProvideAttachLocalDataSourceFactory(
      AttachRepositoryModule2 module) {
    this.module = module;
  }

  @Override
  public AttachDataSource get() {
    return Preconditions.checkNotNull(
        module.provideAttachLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AttachRepositoryModule2_ProvideAttachLocalDataSourceFactory create(
      AttachRepositoryModule2 module) {
    return new AttachRepositoryModule2_ProvideAttachLocalDataSourceFactory(module);
  }

  /**
   * Static form taking the module directly, for callers needing no Factory object; same null
   * check.
   */
  public static AttachDataSource proxyProvideAttachLocalDataSource(
      AttachRepositoryModule2 instance) {
    return Preconditions.checkNotNull(
        instance.provideAttachLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
