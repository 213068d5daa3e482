/*
 * Menu presenter that turns menu actions into EventBus events. One posts a MenuEvent for a
 * submenu, and the other posts an ExercisePageEvent for an exercise. Subscribers registered on the
 * same bus, such as the home activity, act on them.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.events.ExercisePageEvent;
import com.selrolin.lux.events.MenuEvent;
import com.selrolin.lux.ui.presenter.view.MenuView;

import javax.inject.Inject;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.greenrobot.eventbus.EventBus;

@Data
@EqualsAndHashCode(callSuper = false)
public class MenuPresenter extends MvpBasePresenter<MenuView> {

    private final EventBus mBus;

    @Inject
    public MenuPresenter(EventBus bus) {
        mBus = bus;
    }

    /**
     * The menu position goes into the event unchanged. Mapping it to a submenu is left to the
     * subscriber.
     */
    public void openSubmenu(int menuPosition) {
        getBus().post(new MenuEvent(menuPosition));
    }

    /**
     * This posts the same event type as HomeActivityPresenter.openExercisePage, so both paths
     * reach the same subscriber with a sequence and exercise index.
     */
    public void openExercisePage(int sequencePosition, int exercisePosition) {
        getBus().post(new ExercisePageEvent(sequencePosition, exercisePosition));
    }

}
