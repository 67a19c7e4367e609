/*
 * Checks under Robolectric that the app's resources compile into R and that app_name resolves to
 * "Erase Background".
 */
package com.belrolor.erasebackground;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void resourcesAreCompiled() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("Erase Background", ctx.getString(R.string.app_name));
    }
}
