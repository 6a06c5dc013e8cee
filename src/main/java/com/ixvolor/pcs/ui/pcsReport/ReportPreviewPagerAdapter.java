/*
 * Pager adapter whose page count and tab titles come only from the titles list, which addFragment
 * appends to in call order. The unit passed to the constructor is kept in a field.
 */
package com.ixvolor.pcs.ui.pcsReport;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvolor.pcs.data.models.Unit;

import java.util.ArrayList;
import java.util.List;

public class ReportPreviewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> fragmentTitles = new ArrayList<>();
    private Unit unit;

    public ReportPreviewPagerAdapter(FragmentManager fm, Unit unit) {
        super(fm);
        this.unit = unit;
    }

    @Override
    public int getCount() {
        return fragmentTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be below the number of titles added so far, or the list throws.
        return fragmentTitles.get(position);
    }

    public void addFragment(String title) {
        fragmentTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }
}
