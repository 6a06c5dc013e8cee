/*
 * Declares how default assignees are read for a category as a stream of responses, and how a list
 * of them is stored under that category.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.Assignee;
import com.ixvolor.pcs.data.models.IxvolorResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface AssigneeDataSource {

    Flowable<IxvolorResponse<Assignee>> getDefaultAssignee(String category);

    void createDefaultAssignee(List<Assignee> assigneeList, String category);
}
