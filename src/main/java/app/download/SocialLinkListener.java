/*
 * Opens one of three fixed profile links through LinkOpener.openLink, chosen by the index given at
 * construction.
 */
package app.download;

import android.view.View;

public final class SocialLinkListener implements View.OnClickListener {
    public final int index;
    public final LinkOpener host;

    public SocialLinkListener(LinkOpener host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                host.openLink("https://www.facebook.com/example.user/");
                return;
            case 1:
                host.openLink("https://twitter.com/example_user");
                return;
            // Any index other than 0 or 1, including a negative one, opens the third link.
            default:
                host.openLink("https://www.linkedin.com/in/example-user/");
        }
    }
}
