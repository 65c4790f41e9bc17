/*
 * Serves a fixed array of already-created fragments to a FragmentPagerAdapter. The page count is
 * the array length, and getFragment returns the same instance that getItem does.
 */
package com.welravel.o2o.maintab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/** The pages of a pager, one fragment each. */
public class MainTabPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;

    public MainTabPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for the
        // position yet, so after a state restore the manager's fragment can differ from this
        // array's.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    public Fragment getFragment(int position) {
        return fragments[position];
    }
}
