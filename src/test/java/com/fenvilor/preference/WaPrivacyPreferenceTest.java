/*
 * Checks that WaPrivacyPreference's loading flag reaches its privacy_progress view both when set
 * before a view is bound and when set afterwards. getView is called twice without a view to reuse,
 * to show that a fresh bind also reads the current flag.
 */
package com.fenvilor.preference;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.fenvilor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaPrivacyPreferenceTest {
    @Test
    public void loadingSetBeforeBindingShowsOnBindAndLaterChangesShowAtOnce() {
        WaPrivacyPreference preference = new WaPrivacyPreference(RuntimeEnvironment.getApplication());
        preference.setLayoutResource(R.layout.preference_privacy);
        // Set before any view exists, so the preference must keep it and apply it when a view is
        // bound.
        preference.setLoading(true);
        View view = preference.getView(null, new FrameLayout(RuntimeEnvironment.getApplication()));
        View progress = view.findViewById(R.id.privacy_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());

        preference.setLoading(false);
        // The view that is already bound updates at once, without another getView.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, preference.getView(null, new FrameLayout(RuntimeEnvironment.getApplication()))
                .findViewById(R.id.privacy_progress).getVisibility());
    }
}
