/*
 * Combines a remote and a local assignee source for one category at a time. Reads start at the
 * remote source. Each response's items are written to the local source before the response reaches
 * the subscriber. getDefaultAssignee can fall back to the local copy, while fetchDefaultAssignee
 * cannot. The add and local helpers pass straight through to the local source.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.Assignee;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class AssigneeRepository implements AssigneeDataSource {

    private final AssigneeDataSource assigneeRemoteDataSource;
    private final AssigneeDataSource assigneeLocalDataSource;

    @Inject
    public AssigneeRepository(@Local AssigneeDataSource assigneeLocalDataSource,
                              @Remote AssigneeDataSource assigneeRemoteDataSource) {
        this.assigneeLocalDataSource = assigneeLocalDataSource;
        this.assigneeRemoteDataSource = assigneeRemoteDataSource;
    }

    @Override
    public Flowable<IxvolorResponse<Assignee>> getDefaultAssignee(String category) {
        // The local fallback Flowable is built when this method is called, because it is passed as
        // an argument. It is subscribed only if the remote stream, or the local write inside
        // doOnNext, fails with an Exception. A thrown Error still reaches the subscriber.
        return assigneeRemoteDataSource.getDefaultAssignee(category)
                .doOnNext(assigneeIxvolorResponse -> addDefaultAssignee(assigneeIxvolorResponse.getItems(), category))
                .onExceptionResumeNext(getDefaultAssigneeLocally(category));
    }

    public Flowable<IxvolorResponse<Assignee>> fetchDefaultAssignee(String category) {
        // This is the same remote read and local save as getDefaultAssignee, but a remote failure
        // goes to the subscriber instead of switching to the local copy.
        return assigneeRemoteDataSource.getDefaultAssignee(category)
                .doOnNext(assigneeIxvolorResponse -> addDefaultAssignee(assigneeIxvolorResponse.getItems(), category));
    }

    @Override
    public void createDefaultAssignee(List<Assignee> assigneeList, String category) {
    }

    public void addDefaultAssignee(List<Assignee> assignees, String category) {
        assigneeLocalDataSource.createDefaultAssignee(assignees, category);
    }

    public Flowable<IxvolorResponse<Assignee>> getDefaultAssigneeLocally(String category) {
        return assigneeLocalDataSource.getDefaultAssignee(category);
    }
}
