/*
 * Shows the exercise list from the local Realm database in a vertical RecyclerView with dividers
 * and drag-to-reorder, and handles taps on its rows. onCreateView binds the views, opens Realm,
 * queries the exercises and then builds the list, so the adapter, the favorite toggle and the drag
 * helper all share one list and one Realm instance. A row tap hands the position to the presenter.
 * A tap on the favorite icon flips the stored flag in a transaction, refreshes the list, logs an
 * event and shows a short centered toast that closes itself. onPause cancels any toast still
 * showing.
 */
package com.selrolin.lux.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.selrolin.lux.R;
import com.selrolin.lux.SelroLinApplication;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.listener.IRecyclerClickListener;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.ui.adapter.ExerciseSubmenuAdapter;
import com.selrolin.lux.ui.presenter.SubmenuExercisePresenter;
import com.selrolin.lux.ui.presenter.view.SubmenuExerciseView;
import com.selrolin.lux.utils.dragAndDropHelper.ExerciseSubmenuITHCallback;
import com.selrolin.lux.utils.dragAndDropHelper.OnStartDragListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubmenuExerciseFragment extends BaseFragment<SubmenuExerciseView, SubmenuExercisePresenter> implements SubmenuExerciseView, OnStartDragListener, IRecyclerClickListener {

    @Inject
    SubmenuExercisePresenter mSubmenuPresenter;

    @Bind(R.id.fragment_submenu_recyclerView) protected RecyclerView mRecyclerView;

    @BindColor(R.color.white) protected int mWhite;
    @BindColor(R.color.black) protected int mBlack;
    @BindColor(R.color.line_color) protected int mLineColor;
    @BindDimen(R.dimen.indent_normalsize) protected int mLineMargin;
    @BindDimen(R.dimen.toast_size) protected int mToastSize;

    @BindDrawable(R.drawable.shape_rounded_corners_white) protected Drawable mShapeRoundedCorners;

    @BindString(R.string.submenu_exercise_added_to_my_sequence) protected String mAddedToFavorite;
    @BindString(R.string.submenu_exercise_removed_from_my_sequence) protected String mRemovedFromFavorite;
    @BindString(R.string.exercise_added_to_my_sequence_analytic) protected String mAddedToFavoriteAnalytic;
    @BindString(R.string.exercise_removed_from_my_sequence_analytic) protected String mRemovedFromFavoriteAnalytic;

    /**
     * Replaced in onCreateView by the query result. The adapter receives this same list object, so
     * positions from click callbacks index into it.
     */
    private List<Exercise> mList = new ArrayList<>();
    private ExerciseSubmenuAdapter mAdapter;
    /**
     * Last toast shown from a favorite tap, kept so that a later row tap or onPause can cancel it.
     */
    private Toast mToast;
    private ItemTouchHelper mItemTouchHelper;
    private Realm mRealm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submenu_exercise, container, false);
        ButterKnife.bind(this,view);

        // The database is initialised before a Realm instance is requested from it.
        DatabaseManager.initDatabase(getActivity());
        mRealm = DatabaseManager.getRealm(getActivity());

        // Loads every exercise except the one with exactly this title, ordered by exePosition.
        mList = mRealm.where(Exercise.class).notEqualTo("exeTitle", "Still Rest \n(if you have time)").findAllSorted("exePosition");

        // Must run after binding and after mList is set, since it uses mRecyclerView and passes
        // mList to the adapter.
        initRecyclerView();
        
        return view;
    }

    @Override
    public SubmenuExercisePresenter createPresenter() {
        // Returns the injected field, so it is null unless injectDependencies has run first.
        return mSubmenuPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_submenu_exercise;
    }

    public void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new ExerciseSubmenuAdapter(getActivity(), mList, mRealm);
        mAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(mLineColor)
                .size(getResources().getDimensionPixelSize(R.dimen.line_size))
                .margin(mLineMargin, mLineMargin)
                .build());

        // The callback wraps the adapter so that drag gestures act on it; onStartDrag later uses
        // this helper, so it works only after initRecyclerView has run.
        ItemTouchHelper.Callback callback = new ExerciseSubmenuITHCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void recyclerItemClicked(View view, int position) {
        switch (view.getId()) {
        // Tapping the row closes any pending favorite toast before the presenter opens the page
        // for this position.
        case R.id.adapter_exercise_submenu_item_layout:
            if(mToast != null) {
                mToast.cancel();
            }
            getPresenter().openExerciseSequencePage(position);
            break;

        case R.id.adapter_exercise_submenu_item_imageView_favorite:

            // Realm objects may only be changed inside a transaction, so the flip is wrapped in
            // begin and commit.
            mRealm.beginTransaction();
            mList.get(position).setExeFavorite(!mList.get(position).isExeFavorite());
            mRealm.commitTransaction();

            mAdapter.notifyDataSetChanged();
            // Reads the flag back after the flip. For example, a row that was not a favorite is
            // true here, so it gets the added message and the added analytic event.
            if (mList.get(position).isExeFavorite()) {
                mToast = Toast.makeText(getActivity(), mAddedToFavorite, Toast.LENGTH_SHORT);
                SelroLinApplication.getInstance().trackEvent(mList.get(position).getExeTitle(), mAddedToFavoriteAnalytic, "");
            } else {
                mToast = Toast.makeText(getActivity(), mRemovedFromFavorite, Toast.LENGTH_SHORT);
                SelroLinApplication.getInstance().trackEvent(mList.get(position).getExeTitle(), mRemovedFromFavoriteAnalytic, "");
            }

            // For closing toast
            Handler handler = new Handler();
            // Captured in a final local so the delayed cancel closes this toast even if another
            // tap replaces mToast within the 500 ms.
            final Toast toast = mToast;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, 500);

            // Layout and style changes are made before show. The toast then appears centered on
            // the rounded white background, with black text toast_size pixels high, no shadow and
            // 20 px padding.
            mToast.setGravity(Gravity.CENTER, 0, 0);

            View toastView = mToast.getView();

            toastView.setBackground(mShapeRoundedCorners);

            TextView toastText = (TextView) toastView.findViewById(android.R.id.message);

            toastText.setGravity(Gravity.CENTER);
            toastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mToastSize);
            toastText.setTextColor(mBlack);
            toastText.setShadowLayer(0, 0, 0, 0);
            toastText.setPadding(20, 20, 20, 20);
            mToast.show();

            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps a toast from staying on screen after the fragment leaves the foreground.
        if(mToast != null) {
            mToast.cancel();
        }
    }

}
