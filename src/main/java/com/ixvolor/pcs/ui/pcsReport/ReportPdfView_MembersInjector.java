/*
 * Dagger members injector for ReportPdfView: injectMembers takes one presenter from the provider
 * and writes it into the fragment's package-visible presenter field through the static helper,
 * which is why that field cannot be private. Each call asks the provider anew, so whether
 * fragments share a presenter depends on the provider.
 */
package com.ixvolor.pcs.ui.pcsReport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPdfView_MembersInjector implements MembersInjector<ReportPdfView> {
  private final Provider<ReportPdfPresenter> mReportPDFDetailPresenterProvider;

  public ReportPdfView_MembersInjector(
      Provider<ReportPdfPresenter> mReportPDFDetailPresenterProvider) {
    this.mReportPDFDetailPresenterProvider = mReportPDFDetailPresenterProvider;
  }

  public static MembersInjector<ReportPdfView> create(
      Provider<ReportPdfPresenter> mReportPDFDetailPresenterProvider) {
    return new ReportPdfView_MembersInjector(mReportPDFDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ReportPdfView instance) {
    injectMReportPDFDetailPresenter(instance, mReportPDFDetailPresenterProvider.get());
  }

  public static void injectMReportPDFDetailPresenter(ReportPdfView instance,
      ReportPdfPresenter mReportPDFDetailPresenter) {
    instance.mReportPDFDetailPresenter = mReportPDFDetailPresenter;
  }
}
