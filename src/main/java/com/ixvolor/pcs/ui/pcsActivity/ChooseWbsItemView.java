/*
 * Dialog fragment where the user searches and selects work-breakdown items and creates one
 * activity per selection for a given unit, date, shift and set of companies. newInstance stores
 * these values as arguments, and onCreate reads them back. onCreateView binds the views and
 * attaches the presenter, then onActivityCreated builds the list and the search filter and asks
 * the presenter for every item. setFullListWbs narrows that list to the items this unit may use,
 * and searches filter only within the narrowed list. Pressing add sends one request per selected
 * item, and the presenter calls goToMainScreen once all of them have finished.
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

import javax.inject.Inject;

import timber.log.Timber;

public class ChooseWbsItemView extends BaseDialogFragment implements ChooseWbsItemMvpView {

  private static final String ARG_UNIT = "unit";
  private static final String ARG_DATE = "date";
  private static final String ARG_SHIFT_INDEX = "shift_index";

  @BindView(R.id.et_search) EditText edActivitySearch;
  @BindView(R.id.rv_activities) RecyclerView rvActivities;
  @BindView(R.id.tv_companies_name) TextView etCompanyNames;
  @BindView(R.id.iv_add_new) ImageView ivAddNew;
  @BindView(R.id.tv_title) TextView tvTitle;
  @Inject ChooseWbsItemPresenter presenter;
  private Unbinder unbinder;
  private CompositeDisposable compositeDisposable;
  private List<WbsItem> fullListWbs;
  private List<WbsItem> workBreakdownItems;
  private WbsItemAdapter wbsItemAdapter;
  private String companiesId;
  private String companiesName;
  private String date;
  private int shiftIndex;
  private Unit unit;


  public ChooseWbsItemView() {
  }

  public static ChooseWbsItemView newInstance(Unit unit, String companiesId, String companiesName,
      String date, int shiftIndex) {
    Bundle args = new Bundle();
    ChooseWbsItemView fragment = new ChooseWbsItemView();
    args.putParcelable(ARG_UNIT, unit);
    args.putString(ARG_DATE, date);
    args.putInt(ARG_SHIFT_INDEX, shiftIndex);
    args.putString(Consts.ARG_COMPANIES_ID, companiesId);
    args.putString(Consts.ARG_COMPANIES_NAME, companiesName);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Arguments are read here so that the values are restored when the system recreates the
   * fragment.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      unit = getArguments().getParcelable(ARG_UNIT);
      date = getArguments().getString(ARG_DATE);
      shiftIndex = getArguments().getInt(ARG_SHIFT_INDEX);
      companiesId = getArguments().getString(Consts.ARG_COMPANIES_ID);
      companiesName = getArguments().getString(Consts.ARG_COMPANIES_NAME);
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_choose_wbsitem, container, false);
    // Views are bound before injection, and the presenter is attached only after injection,
    // because attachView needs the injected presenter.
    unbinder = ButterKnife.bind(this, view);
    getActivityComponent().inject(this);
    presenter.attachView(this);
    compositeDisposable = new CompositeDisposable();
    etCompanyNames.setText(companiesName);
    return view;
  }

  private void btnAddClick() {
    if (wbsItemAdapter.getSelectedWbsList().size() == 0) {
      notifyError(R.string.message_activity_is_required);
    } else {
      closeSoftKeyboard();
      showProgressDialog(true);

      // Both counters are reset and the expected total is set before any request starts, so no
      // callback can compare against the previous batch's numbers.
      presenter.createActivityCountRequire = 0;
      presenter.createdActivitiesCount = 0;
      presenter.createActivityCountRequire += wbsItemAdapter.getSelectedWbsList().size();
      for (WbsItem item : wbsItemAdapter.getSelectedWbsList()) {
        createNewActivity(item, date, shiftIndex, companiesId);
      }
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    setupActivityList();
    setupFilter();

    ((MainActivity) activity).setFooterVisibility(false);
    ivAddNew.setVisibility(View.INVISIBLE);
    tvTitle.setText("Select Activity");

    presenter.getFullListWbs();
  }

  private void setupFilter() {
    compositeDisposable.add(RxTextView.textChanges(edActivitySearch)
        .skipInitialValue()
        .subscribe(keyword -> {
          if (TextUtils.isEmpty(keyword)) {
            wbsItemAdapter.setWbsItems(workBreakdownItems);
          } else {
            filterActivities(edActivitySearch.getText().toString());
          }
        }, error -> {
          Timber.e(error, "something went wrong when performing filter");
        }));
  }

  private void filterActivities(String keyword) {
    keyword = keyword.trim();
    final String finalKeyword = keyword;
    // The match is case-insensitive and looks for the trimmed keyword in the short name, the name
    // or the hierarchy. For example, "pour" matches an item whose name is "Concrete Pour". The
    // stream runs synchronously over the list in memory.
    Observable.fromIterable(workBreakdownItems)
        .filter(wbsItem -> wbsItem.getShortName()
            .toLowerCase()
            .contains(finalKeyword.toLowerCase())
            || wbsItem.getName()
            .toLowerCase()
            .contains(finalKeyword.toLowerCase())
            || wbsItem.getHierarchy()
            .toLowerCase()
            .contains(finalKeyword.toLowerCase()))
        .toList()
        .subscribe(new DisposableSingleObserver<List<WbsItem>>() {
          @Override public void onSuccess(List<WbsItem> wbsItems) {
            wbsItemAdapter.setWbsItems(wbsItems);
          }

          @Override public void onError(Throwable e) {
            Timber.e(e, "unable to filter activity");
          }
        });
  }

  @Override
  protected void setupDialogTitle() {

  }

  private void setupActivityList() {
    wbsItemAdapter = new WbsItemAdapter(getContext());
    rvActivities.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
    rvActivities.setAdapter(wbsItemAdapter);

    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(rvActivities.getContext(), DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(
        ContextCompat.getDrawable(activity, R.drawable.recyclerview_bottom_divider));
    rvActivities.addItemDecoration(dividerItemDecoration);
  }

  @Override
  public void goToMainScreen() {
    // Pops every back-stack entry down to and including the one named after ChooseCompanyView, so
    // this dialog and the company chooser both close.
    String companyFrameClassName = ChooseCompanyView.class.getSimpleName();
    if (getFragmentManager() != null) {
      getFragmentManager().popBackStack(companyFrameClassName,
          FragmentManager.POP_BACK_STACK_INCLUSIVE);
    } else {
      Timber.e("FragmentManager is null");
    }
  }

  @Override
  public void setFullListWbs(List<WbsItem> fullListWbs) {
    this.fullListWbs = fullListWbs;
    wbsItemAdapter.setFullListWbs(this.fullListWbs);

    // The list object is reused and cleared, so the same instance stays with the adapter when the
    // items are reloaded.
    if(workBreakdownItems == null) workBreakdownItems = new ArrayList<>();
    workBreakdownItems.clear();
    // The unit's id is used only when its use-unit-wbs flag is 1; otherwise only items with unit
    // id 0 match.
    int useWbsUnitId = 0;
    if (unit
        .getUseUnitWbs() == 1) {
      useWbsUnitId = unit
          .getId();
    }
    for (WbsItem wbsItem : this.fullListWbs) {
      // An item is kept only if three things hold: its hierarchy does not end in "0", its unit id
      // equals the chosen id, and its type is exactly "functional". For example, with the flag at
      // 0, a functional item at hierarchy "1.2" with unit id 0 is kept, but one at "1.0" is not.
      if (!wbsItem.getHierarchy()
          .endsWith("0") && wbsItem.getUnitId() == useWbsUnitId && wbsItem.getType()
          .equals("functional")) {
        workBreakdownItems.add(wbsItem);
      }
    }
    wbsItemAdapter.setWbsItems(workBreakdownItems);
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached and the subscriptions are disposed before the views are unbound,
    // so no pending callback touches a cleared view.
    presenter.detachView();
    compositeDisposable.dispose();
    unbinder.unbind();
    super.onDestroyView();
  }

  @OnClick({ R.id.btn_back, R.id.btn_add })
  public void onViewClicked(View view) {
    // The keyboard is closed for both buttons before the action runs.
    closeSoftKeyboard();
    switch (view.getId()) {
      case R.id.btn_back:
        getLifecycleActivity().onBackPressed();
        break;
      case R.id.btn_add:
        btnAddClick();
        break;
    }
  }

  public void createNewActivity(WbsItem wbsItem, String pickedDate,
      int pickedShift, String companiesId) {
    // A null item sends a null wbs id to the presenter.
    if (wbsItem == null) {
      presenter.createActivity(pickedDate, pickedShift, null, companiesId);
    } else {
      presenter.createActivity(pickedDate, pickedShift, wbsItem.getId(), companiesId);
    }
  }
}
