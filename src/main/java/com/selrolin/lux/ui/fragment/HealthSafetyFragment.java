/*
 * Shows a health and safety page whose single button opens an e-mail composer addressed to the
 * address from resources. ButterKnife.bind in onCreateView fills the string fields, and sendEMail
 * reads them when it builds the message, so it relies on the view having been created first.
 * getDeviceInformation builds the body from those labels plus the device model, Android release
 * and this app's version name. The presenter is injected through the activity component and handed
 * back by createPresenter.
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
import com.selrolin.lux.ui.presenter.HealthSafetyPresenter;
import com.selrolin.lux.ui.presenter.view.HealthSafetyView;

import javax.inject.Inject;

/**
 * HealthAndSafetyFragment.
 * <p/>
 * Show some health and safety information
 */
public class HealthSafetyFragment extends BaseFragment<HealthSafetyView, HealthSafetyPresenter>
        implements HealthSafetyView {


    /**
     * Filled by getActivityComponent().inject(this) in injectDependencies and null until then.
     */
    @Inject
    HealthSafetyPresenter mPresenter;

    //****************************************************************************************************************//
    //                                                  String(s)                                                     //
    //****************************************************************************************************************//

    @BindString(R.string.email)
    protected String mEmailString;
    @BindString(R.string.subject)
    protected String mSubjectString;
    @BindString(R.string.send_email_no_clients)
    protected String mSendEmailNoClientsString;
    @BindString(R.string.device_info)
    protected String mDeviceInfoString;
    @BindString(R.string.device_model)
    protected String mDeviceModelString;
    @BindString(R.string.device_android_version)
    protected String mAndroidVersionString;
    @BindString(R.string.device_app_version)
    protected String mAppVersionString;
    @BindString(R.string.comment)
    protected String mCommentString;


    //****************************************************************************************************************//
    //                                      Constructor and View relative methods                                     //
    //****************************************************************************************************************//

    /**
     * Public constructor.
     */
    public HealthSafetyFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the caller attaches the returned view; binding straight
        // after fills the string fields and wires the button's click listener.
        View view = inflater.inflate(R.layout.fragment_health_safety, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public HealthSafetyPresenter createPresenter() {
        // Returns the injected instance, so the result is only non-null once injectDependencies
        // has run.
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();

        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        // Must name the same layout that onCreateView inflates.
        return R.layout.fragment_health_safety;
    }

    //****************************************************************************************************************//
    //                                                  Action(s)                                                     //
    //****************************************************************************************************************//

    @OnClick(R.id.fragment_health_safety_button)
    public void sendEMail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        // The rfc822 MIME type narrows the chooser to apps that handle mail messages rather than
        // every share target.
        i.setType("message/rfc822");
        // EXTRA_EMAIL takes an array of recipients; here it holds the single address from
        // resources.
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{mEmailString});
        i.putExtra(Intent.EXTRA_SUBJECT, mSubjectString);
        i.putExtra(Intent.EXTRA_TEXT, getDeviceInformation());

        try {
            // If no app can handle the chooser intent, ActivityNotFoundException is caught and a
            // short toast with mSendEmailNoClientsString is shown instead.
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), mSendEmailNoClientsString, Toast.LENGTH_SHORT).show();
        }
    }

    //****************************************************************************************************************//
    //                                                  Method(s)                                                     //
    //****************************************************************************************************************//

    private String getDeviceInformation() {
        // getActivity() must be non-null here, which holds while the fragment is attached, as it
        // is when the button is clicked.
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo infoPackage = null;
        try {
            infoPackage = manager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package; on failure the exception text is logged
            // and appVersion stays empty.
            Log.e("getDeviceInformation()", "" + e);
        }

        String appVersion = "";
        if (infoPackage != null) {
            appVersion = infoPackage.versionName;
        }

        // With labels L1 to L5 the result reads "L1 L2 - model L3 - release L4 - version ", then a
        // blank line, then "L5 " and a newline; an empty version leaves "L4 - " with nothing after
        // it.
        return mDeviceInfoString + " "
                + mDeviceModelString + " - " + Build.MODEL + " "
                + mAndroidVersionString + " - " + Build.VERSION.RELEASE + " "
                + mAppVersionString + " - " + appVersion + " \n\n"
                + mCommentString + " \n";
    }

}
