// Stand-in for afollestad material-dialogs' MaterialDialog (served only on the old support library):
// a plain dialog with a title and a content text, built through the Builder calls the app makes.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    MaterialDialog(Builder builder) {
        super(builder.context);
        LinearLayout box = new LinearLayout(builder.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 36, 48, 36);
        box.setBackgroundColor(builder.backgroundColor);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextColor(builder.titleColor);
        title.setTextSize(18);
        TextView content = new TextView(builder.context);
        content.setText(builder.content);
        content.setTextColor(builder.contentColor);
        box.addView(title);
        box.addView(content);
        setContentView(box);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content;
        private int backgroundColor = Color.WHITE, titleColor = Color.BLACK, contentColor = Color.DKGRAY;
        private boolean cancelable = true, canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
