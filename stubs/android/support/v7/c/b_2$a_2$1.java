// Stand-in for the support library's palette task (shrunk name): generates the palette off the main thread
// and hands it to the listener on the main thread.
package android.support.v7.c;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class b_2$a_2$1 extends AsyncTask<Bitmap, Void, b_2> {
    private final b_2.a_2 builder;
    private final b_2.b listener;

    public b_2$a_2$1(b_2.a_2 builder, b_2.b listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    protected b_2 doInBackground(Bitmap... bitmaps) {
        return builder.a();
    }

    @Override
    protected void onPostExecute(b_2 palette) {
        listener.a(palette);
    }
}
