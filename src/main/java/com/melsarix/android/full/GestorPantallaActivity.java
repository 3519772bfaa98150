/*
 * Reads the stage, score, name and lives sent by the previous screen, shows the stage-change
 * layout, and on a button tap starts LunarLander with those four values.
 */
package com.melsarix.android.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class GestorPantallaActivity extends Activity{
	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or the button lookup finds nothing.
		setContentView(R.layout.cambiomapalayout);
		
		/*Leo los datos del Bundle que me manda la actividad anterior*/
		Bundle bundle = getIntent().getExtras();
		int fase = bundle.getInt("fase");
		int puntos = bundle.getInt("puntos");
		String nombre =   bundle.getString("nombre");
		int vidas = bundle.getInt("vidas");
		
		Button boton = (Button)findViewById(R.id.BotonEasey);
			boton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick (View v){
					// LunarLander sigue con los valores leidos arriba
					Intent my = new Intent( GestorPantallaActivity.this, LunarLander.class);
					// The keys match those read above, so LunarLander receives the values
					// unchanged.
					my.putExtra("fase", fase);
					my.putExtra("puntos", puntos);
					my.putExtra("nombre", nombre);
					my.putExtra("vidas", vidas);
					startActivity(my);
				}
			});
	}
}
