/*
 * Shows the cover screen and plays its welcome audio. onCreateView binds the views and starts the
 * bundled welcome track when the activity is on page 0. It also picks one of three cover states
 * from two stored visit flags. Audio lives in one MediaPlayer field that stopAudio releases and
 * replaces, and playAudio loads the track into that fresh player. While resumed, the fragment
 * listens on the presenter's bus: it stops audio on fade events, and on page changes it either
 * replays or stops it.
 */
package com.selrolin.lux.ui.fragment;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.lux.R;
import com.selrolin.lux.events.FadeAudioEvent;
import com.selrolin.lux.events.UpdateCoverAudioEvent;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.presenter.CoverPresenter;
import com.selrolin.lux.ui.presenter.view.CoverView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CoverFragment extends BaseFragment<CoverView, CoverPresenter> implements CoverView {

  /**
   * Set by injectDependencies and returned by createPresenter, so injection must run before the
   * presenter is requested or the presenter is null.
   */
  @Inject
  CoverPresenter mPresenter;

  @Bind(R.id.fragment_cover_imageView_cover1_text)
  protected ImageView mCoverText1ImageView;

  @Bind(R.id.fragment_cover_imageView_cover_logo_text)
  protected ImageView mCoverTextLogoImageView;

  @Bind(R.id.fragment_cover_imageView_close)
  protected ImageView mCloseImageView;

  @BindDrawable(R.drawable.cover_1)
  protected Drawable mCover1Drawable;
  @BindDrawable(R.drawable.cover_2)
  protected Drawable mCover2Drawable;
  @BindDrawable(R.drawable.cover_3)
  protected Drawable mCover3Drawable;

  /**
   * Null until page 0 or a page event creates it; stopAudio swaps it for a new unused player
   * rather than leaving it null.
   */
  private MediaPlayer mMediaPlayer;

  @Override
  public CoverPresenter createPresenter() {
    return mPresenter;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_cover, container, false);
    ButterKnife.bind(this, view);
    if (((HomeActivity) getActivity()).mCurrentPage == 0) {
      mMediaPlayer = new MediaPlayer();
      playAudio();
    }
    // There are three states. On the very first visit, the intro text and close button show and
    // that flag is cleared. On the next visit, cover 2 fades into cover 3 and the first-visit flag
    // is cleared. After that, cover 3 shows without animation.
    if (PreferenceManager.getVeryFirstVisit(getActivity())) {
      mCoverTextLogoImageView.setVisibility(View.GONE);
      mCloseImageView.setVisibility(View.VISIBLE);
      mCoverText1ImageView.setVisibility(View.VISIBLE);
      PreferenceManager.setVeryFirstVisit(getActivity(), false);
    } else {
      mCoverTextLogoImageView.setImageDrawable(mCover2Drawable);
      mCloseImageView.setVisibility(View.GONE);
      if (PreferenceManager.getFirstVisit(getActivity())) {
        PreferenceManager.setFirstVisit(getActivity(), false);
        setCoverText();
      } else {
        mCoverTextLogoImageView.setImageDrawable(mCover3Drawable);
      }
    }
    return view;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_cover;
  }

  @Override
  protected void injectDependencies() {
    super.injectDependencies();
    getActivityComponent().inject(this);
  }

  /**
   * Fades the logo out over one second, and the reversed repeat fades it back in. The repeat
   * listener swaps in cover 3 at that turn, so cover 2 gives way to cover 3.
   */
  private void setCoverText() {
      AlphaAnimation anim = new AlphaAnimation(1.0f,0.0f);
      anim.setDuration(1000);
      anim.setRepeatCount(Animation.RESTART);
      anim.setRepeatMode(Animation.REVERSE);
      anim.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
          }

          @Override
          public void onAnimationEnd(Animation animation) {
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
              mCoverTextLogoImageView.setImageDrawable(mCover3Drawable);
          }
      });
      mCoverTextLogoImageView.setAnimation(anim);
  }

  /**
   * Closing the intro hides its text and button, then runs the same cover 2 to cover 3 fade as the
   * second visit.
   */
  @OnClick(R.id.fragment_cover_imageView_close)
  public void clickedClose() {
    mCoverText1ImageView.setVisibility(View.GONE);
    mCloseImageView.setVisibility(View.GONE);
    mCoverTextLogoImageView.setVisibility(View.VISIBLE);
    mCoverTextLogoImageView.setImageDrawable(mCover2Drawable);
    setCoverText();
  }

  private void playAudio() {
      try {
        // A MediaPlayer takes a data source only once, so the current player is replaced by a
        // fresh one before loading. Callers must create the player first, because stopAudio does
        // nothing when it is null.
        stopAudio();
        AssetFileDescriptor descriptor =  getActivity().getAssets().openFd("audio/Welcome.mp3");//set file location
        mMediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        descriptor.close();
        mMediaPlayer.prepare();
        mMediaPlayer.start();
      } catch (Exception error) {
        Log.e("playAudio", ""+error);
      }
  }

  private void stopAudio() {
    if (mMediaPlayer != null) {
      mMediaPlayer.stop();
      mMediaPlayer.release();
      mMediaPlayer = null;
      mMediaPlayer = new MediaPlayer();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getPresenter().getBus() != null) {
      getPresenter().getBus().register(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with the registration in onResume, so bus events reach this fragment only while it is
    // resumed.
    getPresenter().getBus().unregister(this);
    stopAudio();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    stopAudio();
    // stopAudio leaves a new player for the next playAudio; none comes after destroy.
    if (mMediaPlayer != null) {
      mMediaPlayer.release();
    }
  }

  @Subscribe
  public void onFadeAudio(FadeAudioEvent fadeAudioEvent) {
    stopAudio();
  }

  @Subscribe
  public void onStopCoverAudio(UpdateCoverAudioEvent onUpdateCoverAudioEvent) {
    // Audio follows the page: it plays on page 0 and stays silent on every other page. A player
    // kept from before is left to playAudio, which releases it.
    if (((HomeActivity) getActivity()).mCurrentPage == 0) {
      if (mMediaPlayer == null) {
        mMediaPlayer = new MediaPlayer();
      }
      playAudio();
    } else {
        stopAudio();
    }
  }

}
