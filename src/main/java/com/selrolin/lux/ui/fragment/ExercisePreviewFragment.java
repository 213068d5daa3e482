/*
 * Builds a preview screen of exercise sequences read from Realm. onCreateView inflates the layout,
 * binds its views, loads every Sequence and the favourite Exercise records, and fills one of 31
 * fixed RecyclerViews per sequence, chosen by the sequence's position. The sequence titled "My
 * Sequence" is filled from the favourites, while each other sequence lists the exercises whose ids
 * appear in its comma-separated exercisePosition string. Each list's ExercisesPreviewAdapter
 * reports taps to recyclerItemClicked, which, like the cover click, sets a preference flag and
 * asks the presenter to open the exercise page.
 */
package com.selrolin.lux.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.ExercisesPreviewAdapter;
import com.selrolin.lux.ui.presenter.ExercisePreviewPresenter;
import com.selrolin.lux.ui.presenter.view.ExercisePreviewView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts both as the view the presenter drives and as the listener each list adapter calls back on
 * item taps.
 */
public class ExercisePreviewFragment extends BaseFragment<ExercisePreviewView, ExercisePreviewPresenter> implements ExercisePreviewView, ExercisesPreviewAdapter.IExercisePreviewListener {

    /**
     * Filled by getActivityComponent().inject(this) in injectDependencies.
     */
    @Inject
    ExercisePreviewPresenter mPresenter;

    /**
     * Opened in onCreateView and used afterwards by toNormalItems for its per-id lookups.
     */
    private Realm mRealm;
    /**
     * Starts empty and is replaced by the sequence query result in onCreateView.
     * recyclerItemClicked indexes it by recyclerPosition to find the tapped sequence's title.
     */
    private List<Sequence> mSequenceList = new ArrayList<>();

    /**
     * RecyclerView
     */
    @Bind(R.id.fragment_home_recyclerView_1)
    protected RecyclerView mRecyclerView1;
    /**
     * Each numbered field is the list for one sequence slot: position p goes to
     * mRecyclerView(p+1), e.g. position 0 to mRecyclerView1 and position 30 to mRecyclerView31.
     */
    @Bind(R.id.fragment_home_recyclerView_2)
    protected RecyclerView mRecyclerView2;
    @Bind(R.id.fragment_home_recyclerView_3)
    protected RecyclerView mRecyclerView3;
    @Bind(R.id.fragment_home_recyclerView_4)
    protected RecyclerView mRecyclerView4;
    @Bind(R.id.fragment_home_recyclerView_5)
    protected RecyclerView mRecyclerView5;
    @Bind(R.id.fragment_home_recyclerView_6)
    protected RecyclerView mRecyclerView6;
    @Bind(R.id.fragment_home_recyclerView_7)
    protected RecyclerView mRecyclerView7;
    @Bind(R.id.fragment_home_recyclerView_8)
    protected RecyclerView mRecyclerView8;
    @Bind(R.id.fragment_home_recyclerView_9)
    protected RecyclerView mRecyclerView9;
    @Bind(R.id.fragment_home_recyclerView_10)
    protected RecyclerView mRecyclerView10;
    @Bind(R.id.fragment_home_recyclerView_11)
    protected RecyclerView mRecyclerView11;
    @Bind(R.id.fragment_home_recyclerView_12)
    protected RecyclerView mRecyclerView12;
    @Bind(R.id.fragment_home_recyclerView_13)
    protected RecyclerView mRecyclerView13;
    @Bind(R.id.fragment_home_recyclerView_14)
    protected RecyclerView mRecyclerView14;
    @Bind(R.id.fragment_home_recyclerView_15)
    protected RecyclerView mRecyclerView15;
    @Bind(R.id.fragment_home_recyclerView_16)
    protected RecyclerView mRecyclerView16;
    @Bind(R.id.fragment_home_recyclerView_17)
    protected RecyclerView mRecyclerView17;
    @Bind(R.id.fragment_home_recyclerView_18)
    protected RecyclerView mRecyclerView18;
    @Bind(R.id.fragment_home_recyclerView_19)
    protected RecyclerView mRecyclerView19;
    @Bind(R.id.fragment_home_recyclerView_20)
    protected RecyclerView mRecyclerView20;
    @Bind(R.id.fragment_home_recyclerView_21)
    protected RecyclerView mRecyclerView21;
    @Bind(R.id.fragment_home_recyclerView_22)
    protected RecyclerView mRecyclerView22;
    @Bind(R.id.fragment_home_recyclerView_23)
    protected RecyclerView mRecyclerView23;
    @Bind(R.id.fragment_home_recyclerView_24)
    protected RecyclerView mRecyclerView24;
    @Bind(R.id.fragment_home_recyclerView_25)
    protected RecyclerView mRecyclerView25;
    @Bind(R.id.fragment_home_recyclerView_26)
    protected RecyclerView mRecyclerView26;
    @Bind(R.id.fragment_home_recyclerView_27)
    protected RecyclerView mRecyclerView27;
    @Bind(R.id.fragment_home_recyclerView_28)
    protected RecyclerView mRecyclerView28;
    @Bind(R.id.fragment_home_recyclerView_29)
    protected RecyclerView mRecyclerView29;
    @Bind(R.id.fragment_home_recyclerView_30)
    protected RecyclerView mRecyclerView30;
    @Bind(R.id.fragment_home_recyclerView_31)
    protected RecyclerView mRecyclerView31;

