/*
 * Base of every playback page. initialize binds the content and sends taps and holds to the
 * PlaybackPage. play restarts the Player and shows the page's controls, while pause, onPause,
 * resume and release drive the same Player. The Player posts itself on the main looper for the
 * time still to play, and when it fires it reports onPlaybackStop and then onPlaybackFinished. The
 * progress bar reads the Player directly, so it follows pauses without being told.
 */
package com.fenvilor.statusplayback.content;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.fenvilor.R;
import com.fenvilor.statusplayback.StatusPlaybackProgressView;

/**
 * One page of a playback fragment: its view, its controls and the timer that plays it. A tap on the
 * page moves forward (event 1), a hold moves back (event 2); the page stops when the timer runs out.
 */
public abstract class ContentController {
    public final View view;
    public final Controls controls = new Controls();
    public final Player player = new Player();
    /** Whether the page was playing when the screen paused, so it plays on when the screen resumes. */
    public boolean resumable;
    protected final StatusPlaybackProgressView progressBar;
    protected final BaseStatusPlaybackFragment.PlaybackPage page;
    /**
     * Page length in milliseconds; getProgress divides by it and resume posts with it, so it must
     * be above zero.
     */
    private final long duration;

    protected ContentController(View view, StatusPlaybackProgressView progressBar, BaseStatusPlaybackFragment.PlaybackPage page, long duration) {
        this.view = view;
        this.progressBar = progressBar;
        this.page = page;
        this.duration = duration;
    }

    /** Puts the content into the page's view. */
    protected abstract void bind();

    public void initialize() {
        bind();
        // Taps and holds are ignored while page.isInputBlocked() is true.
        view.setOnClickListener(v -> {
            if (!page.isInputBlocked())
                page.dispatchAction(true, 1);
        });
        // Returning false leaves the long press unconsumed, for the view's own handling.
        view.setOnLongClickListener(v -> !page.isInputBlocked() && page.dispatchAction(false, 2));
    }

    public void setInsets(Rect insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }

    /** Plays the page from its start; direction is the event that brought it. */
    public void play(int direction) {
        // The controls show and the progress bar switches to this page's player before the timer
        // starts.
        page.showControls();
        progressBar.setProgressProvider(player);
        // start pauses any earlier run and sets played back to 0, so play always restarts from the
        // beginning.
        player.start();
    }

    /** Plays the page unless it is playing already. */
    public void startPlayback() {
        // started stays true through pauses and is cleared only when the timer runs out or on
        // release, so a paused page is not restarted here.
        if (!player.started)
            play(0);
    }

    public boolean isPlaying() {
        return player.isRunning();
    }

    public void pause() {
        // Clears resumable, unlike onPause, which records whether the player was running.
        resumable = false;
        stop();
    }

    /** The screen pauses: the page stops, and remembers whether it was playing. */
    public void onPause() {
        resumable = player.isRunning();
        stop();
    }

    private void stop() {
        // onPlaybackStop is reported only when the player was running, so repeated stops report
        // once.
        if (player.pause())
            page.onPlaybackStop();
    }

    public void resume() {
        // Does nothing before play or after the timer has run out, because Player.resume checks
        // started.
        player.resume();
    }

    /** Taps don't move on while the details are open. */
    public boolean isBlockingInput() {
        return controls.detailsVisible;
    }

    public void showDetails() {
        controls.setDetailsVisible(true);
    }

    public void release() {
        // Pausing removes the posted callback, so a released page never reports finishing;
        // clearing started makes startPlayback play it from the start.
        player.pause();
        player.started = false;
        // After this, taps and holds on the view reach no action of this page.
        view.setOnClickListener(null);
        view.setOnLongClickListener(null);
    }

    /** The page's controls: its details line, and whether the title needs a shade over the content. */
    public final class Controls {
        /**
         * Set by MessageContentController.bind for pictures and read through needsTitleProtection.
         */
        boolean titleProtection;
        boolean detailsVisible;

        public boolean needsTitleProtection() {
            return titleProtection;
        }

        public void setDetailsVisible(boolean visible) {
            // The flag and the view's visibility change together; isBlockingInput reads the flag.
            detailsVisible = visible;
            view.findViewById(R.id.details).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void refreshLayout() {
            view.requestLayout();
        }
    }

    /** Times the page; its progress (0 to 100) fills the page's progress segment. */
    public final class Player implements StatusPlaybackProgressView.ProgressProvider, Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Milliseconds played in earlier runs; runningSince is the uptime when the current run
         * began, or -1 while paused.
         */
        private long played;
        private long runningSince = -1;
        /**
         * True from start until the timer fires or release; resume needs it.
         */
        boolean started;

        void start() {
            pause();
            played = 0;
            started = true;
            resume();
        }

        /** Plays on from where the page was paused; nothing before it starts or after it ends. */
        public void resume() {
            if (started && runningSince < 0) {
                runningSince = SystemClock.uptimeMillis();
                // Posts for the time left. Example: a 5000 ms page paused after 1200 ms has played
                // 1200, so the callback is posted 3800 ms ahead.
                handler.postDelayed(this, duration - played);
            }
        }

        /** True when it was running. */
        boolean pause() {
            if (runningSince < 0)
                return false;
            // The run's elapsed uptime is added before the mark is cleared, so getProgress holds
            // at the paused point.
            played += SystemClock.uptimeMillis() - runningSince;
            runningSince = -1;
            handler.removeCallbacks(this);
            return true;
        }

        boolean isRunning() {
            return runningSince >= 0;
        }

        @Override
        public float getProgress() {
            long time = played + (runningSince < 0 ? 0 : SystemClock.uptimeMillis() - runningSince);
            // Example: 2500 ms into a 5000 ms page gives 50, and a read after the end is capped at
            // 100.
            return Math.min(100f, 100f * time / duration);
        }

        @Override
        public void run() {
            // The page is marked played out before the page callbacks run. A resume from inside
            // them then does nothing, and startPlayback plays it afresh.
            played = duration;
            runningSince = -1;
            started = false;
            page.onPlaybackStop();
            page.onPlaybackFinished();
        }
    }
}
