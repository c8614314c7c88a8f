/*
 * Dialog click listener whose onClick ignores both the dialog and the pressed button.
 */
package app.download;

import android.content.DialogInterface;

import com.mp.story.downloader.ItemBinding;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(ItemBinding listener){

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Empty implementation
    }
}
