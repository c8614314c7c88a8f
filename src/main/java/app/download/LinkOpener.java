/*
 * Declares the one call that hands a chosen link to an external opener.
 */
package app.download;

/**
 * Opens a link outside the app. SocialLinkListener calls it with the chosen link.
 */
public interface LinkOpener {
    void openLink(String url);
}
