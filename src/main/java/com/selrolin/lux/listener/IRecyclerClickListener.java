package com.selrolin.lux.listener;

import android.view.View;

/**
 * Click callback of the list adapters. The clicked view's id tells the listener which control was
 * tapped, and position is the holder's adapter position.
 */
public interface IRecyclerClickListener {

    void recyclerItemClicked(View view, int position);
}
