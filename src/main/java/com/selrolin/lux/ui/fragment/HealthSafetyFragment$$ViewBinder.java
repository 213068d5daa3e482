/*
 * Connects a HealthSafetyFragment to its inflated layout: the button fragment_health_safety_button
 * is made to call sendEMail on click, and eight String fields used to build the support e-mail are
 * filled from string resources read through the context of the bound source.
 */
package com.selrolin.lux.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class HealthSafetyFragment$$ViewBinder<T extends HealthSafetyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails during binding if the layout lacks this button; the description
    // string identifies the bound method in that error.
    view = finder.findRequiredView(source, R.id.fragment_health_safety_button, "method 'sendEMail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sendEMail();
        }
      });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mEmailString = res.getString(R.string.email);
    target.mSubjectString = res.getString(R.string.subject);
    target.mSendEmailNoClientsString = res.getString(R.string.send_email_no_clients);
    target.mDeviceInfoString = res.getString(R.string.device_info);
    target.mDeviceModelString = res.getString(R.string.device_model);
    target.mAndroidVersionString = res.getString(R.string.device_android_version);
    target.mAppVersionString = res.getString(R.string.device_app_version);
    target.mCommentString = res.getString(R.string.comment);
  }

  /**
   * Nothing is cleared here because bind only set a click listener and plain strings, not view
   * fields.
   */
  @Override public void unbind(T target) {
  }
}
