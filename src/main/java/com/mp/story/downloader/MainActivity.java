/*
 * Hosts the app's three tabs: a WebView browser, the from-link fetch screen and the downloads
 * grid. onCreate wires them in a fixed order: the delete-result launcher, the refresh handler, the
 * WebView with its injected play-event script, and then the tab listener, whose first selection
 * decides which container is visible. The page script calls LinkDialogCallback through the
 * "videoLinks" bridge, and that callback opens a DownloadDialog on the UI thread. Several views
 * are kept in static fields, so other classes and tests read whatever the latest onCreate stored.
 */
package com.mp.story.downloader;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.download.FromLinkFragment;
import app.download.HelpDialog;
import app.download.LinkOpener;
import app.download.SocialLinkListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import holders.DialogHolder;

import listeners.ListenerHolder;

/**
 * The start: bottom navigation between browser mode, the from-link screen and the downloads
 * grid. It starts the clipboard watcher, and a link given as EXTRA_TEXT is fetched at once.
 */
public class MainActivity extends AppCompatActivity implements LinkOpener {
    /**
     * Reports each video that starts playing in the page to the "videoLinks" interface.
     */
    public static final String PAGE_SCRIPT = "document.addEventListener('play',"
            + "function(e){videoLinks.onVideoLink(e.target.currentSrc)},true)";

    /**
     * These fields are static and every onCreate overwrites them, so tests and other classes reach
     * the current navigation bar, WebView and fragment container through them.
     */
    public static BottomNavigationView bottomNavigationView;
    public static WebView webView;
    public static String downloadPath;
    public static View anchorView;
    public static ActivityHolder downloadActionListener;

    public long downloadId;
    public boolean receiverUnregistered;
    public DownloadListFragment downloadListFragment = new DownloadListFragment();
    public FromLinkFragment fromLinkFragment = new FromLinkFragment();
    public ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        downloadActionListener = new ActivityHolder(this);
        anchorView = findViewById(R.id.container);
        // An approved system delete request refreshes the grid as ScanCompletedListener does.
        deleteRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only an approved request triggers the refresh; if the user declines, the
                        // grid stays as it is.
                        if (result.getResultCode() == RESULT_OK) {
                            // Detaching and then attaching with commitNow tears down the
                            // fragment's view and builds it again before the callback returns.
                            getSupportFragmentManager().beginTransaction().detach(downloadListFragment).commitNow();
                            getSupportFragmentManager().beginTransaction().attach(downloadListFragment).commitNow();
                        }
                    }
                });

        swipeRefresh = findViewById(R.id.swipe);
        // A swipe reaches RefreshTarget.refresh through RefreshListenerHolder.
        swipeRefresh.setOnRefreshListener(new RefreshListenerHolder(new RefreshTarget()));
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // This bridge name must match the object that PAGE_SCRIPT calls; if either side is
        // renamed, every reported video is dropped without an error.
        webView.addJavascriptInterface(new LinkDialogCallback(this), "videoLinks");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The script is injected after every page load because a new document starts
                // without the listener. PAGE_SCRIPT listens in the capture phase because media
                // play events don't bubble up to document.
                view.evaluateJavascript(PAGE_SCRIPT, null);
            }
        });
        webView.loadUrl("https://m.facebook.com/");

        // A link shared into the app as EXTRA_TEXT replaces the default from-link fragment. This
        // must happen before the tab listener below can attach that fragment.
        String link = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        if (link != null) {
            fromLinkFragment = new FromLinkFragment(link);
        }
        bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The browser tab shows the refresh layout that wraps the WebView and hides the
                // fragment container; every other tab does the reverse.
                boolean browser = item.getItemId() == R.id.facebook;
                swipeRefresh.setVisibility(browser ? View.VISIBLE : View.GONE);
                anchorView.setVisibility(browser ? View.GONE : View.VISIBLE);
                if (!browser) {
                    // Every non-browser item except downloads, from_link included, gets
                    // fromLinkFragment. commit is asynchronous, so the fragment's views exist only
                    // after the main looper runs.
                    getSupportFragmentManager().beginTransaction().replace(R.id.container,
                            item.getItemId() == R.id.downloads ? downloadListFragment : fromLinkFragment).commit();
                }
                return true;
            }
        });
        // This is called after the listener is set, so the listener fires and sets the first
        // visibility. A shared link opens straight on the from-link tab.
        bottomNavigationView.setSelectedItemId(link != null ? R.id.from_link : R.id.facebook);

        // The service's static running flag skips the start call when the watcher already runs.
        if (!CopyService.running) {
            startService(new Intent(this, CopyService.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.help) {
            // The help dialog is told whether the browser tab is the current one.
            new HelpDialog(this, bottomNavigationView.getSelectedItemId() == R.id.facebook).show();
        } else if (item.getItemId() == R.id.about) {
            LinearLayout links = new LinearLayout(this);
            links.setOrientation(LinearLayout.VERTICAL);
            String[] names = {"Facebook", "Twitter", "LinkedIn"};
            for (int i = 0; i < names.length; i++) {
                Button button = new Button(this);
                button.setText(names[i]);
                // Each button's index, 0 to 2 in the order of names, tells SocialLinkListener
                // which link to pass to openLink.
                button.setOnClickListener(new SocialLinkListener(this, i));
                links.addView(button);
            }
            new AlertDialog.Builder(this).setTitle(R.string.app_name).setView(links).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * What a swipe-to-refresh calls: reload the page and stop the spinner.
     */
    public class RefreshTarget {
        public void refresh() {
            // Uses the static webView, so it reloads whichever WebView the latest onCreate stored.
            // The spinner is stopped right away, not when loading ends.
            webView.reload();
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * The object the page reports a video link to. The dialog is opened on the UI thread.
     */
    public static class LinkDialogCallback {
        public final MainActivity mainActivity;
        /**
         * Holds the most recent dialog; each reported video replaces it.
         */
        public DownloadDialog dialog;

        public LinkDialogCallback(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @JavascriptInterface
        public void onVideoLink(String url) {
            // WebView calls JavascriptInterface methods on its own background thread, so showing
            // the dialog has to be posted to the UI thread.
            mainActivity.runOnUiThread(new DialogRunnable(this, url));
        }

        /**
         * Opens DownloadDialog for one link: Watch plays it, Download downloads it.
         */
        public static class DialogRunnable implements Runnable {
            public final LinkDialogCallback outer;
            public final String url;

            public DialogRunnable(LinkDialogCallback outer, String url) {
                this.outer = outer;
                this.url = url;
            }

            @Override
            public void run() {
                // The host and the callback both receive this runnable and the same url.
                outer.dialog = new DownloadDialog(outer.mainActivity, new ListenerHolder(this, url),
                        new DialogHolder(this, url), "Download");
                outer.dialog.show();
            }
        }
    }
}
