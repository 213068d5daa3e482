/*
 * Presenter for a SubmenuSequenceView whose only action posts a menu-block event followed by an
 * exercise page event for the chosen group and child position.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.events.BlockMenuEvent;
import com.selrolin.lux.events.ExercisePageEvent;
import com.selrolin.lux.ui.presenter.view.SubmenuSequenceView;

import javax.inject.Inject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.greenrobot.eventbus.EventBus;

@Data
@Accessors(prefix = "m")
public class SubmenuSequencePresenter
        extends MvpBasePresenter<SubmenuSequenceView> {
    private final EventBus mBus;

    @Inject
    public SubmenuSequencePresenter(EventBus bus) {
        mBus = bus;
    }

    public void openExercisePage(int groupPosition, int childPosition) {
        // Both events share one bus, and the block event is posted first.
        mBus.post(new BlockMenuEvent());
        mBus.post(new ExercisePageEvent(groupPosition, childPosition));
    }
}
