/*
 * Dagger members injector for IssueDetailView: injectMembers asks the provider for a presenter on
 * each call and assigns it straight to the view's package-private field.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueDetailView_MembersInjector implements MembersInjector<IssueDetailView> {
  private final Provider<IssueDetailPresenter> issueDetailPresenterProvider;

  public IssueDetailView_MembersInjector(Provider<IssueDetailPresenter> issueDetailPresenterProvider) {
    this.issueDetailPresenterProvider = issueDetailPresenterProvider;
  }

  public static MembersInjector<IssueDetailView> create(
      Provider<IssueDetailPresenter> issueDetailPresenterProvider) {
    return new IssueDetailView_MembersInjector(issueDetailPresenterProvider);
  }

  @Override
  public void injectMembers(IssueDetailView instance) {
    injectIssueDetailPresenter(instance, issueDetailPresenterProvider.get());
  }

  /**
   * Static so a caller holding a presenter can set it directly; this works because the field is
   * package-private and both classes share a package.
   */
  public static void injectIssueDetailPresenter(IssueDetailView instance,
      IssueDetailPresenter issueDetailPresenter) {
    instance.issueDetailPresenter = issueDetailPresenter;
  }
}
