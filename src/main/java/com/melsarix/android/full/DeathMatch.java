/*
 * Shows the difficulty selection screen. Each of its two buttons copies the typed name, a
 * difficulty number and the sound and sensor checkbox states into the shared ContadorNiveles. It
 * then starts LunarLander, which can read those settings from the same instance. These values must
 * be stored before startActivity is called.
 */
package com.melsarix.android.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

public class DeathMatch extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.cambiomapalayout);
	    // Declared final so the anonymous click listeners below can capture it.
	    final ContadorNiveles contador= ContadorNiveles.getInstance();
	    
	    //En metodo facil
	    Button facil = (Button) this.findViewById(R.id.BotonEasey);
	    facil.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	           Intent ad = new Intent(DeathMatch.this,LunarLander.class);
	           EditText e = (EditText)DeathMatch.this.findViewById(R.id.EditNombre);
	           contador.setNombre(e.getText().toString());
	           // Easy is stored as difficulty 1; the medium button below stores 2, and the two
	           // handlers differ in nothing else.
	           contador.setDificultad(1);
	           CheckBox sonido=(CheckBox)findViewById(R.id.CheckBoxSound);
	           contador.setSound(sonido.isChecked());
	           CheckBox accelerometer=(CheckBox)findViewById(R.id.CheckBoxSensor);
	           contador.setSensor(accelerometer.isChecked());
	           DeathMatch.this.startActivity(ad);
	           // Finishing removes this screen from the back stack, so Back from the game does not
	           // return here.
	           DeathMatch.this.finish();
	        }
	    });
	    
	    //En metodo medio
	    Button medio = (Button) this.findViewById(R.id.BotonMedium);
	    medio.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	           Intent ad = new Intent(DeathMatch.this,LunarLander.class);
	           EditText e = (EditText)DeathMatch.this.findViewById(R.id.EditNombre);
	           contador.setNombre(e.getText().toString());
	           contador.setDificultad(2);
	           CheckBox sonido=(CheckBox)findViewById(R.id.CheckBoxSound);
	           contador.setSound(sonido.isChecked());
	           CheckBox accelerometer=(CheckBox)findViewById(R.id.CheckBoxSensor);
	           contador.setSensor(accelerometer.isChecked());
	           DeathMatch.this.startActivity(ad);
	           DeathMatch.this.finish();
	        }
	    });
	    
	  }

}
