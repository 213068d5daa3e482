/*
 * Shows information about a book, with buttons that open web pages and one that starts a feedback
 * email. Each shop or preview button calls openSite, which hands a fixed URL to whichever app
 * handles ACTION_VIEW. sendMail builds an ACTION_SEND message whose body is the device summary
 * from getDeviceInformation. That summary is built from string fields that ButterKnife.bind fills
 * in onCreateView, so the email texts are only set after the view exists. The presenter is
 * injected through the activity component and returned unchanged by createPresenter, so it is null
 * unless injectDependencies ran first.
 */
package com.selrolin.lux.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.selrolin.lux.ui.presenter.AboutBookPresenter;
import com.selrolin.lux.ui.presenter.view.AboutBookView;

import javax.inject.Inject;

public class AboutBookFragment extends BaseFragment<AboutBookView, AboutBookPresenter> implements AboutBookView {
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

    @Inject
    AboutBookPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_about_book, container, false);
        // Binding must happen before the view is returned, since the click handlers and string
        // fields depend on it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public AboutBookPresenter createPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // The superclass injection runs first, then this fragment's fields, including mPresenter,
        // are filled from the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_about_book;
    }

    @OnClick(R.id.fragment_about_book_button_preview_book)
    public void previewBook(){
        openSite("http://tinyurl.com/serenitysample");
    }

    @OnClick(R.id.fragment_about_book_button_book_uk)
    public void bookUk(){
        openSite("http://www.amazon.co.uk/Serenity-Yin-yoga-yourself-healthy/dp/9198044893/ref=cm_cr_pr_product_top?ie=UTF8");
    }

    @OnClick(R.id.fragment_about_book_button_book_de)
    public void bookDe(){
        openSite("http://www.amazon.de/Serenity-Yin-Yoga-Yourself-Healthy/dp/9198044893/ref=sr_1_1?ie=UTF8&qid=1453889858&sr=8-1&keywords=serenity+yin+yoga");
    }

    @OnClick(R.id.fragment_about_book_button_book_fr)
    public void bookFr(){
        openSite("http://www.amazon.fr/Serenity-Yin-Yoga-Yourself-Healthy/dp/9198044893/ref=sr_1_1?ie=UTF8&qid=1453889933&sr=8-1&keywords=serenity+yin+yoga");
    }

    @OnClick(R.id.fragment_about_book_button_book_it)
    public void bookIt(){
        openSite("http://www.amazon.it/Serenity-Yin-yoga-yourself-healthy/dp/9198044893/ref=sr_1_1?ie=UTF8&qid=1453889960&sr=8-1&keywords=serenity+yin+yoga");
    }

    @OnClick(R.id.fragment_about_book_button_book_es)
    public void bookEs(){
        openSite("http://www.amazon.es/Serenity-Yin-Yoga-Yourself-Healthy/dp/9198044893/ref=sr_1_1?ie=UTF8&qid=1453889988&sr=8-1&keywords=serenity+yin+yoga");
    }

    private void openSite(String url){
        // An implicit view intent lets the system choose a browser or other app for the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @OnClick(R.id.fragment_about_book_button_send_mail)
    public void sendMail(){
        Intent sendMailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        sendMailIntent.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array, so the single address is wrapped in a one-element
        // array.
        sendMailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mEmailString});
        sendMailIntent.putExtra(Intent.EXTRA_SUBJECT, mSubjectString);
        sendMailIntent.putExtra(Intent.EXTRA_TEXT, getDeviceInformation());
        try {
            // The chooser shows the picker every time; if no app can take the intent, the
            // ActivityNotFoundException below is caught and a toast is shown instead.
            startActivity(Intent.createChooser(sendMailIntent, "Send mail..."));
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), mSendEmailNoClientsString, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses getActivity(), so it must only be called while the fragment is attached. With the
     * labels L1 to L4 and comment C, model "X1", release "9" and version "2.0", it returns "L1 L2
     * - X1 L3 - 9 L4 - 2.0 \n\nC \n".
     */
    private String getDeviceInformation(){
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags of 0 request only the basic package info, which already contains versionName.
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getDeviceInformation()", ""+e);
        }

        String version = "";
        // If the lookup failed, the version stays empty. A null versionName would instead appear
        // as "null" in the text.
        if (packageInfo != null) {
            version = packageInfo.versionName;
        }

        return mDeviceInfoString + " " + mDeviceModelString + " - " + Build.MODEL +
                " " + mAndroidVersionString + " - " + Build.VERSION.RELEASE +
                " " + mAppVersionString + " - " + version +
                " \n\n" + mCommentString + " \n";
    }
}
