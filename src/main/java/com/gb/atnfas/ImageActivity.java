/*
 * Fills the window with one black-backed ImageView and has Picasso load the picture named by the
 * url extra into it.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/** Shows the picture at the "url" extra: a file path, or a web address loaded through Picasso. */
public class ImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        setContentView(image);
        String url = getIntent().getStringExtra("url");
        if (url.startsWith("http://") || url.startsWith("https://"))
            Picasso.with(this).load(url).into(image);
        else
            Picasso.with(this).load(new File(url)).into(image);
    }
}
