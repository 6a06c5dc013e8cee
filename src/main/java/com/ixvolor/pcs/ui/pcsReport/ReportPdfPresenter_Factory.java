/*
 * Dagger factory for ReportPdfPresenter: it holds a provider for the PDF use case, and on each get
 * call it asks that provider for an instance and builds a new presenter from it, so every call
 * returns a fresh presenter.
 */
package com.ixvolor.pcs.ui.pcsReport;

import com.ixvolor.pcs.domain.GetReportPdfUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPdfPresenter_Factory implements Factory<ReportPdfPresenter> {
  private final Provider<GetReportPdfUseCase> getReportUseCaseProvider;

  public ReportPdfPresenter_Factory(Provider<GetReportPdfUseCase> getReportUseCaseProvider) {
    this.getReportUseCaseProvider = getReportUseCaseProvider;
  }

  @Override
  public ReportPdfPresenter get() {
    return new ReportPdfPresenter(getReportUseCaseProvider.get());
  }

  public static ReportPdfPresenter_Factory create(
      Provider<GetReportPdfUseCase> getReportUseCaseProvider) {
    return new ReportPdfPresenter_Factory(getReportUseCaseProvider);
  }
}
