/*
 * Deletes a post by id as a reactive use case. It emits a Status from PostRepository.deletePost
 * rather than the deleted item. The two executors are passed up to the FlowableDelayErrorUseCase
 * base.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PostRepository;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DeletePostUseCase extends FlowableDelayErrorUseCase<Status, DeletePostUseCase.Params> {

    private final PostRepository repository;

    @Inject
    DeletePostUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PostRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<Status> buildUseCaseObservable(Params params) {
        // The int id is forwarded without range checks, so 0 or a negative id reaches the
        // repository as given. The call happens when this method runs, not when Params is built.
        return repository.deletePost(params.id);
    }

    public static class Params {
        private int id;

        public Params(int id) {
            this.id = id;
        }
    }
}
