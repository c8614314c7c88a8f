/*
 * Dialog with a watch button and a download button, whose text is replaced by the label passed in.
 * Both buttons get a PopupActionListener built from this dialog and an index: 0 for watch, 1 for
 * download. That way one listener class tells the two apart. host and callback are public fields,
 * readable by code that holds the dialog.
 */
package com.mp.story.downloader;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.PopupActionListener;

public class DownloadDialog extends Dialog {
    public DownloadCallback callback;
    public DownloadHost host;
    public String label;
    public LinearLayout watchButton;
    public LinearLayout downloadButton;

    public DownloadDialog(Context context, DownloadHost host, DownloadCallback callback, String label) {
        super(context);
        this.host = host;
        this.callback = callback;
        this.label = label;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the lookups below must come after it;
        // calling them earlier would return null.
        setContentView(R.layout.download_dialog);

        watchButton = findViewById(R.id.watch);
        downloadButton = findViewById(R.id.download);
        // textView2 is looked up inside the download button, so the label replaces that button's
        // text only.
        TextView text = downloadButton.findViewById(R.id.textView2);
        text.setText(this.label);

        watchButton.setOnClickListener(new PopupActionListener(DownloadDialog.this, 0));
        downloadButton.setOnClickListener(new PopupActionListener(DownloadDialog.this, 1));
    }

    public interface DownloadCallback {
    }

    public interface DownloadHost {
    }
}
