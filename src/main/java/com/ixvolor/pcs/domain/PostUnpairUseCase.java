/*
 * Asks the unit repository to unpair one unit by its id, as a Completable use case that signals
 * only completion or error.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Completable;

import javax.inject.Inject;

public class PostUnpairUseCase extends CompletableUseCase<PostUnpairUseCase.Params>  {

  /**
   * Holds just the unit id. forParams and the public constructor produce the same result.
   */
  public static class Params {
    private int unitId;

    public Params(int unitId) {
      this.unitId = unitId;
    }

    public static PostUnpairUseCase.Params forParams(int unitId) {
      return new PostUnpairUseCase.Params(unitId);
    }
  }

  private final UnitRepository unitRepository;

  @Inject
  public PostUnpairUseCase(ThreadExecutor executor, PostExecutionThread postExecutionThread,
                           UnitRepository unitRepository) {
    super(executor, postExecutionThread);
    this.unitRepository = unitRepository;
  }

  /**
   * No extra work is done around the repository call, so its completion or error reaches the
   * observer unchanged.
   */
  @Override
  Completable buildUseCaseObservable(PostUnpairUseCase.Params params) {
    return unitRepository.postUnpair(params.unitId);
  }
}
