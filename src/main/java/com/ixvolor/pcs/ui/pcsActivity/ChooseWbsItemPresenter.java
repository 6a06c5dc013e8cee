/*
 * Drives the dialog that lets the user pick work-breakdown items and create activities from them.
 * getFullListWbs loads the stored items and passes them to the view, while createActivity sends
 * one create request per call. Before a batch, the view zeroes createdActivitiesCount and sets
 * createActivityCountRequire to the number of requests it will send. Each success or failure then
 * raises the count, and once the two match the progress dialog is hidden and the view returns to
 * the main screen.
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

public class ChooseWbsItemPresenter extends BasePresenter<ChooseWbsItemMvpView> {
  private final GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase;
  private final CreateActivityUseCase createActivityUseCase;
  private final Retrofit retrofit;

  /**
   * Number of create requests expected in the current batch; the view writes it before starting
   * any request.
   */
  public int createActivityCountRequire;
  /**
   * Requests finished so far in the batch. Failures count too, so one failed request still lets
   * the batch end.
   */
  public int createdActivitiesCount;

  @Inject
  public ChooseWbsItemPresenter(GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase,
      CreateActivityUseCase createActivityUseCase, Retrofit retrofit) {

    this.getWbsItemsLocallyUseCase = getWbsItemsLocallyUseCase;
    this.createActivityUseCase = createActivityUseCase;
    this.retrofit = retrofit;
  }

  public void getFullListWbs() {
    getMvpView().showProgressDialog(true);
    getWbsItemsLocallyUseCase.execute(new DisposableSubscriber<IxvolorResponse<WbsItem>>() {
      @Override public void onNext(IxvolorResponse<WbsItem> response) {
        // A response that arrives after the view has detached is dropped, and the progress dialog
        // is hidden only while a view is attached.
        if (getMvpView() != null) {
          getMvpView().showProgressDialog(false);
          getMvpView()
              .setFullListWbs(
              response
                  .getItems());
        }
      }

      @Override public void onError(Throwable e) {
        if (getMvpView() != null) {
          getMvpView().showProgressDialog(false);
          getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
        }
      }

      @Override public void onComplete() {
      }
    }, new GetWbsItemsLocallyUseCase.Params());
  }

  public void createActivity(String date, int shiftIndex, Integer wbsItemId,
      String companiesIds) {
    List<Integer> listCompanyIds = new ArrayList<>();
    // Ids arrive comma-separated, and pieces that fail to parse are skipped. For example, "3,x,7"
    // yields [3, 7], and an empty string yields an empty list.
    String[] companyIds = companiesIds.split(",");
    if (companyIds != null && companyIds.length > 0) {
      for (String companyId : companyIds) {
        try {
          listCompanyIds.add(Integer.parseInt(companyId));
        } catch (Exception e) {
        }
      }
    }
    Integer[] selectedIds = new Integer[listCompanyIds.size()];
    int index = 0;
    for (int i = 0; i < listCompanyIds.size(); i++) {
      selectedIds[index] = listCompanyIds.get(i);
      index++;
    }
    createActivityUseCase.execute(new DisposableSubscriber<Activity>() {
      @Override public void onNext(Activity activity) {
        // The count rises even with no view attached, but the close check runs only while one is.
        createdActivitiesCount++;
        if (getMvpView() != null) {
          checkAndCloseDialog();
        }
      }

      @Override public void onError(Throwable e) {
        createdActivitiesCount++;
        if (getMvpView() != null) {
          getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
          checkAndCloseDialog();
        }
      }

      @Override public void onComplete() {
      }
    }, new CreateActivityUseCase.Params(date, shiftIndex, listCompanyIds, wbsItemId));
  }

  private void checkAndCloseDialog(){
    // Example: three selected items set the requirement to 3; after two successes and one failure
    // the count reaches 3 and the screen closes. This dereferences the view, so both callers check
    // that it is attached first.
    if (createActivityCountRequire == createdActivitiesCount) {
      getMvpView().showProgressDialog(false);
      getMvpView().goToMainScreen();
    }
  }

  @Override public void detachView() {
    // Disposing first stops a pending load or create callback from reaching the view once it is
    // gone.
    getWbsItemsLocallyUseCase.dispose();
    createActivityUseCase.dispose();
    super.detachView();
  }
}
