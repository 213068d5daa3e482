/*
 * Shows an information page with a button that opens an e-mail composer to the address held in
 * resources. onCreateView inflates the layout and binds it, which fills the string fields that
 * sendMail and getDeviceInformation read later. The message body lists the device model, Android
 * release and app version name after their labels. The presenter comes from the activity component
 * via injectDependencies and is returned as-is by createPresenter.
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
import com.selrolin.lux.ui.presenter.HowWorkPresenter;
import com.selrolin.lux.ui.presenter.view.HowWorkView;

import javax.inject.Inject;

/**
 * HowWorkFragment.
 * <p/>
 * Information
 */
public class HowWorkFragment extends BaseFragment<HowWorkView, HowWorkPresenter>
        implements HowWorkView {


    /**
     * Set when the activity component injects this fragment; createPresenter hands back this same
     * reference.
     */
    @Inject
    HowWorkPresenter mPresenter;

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
    public HowWorkFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The returned view is attached by the caller, hence attachToRoot false; bind must follow
        // inflation so the button and strings can be found.
        View view = inflater.inflate(R.layout.fragment_how_work, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public HowWorkPresenter createPresenter() {
        // Only non-null after injectDependencies has performed the injection.
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();

        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        // Kept equal to the layout inflated in onCreateView.
        return R.layout.fragment_how_work;
    }

    //****************************************************************************************************************//
    //                                                  Action(s)                                                     //
    //****************************************************************************************************************//

    @OnClick(R.id.fragment_how_work_button_send_mail)
    public void sendMail() {

        Intent i = new Intent(Intent.ACTION_SEND);
        // Restricts the chooser to apps registered for the mail message type.
        i.setType("message/rfc822");
        // Recipients are passed as a String array, here holding one address.
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{mEmailString});
        i.putExtra(Intent.EXTRA_SUBJECT, mSubjectString);
        i.putExtra(Intent.EXTRA_TEXT, getDeviceInformation());

        try {
            // The catch covers the case where no activity can receive the intent; the user then
            // sees the no-clients message as a short toast.
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), mSendEmailNoClientsString, Toast.LENGTH_SHORT).show();
        }
    }

    //****************************************************************************************************************//
    //                                                  Method(s)                                                     //
    //****************************************************************************************************************//

    private String getDeviceInformation() {
        // Requires an attached fragment so getActivity() is non-null; the button click guarantees
        // that.
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo infoPackage = null;
        try {
            infoPackage = manager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is expected to succeed; if it throws, the error is
            // logged and the version is left as an empty string.
            Log.e("getDeviceInformation()", "" + e);
        }

        String appVersion = "";
        if (infoPackage != null) {
            appVersion = infoPackage.versionName;
        }

        // Labels A to E give "A B - model C - release D - version ", two newlines, then "E " and a
        // final newline.
        return mDeviceInfoString + " "
                + mDeviceModelString + " - " + Build.MODEL + " "
                + mAndroidVersionString + " - " + Build.VERSION.RELEASE + " "
                + mAppVersionString + " - " + appVersion + " \n\n"
                + mCommentString + " \n";
    }

}
