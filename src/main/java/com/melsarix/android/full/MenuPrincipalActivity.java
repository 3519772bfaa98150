/*
 * Start screen whose three buttons choose a game mode or leave. Each mode button first writes the
 * bombs flag into the shared ContadorNiveles singleton and only then opens the next screen, so the
 * flag is already set when LunarView's thread reads isBombas to mount a level.
 */
package com.melsarix.android.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Pantalla de inicio: elige el modo de juego (niveles o bombas) o sale.
 */
public class MenuPrincipalActivity extends Activity {
	
	@Override
	public void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainlayout);
		final ContadorNiveles contador=ContadorNiveles.getInstance();
		
		findViewById(R.id.ImageButtonJugar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Modo normal, por niveles
				contador.setBombas(false);
				startActivity(new Intent(MenuPrincipalActivity.this, SeleccionNivelActiviry.class));
			}
		});
		
		findViewById(R.id.ImageButtonDeathmatch).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Modo bombas
				contador.setBombas(true);
				// DeathMatch opens with the flag already true, so the choices made there lead to
				// the bomb game.
				startActivity(new Intent(MenuPrincipalActivity.this, DeathMatch.class));
			}
		});
		
		findViewById(R.id.ImageButtonExit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
