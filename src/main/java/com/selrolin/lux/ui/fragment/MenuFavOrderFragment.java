/*
 * Shows the favourite exercises in a vertical list the user can reorder by dragging. onCreateView
 * binds the view, opens a Realm, queries Exercise rows whose exeFavorite is true ordered by
 * exePosition, and passes that list and the Realm to MenuFavOrderAdapter. An ItemTouchHelper
 * driven by MenuFavOrderITHCallback performs the moves, and a drag begins when onStartDrag
 * forwards a holder to that helper. Clicks on an item's layout reach recyclerItemClicked, which
 * hands the position to the presenter.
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
import butterknife.ButterKnife;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.listener.IRecyclerClickListener;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.ui.adapter.MenuFavOrderAdapter;
import com.selrolin.lux.ui.presenter.MenuFavOrderPresenter;
import com.selrolin.lux.ui.presenter.view.MenuFavOrderView;
import com.selrolin.lux.utils.MenuFavOrderITHCallback;
import com.selrolin.lux.utils.dragAndDropHelper.OnStartDragListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * MenuFavOrderFragment.
 * <p/>
 * Fragment which displays the favorites menu (possibility to change their order in this menu).
 */
public class MenuFavOrderFragment extends BaseFragment<MenuFavOrderView, MenuFavOrderPresenter>
        implements MenuFavOrderView, OnStartDragListener, IRecyclerClickListener {


    /**
     * Injected in injectDependencies and returned by createPresenter.
     */
    @Inject
    MenuFavOrderPresenter mPresenter;

    /**
     * Filled by ButterKnife.bind in onCreateView and reset to null on unbind.
     */
    @Bind(R.id.fragment_menu_fav_order_recyclerView)
    protected RecyclerView mRecyclerView;

    private Realm       mRealm;
    /**
     * Starts as an empty list but is replaced by the query results in onCreateView before the
     * adapter is built.
     */
    private List<Exercise> mList = new ArrayList<>();
    /**
     * Created in initRecyclerView; onStartDrag dereferences it, so drags can only start after that
     * method has run.
     */
    private ItemTouchHelper mItemTouchHelper;


    //****************************************************************************************************************//
    //                                      Constructor and View relative methods                                     //
    //****************************************************************************************************************//

    /**
     * Public constructor.
     */
    public MenuFavOrderFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_menu_fav_order, container, false);
        // Must happen before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, view);

        // realm instance
        mRealm = DatabaseManager.getRealm(getActivity());

        // Load exercises filtered by existing favorites and sorted by position.
        RealmResults<Exercise> favorites = mRealm.where(Exercise.class)
                .equalTo("exeFavorite", true) //favorite
                .findAll();

        // Ordering by exePosition lets the stored positions decide the display order.
        favorites.sort("exePosition");
        // mList refers to the RealmResults itself, not a copy, so the adapter works on the queried
        // rows directly.
        mList = favorites;

        // init RecyclerView and Adapter
        initRecyclerView();

        return view;
    }

    @Override
    public MenuFavOrderPresenter createPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();

        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_menu_fav_order;
    }

    //****************************************************************************************************************//
    //                                                  Binding(s)                                                    //
    //****************************************************************************************************************//

    /**
     * RecyclerView initialisation.
     */
    public void initRecyclerView() {
        //improve performance if you know that changes in content
        //do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // specify an adapter
        MenuFavOrderAdapter adapter = new MenuFavOrderAdapter(mList, mRealm);
        // The fragment receives item clicks itself through recyclerItemClicked.
        adapter.setClickListener(this);
        mRecyclerView.setAdapter(adapter);

        // touch helper callback used to reorder the items
        ItemTouchHelper.Callback callback = new MenuFavOrderITHCallback(adapter);
        // The helper takes its drag and swipe rules from this callback, which is given the adapter
        // to act on.
        mItemTouchHelper = new ItemTouchHelper(callback);
        // Attaching installs the helper's touch handling on this RecyclerView so drags can be
        // detected.
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    //****************************************************************************************************************//
    //                                          Interface OnStartDragListener                                         //
    //****************************************************************************************************************//

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // startDrag begins a drag on the given holder without waiting for a long press; the holder
        // must belong to the RecyclerView the helper is attached to.
        mItemTouchHelper.startDrag(viewHolder);
    }


    //****************************************************************************************************************//
    //                                              Interface RecyclerClickListener                                   //
    //****************************************************************************************************************//

    @Override
    public void recyclerItemClicked(View v, int position) {

        // Only clicks whose view id is adapter_sequence_submenu_item_layout take effect; any other
        // id matches no case and is ignored.
        switch (v.getId()) {
            case R.id.adapter_sequence_submenu_item_layout:
                // position is the adapter index supplied by the click listener and is passed to
                // the presenter unchanged.
                getPresenter().scrollToPosition(position);
                break;
        }
    }

}
