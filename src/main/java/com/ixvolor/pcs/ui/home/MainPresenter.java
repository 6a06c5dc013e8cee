/*
 * Presenter for the main screen that syncs reference data through injected use cases and reports
 * progress and results to a MainMvpView. Attaching a view starts an advertising-ID lookup, falling
 * back to the Android ID when Google Play services are unavailable. Each fetch method shows the
 * progress dialog and runs its use case with a subscriber. Each successful response passes its
 * server time to saveLastFetchTime under a sync key, and failures hide the dialog and report an
 * error. fetchPairedUnits instead picks which paired unit to open, and detachView disposes every
 * use case before the base class drops the view.
 */
package com.ixvolor.pcs.ui.home;

import static com.ixvolor.pcs.consts.Consts.DEFAULT_ASSIGNEE_TYPES;
import static com.ixvolor.pcs.consts.Consts.LAST_SYNC_GENERAL_SETTING;
import static com.ixvolor.pcs.consts.Consts.LAST_SYNC_RING_SEQUENCE;
import static com.ixvolor.pcs.consts.Consts.LAST_SYNC_STAFFS;
import static com.ixvolor.pcs.utils.AppUtils.isOnline;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.Assignee;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.ixvolor.pcs.data.models.IssueStatus;
import com.ixvolor.pcs.data.models.LastFetchTime;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.data.models.Ring;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.data.models.Weather;
import com.ixvolor.pcs.domain.FetchCompaniesUseCase;
import com.ixvolor.pcs.domain.FetchDefaultAssigneesUseCase;
import com.ixvolor.pcs.domain.FetchEquipmentsUseCase;
import com.ixvolor.pcs.domain.FetchGroupsUseCase;
import com.ixvolor.pcs.domain.FetchIssueCategoryUseCase;
import com.ixvolor.pcs.domain.FetchIssueStatusUseCase;
import com.ixvolor.pcs.domain.FetchMaterialsUseCase;
import com.ixvolor.pcs.domain.FetchRingsUseCase;
import com.ixvolor.pcs.domain.FetchSequencesUseCase;
import com.ixvolor.pcs.domain.FetchStaffsUseCase;
import com.ixvolor.pcs.domain.FetchWbsItemsUseCase;
import com.ixvolor.pcs.domain.FetchWeathersUseCase;
import com.ixvolor.pcs.domain.GetLastFetchTimeUseCase;
import com.ixvolor.pcs.domain.GetPairedUnitsUseCase;
import com.ixvolor.pcs.domain.SaveLastFetchTimeUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Callbacks can arrive after detachView, so nearly every view call is guarded by a getMvpView()
 * null check; openLastPairedUnit is the one place that dereferences the view directly.
 */
public class MainPresenter extends BasePresenter<MainMvpView> {
  private final FetchCompaniesUseCase fetchCompanyUseCase;

  private final FetchStaffsUseCase fetchStaffUseCase;
  private final FetchIssueCategoryUseCase fetchIssueCategoryUseCase;
  private final FetchIssueStatusUseCase fetchIssueStatusUseCase;

  private final FetchDefaultAssigneesUseCase fetchDefaultAssigneesUseCase;

  private final GetPairedUnitsUseCase getPairedUnitsUseCase;
  private final GetLastFetchTimeUseCase getLastFetchTimeUseCase;
  private final SaveLastFetchTimeUseCase saveLastFetchTimeUseCase;
  private final FetchRingsUseCase fetchRingsUseCase;

  private final DataManager dataManager;
  private final Retrofit retrofit;
  /**
   * The activity is used as the Context for the Play services check and the advertising-ID lookup,
   * and for reading the offline error string.
   */
  private Activity activity;

  private final FetchEquipmentsUseCase fetchEquipmentsUseCase;
  private final FetchGroupsUseCase fetchGroupsUseCase;
  private final FetchMaterialsUseCase fetchMaterialsUseCase;
  private final FetchSequencesUseCase fetchSequencesUseCase;
  private final FetchWbsItemsUseCase fetchWbsItemsUseCase;
  private final FetchWeathersUseCase fetchWeathersUseCase;

