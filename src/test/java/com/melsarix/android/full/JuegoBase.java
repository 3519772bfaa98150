package com.melsarix.android.full;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Abre LunarLander como la abre la app y lo maneja con toques y teclas sobre la vista real.
 * Cada frame adelanta el reloj 20 ms y hace lo que hace el bucle del hilo.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JuegoBase {
	ContadorNiveles contador = ContadorNiveles.getInstance();
	ActivityController<LunarLander> control;
	LunarLander lunar;
	LunarView vista;
	LunarView.LunarThread hilo;

	@Before
	public void opcionesPorDefecto() {
		contador.setBombas(false);
		contador.setNivelBombas(0);
		contador.setSensor(false);
		contador.setSound(false);
		contador.setDificultad(1);
		contador.setNombre("Hanzo");
	}

	void abrir() {
		control = Robolectric.buildActivity(LunarLander.class).setup();
		lunar = control.get();
		vista = (LunarView) lunar.findViewById(R.id.lunar);
		hilo = vista.getThread();
		shadowOf(vista).getFakeSurfaceHolder().emitSurfaceChanged(0, 480, 320);
	}

	/** Abre el juego y lo empieza con un toque */
	void empezar() {
		abrir();
		tocar(10, 310);
		soltar();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			hilo.updatePhysics();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tocar(float x, float y) {
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void soltar() {
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	void tecla(int codigo) {
		vista.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, codigo));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void soltarTecla(int codigo) {
		vista.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, codigo));
	}

	/** Como frames, hasta que se cumpla la condicion (como mucho 1000) */
	void framesHasta(BooleanSupplier condicion) {
		for (int i = 0; i < 1000 && !condicion.getAsBoolean(); i++)
			frames(1);
		assertTrue(condicion.getAsBoolean());
	}

	/** Deja solo el segundo malo del nivel, quieto arriba a la derecha, y el ninja en medio entre los dos bloques */
	Cosa lejos() {
		Cosa fantasma = en(hilo.malos[1], 460, 300);
		fantasma.mDX = 0;
		fantasma.mDY = 0;
		malos(fantasma);
		hilo.ninja.mX = 240;
		return fantasma;
	}

	/** Deja solo estos malos, para que ninguno al azar se cruce */
	void malos(Cosa... malos) {
		hilo.malos = malos;
	}

	/** Pone una cosa con su centro en (x, y) */
	static <T extends Cosa> T en(T cosa, double x, double y) {
		cosa.mX = x;
		cosa.mY = y;
		return cosa;
	}

	String texto(int id) {
		return ((TextView) lunar.findViewById(id)).getText().toString();
	}

	boolean visible(int id) {
		return lunar.findViewById(id).getVisibility() == View.VISIBLE;
	}
}
