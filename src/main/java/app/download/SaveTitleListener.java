/*
 * Positive-button handler of the rename dialog. It copies the edited text into fragment.titleText,
 * so the next rename dialog opens prefilled with it, and shows that text in titleView. An empty
 * input is saved as an empty title.
 */
package app.download;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

public class SaveTitleListener implements DialogInterface.OnClickListener {
    public final FromLinkFragment fragment;
    public final EditText input;
    public final TextView titleView;

    public SaveTitleListener(FromLinkFragment fragment,EditText input, TextView titleView) {
        this.fragment = fragment;
        this.input = input;
        this.titleView = titleView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.titleText = input.getText().toString();

        titleView.setText(fragment.titleText);
    }
}
