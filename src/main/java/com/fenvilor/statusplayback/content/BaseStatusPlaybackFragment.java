/*
 * An abstract base for fragments that play one status item, where subclasses supply playback
 * control, input locking and navigation. The inner PlaybackPage ties a progress bar and a controls
 * view to a page. It routes taps and holds to subclass handlers and forwards data start and end to
 * the optional PlaybackCallbacks. It also fades its controls in and out over 300 ms. When playback
 * finishes it detaches the progress provider and issues a tap with direction 6. hideVolumeRunnable
 * fades out the volume indicator.
 */
package com.fenvilor.statusplayback.content;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.fenvilor.util.Log;
import com.fenvilor.statusplayback.AudioVolumeView;
import com.fenvilor.statusplayback.StatusPlaybackFragment;
import com.fenvilor.statusplayback.StatusPlaybackProgressView;

public abstract class BaseStatusPlaybackFragment extends Fragment {
    public AudioVolumeView volumeView;
    /**
     * Fades the volume view out over 125 ms and sets it to GONE. volumeView must be assigned
     * before this runs.
     */
    public final Runnable hideVolumeRunnable = new Runnable(){

        @Override
        public final void run() {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(125);
            // The animation is started before the view becomes GONE so that its parent keeps
            // drawing the fade while the view disappears.
            BaseStatusPlaybackFragment.this.volumeView.startAnimation(alphaAnimation);
            BaseStatusPlaybackFragment.this.volumeView.setVisibility(View.GONE);
        }
    };
    public abstract String getStatusId();

    public abstract boolean isVideoPlaying();

    public abstract void pausePlayback();

    public abstract void resumePlayback();

    public abstract void onPlaybackStarted();

    public abstract boolean isInputLocked();

    public abstract void updateReplyBounds(Rect rect);

    public abstract void goToPosition(int direction);

    /**
     * Inner rather than static so isInputBlocked can consult the enclosing fragment's
     * isInputLocked.
     */
    public abstract class PlaybackPage {
        private final StatusPlaybackProgressView progressView;
        private final View controlsView;

        protected abstract StatusPlaybackFragment.PlaybackCallbacks getCallback();

        protected abstract String getLogName();

        protected abstract boolean handleTap(int direction);

        protected abstract boolean handleHold(int direction);

        public abstract void onPlaybackStop();

        /**
         * Returns true when the fragment reports locked input, or when a callback exists and its
         * isReady returns true; with no callback and no lock it returns false.
         */
        public final boolean isInputBlocked() {
            if (BaseStatusPlaybackFragment.this.isInputLocked()) {
                return true;
            }
            StatusPlaybackFragment.PlaybackCallbacks playbackCallbacks = this.getCallback();
            return playbackCallbacks != null && playbackCallbacks.isReady();
        }

        public PlaybackPage(StatusPlaybackProgressView statusPlaybackProgressView, View view) {
            this.progressView = statusPlaybackProgressView;
            this.controlsView = view;
        }

        public final void onPlaybackFinished() {
            Log.i("statusplaybackfragment/playback finished " + this.getLogName());
            // Clearing the provider ends the progress view's continuous redraw loop; the bar keeps
            // its last progress value.
            this.progressView.setProgressProvider(null);
            this.handleTap(6);
        }

        public final void dispatchStart(Object object) {
            StatusPlaybackFragment.PlaybackCallbacks playbackCallbacks = this.getCallback();
            if (playbackCallbacks != null) {
                playbackCallbacks.onDataChanged(object);
            }
        }

        public final void dispatchEnd(Object object) {
            StatusPlaybackFragment.PlaybackCallbacks playbackCallbacks = this.getCallback();
            if (playbackCallbacks != null) {
                playbackCallbacks.onDataRemoved(object);
            }
        }

        /**
         * A true flag goes to handleTap and false to handleHold, with the same direction passed
         * through.
         */
        public final boolean dispatchAction(boolean forward, int direction) {
            if (forward) {
                return this.handleTap(direction);
            }
            return this.handleHold(direction);
        }

        public final void showControls() {
            // Returning early avoids restarting the fade on views already shown.
            if (this.controlsView.getVisibility() == View.VISIBLE) {
                return;
            }
            // One animation object is shared by both views so the controls and progress bar fade
            // in step.
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(300);
            this.controlsView.startAnimation(animation);
            this.progressView.startAnimation(animation);
            this.controlsView.setVisibility(View.VISIBLE);
            this.progressView.setVisibility(View.VISIBLE);
        }

        public final void hideControls() {
            // INVISIBLE keeps the views' layout space while they are hidden.
            if (this.controlsView.getVisibility() == View.INVISIBLE) {
                return;
            }
            // Fades out like showControls, and likewise returns early when the controls view is
            // already INVISIBLE.
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(300);
            this.controlsView.startAnimation(animation);
            this.progressView.startAnimation(animation);
            this.controlsView.setVisibility(View.INVISIBLE);
            this.progressView.setVisibility(View.INVISIBLE);
        }
    }

}
