/*
 * Supplies PostLocalDataSource instances. The factory is one shared, stateless object, while get
 * builds a new data source on each call.
 */
package com.ixvolor.pcs.data.local;

import dagger.internal.Factory;

public final class PostLocalDataSource_Factory implements Factory<PostLocalDataSource> {
  private static final PostLocalDataSource_Factory INSTANCE = new PostLocalDataSource_Factory();

  @Override
  public PostLocalDataSource get() {
    return new PostLocalDataSource();
  }

  public static PostLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
