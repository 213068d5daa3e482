/*
 * Shows the stored sequences from Realm in a vertical RecyclerView with dividers and
 * drag-to-reorder, and opens the chosen sequence on a tap. onCreateView binds the views, loads the
 * sequences, clears the click guard and then builds the list, adapter and drag helper. Only the
 * first row tap after the view is created is handled. It sets a preference flag, asks the
 * presenter for the exercise page, and records the chosen sequence title and exercise index 0 on
 * HomeActivity.
 */
package com.selrolin.lux.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.listener.IRecyclerClickListener;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.SequenceSubmenuAdapter;
import com.selrolin.lux.ui.presenter.SubmenuSequencePresenter;
import com.selrolin.lux.ui.presenter.view.SubmenuSequenceView;
import com.selrolin.lux.utils.dragAndDropHelper.OnStartDragListener;
import com.selrolin.lux.utils.dragAndDropHelper.SequenceSubmenuITHCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubmenuSequenceFragment extends BaseFragment<SubmenuSequenceView, SubmenuSequencePresenter> implements SubmenuSequenceView, OnStartDragListener, IRecyclerClickListener {

    @Inject
    SubmenuSequencePresenter mSubmenuPresenter;

    @Bind(R.id.fragment_submenu_recyclerView)
    protected RecyclerView mRecyclerView;

    @BindColor(R.color.line_color) protected int mLineColor;

    @BindDimen(R.dimen.indent_normalsize) protected int mLineMargin;

    private ItemTouchHelper mItemTouchHelper;
    private Realm mRealm;

    /**
     * Guard against handling more than one row tap. It is set on the first tap and cleared only in
     * onCreateView.
     */
    private boolean mIsOneClicked;

    private List<Sequence> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submenu_sequence, container, false);
        ButterKnife.bind(this,view);

        mRealm = DatabaseManager.getRealm(getActivity());

        // All sequences are loaded. sort is called on the results object itself with its return
        // value unused, and that same object becomes mList.
        RealmResults<Sequence> results = mRealm.where(Sequence.class).findAll();
        results.sort("position");

        mList = results;

        // Resets the tap guard each time the view is created, so coming back to the fragment
        // allows a new selection.
        mIsOneClicked = false;
        initRecyclerView();

        return view;
    }

    @Override
    public SubmenuSequencePresenter createPresenter() {
        return mSubmenuPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_submenu_sequence;
    }

    public void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter shares mList and mRealm. The fragment keeps no field for it, and only the
        // drag callback holds a reference.
        SequenceSubmenuAdapter adapter = new SequenceSubmenuAdapter(getActivity(), mList, mRealm);
        adapter.setClickListener(this);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(mLineColor)
                .size(getResources().getDimensionPixelSize(R.dimen.line_size))
                .margin(mLineMargin, mLineMargin)
                .build());

        ItemTouchHelper.Callback callback = new SequenceSubmenuITHCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void recyclerItemClicked(View view, int position) {
        if (!mIsOneClicked) {
            mIsOneClicked = true;
            PreferenceManager.setLoadFirstSequence(getActivity(), true);
            // The presenter gets a one-based number: tapping the first row (position 0) passes 1,
            // with 0 as the second argument. The host activity must be a HomeActivity, since the
            // casts that follow fail otherwise.
            getPresenter().openExercisePage(position + 1 , 0);
            ((HomeActivity)getActivity()).mCurrentSequence = mList.get(position).getTitle();
            ((HomeActivity)getActivity()).mCurrentExercise = 0;
        }
    }

}
