/*
 * Lets the player pick difficulty 1, 2 or 3 with one of three buttons before the game starts. Each
 * button stores the typed name, the chosen level and the sound and sensor checkbox states in the
 * ContadorNiveles instance. When bomb mode is on it also sets the bomb level to the same number.
 * It then starts LunarLander and finishes this screen.
 */
package com.melsarix.android.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

public class SeleccionNivelActiviry extends Activity {
	
	
	@Override
	public void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        setContentView(R.layout.cambiomapalayout);
		 // Declared final so the three click listeners can use it; they all write into this one
		 // shared instance.
		 final ContadorNiveles contador=ContadorNiveles.getInstance();
		
		final Button facil = (Button) findViewById(R.id.BotonEasey);
		
		facil.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Se guardan las opciones y se lanza el juego en dificultad 1
				Intent ad = new Intent(SeleccionNivelActiviry.this, LunarLander.class);
				// The views are read when the button is pressed, so the name and checkboxes hold
				// what the player entered last.
				EditText e = (EditText) findViewById(R.id.EditNombre);
				contador.setNombre(e.getText().toString());
				contador.setDificultad(1);
				
				CheckBox sonido = (CheckBox) findViewById(R.id.CheckBoxSound);
				contador.setSound(sonido.isChecked());
				
				CheckBox sensor = (CheckBox) findViewById(R.id.CheckBoxSensor);
				contador.setSensor(sensor.isChecked());
				
				// The bomb level changes only when bomb mode is already on; otherwise the stored
				// value stays as it was.
				if (contador.isBombas()){
					contador.setNivelBombas(1);
				}
				
				
				
				startActivity(ad);
				// finish closes this screen, so Back from the game does not return to it.
				finish();		
			}
		});
		
		Button medio = (Button) findViewById(R.id.BotonMedium);
		
		medio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent ad = new Intent(SeleccionNivelActiviry.this, LunarLander.class);
				EditText e = (EditText) findViewById(R.id.EditNombre);
				contador.setNombre(e.getText().toString());
				// Same steps as the easy button; only the level number 2 differs.
				contador.setDificultad(2);
				
				CheckBox sonido = (CheckBox) findViewById(R.id.CheckBoxSound);
				contador.setSound(sonido.isChecked());
				
				CheckBox sensor = (CheckBox) findViewById(R.id.CheckBoxSensor);
				contador.setSensor(sensor.isChecked());
				
				if (contador.isBombas()){
					contador.setNivelBombas(2);
				}
				startActivity(ad);
				finish();		
			}
		});
		
	   Button dificil = (Button) findViewById(R.id.BotonHard);
		
	   dificil.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent ad = new Intent(SeleccionNivelActiviry.this, LunarLander.class);
				EditText e = (EditText) findViewById(R.id.EditNombre);
				contador.setNombre(e.getText().toString());
				// Level 3; the steps are otherwise identical.
				contador.setDificultad(3);
				
				CheckBox sonido = (CheckBox) findViewById(R.id.CheckBoxSound);
				contador.setSound(sonido.isChecked());
				
				CheckBox sensor = (CheckBox) findViewById(R.id.CheckBoxSensor);
				contador.setSensor(sensor.isChecked());
				
				if (contador.isBombas()){
					contador.setNivelBombas(3);
				}
				startActivity(ad);
				finish();		
			}
		});

		
		
		
     
		
				
	}

}
