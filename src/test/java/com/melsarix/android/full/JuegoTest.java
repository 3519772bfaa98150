/*
 * Robolectric tests of the running game. Each test opens LunarLander through JuegoBase and starts
 * it with a touch or a key. It then trims the enemy list with lejos, malos and en, so that no
 * random enemy gets in the way. Finally it steps updatePhysics with frames and checks the thread's
 * mode, the shared ContadorNiveles and the views that mHandler updates.
 */
package com.melsarix.android.full;

import static com.melsarix.android.full.LunarView.LunarThread.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * El juego: LunarView y su hilo, dentro de LunarLander.
 */
public class JuegoTest extends JuegoBase {

	@Test
	public void empiezaDesdePreparadoConUnToque() {
		abrir();
		assertEquals(STATE_READY, hilo.mMode);
		assertEquals(lunar.getString(R.string.mode_ready), texto(R.id.text));
		assertTrue(visible(R.id.ImageTut));
		tocar(10, 310);
		assertEquals(STATE_RUNNING, hilo.mMode);
		assertFalse(visible(R.id.ImageTut));
		assertFalse(visible(R.id.text));
		assertEquals("0", texto(R.id.textPuntos));
		// mHandler shows life image i while i is below arg2, so with three lives indices 0 to 2
		// show and the fourth hides.
		assertTrue(visible(R.id.ImageViewVida3));
		assertFalse(visible(R.id.ImageViewVida4));
	}

