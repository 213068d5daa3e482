/*
 * Presenter for the favourites-order menu that turns a scroll request into a MenuFavOrderEvent on
 * the injected EventBus. Whatever subscribes to that event performs the scroll.
 */
package com.selrolin.lux.ui.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.events.MenuFavOrderEvent;
import com.selrolin.lux.ui.presenter.view.MenuFavOrderView;

import javax.inject.Inject;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.greenrobot.eventbus.EventBus;

@Data
@EqualsAndHashCode(callSuper = false)
public class MenuFavOrderPresenter extends MvpBasePresenter<MenuFavOrderView> {

    private final EventBus mBus;

    @Inject
    public MenuFavOrderPresenter(EventBus bus) {
        mBus = bus;
    }

    /**
     * The adapter position is passed through unchanged. For example, scrollToPosition(4) posts an
     * event carrying 4, and no range check is made here.
     */
    public void scrollToPosition(int adapterPosition) {
        getBus().post(new MenuFavOrderEvent(adapterPosition));
    }
}
