/*
 * Dagger members injector that sets EditPostView's injected presenter field from a provider. Each
 * injectMembers call asks the provider again, so whether instances are shared depends on that
 * provider.
 */
package com.ixvolor.pcs.ui.approval;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPostView_MembersInjector implements MembersInjector<EditPostView> {
  private final Provider<EditPostPresenter> editPostPresenterProvider;

  public EditPostView_MembersInjector(Provider<EditPostPresenter> editPostPresenterProvider) {
    this.editPostPresenterProvider = editPostPresenterProvider;
  }

  public static MembersInjector<EditPostView> create(
      Provider<EditPostPresenter> editPostPresenterProvider) {
    return new EditPostView_MembersInjector(editPostPresenterProvider);
  }

  @Override
  public void injectMembers(EditPostView instance) {
    injectEditPostPresenter(instance, editPostPresenterProvider.get());
  }

  public static void injectEditPostPresenter(EditPostView instance,
      EditPostPresenter editPostPresenter) {
    // This is a direct field assignment, which is why the field in EditPostView must not be
    // private.
    instance.editPostPresenter = editPostPresenter;
  }
}