	@Test
	public void teclaArribaEmpiezaYLuegoSalta() {
		abrir();
		// From READY, doKeyDown starts the game and returns before the switch, so this first UP
		// does not jump.
		tecla(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(STATE_RUNNING, hilo.mMode);
		lejos();
		tecla(KeyEvent.KEYCODE_DPAD_UP);
		frames(20);
		assertTrue(hilo.ninja.mY > 50);
		frames(250);
		// mY is measured upward from the floor, so once the ninja is back on the ground its centre
		// sits at half its height.
		assertEquals(hilo.ninja.mLanderHeight / 2, hilo.ninja.mY, 0.001);
		// Un toque sobre el ninja tambien salta
		tocar((float) hilo.ninja.mX, 300);
		frames(20);
		assertTrue(hilo.ninja.mY > 50);
	}

	@Test
	public void teclasYToquesMuevenAlNinja() {
		empezar();
		lejos();
		tecla(KeyEvent.KEYCODE_DPAD_RIGHT);
		frames(10);
		assertTrue(hilo.ninja.mX > 250);
		// Con la tecla mantenida (repeticion) va deprisa
		vista.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 1));
		assertEquals(160, hilo.ninja.mDX, 0);
		soltarTecla(KeyEvent.KEYCODE_DPAD_RIGHT);
		frames(45);
		assertEquals(0, hilo.ninja.mDX, 0);
		// Abajo: lejos del ninja deprisa, cerca despacio
		tocar(470, 300);
		assertEquals(160, hilo.ninja.mDX, 0);
		soltar();
		// 40 px is more than half the ninja's width and at most 120 px, so the near branch gives
		// moverIzquierdaPoco.
		tocar((float) hilo.ninja.mX - 40, 300);
		assertEquals(-80, hilo.ninja.mDX, 0);
	}

	@Test
	public void unToqueArribaDisparaYElAciertoPuntua() {
		empezar();
		Cosa murcielago = en(hilo.malos[0], 240, 80);
		malos(lejos(), murcielago);
		tocar(240, 50);
		// With the kunai (arma 0) only one shot may be in the air, so this second touch adds
		// nothing.
		tocar(240, 50);
		assertEquals(1, hilo.disparos.size());
		framesHasta(() -> murcielago.muerto);
		assertEquals(120, contador.getPuntos());
		assertEquals("120", texto(R.id.textPuntos));
		assertTrue(hilo.disparos.isEmpty());
	}

	@Test
	public void unFantasmaAlcanzadoSeDivide() {
		empezar();
		Cosa lejano = lejos();
		Fantasma fantasma = new Fantasma(lunar, 480, 320);
		malos(lejano, en(fantasma, 240, 90));
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		framesHasta(() -> fantasma.muerto);
		// The array that destruir returns holds lejano, the dead fantasma (not yet desaparecido)
		// and two new pieces with two vidas each.
		assertEquals(4, hilo.malos.length);
		assertEquals(2, hilo.malos[2].vidas);
		assertEquals(2, hilo.malos[3].vidas);
		assertEquals(100, contador.getPuntos());
	}

	@Test
	public void unMaloQuitaUnaVidaYSinVidasSePierde() {
		empezar();
		Ninja ninja = hilo.ninja;
		// Centred on the ninja's x at height 30, the enemy overlaps it, so one frame calls
		// perderVida.
		malos(en(hilo.malos[1], ninja.mX, 30));
		frames(1);
		assertEquals(2, contador.getVidas());
		assertTrue(ninja.destruido);
		assertNotSame(ninja, hilo.ninja);
		assertEquals(3, hilo.malos.length);
		assertFalse(visible(R.id.ImageViewVida3));
		assertTrue(visible(R.id.ImageViewVida2));

		contador.setVidas(1);
		contador.setNivel(4);
		contador.setPuntos(300);
		malos(en(hilo.malos[1], hilo.ninja.mX, 30));
		frames(1);
		assertEquals(STATE_LOSE, hilo.mMode);
		assertEquals(lunar.getString(R.string.mode_lose), texto(R.id.text));
		tocar(10, 310);
		assertEquals(STATE_RUNNING, hilo.mMode);
		assertEquals(1, contador.getNivel());
		assertEquals(3, contador.getVidas());
		assertEquals(0, contador.getPuntos());
	}

	@Test
	public void sinMalosSePasaDeNivelYTrasElUltimoSeGana() {
		empezar();
		malos();
		frames(1);
		assertEquals(2, contador.getNivel());
		assertEquals(4, hilo.malos.length);
		assertTrue(hilo.malos[3] instanceof FantasMico);
		// At level NIVELES (7), an empty array gives STATE_WIN instead of another level.
		contador.setNivel(7);
		contador.setPuntos(900);
		malos();
		frames(1);
		assertEquals(STATE_WIN, hilo.mMode);
		assertTrue(texto(R.id.text).contains("con 900 puntos"));
	}

	@Test
	public void cadaNivelTraeUnEnemigoMas() {
		abrir();
		contador.setDificultad(3);
		List<Class<?>> nuevos = Arrays.asList(FantasMico.class, Fantasma2.class, Fantasma3.class, Rojo.class, Muerte.class, Vampiro.class);
		for (int nivel = 2; nivel <= 7; nivel++) {
			contador.setNivel(nivel);
			hilo.empezarNivel();
			// Each level has three base enemies plus one more for each level above 1, with the
			// newest at index nivel + 1. For example, level 7 has 3 + 6 = 9.
			assertEquals(nivel + 2, hilo.malos.length);
			assertEquals(nuevos.get(nivel - 2), hilo.malos[nivel + 1].getClass());
		}
		assertEquals(4, hilo.malos[8].vidas);
		assertEquals(Muerte.DIFICIL, ((Muerte) hilo.malos[7]).dificil);
	}

	@Test
	public void otroTamañoDeSuperficieMontaElNivelParaEl() {
		abrir();
		shadowOf(vista).getFakeSurfaceHolder().emitSurfaceChanged(0, 800, 480);
		assertEquals(480, hilo.ninja.mCanvasHeight, 0);
		for (Cosa malo : hilo.malos)
			assertEquals(800, malo.mCanvasWidth, 0);
	}

	@Test
	public void pausaYSigueConTeclaOToque() {
		empezar();
		lejos();
		vista.dispatchWindowFocusChanged(false);
		frames(1);
		assertEquals(STATE_PAUSE, hilo.mMode);
		assertEquals(lunar.getString(R.string.mode_pause), texto(R.id.text));
		hilo.ninja.mDX = 80;
		frames(10);
		// updatePhysics returns at once outside RUNNING, so the speed set here moves nothing.
		assertEquals(240, hilo.ninja.mX, 0);
		tecla(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(STATE_RUNNING, hilo.mMode);
		// In PAUSE, doKeyDown unpauses and then still runs the switch, so the same key also moves
		// the ninja left.
		assertEquals(-80, hilo.ninja.mDX, 0);
		assertTrue(lunar.wl.isHeld());
		control.pause();
		assertEquals(STATE_PAUSE, hilo.mMode);
		// Fuera del juego la pantalla ya no se mantiene encendida
		assertFalse(lunar.wl.isHeld());
		control.resume();
		assertTrue(lunar.wl.isHeld());
		tocar(10, 310);
		assertEquals(STATE_RUNNING, hilo.mMode);
		control.pause().stop().destroy();
	}

	@Test
	public void alRecrearseVuelveElJuegoEnPausa() {
		empezar();
		contador.setNivel(3);
		contador.setPuntos(700);
		contador.setVidas(2);
		control.recreate();
		lunar = control.get();
		hilo = ((LunarView) lunar.findViewById(R.id.lunar)).getThread();
		frames(1);
		// The recreated game comes back paused, as restoreState does with a saved RUNNING mode.
		// Level 3 mounts five enemies: three base ones, FantasMico and Fantasma2.
		assertEquals(STATE_PAUSE, hilo.mMode);
		assertEquals(3, contador.getNivel());
		assertEquals(700, contador.getPuntos());
		assertEquals(2, contador.getVidas());
		assertEquals(5, hilo.malos.length);
		assertEquals("700", texto(R.id.textPuntos));
	}

	@Test
	public void enviarPuntuacionAbreLaPaginaConNombreYPuntos() {
		empezar();
		contador.setPuntos(450);
		shadowOf(lunar).clickMenuItem(1);
		Intent web = shadowOf(lunar).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		String url = web.getDataString();
		assertTrue(url, url.contains("/ninjavsghosts/") && url.contains("n=Hanzo&p=450"));
		assertTrue(lunar.isFinishing());
	}

	@Test
	public void elHiloJuegaYSePuedeSalirYVolver() throws Exception {
		empezar();
		lejos();
		tecla(KeyEvent.KEYCODE_DPAD_RIGHT);
		SurfaceHolder superficie = vista.getHolder();
		vista.surfaceCreated(superficie);
		// Moving the fake clock gives updatePhysics a positive elapsed time, and the real sleep
		// lets the loop run.
		ShadowSystemClock.advanceBy(Duration.ofMillis(250));
		Thread.sleep(300);
		// surfaceDestroyed clears mRun and joins, so the ninja is read only after the loop has
		// stopped.
		vista.surfaceDestroyed(superficie);
		assertTrue(hilo.ninja.mX > 250);
		vista.surfaceCreated(superficie);
		vista.surfaceDestroyed(superficie);
	}

	@Test
	public void cadaCosaSePintaUnaVezEnSuSitio() {
		abrir();
		List<Rect> pintadas = new ArrayList<Rect>();
		hilo.ninja.Imagen = new ColorDrawable() {
			@Override
			public void draw(Canvas canvas) {
				pintadas.add(new Rect(getBounds()));
			}
		};
		en(hilo.ninja, 100, 16).pintar(new Canvas());
		en(hilo.ninja, 200, 16).pintar(new Canvas());
		// The bounds are centred on mX, 24 px wide, and measured up from the 320 px floor, so mY
		// 16 gives a top of 288 and a bottom of 320.
		assertEquals(Arrays.asList(new Rect(88, 288, 112, 320), new Rect(188, 288, 212, 320)), pintadas);
	}

	@Test
	public void unMaloEtereoOMuertoNiMataNiPuntua() {
		empezar();
		Muerte muerte = new Muerte(lunar, 1, 480, 320);
		muerte.tiempoEtereo = 1000;
		Fantasma muerto = new Fantasma(lunar, 480, 320);
		muerto.destruir(new Cosa[0]);
		// Neither enemy counts as peligroso: the fantasma is already muerto, and the test expects
		// the ethereal Muerte's leDa to be false.
		malos(en(muerte, hilo.ninja.mX, 40), en(muerto, hilo.ninja.mX, 30));
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		frames(20);
		assertEquals(3, contador.getVidas());
		assertEquals(0, contador.getPuntos());
		assertFalse(muerte.muerto);
	}

	@Test
	public void soloLosDisparosSalenPorArriba() {
		empezar();
		Cosa arriba = lejos();
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		frames(150);
		assertEquals(1, hilo.disparos.size());
		frames(100);
		assertTrue(hilo.disparos.isEmpty());
		// The enemy near the top stays in the array, so leaving the screen removes only shots.
		assertEquals(arriba, hilo.malos[0]);
	}
}
