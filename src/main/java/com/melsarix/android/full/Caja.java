package com.melsarix.android.full;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A power-up box of one of the five types below. It stays hidden and still until malosMatados
 * reaches zero, then falls from the top and waits on the floor.
 */
public class Caja extends Cosa{
	
	public static final int ESTRELLAS = 1;	//Identificadores para los tipos de cajas
	public static final int DOBLEDISPARO = 2;
	public static final int VIDAEXTRA = 3;
	public static final int RELOJ = 4;
	public static final int GANCHO = 5;
	public int malosMatados;	//Malos que hay que matar para revelar la caja
	public int tiempoCaja = 800;	//Tiempo hasta que desaparece por si nadie la coge
	public int tipoCaja;	//Nos indica qué tipo de caja es
	
	/**
	 * Constructor. Pone en función del tipo la imagen que debe salir
	 * @param c Contexto
	 * @param numMalos Malos que hay que matar para revelar la caja
	 * @param ti Tipo de caja
	 * @param CanvasW Ancho del Canvas
	 * @param CanvasH Alto del Canvas
	 */
	public Caja(Context c, int numMalos, int ti, double CanvasW, double CanvasH){
		super(c, 0, 0, CanvasW, CanvasH);
		tipoCaja=ti;
		malosMatados=numMalos;
		// ti must be 1-5. Any other value leaves Imagen unset, and the size lookup below then
		// throws.
		switch(ti){
		case ESTRELLAS:
			//Se carga la imagen para mostrar una caja 
			Imagen = c.getResources().getDrawable(R.drawable.caja2_estrella);
			break;
		case DOBLEDISPARO:
			Imagen = c.getResources().getDrawable(R.drawable.caja2_kunai);
			break;
		case VIDAEXTRA:
			Imagen = c.getResources().getDrawable(R.drawable.caja2_vida);
			break;
		case RELOJ:
			Imagen = c.getResources().getDrawable(R.drawable.caja2_reloj);
			break;
		case GANCHO:
			Imagen = c.getResources().getDrawable(R.drawable.caja_gancho);
			break;
		}
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		
	    // This keeps the whole box inside the canvas. With CanvasW 480 and width 40, mX lies in
	    // [20, 460).
	    mX = mLanderWidth/2 + (Math.random() * (CanvasW-mLanderWidth));	//Generamos una posicion aleatoria
	    mY = CanvasH;
	    mDY=25;
	    mGoalX = (int)mX;
	    desaparecido = false;
	}
	
	//Disminuye la cantidad de malos que quedan para dejar rastro de caja
	public void MaloMatado(){
		malosMatados--;
	}
	
	public int getTipoCaja(){
		return tipoCaja;
	}
	//El desplazamiento será constante, siempre abajo
	public void moverse(double elapsedTime){
		if(malosMatados <= 0){
			double dyOld = mDY;
			// At the floor the centre is held at half the height. Exactly there, neither branch
			// changes it.
			if(mY > mLanderHeight/2){
				mY -= (mDY + dyOld) * elapsedTime / 2;
			}
			else if(mY < mLanderHeight/2){
				mY = mLanderHeight/2;
			}
			// Counts only once the box is revealed. Starting from 800 it disappears on the 801st
			// call, since the test is strictly below zero.
			tiempoCaja --;
			if(tiempoCaja < 0){	//Cuando se acaba el tiempo, desaparece
				desaparecido= true;
			}
		}
	}
	
	/**
	 * Ponemos una caja en la altura del canvas, para que luego se mueva abajo
	 */
	public void setMCanvasHeight(double h){
		mCanvasHeight=h;
		// Changing the height also puts the box back at the top, and a new width picks a fresh
		// random X.
		mY = mCanvasHeight;
	}
	
	public void setMCanvasWidth(double w){
		mCanvasWidth=w;
		mX = mLanderWidth/2 + (Math.random() * (mCanvasWidth-mLanderWidth));
	}
	

	public void destruir(){
		//si destruimos una caja, es que ya la ha cogido el ninja, desaparece para el
		desaparecido=true;
	}
	
	public boolean getDesaparecido(){
		return desaparecido;
	}
	
	public void pintar(Canvas canvas) {
		if(malosMatados <= 0){
			//Convierte de localizaciones absolutas de la cosa a localizaciones relativas del Canvas
			yTop = (int)(mCanvasHeight - ((int)mY + mLanderHeight / 2));
		    xLeft = (int)mX - mLanderWidth / 2;
		    Imagen.setBounds(xLeft, yTop, xLeft + mLanderWidth, yTop + mLanderHeight);
		    Imagen.draw(canvas);
		}
	}
}
