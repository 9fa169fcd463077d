/*
 * Pager adapter that serves a fixed, caller-supplied list of fragments: the page count is the list
 * size and page N is element N of the list.
 */
package com.sd.modules.common.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BaseFragmentAdapter
        extends FragmentPagerAdapter {

    public final List<Fragment> fragments;

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Only null-checks its arguments and skips the base detach step, so a page's fragment stays
     * attached to the FragmentManager after the pager drops the page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container == null) {
            Intrinsics.checkNotNullParameter(container, "container");
            throw null;
        } else if (object == null) {
            Intrinsics.checkNotNullParameter(object, "object");
            throw null;
        }
    }

    public BaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        if (fragments == null) {
            Intrinsics.checkNotNullParameter(fragments, "fragments");
            throw null;
        }

        // The caller's list is kept by reference, so later edits to it change what getCount and
        // getItem return.
        this.fragments = (List<Fragment>) fragments;
    }
}
