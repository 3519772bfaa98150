/*
 * Robolectric tests for the in-game parts: blocks, boxes, diving enemies, bomb mode, tilt control
 * and sound. They share the `hilo` thread, the `contador` settings and the `lunar` activity
 * inherited from `JuegoBase`. Each test positions objects with `en`, feeds key, touch or sensor
 * events, advances frames, then checks `hilo`'s lists, the ninja and `contador`. Settings such as
 * bombs, sensor and sound are set before `empezar()` so the level starts with them.
 */
package com.melsarix.android.full;

import static com.melsarix.android.full.LunarView.LunarThread.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.ToneGenerator;
import android.view.KeyEvent;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToneGenerator;

/**
 * Bloques, cajas, modo bombas, control por inclinacion y sonido, dentro del juego.
 */
public class PartesJuegoTest extends JuegoBase {

	/** Pone una caja ya descubierta bajo el ninja y deja que la coja */
	private void cogerCaja(int tipo) {
		// The box goes at the ninja's x and y 10, so one frame is enough for the ninja to collect
		// it. Callers check the effect through `hilo.arma`, lives or enemy movement.
		hilo.cajas.add(en(new Caja(lunar, 0, tipo, 480, 320), hilo.ninja.mX, 10));
		frames(1);
	}

	@Test
	public void losBloquesParanLosDisparosYElDestructivoSeRompe() {
		empezar();
		lejos();
		Bloque bloque = hilo.bloques.get(0);
		hilo.ninja.mX = bloque.mX;
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		frames(50);
		Cosa kunai = hilo.disparos.get(0);
		double techo = bloque.mY - bloque.mLanderHeight / 2;
		// Here y grows upward. The kunai's top (centre plus half height) must stop within 3 units
		// of the block's underside (centre minus half height).
		assertEquals(techo, kunai.mY + kunai.mLanderHeight / 2, 3);
		frames(20);
		assertTrue(hilo.disparos.isEmpty());
		// The first block stops the kunai but survives, so both blocks remain.
		assertEquals(2, hilo.bloques.size());

		hilo.ninja.mX = hilo.bloques.get(1).mX;
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		frames(50);
		// Hitting the second block removes it, leaving one block that is not destructive.
		assertEquals(1, hilo.bloques.size());
		assertFalse(hilo.bloques.get(0) instanceof BloqueDestructivo);
		// El kunai se gasta con el bloque roto y el siguiente sale
		assertTrue(hilo.disparos.isEmpty());
		// Another kunai can be fired at once, so the spent one no longer counts against the shot
		// limit.
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(1, hilo.disparos.size());
	}

	/** Sube el malo desde (100, 300) hasta arriba, lo deja lanzarse sobre x = 300 y da su x al llegar abajo */
	private double picado(Cosa malo) {
		en(malo, 100, 300);
		// `bajando` records whether the previous step lowered y. The first rise after a descent
		// marks the bottom of the dive.
		boolean bajando = false;
		// Steps of 0.02 are taken towards x = 300, for at most 1000 steps (20 time units).
		for (int i = 0; i < 1000; i++) {
			double y = malo.mY;
			malo.moverse(0.02, 300);
			// Abajo se da la vuelta
			if (bajando && malo.mY > y) break;
			bajando = malo.mY < y;
		}
		return malo.mX;
	}

	@Test
	public void losQueSeLanzanEnPicadoLleganSobreElNinja() {
		abrir();
		Cosa[] malos = { new Murcielago(lunar, 480, 320), new Rojo(lunar, 480, 320), new Vampiro(lunar, 1, 480, 320),
				new Murcielago(lunar, 100, 300, true, false, 480, 320), new Rojo(lunar, 100, 300, true, false, 480, 320) };
		for (Cosa malo : malos)
			assertEquals(malo.getClass().getName(), 300, picado(malo), (hilo.ninja.mLanderWidth + malo.mLanderWidth) / 2);
		// Los de posicion dada salen hacia donde se les dice
		for (int i = 0; i < 10; i++) {
			assertTrue(new Murcielago(lunar, 100, 200, false, true, 480, 320).izquierda);
			assertTrue(new Rojo(lunar, 100, 200, false, true, 480, 320).izquierda);
		}
	}

	@Test
	public void unMaloQueTopaConUnBloqueSeVuelve() {
		empezar();
		// The ghost is set at (70, 120) moving right. After one frame it must have turned left.
		Fantasma fantasma = (Fantasma) en(hilo.malos[1], 70, 120);
		fantasma.derecha = true;
		fantasma.izquierda = false;
		malos(fantasma);
		frames(1);
		assertTrue(fantasma.izquierda);
	}

