/*
 * Copies a PostPresenter from its Provider into PostView's package-level commentPresenter field,
 * which is why that field cannot be private.
 */
package com.ixvolor.pcs.ui.pcsActivity.post;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostView_MembersInjector implements MembersInjector<PostView> {
    private final Provider<PostPresenter> commentPresenterProvider;

    public PostView_MembersInjector(Provider<PostPresenter> commentPresenterProvider) {
        this.commentPresenterProvider = commentPresenterProvider;
    }

    public static MembersInjector<PostView> create(Provider<PostPresenter> commentPresenterProvider) {
        return new PostView_MembersInjector(commentPresenterProvider);
    }

    @Override
    public void injectMembers(PostView instance) {
        // Calls get() once for each injection. Whether that yields a shared presenter depends on
        // the provider's scope.
        injectCommentPresenter(instance, commentPresenterProvider.get());
    }

    public static void injectCommentPresenter(PostView instance, PostPresenter commentPresenter) {
        instance.commentPresenter = commentPresenter;
    }
}
