/*
 * Supplies the tab pages of the activity detail screen: production, posts, manpower, equipment and
 * materials. The number of pages equals the number of titles added through addFragment, so callers
 * must add titles in that order. getItem creates a new fragment for a position, and each page gets
 * the same unit, activity and shift given to the constructor. getIsChanged reports the modified
 * flag of that activity.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.pcsActivity.equipments.EquipmentView;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ManpowerView;
import com.ixvolor.pcs.ui.pcsActivity.materials.MaterialView;
import com.ixvolor.pcs.ui.pcsActivity.post.PostView;
import com.ixvolor.pcs.ui.pcsActivity.production.ProductionView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base state pager keeps fragment state and may call getItem again when a page is recreated,
 * so each call builds a fresh instance.
 */
public class ActivityDetailPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> fragmentTitles = new ArrayList<>();
    private Unit unit;
    private Activity activity;
    private Shift shiftInfo;

    public ActivityDetailPagerAdapter(FragmentManager fragmentManager, Unit unit, Activity activity, Shift shiftInfo) {
        super(fragmentManager);
        this.unit = unit;
        this.activity = activity;
        this.shiftInfo = shiftInfo;
    }

    public void addFragment(String title) {
        fragmentTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions are fixed, so a title added at index i labels the page built for case i. Any
        // position past 3 gets the materials page.
        switch (position) {
            case 0:
                return ProductionView.newInstance(unit, activity, shiftInfo);
            case 1:
                // The post page gets the WBS short name, or an empty name when the activity has no
                // WBS item.
                String name = activity.getWbsItem() != null ? activity.getWbsItem().getShortName() : "";
                return PostView.newInstance("activities", activity.getId(), name, false, unit);
            case 2:
                return ManpowerView.newInstance(unit, activity, shiftInfo);
            case 3:
                return EquipmentView.newInstance(unit, activity, shiftInfo);
            default:
                return MaterialView.newInstance(unit, activity, shiftInfo);
        }
    }

    /**
     * Reads the modified flag straight from the activity held by this adapter.
     */
    public boolean getIsChanged() {
        return activity.getIsModified();
    }

    @Override
    public int getCount() {
        return fragmentTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitles.get(position);
    }
}
