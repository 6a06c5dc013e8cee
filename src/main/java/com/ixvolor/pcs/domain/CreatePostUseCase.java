/*
 * Creates a post under a parent record by passing seven values from Params to
 * PostRepository.createPost and returning its Flowable of Post. The values are the parent type and
 * id, the post type, the posting time, a name, the content and an OkHttp multipart image part.
 * Scheduling belongs to FlowableDelayErrorUseCase, which receives only the executor and
 * post-execution thread.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PostRepository;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class CreatePostUseCase extends FlowableDelayErrorUseCase<Post, CreatePostUseCase.Params> {

    private final PostRepository repository;

    @Inject
    CreatePostUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PostRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<Post> buildUseCaseObservable(Params params) {
        // When Params came from the six-argument constructor, name is still null here and is
        // passed on as null.
        return repository.createPost(params.parentType, params.parentId, params.type, params.postedAt, params.name, params.content, params.image);
    }

    public static class Params {
        private String parentType;
        private int parentId;
        private String type;
        /**
         * Stored as a long with no unit conversion or check in this class, so the caller's value
         * reaches the repository unchanged.
         */
        private long postedAt;
        private String name;
        private String content;
        private MultipartBody.Part image;

        /**
         * Leaves name at its default of null. For example, new Params("x", 1, "t", 0L, "hello",
         * part) sets content to "hello" and name to null.
         */
        public Params(String parentType, int parentId, String type, long postedAt, String content, MultipartBody.Part image) {
            this.parentType = parentType;
            this.parentId = parentId;
            this.type = type;
            this.postedAt = postedAt;
            this.content = content;
            this.image = image;
        }

        /**
         * The only difference from the other constructor is the extra String name placed before
         * content. Passing two Strings in the wrong order compiles and silently swaps name and
         * content.
         */
        public Params(String parentType, int parentId, String type, long postedAt, String name, String content, MultipartBody.Part image) {
            this.parentType = parentType;
            this.parentId = parentId;
            this.type = type;
            this.postedAt = postedAt;
            this.name = name;
            this.content = content;
            this.image = image;
        }
    }
}
