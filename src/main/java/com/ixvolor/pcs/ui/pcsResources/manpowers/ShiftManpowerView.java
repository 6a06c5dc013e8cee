/*
 * A dialog fragment that lists the manpower of one shift for a given date. newInstance stores the
 * date and shift index in the arguments, and onCreate reads them back. onCreateView wires the list
 * and attaches the presenter, then onActivityCreated asks the presenter to load from local
 * storage; the presenter answers through updateShiftManpower. updateDateAndShift and clearData let
 * the host switch to another date or shift without recreating the fragment.
 */
package com.ixvolor.pcs.ui.pcsResources.manpowers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftManpower;
import com.ixvolor.pcs.ui.adapter.ShiftManpowerAdapter;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShiftManpowerView extends BaseDialogFragment implements ShiftManpowerMvpView {

    private String date;
    private int shiftIndex;
    private List<ShiftManpower> manpowerList;

    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.in_search_layout)
    View searchLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @Inject
    ShiftManpowerPresenter manpowerPresenter;
    ShiftManpowerAdapter shiftManpowerAdapter;

    /**
     * For example, newInstance(d, 2) stores "shift_index" = 2, which onCreate later copies into
     * shiftIndex, so the key names here and in onCreate must stay in step.
     */
    public static ShiftManpowerView newInstance(String date, int shift) {
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("shift_index", shift);
        ShiftManpowerView fragment = new ShiftManpowerView();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupDialogTitle() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = getArguments().getString("date");
        shiftIndex = getArguments().getInt("shift_index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_manpower_view, container, false);
        ButterKnife.bind(this, fragmentView);
        // Injection has to run before attachView, since manpowerPresenter is a field filled by
        // injection and is null until then.
        getActivityComponent().inject(this);
        // Attach View
        manpowerPresenter.attachView(this);
        shiftManpowerAdapter = new ShiftManpowerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setAdapter(shiftManpowerAdapter);
        // The search bar and status row of the layout are hidden here, and nothing in this class
        // shows them again.
        searchLayout.setVisibility(View.GONE);
        llStatus.setVisibility(View.GONE);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));
        manpowerList = new ArrayList<>();

        //get data from local storage
        manpowerPresenter.getShiftManpowerLocally(date, shiftIndex);
    }

    @Override
    public void updateDateAndShift(String date, int shift, Shift shiftObject) {
        super.updateDateAndShift(date, shift, shiftObject);
        // The new values are written back into the arguments so that onCreate reads them if the
        // fragment is recreated.
        getArguments().putString("date", date);
        getArguments().putInt("shift_index", shift);
        this.clearData(date, shift);
        // The given shift's list is shown as it is, without the group and company lookups the
        // presenter does. If the shift has no list, the view stays cleared.
        if (shiftObject != null && shiftObject.getShiftManpowers() != null) {
            this.updateShiftManpower(shiftObject.getShiftManpowers());
        }
    }

    @Override
    public void clearData(String date, int shift) {
        this.date = date;
        this.shiftIndex = shift;
        // Both null checks cover calls made before onCreateView and onActivityCreated have created
        // the adapter and the list.
        if (manpowerList != null) manpowerList.clear();
        if (shiftManpowerAdapter != null) shiftManpowerAdapter.clearData();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base teardown; its detachView disposes its use
        // cases, and its callbacks then find no attached view.
        manpowerPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void updateShiftManpower(List<ShiftManpower> manpowerList){
        // Keeps a copy of the passed list, so a later clearData leaves the caller's list as it was.
        this.manpowerList = new ArrayList<>(manpowerList);
        if (shiftManpowerAdapter != null) shiftManpowerAdapter.setData(this.manpowerList);
    }
}
