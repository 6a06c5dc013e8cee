/*
 * Posts an issue attached to a parent record, identified by type and id, with a title, category id
 * and description, through the activity repository. The created Issue is returned as a Flowable.
 * The parent class gets the executor and post-execution thread. Params bundles the five values
 * that buildUseCaseObservable forwards in order.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class PostShiftIssueUseCase extends FlowableDelayErrorUseCase<Issue, PostShiftIssueUseCase.Params> {
  private final PcsActivityRepository pcsActivityRepository;

  @Inject
  PostShiftIssueUseCase(ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread,
                        PcsActivityRepository pcsActivityRepository) {
    super(threadExecutor, postExecutionThread);
    this.pcsActivityRepository = pcsActivityRepository;
  }

  /**
   * Reads Params' private fields directly, which works because Params is nested in this class. The
   * argument order must match postShiftIssue's signature.
   */
  @Override
  Flowable<Issue> buildUseCaseObservable(Params params) {
    return pcsActivityRepository.postShiftIssue(params.parentType, params.parentId,
      params.title, params.issueCategoryId, params.description);
  }

  /**
   * Fields are set only in the constructor and have no setters. The two ids are primitive ints,
   * but the strings are forwarded exactly as given, null included.
   */
  public static class Params {
    private String parentType;
    private int parentId;
    private String title;
    private int issueCategoryId;
    private String description;

    public Params(String type, int id, String title, int categoryId, String des){
      this.parentType = type;
      this.parentId = id;
      this.title = title;
      this.issueCategoryId = categoryId;
      this.description = des;
    }
  }


}
