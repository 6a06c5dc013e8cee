/*
 * Dialog fragment where the user browses WBS items level by level through a layered adapter and
 * selects items to create activities for a given unit, date, shift and set of companies. onCreate
 * reads the arguments that newInstance packed. onCreateView binds the views, injects the presenter
 * and attaches it. onActivityCreated builds the list and the search filter, then asks the
 * presenter for the full item list, which comes back through setFullListWbs filtered to this unit.
 * The add button resets the presenter's counters and sends one create request per selected item,
 * and the presenter calls goToMainScreen once every request has finished.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class ChooseWbsItemLayeredView extends BaseDialogFragment
    implements ChooseWbsItemLayeredMvpView {
  @Inject
  ChooseWbsItemLayeredPresenter presenter;
  @BindView(R.id.et_search)
  EditText edActivitySearch;
  @BindView(R.id.rv_activities)
  RecyclerView rvActivities;
  @BindView(R.id.tv_companies_name)
  TextView etCompanyNames;
  @BindView(R.id.iv_add_new)
  ImageView ivAddNew;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  private WbsItemAdapterLayered layeredWbsItemAdapter;
  private Unbinder unbinder;
  private CompositeDisposable compositeDisposable;
  private Unit unit;
  private String date;
  private String companiesId;
  private String companiesName;
  private int shiftIndex;
  /**
   * Items left after unit filtering; the same list is cleared and refilled each time the presenter
   * delivers items.
   */
  private List<WbsItem> fullListWbs;

  @Override
  protected void setupDialogTitle() {
  }

  /**
   * Packs the inputs into a Bundle so they survive the fragment being recreated; onCreate reads
   * them back by the same keys.
   */
  public static ChooseWbsItemLayeredView newInstance(Unit unit,
                                                     String companiesId,
                                                     String companiesNames,
                                                     String date,
                                                     int shiftIndex) {
    Bundle args = new Bundle();
    args.putParcelable("unit", unit);
    args.putString("date", date);
    args.putInt("shift_index", shiftIndex);
    args.putString(Consts.ARG_COMPANIES_ID, companiesId);
    args.putString(Consts.ARG_COMPANIES_NAME, companiesNames);
    ChooseWbsItemLayeredView fragment = new ChooseWbsItemLayeredView();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keys here must match those written in newInstance.
    if (getArguments() != null) {
      unit = getArguments().getParcelable("unit");
      date = getArguments().getString("date");
      shiftIndex = getArguments().getInt("shift_index");
      companiesId = getArguments().getString(Consts.ARG_COMPANIES_ID);
      companiesName = getArguments().getString(Consts.ARG_COMPANIES_NAME);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_choose_wbsitem, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Injection must come before attachView, since presenter is null until the component fills it.
    getActivityComponent().inject(this);
    presenter.attachView(this);
    compositeDisposable = new CompositeDisposable();
    etCompanyNames.setText(companiesName);
    // Company names are shown for reference and cannot be edited here.
    etCompanyNames.setEnabled(false);
    return view;
  }

  private void btnAddClick() {
    // An empty selection shows an error and sends no request.
    if (layeredWbsItemAdapter.getSelectedWbsList().size() == 0) {
      notifyError(R.string.message_activity_is_required);
      return;
    }
    closeSoftKeyboard();
    showProgressDialog(true);
    // Both counters are reset before any request, then the required count is set to the selection
    // size; with 4 selected items the dialog closes after the fourth result.
    presenter.createActivityCountRequire = presenter.createdActivitiesCount = 0;
    presenter.createActivityCountRequire += layeredWbsItemAdapter.getSelectedWbsList().size();
    for (WbsItem wbsItem : layeredWbsItemAdapter.getSelectedWbsList()) {
      createNewActivity(wbsItem, date, shiftIndex, companiesId);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // setupActivityList must run before setupFilter, because the filter subscribes to the adapter
    // it creates.
    setupActivityList();
    setupFilter();
    ((MainActivity) activity).setFooterVisibility(false);

    ivAddNew.setVisibility(View.INVISIBLE);
    tvTitle.setText(getString(R.string.title_select_activity));

    // The list is requested only after the adapter exists, since setFullListWbs hands the items to
    // it.
    presenter.getFullListWbs();
  }

  // Setup the search view.
  private void setupFilter() {
    // Clicking an item clears the search text, and the text watcher then restores the current
    // layer's unfiltered items.
    compositeDisposable.add(layeredWbsItemAdapter.getOnWbsItemClick().subscribe(wbsItem -> {
      edActivitySearch.setText("");
    }));
    compositeDisposable.add(RxTextView.textChanges(edActivitySearch)
                                      .skipInitialValue()
                                      .subscribe(text -> {
                                        if (TextUtils.isEmpty(text)) {
                                          // Empty text restores the whole current layer instead of
                                          // filtering it.
                                          layeredWbsItemAdapter.setWbsItems(layeredWbsItemAdapter.getCurrentLayerWbsItems());
                                        } else {
                                          filterActivities(text.toString().trim());
                                        }
                                      }, e -> {
                                        Timber.e(e, "something went wrong when performing filter");
                                      }));
  }

  /**
   * Keeps items of the current layer whose name, short name or hierarchy contains the filter,
   * ignoring case; "POUR" matches a name "Concrete pour". Other levels are not searched.
   */
  private void filterActivities(String filter) {
    Observable.fromIterable(layeredWbsItemAdapter.getCurrentLayerWbsItems())
              .filter(wbsItem -> {
                String activityName = wbsItem.getName().toLowerCase();
                String activityShortName = wbsItem.getShortName().toLowerCase();
                String activityHierarchy = wbsItem.getHierarchy().toLowerCase();
                return (activityName.contains(filter.toLowerCase()) ||
                    activityShortName.contains(filter.toLowerCase()) ||
                    activityHierarchy.contains(filter.toLowerCase()));
              })
              .toList()
              .subscribe(new DisposableSingleObserver<List<WbsItem>>() {
                @Override
                public void onSuccess(List<WbsItem> value) {
                  layeredWbsItemAdapter.setWbsItems(value);
                }

                @Override
                public void onError(Throwable e) {
                  Timber.e("filter wbs failed: " + e.toString());
                }
              });
  }

  private void setupActivityList() {
    layeredWbsItemAdapter = new WbsItemAdapterLayered(getContext());
    rvActivities.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
    rvActivities.setAdapter(layeredWbsItemAdapter);

    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvActivities.getContext(), DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recyclerview_bottom_divider));
    rvActivities.addItemDecoration(dividerItemDecoration);
  }

  @Override
  public void goToMainScreen() {
    // Pops the back stack down to the entry tagged with ChooseCompanyView's simple name, removing
    // that entry and every entry added after it.
    String tag = ChooseCompanyView.class.getSimpleName();
    if (null != getFragmentManager()) {
      getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    } else {
      Timber.e("FragmentManager is null");
    }
  }

  @Override
  public void setFullListWbs(List<WbsItem> full) {
    if (null == fullListWbs)
      fullListWbs = new ArrayList<>();
    fullListWbs.clear();
    // unitId 0 keeps items not tied to a unit. When the unit uses its own WBS (flag 1), only that
    // unit's items are kept: with unit id 12, items whose unitId is 12.
    int unitId = 0;
    if (unit.getUseUnitWbs() == 1) {
      unitId = unit.getId();
    }
    for (WbsItem wbsItem : full) {
      if (wbsItem.getUnitId() == unitId) {
        fullListWbs.add(wbsItem);
      }
    }
    layeredWbsItemAdapter.setFullListWbs(fullListWbs);
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached first, so no callback reaches views that are about to be unbound.
    presenter.detachView();
    compositeDisposable.dispose();
    unbinder.unbind();
    super.onDestroyView();
  }

  @OnClick({R.id.btn_add, R.id.btn_back})
  public void onViewClicked(View view) {
    closeSoftKeyboard();
    switch (view.getId()) {
      case R.id.btn_add:
        btnAddClick();
        break;
      case R.id.btn_back:
        // At the top level back leaves the screen; deeper down it clears the search and moves up
        // one level, so later searches apply to the parent layer.
        if (layeredWbsItemAdapter.getCurrentLevel() == 0)
          Objects.requireNonNull(getLifecycleActivity()).onBackPressed();
        else {
          edActivitySearch.setText("");
          layeredWbsItemAdapter.backToPreviousLevel();
        }
        break;
    }
  }

  // Requests creation of an activity for the given WbsItem (or without one when null).
  private void createNewActivity(WbsItem wbsItem, String date, int shiftIndex, String companies) {
    // A null item sends the request without a WBS id.
    if (wbsItem == null) {
      presenter.createActivity(date, shiftIndex, null, companies);
    } else {
      presenter.createActivity(date, shiftIndex, wbsItem.getId(), companies);
    }
  }
}
