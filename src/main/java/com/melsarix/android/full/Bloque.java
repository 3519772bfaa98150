package com.melsarix.android.full;

import android.content.Context;

/**
 * A fixed block: moverse does nothing and fuera always returns false, so it never leaves play on
 * its own.
 */
public class Bloque extends Cosa{
	
	int tipo;	//Definicion del tipo de bloque
	boolean destruible; //Para diferenciar el comportamiento en BloqueDestructivo, que es todo lo contrario

	/**
	 * Constructor
	 * @param c Contexto
	 * @param Tip Tipo del bloque (vistoso). El aspecto especifico del bloque en BLoqueDestructible
	 * @param x Inicial X de la imagen
	 * @param y Inicial Y de la imagen
	 * @CanvasW Ancho del Canvas
	 * @CanvasH Alto del Canvas
	 */
	public Bloque(Context c, int Tip, double x, double y, double CanvasW, double CanvasH){
		// Tip must be 1, 2 or 3. Any other value leaves Imagen unset, and the size lookup below
		// then throws.
		super(c,x,y,CanvasW,CanvasH);
		switch(Tip){
		case 1:
			Imagen = c.getResources().getDrawable(R.drawable.bloque_brillo_1);
			break;
		case 2:
			Imagen = c.getResources().getDrawable(R.drawable.bloque_brillo_2);
			break;
		case 3:
			Imagen = c.getResources().getDrawable(R.drawable.bloque_brillo_3);
			break;
		}
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
	    mGoalX = (int)mX;
	    desaparecido = false;
	    destruible=false;
	}
	
	public void moverse(double elapsedTime){	}
	
	public boolean fuera(){	return false;	}
	
	//Un bloque normal no se destruye al recibir el disparo
	public void destruir(){};
	
	/**
	 * Para detectar donde chocan 2 cuerpos:
	 * 0 si no lo hacen, 1 si choca por arriba, 2 si lo hace por abajo
	 * 3 si lo hace por la derecha, 4 si lo hace por la izquierda
	 * 5 en una esquina desde abajo en la izquierda, 6 en una esquina desde abajo en la derecha
	 * 7 en una esquina desde arriba en la izquierda, 8 en una esquina desde arriba en la derecha
	 * @param c Cosa que esta chocando
	 * @return Donde estan chocando
	 */
	public int contieneMalo(Cosa c){
		int contiene = 0;
		//Primero se comprueba si el bloque y la cosa se solapan
		if((c.mX - c.mLanderWidth / 2 <= mX + mLanderWidth / 2 && c.mX + c.mLanderWidth / 2  >= mX - mLanderWidth / 2 && mY + mLanderHeight / 2 >= c.mY - c.mLanderHeight / 2  && mY - mLanderHeight / 2 < c.mY + c.mLanderHeight / 2)){
			// A side hit needs the thing to reach more than 5 pixels into the block past that edge
			// while sticking out beyond it. 4 is the left edge, 3 the right.
			if (c.mX + c.mLanderWidth / 2 > (mX - mLanderWidth / 2 + 5) && c.mX - c.mLanderWidth / 2 < (mX - mLanderWidth / 2) ){
				contiene = 4;
			} else if ( c.mX - c.mLanderWidth / 2 < (mX + mLanderWidth / 2 -5 ) && c.mX + c.mLanderWidth / 2 > (mX + mLanderWidth / 2) ) {
				contiene = 3;
			}
			// The vertical checks run after the side checks so that a side hit plus a vertical one
			// becomes a corner code (5-8). With no vertical match, 3 or 4 stays.
			if ( c.mY + c.mLanderHeight / 2 > (mY - mLanderHeight / 2) &&  c.mY < (mY - mLanderHeight / 2)){
				if (contiene==4) {
					contiene = 5;
				}else if (contiene==3){
					contiene = 6;
				}
				else if (contiene==0){
					contiene = 2;
				}
			}  
			else if (c.mY - c.mLanderHeight / 2 < (mY + mLanderHeight / 2) && c.mY > (mY - mLanderHeight / 2)){
				if (contiene==4) {
					contiene = 7;
				}else if (contiene==3){
					contiene = 8;
				}
				else if (contiene==0){
					contiene = 1;
				}
			}  
		}
		return contiene;
	}

	public boolean encima(Ninja ninjaNos){
		//Comprueba si el ninja esta horizontalmente a la altura del bloque
		boolean contiene = false;
		// Only the horizontal spans are compared. Heights are ignored, so this is true at any
		// vertical distance.
		if (((ninjaNos.mX - ninjaNos.mLanderWidth / 2) <= (mX + mLanderWidth / 2)) && ((ninjaNos.mX + ninjaNos.mLanderWidth / 2)  >= (mX - mLanderWidth / 2))){
			contiene = true;
		}
		return contiene;
	}
}