  /**
   * The constructor only stores references; no request starts until attachView or one of the fetch
   * methods is called.
   */
  @Inject MainPresenter(FetchCompaniesUseCase fetchCompanyUseCase,
                        FetchStaffsUseCase fetchStaffUseCase,
                        FetchIssueCategoryUseCase fetchIssueCategoryUseCase,
                        FetchIssueStatusUseCase fetchIssueStatusUseCase,
                        FetchDefaultAssigneesUseCase fetchDefaultAssigneesUseCase,
                        GetPairedUnitsUseCase getPairedUnitsUseCase,
                        GetLastFetchTimeUseCase getLastFetchTimeUseCase,
                        SaveLastFetchTimeUseCase saveLastFetchTimeUseCase,
                        FetchRingsUseCase fetchRingsUseCase,
                        FetchEquipmentsUseCase fetchEquipmentsUseCase,
                        FetchGroupsUseCase fetchGroupsUseCase,
                        FetchMaterialsUseCase fetchMaterialsUseCase,
                        FetchSequencesUseCase fetchSequencesUseCase,
                        FetchWbsItemsUseCase fetchWbsItemsUseCase,
                        FetchWeathersUseCase fetchWeathersUseCase,
                        DataManager dataManager,
                        Retrofit retrofit,
                        Activity activity) {
    this.dataManager = dataManager;
    this.retrofit = retrofit;
    this.activity = activity;

    this.fetchCompanyUseCase = fetchCompanyUseCase;
    this.fetchStaffUseCase = fetchStaffUseCase;
    this.fetchIssueCategoryUseCase = fetchIssueCategoryUseCase;
    this.fetchIssueStatusUseCase = fetchIssueStatusUseCase;
    this.fetchDefaultAssigneesUseCase = fetchDefaultAssigneesUseCase;

    this.getPairedUnitsUseCase = getPairedUnitsUseCase;
    this.getLastFetchTimeUseCase = getLastFetchTimeUseCase;
    this.saveLastFetchTimeUseCase = saveLastFetchTimeUseCase;
    this.fetchRingsUseCase = fetchRingsUseCase;

    this.fetchEquipmentsUseCase = fetchEquipmentsUseCase;
    this.fetchGroupsUseCase = fetchGroupsUseCase;

    this.fetchMaterialsUseCase = fetchMaterialsUseCase;
    this.fetchSequencesUseCase = fetchSequencesUseCase;
    this.fetchWbsItemsUseCase = fetchWbsItemsUseCase;
    this.fetchWeathersUseCase = fetchWeathersUseCase;
  }

  @Override public void attachView(MainMvpView mvpView) {
    super.attachView(mvpView);

    // This runs on every attach, so reattaching a view repeats the advertising-ID lookup and
    // reports its result to the new view.
    getAdvertisingId(activity);
  }

  public DataManager getDataManager() {
    return dataManager;
  }

  /**
   * Loads the paired units and opens one of them; an empty list leads to the pairing view instead.
   */
  public void fetchPairedUnits() {
    showProgressDialog();

    // The paired flag is cleared first and set true only in onNext, so an error or a stream with
    // no items leaves it false.
    dataManager.savePairedStatus(false);

    getPairedUnitsUseCase.execute(new DisposableSubscriber<IxvolorResponse<Unit>>() {
      @Override public void onNext(IxvolorResponse<Unit> response) {
        dataManager.savePairedStatus(true);
        boolean found = false;

        // An empty list hides the dialog and opens the pairing view; nothing is saved as the
        // current unit.
        if (response.getItems().size() != 0) {
          for (Unit unit : response.getItems()) {

            // Only the first unit whose id matches the stored current unit id is opened; later
            // items are not examined.
            if (unit.getId() == dataManager.getCurrentUnitId()) {
              openLastPairedUnit(unit);
              found = true;
              break;
            }
          }

          // With no match the first unit becomes current. For example, stored id 7 and items with
          // ids 3 and 5 save and open unit 3.
          if (!found) {
            dataManager.saveCurrentUnitInfo(response.getItems().get(0));
            openLastPairedUnit(response.getItems().get(0));
          }
        } else {
          if (getMvpView() != null) {
            getMvpView().showProgressDialog(false);
            getMvpView().openPairingView();
          }
        }

        // This runs for both branches, so the view receives the full list, possibly empty, after
        // the summary or pairing view has been opened.
        if (getMvpView() != null) {
          getMvpView().fetchPairedUnitSuccess(response.getItems());
        }
      }

      @Override public void onError(Throwable e) {
        if (getMvpView() != null) {
          getMvpView().showProgressDialog(false);
          getMvpView().fetchPairedUnitFailed(
              ErrorUtils.getError(e, retrofit)
          );
        }
      }

      // The dialog is hidden here on normal completion; onError hides it on failure.
      @Override public void onComplete() {
        if (getMvpView() != null) {
          getMvpView().showProgressDialog(false);
        }
      }
    }, null);

  }

