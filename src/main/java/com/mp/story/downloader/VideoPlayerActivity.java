/*
 * Plays one video named by the "from" extra and offers to download it. onCreate loads a banner and
 * an interstitial ad, builds the playback engine, and picks an HTTP data source for sources
 * starting with "http" and a default one otherwise. It wraps the chosen source in a progressive
 * media source with a DRM manager and starts playback. The floating download button is shown only
 * for the HTTP case; each tap starts a download and registers a completion receiver. onPause
 * pauses playback, and onDestroy takes the engine apart field by field.
 */
package com.mp.story.downloader;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;

import ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import collect.ArrayFixedList;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.download.DownloadCompleteReceiver;
import app.download.InterstitialAdLoader;
import app.download.VideoDownloader;

import drm.DrmManager;
import drm.DrmManagerProvider;

import extractor.StandardExtractors;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import media.ProgressiveSource;

import playback.AudioFocusController;
import playback.ExtractorsSupplier;
import playback.LibraryInfo;
import playback.MediaEntry;
import playback.PlaybackEngine;
import playback.PlaybackEngineImpl;
import playback.PlaybackState;
import playback.PlaybackWorker;
import playback.ReleaseTimeoutEvent;
import playback.ReleasedCondition;
import playback.StreamVolumeController;
import playback.WifiLockController;

import text.Caption;

import upstream.DefaultSource;
import upstream.HttpSource;
import upstream.RetryPolicy;

import util.Checks;
import util.ListenerRegistry;
import util.Logger;
import util.Platform;

public class VideoPlayerActivity extends AppCompatActivity {
    /**
     * Declared as the interface but always set to a PlaybackEngineImpl in onCreate; most calls
     * cast it to reach the implementation's methods and fields.
     */
    public PlaybackEngine player;
    public PlayerView playerView;
    /**
     * Static, so it refers to the button of the most recently created instance of this activity.
     */
    public static FloatingActionButton floatingButton;
    /**
     * The raw "from" extra; a missing extra leaves it null and the startsWith check below throws.
     */
    public String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        playerView = findViewById(R.id.video);
        floatingButton = findViewById(R.id.fab);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        mAdView.loadAd(adRequest);

        source = getIntent().getStringExtra("from");
        InterstitialAdLoader.loadInterstitialAd(VideoPlayerActivity.this);

        getSupportActionBar().setTitle("Video Player");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        PlaybackEngine.Builder builder = new PlaybackEngine.Builder(this);
        Checks.checkState(!builder.built);
        // The flag is checked and then set before the engine is built, so this builder is marked
        // as used.
        builder.built = true;
        player = new PlaybackEngineImpl(builder, null);