	@Test
	public void elNinjaSaltaAUnBloqueYSeQuedaEncima() {
		empezar();
		lejos();
		Bloque bloque = hilo.bloques.get(0);
		// The ninja starts 30 units right of the block's right edge. It jumps, moves left for 20
		// frames, then drops onto the block.
		hilo.ninja.mX = bloque.mX + bloque.mLanderWidth / 2 + 30;
		tecla(KeyEvent.KEYCODE_DPAD_UP);
		frames(70);
		tecla(KeyEvent.KEYCODE_DPAD_LEFT);
		frames(20);
		soltarTecla(KeyEvent.KEYCODE_DPAD_LEFT);
		frames(100);
		// Resting height is block centre + half block height + half ninja height. For example,
		// block centre 100, block height 20 and ninja height 40 give 130.
		double encima = bloque.mY + bloque.mLanderHeight / 2 + hilo.ninja.mLanderHeight / 2;
		assertEquals(encima, hilo.ninja.mY, 0.001);
		tecla(KeyEvent.KEYCODE_DPAD_UP);
		frames(10);
		// A jump from the block must rise more than 5 above the resting height, and 300 frames
		// later the ninja is back on the block.
		assertTrue(hilo.ninja.mY > encima + 5);
		frames(300);
		assertEquals(encima, hilo.ninja.mY, 0.001);
	}

	@Test
	public void unaCajaSaleTrasLasMuertesYElNinjaLaCoge() {
		empezar();
		Cosa murcielago = en(hilo.malos[0], 240, 100);
		Cosa fantasma = en(hilo.malos[2], 240, 60);
		Cosa lejano = lejos();
		malos(lejano, murcielago, fantasma);
		Caja caja = hilo.cajas.get(0);
		assertEquals(Caja.ESTRELLAS, caja.getTipoCaja());
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		// `malosMatados` goes 1 after the first kill and 0 after the second, and then the box
		// falls.
		framesHasta(() -> caja.malosMatados == 1);
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		framesHasta(() -> caja.malosMatados == 0);
		// Los malos que quedan no deben cruzarse mientras cae la caja
		malos(lejano);
		hilo.ninja.mX = caja.mX;
		// Collecting the box sets `hilo.arma` to its type and removes the box from `cajas`.
		framesHasta(() -> hilo.arma == Caja.ESTRELLAS);
		assertFalse(hilo.cajas.contains(caja));
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(hilo.disparos.get(0) instanceof Estrella);
	}

	@Test
	public void dobleDisparoYGancho() {
		empezar();
		lejos();
		cogerCaja(Caja.DOBLEDISPARO);
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		// Three presses leave only two shots in flight with the double-shot box.
		assertEquals(2, hilo.disparos.size());
		// 300 frames let both shots leave the screen before the next box.
		frames(300);
		cogerCaja(Caja.GANCHO);
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		Cosa gancho = hilo.disparos.get(0);
		assertTrue(gancho instanceof Gancho);
		// The hook climbs until its top reaches 320. It stays at least 40 more frames and is gone
		// by 70.
		framesHasta(() -> gancho.mY + gancho.mLanderHeight / 2 >= 320);
		frames(40);
		assertTrue(hilo.disparos.contains(gancho));
		frames(30);
		assertFalse(hilo.disparos.contains(gancho));
	}

	@Test
	public void vidaExtraHastaCuatroYRelojParaALosMalos() {
		empezar();
		Cosa fantasma = en(hilo.malos[1], 460, 200);
		malos(fantasma);
		hilo.ninja.mX = 240;
		cogerCaja(Caja.VIDAEXTRA);
		assertEquals(4, contador.getVidas());
		assertTrue(visible(R.id.ImageViewVida4));
		cogerCaja(Caja.VIDAEXTRA);
		// A second extra life does not go past 4.
		assertEquals(4, contador.getVidas());
		cogerCaja(Caja.RELOJ);
		double x = fantasma.mX, y = fantasma.mY;
		frames(100);
		// The clock freezes the ghost exactly for at least 100 frames. It moves again within the
		// next 60.
		assertEquals(x, fantasma.mX, 0);
		assertEquals(y, fantasma.mY, 0);
		frames(60);
		assertTrue(fantasma.mX != x || fantasma.mY != y);
	}

	@Test
	public void unaCajaQueNadieCogeSeVa() {
		empezar();
		lejos();
		Caja caja = en(hilo.cajas.get(0), 20, 320);
		caja.malosMatados = 0;
		// An uncollected box lasts more than 790 frames and is removed within 810.
		frames(790);
		assertTrue(hilo.cajas.contains(caja));
		frames(20);
		assertFalse(hilo.cajas.contains(caja));
	}

	@Test
	public void entreLosNivelesSalenLosCincoTiposDeCaja() {
		abrir();
		Set<Integer> tipos = new HashSet<Integer>();
		for (int nivel = 1; nivel <= NIVELES; nivel++) {
			contador.setNivel(nivel);
			hilo.empezarNivel();
			for (Caja caja : hilo.cajas)
				tipos.add(caja.getTipoCaja());
		}
		// Across all `NIVELES` levels the boxes cover exactly five distinct types.
		assertEquals(5, tipos.size());
	}

