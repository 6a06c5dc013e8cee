/*
 * Dialog fragment that shows manpower, equipment and material pages in a ViewPager with icon tabs,
 * for one unit, date and shift. newInstance puts the unit, date and shift index in the arguments,
 * and onCreate reads them back. onCreateView binds views, injects the presenter and attaches it.
 * onActivityCreated builds the pager adapter and the tabs. updateDateAndShift and clearData store
 * the new date and shift and pass them on to the adapter, so they need onActivityCreated to have
 * run first.
 */
package com.ixvolor.pcs.ui.pcsResources;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import javax.inject.Inject;

public class ResourceView extends BaseDialogFragment implements ResourceMvpView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_resource)
    ViewPager vpResource;
    private ResourcesPagerAdapter resourcePagerAdapter;

    @Inject
    ResourcePresenter mResourcePresenter;
    /**
     * Parallel to titles: setupTabIcons reads both with the same index. The order must match the
     * addFragment calls in setupViewPager so each icon sits on its own page's tab.
     */
    static final GoogleMaterial.Icon[] resources = {
            GoogleMaterial.Icon.gmd_people,
            GoogleMaterial.Icon.gmd_airport_shuttle,
            GoogleMaterial.Icon.gmd_shopping_cart
    };
    static final int[] titles = {
            R.string.resource_manpower,
            R.string.resource_equipment,
            R.string.resource_material
    };
    private Unbinder bind;

    private String date;
    private int shiftIndex;
    private Unit unit;

    public ResourceView() {
    }

    /**
     * These bundle keys must match the ones read in onCreate.
     */
    public static ResourceView newInstance(Unit unit, String date, int shiftIndex) {
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);
        args.putString("date", date);
        args.putInt("shift_index", shiftIndex);
        ResourceView fragment = new ResourceView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments exist only when the fragment was built through newInstance; the bare
        // constructor sets none.
        unit = getArguments().getParcelable("unit");
        date = getArguments().getString("date");
        shiftIndex = getArguments().getInt("shift_index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_resource_view, container, false);
        bind = ButterKnife.bind(this, rootView);
        // Injection must come before attachView, since mResourcePresenter stays null until it is
        // injected.
        getActivityComponent().inject(this);
        mResourcePresenter.attachView(this);

        return rootView;
    }

    @Override
    protected void setupDialogTitle() {
    }

    @Override
    public void updateDateAndShift(String date, int shiftIndex, Shift shiftInfo) {
        this.date = date;
        this.shiftIndex = shiftIndex;

        // The adapter keeps these values, so page fragments it creates later start from the new
        // date and shift.
        resourcePagerAdapter.updateDateAndShift(date, shiftIndex, shiftInfo);
    }

    @Override
    public void clearData(String date, int shiftIndex) {
        this.date = date;
        this.shiftIndex = shiftIndex;

        resourcePagerAdapter.clearData(date, shiftIndex);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViewPager();
    }

    /**
     * The child fragment manager makes the page fragments belong to this fragment rather than to
     * the activity.
     */
    private void setupViewPager() {
        resourcePagerAdapter = new ResourcesPagerAdapter(getChildFragmentManager(), unit, date, shiftIndex);
        resourcePagerAdapter.addFragment(getString(R.string.resource_manpower));
        resourcePagerAdapter.addFragment(getString(R.string.resource_equipment));
        resourcePagerAdapter.addFragment(getString(R.string.resource_material));

        vpResource.setAdapter(resourcePagerAdapter);
        // Creates one tab per adapter page, titled from getPageTitle; setupTabIcons runs after
        // this so getTabAt(i) finds those tabs.
        tabLayout.setupWithViewPager(vpResource);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs hides any open soft keyboard left from the previous page.
                KeyboardUtils.hideSoftInput(activity);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setupTabIcons();
    }

    private void setupTabIcons() {
        LayoutInflater inflater = LayoutInflater.from(getLifecycleActivity());

        for (int i = 0; i < resources.length; i++) {

            // Inflated with no parent; the tab becomes its parent once the view is set as the
            // tab's custom view.
            View customView = inflater.inflate(R.layout.custom_tab, null);
            ((TextView) customView.findViewById(R.id.tab)).setText(getResources().getString(titles[i]));

            ImageView imageView = customView.findViewById(R.id.img_icon);
            StateListDrawable states = new StateListDrawable();
            // A StateListDrawable uses the first state that matches, so the selected entry must
            // come before the empty catch-all entry.
            states.addState(new int[]{android.R.attr.state_selected},
                    new IconicsDrawable(getLifecycleActivity(), resources[i]).sizeDp(32)
                            .color(ContextCompat.getColor(getContext(), R.color.tab_item_selected)));
            states.addState(new int[]{},
                    new IconicsDrawable(getLifecycleActivity(), resources[i]).sizeDp(32)
                            .color(ContextCompat.getColor(getContext(), R.color.tab_item_not_selected)));
            imageView.setImageDrawable(states);

            // This needs at least resources.length tabs, here three, one for each page added in
            // setupViewPager.
            tabLayout.getTabAt(i).setCustomView(customView);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, while the views are still bound; unbind then nulls the
        // view fields.
        mResourcePresenter.detachView();
        super.onDestroyView();
        bind.unbind();
    }
}
