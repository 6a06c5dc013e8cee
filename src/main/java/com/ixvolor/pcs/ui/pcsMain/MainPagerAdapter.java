/*
 * Builds the main screen's tab pages as fragments and keeps them in step with the selected date
 * and shift. The constructor fixes the tab list. getItem creates a page for a position and records
 * it in a cache keyed by position. destroyItem and restoreState keep that cache matching the
 * fragments that exist. The update methods walk the cache to push new date and shift values into
 * every live page.
 */
package com.ixvolor.pcs.ui.pcsMain;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.pcsActivity.ActivitiesView;
import com.ixvolor.pcs.ui.pcsIssues.IssueView;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoView;
import com.ixvolor.pcs.ui.pcsResources.ResourceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Shift passed on to pages by updateDateAndShift and restoreState; the constructor leaves it
     * null, so it stays null until updateDateAndShift first runs.
     */
    private Shift shiftInfo;

    //tab type
    private List<Integer> tabs;
    /**
     * Live pages keyed by adapter position. getItem and restoreState fill it, and destroyItem and
     * clearAllFragments empty it, so the update methods reach only fragments that currently exist.
     */
    private SparseArray<BaseDialogFragment> cachedFragments;
    private FragmentManager fragmentManager;
    /**
     * Page last handed to setPrimaryItem, i.e. the one the pager is showing; null before the first
     * call.
     */
    private Fragment currentFragment;
    //Regular data
    private Unit unit;
    /**
     * Date and shift index are given to newly created pages and compared against restored ones;
     * updateDateAndShift and clearData replace them.
     */
    private String date;
    private int shiftIndex;

    /**
     * Activities is always the first tab; the others follow in the fixed order issues, resources,
     * photos, each only when its flag is set. For example, hasIssue false, hasResource true and
     * hasPhoto true give three tabs, with resources at position 1 and photos at position 2.
     */
    public MainPagerAdapter(FragmentManager fm, Unit unit, boolean hasIssue, boolean hasResource, boolean hasPhoto, String date, int shiftIndex) {
        super(fm);
        this.unit = unit;

        tabs = new ArrayList<>();
        fragmentManager = fm;

        cachedFragments = new SparseArray<>();

        this.date = date;
        this.shiftIndex = shiftIndex;
        tabs.add(MainView.TAB_ACTIVITIES);
        if (hasIssue)
            tabs.add(MainView.TAB_ISSUES);
        if (hasResource)
            tabs.add(MainView.TAB_RESOURCES);
        if (hasPhoto)
            tabs.add(MainView.TAB_PHOTOS);
    }

    @Override
    public Fragment getItem(int position) {
        BaseDialogFragment result;

        // The activities page is the fallback when the tab id at this position matches none of the
        // cases below.
        result = ActivitiesView.newInstance(unit, date, shiftIndex);
        switch (tabs.get(position)) {
            case MainView.TAB_ACTIVITIES:
                result = ActivitiesView.newInstance(unit, date, shiftIndex);
                break;
            case MainView.TAB_ISSUES:
                // IssueView takes its arguments in a different order from the other pages.
                result = IssueView.newInstance(date, shiftIndex, unit);
                break;
            case MainView.TAB_RESOURCES:
                result = ResourceView.newInstance(unit, date, shiftIndex);
                break;
            case MainView.TAB_PHOTOS:
                result = PhotoView.newInstance(unit, date, shiftIndex);
                break;
        }

        // Record the new page so later date or shift changes reach it.
        cachedFragments.put(position, result);
        return result;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Drop the page from the cache once the pager discards it, so updates are no longer sent
        // to a removed fragment.
        cachedFragments.remove(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // The base class restores its fragments first; the loop below then rebuilds the cache from
        // the same saved bundle.
        super.restoreState(state, loader);

        if (state != null) {
            Bundle bundle = (Bundle) state;
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                // The base adapter saves each fragment under "f" followed by its page position, so
                // the number after the prefix becomes the cache key.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));


                    // get the fragment
                    Fragment fragment = fragmentManager.getFragment(bundle, key);

                    if (fragment != null && checkArguments(fragment)) {
                        // A restored page whose saved date or shift differs from the adapter's
                        // current values is updated to them; the date comparison ignores letter
                        // case.
                        if (!(fragment.getArguments().getString("date").equalsIgnoreCase(date)
                                && fragment.getArguments().getInt("shift_index") == shiftIndex)) {
                            ((BaseDialogFragment) fragment).updateDateAndShift(date, shiftIndex, shiftInfo);
                        }
                        cachedFragments.put(index, (BaseDialogFragment) fragment);
                    } else {
                        Timber.w("Bad fragment at key %s", key);
                    }
                }
            }
        }
    }

    /**
     * A restored fragment is accepted only if it has arguments holding a date string and is a
     * BaseDialogFragment, which the casts in restoreState depend on.
     */
    private boolean checkArguments(Fragment fragment) {
        return fragment.getArguments() != null &&
                fragment.getArguments().getString("date") != null &&
                fragment instanceof BaseDialogFragment;
    }

    /**
     * Removes every cached page from the fragment manager in one transaction and empties the
     * cache; commitAllowingStateLoss lets this run even after the host has saved its state.
     */
    public void clearAllFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < cachedFragments.size(); i++) {
            ft.remove(cachedFragments.valueAt(i));
        }
        cachedFragments.clear();
        ft.commitAllowingStateLoss();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Remembers the page the pager currently shows, returned by getCurrentFragment.
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }

        super.setPrimaryItem(container, position, object);
    }

    /**
     * Stores the new values so pages created later use them, then pushes them to each cached page.
     */
    public void updateDateAndShift(String date, int shiftIndex, Shift shiftInfo) {
        this.shiftIndex = shiftIndex;
        this.date = date;
        this.shiftInfo = shiftInfo;
        for (int i = 0; i < cachedFragments.size(); i++) {
            int pos = cachedFragments.keyAt(i);
            cachedFragments.get(pos).updateDateAndShift(date, shiftIndex, shiftInfo);
        }
    }

    /**
     * Works like updateDateAndShift but tells each cached page to clear its data instead;
     * shiftInfo is left unchanged.
     */
    public void clearData(String date, int shiftIndex) {
        this.shiftIndex = shiftIndex;
        this.date = date;
        for (int i = 0; i < cachedFragments.size(); i++) {
            int pos = cachedFragments.keyAt(i);
            cachedFragments.get(pos).clearData(date, shiftIndex);
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        // The page count equals the number of tabs chosen in the constructor, from one to four.
        return tabs.size();
    }
}
