/*
 * Turns the no-argument local provide method of PostRepositoryModule2 into a Factory. get() and
 * the static proxy method both call the module directly and reject a null result, while create()
 * simply wraps a module.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.PostDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostRepositoryModule2_ProvidePostLocalDataSourceFactory
    implements Factory<PostDataSource> {
  private final PostRepositoryModule2 module;

  public PostRepositoryModule2_ProvidePostLocalDataSourceFactory(PostRepositoryModule2 module) {
    this.module = module;
  }

  @Override
  public PostDataSource get() {
    // No dependency is resolved and nothing is cached, so each call returns a new
    // PostLocalDataSource or throws NullPointerException on null.
    return Preconditions.checkNotNull(
        module.providePostLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostRepositoryModule2_ProvidePostLocalDataSourceFactory create(
      PostRepositoryModule2 module) {
    return new PostRepositoryModule2_ProvidePostLocalDataSourceFactory(module);
  }

  public static PostDataSource proxyProvidePostLocalDataSource(PostRepositoryModule2 instance) {
    return Preconditions.checkNotNull(
        instance.providePostLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
