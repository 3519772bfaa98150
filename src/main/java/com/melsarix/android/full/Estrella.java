package com.melsarix.android.full;

import android.content.Context;

/**
 * An upward shot that, unlike Disparo, vanishes at the first block ceiling or at the canvas top.
 */
public class Estrella extends Cosa {

	/**
	 * Constructor donde se añaden las imagenes disparo, se situa su posicion inicial 
	 * y a la velocidad que se desplaza por el Canvas
	 * @param c Contexto
	 * @param x Ninja
	 * @param y Ninja
	 * @param CanvasW Ancho del Canvas
	 * @param CanvasH Alto del Canvas
	 */
	public Estrella(Context c, double x, double y, double CanvasW, double CanvasH) {
		super(c,x,y,CanvasW,CanvasH);
		Imagen = c.getResources().getDrawable(R.drawable.estrella);
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		//Metodo dibujo desde el medio
		mX = x-mLanderWidth/2;
		mY = y-mLanderHeight/2;
	    mDY = 110;
	    mGoalX = (int)mX;
	    desaparecido = false;
	}
	
	//Como no se va a inclinar, vamos a dejarlo todo como ibamos a necesitarlo a traves del constructor
	public void moverse(double elapsedTime) {		
		//Para manejar la velocidad nos creamos una variable con la velocidad antigua
		double dyOld = mDY;
		//Actualizacion de valores
		if(mY < mCanvasHeight - mLanderHeight / 2){	//Para que no se salga por arriba del Canvas
			 // With mDY 110 and elapsedTime 0.1, each step is 11, until the centre reaches the
			 // limit that fuera checks.
			 mY += (mDY + dyOld) * elapsedTime / 2;
		}
	}
	
	public boolean fuera(){
		boolean salida = false;
		if(mY >= mCanvasHeight - mLanderHeight / 2){
			desaparecido = true;
			salida = true;
		}
		return salida;
	}
	
	public void destruir(){
		desaparecido=true;
	}
	
	//Al chocar, la estrella desaparece
	public void choque(){
		desaparecido=true;
	}
	
	//Al cruzarse con el techo de un bloque, la estrella desaparece
	public void choque(double techo){
		desaparecido=true;
	}

}
