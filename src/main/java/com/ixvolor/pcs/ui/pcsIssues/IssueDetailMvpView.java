/*
 * Callbacks the issue-detail presenter calls on its view for loaded, created and deleted posts,
 * the refresh spinner and a newly created issue.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface IssueDetailMvpView extends BaseMvpView {
    void setPosts(List<Post> posts);

    void notifyPostSuccess(Post post);

    void removePost(Post post);

    void swipeRefreshSetRefreshing(boolean refresh);

    void createIssueSuccess(Issue issue);
}
