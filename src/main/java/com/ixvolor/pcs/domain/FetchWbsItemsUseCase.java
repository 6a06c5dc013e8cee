/*
 * Exposes the WBS item fetch from PcsSettingRepository as a use case on the
 * FlowableDelayErrorUseCase base. The constructor hands the executor and post-execution thread up
 * to that base, and the stream itself comes straight from the repository.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FetchWbsItemsUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<WbsItem>, FetchWbsItemsUseCase.Params> {

  private final PcsSettingRepository pcsSettingRepository;

  @Inject
  FetchWbsItemsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository){
    super(threadExecutor, postExecutionThread);
    this.pcsSettingRepository = pcsSettingRepository;
  }

  @Override
  Flowable<IxvolorResponse<WbsItem>> buildUseCaseObservable(Params params) {
    return pcsSettingRepository.fetchWbsItems();
  }


  public static class Params {

  }
}
