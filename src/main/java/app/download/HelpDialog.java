/*
 * Dialog that shows one of two help layouts in onCreate: the story layout when isStory is true,
 * and the link layout otherwise. The choice is fixed at construction.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.mp.story.downloader.R;

public class HelpDialog extends Dialog {
    public final boolean isStory;

    public HelpDialog(Context context, boolean isStory) {
        super(context);
        this.isStory = isStory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(isStory ? R.layout.help_layout_dialog_story : R.layout.help_layout_dialog_link);
    }
}
