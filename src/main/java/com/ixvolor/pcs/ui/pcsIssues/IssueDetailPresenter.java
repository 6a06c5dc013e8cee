/*
 * Drives an issue-detail screen. Each of the five asynchronous actions shows the view's progress
 * dialog, then starts one use case with a DisposableSubscriber and a Params object. On a result,
 * an error or completion, the dialog is hidden and the outcome is reported to the view. Every
 * callback first checks getMvpView() for null, so results that arrive with no view attached are
 * dropped. Errors are logged with Timber and turned into messages by ErrorUtils.getError using the
 * injected Retrofit. Three other methods return issue categories and issues directly from the use
 * cases' local lookups, and detachView disposes all seven use cases before the base class detaches
 * the view.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.domain.CreateIssueUseCase;
import com.ixvolor.pcs.domain.CreatePostUseCase;
import com.ixvolor.pcs.domain.DeletePostUseCase;
import com.ixvolor.pcs.domain.GetIssueCategoryUseCase;
import com.ixvolor.pcs.domain.GetIssuesLocallyUseCase;
import com.ixvolor.pcs.domain.GetPostsUseCase;
import com.ixvolor.pcs.domain.PostShiftIssueUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Keeps no state beyond the injected collaborators; which post or issue an action concerns travels
 * in the Params or, for deletePost, in the captured post argument.
 */
public class IssueDetailPresenter extends BasePresenter<IssueDetailMvpView> {
    private final GetPostsUseCase getPostsUseCase;
    private final CreatePostUseCase createPostUseCase;
    private final DeletePostUseCase deletePostUseCase;
    private final GetIssueCategoryUseCase getIssueCategoryUseCase;
    private final CreateIssueUseCase createIssueUseCase;
    private final GetIssuesLocallyUseCase getIssuesLocallyUseCase;
    private final PostShiftIssueUseCase postShiftIssueUseCase;
    /**
     * Used only as the second argument to ErrorUtils.getError, which builds the message passed to
     * notifyError from a failure.
     */
    private final Retrofit retrofit;

    @Inject
    public IssueDetailPresenter(GetPostsUseCase getPostsUseCase,
                         CreatePostUseCase createPostUseCase,
                         DeletePostUseCase deletePostUseCase,
                         GetIssueCategoryUseCase getIssueCategoryUseCase,
                         CreateIssueUseCase createIssueUseCase,
                         GetIssuesLocallyUseCase getIssuesLocallyUseCase,
                         PostShiftIssueUseCase postShiftIssueUseCase,
                         Retrofit retrofit) {
        this.getPostsUseCase = getPostsUseCase;
        this.createPostUseCase = createPostUseCase;
        this.deletePostUseCase = deletePostUseCase;
        this.getIssueCategoryUseCase = getIssueCategoryUseCase;
        this.createIssueUseCase = createIssueUseCase;
        this.getIssuesLocallyUseCase = getIssuesLocallyUseCase;
        this.postShiftIssueUseCase = postShiftIssueUseCase;
        this.retrofit = retrofit;
    }

    /**
     * Synchronous: the caller gets the value back from this call, with no progress dialog or
     * subscriber involved.
     */
    public List<IssueCategory> getIssueCategoriesLocally() {
        return getIssueCategoryUseCase.getIssueCategoriesLocally();
    }

    /**
     * Looks up one issue by id through the same kind of direct call; what comes back for an
     * unknown id is decided by the use case.
     */
    public Issue getIssueLocally(int issueId) {
        return getIssuesLocallyUseCase.getIssueLocally(issueId);
    }

    public IssueCategory getIssueCategoryLocally(int issueCategoryId) {
        return getIssueCategoryUseCase.getIssueCategoryLocally(issueCategoryId);
    }

