/*
 * Wraps the weather fetch from PcsSettingRepository as a use case. The constructor passes the
 * executor and post-execution thread to the FlowableDelayErrorUseCase base and keeps the
 * repository for buildUseCaseObservable.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Weather;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Same shape as FetchWbsItemsUseCase, but streams IxvolorResponse<Weather> from fetchWeathers().
 */
public class FetchWeathersUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Weather>, FetchWeathersUseCase.Params> {

  private final PcsSettingRepository pcsSettingRepository;

  @Inject
  FetchWeathersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository){
    super(threadExecutor, postExecutionThread);
    this.pcsSettingRepository = pcsSettingRepository;
  }

  @Override
  Flowable<IxvolorResponse<Weather>> buildUseCaseObservable(Params params) {
    return pcsSettingRepository.fetchWeathers();
  }


  public static class Params {

  }
}
