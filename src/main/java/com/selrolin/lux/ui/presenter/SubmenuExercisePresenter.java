/*
 * Presenter for a SubmenuExerciseView that turns submenu taps into EventBus posts: a group tap
 * opens an exercise sequence page, and a child tap opens a single exercise page. Lombok exposes
 * the bus as getBus().
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.events.BlockMenuEvent;
import com.selrolin.lux.events.ExercisePageEvent;
import com.selrolin.lux.events.ExerciseSequencePageEvent;
import com.selrolin.lux.ui.presenter.view.SubmenuExerciseView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class SubmenuExercisePresenter
        extends MvpBasePresenter<SubmenuExerciseView> {
    private final EventBus mBus;

    @Inject
    public SubmenuExercisePresenter(EventBus bus) {
        mBus = bus;
    }

    /**
     * BlockMenuEvent is posted before ExerciseSequencePageEvent, so subscribers get the menu block
     * first.
     */
    public void openExerciseSequencePage(int groupPosition) {
        mBus.post(new BlockMenuEvent());
        mBus.post(new ExerciseSequencePageEvent(groupPosition));
    }

    /**
     * Posts no BlockMenuEvent, and both positions go through unchecked.
     */
    public void openExercisePage(int groupPosition, int childPosition) {
        mBus.post(new ExercisePageEvent(groupPosition, childPosition));
    }
}
