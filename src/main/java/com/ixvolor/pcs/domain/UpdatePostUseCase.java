/*
 * Updates a post through PostRepository.updatePost and emits the resulting Post as a Flowable. The
 * executor pair is handed to FlowableDelayErrorUseCase. Params holds the post id, type, posted
 * time, text content and an image part.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PostRepository;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class UpdatePostUseCase extends FlowableDelayErrorUseCase<Post, UpdatePostUseCase.Params> {

    private final PostRepository repository;

    @Inject
    UpdatePostUseCase(ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread,
                      PostRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<Post> buildUseCaseObservable(Params params) {
        // Fields are forwarded in the order id, type, postedAt, content, image. The two Strings
        // and the image part may be null, since nothing here checks them.
        return repository.updatePost(params.id, params.type, params.postedAt, params.content, params.image);
    }

    /**
     * Fields are private and have no accessors, so once the constructor sets them only this use
     * case reads them.
     */
    public static class Params {
        private int id;
        private String type;
        private long postedAt;
        private String content;
        private MultipartBody.Part image;

        public Params(int id, String type, long postedAt, String content, MultipartBody.Part image) {
            this.id = id;
            this.type = type;
            this.postedAt = postedAt;
            this.content = content;
            this.image = image;
        }
    }
}
