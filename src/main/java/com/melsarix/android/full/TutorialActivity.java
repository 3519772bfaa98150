/*
 * Shows the tutorial image with one button that starts LunarLander and closes the tutorial.
 */
package com.melsarix.android.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class TutorialActivity extends Activity {
	
	@Override
	public void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        setContentView(R.layout.imagentutorial);
		
		final ImageButton imagen = (ImageButton) findViewById(R.id.BotonComenzar);
		// Set explicitly so the image button can take focus as well as taps.
		imagen.setFocusable(true);
		imagen.setClickable(true);
		
		imagen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Se lanza el juego y se cierra el tutorial
				Intent ad = new Intent(TutorialActivity.this, LunarLander.class);
				startActivity(ad);
				finish();		
			}
		});
	}

}
