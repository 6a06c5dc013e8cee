/*
 * Callbacks the issue presenter uses to send a shift's issue list and the delete results back to
 * the screen.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface IssueMvpView extends BaseMvpView {

  void setIssues(List<Issue> issues);

  void deleteIssueSuccess(Issue issue);

  void notifyDeleteIssueFailed(String error);
}
