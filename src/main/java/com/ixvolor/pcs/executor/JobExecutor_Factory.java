package com.ixvolor.pcs.executor;

import dagger.internal.Factory;

/**
 * One shared factory, since JobExecutor takes nothing; get() still builds a new executor on each
 * call, so the single pool comes from the Singleton scope around this factory.
 */
public final class JobExecutor_Factory implements Factory<JobExecutor> {
  private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }

  public static JobExecutor_Factory create() {
    return INSTANCE;
  }

  public static JobExecutor newJobExecutor() {
    return new JobExecutor();
  }
}
