/*
 * Keeps one shared game session record that any screen can read or change: level, score, lives,
 * difficulty, player name, sound, bomb and sensor settings. getInstance creates the single object
 * on its first call and returns the same one after that, so values set on one screen are still
 * there on the next. getMalosNivel builds the enemy list for a level.
 */
package com.melsarix.android.full;

import android.content.Context;

public class ContadorNiveles {
	
	//Solo tiene sentido tener un contador para saber que nivel se esta jugando en un momento dado
	private static ContadorNiveles contador = null;
	/**
	 * A new session starts at level 1 with 0 points and 3 lives; the other fields keep Java
	 * defaults (0, false, null) until a setter runs.
	 */
	private int nivel = 1;
	private int puntos = 0;
	private int vidas = 3;
	private int dificultad;
	private String nombre;
	private boolean sound;
	private int nivelBombas;
	private boolean bombas;
	private boolean sensor;

	public boolean isSensor() {
		return sensor;
	}

	public void setSensor(boolean sensor) {
		this.sensor = sensor;
	}

	public boolean isBombas() {
		return bombas;
	}

	public void setBombas(boolean bombas) {
		this.bombas = bombas;
	}

	public int getNivelBombas() {
		return nivelBombas;
	}

	public void setNivelBombas(int nivelBombas) {
		this.nivelBombas = nivelBombas;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getDificultad() {
		return dificultad;
	}

	public void setDificultad(int dificultad) {
		this.dificultad = dificultad;
	}

	private ContadorNiveles(){
	}
	
	/**
	 * The constructor is private, so this is the only way to get an instance.
	 */
	public static ContadorNiveles getInstance(){
		if(contador == null)
			contador = new ContadorNiveles();
		return contador;
	}
	
	public int getNivel(){
		return nivel;
	}
	
	public void setNivel(int n){
		nivel = n;
	}

	public int getPuntos() {
		return puntos;
	}

	public void setPuntos(int puntos) {
		this.puntos = puntos;
	}

	public int getVidas() {
		return vidas;
	}

	public void setVidas(int vidas) {
		this.vidas = vidas;
	}
	
	//Metodo que nos devuelve los enemigos que hay que matar en un nivel determinado
	public Cosa[] getMalosNivel(Context c){
		// Each call builds three new enemies (one Murcielago, two Fantasma) with a 100x100 canvas
		// size, whatever the stored level is.
		Cosa[] malos;
		malos = new Cosa[3];
		malos[0] = new Murcielago(c,100,100);
		malos[1] = new Fantasma(c,100,100);
		malos[2] = new Fantasma(c,100,100);
		return malos;
	}
	
	
}
