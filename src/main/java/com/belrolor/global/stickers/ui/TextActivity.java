/*
 * A single screen whose font, colour and size controls restyle the text box each time they change,
 * so the box works as a live preview. The Done button then packs the same choices into the result.
 * Spinner positions index straight into the parallel FONTS and COLORS arrays, and the size is
 * recomputed from the seek bar at both preview and return time.
 */
package com.belrolor.global.stickers.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.belrolor.global.stickers.R;

/**
 * Lets the user type a text and pick its font, size and colour. Returns them with RESULT_OK as
 * "text", "typeface" (an asset path, or none for the default font), "textsize" (pixels) and
 * "textcolor". An empty text is not returned, since the caller draws the text into a bitmap.
 */
public class TextActivity extends Activity {

    /**
     * FONT_NAMES and FONTS are parallel: a spinner position picks from both, so they must keep the
     * same length and order. A null entry means the default typeface.
     */
    private static final String[] FONT_NAMES = {"Default", "Sans", "Serif", "Mono"};
    private static final String[] FONTS = {null, "fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
    /**
     * COLOR_NAMES and COLORS are parallel in the same way as the font arrays.
     */
    private static final String[] COLOR_NAMES = {"Black", "White", "Red", "Green", "Blue", "Yellow"};
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    /**
     * The returned size in pixels is this plus the seek bar progress, so progress 0 still gives 20
     * px and progress 30 gives 50 px.
     */
    private static final int MIN_TEXT_SIZE = 20;

    private EditText etText;
    private Spinner spinnerFont, spinnerColor;
    private SeekBar seekBarSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_text);

        etText = findViewById(R.id.etText);
        spinnerFont = findViewById(R.id.spinnerFont);
        spinnerColor = findViewById(R.id.spinnerColor);
        seekBarSize = findViewById(R.id.seekBarSize);
        spinnerFont.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, FONT_NAMES));
        spinnerColor.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, COLOR_NAMES));

        // The text box shows the chosen font, size and colour.
        AdapterView.OnItemSelectedListener preview = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinners also report their first selection after layout, which applies the
                // starting font and colour to the box.
                showPreview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spinnerFont.setOnItemSelectedListener(preview);
        spinnerColor.setOnItemSelectedListener(preview);
        seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.btnTextDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = etText.getText().toString();
                // Whitespace-only text is rejected, but accepted text is returned untrimmed,
                // spaces included.
                if (text.trim().isEmpty()) {
                    Toast.makeText(TextActivity.this, "Please enter some text", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("text", text);
                // For the Default font this puts a null extra, which the caller reads back as no
                // typeface.
                intent.putExtra("typeface", FONTS[spinnerFont.getSelectedItemPosition()]);
                intent.putExtra("textsize", getTextSize());
                intent.putExtra("textcolor", COLORS[spinnerColor.getSelectedItemPosition()]);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Shared by preview and result, so the size shown matches the size returned.
     */
    private int getTextSize() {
        return MIN_TEXT_SIZE + seekBarSize.getProgress();
    }

    private void showPreview() {
        String font = FONTS[spinnerFont.getSelectedItemPosition()];
        // A new Typeface is loaded from assets on every change; Default uses the system font
        // without touching assets.
        etText.setTypeface(font == null ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), font));
        // Pixel units keep the preview at the same raw size as the returned value instead of
        // scaling it as sp.
        etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        etText.setTextColor(COLORS[spinnerColor.getSelectedItemPosition()]);
    }
}
