/*
 * Wraps CompanyRepository.fetchCompanies as a reactive use case, with the executors handed to the
 * FlowableDelayErrorUseCase base. Params carries no data, and the repository call takes no
 * arguments.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.CompanyRepository;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Fetches all companies as a single IxvolorResponse.
 */
public class FetchCompaniesUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Company>, FetchCompaniesUseCase.Params> {

    private final CompanyRepository companyRepository;

    @Inject
    FetchCompaniesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            CompanyRepository companyRepository) {
        super(threadExecutor, postExecutionThread);
        this.companyRepository = companyRepository;
    }

    @Override
    Flowable<IxvolorResponse<Company>> buildUseCaseObservable(Params params) {
        // params is never read, so even a null Params works here. The empty nested Params only
        // fills the base type's second type parameter. The repository is called only when this
        // method runs.
        return companyRepository.fetchCompanies();
    }

    public static class Params {

    }
}
