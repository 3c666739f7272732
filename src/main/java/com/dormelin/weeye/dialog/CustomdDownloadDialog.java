/*
 * Builds a download dialog with a custom layout and title, using the nested Builder to hold a
 * context and title until create() is called. The dialog uses the PPSDialog theme and does not
 * close on an outside touch.
 */
package com.dormelin.weeye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelin.weeye.R;

public class CustomdDownloadDialog extends Dialog {

    public CustomdDownloadDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;

        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the resource id through the context. The title is read once in create(), so a
         * later setTitle call does not change a dialog that already exists.
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Each call inflates a fresh layout and returns a new dialog. If no title was set, the
         * title view gets null text.
         */
        public CustomdDownloadDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            CustomdDownloadDialog dialog = new CustomdDownloadDialog(context, R.style.PPSDialog);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.dlg_downlaod_custom, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
