/*
 * An adapter over Transition.TransitionListener. Being abstract, it can only be used through a
 * subclass, which overrides just the callbacks it needs and inherits empty bodies for the rest.
 */
package com.fenvilor.transition;

import android.transition.Transition;

/** A transition listener whose callbacks do nothing until overridden. */
public abstract class TransitionListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
