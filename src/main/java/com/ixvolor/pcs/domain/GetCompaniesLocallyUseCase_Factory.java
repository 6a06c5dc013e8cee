package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.CompanyRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetCompaniesLocallyUseCase, kept in the same package so it can call the
 * package-private constructor. It holds providers for the thread executor, post-execution thread
 * and CompanyRepository. create wraps those providers, get resolves them into a use case, and
 * newGetCompaniesLocallyUseCase builds one from objects the caller already has.
 */
public final class GetCompaniesLocallyUseCase_Factory implements Factory<GetCompaniesLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  public GetCompaniesLocallyUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CompanyRepository> companyRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public GetCompaniesLocallyUseCase get() {
    return new GetCompaniesLocallyUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), companyRepositoryProvider.get());
  }

  public static GetCompaniesLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CompanyRepository> companyRepositoryProvider) {
    return new GetCompaniesLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, companyRepositoryProvider);
  }

  /**
   * Skips the providers; the arguments go to the constructor in the same order.
   */
  public static GetCompaniesLocallyUseCase newGetCompaniesLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CompanyRepository companyRepository) {
    return new GetCompaniesLocallyUseCase(threadExecutor, postExecutionThread, companyRepository);
  }
}
