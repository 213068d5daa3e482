/*
 * Checks that the home activity, the menu fragment and the exercise page fragment each get a
 * presenter holding the same EventBus instance that TestSupport.bus() returns, so all three post
 * and subscribe on one bus.
 */
package com.selrolin.lux.injection;

import static org.junit.Assert.assertSame;

import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.fragment.ExercisePageFragment;
import com.selrolin.lux.ui.fragment.MenuFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    @Test
    public void everyScreenGetsItsPresenterWithTheOneAppBus() {
        HomeActivity activity = TestSupport.start();
        // Tapping the menu button creates the MenuFragment looked up below.
        TestSupport.click(activity.findViewById(R.id.activity_home_imageButton_menu));

        EventBus bus = TestSupport.bus();
        MenuFragment menu = (MenuFragment) TestSupport.fragmentIn(activity, R.id.activity_home_menu_container);
        ExercisePageFragment page = (ExercisePageFragment) TestSupport.fragmentIn(activity, R.id.main_container);
        // assertSame compares identity, so an equal but separate bus would fail.
        assertSame(bus, activity.getPresenter().getBus());
        assertSame(bus, menu.getPresenter().getBus());
        assertSame(bus, page.getPresenter().getBus());
    }
}
