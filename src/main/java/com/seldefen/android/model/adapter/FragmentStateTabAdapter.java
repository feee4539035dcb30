/*
 * Supplies a fixed list of fragments as pager pages with one title per page; the state-saving base
 * class may destroy off-screen fragments and keep only their saved state. Page count follows the
 * fragment list, so titles needs at least as many entries.
 */
package com.seldefen.android.model.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentStateTabAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragments;
    List<String> titles;

    public FragmentStateTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return  titles.get(position);
    }
}
