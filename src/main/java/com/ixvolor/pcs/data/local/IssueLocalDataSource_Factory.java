/*
 * Shares one factory instance through create(), while get() builds a new IssueLocalDataSource on
 * every call.
 */
package com.ixvolor.pcs.data.local;

import dagger.internal.Factory;

public final class IssueLocalDataSource_Factory implements Factory<IssueLocalDataSource> {
  private static final IssueLocalDataSource_Factory INSTANCE = new IssueLocalDataSource_Factory();

  @Override
  public IssueLocalDataSource get() {
    return new IssueLocalDataSource();
  }

  public static IssueLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
