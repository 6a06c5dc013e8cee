/*
 * Fills the presenter field of a ReportPreviewView from a Provider. create wraps the provider;
 * injectMembers takes one presenter per call and assigns it through injectPresenter.
 */
package com.ixvolor.pcs.ui.pcsReport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPreviewView_MembersInjector
    implements MembersInjector<ReportPreviewView> {
  private final Provider<ReportPreviewPresenter> presenterProvider;

  public ReportPreviewView_MembersInjector(Provider<ReportPreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportPreviewView> create(
      Provider<ReportPreviewPresenter> presenterProvider) {
    return new ReportPreviewView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportPreviewView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReportPreviewView instance,
      ReportPreviewPresenter presenter) {
    // Direct field assignment, so the presenter field in ReportPreviewView must not be private.
    instance.presenter = presenter;
  }
}
