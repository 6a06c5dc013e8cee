package com.ixvolor.pcs.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Background executor that every use case subscribes on. Up to three threads take the work in
 * order from an unbounded queue; a thread left idle for ten seconds ends.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

  private static final int POOL_SIZE = 3;
  private static final long KEEP_ALIVE_SECONDS = 10;

  private final ThreadPoolExecutor threadPoolExecutor;

  @Inject
  JobExecutor() {
    this.threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS,
        TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new JobThreadFactory());
    this.threadPoolExecutor.allowCoreThreadTimeOut(true);
  }

  @Override
  public void execute(@NonNull Runnable runnable) {
    this.threadPoolExecutor.execute(runnable);
  }

  /**
   * Names the threads "android_0", "android_1", ... so they are easy to tell apart in traces.
   */
  private static class JobThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger();

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
      return new Thread(runnable, "android_" + counter.getAndIncrement());
    }
  }
}
