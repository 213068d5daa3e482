/*
 * Shows the support contact screen, whose button starts an email to the support address with a
 * prefilled subject and a body describing the device. sendEMail builds a send intent from the
 * bound strings and getDeviceInformation and shows it through a chooser. When no app can take the
 * intent, it shows a short toast instead. getDeviceInformation joins the device model, the Android
 * release and the app's version name into one text, followed by a comment label.
 */
package com.selrolin.lux.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.lux.R;
import com.selrolin.lux.ui.presenter.SupportContactPresenter;
import com.selrolin.lux.ui.presenter.view.SupportContactView;

import javax.inject.Inject;

public class SupportContactFragment extends BaseFragment<SupportContactView, SupportContactPresenter> implements SupportContactView {

    @Inject
    SupportContactPresenter mPresenter;

    @BindString(R.string.email) protected String mEmailString;
    @BindString(R.string.subject) protected String mSubjectString;
    @BindString(R.string.send_email_no_clients) protected String mSendEmailNoClientsString;
    @BindString(R.string.device_info) protected String mDeviceInfoString;
    @BindString(R.string.device_model) protected String mDeviceModelString;
    @BindString(R.string.device_android_version) protected String mAndroidVersionString;
    @BindString(R.string.device_app_version) protected String mAppVersionString;
    @BindString(R.string.comment) protected String mCommentString;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_support_contact, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public SupportContactPresenter createPresenter() {
        // Returns the injected field, so it is null unless injectDependencies has run first.
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_support_contact;
    }

    @OnClick(R.id.fragment_support_contact_button_send_mail) public void sendEMail() {

        Intent sendMailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type lets apps that handle email messages answer the chooser.
        // EXTRA_EMAIL takes an array of recipients, here the single support address.
        sendMailIntent.setType("message/rfc822");
        sendMailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mEmailString});
        sendMailIntent.putExtra(Intent.EXTRA_SUBJECT, mSubjectString);
        sendMailIntent.putExtra(Intent.EXTRA_TEXT, getDeviceInformation());

        try {
            startActivity(Intent.createChooser(sendMailIntent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), mSendEmailNoClientsString, Toast.LENGTH_SHORT).show();
        }

    }

    private String getDeviceInformation() {
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo infoPackage = null;
        try {
            infoPackage = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getDeviceInformation()", "" + e);
        }

        // Stays empty when the package info lookup fails, so the body still builds, with a blank
        // version.
        String appVersion = "";
        if (infoPackage != null) {
            appVersion = infoPackage.versionName;
        }

        // The body has this shape: device-info label, model label, " - ", Build.MODEL, Android
        // label, " - ", release, app label, " - ", version name. Then come a blank line and the
        // comment label followed by a newline, with the parts separated by single spaces.
        return mDeviceInfoString + " " + mDeviceModelString + " - " + Build.MODEL + " " + mAndroidVersionString + " - "
                + Build.VERSION.RELEASE + " " + mAppVersionString + " - " + appVersion
                + " " + "\n\n" + mCommentString + " " + "\n";

    }
}
