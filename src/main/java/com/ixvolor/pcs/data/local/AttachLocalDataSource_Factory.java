/*
 * Shares one factory instance through create(), while get() builds a new AttachLocalDataSource on
 * every call.
 */
package com.ixvolor.pcs.data.local;

import dagger.internal.Factory;

public final class AttachLocalDataSource_Factory implements Factory<AttachLocalDataSource> {
  private static final AttachLocalDataSource_Factory INSTANCE = new AttachLocalDataSource_Factory();

  @Override
  public AttachLocalDataSource get() {
    return new AttachLocalDataSource();
  }

  public static AttachLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
