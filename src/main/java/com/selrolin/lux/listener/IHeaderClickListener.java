package com.selrolin.lux.listener;

import android.view.View;

/**
 * Click callback for the header row of a sequence pager.
 */
public interface IHeaderClickListener {

    void headerClicked(View view, int position);
}
