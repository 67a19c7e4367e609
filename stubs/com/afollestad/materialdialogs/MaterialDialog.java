/*
 * Stand-in for afollestad material-dialogs (0.9 Builder API; only served on the old support library):
 * a plain dialog showing a title and a content text in the colours given. Only the members the app calls.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    MaterialDialog(Builder builder) {
        super(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * builder.context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(builder.backgroundColor);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextColor(builder.titleColor);
        title.setTextSize(20);
        TextView content = new TextView(builder.context);
        content.setText(builder.content);
        content.setTextColor(builder.contentColor);
        root.addView(title);
        root.addView(content);
        setContentView(root);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
    }

    public static class Builder {
        private final Context context;
        /**
         * These fixed defaults (white background, black text) stand in for colours the library
         * takes from the dialog's theme.
         */
        private int backgroundColor = 0xFFFFFFFF, titleColor = 0xFF000000, contentColor = 0xFF000000;
        private CharSequence title, content;
        private boolean canceledOnTouchOutside = true, cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder content(CharSequence text) {
            content = text;
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean value) {
            canceledOnTouchOutside = value;
            return this;
        }

        public Builder cancelable(boolean value) {
            cancelable = value;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
