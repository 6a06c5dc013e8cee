/*
 * Dagger factory that builds a SlideMenuPresenter from four providers. get() asks each provider
 * once per call, in constructor argument order, and passes the results to newSlideMenuPresenter.
 * create only wraps the providers. The static newSlideMenuPresenter lets code in this package
 * reach the presenter's package-private @Inject constructor.
 */
package com.ixvolor.pcs.ui.slideMenu;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.domain.GetPairedUnitsLocallyUseCase;
import com.ixvolor.pcs.domain.PostUnpairUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SlideMenuPresenter_Factory implements Factory<SlideMenuPresenter> {
  private final Provider<GetPairedUnitsLocallyUseCase> getPairedUnitsLocallyUseCaseProvider;

  private final Provider<PostUnpairUseCase> postUnpairUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SlideMenuPresenter_Factory(
      Provider<GetPairedUnitsLocallyUseCase> getPairedUnitsLocallyUseCaseProvider,
      Provider<PostUnpairUseCase> postUnpairUseCaseProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<DataManager> dataManagerProvider) {
    this.getPairedUnitsLocallyUseCaseProvider = getPairedUnitsLocallyUseCaseProvider;
    this.postUnpairUseCaseProvider = postUnpairUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Builds a new presenter on each call; whether its dependencies are shared between presenters
   * depends on how the providers scope them.
   */
  @Override
  public SlideMenuPresenter get() {
    return newSlideMenuPresenter(
        getPairedUnitsLocallyUseCaseProvider.get(),
        postUnpairUseCaseProvider.get(),
        retrofitProvider.get(),
        dataManagerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static SlideMenuPresenter_Factory create(
      Provider<GetPairedUnitsLocallyUseCase> getPairedUnitsLocallyUseCaseProvider,
      Provider<PostUnpairUseCase> postUnpairUseCaseProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SlideMenuPresenter_Factory(getPairedUnitsLocallyUseCaseProvider, postUnpairUseCaseProvider, retrofitProvider, dataManagerProvider);
  }

  /**
   * Static, so a presenter can be built from values already resolved, without a factory instance.
   */
  public static SlideMenuPresenter newSlideMenuPresenter(
      GetPairedUnitsLocallyUseCase getPairedUnitsLocallyUseCase,
      PostUnpairUseCase postUnpairUseCase, Retrofit retrofit, DataManager dataManager) {
    return new SlideMenuPresenter(getPairedUnitsLocallyUseCase, postUnpairUseCase, retrofit, dataManager);
  }
}
