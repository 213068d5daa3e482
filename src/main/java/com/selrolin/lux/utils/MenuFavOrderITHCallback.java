package com.selrolin.lux.utils;

import com.selrolin.lux.ui.adapter.MenuFavOrderAdapter;
import com.selrolin.lux.utils.dragAndDropHelper.ReorderITHCallback;

/**
 * Drag to reorder the favourites in the slide-out menu.
 */
public class MenuFavOrderITHCallback extends ReorderITHCallback {

    public MenuFavOrderITHCallback(MenuFavOrderAdapter adapter) {
        super(adapter);
    }
}
