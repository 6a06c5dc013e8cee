/*
 * Stores a fetch time under a string key through the last-fetch-time repository, as a Completable
 * use case that reports only completion or error. Params holds the key and value that
 * buildUseCaseObservable forwards.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.LastFetchTimeRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SaveLastFetchTimeUseCase extends CompletableUseCase<SaveLastFetchTimeUseCase.Params> {
  public static class Params {
    private String fetchKey;
    /**
     * A boxed Long, so null can reach the repository; nothing here checks either field.
     */
    private Long keyValue;

    public Params(String fetchKey, Long keyValue) {
      this.fetchKey = fetchKey;
      this.keyValue = keyValue;
    }

    public static SaveLastFetchTimeUseCase.Params forParams(String fetchKey, Long keyValue) {
      return new Params(fetchKey, keyValue);
    }
  }

  private final LastFetchTimeRepository lastFetchTimeRepository;

  @Inject
  SaveLastFetchTimeUseCase(ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread,
                           LastFetchTimeRepository lastFetchTimeRepository) {
    super(threadExecutor, postExecutionThread);
    this.lastFetchTimeRepository = lastFetchTimeRepository;
  }

  /**
   * Reads the private Params fields directly, which works because Params is nested here.
   */
  @Override
  Completable buildUseCaseObservable(Params params) {
    return lastFetchTimeRepository.saveLastFetchTime(params.fetchKey, params.keyValue);
  }

}
