/*
 * Provides issue categories from IssueCategoryRepository. buildUseCaseObservable hands the
 * repository's stream to the FlowableUseCase base, which alone receives the thread executor and
 * post-execution thread. The other two public methods read categories synchronously, either all at
 * once or a single one by id.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueCategoryRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetIssueCategoryUseCase extends FlowableUseCase<IxvolorResponse<IssueCategory>, GetIssueCategoryUseCase.Params> {

    private final IssueCategoryRepository issueCategoryRepository;

    @Inject
    GetIssueCategoryUseCase(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            IssueCategoryRepository issueCategoryRepository) {
        super(threadExecutor, postExecutionThread);
        this.issueCategoryRepository = issueCategoryRepository;
    }

    @Override
    Flowable<IxvolorResponse<IssueCategory>> buildUseCaseObservable(Params params) {
        // Params is empty, so the argument is ignored and every call builds the same request.
        return issueCategoryRepository.getIssueCategory();
    }

    /**
     * Runs on the calling thread; the list comes straight from the repository without passing
     * through the stream.
     */
    public List<IssueCategory> getIssueCategoriesLocally() {
        return issueCategoryRepository.getIssueCategoriesLocally();
    }

    public IssueCategory getIssueCategoryLocally(int categoryId) {
        return issueCategoryRepository.getIssueCategoryLocally(categoryId);
    }

    public static class Params {
    }

}
