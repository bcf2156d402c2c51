/*
 * Pager adapter that serves a fixed list of fragments by position, with optional tab titles given
 * as a list or an array.
 */
package app.dialog;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;
    public List<String> titles = null;

    public FragmentTabAdapter(FragmentManager fm, List<BaseFragment> fragments){
        super(fm);
        this.fragments = fragments;
    }

    public FragmentTabAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles){
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public FragmentTabAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titlesArray){
        super(fm);
        this.fragments = fragments;
        // Arrays.asList gives a fixed-size list backed by the array, so later edits to that array
        // show up as tab titles.
        this.titles = Arrays.asList(titlesArray);
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below fragments.size(); getCount reports that same size.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, the base adapter's default page title is returned.
        if (titles == null){
            return super.getPageTitle(position);
        }
        // The titles list must be at least as long as the fragment list, or this throws for the
        // later pages.
        return titles.get(position);
    }
}
