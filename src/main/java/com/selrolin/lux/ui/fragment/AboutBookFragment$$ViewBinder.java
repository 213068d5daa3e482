/*
 * Wires the about-book screen's buttons and text resources onto an AboutBookFragment instance.
 * bind looks up each button by id in the given source, attaches a listener that forwards clicks to
 * the matching public method on the target, and then copies eight string resources into the
 * target's protected fields. Everything happens in one bind call, so the fragment's click handlers
 * and strings only work after bind has run on its inflated view. unbind clears nothing, since no
 * view references are kept in target fields.
 */
package com.selrolin.lux.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class AboutBookFragment$$ViewBinder<T extends AboutBookFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout,
        // and the description string names the binding in that error message.
        view = finder.findRequiredView(source, R.id.fragment_about_book_button_preview_book, "method 'previewBook'");
        // DebouncingOnClickListener filters rapid repeat clicks, so one double tap does not run
        // the target method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previewBook();
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_about_book_button_book_uk, "method 'bookUk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bookUk();
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_about_book_button_book_de, "method 'bookDe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bookDe();
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_about_book_button_book_fr, "method 'bookFr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bookFr();
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_about_book_button_book_it, "method 'bookIt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bookIt();
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_about_book_button_book_es, "method 'bookEs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bookEs();
            }
        });
        // The send-mail button is the last one wired; all seven listeners are in place before any
        // strings are set.
        view = finder.findRequiredView(source, R.id.fragment_about_book_button_send_mail, "method 'sendMail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMail();
            }
        });
        // Resources come from the context of the same source the views were found in, so strings
        // follow that context's locale and configuration.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        // These assignments are what give sendMail and getDeviceInformation their non-null texts.
        target.mEmailString = res.getString(R.string.email);
        target.mSubjectString = res.getString(R.string.subject);
        target.mSendEmailNoClientsString = res.getString(R.string.send_email_no_clients);
        target.mDeviceInfoString = res.getString(R.string.device_info);
        target.mDeviceModelString = res.getString(R.string.device_model);
        target.mAndroidVersionString = res.getString(R.string.device_android_version);
        target.mAppVersionString = res.getString(R.string.device_app_version);
        target.mCommentString = res.getString(R.string.comment);
    }

    @Override
    public void unbind(T target) {
    }
}
