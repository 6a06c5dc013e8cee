/*
 * Sends a pairing code to the unit repository and exposes the resulting Unit as a Flowable use
 * case. buildUseCaseObservable and the public pair method both go through the same repository
 * call.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class PostPairUseCase extends FlowableUseCase<Unit, PostPairUseCase.Params> {

  /**
   * Holds the code and cannot be changed after creation. The private constructor forces callers
   * through forParams.
   */
  public static final class Params {
    private final String code;
    private Params(String code) {
      this.code = code;
    }


    public static Params forParams(String code) {
      return new Params(code);
    }
  }

  private final UnitRepository unitRepository;

  @Inject
  public PostPairUseCase(
    UnitRepository unitRepository,
    ThreadExecutor threadExecutor,
    PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.unitRepository = unitRepository;
  }

  /**
   * Callable directly, outside the parent's execute path. buildUseCaseObservable delegates here so
   * both paths stay identical.
   */
  public Flowable<Unit> pair(String code) {
    return unitRepository.postPair(code);
  }

  @Override
  Flowable<Unit> buildUseCaseObservable(Params params) {
    return pair(params.code);
  }
}
