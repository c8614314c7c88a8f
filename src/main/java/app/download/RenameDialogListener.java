/*
 * Opens an "Enter Title" dialog prefilled with fragment.titleText. Save goes to SaveTitleListener,
 * which writes the edited text back to the fragment and to titleView. Cancel goes to
 * DismissDialogListener. Because the dialog ignores the back key and outside touches, only these
 * buttons close it.
 */
package app.download;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mp.story.downloader.R;

public final class RenameDialogListener implements View.OnClickListener {
        public final FromLinkFragment fragment;
        public final TextView titleView;

        public RenameDialogListener(FromLinkFragment fragment, TextView titleView) {
            this.fragment = fragment;
            this.titleView = titleView;
        }

        @Override
        public final void onClick(View view) {
            // Inflated without a parent, so the layout's root layout params are not applied;
            // setView attaches it to the dialog later.
            View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.rename_dialog, null);

            AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
            dialog.setTitle("Enter Title");
            dialog.setCancelable(false);

            final EditText input = v.findViewById(R.id.text);
            input.setText(fragment.titleText);

            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Save", new SaveTitleListener(fragment,input, titleView));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DismissDialogListener(fragment, dialog));

            dialog.setView(v);
            dialog.show();
        }
    }
