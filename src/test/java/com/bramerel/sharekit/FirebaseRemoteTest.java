/*
 * Robolectric test of FirebaseRemote with no network. It reads every key/value pair from the
 * remote_config_defaults XML, 35 in all, then runs fetchRemoteConfig. It waits until the default
 * SharedPreferences hold "inter_detailed_sticker", then requires each default to be stored there.
 * rateus_interval is stored as an int and every other key as a string.
 */
package com.bramerel.sharekit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FirebaseRemoteTest {

    @After
    public void tearDown() {
        // Clears FirebaseApp instances so the next test does not start with this test's default
        // app.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void offlineFetchLeavesEveryDefaultInPreferences() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Map<String, String> defaults = new LinkedHashMap<>();
        XmlResourceParser parser = activity.getResources().getXml(R.xml.remote_config_defaults);
        String key = null;
        // A key's text is kept until the next value tag pairs with it, so the XML must list each
        // key before its value.
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) {
                key = parser.nextText();
            } else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                defaults.put(key, parser.nextText());
            }
        }
        // Guards against the defaults file growing or shrinking without this check noticing.
        assertEquals(35, defaults.size());

        new FirebaseRemote(activity).fetchRemoteConfig();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Up to 200 rounds of 50 ms, about ten seconds; a timeout is not asserted, so missing
        // values fail in the loop below instead.
        for (int i = 0; i < 200 && !preferences.contains("inter_detailed_sticker"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            if (entry.getKey().equals("rateus_interval")) {
                assertEquals(Integer.parseInt(entry.getValue()), preferences.getInt("rateus_interval", -1));
            } else {
                // The key is the assertion message, so a failure names which default did not
                // arrive.
                assertEquals(entry.getKey(), entry.getValue(), preferences.getString(entry.getKey(), null));
            }
        }
    }
}
