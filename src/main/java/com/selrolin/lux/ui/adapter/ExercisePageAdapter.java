package com.selrolin.lux.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.ui.fragment.CoverFragment;
import com.selrolin.lux.ui.fragment.ExercisePageInsideFragment;

import io.realm.RealmResults;

/**
 * Pages of the sequence pager: page 0 is the cover, page n is sequence n-1 of the list, which the
 * caller sorts by position.
 */
public class ExercisePageAdapter extends FragmentStatePagerAdapter {

    private RealmResults<Sequence> mSequences;
    /**
     * Handed to every sequence page. A page opens on it only while Pref LoadFirstSequence is set,
     * and the page the pager shows first is created first and clears that flag.
     */
    private int mExercisePosition;

    public ExercisePageAdapter(FragmentManager fragmentManager, RealmResults<Sequence> sequences, int exercisePosition) {
        super(fragmentManager);
        mSequences = sequences;
        mExercisePosition = exercisePosition;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new CoverFragment();
        }
        return ExercisePageInsideFragment.newInstance(mSequences.get(position - 1).getId(), mExercisePosition);
    }

    @Override
    public int getCount() {
        return mSequences.size() + 1;
    }
}
