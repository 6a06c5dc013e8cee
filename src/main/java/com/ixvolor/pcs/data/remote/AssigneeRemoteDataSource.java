/*
 * Fetches the default assignees for a given type from the server by handing the type to
 * RetrofitService and returning its Flowable.
 */
package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.AssigneeDataSource;
import com.ixvolor.pcs.data.models.Assignee;
import com.ixvolor.pcs.data.models.IxvolorResponse;

import io.reactivex.Flowable;

import java.util.List;

public class AssigneeRemoteDataSource implements AssigneeDataSource {
    private final RetrofitService retrofitService;

    public AssigneeRemoteDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    @Override
    public void createDefaultAssignee(List<Assignee> assignees, String type) {

    }

    @Override
    public Flowable<IxvolorResponse<Assignee>> getDefaultAssignee(String type) {
        // The type string is forwarded unchanged, and the Flowable is returned without mapping or
        // caching.
        return retrofitService.getDefaultAssignee(type);
    }
}
