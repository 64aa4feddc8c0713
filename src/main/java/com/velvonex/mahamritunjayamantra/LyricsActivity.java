/*
 * Shows a block of text passed in by the caller in a single TextView, using a font loaded from the
 * app's assets at a fixed scalable size. Touching outside a floating window closes it, and Back
 * finishes it before calling ExitHelper.onExit().
 */
package com.velvonex.mahamritunjayamantra;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

public class LyricsActivity extends AppCompatActivity {
	public TextView lLyricsview;
	public Typeface lTypeface;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("textservices", "@@@@@@@@@@@@@24242424242");
		setContentView(R.layout.lyricsactivity);
		setFinishOnTouchOutside(true);
		// The activity must be started with extras holding "QuoteSTR", as MainActivity.openLyrics
		// does. Without an extras bundle this line throws.
		String lstory=getIntent().getExtras().getString("QuoteSTR");
		lTypeface = Typeface.createFromAsset(getAssets(), "fonts/mangal.ttf");
		lLyricsview=(TextView)findViewById(R.id.textViewLyrics);
		lLyricsview.setTypeface(lTypeface);
		// 23sp follows the user's font-size setting.
		lLyricsview.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
		
		lLyricsview.setText(lstory);
		
	}
	@Override
	public void onBackPressed() {
		
		finish();
		ExitHelper.onExit();
	}
}
