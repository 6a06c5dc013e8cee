/*
 * Dialog fragment that lists the equipment of one shift, chosen by a date string and a shift index
 * kept in its arguments. onCreateView binds views, injects and attaches the presenter, and
 * installs an adapter. onActivityCreated asks the presenter to load, and the presenter answers
 * through updateEquipments, which fills the adapter. updateDateAndShift switches to another shift
 * by storing the new keys, clearing the list and reloading. onDestroyView detaches the presenter.
 */
package com.ixvolor.pcs.ui.pcsResources.equipments;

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
import com.ixvolor.pcs.data.models.ShiftEquipment;
import com.ixvolor.pcs.ui.adapter.ShiftEquipmentAdapter;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShiftEquipmentView extends BaseDialogFragment implements ShiftEquipmentMvpView {

    @Inject
    ShiftEquipmentPresenter mEquipmentPresenter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_status)
    LinearLayout llStatus;

    @BindView(R.id.in_search_layout)
    View searchLayout;

    ShiftEquipmentAdapter shiftEquipmentAdapter;
    private List<ShiftEquipment> equipmentList;

    private String date;
    private int shiftIndex;

    /**
     * Arguments are stored under the keys that onCreate reads back, so they survive the fragment
     * being recreated.
     */
    public static ShiftEquipmentView newInstance(String date, int shiftIndex) {
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putInt("shift_index", shiftIndex);
        ShiftEquipmentView fragment = new ShiftEquipmentView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = getArguments().getString("date");
        shiftIndex = getArguments().getInt("shift_index");
    }

    @Override
    protected void setupDialogTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equipment_view, container, false);
        ButterKnife.bind(this, view);

        // Injection must come before attachView because the presenter field is null until then.
        getActivityComponent().inject(this);
        mEquipmentPresenter.attachView(this);

        shiftEquipmentAdapter = new ShiftEquipmentAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mRecyclerView.setAdapter(shiftEquipmentAdapter);

        // The search bar and status row from the layout are hidden because this screen uses
        // neither.
        searchLayout.setVisibility(View.GONE);
        llStatus.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRecyclerView.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));
        mEquipmentPresenter.getShiftEquipmentsLocally(date, shiftIndex);

        // Created after the load request; clearData depends on this list existing.
        equipmentList = new ArrayList<>();
    }

    @Override
    public void updateDateAndShift(String date, int shiftIndex, Shift shift) {
        super.updateDateAndShift(date, shiftIndex, shift);
        // Writing the new keys into the arguments makes a recreated fragment reopen on this shift
        // instead of the first one.
        getArguments().putString("date", date);
        getArguments().putInt("shift_index", shiftIndex);

        clearData(date, shiftIndex);

        mEquipmentPresenter.getShiftEquipmentsLocally(date, shiftIndex);

        // Both the presenter reload and this direct update end in updateEquipments, so whichever
        // runs last decides what the adapter shows.
        if (shift != null && shift.getShiftEquipments() != null) {
            updateEquipments(shift.getShiftEquipments());
        }
    }

    @Override
    public void clearData(String date, int shiftIndex) {
        this.date = date;
        this.shiftIndex = shiftIndex;

        // Needs onActivityCreated to have run first. equipmentList is this view's own copy, so
        // the caller's list is left as it was.
        equipmentList.clear();
        shiftEquipmentAdapter.clearData();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the views go away disposes the presenter's pending loads, so no result
        // reaches views that are no longer shown.
        mEquipmentPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void updateEquipments(List<ShiftEquipment> equipmentList) {
        // Keeps a copy of the passed list, not the list itself.
        this.equipmentList = new ArrayList<>(equipmentList);
        shiftEquipmentAdapter.setData(this.equipmentList);
    }
}
