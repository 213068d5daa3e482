/*
 * Makes the Sequences submenu list reorderable by long-press vertical drag, passing each move to
 * its adapter.
 */
package com.selrolin.lux.utils.dragAndDropHelper;

import com.selrolin.lux.ui.adapter.SequenceSubmenuAdapter;

/**
 * Drag to reorder the Sequences submenu.
 */
public class SequenceSubmenuITHCallback extends ReorderITHCallback {

    /**
     * The adapter is passed on as the ItemTouchHelperAdapter that receives each onItemMove.
     */
    public SequenceSubmenuITHCallback(SequenceSubmenuAdapter adapter) {
        super(adapter);
    }
}
