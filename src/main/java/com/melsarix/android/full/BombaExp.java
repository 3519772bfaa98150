package com.melsarix.android.full;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class BombaExp extends Cosa{
	int tiempoBoom;	//Tiempo total hasta que explota la bomba
	int tiempoMuerto;	//Al morir, tiempo hasta que desaparece la bomba
	boolean sube;	//Indica si estamos subiendo
	boolean baja;	//Indica si bajamos
	boolean derecha;	//Indica si nos movemos a la derecha
	boolean izquierda;	//Indica si nos movemos a la izquierda
	Drawable ImagenExplosion;	//Imagen que aparece cuando explota la bomba
	/**
	 * Constructor
	 * @param c Context
	 * @param CanvasW Ancho del Canvas
	 * @param CanvasH Alto del Canvas
	 */
	public BombaExp(Context c, double CanvasW, double CanvasH) {
		super(c,0,0,CanvasW,CanvasH);
		puntos=120;
		tiempoBoom=20;
		tiempoMuerto=30;
		ImagenMuerto = c.getResources().getDrawable(R.drawable.bomba_explosion);
		Imagen = c.getResources().getDrawable(R.drawable.bomba);
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		ImagenExplosion = c.getResources().getDrawable(R.drawable.explosion_2);
	    // The starting X lies in [w/2, 455 + w/2), whatever canvas width is passed in.
	    mX = Math.random()*455+mLanderWidth/2;
	    mY = 310;
	    desaparecido = false;
	    velX=5;
	    velY=20;
	    mDY = velY;
		mDX = velX;
	    mGoalX = (int)mX;
	    baja=true;
	    sube=false;
	    //Nos movemos aleatoriamente a la izquierda o a la derecha, salimos abajo al principio
	    if (Math.random()>=0.5){
			derecha=false;
			izquierda=true;
	    }
	    else{
	    	derecha=true;
			izquierda=false;
	    }
	}
	
	//La bomba baja y se desplaza de lado a lado rebotando en los bordes
	public void moverse(double elapsedTime, double Xninja){
		if (!muerto){
			// Both axes step by the average of their speed and mDX. With mDY 20, mDX 5 and
			// elapsedTime 0.1, Y drops 1.25 and X moves 0.5.
			double dxOld = mDX;
			//Baja
			if(mY > mLanderHeight/2){
				mY -= (mDY + dxOld) * elapsedTime / 2;
			}
			else {	//Se mantiene por abajo, cuando se cumple el timepo, explota
				// Counts calls spent at the bottom; with tiempoBoom 20 it explodes on the 20th.
				tiempoBoom--;
				if (tiempoBoom <=0){
					muerto=true;
					Imagen = ImagenExplosion;
				}
			}
			if (mX>=mLanderWidth / 2 && izquierda){ //Te desplazas a la izquierda
				mX -= (mDX + dxOld) * elapsedTime / 2;
			}
			// At the left edge it is pushed back and turned right, and the derecha step below
			// moves it right again in the same call.
			if (mX < mLanderWidth / 2) {	//Chocas con la izquierda y pasas a inclinarte a la derecha
				mX += (mDX + dxOld) * elapsedTime / 2;
				izquierda=false;
				derecha=true;
			}
			// At the right edge it only turns; the move left starts on the next call.
			if (mX> mCanvasWidth - mLanderWidth /2){ //Chocas con la derecha, te inclinas a la izquierda
				izquierda=true;
				derecha=false;
			}
			if (derecha){ //Te desplazas a la derecha
				mX += (mDX + dxOld) * elapsedTime / 2;
			}
		}
		else{	//Explotado, te quedas ahi esperando a desaparecer
			// After exploding it stays in place for 30 calls, then desaparecido is set.
			tiempoMuerto--;
			if (tiempoMuerto<=0) desaparecido=true;
		}
	
	}
	
	//Al destruirla, la bomba muere y muestra la imagen de explosion
	public void destruir(){
		muerto=true;
		Imagen=ImagenMuerto;
	}
	
	//Al morir, genera aleatoriamente una nueva bomba y a veces un murcielago, devolviendo el nuevo array de malos
	public Cosa[] destruir(Cosa[] malos){
		Cosa[] aux;
		// A bomb that is already dead returns the same array, so further hits spawn nothing.
		if (!muerto){
			int hay=0;
			// Every entry must be non-null. Only entries with destruido false are kept, in order.
			// The caller must use the returned array in place of the old one.
			for(int i=0; i<malos.length;i++){
				if(!malos[i].destruido){
					hay++;
				}
			}
			
			//Generacion aleatoria
			int z=0;
			double ale=Math.random();
			// ale sets both the size and the outcome. Up to 0.4 the new bomb falls faster, up to
			// 0.8 it moves slower sideways, and otherwise (20%) a Murcielago is added too.
			if(ale<=0.8){
				aux = new Cosa[hay+1];
			}
			else{
				aux = new Cosa[hay+2];
			}
			for(int i=0; i<malos.length;i++){
				if(!malos[i].destruido){
					aux[z]= malos[i];
					z++;
				}
			}
			// The new bomb takes slot hay, right after the kept entries, and is built with the
			// stored con.
			aux[hay] = new BombaExp(con,mCanvasWidth,mCanvasHeight);
			
			if( ale<=0.4){	//Aumentar velocidad vertical de la nueva bomba
				aux[hay].mDY = mDY + 0.3;
			}
			else if (ale<=0.8){	//Disminuir velocidad horizontal de la nueva bomba
				aux[hay].mDX = mDX * 0.3;
			}
			else{
				aux[hay+1]=new Murcielago(con,mCanvasWidth,mCanvasHeight);
				aux[hay+1].mY=mCanvasHeight;
				aux[hay+1].velY=20;
				aux[hay+1].ImagenMuerto=ImagenMuerto;
			}
			muerto=true;
			Imagen=ImagenMuerto;
		}
		else{
			aux=malos;
		}
		return aux;
	}
	
	//Para chocar recibiremos un entero con p (ver Bloque.contieneMalo), y actuaremos segun esto
	public void choca(int p){
		// Codes come from Bloque.contieneMalo, and 0 changes nothing. Hits from above (1, 7, 8)
		// also put mDX and mDY back to velX and velY.
		if (p==1){
			sube=true;
			baja=false;
			mDX=velX;
			mDY=velY;
		}
		if (p==2){
			sube=false;
			baja=true;
		}
		if (p==3){
			izquierda=false;
			derecha=true;
		}
		if (p==4){
			izquierda=true;
			derecha=false;
		}
		if (p==5){
			sube=false;
			baja=true;
			izquierda=true;
			derecha=false;
		}
		if (p==6){
			sube=false;
			baja=true;
			izquierda=false;
			derecha=true;
		}
		if (p==7){
			sube=true;
			baja=false;
			izquierda=true;
			derecha=false;
			mDX=velX;
			mDY=velY;
		}
		if (p==8){
			sube=true;
			baja=false;
			izquierda=false;
			derecha=true;
			mDX=velX;
			mDY=velY;
		}
	}
	
	//Las opciones del canvas pueden cambiar, lo que hacemos es cambiar el canvas para que se adapte al tamaño correcto
	public void setMCanvasHeight(double h){
		mCanvasHeight=h;
	}
	
	public void setMCanvasWidth(double w){
		mCanvasWidth=w;
	}
	
	//Diferentes activities, diferente contexto. En caso de necesitar cambiarlo, lo cambiamos aquí
	public void setCon(Context cc){
		con=cc;
	}
}
