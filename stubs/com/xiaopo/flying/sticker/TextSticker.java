// Stand-in for StickerView's TextSticker (com.xiaopo.flying.sticker, not served), with the edited* setters the editor calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text;
    private String hint = "";
    private float maxTextSize;
    private float minTextSize;
    private Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
    private final int width;

    public TextSticker(Context context) {
        this.context = context;
        this.width = context.getResources().getDisplayMetrics().widthPixels / 2;
        paint.setColor(Color.WHITE);
        maxTextSize = minTextSize = paint.getTextSize();
    }

    private String shown() {
        return text == null || text.isEmpty() ? hint : text;
    }

    /**
     * This stub refits the text on every draw and every height query. In the library, the size is
     * refitted only when resizeText is called.
     */
    private StaticLayout layout() {
        // the largest size from max down to min that fits the text on one line, wrapped below min
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > minTextSize && paint.measureText(shown()) > width) {
            size -= 2;
            paint.setTextSize(size);
        }
        return StaticLayout.Builder.obtain(shown(), 0, shown().length(), paint, width).setAlignment(align).build();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        layout().draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return Math.max(layout().getHeight(), 1);
    }

    public void setTextHint(String hint) {
        this.hint = hint;
    }

    public void setMaxTextSize(float sp) {
        maxTextSize = sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setMinTextSize(float sp) {
        minTextSize = sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextAlign(Layout.Alignment align) {
        this.align = align;
    }

    /** The text, or the hint while none was set. */
    public CharSequence getText() {
        return text == null ? hint : text;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void seteditedtext(String text) {
        this.text = text;
    }

    public void seteditedcolor(int color) {
        paint.setColor(color);
    }

    public void seteditedfont(Typeface typeface) {
        paint.setTypeface(typeface);
    }
}
