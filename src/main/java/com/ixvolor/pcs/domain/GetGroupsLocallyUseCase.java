/*
 * Exposes locally stored groups from PcsSettingRepository in two ways. buildUseCaseObservable
 * supplies a Flowable to the FlowableDelayErrorUseCase base, which is the only part given the
 * thread executor and post-execution thread. Direct calls return either the whole list or a single
 * group by id.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetGroupsLocallyUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Group>, GetGroupsLocallyUseCase.Params> {

    private final PcsSettingRepository pcsSettingRepository;

    @Inject
    GetGroupsLocallyUseCase(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            PcsSettingRepository pcsSettingRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsSettingRepository = pcsSettingRepository;
    }

    @Override
    Flowable<IxvolorResponse<Group>> buildUseCaseObservable(Params params) {
        return pcsSettingRepository.getGroupsLocally();
    }

    /**
     * Returns the repository's result straight away on the calling thread, bypassing the stream
     * and both executors.
     */
    public List<Group> getGroupsLocally() {
        return pcsSettingRepository.getGroupsAsyncLocally();
    }

    public Group getGroupByIdLocally(int groupId) {
        return pcsSettingRepository.getGroupByIdLocally(groupId);
    }

    public static class Params {
    }

}
