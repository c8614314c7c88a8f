/*
 * Holds the five views of one download item, each set once in the constructor and never
 * reassigned. The outer root and the inner card are both CardViews.
 */
package common;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of one fragment_download item, as DownloadAdapter looks them up.
 */
public final class FragmentDownloadBinding {
    public final CardView root;
    public final CardView card;
    public final ImageView moreButton;
    public final ImageView thumbnail;
    public final TextView title;

    public FragmentDownloadBinding(CardView root, CardView card, ImageView moreButton, ImageView thumbnail, TextView title) {
        this.root = root;
        this.card = card;
        this.moreButton = moreButton;
        this.thumbnail = thumbnail;
        this.title = title;
    }
}