        // Any string beginning with "http", including "https", takes the network branch; file
        // paths and content URIs take the else branch.
        if(source.startsWith("http")) {
            HttpSource.Factory dataSourceFactory = new HttpSource.Factory();

            StandardExtractors extractors = new StandardExtractors();
            ExtractorsSupplier extractorsFactory = new ExtractorsSupplier(extractors);
            DrmManagerProvider drmSessionManagerProvider = new DrmManagerProvider();
            RetryPolicy loadErrorHandlingPolicy = new RetryPolicy();
            MediaEntry mediaItem = MediaEntry.fromUri(Uri.parse(source));
            // The tag and DRM configuration are read from the local configuration, so an entry
            // without one fails here rather than later.
            Objects.requireNonNull(mediaItem.local);
            MediaEntry.LocalConfig localConfiguration = mediaItem.local;
            Object tag = localConfiguration.tag;
            MediaEntry.DrmConfig drmConfiguration = localConfiguration.drm;
            DrmManager drmManager;
            // The provider keeps one manager and rebuilds it only when the DRM configuration changes
            if (drmConfiguration != null && Platform.sdkVersion >= 18) {
                synchronized (drmSessionManagerProvider.lock) {
                    if (!Platform.areEqual(drmConfiguration, drmSessionManagerProvider.drmConfig)) {
                        drmSessionManagerProvider.drmConfig = drmConfiguration;
                        drmSessionManagerProvider.manager = drmSessionManagerProvider.createManager(drmConfiguration);
                    }
                    drmManager = drmSessionManagerProvider.manager;
                    Objects.requireNonNull(drmManager);
                }
            } else {
                // Used when the entry has no DRM configuration or the platform is below API 18.
                drmManager = DrmManager.UNSUPPORTED;
            }
            ProgressiveSource mediaSource = new ProgressiveSource(
                    mediaItem,
                    dataSourceFactory,
                    extractorsFactory,
                    drmManager,
                    loadErrorHandlingPolicy,
                    1048576,
                    null);
            ((PlaybackEngineImpl) player).setMediaSource(mediaSource);
            // Only network sources show the download button.
            floatingButton.setVisibility(View.VISIBLE);
        } else {
            Uri uri = Uri.parse(source);
            // The default factory is given this activity as its context; apart from that and the
            // button state, this branch repeats the network branch step for step.
            DefaultSource.Factory dataSourceFactory = new DefaultSource.Factory(VideoPlayerActivity.this);

            StandardExtractors extractors = new StandardExtractors();
            ExtractorsSupplier extractorsFactory =
                    new ExtractorsSupplier(extractors);
            DrmManagerProvider drmSessionManagerProvider = new DrmManagerProvider();
            RetryPolicy loadErrorHandlingPolicy =
                    new RetryPolicy();
            MediaEntry mediaItem = MediaEntry.fromUri(uri);
            Objects.requireNonNull(mediaItem.local);
            MediaEntry.LocalConfig localConfiguration = mediaItem.local;
            Object tag = localConfiguration.tag;
            MediaEntry.DrmConfig drmConfiguration = localConfiguration.drm;
            DrmManager drmManager;
            // The provider keeps one manager and rebuilds it only when the DRM configuration changes
            if (drmConfiguration != null && Platform.sdkVersion >= 18) {
                synchronized (drmSessionManagerProvider.lock) {
                    if (!Platform.areEqual(drmConfiguration, drmSessionManagerProvider.drmConfig)) {
                        drmSessionManagerProvider.drmConfig = drmConfiguration;
                        drmSessionManagerProvider.manager = drmSessionManagerProvider.createManager(drmConfiguration);
                    }
                    drmManager = drmSessionManagerProvider.manager;
                    Objects.requireNonNull(drmManager);
                }
            } else {
                drmManager = DrmManager.UNSUPPORTED;
            }
            ProgressiveSource mediaSource = new ProgressiveSource(
                    mediaItem,
                    dataSourceFactory,
                    extractorsFactory,
                    drmManager,
                    loadErrorHandlingPolicy,
                    1048576,
                    null);

            ((PlaybackEngineImpl) player).setMediaSource(mediaSource);
            // Hidden for non-HTTP sources, so its click listener cannot be reached here.
            floatingButton.setVisibility(View.GONE);
        }
        // The view is bound first; then the engine prepares the source set above and is told to
        // play as soon as it is ready.
        playerView.setPlayer(player);
        ((PlaybackEngineImpl) player).prepare();
        ((PlaybackEngineImpl) player).setPlayWhenReady(true);

        // Each tap creates a new downloader and registers another receiver carrying that
        // download's id and output path.
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoDownloader videoDownloader = new VideoDownloader();
                videoDownloader.context = VideoPlayerActivity.this;
                videoDownloader.downloadFacebookVideo(source);

                // downloadId and outputPath are read from the downloader after
                // downloadFacebookVideo returns, and handed to the receiver with the player view.
                DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(
                        videoDownloader.downloadId,
                        videoDownloader.outputPath,
                        playerView,
                        false
                );

                registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        });
    }

    /**
     * Releases the engine field by field in this order: audio track, noisy-audio and volume
     * receivers, wake and wifi locks, audio focus, playback thread, listeners, state, then the
     * owned surface and captions.
     */
    @Override
    public void onDestroy() {

        // The superclass runs first; the engine is then released only if onCreate got as far as
        // creating it.
        super.onDestroy();
            if (player != null) {
                PlaybackEngineImpl player = (PlaybackEngineImpl) this.player;
                // The engine's identity hash in hex identifies this release in the log line.
                String playerId = Integer.toHexString(System.identityHashCode(player));
                String exoPlayerVersion = "ExoPlayerLib/2.17.1";
                String buildDeviceInfo = Platform.deviceInfo;
                HashSet<String> registeredModules = LibraryInfo.registeredModules;
                String buildName;
                // The module string is read under the LibraryInfo class monitor.
                synchronized (LibraryInfo.class) {
                    buildName = LibraryInfo.registeredModulesString;
                }
                Log.i("ExoPlayerImpl", "Release " + playerId + " [" + exoPlayerVersion + "] [" + buildDeviceInfo + "] [" + buildName + "]");
                // The thread check comes before any field is changed.
                player.verifyApplicationThread();
                // Below API 21 the keepSessionIdAudioTrack, if present, is released and the field
                // cleared so it is not released twice.
                if (Platform.sdkVersion < 21) {
                    AudioTrack audioTrack = player.keepSessionIdAudioTrack;
                    if (audioTrack != null) {
                        audioTrack.release();
                        player.keepSessionIdAudioTrack = null;
                    }
                }

                player.noisyAudioManager.setEnabled(false);
                StreamVolumeController volumeController = player.streamVolumeController;
                StreamVolumeController.VolumeReceiver volumeReceiver = volumeController.receiver;
                // The receiver is null when it was never registered or is already gone; clearing
                // the field even after a failed unregister makes a later pass skip this block.
                if (volumeReceiver != null) {
                    try {
                        volumeController.context.unregisterReceiver(volumeReceiver);
                    } catch (RuntimeException e) {
                        Logger.error("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                    }

                    volumeController.receiver = null;
                }
                // Clearing stayAwake and calling updateLock lets each controller drop its lock;
                // the wake and wifi controllers take the same two steps.
                player.wakeLockController.stayAwake = false;
                player.wakeLockController.updateLock();
                WifiLockController wifiLock = player.wifiLockController;
                wifiLock.stayAwake = false;
                wifiLock.updateLock();

                AudioFocusController audioFocus = player.audioFocusController;
                // playerControl is cleared first, so the engine is detached from the focus
                // controller before focus is abandoned.
                audioFocus.playerControl = null;
                audioFocus.abandonFocus();

                PlaybackWorker worker = player.worker;
                boolean released;
                // Under the worker's monitor: if the playback thread is alive and not yet
                // released, an empty message with what 7 is sent and the caller waits up to
                // releaseTimeoutMs for the ReleasedCondition. A dead or already released thread
                // counts as released with nothing sent.
                synchronized (worker) {
                    if (!worker.released && worker.playbackThread.isAlive()) {
                        worker.handler.sendEmptyMessage(7);
                        worker.waitUninterruptibly(new ReleasedCondition(worker), worker.releaseTimeoutMs);
                        released = worker.released;
                    } else {
                        released = true;
                    }
                }
                // On timeout a ReleaseTimeoutEvent is queued and flushed, so listeners receive it
                // before they are released on the next line.
                if (!released) {
                    ListenerRegistry listeners = player.listeners;
                    listeners.queueEvent(10, ReleaseTimeoutEvent.INSTANCE);
                    listeners.flushEvents();
                }
                player.listeners.release();
                // Passing null removes every pending callback and message, so none run against the
                // released engine.
                player.updateHandler.removeCallbacksAndMessages(null);
                player.bandwidthMeter.removeEventListener(player.analyticsCollector);
                PlaybackState state = player.playbackState;
                // The state is moved to 1 and its loading period reset to the current period; then
                // the buffered position is set equal to the playback position and the total
                // buffered duration to zero.
                player.playbackState = state.withState(1);
                state = player.playbackState;
                player.playbackState = state.withLoadingPeriod(state.periodId);
                state = player.playbackState;
                state.bufferedPositionUs = state.positionUs;
                player.playbackState.totalBufferedDurationUs = 0L;

                player.analyticsCollector.release();
                // Surface callbacks are removed before the owned surface is released, and the
                // field is cleared so it is not released twice.
                player.removeSurfaceCallbacks();
                Surface surface = player.ownedSurface;
                if (surface != null) {
                    player.ownedSurface.release();
                    player.ownedSurface = null;
                }
                // The raw-type double cast lets the shared empty list be assigned as a
                // List<Caption>.
                player.currentCues = (List<Caption>) (List) ArrayFixedList.EMPTY;
            }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((PlaybackEngineImpl) player).setPlayWhenReady(false); // Stop playing
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (up) is routed to the back dispatcher, so it behaves like the back button; every
        // item, handled or not, reports true.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }
}
