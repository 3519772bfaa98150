package com.melsarix.android.full;

import android.content.Context;

/**
 * 
 * GANCHO que se lanza hacia arriba
 * 
 *
 */
public class Gancho extends Cosa{
	int tiempoFuera;
	double tope;
	
	/**
	 * Constructor que lanza el gancho
	 * @param context
	 * @param xinicial
	 * @param yinicial
	 * @param mCanvasWidth
	 * @param mCanvasHeight
	 */
	public Gancho(Context context, double xinicial, double yinicial, double mCanvasWidth, double mCanvasHeight) {
		super(context, xinicial, yinicial, mCanvasWidth, mCanvasHeight);
		//Asigna la imagen
		Imagen = context.getResources().getDrawable(R.drawable.arma_gancho);
		// Cargo en Lander el sprite por defecto
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		tiempoFuera = 60;
		// Posicion inicial del GANCHO
		mX = xinicial - mLanderWidth/2; 
		mY = yinicial-mLanderHeight/2;
		// La velocidad inicial es hacia arriba
		mDY=95;
		// No se mueve hacia los lados
		mGoalX=(int) mX;
		desaparecido=false;
		// Asigna al tope el valor del techo del canvas
		tope = mCanvasHeight;
	}
	
	// Define el movimiento del GANCHO
	@Override
	public void moverse(double elapsed) {
		double dyOld = mDY;

		// The hook rises only while its top edge is below tope, which starts at the canvas height
		// and is lowered by choque.
		if(mY + mLanderHeight/2 < tope){
		mY += (mDY + dyOld) * elapsed / 2;	}
	}
	
	/**
	 * Devuelve si está fuera de la zona visible
	 */
	@Override
	public boolean fuera(){
		boolean salida = false;
		// tiempoFuera counts the calls spent at the top, so the hook stays 60 calls before fuera
		// reports it gone.
		if(mY >= mCanvasHeight - mLanderHeight/2) tiempoFuera--;
		if(tiempoFuera <= 0) {
			desaparecido = true;
			salida = true;
		};
		return salida;
	}
	
	/**
	 * Destruir el gancho cuando choca con parte del escenario
	 * @param techo El techo a donde puede llegar
	 */
	@Override
	public void choque(double techo){
		// This shares the countdown with fuera, so the calls spent at the top and the hits
		// together use up the same 60.
		tiempoFuera--;
		tope = techo;
		if(tiempoFuera <= 0) desaparecido = true;
	}
	
	/**
	 * Destruir el gancho cuando choca con parte del escenario
	 */
	@Override
	public void destruir(){
		desaparecido = true;
	}
}
