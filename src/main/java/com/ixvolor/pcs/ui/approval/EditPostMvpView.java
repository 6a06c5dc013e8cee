/*
 * Callback contract that a post-editing screen implements so its presenter can report that an
 * update succeeded.
 */
package com.ixvolor.pcs.ui.approval;

import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface EditPostMvpView extends BaseMvpView {
    public void updatePostSuccess();
}
