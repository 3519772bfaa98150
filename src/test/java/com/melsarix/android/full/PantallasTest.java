/*
 * Robolectric tests of the screens outside the game. Each test sets up one activity and presses a
 * button with performClick. It then checks the options written into the shared ContadorNiveles and
 * the class of the next activity started. Screens that open the game are also expected to finish
 * themselves, which isFinishing confirms.
 */
package com.melsarix.android.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Las pantallas de fuera del juego: inicio, eleccion de dificultad, deathmatch, tutorial y gestor.
 */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {
	ContadorNiveles contador = ContadorNiveles.getInstance();

	/**
	 * ContadorNiveles is a singleton that outlives each test, so the bombs flag and the bomb level
	 * are reset before every test.
	 */
	@Before
	public void limpiar() {
		contador.setBombas(false);
		contador.setNivelBombas(0);
	}

	private void pulsar(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * getNextStartedActivity takes the oldest started intent off the queue, so successive calls
	 * follow the clicks in order.
	 */
	private String siguiente(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i.getComponent().getClassName();
	}

	@Test
	public void inicioEligeModoYSale() {
		Activity menu = Robolectric.setupActivity(MenuPrincipalActivity.class);
		pulsar(menu, R.id.ImageButtonDeathmatch);
		assertTrue(contador.isBombas());
		assertEquals(DeathMatch.class.getName(), siguiente(menu));
		pulsar(menu, R.id.ImageButtonJugar);
		assertFalse(contador.isBombas());
		assertEquals(SeleccionNivelActiviry.class.getName(), siguiente(menu));
		pulsar(menu, R.id.ImageButtonExit);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void seleccionGuardaOpcionesYAbreElJuego() {
		Activity sel = Robolectric.setupActivity(SeleccionNivelActiviry.class);
		((EditText) sel.findViewById(R.id.EditNombre)).setText("Hanzo");
		((CheckBox) sel.findViewById(R.id.CheckBoxSound)).setChecked(true);
		pulsar(sel, R.id.BotonHard);
		assertEquals("Hanzo", contador.getNombre());
		assertEquals(3, contador.getDificultad());
		assertTrue(contador.isSound());
		assertFalse(contador.isSensor());
		// With bombs off, choosing a difficulty leaves the bomb level at 0.
		assertEquals(0, contador.getNivelBombas());
		assertEquals(LunarLander.class.getName(), siguiente(sel));
		assertTrue(sel.isFinishing());
	}

	@Test
	public void seleccionEnModoBombasFijaElNivelDeBombas() {
		contador.setBombas(true);
		Activity sel = Robolectric.setupActivity(SeleccionNivelActiviry.class);
		pulsar(sel, R.id.BotonMedium);
		// In bombs mode, the medium button sets the bomb level to 2, which empezarNivel uses as
		// the number of BombaExp enemies.
		assertEquals(2, contador.getNivelBombas());
	}

	@Test
	public void deathMatchGuardaOpcionesYAbreElJuego() {
		Activity dm = Robolectric.setupActivity(DeathMatch.class);
		((EditText) dm.findViewById(R.id.EditNombre)).setText("Kage");
		((CheckBox) dm.findViewById(R.id.CheckBoxSensor)).setChecked(true);
		pulsar(dm, R.id.BotonMedium);
		assertEquals("Kage", contador.getNombre());
		assertEquals(2, contador.getDificultad());
		assertTrue(contador.isSensor());
		assertEquals(LunarLander.class.getName(), siguiente(dm));
		assertTrue(dm.isFinishing());
	}

	@Test
	public void tutorialAbreElJuego() {
		Activity tut = Robolectric.setupActivity(TutorialActivity.class);
		pulsar(tut, R.id.BotonComenzar);
		assertEquals(LunarLander.class.getName(), siguiente(tut));
		assertTrue(tut.isFinishing());
	}

	@Test
	public void gestorLeeSusDatosYAbreElJuego() {
		Intent datos = new Intent().putExtra("fase", 2).putExtra("puntos", 300).putExtra("nombre", "Hanzo").putExtra("vidas", 1);
		Activity gestor = Robolectric.buildActivity(GestorPantallaActivity.class, datos).setup().get();
		// The gestor screen is expected to pass fase, puntos, nombre and vidas on to the game it
		// starts.
		pulsar(gestor, R.id.BotonEasey);
		Intent juego = shadowOf(gestor).getNextStartedActivity();
		assertEquals(LunarLander.class.getName(), juego.getComponent().getClassName());
		// El juego sigue en esa fase, con esos puntos y vidas
		contador.setNombre("otro");
		Robolectric.buildActivity(LunarLander.class, juego).setup();
		assertEquals(2, contador.getNivel());
		assertEquals(300, contador.getPuntos());
		assertEquals(1, contador.getVidas());
		assertEquals("Hanzo", contador.getNombre());
	}
}