    /**
     * 씨퀀스 커버 이미지
     */
    @Bind(R.id.fragment_preview_imageView_cover)
    protected ImageView mCover;


    /**
     * Returns the injected field instead of creating a presenter, so it yields null if called
     * before injectDependencies has run.
     */
    @Override
    public ExercisePreviewPresenter createPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        // The base class's injection runs first, then this fragment's own fields are injected from
        // the activity component.
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    /**
     * Names the same layout that onCreateView inflates directly, so the two must be changed
     * together.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_exercise_preview;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment machinery.
        // ButterKnife.bind then fills every @Bind field and wires the @OnClick handlers, so
        // nothing before this line may touch those fields.
        View view = inflater.inflate(R.layout.fragment_exercise_preview, container, false);
        ButterKnife.bind(this, view);

        mRealm = DatabaseManager.getRealm(getActivity());

        // The favourites are only used for the "My Sequence" list, but the query runs once even
        // when no sequence has that title.
        RealmResults<Exercise> favoriteExercises = mRealm.where(Exercise.class).equalTo("exeFavorite", true).findAll();
        favoriteExercises.sort("exePosition");
        RealmResults<Sequence> sequences = mRealm.where(Sequence.class).findAll();
        sequences.sort("position");
        mSequenceList = sequences;

        RecyclerView recyclerView;
        for (int i = 0; i < mSequenceList.size(); i++) {
            // Maps the stored position to a slot: 0 to 30 pick mRecyclerView1 to mRecyclerView31,
            // and any other value, such as 31 or -1, falls back to mRecyclerView1. Two sequences
            // can therefore configure the same list, and the later one's adapter replaces the
            // earlier one.
            switch (mSequenceList.get(i).getPosition()) {
                case 0:
                    recyclerView = mRecyclerView1;
                    break;
                case 1:
                    recyclerView = mRecyclerView2;
                    break;
                case 2:
                    recyclerView = mRecyclerView3;
                    break;
                case 3:
                    recyclerView = mRecyclerView4;
                    break;
                case 4:
                    recyclerView = mRecyclerView5;
                    break;
                case 5:
                    recyclerView = mRecyclerView6;
                    break;
                case 6:
                    recyclerView = mRecyclerView7;
                    break;
                case 7:
                    recyclerView = mRecyclerView8;
                    break;
                case 8:
                    recyclerView = mRecyclerView9;
                    break;
                case 9:
                    recyclerView = mRecyclerView10;
                    break;
                case 10:
                    recyclerView = mRecyclerView11;
                    break;
                case 11:
                    recyclerView = mRecyclerView12;
                    break;
                case 12:
                    recyclerView = mRecyclerView13;
                    break;
                case 13:
                    recyclerView = mRecyclerView14;
                    break;
                case 14:
                    recyclerView = mRecyclerView15;
                    break;
                case 15:
                    recyclerView = mRecyclerView16;
                    break;
                case 16:
                    recyclerView = mRecyclerView17;
                    break;
                case 17:
                    recyclerView = mRecyclerView18;
                    break;
                case 18:
                    recyclerView = mRecyclerView19;
                    break;
                case 19:
                    recyclerView = mRecyclerView20;
                    break;
                case 20:
                    recyclerView = mRecyclerView21;
                    break;
                case 21:
                    recyclerView = mRecyclerView22;
                    break;
                case 22:
                    recyclerView = mRecyclerView23;
                    break;
                case 23:
                    recyclerView = mRecyclerView24;
                    break;
                case 24:
                    recyclerView = mRecyclerView25;
                    break;
                case 25:
                    recyclerView = mRecyclerView26;
                    break;
                case 26:
                    recyclerView = mRecyclerView27;
                    break;
                case 27:
                    recyclerView = mRecyclerView28;
                    break;
                case 28:
                    recyclerView = mRecyclerView29;
                    break;
                case 29:
                    recyclerView = mRecyclerView30;
                    break;
                case 30:
                    recyclerView = mRecyclerView31;
                    break;
                default:
                    recyclerView = mRecyclerView1;
                    break;
            }

            // Matched by exact title text. That sequence shows the favourites, whatever ids its
            // exercisePosition string holds.
            if ("My Sequence".equals(mSequenceList.get(i).getTitle())) {
                setupRecyclerView(recyclerView, mSequenceList.get(i).getId(), favoriteExercises, mSequenceList.get(i).getPosition());

            } else {
                // Every other sequence lists the exercises named in its id string. Its position is
                // passed through so that taps report which list they came from.
                toNormalItems(recyclerView, mSequenceList.get(i).getId(), mSequenceList.get(i).getExercisePosition(), mSequenceList.get(i).getPosition());
            }
        }

        return view;
    }

    /**
     * Turns a comma-separated id string into exercises in the string's order, with one Realm query
     * per id: for "3,1,7" the list holds exercise 3, then 1, then 7. Duplicate ids give duplicate
     * entries. An empty or non-numeric piece, as in "" or "3,,7", makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void toNormalItems(RecyclerView recyclerView, int sequenceId, String list, int recyclerPosition) {
        List<Exercise> exercises = new ArrayList<>();
        String[] separated = list.split(",");
        for (String aSeparated : separated) {
            Exercise exercise = mRealm.where(Exercise.class).equalTo("exeId", Integer.valueOf(aSeparated)).findFirst();
            exercises.add(exercise);
        }

        setupRecyclerView(recyclerView, sequenceId, exercises, recyclerPosition);
    }

    private void setupRecyclerView(RecyclerView recyclerView, int sequenceId, List<Exercise> list, int recyclerPosition) {
        // Each list gets its own vertical LinearLayoutManager because a layout manager can serve
        // only one RecyclerView.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // The adapter receives the sequence's drawable, the exercises, the slot position and this
        // fragment as click listener, so taps come back to recyclerItemClicked carrying that
        // position.
        ExercisesPreviewAdapter adapter = new ExercisesPreviewAdapter(getSequenceDrawable(sequenceId), list, recyclerPosition, getActivity());
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Maps a sequence id to its seq_N_uk drawable for ids 1 to 31, and any other id, including 0,
     * gets seq_1_uk. The key is the sequence id, not its position, unlike the slot switch in
     * onCreateView.
     */
    private int getSequenceDrawable(int id) {
        switch (id) {
            case 1:
                return R.drawable.seq_1_uk;

            case 2:
                return R.drawable.seq_2_uk;

            case 3:
                return R.drawable.seq_3_uk;

            case 4:
                return R.drawable.seq_4_uk;

            case 5:
                return R.drawable.seq_5_uk;

            case 6:
                return R.drawable.seq_6_uk;

            case 7:
                return R.drawable.seq_7_uk;

            case 8:
                return R.drawable.seq_8_uk;

            case 9:
                return R.drawable.seq_9_uk;

            case 10:
                return R.drawable.seq_10_uk;

            case 11:
                return R.drawable.seq_11_uk;

            case 12:
                return R.drawable.seq_12_uk;

            case 13:
                return R.drawable.seq_13_uk;

            case 14:
                return R.drawable.seq_14_uk;

            case 15:
                return R.drawable.seq_15_uk;

            case 16:
                return R.drawable.seq_16_uk;

            case 17:
                return R.drawable.seq_17_uk;

            case 18:
                return R.drawable.seq_18_uk;

            case 19:
                return R.drawable.seq_19_uk;

            case 20:
                return R.drawable.seq_20_uk;

            case 21:
                return R.drawable.seq_21_uk;

            case 22:
                return R.drawable.seq_22_uk;

            case 23:
                return R.drawable.seq_23_uk;

            case 24:
                return R.drawable.seq_24_uk;

            case 25:
                return R.drawable.seq_25_uk;

            case 26:
                return R.drawable.seq_26_uk;

            case 27:
                return R.drawable.seq_27_uk;

            case 28:
                return R.drawable.seq_28_uk;

            case 29:
                return R.drawable.seq_29_uk;

            case 30:
                return R.drawable.seq_30_uk;

            case 31:
                return R.drawable.seq_31_uk;

            default:
                return R.drawable.seq_1_uk;
        }
    }

    /**
     * The cast requires the host activity to be a HomeActivity. The title lookup indexes
     * mSequenceList by recyclerPosition, so it finds the tapped sequence only when the sorted
     * positions run 0, 1, 2 without gaps.
     */
    @Override
    public void recyclerItemClicked(View view, int exercisePosition, int recyclerPosition) {
        PreferenceManager.setLoadFirstSequence(getActivity(), true);
        // The page index is the slot position plus one: a tap in the list at position 0 opens page
        // 1, while coverClicked opens page 0.
        getPresenter().openExercisePage(recyclerPosition + 1, exercisePosition);

        ((HomeActivity) getActivity()).mCurrentSequence = mSequenceList.get(recyclerPosition).getTitle();
    }


    @OnClick(R.id.fragment_home_imageView_cover)
    public void coverClicked() {
        PreferenceManager.setLoadFirstSequence(getActivity(), true);
        // Sets the same preference flag as a list tap, then opens page 0 at exercise 0.
        getPresenter().openExercisePage(0, 0);
    }

    @OnClick(R.id.fragment_home_imageView_close)
    public void close() {
        // Leaves the screen through the activity's normal back handling, so whatever the activity
        // does on back also applies here.
        getActivity().onBackPressed();
    }
}
