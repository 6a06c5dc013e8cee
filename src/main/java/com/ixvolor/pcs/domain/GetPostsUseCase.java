/*
 * Fetches the posts belonging to a parent, identified by a type string and an integer id, as a
 * Flowable of IxvolorResponse<Post>. Unlike the unit use cases, it extends
 * FlowableDelayErrorUseCase. Its Params fields are private but readable here because Params is a
 * nested class.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PostRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetPostsUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Post>, GetPostsUseCase.Params> {

    private final PostRepository repository;

    @Inject
    GetPostsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                    PostRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Passes parentType and parentId straight to the repository in that order; null or zero values
     * are forwarded unchecked.
     */
    @Override
    Flowable<IxvolorResponse<Post>> buildUseCaseObservable(Params params) {
        return repository.getPosts(params.parentType, params.parentId);
    }

    public static class Params {
        private String parentType;
        private int parentId;

        public Params(String parentType, int parentId) {
            this.parentType = parentType;
            this.parentId = parentId;
        }
    }
}
