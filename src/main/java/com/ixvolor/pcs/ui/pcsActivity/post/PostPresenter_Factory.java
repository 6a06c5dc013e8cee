/*
 * Dagger factory for PostPresenter. It keeps one provider per constructor dependency and builds a
 * new presenter from fresh get() results on each request. A static create builds the factory from
 * providers, and newPostPresenter builds a presenter straight from dependencies that are already
 * resolved.
 */
package com.ixvolor.pcs.ui.pcsActivity.post;

import com.ixvolor.pcs.domain.CreatePostUseCase;
import com.ixvolor.pcs.domain.DeletePostUseCase;
import com.ixvolor.pcs.domain.GetPostsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The four providers are held in the same order as PostPresenter's constructor parameters.
 */
public final class PostPresenter_Factory implements Factory<PostPresenter> {
  private final Provider<GetPostsUseCase> getPostsUseCaseProvider;

  private final Provider<CreatePostUseCase> createPostUseCaseProvider;

  private final Provider<DeletePostUseCase> deletePostUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public PostPresenter_Factory(Provider<GetPostsUseCase> getPostsUseCaseProvider,
      Provider<CreatePostUseCase> createPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getPostsUseCaseProvider = getPostsUseCaseProvider;
    this.createPostUseCaseProvider = createPostUseCaseProvider;
    this.deletePostUseCaseProvider = deletePostUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call returns a new instance; any scoping is left to the component that uses this factory.
   */
  @Override
  public PostPresenter get() {
    // The providers are resolved in argument order, so each use case and the Retrofit are fetched
    // once per presenter.
    return new PostPresenter(getPostsUseCaseProvider.get(), createPostUseCaseProvider.get(), deletePostUseCaseProvider.get(), retrofitProvider.get());
  }

  public static PostPresenter_Factory create(Provider<GetPostsUseCase> getPostsUseCaseProvider,
      Provider<CreatePostUseCase> createPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new PostPresenter_Factory(getPostsUseCaseProvider, createPostUseCaseProvider, deletePostUseCaseProvider, retrofitProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the four dependencies.
   */
  public static PostPresenter newPostPresenter(GetPostsUseCase getPostsUseCase,
      CreatePostUseCase createPostUseCase, DeletePostUseCase deletePostUseCase, Retrofit retrofit) {
    return new PostPresenter(getPostsUseCase, createPostUseCase, deletePostUseCase, retrofit);
  }
}
