/*
 * Supplies pager pages from a fragment list and a title list; unlike the state-saving variant,
 * this base class keeps created fragments in the fragment manager. Page count follows titles, so
 * fragments must hold at least as many entries.
 */
package com.seldefen.android.model.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For any position below the count the modulo leaves it unchanged, e.g. with three titles
        // position 2 gives 2 % 3 = 2.
        return titles.get(position % titles.size());
    }
}
