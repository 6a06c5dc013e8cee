/*
 * Fetches activity manpower for a company and group from PcsSettingRepository as a
 * FlowableUseCase. Params holds both ids, and buildUseCaseObservable hands them to the repository
 * with the company id first.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetActivityManpowerLocallyUseCase extends FlowableUseCase<ActivityManpower, GetActivityManpowerLocallyUseCase.Params> {

  private final PcsSettingRepository pcsSettingRepository;

  @Inject
  GetActivityManpowerLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository){
    super(threadExecutor, postExecutionThread);
    this.pcsSettingRepository = pcsSettingRepository;
  }

  @Override
  public Flowable<ActivityManpower> buildUseCaseObservable(Params params) {
    return pcsSettingRepository.getActivityManpowerLocally(params.companyId, params.groupId);
  }

  public static class Params {

    /**
     * Private fields are still reachable from the enclosing use case, because Java lets a
     * top-level class read its nested class's private members.
     */
    private int companyId;
    private int groupId;

    public Params(int companyId, int groupId){
      this.companyId = companyId;
      this.groupId = groupId;
    }
  }
}
