/*
 * Wires SupportContactFragment to its inflated view. bind attaches a click listener to the
 * send-mail button that calls sendEMail, then reads the eight strings used to build the mail from
 * the context's resources. No view field is kept on the target, so unbind has nothing to clear.
 */
package com.selrolin.lux.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class SupportContactFragment$$ViewBinder<T extends SupportContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The button is required: a layout without this id fails binding with an error naming
    // sendEMail.
    view = finder.findRequiredView(source, R.id.fragment_support_contact_button_send_mail, "method 'sendEMail'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap does not open the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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

  @Override public void unbind(T target) {
  }
}
