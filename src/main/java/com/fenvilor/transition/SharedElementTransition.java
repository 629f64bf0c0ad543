/*
 * A TransitionSet that always includes ChangeImageTransform and adds ChangeBounds or
 * ChangeTransform for each flag that is true. The set keeps TransitionSet's default ordering, so
 * the parts run together. With both flags false, only the image's matrix animates.
 */
package com.fenvilor.transition;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/** Moves a shared picture between screens: its image always, its bounds and its transform when asked. */
public class SharedElementTransition extends TransitionSet {
    public SharedElementTransition(boolean moveBounds, boolean moveTransform) {
        addTransition(new ChangeImageTransform());
        if (moveBounds)
            addTransition(new ChangeBounds());
        if (moveTransform)
            addTransition(new ChangeTransform());
    }
}
