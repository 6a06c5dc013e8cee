/*
 * Builds an IssuePresenter for Dagger from five Providers, one for each constructor argument. The
 * providers are stored as they are, and nothing is resolved when the factory is created. Each
 * get() call asks every provider for a value and constructs a new presenter. Whether the use cases
 * and the Retrofit instance are shared between presenters therefore depends on the providers
 * supplied. create() is a static shortcut for the constructor.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import com.ixvolor.pcs.domain.DeleteIssueUseCase;
import com.ixvolor.pcs.domain.GetIssueCategoryUseCase;
import com.ixvolor.pcs.domain.GetIssuesUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssuePresenter_Factory implements Factory<IssuePresenter> {
  /**
   * Providers are resolved only in get(), so a missing binding surfaces there rather than when the
   * factory is built.
   */
  private final Provider<GetIssuesUseCase> getIssuesUseCaseProvider;

  private final Provider<DeleteIssueUseCase> deleteIssueUseCaseProvider;

  private final Provider<GetIssueCategoryUseCase> getIssueCategoryUseCaseProvider;

  private final Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public IssuePresenter_Factory(Provider<GetIssuesUseCase> getIssuesUseCaseProvider,
      Provider<DeleteIssueUseCase> deleteIssueUseCaseProvider,
      Provider<GetIssueCategoryUseCase> getIssueCategoryUseCaseProvider,
      Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getIssuesUseCaseProvider = getIssuesUseCaseProvider;
    this.deleteIssueUseCaseProvider = deleteIssueUseCaseProvider;
    this.getIssueCategoryUseCaseProvider = getIssueCategoryUseCaseProvider;
    this.getShiftInfoLocallyUseCaseProvider = getShiftInfoLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IssuePresenter get() {
    // Arguments are passed in the presenter constructor's parameter order; the types differ, so a
    // reordered call would not compile.
    return new IssuePresenter(getIssuesUseCaseProvider.get(), deleteIssueUseCaseProvider.get(), getIssueCategoryUseCaseProvider.get(), getShiftInfoLocallyUseCaseProvider.get(), retrofitProvider.get());
  }

  /**
   * Wraps the providers without calling them; the caller decides whether to keep and reuse the
   * returned factory.
   */
  public static IssuePresenter_Factory create(
      Provider<GetIssuesUseCase> getIssuesUseCaseProvider,
      Provider<DeleteIssueUseCase> deleteIssueUseCaseProvider,
      Provider<GetIssueCategoryUseCase> getIssueCategoryUseCaseProvider,
      Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new IssuePresenter_Factory(getIssuesUseCaseProvider, deleteIssueUseCaseProvider, getIssueCategoryUseCaseProvider, getShiftInfoLocallyUseCaseProvider, retrofitProvider);
  }
}
