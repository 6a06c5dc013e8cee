package com.ixvolor.pcs.ui.pcsIssues;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DialogUtils;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Issues tab of MainView: the shift's issues, newest first, each with its category. A row opens
 * IssueDetailView, a swipe reveals its delete action, and the add button raises a new issue for
 * the shift.
 */
public class IssueView extends BaseDialogFragment implements IssueMvpView {

    @BindView(R.id.rv_issues)
    RecyclerView rvIssues;
    @BindView(R.id.tv_no_issues)
    TextView tvNoIssues;
    @BindView(R.id.fab_add_issue)
    FloatingActionButton fabAddIssue;

    @Inject
    IssuePresenter issuesPresenter;

    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    private IssuesAdapter issuesAdapter;

    private String date;
    private int shiftIndex;
    private Unit unit;

    public IssueView() {
    }

    /**
     * MainPagerAdapter reads "date" and "shift_index" back from the arguments when it restores its
     * pages, so these keys must stay as they are.
     */
    public static IssueView newInstance(String date, int shiftIndex, Unit unit) {
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putInt("shift_index", shiftIndex);
        args.putParcelable("unit", unit);
        IssueView fragment = new IssueView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            date = getArguments().getString("date");
            shiftIndex = getArguments().getInt("shift_index");
            unit = getArguments().getParcelable("unit");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_issue, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection must come before attachView, because the presenter field is set here.
        getActivityComponent().inject(this);
        issuesPresenter.attachView(this);
        compositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fabAddIssue.setImageDrawable(new IconicsDrawable(getLifecycleActivity(), GoogleMaterial.Icon.gmd_add)
                .color(Color.WHITE).sizeDp(24));
        setupIssueList();
        issuesPresenter.getShiftIssues(date, shiftIndex);
    }

    private void setupIssueList() {
        issuesAdapter = new IssuesAdapter(getLifecycleActivity(), unit != null ? unit.getDateFormat() : null);
        issuesAdapter.setSwipeToDelete(true);
        rvIssues.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        rvIssues.setAdapter(issuesAdapter);
        rvIssues.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));

        compositeDisposable.add(issuesAdapter.getOnIssueClick().subscribe(issue ->
                replaceFragment(IssueDetailView.newInstance(issue, date, shiftIndex, unit), R.id.container)));

        // Nothing is deleted until the user confirms.
        compositeDisposable.add(issuesAdapter.getOnDeleteClick().subscribe(issue ->
                DialogUtils.showAlertDialog(getLifecycleActivity(), true, getString(R.string.dialog_title_alert),
                        getString(R.string.dialog_content_delete), getString(R.string.ok), getString(R.string.cancel),
                        new DialogUtils.CallbackDialogStyle2() {
                            @Override
                            public void onConfirm() {
                                issuesPresenter.deleteIssue(issue);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })));
    }

    /**
     * A null issue opens IssueDetailView's create form for this date and shift.
     */
    @OnClick(R.id.fab_add_issue)
    void onAddIssueClick() {
        replaceFragment(IssueDetailView.newInstance(null, date, shiftIndex, unit), R.id.container);
    }

    /**
     * The presenter has already dropped deleted issues and sorted them newest first; each one gets
     * its category from the local store here.
     */
    @Override
    public void setIssues(List<Issue> issues) {
        if (issuesAdapter == null) {
            return;
        }
        for (Issue issue : issues) {
            if (issue.getIssueCategory() == null) {
                IssueCategory category = issuesPresenter.getIssueCategoryLocally(issue.getIssueCategoryId());
                if (category != null) {
                    issue.setIssueCategory(category);
                }
            }
        }
        issuesAdapter.setIssues(issues);
        updateEmptyView();
    }

    @Override
    public void deleteIssueSuccess(Issue issue) {
        issuesAdapter.removeIssue(issue);
        updateEmptyView();
        notifyError(R.string.deleted);
    }

    @Override
    public void notifyDeleteIssueFailed(String error) {
        notifyError(error);
    }

    private void updateEmptyView() {
        tvNoIssues.setVisibility(issuesAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by MainPagerAdapter once MainView has stored the shift; the list is read again from
     * the local store. Before the view exists only the date and shift are kept.
     */
    @Override
    public void updateDateAndShift(String date, int shiftIndex, Shift shiftInfo) {
        this.date = date;
        this.shiftIndex = shiftIndex;
        if (issuesAdapter != null) {
            issuesPresenter.getShiftIssues(date, shiftIndex);
        }
    }

    /**
     * Empties the list while MainView loads another date or shift.
     */
    @Override
    public void clearData(String date, int shiftIndex) {
        this.date = date;
        this.shiftIndex = shiftIndex;
        if (issuesAdapter != null) {
            issuesAdapter.clearIssues();
            updateEmptyView();
        }
    }

    @Override
    protected void setupDialogTitle() {

    }

    @Override
    public void onDestroyView() {
        // The presenter detaches and subscriptions end before the views are released.
        issuesPresenter.detachView();
        compositeDisposable.dispose();
        issuesAdapter = null;
        super.onDestroyView();
        unbinder.unbind();
    }
}
