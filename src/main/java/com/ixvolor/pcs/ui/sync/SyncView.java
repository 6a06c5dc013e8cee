/*
 * Dialog fragment that shows when general settings, staff and ring sequences were last synced, and
 * starts each sync through MainActivity. onCreateView binds views, injects and attaches the
 * presenter, and registers a refresh listener with MainActivity. Fetch times load on every resume
 * and on each refresh, and the presenter answers through getLastFetchTimesSuccess. onDestroyView
 * removes the listener and releases the bindings.
 */
package com.ixvolor.pcs.ui.sync;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;

import java.util.Map;

import javax.inject.Inject;

/**
 * Screen to sync data with the server
 */
public class SyncView extends BaseDialogFragment implements SyncMvpView {
    /**
     * Kept so onDestroyView can release the bindings. It is nulled afterwards because a second
     * unbind would throw.
     */
    Unbinder bind;
    @Inject
    SyncPresenter presenter;
    @BindView(R.id.btn_back)
    ImageView imgBack;
    @BindView(R.id.sync_general_settings)
    TextView syncGeneralSettings;
    @BindView(R.id.sync_general_time)
    TextView syncGeneralTime;
    @BindView(R.id.sync_staff_time)
    TextView syncStaffTime;
    @BindView(R.id.sync_ring_time)
    TextView syncRingTime;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cv_ring)
    View cvRing;

    /**
     * Create the sync view fragment
     *
     * @return SyncView
     */
    public static SyncView newInstance() {
        return new SyncView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sync_view, container, false);
        // Views are bound and the presenter is injected before the refresh listener below is
        // registered, since that listener calls the presenter.
        bind = ButterKnife.bind(this, view);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Update data when main activity notify
        ((MainActivity) getLifecycleActivity()).setFragmentRefreshListener(new MainActivity.FragmentRefreshListener() {
            // Called by MainActivity on refresh. It reloads the times for whatever unit
            // MainActivity holds at that moment.
            @Override
            public void onRefresh() {
                // Update the last fetch times
                presenter.getLastFetchTimes(((MainActivity) activity).getUnit());
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hide the footer menu
        Unit unit = null;
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(false);
            // Get the current unit
            unit = ((MainActivity) activity).getUnit();
        }
        ivAddNew.setVisibility(View.INVISIBLE);
        tvTitle.setText(getString(R.string.syncing_with_server));
        // The ring card is visible only for a unit whose getTbmUnitId() is above zero. A missing
        // unit, for example when the host is not MainActivity, or an id of 0 uses GONE, which also
        // frees the card's space in the layout.
        if (unit != null && unit.getTbmUnitId() > 0) {
            cvRing.setVisibility(View.VISIBLE);
        } else {
            cvRing.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupDialogTitle() {
        // Not implement
    }

    @Override
    public void onDestroyView() {
        ((MainActivity) getLifecycleActivity()).setFragmentRefreshListener(null);
        // The refresh listener is cleared just above, so MainActivity cannot call into the
        // fragment after its views are released. The null check and reset keep a repeated
        // onDestroyView from unbinding twice.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the times refresh each time the screen returns.
        super.onResume();
        // Update the last fetch time
        presenter.getLastFetchTimes(((MainActivity) activity).getUnit());
    }

    @OnClick(R.id.btn_back)
    public void onBackPress() {
        getLifecycleActivity().onBackPressed();
    }

    @OnClick(R.id.cv_general)
    public void syncGeneralSettings() {
        // Each sync action is delegated to MainActivity and ignored when the host is any other
        // activity.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).syncGeneralSettings();
        }
    }

    @OnClick(R.id.cv_ring)
    public void syncRingSequences() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).syncRingSequences();
        }
    }

    @OnClick(R.id.cv_staff)
    public void syncStaffList() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).syncStaffs();
        }
    }

    @Override
    public void getLastFetchTimesSuccess(Map<String, String> fetchTimes) {
        // Each label takes the entry under its Consts key, and a key absent from the map passes
        // null to setText. Any exception, such as from a label already nulled by unbinding, is
        // printed and not propagated.
        try {
            syncGeneralTime.setText(fetchTimes.get(Consts.LAST_SYNC_GENERAL_SETTING));
            syncStaffTime.setText(fetchTimes.get(Consts.LAST_SYNC_STAFFS));
            syncRingTime.setText(fetchTimes.get(Consts.LAST_SYNC_RING_SEQUENCE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
