package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.CompanyRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides FetchCompaniesUseCase instances for Dagger. The factory stores one provider each for
 * the thread executor, the post-execution thread and the CompanyRepository. get resolves all three
 * and calls the package-private constructor. create builds a factory over given providers.
 * newFetchCompaniesUseCase constructs the use case from instances and does not use providers.
 */
public final class FetchCompaniesUseCase_Factory implements Factory<FetchCompaniesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  public FetchCompaniesUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CompanyRepository> companyRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public FetchCompaniesUseCase get() {
    // A new use case results from every call, since each provider is asked again. Whether the
    // repository or executors are shared is up to the providers' scoping.
    return new FetchCompaniesUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        companyRepositoryProvider.get());
  }

  public static FetchCompaniesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CompanyRepository> companyRepositoryProvider) {
    // Each call returns a distinct factory; no instance is kept between calls.
    return new FetchCompaniesUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, companyRepositoryProvider);
  }

  /** Proxies {@link FetchCompaniesUseCase#FetchCompaniesUseCase(ThreadExecutor, PostExecutionThread, CompanyRepository)}. */
  public static FetchCompaniesUseCase newFetchCompaniesUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      CompanyRepository companyRepository) {
    // Called with ready instances, this bypasses the providers. It works only because the
    // constructor is package-private and this class is in the same package.
    return new FetchCompaniesUseCase(threadExecutor, postExecutionThread, companyRepository);
  }
}
