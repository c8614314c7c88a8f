/*
 * Builds an ACTION_SEND text/plain intent, adding the link system property as its EXTRA_TEXT when
 * one is given, starts MainActivity with it and drains the main looper. It then prints one summary
 * line: the action bar title, the selected tab's resource entry name and the web view's last
 * loaded URL. After that it prints the visible view tree from the window's decor view down.
 */
package com.mp.story.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the host, and prints what the screen shows. Run it with
 * mvn test -Dtest=Launch [-Dlink=URL]: a link is handed in as shared text.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (System.getProperty("link") != null) {
            intent.putExtra(Intent.EXTRA_TEXT, System.getProperty("link"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getSupportActionBar().getTitle() + ", tab "
                + activity.getResources().getResourceEntryName(MainActivity.bottomNavigationView.getSelectedItemId())
                + ", page " + shadowOf(MainActivity.webView).getLastLoadedUrl());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Depth first, two more spaces per level; a view that is not shown is skipped with its whole
     * subtree, and a TextView's text is printed in quotes.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
