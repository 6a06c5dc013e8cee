/*
 * State-saving pager with one page per added title: position 0 is manpower, 1 is equipment, and 2
 * or higher is material. cachedFragments maps each position to its live page fragment. getItem and
 * restoreState fill it and destroyItem removes entries. updateDateAndShift and clearData use it to
 * push a new date and shift to the pages that exist. New pages are built from the date and shift
 * held at that moment.
 */
package com.ixvolor.pcs.ui.pcsResources;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.pcsResources.equipments.ShiftEquipmentView;
import com.ixvolor.pcs.ui.pcsResources.manpowers.ShiftManpowerView;
import com.ixvolor.pcs.ui.pcsResources.materials.ShiftMaterialView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ResourcesPagerAdapter extends FragmentStatePagerAdapter {

    private static final int MANPOWER = 0;
    private static final int EQUIPMENT = 1;
    private static final int MATERIAL = 2;

    private final FragmentManager fragmentManager;
    private final List<String> fragmentTitles;
    private Unit unit;
    private String date;
    private int shiftIndex;

    private Shift shiftInfo;
    /**
     * Keys are page positions, not contiguous indexes, so a loop over it must use keyAt.
     */
    private SparseArray<BaseDialogFragment> cachedFragments;

    public ResourcesPagerAdapter(FragmentManager fm, Unit unit, String date, int shiftIndex) {
        super(fm);

        this.fragmentManager = fm;
        this.fragmentTitles = new ArrayList<>();
        this.unit = unit;
        this.date = date;
        this.shiftIndex = shiftIndex;
        cachedFragments = new SparseArray<>();
    }

    public void addFragment(String title) {
        fragmentTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        BaseDialogFragment fragment;
        switch (position) {
            case MANPOWER:
                fragment = ShiftManpowerView.newInstance(date, shiftIndex);
                break;
            case EQUIPMENT:
                fragment = ShiftEquipmentView.newInstance(date, shiftIndex);
                break;
            case MATERIAL:
            // Any position outside 0 to 2 also gets a material page, so extra titles each add one
            // more material page.
            default:
                fragment = ShiftMaterialView.newInstance(date, shiftIndex);
                break;
        }

        // Caching here lets a page built before a date change still receive later updates.
        cachedFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Dropping the entry keeps later updates from reaching a destroyed fragment.
        cachedFragments.remove(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);

        if (state != null) {
            Bundle bundle = (Bundle) state;
            for (String key : bundle.keySet()) {
                // Only keys starting with "f" name a fragment; the rest is its position, so "f2"
                // restores position 2.
                if (key.startsWith("f")) {
                    int position = Integer.parseInt(key.substring(1));
                    Fragment fragment = fragmentManager.getFragment(bundle, key);

                    if (fragment != null && checkArguments(fragment)) {
                        // The date is compared ignoring case. A restored page whose date or shift
                        // index differs from the adapter's current values is brought up to date,
                        // with shiftInfo passed as currently held, null if no update has arrived
                        // yet.
                        if (!(fragment.getArguments().getString("date").equalsIgnoreCase(date)) ||
                                fragment.getArguments().getInt("shift_index") != shiftIndex) {
                            ((BaseDialogFragment) fragment).updateDateAndShift(date, shiftIndex, shiftInfo);
                        }

                        cachedFragments.put(position, (BaseDialogFragment) fragment);
                    } else {
                        // Such fragments are not cached, so they receive no later date or shift
                        // updates.
                        Timber.w("Bad fragment at key %s", key);
                    }
                }
            }
        }
    }

    /**
     * The instanceof check lets restoreState cast the fragment to BaseDialogFragment safely.
     */
    private boolean checkArguments(Fragment fragment) {
        return fragment.getArguments() != null &&
                fragment.getArguments().getString("date") != null &&
                fragment instanceof BaseDialogFragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With the default result, existing pages are kept when the data set changes, which is why
        // new dates are pushed through cachedFragments.
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // The count follows the addFragment calls, so those calls decide how many pages exist.
        return fragmentTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitles.get(position);
    }

    public void updateDateAndShift(String date, int shiftIndex, Shift shiftInfo) {
        this.date = date;
        this.shiftIndex = shiftIndex;
        this.shiftInfo = shiftInfo;

        for (int i = 0; i < cachedFragments.size(); i++) {
            int position = cachedFragments.keyAt(i);
            // Iterating by index and looking up the key at each index reaches every cached page,
            // whatever gaps there are between positions.
            cachedFragments.get(position).updateDateAndShift(date, shiftIndex, shiftInfo);
        }
    }

    /**
     * Pages created later start from this date and shift; shiftInfo keeps its last value.
     */
    public void clearData(String date, int shiftIndex) {
        this.date = date;
        this.shiftIndex = shiftIndex;
        for (int i = 0; i < cachedFragments.size(); i++) {
            int position = cachedFragments.keyAt(i);
            cachedFragments.get(position).clearData(date, shiftIndex);
        }
    }
}
