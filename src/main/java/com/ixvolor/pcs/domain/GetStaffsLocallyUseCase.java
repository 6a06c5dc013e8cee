/*
 * Serves staff records from local storage through StaffRepository in two ways.
 * buildUseCaseObservable returns the repository's getStaffsLocally stream for the FlowableUseCase
 * base to run. getStaffByIdLocally fetches one record synchronously.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.StaffRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link FlowableUseCase} that represents a use case for
 * getting staffs locally.
 */
public class GetStaffsLocallyUseCase extends FlowableUseCase<IxvolorResponse<Staff>, GetStaffsLocallyUseCase.Params> {

    private final StaffRepository staffRepository;

    @Inject
    GetStaffsLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, StaffRepository staffRepository) {
        super(threadExecutor, postExecutionThread);
        this.staffRepository = staffRepository;
    }

    @Override
    Flowable<IxvolorResponse<Staff>> buildUseCaseObservable(Params params) {
        // Params is never read here, so any Params instance, or null, gives the same stream.
        return this.staffRepository.getStaffsLocally();
    }

    /**
     * Skips the base class's executors: the lookup runs on the calling thread, and the
     * repository's result comes back as is.
     */
    public Staff getStaffByIdLocally(int id) {
        return this.staffRepository.getStaffByIdLocally(id);
    }

    /**
     * Carries no data. It exists only to fill the type parameter of FlowableUseCase.
     */
    public static class Params {
        public Params() {}
    }
}
