package com.mp.story.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheBrowserWithNavigationAndTheClipboardWatcher() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.facebook, MainActivity.bottomNavigationView.getSelectedItemId());
        assertEquals(3, MainActivity.bottomNavigationView.getMenu().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swipe).getVisibility());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(CopyService.class.getName(), service.getComponent().getClassName());
        assertTrue(shadowOf(MainActivity.webView).getLastLoadedUrl().contains("facebook.com"));
    }
}