	@Test
	public void modoBombas() {
		contador.setBombas(true);
		contador.setNivelBombas(2);
		empezar();
		// Bomb level 2 starts with two enemies and no blocks or boxes.
		assertEquals(2, hilo.malos.length);
		assertTrue(hilo.bloques.isEmpty() && hilo.cajas.isEmpty());
		Cosa bomba = en(hilo.malos[0], 240, 80);
		malos(lejos(), bomba);
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		framesHasta(() -> bomba.muerto);
		// Killing one bomb gives 120 points, and a `BombaExp` is added after the two existing
		// enemies, at index 2.
		assertEquals(120, contador.getPuntos());
		assertTrue(hilo.malos[2] instanceof BombaExp);

		// Una bomba viva quita una vida
		malos(en(new BombaExp(lunar, 480, 320), hilo.ninja.mX, 30));
		frames(1);
		// A live `BombaExp` landing on the ninja costs one life.
		assertEquals(2, contador.getVidas());
		// Sin bombas cae otra
		malos();
		frames(1);
		// An empty enemy array is refilled with a single falling `BombaExp` in the next frame.
		assertEquals(1, hilo.malos.length);
		assertTrue(hilo.malos[0] instanceof BombaExp);
		// Sin vidas acaba y la puntuacion va a la pagina de bombas
		contador.setVidas(1);
		malos(en(hilo.malos[0], hilo.ninja.mX, 30));
		frames(1);
		assertEquals(STATE_LOSE, hilo.mMode);
		shadowOf(lunar).clickMenuItem(1);
		// Menu item 1 after losing starts an activity whose data string contains "/ninjad/".
		assertTrue(shadowOf(lunar).getNextStartedActivity().getDataString().contains("/ninjad/"));
	}

	@Test
	public void laInclinacionMueveAlNinjaMientrasSeJuega() {
		contador.setSensor(true);
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager sombra = shadowOf(sm);
		Sensor acelerometro = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sombra.addSensor(acelerometro);
		empezar();
		lejos();
		// With the sensor option on, starting the game registers `hilo` as a listener.
		assertTrue(sombra.hasListener(hilo));
		// `values[1]` of 6, 2, -2 and -6 must set `mDX` to 160, 80, -80 and -160, with no frame in
		// between.
		float[] inclinaciones = { 6, 2, -2, -6 };
		double[] velocidades = { 160, 80, -80, -160 };
		SensorEvent evento = SensorEventBuilder.newBuilder(acelerometro, new float[3]).build();
		for (int i = 0; i < inclinaciones.length; i++) {
			evento.values[1] = inclinaciones[i];
			sombra.sendSensorEventToListeners(evento);
			assertEquals(velocidades[i], hilo.ninja.mDX, 0);
		}
		evento.values[1] = 0;
		sombra.sendSensorEventToListeners(evento);
		// After tilt returns to 0, 45 frames bring `mDX` to 0.
		frames(45);
		assertEquals(0, hilo.ninja.mDX, 0);
		// Los toques abajo ya no lo mueven, pero arriba dispara
		tocar(470, 300);
		assertEquals(0, hilo.ninja.mDX, 0);
		tocar(240, 50);
		assertEquals(1, hilo.disparos.size());
		hilo.pause();
		// Pausing unregisters the sensor listener.
		assertFalse(sombra.hasListener(hilo));
	}

	@Test
	public void suenaAlAcertarYAlMorirSoloConSonido() {
		// The played-tone list is static, so it is cleared before counting.
		ShadowToneGenerator.reset();
		contador.setSound(true);
		empezar();
		Cosa murcielago = en(hilo.malos[0], 240, 80);
		malos(lejos(), murcielago);
		tecla(KeyEvent.KEYCODE_DPAD_CENTER);
		framesHasta(() -> murcielago.muerto);
		malos(en(hilo.malos[0], hilo.ninja.mX, 30));
		frames(1);
		// One kill and one death with sound on give a beep, then a NACK tone.
		assertEquals(2, ShadowToneGenerator.getPlayedTones().size());
		assertEquals(ToneGenerator.TONE_PROP_BEEP, ShadowToneGenerator.getPlayedTones().get(0).type());
		assertEquals(ToneGenerator.TONE_PROP_NACK, ShadowToneGenerator.getPlayedTones().get(1).type());

		contador.setSound(false);
		malos(en(hilo.malos[0], hilo.ninja.mX, 30));
		frames(1);
		// With sound off, a further death adds no tone.
		assertEquals(2, ShadowToneGenerator.getPlayedTones().size());
	}
}
