/*
 * Makes the Exercises submenu list reorderable by long-press vertical drag, handing each move to
 * its adapter.
 */
package com.selrolin.lux.utils.dragAndDropHelper;

import com.selrolin.lux.ui.adapter.ExerciseSubmenuAdapter;

/**
 * Drag to reorder the Exercises submenu.
 */
public class ExerciseSubmenuITHCallback extends ReorderITHCallback {

    /**
     * The adapter must implement ItemTouchHelperAdapter, since the superclass accepts only that
     * type.
     */
    public ExerciseSubmenuITHCallback(ExerciseSubmenuAdapter adapter) {
        super(adapter);
    }
}
