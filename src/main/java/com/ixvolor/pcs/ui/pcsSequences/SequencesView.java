/*
 * Dialog fragment listing the sequences of the unit passed in its arguments. It has a search box,
 * delete and open actions, and a button that opens the next sequence. The list is loaded through
 * the presenter when the activity is created and can be reloaded through refresh; both paths end
 * in setSequences, which drops unstarted entries and hands the rest to the adapter. Row clicks and
 * delete requests arrive through the adapter's processors. The subscriptions to them and to the
 * search box share one CompositeDisposable, which onDestroyView disposes after detaching the
 * presenter.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.AppUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SequencesView extends BaseDialogFragment implements SequencesMvpView {
    @Inject
    SequencesPresenter sequencesPresenter;
    @BindView(R.id.rv_rings)
    RecyclerView rvRings;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CompositeDisposable compositeDisposable;
    private SequencesAdapter adapter;
    /**
     * Holds the unfiltered list in the order it was loaded, not the adapter's sorted copy. Delete
     * checks, time ranges and the last finish time are all computed from this list.
     */
    private List<Sequence> sequenceList;
    private Unit currentUnit;
    private Unbinder bind;

    public SequencesView() {
    }

    public static SequencesView newInstance(final Unit currentUnit) {
        Bundle args = new Bundle();
        // onCreate reads the unit back under the same key.
        args.putParcelable("unit", currentUnit);
        SequencesView fragment = new SequencesView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupDialogTitle() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentUnit = getArguments().getParcelable("unit");
        }
    }

    private Drawable getDrawableForTextView(GoogleMaterial.Icon startIcon) {
        return new IconicsDrawable(activity)
                .icon(startIcon).color(Color.BLACK).sizeDp(18);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sequence_list, container, false);
        bind = ButterKnife.bind(this, rootView);
        // Injection has to come before attachView, and the disposable must exist before
        // onActivityCreated adds subscriptions to it.
        getActivityComponent().inject(this);
        sequencesPresenter.attachView(this);
        compositeDisposable = new CompositeDisposable();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Sequence tempSequence = null;
        // A sequence parked on MainActivity is taken once and cleared there, so it is merged into
        // the list only during this setup.
        if (getLifecycleActivity() instanceof MainActivity && ((MainActivity) getLifecycleActivity()).tempSequence != null) {
            tempSequence = ((MainActivity) getLifecycleActivity()).tempSequence;
            ((MainActivity) getLifecycleActivity()).tempSequence = null;
        }
        // setupSequenceList runs first because the filter subscription uses the adapter and
        // sequenceList that it sets up.
        setupSequenceList(tempSequence);
        setupFilter();
        tvTitle.setText(getString(R.string.sequences));
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(true);
            ((MainActivity) activity).showRefreshButton(true);
        }
    }

    private void setupFilter() {
        if (sequenceList == null) {
            sequenceList = new ArrayList<>();
        }
        compositeDisposable.add(RxTextView.textChanges(etSearch)
                .skipInitialValue()
                .subscribe(filterKeyword -> {
                    if (TextUtils.isEmpty(filterKeyword)) {
                        adapter.setSequences(sequenceList);
                    } else {
                        filterSequence(filterKeyword.toString());
                    }
                }, throwable -> Timber.e("Something went wrong when performing filter")));
    }

    private void filterSequence(final String filterKeyword) {
        Observable.fromIterable(sequenceList)
                .filter(sequence -> sequence.getSequenceNumber().toLowerCase().contains(filterKeyword.toLowerCase()))
                .toList()
                .subscribe(new DisposableSingleObserver<List<Sequence>>() {
                    @Override
                    public void onSuccess(List<Sequence> value) {
                        adapter.setSequences(value);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t, "Unable to filter sequences");
                    }
                });
    }

    private void setupSequenceList(Sequence tempSequence) {
        adapter = new SequencesAdapter();
        adapter.setTimezone(currentUnit.getDateFormat(), currentUnit.getTimezone());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        rvRings.setAdapter(adapter);
        rvRings.setLayoutManager(layoutManager);
        // A delete request reaches the presenter only for the last sequence; any other sequence
        // triggers an error message instead.
        compositeDisposable.add(adapter.getOnDeleteClick().subscribe(ring -> {
            if (isLastSequence(ring))
                sequencesPresenter.deleteSequence(ring);
            else
                notifyError(R.string.only_allow_last_sequence_delete);
        }));
        compositeDisposable.add(adapter.getOnItemClick().subscribe(ring -> {
            Pair<Long, Long> timeRange = getTimeRange(ring);
            long start = timeRange.first;
            long end = timeRange.second;
            replaceFragment(SequenceDetailView.newInstance(currentUnit, ring, start, end), R.id.container);
        }));
        // The parked sequence is appended to the returned list, and setSequences then filters that
        // same list in place.
        List<Sequence> sequences = sequencesPresenter.getSequences(currentUnit.getTbmUnitId());
        if (tempSequence != null && !sequences.contains(tempSequence)) {
            sequences.add(tempSequence);
        }
        setSequences(sequences);
    }

    /**
     * The last sequence is the one with the highest id: with ids 4, 5 and 6, only 6 passes. An
     * empty list accepts any sequence.
     */
    private boolean isLastSequence(Sequence ring) {
        for (Sequence s : sequenceList) {
            if (s.getId() > ring.getId()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bounds the clicked sequence by its neighbours in sequenceList. Start is the previous entry's
     * finish time and end is the next entry's start time, with 0 at either end of the list. For
     * entries A, B and C, clicking B gives A.finishedAt to C.startedAt, while clicking C gives
     * B.finishedAt to 0.
     */
    private Pair<Long, Long> getTimeRange(Sequence sequence) {
        int currentIndex = sequenceList.indexOf(sequence);
        long start = (currentIndex == 0) ? 0 : sequenceList.get((currentIndex - 1)).getFinishedAt();
        long end = (++currentIndex >= sequenceList.size()) ? 0 : sequenceList.get(currentIndex).getStartedAt();
        return new Pair<>(start, end);
    }

    @OnClick({R.id.btn_back, R.id.iv_add_new})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackImageClick();
                break;
            case R.id.iv_add_new:
                // The next sequence starts where the last entry of sequenceList finished, or at 0
                // when the list is empty, and gets Integer.MAX_VALUE as its end bound.
                long lastSequenceFinishedAt = getLastSequenceFinishedTime();
                Sequence sequence = sequencesPresenter.getNextSequenceLocally(currentUnit.getTbmUnitId());
                if (sequence != null)
                    openNextSequence(sequence, lastSequenceFinishedAt, Integer.MAX_VALUE);
                else
                    noMoreSequenceAvailable();
                break;
        }
    }

    private long getLastSequenceFinishedTime() {
        if (sequenceList == null || sequenceList.size() == 0) return 0;
        return sequenceList.get(sequenceList.size() - 1).getFinishedAt();
    }

    private void onBackImageClick() {
        activity.onBackPressed();
    }

    @Override
    public void deleteSequenceSuccess(Sequence sequence) {
        // Both the view's list and the adapter's copy are updated, and each matches the sequence
        // by equals.
        sequenceList.remove(sequence);
        adapter.removeSequence(sequence);
        AppUtils.showToast(getContext(), getString(R.string.message_deleted_successfully));
    }

    @Override
    public void setSequences(List<Sequence> sequences) {
        // Entries with a zero start time are removed from the given list itself, which then
        // becomes sequenceList. The adapter keeps its own sorted copy, and the view scrolls back
        // to the top.
        Iterator<Sequence> iterator = sequences.iterator();
        while (iterator.hasNext())
            if (iterator.next().getStartedAt() == 0)
                iterator.remove();
        sequenceList = sequences;
        adapter.setSequences(sequenceList);
        rvRings.scrollToPosition(0);
    }

    private void openNextSequence(Sequence sequence, long start, long end) {
        replaceFragment(SequenceDetailView.newInstance(currentUnit, sequence, start, end), R.id.container);
    }

    private void noMoreSequenceAvailable() {
        notifyError(R.string.there_are_no_more_sequence);
    }

    public void refresh() {
        // The result arrives later through setSequences and replaces the current list.
        sequencesPresenter.fetchSequences(currentUnit.getTbmUnitId());
    }

    @Override
    public void onDestroyView() {
        // The presenter disposes its use cases here, before this fragment's subscriptions are
        // disposed and its views unbound.
        sequencesPresenter.detachView();
        compositeDisposable.dispose();
        super.onDestroyView();
        bind.unbind();
    }
}
