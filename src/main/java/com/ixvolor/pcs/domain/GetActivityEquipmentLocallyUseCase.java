/*
 * Looks up one activity equipment record from PcsSettingRepository as a FlowableUseCase. The
 * caller packs the company id and equipment id into Params, and buildUseCaseObservable unpacks
 * them into the repository call in that order.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetActivityEquipmentLocallyUseCase extends FlowableUseCase<ActivityEquipment, GetActivityEquipmentLocallyUseCase.Params> {

  private final PcsSettingRepository pcsSettingRepository;

  @Inject
  GetActivityEquipmentLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository){
    super(threadExecutor, postExecutionThread);
    this.pcsSettingRepository = pcsSettingRepository;
  }

  @Override
  public Flowable<ActivityEquipment> buildUseCaseObservable(Params params) {
    // Reads params directly, so a null Params throws NullPointerException here. The ids are not
    // checked, so zero or negative values reach the repository unchanged.
    return pcsSettingRepository.getActivityEquipmentLocally(params.companyId, params.equipmentId);
  }

  public static class Params {

    /**
     * Private, yet readable by the enclosing use case, because Java lets a top-level class reach
     * its nested class's private members.
     */
    private int companyId;
    private int equipmentId;

    public Params(int companyId, int equipmentId){
      this.companyId = companyId;
      this.equipmentId = equipmentId;
    }
  }
}
