/*
 * Loads the current unit and the shifts for the recent summary window, then hands both to the
 * attached SummaryMvpView. getCurrentUnit searches the locally paired units for the stored current
 * id. getShifts builds the expected date and shift slots for a unit, requests shifts for the span
 * from the first slot's date to the last, and merges the reply so that each slot gets exactly one
 * Shift. Every callback that touches the view first checks that one is attached.
 */
package com.ixvolor.pcs.ui.summary;

import android.util.Pair;

import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.domain.GetPairedUnitsLocallyUseCase;
import com.ixvolor.pcs.domain.GetReportsUseCase;
import com.ixvolor.pcs.domain.GetSequencesLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftsUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.DateTimeUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SummaryPresenter extends BasePresenter<SummaryMvpView> {

    private final GetSequencesLocallyUseCase getSequencesLocallyUseCase;
    private final GetReportsUseCase getReportsUseCase;
    private final GetShiftsUseCase getShiftsUseCase;
    private final GetPairedUnitsLocallyUseCase getPairedUnitsLocallyUseCase;
    private final Retrofit retrofit;
    private final DataManager dataManager;

    @Inject
    SummaryPresenter(GetSequencesLocallyUseCase getSequencesLocallyUseCase,
                     GetReportsUseCase getReportsUseCase,
                     GetShiftsUseCase getShiftsUseCase,
                     GetPairedUnitsLocallyUseCase getPairedUnitsLocallyUseCase,
                     Retrofit retrofit,
                     DataManager dataManager) {
        this.getSequencesLocallyUseCase = getSequencesLocallyUseCase;
        this.getReportsUseCase = getReportsUseCase;
        this.getShiftsUseCase = getShiftsUseCase;
        this.getPairedUnitsLocallyUseCase = getPairedUnitsLocallyUseCase;
        this.retrofit = retrofit;
        this.dataManager = dataManager;
    }

    DataManager getDataManager() {
        return dataManager;
    }

    @Override
    public void detachView() {
        // Disposes the sequences use case before the base class releases the view.
        getSequencesLocallyUseCase.dispose();

        super.detachView();
    }

    public void getCurrentUnit() {
        // Read once before the query, so the callback compares against the id that was current at
        // call time.
        int currentUnitId = dataManager.getCurrentUnitId();
        getPairedUnitsLocallyUseCase.execute(new DisposableSubscriber<IxvolorResponse<Unit>>() {
            @Override
            public void onNext(IxvolorResponse<Unit> response) {
                if (response.getItems() != null) {
                    if (getMvpView() != null) {
                        for (Unit unit : response.getItems()) {
                            if (unit.getId() == currentUnitId) {
                                getMvpView().getCurrentUnitSuccess(unit);
                                // Stops at the first match. If nothing matches, or the response
                                // has no items, the view is never called back, and errors are
                                // ignored.
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    public void getShifts(Unit unit) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        // Needs a non-null, non-empty slot list, because the first and last slots bound the
        // requested date span.
        List<Pair<String, Integer>> dateShiftList = getDateShiftList(unit);
        Pair<String, Integer> first = dateShiftList.get(0);
        Pair<String, Integer> last = dateShiftList.get(dateShiftList.size() - 1);
        getShiftsUseCase.execute(new DisposableSubscriber<IxvolorResponse<Shift>>() {
            @Override
            public void onNext(IxvolorResponse<Shift> response) {
                if (getMvpView() != null) {
                    List<Shift> shifts = new ArrayList<>();
                    // Reverses the slot list in place, so rows come out in the reverse of the
                    // order getDateShiftList returned.
                    Collections.reverse(dateShiftList);
                    List<Shift> shiftList = response.getItems();
                    for (Pair<String, Integer> dateShift : dateShiftList) {
                        Shift item = null;
                        for (Shift shift : shiftList) {
                            // Dates match ignoring case, and indexes must be equal; the first
                            // matching shift in the reply wins.
                            if (dateShift.first.equalsIgnoreCase(shift.getDate()) && dateShift.second.intValue() == shift.getShiftIndex()) {
                                item = shift;
                                break;
                            }
                        }
                        // A slot with no shift in the reply gets a fresh Shift, so every slot
                        // produces a row.
                        if (item == null) {
                            item = new Shift();
                            item.setDate(dateShift.first);
                            item.setShiftIndex(dateShift.second);
                        }
                        // The placeholder report carries the slot's date and index. The adapter
                        // reads getReport() without a null check and emits it when the row is
                        // tapped.
                        if (item.getReport() == null) {
                            Report report = new Report();
                            report.setDate(dateShift.first);
                            report.setShiftIndex(dateShift.second);
                            item.setReport(report);
                        }
                        shifts.add(item);
                    }
                    getMvpView().getReportsSuccess(shifts);
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error only the progress dialog is closed; the list keeps what it showed
                // before.
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }

            }

            @Override
            public void onComplete() {

            }
        }, new GetShiftsUseCase.Params(first.first, last.first));
    }

    /**
     * Builds slots for the 604800 seconds ending now, then keeps only those from the last
     * Consts.SUMMARY_DURATION distinct dates. After reversal, dayCount rises each time the date
     * changes, and every slot counted past the limit is removed. Example: with a limit of 2 and
     * dates A, A, B, C, reversal gives C, B, A, A. C counts 1 and B counts 2, so both A slots
     * count 3 and are dropped, and reversing back leaves B, C.
     */
    public List<Pair<String, Integer>> getDateShiftList(Unit unit) {
        long to = System.currentTimeMillis() / 1000;
        // seven days in seconds
        long from = to - 604800L;
        List<Pair<String, Integer>> sectionList;
        try {
            sectionList = DateTimeUtils.getDateShiftListBetweenTimes(from, to, unit);
            Collections.reverse(sectionList);
            String tempDate = null;
            int dayCount = 0;
            for (int i = 0; i < sectionList.size(); i++) {
                Pair<String, Integer> section = sectionList.get(i);
                if (tempDate == null || !tempDate.equals(section.first)) {
                    tempDate = section.first;
                    dayCount++;
                }
                if (dayCount > Consts.SUMMARY_DURATION) {
                    sectionList.remove(i);
                    // Steps back after a removal so the element that shifted into index i is not
                    // skipped.
                    i--;
                }
            }
            Collections.reverse(sectionList);
            return sectionList;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
