/*
 * Gives an IssueView its presenter after the view is created. create or the constructor keeps a
 * provider, and injectMembers asks it for an IssuePresenter and passes that to the static setter.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view's issuesPresenter field, which is package-private so this class can write it.
 */
public final class IssueView_MembersInjector implements MembersInjector<IssueView> {
  private final Provider<IssuePresenter> issuesPresenterProvider;

  public IssueView_MembersInjector(Provider<IssuePresenter> issuesPresenterProvider) {
    this.issuesPresenterProvider = issuesPresenterProvider;
  }

  public static MembersInjector<IssueView> create(
      Provider<IssuePresenter> issuesPresenterProvider) {
    return new IssueView_MembersInjector(issuesPresenterProvider);
  }

  @Override
  public void injectMembers(IssueView instance) {
    // get is called once for every injection, so each view receives whatever presenter the
    // provider returns at that moment.
    injectIssuesPresenter(instance, issuesPresenterProvider.get());
  }

  /**
   * Because this is static, a presenter can be set directly without a provider.
   */
  public static void injectIssuesPresenter(IssueView instance, IssuePresenter issuesPresenter) {
    instance.issuesPresenter = issuesPresenter;
  }
}
