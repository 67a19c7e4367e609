/*
 * Base for sticker-screen tests: before each test it sets up Picasso's content provider and starts
 * a catalogue with version "1_1_1" from JUnit's temporary folder, and after each test it stops
 * that catalogue's server.
 */
package com.belrolor.global.stickers;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The sticker screens' tests: Picasso's provider started and the catalogue served from a temp folder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class StickerTestBase {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    protected StickerCatalogue catalogue;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        catalogue = new StickerCatalogue(temp.getRoot(), "1_1_1").start();
    }

    @After
    public void tearDown() {
        // Every test starts a server on the same fixed port, so each one is stopped here.
        catalogue.stop();
    }
}
