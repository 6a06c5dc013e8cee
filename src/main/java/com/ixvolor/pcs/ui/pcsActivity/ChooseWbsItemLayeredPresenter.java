/*
 * Drives the layered WBS item chooser by loading all WBS items from local storage for the view and
 * by creating one activity per selected item. Before calling createActivity once per item, the
 * view sets createActivityCountRequire to the number of requests and resets
 * createdActivitiesCount. Each success or failure raises the counter, and when the two match the
 * progress dialog is hidden and the view returns to the main screen. detachView disposes both use
 * cases before detaching the view.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.domain.CreateActivityUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ChooseWbsItemLayeredPresenter extends BasePresenter<ChooseWbsItemLayeredMvpView> {
  private final GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase;
  private final CreateActivityUseCase createActivityUseCase;
  private final Retrofit retrofit;

  // variable to update the process
  public int createdActivitiesCount;
  /**
   * Set by the view to the number of createActivity calls it is about to make; checkAndCloseDialog
   * compares it with createdActivitiesCount, which counts successful and failed results alike.
   */
  public int createActivityCountRequire;

  @Inject
  public ChooseWbsItemLayeredPresenter(GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase, CreateActivityUseCase createActivityUseCase, Retrofit retrofit) {
    this.getWbsItemsLocallyUseCase = getWbsItemsLocallyUseCase;
    this.createActivityUseCase = createActivityUseCase;
    this.retrofit = retrofit;
  }

  public void getFullListWbs() {
    // The dialog stays up until onNext or onError hides it.
    getMvpView().showProgressDialog(true);
    getWbsItemsLocallyUseCase.execute(new DisposableSubscriber<IxvolorResponse<WbsItem>>() {
      @Override
      public void onNext(IxvolorResponse<WbsItem> response) {
        // The view may be detached before the local read returns; the result is then dropped.
        if (null != getMvpView()) {
          getMvpView().showProgressDialog(false);
          getMvpView().setFullListWbs(response.getItems());
        }
      }

      @Override
      public void onError(Throwable e) {
        if (null != getMvpView()) {
          getMvpView().showProgressDialog(false);
          getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
        }
      }

      @Override
      public void onComplete() {
      }
    }, new GetWbsItemsLocallyUseCase.Params());
  }

  public void createActivity(String date, int shiftIndex, Integer wbsItemId, String companiesIds) {

    // One activity is created per WbsItem; the dialog is dismissed once all requests have finished.
    List<Integer> companyIds = new ArrayList<>();
    // companiesIds is comma-separated; "3,x,7" gives [3, 7] because entries that fail to parse are
    // skipped, and an empty string gives an empty list.
    String[] companyStrIds = companiesIds.split(",");
    if (companyStrIds != null && companyStrIds.length > 0) {
      for (String company : companyStrIds) {
        try {
          companyIds.add(Integer.parseInt(company));
        } catch (Exception e) {
        }
      }
    }
    // Array copy of the parsed ids
    Integer[] contractorIds = new Integer[companyIds.size()];
    for (int i = 0; i < companyIds.size(); i++) {
      contractorIds[i] = companyIds.get(i);
    }

    createActivityUseCase.execute(new DisposableSubscriber<Activity>() {
      @Override
      public void onNext(Activity activity) {
        createdActivitiesCount++;

        if (getMvpView() != null) {
          checkAndCloseDialog();
        }
      }

      @Override
      public void onError(Throwable e) {
        // A failed request still counts toward the total. For example, with three required, two
        // successes and one error reach 3 and close the dialog.
        createdActivitiesCount++;

        if (getMvpView() != null) {
          getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
          checkAndCloseDialog();
        }
      }

      @Override
      public void onComplete() {
      }
    }, new CreateActivityUseCase.Params(date, shiftIndex, companyIds, wbsItemId));
  }

  private void checkAndCloseDialog() {
    // Closes only when the counts are equal; with 3 required, the second result leaves 2 != 3 and
    // nothing happens.
    if (createActivityCountRequire == createdActivitiesCount) {
      getMvpView().showProgressDialog(false);
      getMvpView().goToMainScreen();
    }
  }

  @Override
  public void detachView() {
    // Disposing both use cases ends pending subscriptions, so no callback arrives after the view
    // is gone.
    getWbsItemsLocallyUseCase.dispose();
    createActivityUseCase.dispose();
    super.detachView();
  }
}
