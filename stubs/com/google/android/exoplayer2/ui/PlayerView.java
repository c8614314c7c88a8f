// Stand-in for the player's view: a plain FrameLayout that keeps the player it is given; draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import playback.PlaybackEngine;

public class PlayerView extends FrameLayout {
    public PlaybackEngine player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No checks here, unlike ExoPlayer's PlayerView, which requires the main thread and a player
     * whose application looper is the main looper.
     */
    public void setPlayer(PlaybackEngine player) {
        this.player = player;
    }
}
