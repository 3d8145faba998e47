/*
 * Supplies fragments to a ViewPager from a list filled through addFragment, with the page count
 * fixed by the constructor. All fragments must be added before the pager asks for pages, and the
 * count must not exceed the number added.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * List order is page order: the first fragment added becomes page 0.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int size;

    public MyViewPagerAdapter(@NonNull FragmentManager fm, int size) {
        super(fm);
        this.size = size;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map directly to their index, and every position of 3 or more returns
        // fragment 3, so at most four distinct pages can appear.
        switch (position) {
            case 0:
                return fragments.get(0);
            case 1:
                return fragments.get(1);
            case 2:
                return fragments.get(2);
            default:
                return fragments.get(3);
        }
    }

    @Override
    public int getCount() {
        return size;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

}
