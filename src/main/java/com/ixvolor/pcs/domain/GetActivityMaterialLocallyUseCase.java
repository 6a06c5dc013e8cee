/*
 * Fetches activity material for a company and material id from PcsSettingRepository as a
 * FlowableUseCase. Params carries both ids, and buildUseCaseObservable passes them to the
 * repository in the order company id, then material id.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetActivityMaterialLocallyUseCase extends FlowableUseCase<ActivityMaterial, GetActivityMaterialLocallyUseCase.Params> {

  private final PcsSettingRepository pcsSettingRepository;

  @Inject
  GetActivityMaterialLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository){
    super(threadExecutor, postExecutionThread);
    this.pcsSettingRepository = pcsSettingRepository;
  }

  @Override
  public Flowable<ActivityMaterial> buildUseCaseObservable(Params params) {
    return pcsSettingRepository.getActivityMaterialLocally(params.companyId, params.materialId);
  }

  public static class Params {

    /**
     * Declared private, yet the outer use case reads these directly, since a top-level class can
     * access its nested class's private members.
     */
    private int companyId;
    private int materialId;

    public Params(int companyId, int materialId){
      this.companyId = companyId;
      this.materialId = materialId;
    }
  }
}
