/*
 * Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib, not served by the registry), written from the
 * app's calls: a menu panel over the activity's content area that shows, hides and toggles. Hidden, the whole
 * view is GONE; shown, the panel sits at the chosen side and a tap beside it closes the menu.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    /** Attach over the activity's content area (android.R.id.content). */
    public static final int SLIDING_CONTENT = 1;
    public static final int RIGHT = 1;
    /** No gesture opens the menu; this stand-in has no gestures, so it is the only touch mode. */
    public static final int TOUCHMODE_NONE = 2;

    public interface OnCloseListener {
        void onClose();
    }

    private final FrameLayout mMenuPanel;
    private OnCloseListener mOnCloseListener;
    private float mFadeDegree;

    public SlidingMenu(Activity activity) {
        super(activity);
        setVisibility(GONE);
        mMenuPanel = new FrameLayout(activity);
        // Clickable, so taps on the panel stay in it instead of reaching the closing listener below.
        mMenuPanel.setClickable(true);
        addView(mMenuPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });
    }

    /** Adds this view on top of the activity's content. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        LayoutParams params = (LayoutParams) mMenuPanel.getLayoutParams();
        params.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
        mMenuPanel.setLayoutParams(params);
    }

    /** The panel fades in from (1 - fadeDegree) to full opacity when shown. */
    public void setFadeDegree(float fadeDegree) {
        mFadeDegree = fadeDegree;
    }

    public void setMenu(int layoutRes) {
        mMenuPanel.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, mMenuPanel, true);
    }

    public void setBehindWidthRes(int dimenRes) {
        LayoutParams params = (LayoutParams) mMenuPanel.getLayoutParams();
        params.width = getResources().getDimensionPixelSize(dimenRes);
        mMenuPanel.setLayoutParams(params);
    }

    public void setTouchModeAbove(int touchMode) {
        // Only TOUCHMODE_NONE exists here: the menu opens by showMenu or toggle alone.
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mOnCloseListener = listener;
    }

    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }

    public void showMenu() {
        if (!isMenuShowing()) {
            setVisibility(VISIBLE);
            mMenuPanel.setAlpha(1 - mFadeDegree);
            mMenuPanel.animate().alpha(1f);
        }
    }

    public void toggle() {
        if (isMenuShowing()) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    private void hideMenu() {
        if (isMenuShowing()) {
            mMenuPanel.animate().cancel();
            setVisibility(GONE);
            if (mOnCloseListener != null) {
                mOnCloseListener.onClose();
            }
        }
    }
}
