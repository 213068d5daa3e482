package com.selrolin.lux;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.selrolin.lux.ui.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host does and acts on it as a user would.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static EventBus bus() {
        return SelroLinApplication.getInstance().getApplicationComponent().bus();
    }

    public static Fragment fragmentIn(HomeActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Clicks a view and lets the app handle what the click posted. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs every view animation under root to its end (Robolectric draws no frames), then idles. */
    public static void finishAnimations(View root) {
        Animation animation = root.getAnimation();
        if (animation != null && !animation.hasEnded()) {
            long now = SystemClock.uptimeMillis();
            Transformation transformation = new Transformation();
            animation.getTransformation(now, transformation);
            animation.getTransformation(now + animation.computeDurationHint() + 1, transformation);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                finishAnimations(((ViewGroup) root).getChildAt(i));
            }
        }
        idle();
    }

    /** Records every event posted on the app's bus. */
    public static final class EventLog {
        public final List<Object> events = new ArrayList<>();

        public static EventLog register() {
            EventLog log = new EventLog();
            bus().register(log);
            return log;
        }

        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }

        @SuppressWarnings("unchecked")
        public <T> List<T> of(Class<T> type) {
            List<T> found = new ArrayList<>();
            for (Object event : events) {
                if (type.isInstance(event)) {
                    found.add((T) event);
                }
            }
            return found;
        }
    }
}