  /**
   * Requires an attached view, since getMvpView() is called without a null check.
   */
  public void openLastPairedUnit(Unit unit) {
    getMvpView().openSummaryView(unit);
  }

  /**
   * The same shape is used by most fetch methods below: show progress, then on each onNext record
   * the response time under LAST_SYNC_GENERAL_SETTING. Several data sets share that key, so
   * whichever response arrives last sets its stored value.
   */
  public void fetchAllCompany() {
    showProgressDialog();

    fetchCompanyUseCase.execute(new DisposableSubscriber<IxvolorResponse<Company>>() {
      @Override public void onNext(IxvolorResponse<Company> response) {
        checkAndHideProgressDialog(LAST_SYNC_GENERAL_SETTING, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      // Completion does nothing here because the dialog was already hidden in onNext or onError.
      @Override public void onComplete() {
      }
    }, new FetchCompaniesUseCase.Params());
  }

  public void fetchIssueCategory() {
    showProgressDialog();

    fetchIssueCategoryUseCase.execute(new DisposableSubscriber<IxvolorResponse<IssueCategory>>() {
      @Override public void onNext(IxvolorResponse<IssueCategory> response) {
        checkAndHideProgressDialog(LAST_SYNC_GENERAL_SETTING, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, new FetchIssueCategoryUseCase.Params());
  }

  public void fetchIssueStatus() {
    showProgressDialog();

    fetchIssueStatusUseCase.execute(new DisposableSubscriber<IxvolorResponse<IssueStatus>>() {
      @Override public void onNext(IxvolorResponse<IssueStatus> response) {
        checkAndHideProgressDialog(LAST_SYNC_GENERAL_SETTING, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, new FetchIssueStatusUseCase.Params());
  }

  /**
   * Staffs keep their own sync key, LAST_SYNC_STAFFS, so their time is tracked apart from the
   * general settings.
   */
  public void fetchStaffs() {
    showProgressDialog();

    fetchStaffUseCase.execute(new DisposableSubscriber<IxvolorResponse<Staff>>() {
      @Override public void onNext(IxvolorResponse<Staff> response) {
        checkAndHideProgressDialog(LAST_SYNC_STAFFS, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, new FetchStaffsUseCase.Params());
  }

  public void fetchEquipments() {
    showProgressDialog();
    fetchEquipmentsUseCase.execute(new DisposableSubscriber<IxvolorResponse<Equipment>>() {
      @Override public void onNext(IxvolorResponse<Equipment> response) {
        checkAndHideProgressDialog(LAST_SYNC_GENERAL_SETTING, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, new FetchEquipmentsUseCase.Params());
  }

  public void fetchGroups() {
    showProgressDialog();
    fetchGroupsUseCase.execute(new DisposableSubscriber<IxvolorResponse<Group>>() {
      @Override public void onNext(IxvolorResponse<Group> response) {
        checkAndHideProgressDialog(LAST_SYNC_GENERAL_SETTING, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, new FetchGroupsUseCase.Params());
  }

  public void fetchMaterials() {
    showProgressDialog();
    fetchMaterialsUseCase.execute(new DisposableSubscriber<IxvolorResponse<Material>>() {
      @Override public void onNext(IxvolorResponse<Material> response) {
        checkAndHideProgressDialog(LAST_SYNC_GENERAL_SETTING, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, new FetchMaterialsUseCase.Params());
  }

  /**
   * The tbm unit id goes to the use case params; the recorded time still uses the general settings
   * key.
   */
  public void fetchSequences(int tbmUnitId) {
    showProgressDialog();
    fetchSequencesUseCase.execute(new DisposableSubscriber<IxvolorResponse<Sequence>>() {
      @Override public void onNext(IxvolorResponse<Sequence> response) {
        checkAndHideProgressDialog(LAST_SYNC_GENERAL_SETTING, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, new FetchSequencesUseCase.Params(tbmUnitId));
  }

  public void fetchWbsItems() {
    showProgressDialog();

    fetchWbsItemsUseCase.execute(new DisposableSubscriber<IxvolorResponse<WbsItem>>() {
      @Override public void onNext(IxvolorResponse<WbsItem> response) {
        checkAndHideProgressDialog(LAST_SYNC_GENERAL_SETTING, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, new FetchWbsItemsUseCase.Params());
  }

  public void fetchWeathers() {
    showProgressDialog();

    fetchWeathersUseCase.execute(new DisposableSubscriber<IxvolorResponse<Weather>>() {
      @Override public void onNext(IxvolorResponse<Weather> response) {
        checkAndHideProgressDialog(LAST_SYNC_GENERAL_SETTING, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, new FetchWeathersUseCase.Params());
  }

  /**
   * Starts one independent request per entry in DEFAULT_ASSIGNEE_TYPES. The dialog is a plain
   * show/hide flag, so the first request to finish hides it while the others may still be running.
   */
  public void fetchAllDefaultAssignee() {
    for (String type : DEFAULT_ASSIGNEE_TYPES) {
      fetchDefaultAssignee(type);
    }
  }

  public void fetchDefaultAssignee(String type) {
    showProgressDialog();

    fetchDefaultAssigneesUseCase.execute(new DisposableSubscriber<IxvolorResponse<Assignee>>() {
      @Override public void onNext(IxvolorResponse<Assignee> response) {
        checkAndHideProgressDialog(LAST_SYNC_GENERAL_SETTING, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, new FetchDefaultAssigneesUseCase.Params(type));
  }

  /**
   * Persists a sync time through the completable use case. On completion the view gets
   * saveLastFetchTimeSuccess only after the dialog is hidden.
   */
  public void saveLastFetchTime(String fetchKey, Long time) {
    showProgressDialog();
    saveLastFetchTimeUseCase.execute(new DisposableCompletableObserver() {
      @Override public void onComplete() {
        // Hiding happens before the success callback so the view reacts with no dialog showing.
        checkAndHideProgressDialog();
        if (getMvpView() != null) {
          getMvpView().saveLastFetchTimeSuccess();
        }
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }
    }, new SaveLastFetchTimeUseCase.Params(fetchKey, time));
  }

  /**
   * The stored time for LAST_SYNC_RING_SEQUENCE is read synchronously before the request and sent
   * as a parameter. Each response's time is then saved under the same key, so the next call sends
   * the newer value.
   */
  public void fetchRings() {
    showProgressDialog();
    LastFetchTime lastFetchTime = getLastFetchTimeUseCase.getLastFetchTime(
        GetLastFetchTimeUseCase.Params.forParams(LAST_SYNC_RING_SEQUENCE)
    );
    // This lookup runs on the calling thread, so it completes before the rings request is built.
    fetchRingsUseCase.execute(new DisposableSubscriber<IxvolorResponse<Ring>>() {
      @Override public void onNext(IxvolorResponse<Ring> response) {
        checkAndHideProgressDialog(LAST_SYNC_RING_SEQUENCE, response.getTime());
      }

      @Override public void onError(Throwable e) {
        checkAndHideProgressDialog(e);
      }

      @Override public void onComplete() {
      }
    }, FetchRingsUseCase.Params.forParams(lastFetchTime.getFetchTime()));
  }

  private void showProgressDialog() {
    if (getMvpView() != null) {
      getMvpView().showProgressDialog(true);
    }
  }

  /**
   * Saving comes first and shows the dialog through saveLastFetchTime. The hide that follows, and
   * the completion of the save, both close it again.
   */
  private void checkAndHideProgressDialog(String fetchKey, long time) {
    saveLastFetchTime(fetchKey, time);
    if (getMvpView() != null) {
      getMvpView().showProgressDialog(false);
    }
  }

  /**
   * Errors hide the dialog only while a view is attached. When isOnline is true the message comes
   * from ErrorUtils parsing the throwable with the Retrofit instance; otherwise the fixed
   * offline_sync_error string is shown.
   */
  private void checkAndHideProgressDialog(Throwable e) {
    if (getMvpView() != null) {
      getMvpView().showProgressDialog(false);
      if (isOnline) {
        getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
      } else {
        getMvpView().notifyError(activity.getString(R.string.offline_sync_error));
      }
    }
  }

  /**
   * Used by saveLastFetchTime on success, where there is no new time to record.
   */
  private void checkAndHideProgressDialog() {
    if (getMvpView() != null) {
      getMvpView().showProgressDialog(false);
    }
  }

  /**
   * Stores the advertising ID, falling back to the Android ID when Google Play services
   * are not available.
   */
  public void getAdvertisingId(Context context) {
    // With Play services present, the blocking ID lookup runs on the io scheduler, and the result
    // is delivered on the main thread before the view is touched.
    if (checkPlayServices()) {
      Observable.fromCallable(new Callable<String>() {
        @Override public String call() throws Exception {
          return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
          (String response) -> {
            // The ID is stored even if the view has gone, and the view is only notified when
            // attached.
            dataManager.setAdvertisingId(response);
            if (getMvpView() != null) {
              getMvpView().onAdvertisingIdSuccess();
            }
          }, (Throwable throwable) -> {
            if (getMvpView() != null) {
              getMvpView().onAdvertisingIdNotAvailable();
            }
          });
    } else {
      // In the fallback the Android ID is stored only when a view is attached, because the save
      // sits inside the null check.
      if (getMvpView() != null) {
        dataManager.setAdvertisingId(DeviceUtils.getAndroidID());
        getMvpView().onAdvertisingIdSuccess();
      }
    }
  }

  /**
   * Check to see that the app-recommended version of the Google Play services client is being
   * used.
   *
   * @return {@code true} if the Google Play services is available, otherwise {@code false}.
   */
  private boolean checkPlayServices() {
    // Only ConnectionResult.SUCCESS counts as available; any other status, including one that an
    // update could resolve, takes the Android ID path.
    int availabilityStatus =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
    return availabilityStatus == ConnectionResult.SUCCESS;
  }

  /**
   * Reads the offline setting straight from DataManager; setOfflineEnabled below writes it there
   * the same way.
   */
  public boolean isOfflineEnabled() {
    return dataManager.isOfflineEnabled();
  }

  public void setOfflineEnabled(boolean enable) {
    dataManager.setOfflineEnabled(enable);
  }

  /**
   * Disposes every injected use case so pending subscribers stop receiving results once the screen
   * goes away.
   */
  @Override public void detachView() {
    fetchCompanyUseCase.dispose();

    fetchStaffUseCase.dispose();
    fetchIssueCategoryUseCase.dispose();
    fetchIssueStatusUseCase.dispose();

    fetchDefaultAssigneesUseCase.dispose();

    getPairedUnitsUseCase.dispose();
    getLastFetchTimeUseCase.dispose();
    saveLastFetchTimeUseCase.dispose();
    fetchRingsUseCase.dispose();

    fetchEquipmentsUseCase.dispose();
    fetchGroupsUseCase.dispose();

    fetchMaterialsUseCase.dispose();
    fetchSequencesUseCase.dispose();
    fetchWbsItemsUseCase.dispose();
    fetchWeathersUseCase.dispose();

    // The base detach runs last, so the view is still attached while the use cases are disposed.
    super.detachView();
  }
}
