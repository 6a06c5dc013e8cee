/*
 * Exposes groups as a Flowable of responses obtained directly from PcsSettingRepository, with the
 * executor and post-execution thread handed to the FlowableDelayErrorUseCase superclass.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FetchGroupsUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Group>, FetchGroupsUseCase.Params> {

    private final PcsSettingRepository pcsSettingRepository;

    @Inject
    FetchGroupsUseCase(ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread,
                       PcsSettingRepository pcsSettingRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsSettingRepository = pcsSettingRepository;
    }

    @Override
    Flowable<IxvolorResponse<Group>> buildUseCaseObservable(Params params) {
        // The repository call takes no arguments and params is never read, so the empty Params
        // type only satisfies the superclass's generic signature.
        return this.pcsSettingRepository.fetchGroups();

    }

    /**
     * Holds no fields; new Params() is the only value callers can pass.
     */
    public static class Params {
        public Params() {
        }
    }

}
