/*
 * Pager adapter backed by parallel lists of titles and fragments supplied by the caller.
 */
package app.setting.account;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
public TabPagerAdapter(FragmentManager fm, ArrayList<String> titleList, ArrayList<Fragment> list) {
    super(fm);
    this.titles = titleList;
    this.fragments = list;
}

public CharSequence getPageTitle(int position) {
    return titles.get(position);
}

public int getCount() {
    // The page count comes from the fragment list, so titles needs at least as many entries or
    // getPageTitle throws.
    return fragments.size();
}

public Fragment getItem(int i) {
    return fragments.get(i);
}

public ArrayList<String> titles;
public ArrayList<Fragment> fragments;
}
