/*
 * Robolectric tests for the side menu's info screens. Each mail button must start a chooser
 * wrapping a mail to the support address that includes the device model and app version. The book
 * screen's six buttons must open view intents on set hosts, and rate and share must open the store
 * page and a share chooser. Every started intent is read from the application shadow with
 * getNextStartedActivity, one read per click, so reads pair with clicks in order.
 */
package com.selrolin.lux.ui;

import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.openMenu;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.fragment.RateShareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The info screens of the side menu: support mail, book links, rate & share (jobs J27, J28, J29).
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Activity starts are recorded on the application's shadow, which is where each test reads
     * them back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyMailButtonOpensAMailChooserToSupport() throws Exception {
        HomeActivity activity = TestSupport.start();
        openMenu(activity);
        // The versionName comes from the package manager, so the mail body check holds whatever
        // version the build carries.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // Each pair holds a menu entry that opens a screen, then the mail button on that screen.
        int[][] entryAndButton = {
                {R.id.fragment_menu_textView_support_contact, R.id.fragment_support_contact_button_send_mail},
                {R.id.fragment_about_the_book, R.id.fragment_about_book_button_send_mail},
                {R.id.fragment_how_this_app_works, R.id.fragment_how_work_button_send_mail},
                {R.id.fragment_menu_textView_health_safety, R.id.fragment_health_safety_button}};
        for (int[] pair : entryAndButton) {
            click(activity.findViewById(pair[0]));
            click(activity.findViewById(pair[1]));
            // getNextStartedActivity removes the oldest unread start, so each pass reads the
            // chooser from its own click.
            Intent chooser = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual mail intent in EXTRA_INTENT.
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertEquals("message/rfc822", mail.getType());
            assertArrayEquals(new String[]{app.getString(R.string.email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(app.getString(R.string.subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
            String text = mail.getStringExtra(Intent.EXTRA_TEXT);
            // The body must contain the model and the version, each between " - " and a space,
            // with a blank line after the version; passing the text as the message shows the whole
            // body when it fails.
            assertTrue(text, text.contains(" - " + Build.MODEL + " ") && text.contains(" - " + version + " \n\n"));
        }
    }

    @Test
    public void aboutTheBookOpensTheSampleAndTheFiveStores() {
        HomeActivity activity = TestSupport.start();
        openMenu(activity);
        click(activity.findViewById(R.id.fragment_about_the_book));
        // buttons[i] pairs with hosts[i]: the sample link first, then five store pages.
        int[] buttons = {R.id.fragment_about_book_button_preview_book, R.id.fragment_about_book_button_book_uk,
                R.id.fragment_about_book_button_book_de, R.id.fragment_about_book_button_book_fr,
                R.id.fragment_about_book_button_book_it, R.id.fragment_about_book_button_book_es};
        String[] hosts = {"tinyurl.com", "www.amazon.co.uk", "www.amazon.de", "www.amazon.fr", "www.amazon.it",
                "www.amazon.es"};
        for (int i = 0; i < buttons.length; i++) {
            click(activity.findViewById(buttons[i]));
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Only the host is compared, not the path of the link.
            assertEquals(hosts[i], view.getData().getHost());
        }
    }

    @Test
    public void rateAndShareOpenTheStorePageAndAShareChooser() {
        HomeActivity activity = TestSupport.start();
        openMenu(activity);
        click(activity.findViewById(R.id.fragment_menu_textView_rate_share));
        assertTrue(TestSupport.fragmentIn(activity, R.id.activity_home_submenu_container) instanceof RateShareFragment);

        click(activity.findViewById(R.id.fragment_rate_share_button_rate));
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The first rate attempt uses a market: URI for this package.
        assertEquals("market://details?id=com.selrolin.lux", rate.getDataString());

        click(activity.findViewById(R.id.fragment_rate_share_button_share));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.selrolin.lux"));

        // without a store app, rating falls back to the store's web page
        String web = "https://play.google.com/store/apps/details?id=com.selrolin.lux";
        // Only the web URL gets a resolving activity. With checkActivities(true), starting an
        // intent that nothing resolves throws ActivityNotFoundException, so the market intent
        // fails and the app turns to the web link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(app).checkActivities(true);
        click(activity.findViewById(R.id.fragment_rate_share_button_rate));
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }
}
