/*
 * Cancel-button handler for the rename dialog built by RenameDialogListener; clicking it only
 * dismisses the dialog it was given, leaving the title unchanged.
 */
package app.download;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(FromLinkFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
