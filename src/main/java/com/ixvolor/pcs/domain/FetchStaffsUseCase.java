/*
 * Streams staff records from StaffRepository as a Flowable of responses. The
 * FlowableDelayErrorUseCase superclass receives the executor and post-execution thread, and this
 * class keeps only the repository.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.StaffRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FetchStaffsUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Staff>, FetchStaffsUseCase.Params> {

    private final StaffRepository staffRepository;

    @Inject
    FetchStaffsUseCase(ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread,
                       StaffRepository staffRepository) {
        super(threadExecutor, postExecutionThread);
        this.staffRepository = staffRepository;
    }

    @Override
    Flowable<IxvolorResponse<Staff>> buildUseCaseObservable(Params params) {
        // The repository call has no arguments and params is never read, so any Params instance
        // gives the same stream.
        return this.staffRepository.fetchStaffs();

    }

    /**
     * Field-less type used only as the superclass's second type argument.
     */
    public static class Params {
        public Params() {
        }
    }

}
