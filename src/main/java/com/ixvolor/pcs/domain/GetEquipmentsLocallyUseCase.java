/*
 * Offers locally stored equipment from PcsSettingRepository in two ways. A Flowable stream is
 * supplied to the FlowableDelayErrorUseCase base, and two direct calls return either the whole
 * list or a single item by id.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetEquipmentsLocallyUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Equipment>, GetEquipmentsLocallyUseCase.Params> {

  private final PcsSettingRepository pcsSettingRepository;

  @Inject
  GetEquipmentsLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository){
    super(threadExecutor, postExecutionThread);
    this.pcsSettingRepository = pcsSettingRepository;
  }

  @Override
  Flowable<IxvolorResponse<Equipment>> buildUseCaseObservable(Params params) {
    return pcsSettingRepository.getEquipmentsLocally();
  }

  /**
   * Bypasses the executor handed to the base class, so the repository call runs on whichever
   * thread calls this method.
   */
  public List<Equipment> getEquipmentsLocally(){
    return pcsSettingRepository.getEquipmentsAsyncLocally();
  }

  /**
   * Also called on the caller's thread. The id is passed unchecked, so what comes back for an
   * unknown id is decided by the repository.
   */
  public Equipment getEquipmentByIdLocally(int id){
    return pcsSettingRepository.getEquipmentByIdLocally(id);
  }

  public static class Params {
  }
}
