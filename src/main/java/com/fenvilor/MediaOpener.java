/*
 * Opens a full-screen photo screen with a shared-element animation from its thumbnail.
 */
package com.fenvilor;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.fenvilor.transition.StringResolver;

/** Opens a photo full screen, growing it out of its thumbnail, with its caption. */
public class MediaOpener {
    public static void open(Activity activity, StringResolver stringResolver, Intent intent, View view, String caption) {
        // MediaView reads this "caption" extra for its caption text.
        intent.putExtra("caption", caption);
        String name = stringResolver.resolve(R.string.transition_photo);
        // The thumbnail takes the shared transition name, so the animation can pair it with the
        // view of the same name in the opened screen.
        view.setTransitionName(name);
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, name).toBundle());
    }
}