    /**
     * Loads the posts of the given parent; the caller receives them later through setPosts, not as
     * a return value.
     */
    public void getPostsOfIssue(String parentType, int issueId) {
        // With no attached view the request still starts; only the dialog is skipped.
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        getPostsUseCase.execute(new DisposableSubscriber<IxvolorResponse<Post>>() {
                                    @Override
                                    public void onNext(IxvolorResponse<Post> posts) {
                                        // On success the items are handed to setPosts and both the
                                        // dialog and the swipe-refresh spinner are stopped, so a
                                        // pull-to-refresh that triggered this load ends here.
                                        if (getMvpView() != null) {
                                            getMvpView().setPosts(posts.getItems());
                                            getMvpView().showProgressDialog(false);
                                            getMvpView().swipeRefreshSetRefreshing(false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The throwable itself is passed to Timber here, so the
                                        // stack trace is logged, not just the message.
                                        Timber.e(e, "unable to get issue timeline");
                                        if (getMvpView() != null) {
                                            getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                                            getMvpView().showProgressDialog(false);
                                            getMvpView().swipeRefreshSetRefreshing(false);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        // onComplete repeats the hides from onNext, so after a
                                        // successful emission the dialog and spinner are asked to
                                        // stop twice.
                                        if (getMvpView() != null) {
                                            getMvpView().showProgressDialog(false);
                                            getMvpView().swipeRefreshSetRefreshing(false);

                                        }
                                    }
                                }
                , new GetPostsUseCase.Params(parentType, issueId));
    }

    /**
     * Sends a new post; every argument is bundled into the Params in this same order, with
     * postedAt passed through as a long and image as a multipart part.
     */
    public void postComment(String parentType, int parentId, String type, long postedAt, String content, MultipartBody.Part image) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        createPostUseCase.execute(new DisposableSubscriber<Post>() {
                                      @Override
                                      public void onNext(Post post) {
                                          // The dialog is hidden before notifyPostSuccess, so the
                                          // view handles the new post with the dialog already
                                          // closed.
                                          if (getMvpView() != null) {
                                              getMvpView().showProgressDialog(false);
                                              getMvpView().notifyPostSuccess(post);
                                          }
                                      }

                                      @Override
                                      public void onError(Throwable e) {
                                          Timber.e(e, "unable to post comment");
                                          if (getMvpView() != null) {
                                              getMvpView().showProgressDialog(false);
                                              getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                                          }
                                      }

                                      @Override
                                      public void onComplete() {
                                          if (getMvpView() != null) {
                                              getMvpView().showProgressDialog(false);
                                          }
                                      }
                                  }
                , new CreatePostUseCase.Params(parentType, parentId, type, postedAt, content, image));
    }

    /**
     * post must be non-null: its id is read when the Params are built, before any request starts.
     */
    public void deletePost(Post post) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        deletePostUseCase.execute(new DisposableSubscriber<Status>() {
                                      @Override
                                      public void onNext(Status status) {
                                          // The returned Status is not inspected; any emission
                                          // counts as success and removes the same Post object
                                          // that was passed in.
                                          if (getMvpView() != null) {
                                              getMvpView().removePost(post);
                                              getMvpView().showProgressDialog(false);
                                          }
                                      }

                                      @Override
                                      public void onError(Throwable e) {
                                          // Unlike the load and comment paths, only the message is
                                          // logged here, not the throwable with its stack trace.
                                          Timber.e("delete post comment failed. :" + e.getMessage());
                                          if (getMvpView() != null) {
                                              getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                                              getMvpView().showProgressDialog(false);
                                          }
                                      }

                                      @Override
                                      public void onComplete() {
                                          if (getMvpView() != null) {
                                              getMvpView().showProgressDialog(false);
                                          }
                                      }
                                  }
                , new DeletePostUseCase.Params(post.getId()));
    }

    /**
     * Creates an issue under the given parent; the new Issue reaches the view through
     * createIssueSuccess, not as a return value.
     */
    public void createIssue(String parentType,
                     int parentId,
                     String title,
                     int issueCategoryId,
                     String description) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        // Params take parentType, parentId, title, issueCategoryId, description in this order;
        // swapping the two ints would still compile, so keep the order in step with the Params
        // constructor.
        createIssueUseCase.execute(new DisposableSubscriber<Issue>() {
                                       @Override
                                       public void onNext(Issue issue) {
                                           if (getMvpView() != null) {
                                               getMvpView().showProgressDialog(false);
                                               getMvpView().createIssueSuccess(issue);
                                           }
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           Timber.e("Create issue failed. :" + e.getMessage());
                                           if (getMvpView() != null) {
                                               getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                                               getMvpView().showProgressDialog(false);
                                           }
                                       }

                                       @Override
                                       public void onComplete() {
                                           if (getMvpView() != null) {
                                               getMvpView().showProgressDialog(false);
                                           }
                                       }
                                   }
                , new CreateIssueUseCase.Params(parentType, parentId, title, issueCategoryId, description));
    }

    /**
     * Same flow as createIssue, but through PostShiftIssueUseCase for a date and shift. Both paths
     * end in createIssueSuccess, so the view cannot tell which one ran.
     */
    public void createShiftIssue(String date,
                          int shiftIndex,
                          String title,
                          int issueCategoryId,
                          String description) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        postShiftIssueUseCase.execute(new DisposableSubscriber<Issue>() {
                                          @Override
                                          public void onNext(Issue issue) {
                                              if (getMvpView() != null) {
                                                  getMvpView().showProgressDialog(false);
                                                  getMvpView().createIssueSuccess(issue);
                                              }
                                          }

                                          @Override
                                          public void onError(Throwable e) {
                                              // Logs the same text as createIssue, so the log line
                                              // alone does not show which of the two paths failed.
                                              Timber.e("Create issue failed. :" + e.getMessage());
                                              if (getMvpView() != null) {
                                                  getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                                                  getMvpView().showProgressDialog(false);
                                              }
                                          }

                                          @Override
                                          public void onComplete() {
                                              if (getMvpView() != null) {
                                                  getMvpView().showProgressDialog(false);
                                              }
                                          }
                                      }
                , new PostShiftIssueUseCase.Params(date, shiftIndex, title, issueCategoryId, description));
    }


    /**
     * dispose is called on every use case, including the two used here only for local lookups,
     * before super.detachView; callbacks that still arrive afterwards are dropped by the
     * getMvpView() null checks.
     */
    @Override
    public void detachView() {
        getPostsUseCase.dispose();
        createPostUseCase.dispose();
        deletePostUseCase.dispose();
        getIssueCategoryUseCase.dispose();
        createIssueUseCase.dispose();
        getIssuesLocallyUseCase.dispose();
        postShiftIssueUseCase.dispose();
        super.detachView();
    }


}
