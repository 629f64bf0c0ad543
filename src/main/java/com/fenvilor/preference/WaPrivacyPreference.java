/*
 * A list preference that can show a progress bar while loading. The flag is kept in a field so a
 * state set before binding is applied in onBindView.
 */
package com.fenvilor.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.fenvilor.R;

public class WaPrivacyPreference extends WaListPreference {
    private ProgressBar progressBar = null;
    private boolean loading = false;

    public WaPrivacyPreference(Context context) {
        super(context);
    }

    public WaPrivacyPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        // Before the first bind there is no bar yet, so only the flag is stored.
        if (this.progressBar != null) {
            this.progressBar.setVisibility(this.loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.privacy_progress);
        this.progressBar.setVisibility(this.loading ? View.VISIBLE : View.GONE);
    }
}
