/*
 * Builds a sticker catalogue on disk and serves it over HTTP. The constructor writes a solid 8x8
 * PNG for every banner, icon and sticker, one metadata JSON per category, and a master JSON
 * listing all categories and one promoted app. start hands the folder to a server on port 8089,
 * and stop shuts that server down. idleUntil drives the Robolectric main looper so tests can wait
 * for the app's downloads.
 */
package com.belrolor.global.stickers;

import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * A sticker catalogue in a temp folder, served by the stand-in server on 8089: categories 1..8 (the
 * screens skip the first four), 5 and 8 free, 6 locked by an ad (type 1), 7 unlocked by installing
 * com.example.promo (type 3). Each category has two stickers, a banner and an icon, solid PNGs whose
 * colour tells them apart.
 */
public class StickerCatalogue {

    public static final String URL = "http://127.0.0.1:8089/";
    /**
     * Indexed by category id minus one, so category 6 reads LOCKS[5] = 1 and category 7 reads
     * LOCKS[6] = 3.
     */
    public static final int[] LOCKS = {0, 0, 0, 0, 0, 1, 3, 0};
    public final File folder;
    private StandInServer server;

    public StickerCatalogue(File folder, String version) throws IOException {
        this.folder = folder;
        StringBuilder cats = new StringBuilder();
        for (int id = 1; id <= LOCKS.length; id++) {
            cats.append(id > 1 ? "," : "").append("{\"Cat_Id\":").append(id).append(",\"Cat_Name\":\"Cat ").append(id)
                    .append("\",\"count\":2,\"lock\":").append(LOCKS[id - 1])
                    .append(",\"Banner_Image\":\"").append(URL).append("banner/").append(id).append(".png\"")
                    .append(",\"Icon_Image\":\"").append(URL).append("icon/").append(id).append(".png\"}");
            // The banner colour puts the id times 30 in the blue byte, e.g. id 3 gives 0xFF00005A;
            // ids up to 8 reach 240 and stay within the byte.
            png("banner/" + id + ".png", 0xFF000000 | id * 30);
            // Multiplication binds before the shift, so the icon puts the id times 30 in the green
            // byte: id 3 gives 0xFF005A00.
            png("icon/" + id + ".png", 0xFF000000 | id * 30 << 8);
            String items = "";
            for (int n = 1; n <= 2; n++) {
                png("sticker/" + id + "_" + n + ".png", stickerColor(id, n));
                items += (n > 1 ? "," : "") + "{\"item_id\":" + n + ",\"actualitem_url\":\"" + URL + "sticker/" + id + "_" + n + ".png\"}";
            }
            write("meta/" + id + ".json", "{\"cat_id\":" + id + ",\"items\":[" + items + "]}");
        }
        write("meta/master_dev.json", "{\"category_count\":" + LOCKS.length + ",\"type\":\"1\",\"version\":\"" + version
                + "\",\"categories\":[" + cats + "],\"ads\":[{\"name\":\"Promo\",\"description\":\"Get it\","
                + "\"package_id\":\"com.example.promo\",\"priority\":1,\"icon_url\":\"" + URL + "icon/1.png\","
                + "\"banner_url\":\"" + URL + "banner/1.png\"}]}");
    }

    /**
     * The red byte holds the category id times 30 and the blue byte the sticker number times 100,
     * so stickerColor(6, 2) = 0xFFB400C8 and no two stickers of the catalogue share a colour.
     */
    public static int stickerColor(int catId, int n) {
        return 0xFF000000 | (catId * 30) << 16 | n * 100;
    }

    public void write(String path, String text) throws IOException {
        File f = new File(folder, path);
        // Creates missing parent folders such as meta/ before writing.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private void png(String path, int argb) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, argb);
        File f = new File(folder, path);
        f.getParentFile().mkdirs();
        ImageIO.write(image, "png", f);
    }

    public StickerCatalogue start() throws IOException {
        server = new StandInServer(folder, 8089);
        return this;
    }

    public void stop() {
        // Tolerates being called when start never ran or when stop has already run.
        if (server != null) server.stop();
        server = null;
    }

    /** Runs the main looper until the condition holds (HTTP answers and background work arrive on it). */
    public static void idleUntil(BooleanSupplier condition) {
        // Runs at most 400 rounds of 25 ms, roughly ten seconds; it returns without error when the
        // condition never holds, and it always idles once more at the end.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
