/*
 * Exposes the weather records held locally by the settings repository as a Flowable use case. The
 * executor and post-execution thread go to the FlowableDelayErrorUseCase parent.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Weather;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetWeathersLocallyUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Weather>,
  GetWeathersLocallyUseCase.Params>{
  /**
   * Has no fields; it exists only to fill the generic parameter, and buildUseCaseObservable never
   * reads it.
   */
  public static class Params {
  }

  private final PcsSettingRepository pcsSettingRepository;

  @Inject
  GetWeathersLocallyUseCase(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            PcsSettingRepository pcsSettingRepository) {
    super(threadExecutor, postExecutionThread);
    this.pcsSettingRepository = pcsSettingRepository;
  }

  /**
   * Passes the repository stream through with no filtering or mapping.
   */
  @Override
  Flowable<IxvolorResponse<Weather>> buildUseCaseObservable(Params params) {
    return pcsSettingRepository.getWeathersLocally();
  }

}
