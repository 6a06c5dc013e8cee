package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.AssigneeRepository;
import com.ixvolor.pcs.data.models.Assignee;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Fetches default assignees of a given type through AssigneeRepository.fetchDefaultAssignee and
 * emits an IxvolorResponse of Assignee. The two executors go to the FlowableDelayErrorUseCase
 * base. Params holds the single type string.
 */
public class FetchDefaultAssigneesUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Assignee>, FetchDefaultAssigneesUseCase.Params> {
    private final AssigneeRepository repository;

    @Inject
    FetchDefaultAssigneesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AssigneeRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<IxvolorResponse<Assignee>> buildUseCaseObservable(Params params) {
        // The type string is passed on as given; null or empty is not checked here. Because
        // Params.type is public, a caller can change it after building Params, and the value read
        // at this point is the one used.
        return repository.fetchDefaultAssignee(params.type);
    }

    public static class Params {
        public String type;

        public Params(String type) {
            this.type = type;
        }
    }
}
