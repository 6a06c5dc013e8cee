/*
 * Builds IssueDetailPresenter instances from eight providers. create or the constructor only store
 * the providers. Each get call asks every provider for a value and passes the results to the
 * presenter's constructor in its parameter order. Whether use cases or Retrofit are shared between
 * presenters depends only on what the providers return.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import com.ixvolor.pcs.domain.CreateIssueUseCase;
import com.ixvolor.pcs.domain.CreatePostUseCase;
import com.ixvolor.pcs.domain.DeletePostUseCase;
import com.ixvolor.pcs.domain.GetIssueCategoryUseCase;
import com.ixvolor.pcs.domain.GetIssuesLocallyUseCase;
import com.ixvolor.pcs.domain.GetPostsUseCase;
import com.ixvolor.pcs.domain.PostShiftIssueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds only providers and no instances of its own, so nothing is created until get is called.
 */
public final class IssueDetailPresenter_Factory implements Factory<IssueDetailPresenter> {
  private final Provider<GetPostsUseCase> getPostsUseCaseProvider;

  private final Provider<CreatePostUseCase> createPostUseCaseProvider;

  private final Provider<DeletePostUseCase> deletePostUseCaseProvider;

  private final Provider<GetIssueCategoryUseCase> getIssueCategoryUseCaseProvider;

  private final Provider<CreateIssueUseCase> createIssueUseCaseProvider;

  private final Provider<GetIssuesLocallyUseCase> getIssuesLocallyUseCaseProvider;

  private final Provider<PostShiftIssueUseCase> postShiftIssueUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores the providers without calling them, so building the factory builds none of the
   * dependencies.
   */
  public IssueDetailPresenter_Factory(Provider<GetPostsUseCase> getPostsUseCaseProvider,
      Provider<CreatePostUseCase> createPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<GetIssueCategoryUseCase> getIssueCategoryUseCaseProvider,
      Provider<CreateIssueUseCase> createIssueUseCaseProvider,
      Provider<GetIssuesLocallyUseCase> getIssuesLocallyUseCaseProvider,
      Provider<PostShiftIssueUseCase> postShiftIssueUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getPostsUseCaseProvider = getPostsUseCaseProvider;
    this.createPostUseCaseProvider = createPostUseCaseProvider;
    this.deletePostUseCaseProvider = deletePostUseCaseProvider;
    this.getIssueCategoryUseCaseProvider = getIssueCategoryUseCaseProvider;
    this.createIssueUseCaseProvider = createIssueUseCaseProvider;
    this.getIssuesLocallyUseCaseProvider = getIssuesLocallyUseCaseProvider;
    this.postShiftIssueUseCaseProvider = postShiftIssueUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IssueDetailPresenter get() {
    return new IssueDetailPresenter(
        getPostsUseCaseProvider.get(), 
        createPostUseCaseProvider.get(), 
        deletePostUseCaseProvider.get(), 
        getIssueCategoryUseCaseProvider.get(), 
        createIssueUseCaseProvider.get(), 
        getIssuesLocallyUseCaseProvider.get(), 
        postShiftIssueUseCaseProvider.get(), 
        retrofitProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order; it returns a new factory
   * each time and calls no provider.
   */
  public static IssueDetailPresenter_Factory create(
      Provider<GetPostsUseCase> getPostsUseCaseProvider,
      Provider<CreatePostUseCase> createPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<GetIssueCategoryUseCase> getIssueCategoryUseCaseProvider,
      Provider<CreateIssueUseCase> createIssueUseCaseProvider,
      Provider<GetIssuesLocallyUseCase> getIssuesLocallyUseCaseProvider,
      Provider<PostShiftIssueUseCase> postShiftIssueUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new IssueDetailPresenter_Factory(
        getPostsUseCaseProvider, 
        createPostUseCaseProvider, 
        deletePostUseCaseProvider, 
        getIssueCategoryUseCaseProvider, 
        createIssueUseCaseProvider, 
        getIssuesLocallyUseCaseProvider, 
        postShiftIssueUseCaseProvider, 
        retrofitProvider);
  }
}
