package com.melsarix.android.full;

import android.content.Context;

public class Disparo extends Cosa {
	int tiempoFuera;	//tiempo que permite el disparo al estar fuera de la pantalla
	double tope;	//Donde esta el techo del lugar donde se encuentra
	
	/**
	 * Constructor. 
	 * @param c Contexto
	 * @param x Ninja
	 * @param y Ninja
	 * @param CanvasW Ancho del Canvas
	 * @param CanvasH Alto del Canvas
	 */
	public Disparo(Context c, double x, double y, double CanvasW, double CanvasH) {
		super(c,x,y,CanvasW,CanvasH);
		Imagen = c.getResources().getDrawable(R.drawable.kunai_largo2);
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		// One budget of 14 is shared by fuera and choque, and each call at the top or each block
		// hit spends one.
		tiempoFuera=14;
		//Metodo dibujo desde el medio
		mX = x-mLanderWidth/2;
		mY = y-mLanderHeight/2;
	    mDY = 95;
	    mGoalX = (int)mX;
	    desaparecido = false;
	    tope=CanvasH;
	}
	
	//Como no se va a inclinar, vamos a dejarlo todo como ibamos a necesitarlo a traves del constructor
	public void moverse(double elapsedTime){	
		//Para manejar la velocidad nos creamos una variable con la velocidad antigua
		double dyOld = mDY;
		//Actualizacion de valores
		if(mY + mLanderHeight/2 < tope){	//Para que no supere el tope
			 // The shot rises until its top edge reaches tope, which starts at the canvas height.
			 // With mDY 95 and elapsedTime 0.1, each step is 9.5.
			 mY += (mDY + dyOld) * elapsedTime / 2;
		}
	}
	
	/** Si el kunai esta fuera, cuenta para su tiempo de vida fuera
	 * @see com.melsarix.android.full.Cosa#fuera()
	 */
	public boolean fuera(){
		boolean salida = false;
		if(mY >= mCanvasHeight - mLanderHeight / 2){
			tiempoFuera--;
		}
		if (tiempoFuera<=0){
			desaparecido = true;
			salida = true;
		}
		return salida;
	}
	
	/*El mDX no se ve alterado en este contexto:
	 * lo que hacemos es parar el Kunai una vez que choca con lo más alto del bloque.
	 */
	public void choque(double m){
		//Cada choque consume tiempo de vida hasta que desaparece
		tiempoFuera--;
		// tope is overwritten, not kept at the lowest value, so the last ceiling reported wins.
		tope=m;
		if (tiempoFuera<=0){
			desaparecido = true;
		}
	}
	
	//Al destruirlo, desaparece
	public void destruir(){
		desaparecido=true;
	}
}
