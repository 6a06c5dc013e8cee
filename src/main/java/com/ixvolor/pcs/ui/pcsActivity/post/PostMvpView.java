/*
 * MVP view contract for the post screen: PostPresenter reports loaded, created and deleted posts,
 * error messages and the swipe-refresh state through these callbacks.
 */
package com.ixvolor.pcs.ui.pcsActivity.post;

import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface PostMvpView extends BaseMvpView {
    void deletePostSuccess(Post post);

    void getPostsSuccess(List<Post> posts);

    void createPostSuccess(Post post);

    void notifyGetEvidentFailed(String message);

    /**
     * Called with false when a posts load ends, whether it succeeded or failed.
     */
    void swipeRefreshSetRefreshing(boolean refresh);

    void notifyDeleteEvidentFailed(String message);

    void postEvidentFailed(String message);
}
