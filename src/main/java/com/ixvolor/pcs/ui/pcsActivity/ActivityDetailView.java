/*
 * A dialog fragment that shows one activity of a shift in five tabs: production, post, manpower,
 * equipment and materials. newInstance packs the unit, activity and shift into arguments. onCreate
 * reads them, onCreateView binds views, injects and attaches the presenter and fills the header,
 * and onActivityCreated builds the pager. reload asks the presenter to fetch the shift again. The
 * answer arrives in resetData, which picks the selected activity again and rebuilds the pager
 * while keeping the current tab. The static Consts.selectedActivityId carries a negative activity
 * id across that reload and is cleared once it is matched or the view is destroyed.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.annotation.SuppressLint;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.custom.CustomViewPager;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.DialogUtils;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import javax.inject.Inject;

public class ActivityDetailView extends BaseDialogFragment implements ActivityDetailMvpView {

    //region variables

    /*-------------------
    - Constants
    -------------------*/
    static final GoogleMaterial.Icon tabIcons[] = {
            GoogleMaterial.Icon.gmd_timelapse,
            GoogleMaterial.Icon.gmd_comment,
            GoogleMaterial.Icon.gmd_people,
            GoogleMaterial.Icon.gmd_airport_shuttle,
            GoogleMaterial.Icon.gmd_shopping_cart
    };
    /**
     * Tab positions; they follow the order of tabIcons, titles and the addFragment calls in
     * setupViewPager, so all four must change together.
     */
    public static final int PRODUCTION = 0;
    public static final int POST = 1;
    public static final int MANPOWER = 2;
    public static final int EQUIPMENT = 3;
    public static final int MATERIAL = 4;
    /**
     * Read by index alongside tabIcons in setupTabIcons, which loops over tabIcons.length, so both
     * arrays must keep the same length of five.
     */
    static final int[] titles = new int[]{R.string.activity_title_production, R.string.activity_title_post, R.string.activity_title_manpower, R.string.activity_title_equipment, R.string.activity_title_materials};
    /**
     * Replaced in resetData by the matching item from a freshly loaded shift; the pager adapter is
     * always rebuilt from its current value.
     */
    private Activity selectedActivity;

    /*-------------------
   - Widgets
   -------------------*/
    private Unbinder bind;
    @BindView(R.id.vp_activity_detail)
    CustomViewPager vpActivityDetail;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_activity_hierarchy)
    TextView tvActivityHierarchy;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    /**
     * A new adapter is created on every setupViewPager call, so any change flag it holds starts
     * over after a reload.
     */
    ActivityDetailPagerAdapter pagerAdapter;

    /*-------------------
    - Inject
    -------------------*/
    @Inject
    ActivityDetailPresenter presenter;


    /**
     * Only replaced by a shift with the same unit id; reload reads its date and shift index, so it
     * must be non-null by then.
     */
    private Shift shiftInfo;
    private Unit unit;

    //endregion

    //region lifeCyle
    public static ActivityDetailView newInstance(Unit unit, Activity activity, Shift shiftInfo) {
        // These keys must match the ones read back in onCreate.
        Bundle arg = new Bundle();
        arg.putParcelable("activity", activity);
        arg.putParcelable("unit", unit);
        arg.putParcelable("shift_info", shiftInfo);
        ActivityDetailView fragment = new ActivityDetailView();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            unit = getArguments().getParcelable("unit");
            selectedActivity = getArguments().getParcelable("activity");
            shiftInfo = getArguments().getParcelable("shift_info");
            // Requires a non-null activity argument, otherwise getId throws. Only a negative id is
            // copied into the shared static, which resetData also matches against and then clears.
            if (selectedActivity.getId() < 0) {
                Consts.selectedActivityId = selectedActivity.getId();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //ui
        View v = inflater.inflate(R.layout.fragment_activity_detail, container, false);
        // Views must be bound before the header text is set below.
        bind = ButterKnife.bind(this, v);
        //inject
        getActivityComponent().inject(this);
        // Attached only after injection, because the presenter field is null until inject runs.
        presenter.attachView(this);

        // The header is left blank when the activity has no WBS item.
        if (selectedActivity != null && selectedActivity.getWbsItem() != null) {
            tvActivityHierarchy.setText(selectedActivity.getWbsItem().getHierarchy() + " " + getCategory(selectedActivity.getWbsItem().getCategoryType()));
            String title = selectedActivity.getWbsItem().getName();
            // The short name wins unless it is empty, so it must be non-null here. For example,
            // name "Excavation Zone A" with short name "EXC-A" shows "EXC-A".
            if (!selectedActivity.getWbsItem().getShortName().isEmpty()) {
                title = selectedActivity.getWbsItem().getShortName();
            }

            tvActivityName.setText(title);
        }

        return v;
    }


    /**
     * Maps a category key to display text; any unrecognised key falls through to unplanned
     * downtime, for example "foo" gives category_downtime_unplanned. A null key makes the switch
     * throw.
     */
    private String getCategory(String categoryType) {
        switch (categoryType) {
            case "production":
                return getString(R.string.category_production);
            case "downtime_planned":
                return getString(R.string.category_downtime);
            case "holiday":
                return getString(R.string.category_holiday);
            case "other_activity":
                return getString(R.string.category_other_activity);
            default:
                return getString(R.string.category_downtime_unplanned);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) activity).setFooterVisibility(false);
        // The pager is built here rather than in onCreateView; it is built again by each resetData
        // call.
        setupViewPager();
    }

    /**
     * Builds a fresh adapter from the current unit, activity and shift and adds the five pages in
     * tab order. setupWithViewPager recreates the tabs from the adapter, so the custom icons must
     * be applied again after it.
     */
    private void setupViewPager() {
        pagerAdapter = new ActivityDetailPagerAdapter(getChildFragmentManager(), unit,
                selectedActivity, shiftInfo);
        pagerAdapter.addFragment(getString(R.string.activity_title_production));
        pagerAdapter.addFragment(getString(R.string.activity_title_post));
        pagerAdapter.addFragment(getString(R.string.activity_title_manpower));
        pagerAdapter.addFragment(getString(R.string.activity_title_equipment));
        pagerAdapter.addFragment(getString(R.string.activity_title_materials));
        vpActivityDetail.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpActivityDetail);
        setupTabIcons();

        // Each setupViewPager call registers another listener on the same pager.
        vpActivityDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The keyboard is hidden before the input mode is chosen for the new page.
                KeyboardUtils.hideSoftInput(getLifecycleActivity());
                setupKeyboard(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Positions above 1 (manpower, equipment, materials) keep the current mode. Position 1 (post)
     * uses resize so the window shrinks around the keyboard. Position 0 keeps the keyboard hidden
     * and pans instead, so setupKeyboard(3) does nothing while setupKeyboard(1) switches to
     * resize.
     */
    public void setupKeyboard(int position) {
        if (position > 1) {
            //dont do anything
            return;
        }
        if (activity != null) {
            activity.getWindow().setSoftInputMode(
                    (position == 1) ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Gives each tab a custom view with its title and a two-state icon.
     */
    private void setupTabIcons() {
        LayoutInflater inflater = LayoutInflater.from(getLifecycleActivity());
        for (int i = 0; i < tabIcons.length; i++) {
            View customTabView = inflater.inflate(R.layout.custom_tab, null);
            TextView tab = customTabView.findViewById(R.id.tab);
            tab.setText(getResources().getString(titles[i]));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.tab_text_small));

            ImageView icon = customTabView.findViewById(R.id.img_icon);
            StateListDrawable drawable = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, so the selected state must
            // be added before the empty set, which matches every state.
            drawable.addState(new int[]{android.R.attr.state_selected}, new IconicsDrawable(getLifecycleActivity(), tabIcons[i])
                    .sizeDp(32)
                    .color(ContextCompat.getColor(getContext(), R.color.tab_item_selected)));
            drawable.addState(new int[]{}, new IconicsDrawable(getLifecycleActivity(), tabIcons[i])
                    .sizeDp(32)
                    .color(ContextCompat.getColor(getContext(), R.color.tab_item_not_selected)));
            icon.setImageDrawable(drawable);
            // Relies on the adapter already holding five pages, so that getTabAt returns a tab for
            // each index.
            tabLayout.getTabAt(i).setCustomView(customTabView);
        }
        // Posted so it runs after layout. measure(0, 0) measures with unspecified constraints and
        // gives the tabs' natural width. When the screen is wider than that, the tabs switch to
        // fixed mode and stretch to full width; otherwise the mode is left unchanged.
        tabLayout.post(() -> {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPx = metrics.widthPixels;
            // Checked because the posted runnable may run after unbind, which sets bound fields to
            // null.
            if (tabLayout != null) {
                tabLayout.measure(0, 0);
                if (widthPx > tabLayout.getMeasuredWidth()) {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    tabLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        });

    }

    //endregion

    //region Buttons

    /*---------------------
     - Manager button  events
     ----------------------*/
    @OnClick(R.id.btn_back)
    void onBackPress() {
        // Asks for confirmation only when the adapter reports unsaved changes. Confirming goes
        // back and cancelling stays on the screen.
        if (pagerAdapter.getIsChanged()) {
            DialogUtils.showAlertDialog(getLifecycleActivity(), true, getString(R.string.alert), getString(R.string.leave_without_saving), getString(R.string.yes), getString(R.string.cancel), new DialogUtils.CallbackDialogStyle2() {

                @Override
                public void onConfirm() {
                    if (getLifecycleActivity() != null) {
                        getLifecycleActivity().onBackPressed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().onBackPressed();
            }
        }
    }

    /**
     * Results arrive asynchronously through resetData and do not return here.
     */
    public void reload() {
        presenter.getShiftInfo(shiftInfo.getDate(), shiftInfo.getShiftIndex());
    }

    @Override
    public void resetData(Shift shiftInfo) {
        // A null shift, or a shift for another unit, is ignored, so a late reply for another unit
        // cannot replace this screen's data.
        if (shiftInfo == null || this.shiftInfo.getUnitId() != shiftInfo.getUnitId()) {
            return;
        }
        if (shiftInfo != null) {
            this.shiftInfo = shiftInfo;
        }

        for (Activity item : shiftInfo.getActivities()) {
            // Deleted activities are skipped, so they can never become the selected activity.
            if (item.getIsDeleted() == 1) {
                //deleted
                continue;
            }
            // Matches on the current id or the shared negative id. For example, with selected id
            // -3 and Consts -3, item -3 becomes selected and the static is cleared. If no item
            // matches, the old object stays selected.
            if (selectedActivity.getId() == item.getId() || (Consts.selectedActivityId != null && item.getId() == Consts.selectedActivityId)) {
                selectedActivity = item;
                Consts.selectedActivityId = null;
            }
        }
        // A new adapter resets the pager to the first page, so the current position is saved here
        // and restored after the rebuild.
        int curPos = vpActivityDetail.getCurrentItem();
        setupViewPager();
        vpActivityDetail.setCurrentItem(curPos);
    }

    @Override
    public void onDestroyView() {
        // reset global for activity clicking
        Consts.selectedActivityId = null;
        // Detached before unbinding, so presenter callbacks that arrive late find no view instead
        // of null widgets.
        presenter.detachView();
        super.onDestroyView();
        bind.unbind();
    }

    @Override
    protected void setupDialogTitle() {

    }

    //endregion

}
