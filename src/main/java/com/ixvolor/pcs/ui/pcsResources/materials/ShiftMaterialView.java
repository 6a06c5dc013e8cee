/*
 * Dialog fragment that lists a shift's materials in a RecyclerView. Date and shift index travel in
 * the argument bundle. onCreate reads them, onCreateView binds views, injects and attaches the
 * presenter and sets up the adapter, and onActivityCreated starts the local load.
 * updateDateAndShift switches to another shift by showing the shift object it is given directly,
 * without the presenter. onDestroyView detaches the presenter.
 */
package com.ixvolor.pcs.ui.pcsResources.materials;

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
import com.ixvolor.pcs.data.models.ShiftMaterial;
import com.ixvolor.pcs.ui.adapter.ShiftMaterialAdapter;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShiftMaterialView extends BaseDialogFragment implements ShiftMaterialMvpView {
    @Inject
    ShiftMaterialPresenter mMaterialPresenter;
    /**
     * Created in onCreateView, so clearData and updateShiftMaterials need that method to have run
     * first.
     */
    ShiftMaterialAdapter shiftMaterialAdapter;
    @BindView(R.id.in_search_layout)
    View searchLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    private List<ShiftMaterial> materialList;
    private String date;
    private int shiftIndex;

    /**
     * The "date" and "shift_index" keys must match those read in onCreate and rewritten in
     * updateDateAndShift.
     */
    public static ShiftMaterialView newInstance(String date, int shiftIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("shift_index", shiftIndex);
        ShiftMaterialView fragment = new ShiftMaterialView();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the arguments bundle that newInstance sets.
        date = getArguments().getString("date");
        shiftIndex = getArguments().getInt("shift_index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_material_view, container, false);
        ButterKnife.bind(this, v);

        // Injection must come before attachView, because mMaterialPresenter stays null until the
        // component fills it.
        getActivityComponent().inject(this);
        mMaterialPresenter.attachView(this);

        shiftMaterialAdapter = new ShiftMaterialAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mRecyclerView.setAdapter(shiftMaterialAdapter);
        searchLayout.setVisibility(View.GONE);
        llStatus.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));
        // Starts the presenter's load for the stored date and shift index.
        mMaterialPresenter.getShiftMaterialsLocally(date, shiftIndex);
        // clearData calls materialList.clear(), so it needs this line or an earlier
        // updateShiftMaterials to have set the list.
        materialList = new ArrayList<>();
    }

    @Override
    public void updateDateAndShift(String date, int shiftIndex, Shift shift) {
        super.updateDateAndShift(date, shiftIndex, shift);
        // Writes the new values back into the arguments, so a fragment rebuilt from its bundle
        // opens on the same shift.
        getArguments().putString("date", date);
        getArguments().putInt("shift_index", shiftIndex);
        clearData(date, shiftIndex);
        // Unlike the presenter path, this shows the shift's materials as given, with no
        // manufacturer or material lookups. A shift without materials leaves the list cleared.
        if (shift != null && shift.getShiftMaterials() != null) {
            updateShiftMaterials(shift.getShiftMaterials());
        }
    }

    @Override
    protected void setupDialogTitle() {
    }

    @Override
    public void clearData(String date, int shiftIndex) {
        this.date = date;
        this.shiftIndex = shiftIndex;
        materialList.clear();
        shiftMaterialAdapter.clearData();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears down the view, which disposes its use
        // cases.
        mMaterialPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void updateShiftMaterials(List<ShiftMaterial> shiftMaterials) {
        // Copies the list, so a later materialList.clear() in clearData cannot empty the caller's
        // list, such as a shift's own list.
        this.materialList = new ArrayList<>(shiftMaterials);
        shiftMaterialAdapter.setData(this.materialList);
    }
}
