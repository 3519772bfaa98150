package com.melsarix.android.full;

import android.content.Context;

/**
 * 
 * FANTASMA que destruido divide en 2 a partir de un tamaño 
 * Cada vez más pequeño hasta desaparecer
 * 
 *
 */
public class Fantasma3 extends Cosa{
	/**
	 * The constructors that draw the direction themselves always set exactly one of derecha and
	 * izquierda. moverse and choca also change them as a pair.
	 */
	boolean derecha, izquierda; // 1-sube, 2- baja, 3-derecha, 4-izquierda
	boolean baja;
	boolean sube;
	/**
	 * This counts the moverse calls left to show the dead sprite once muerto is set. Only the
	 * constructors that take a Context set it, to 30.
	 */
	int tiempoMuerto;
	
	/**
	 * Constructor de la versión completa en la que cae del cielo
	 * @param mCanvasWidth El ancho del canvas
	 * @param mCanvasHeight El alto del canvas
	 */
	public Fantasma3(double mCanvasWidth, double mCanvasHeight) {
		super(0, 0, mCanvasWidth, mCanvasHeight);
		// Cargo en Lander el sprite por defecto
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		// Compruebo que la posicion es aleatoria y esta en el cielo
		mX = (Math.random()) * mCanvasWidth;
		// The start point lies between H/2 - h and H - h. With a canvas 800 high and a sprite 100
		// high, that is 300 to 700.
		mY = mCanvasHeight/2 + ((Math.random()) *
				mCanvasHeight/2
				-mLanderHeight);
		desaparecido=false;
		// La velocidad inicial es baja hacia arriba
		mDY=30;
		mDX=30;
		// Objetivo es posicion aleatoria
		mGoalX=(int) mX;
		// Flag para que cambie de direccion aleatoriamente
		baja=true;
		sube=false;
		if(Math.random() >= 0.5){
			derecha=false;
			izquierda=true;
		} else {
			derecha=true;
			izquierda=false;
		}
		//Se va hacia arriba la primera vez
		baja = false;
		// This replaces the baja/sube values set above, so the ghost always starts moving upward.
		sube = true;
	}
	
	
	/**
	 * 
	 * @param context
	 * @param velX La velocidad de movimiento sobre el eje X
	 * @param velY La velocidad de movimiento sobre el eje Y
	 * @param X La posicion en X
	 * @param Y La posicion en Y
	 * @param derecha La direccion de movimiento a laa derecha
	 * @param izquierda La direccion de movimiento a la izquierda
	 * @param vidasIniciales El numero de vidas iniciales 
	 * @param mCanvasWidth El ancho de la pantalla
	 * @param mCanvasHeight El alto de la pantalla
	 */
	public Fantasma3(Context context, double velX, double velY,
			double X, double Y, boolean derecha,
			boolean izquierda, int vidasIniciales, double mCanvasWidth, double mCanvasHeight) {
		// Used by destruir for the halves. Only vidasIniciales 2 and 1 load sprites, and Imagen is
		// read right after, so callers pass 1 or 2.
		super(context, 0, 0, mCanvasWidth, mCanvasHeight);
		tiempoMuerto=30;
		// Carga en FANTASMA la vida inicial de la version COMPLETA
		vidas=vidasIniciales; 
		// Puntuacion inicial de FANTASMA
		puntos=100;
		// Cargo el sprite segun el tamaño y la direccion
		if(vidasIniciales==2){
			ImagenMuerto = context.getResources().getDrawable(R.drawable.fantasma_mediano_muerto);
			if(derecha){
				Imagen = context.getResources().getDrawable(R.drawable.gordo_mediano_derecha);
			} else {
				Imagen = context.getResources().getDrawable(R.drawable.gordo_mediano_izquierda);
			}
		}
		if(vidasIniciales==1){
			ImagenMuerto = context.getResources().getDrawable(R.drawable.fantasma_peke_muriendo);
			if(derecha){
				Imagen = context.getResources().getDrawable(R.drawable.gordo_peke_derecha);
			} else {
				Imagen = context.getResources().getDrawable(R.drawable.gordo_peke_izquierda);
			}
		}
		// The size is taken from the sprite chosen above, so smaller ghosts get tighter bounds in
		// moverse.
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		// Posicion recibida
		mX=X;
		mY=Y;
		
		desaparecido=false;
		// Velocidades recibidas
		mDY=velY;
		mDX=velX;
		// Objetivo es la posicion actual
		mGoalX=(int) mX;
		// Direcciones de movimiento iniciales
		this.derecha=derecha;
		this.izquierda=izquierda;
		//Se va hacia arriba la primera vez
		baja = false;
		sube = true;
		
	}
	
	/**
	 * Constructor de la version completa en la que cae del cielo
	 * @param context El contexto
	 * @param mCanvasWidth El ancho del canvas
	 * @param mCanvasHeight El alto del canvas
	 */
	public Fantasma3(Context context, double mCanvasWidth, double mCanvasHeight) {
		super(context, 0, 0, mCanvasWidth, mCanvasHeight);
		// Puntos por destruir un FANTASMA
		puntos=100;
		tiempoMuerto=30;
		// Carga en FANTASMA la vida inicial de la version COMPLETA
		vidas=3;
		// Cargo el sprite derecha por defecto
		Imagen = context.getResources().getDrawable(R.drawable.gordo_grande_derecha);
		ImagenMuerto = context.getResources().getDrawable(R.drawable.fantasma_grande_muerto);
		// Cargo el sprite por defecto
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		// Compruebo que la posicion es aleatoria en el cielo
		mX = ( (mLanderWidth)/2) +
				(Math.random()) * (mCanvasWidth - (mLanderWidth/2) );
		// With H = 800 and h = 100 this gives 200 to 900. Above 750 the first moverse call turns
		// the ghost down.
		mY = (mLanderHeight*2) + 
				 (Math.random()) *
					(mCanvasHeight - mLanderHeight);
		desaparecido=false;
		// La velocidad inicial es baja hacia arriba
		mDY=30;
		mDX=30;
		// Objetivo es posicion aleatoria
		mGoalX=(int) mX;
		// Aleatoriamente flag para que cambie de direccion aleatoriamente
		baja=true;
		sube=false;
		if(Math.random() >= 0.5){
			derecha=false;
			izquierda=true;
			Imagen = context.getResources().getDrawable(R.drawable.gordo_grande_izquierda);
		} else {
			derecha=true;
			izquierda=false;
			Imagen = context.getResources().getDrawable(R.drawable.gordo_grande_derecha);
		}
		//Se va hacia arriba la primera vez
		baja = false;
		sube = true;
		
	}
	
	/**
	 * Con necesario definirlo al hacer el super
	 * para cargar la imagen de forma no dinámica
	 */
	@Override
	public void setCon(Context con){
		// The sprite swaps in cambiarDerecha and cambiarIzquierda read through con. This always
		// loads a large sprite.
		this.con = con;
		if(Math.random() >= 0.5){
			derecha=false;
			izquierda=true;
			Imagen = con.getResources().getDrawable(R.drawable.gordo_grande_izquierda);
		} else {
			derecha=true;
			izquierda=false;
			Imagen = con.getResources().getDrawable(R.drawable.gordo_grande_derecha);
		}
	}
	
	/**
	 * Actualiza la altura actual y ajusta la posicion inicial
	 * @param h
	 */
	@Override
	public void setMCanvasHeight(double h){
		mCanvasHeight = h;
		// With H = 800 and h = 100 the start point falls between 400 and 750, under the top limit.
		mY = mCanvasHeight/2 + (Math.random()) * (mCanvasHeight/2
				-mLanderHeight/2);
	}
	
	/**
	 * Actualiza el ancho actual y ajusta la posicion inicial
	 * @param w
	 */
	@Override
	public void setMCanvasWidth(double w){
		mCanvasWidth = w;
		// With W = 480 and w = 60 this gives 30 to 480; past 450 moverse turns the ghost left.
		mX = ( (mLanderWidth)/2) +
				Math.random() * (mCanvasWidth - (mLanderWidth/2) );
	}
	
	/**
	 * Define el movimiento del FANTASMA
	 */
	@Override
	public void moverse(double elapsed, double nada) {
		// A dead ghost does not move; it only counts down tiempoMuerto until desaparecido.
		if(!muerto){
		double dxOld = mDX;
		double dyOld = mDY;
		// Mientras el FANTASMA no llegue a un borde/limite sube, baja, derecha o izquierda
		// Se baja solo si no esta por debajo del inicio del borde
		if (!(mY < mLanderHeight/2) && baja){
			// mDY is constant here, so a step is mDY * elapsed, e.g. 30 * 0.05 = 1.5.
			mY -= (mDY + dyOld) * elapsed / 2;	
		} 
		// Si supera el borde sube 
		if (mY < (mLanderHeight/2)){	
			// This undoes a step that crossed the lower limit. The sube step below moves it up
			// again in the same call.
			mY += (mDY + dyOld) * elapsed / 2;	
			sube = true;
			baja = false;
		} 
		// Si supera el final baja y sube poco
		if (mY > (mCanvasHeight -(mLanderHeight/2))){	
			// Only the flags change; the downward step waits for the next call.
			sube = false;
			baja = true;
		}	
		// Sube y baja
		if(sube){
			mY += (mDY + dyOld) * elapsed / 2;	
		}
		
		// Hacia la izquierda mientras no toque el borde o derecha si lo toca
		if (!(mX < (mLanderWidth/2)) && izquierda){
			mX -= (mDX + dxOld) * elapsed / 2;	
		} 
		// Cambia de direccion si toca el borde de la izquierda
		// Hacia la izquierda hasta el borde
		if (mX < (mLanderWidth/2)){
			// This pushes the ghost back inside and turns it. The derecha step below moves it
			// right again in the same call.
			mX += (mDX + dxOld) * elapsed / 2;
			izquierda = false;
			derecha = true;
			cambiarDerecha();
		} 
		// Cambia de direccion en la derecha
		// Hacia la izquierda hasta el borde
		if (mX > (mCanvasWidth -(mLanderWidth/2))){
			// Flags and sprite only; the left step runs on the next call.
			izquierda = true;
			derecha = false;
			cambiarIzquierda();
		}
		
		// Hacia la derecha
		if(derecha){
			mX += (mDX + dxOld) * elapsed / 2;
		}
		} else {
			tiempoMuerto--;
			if(tiempoMuerto <= 0) desaparecido = true;
		}
	}
	
	/**
	 * Cambia la imagen hacia la derecha turno
	 */
	private void cambiarDerecha(){
		if(vidas == 3) Imagen = con.getResources()
				.getDrawable(R.drawable.gordo_grande_derecha);
		if(vidas == 2) Imagen = con.getResources()
				.getDrawable(R.drawable.gordo_mediano_derecha);
		if(vidas == 1) Imagen = con.getResources()
				.getDrawable(R.drawable.gordo_peke_derecha);
	}
	
	/**
	 * Cambia la imagen hacia la izquierda turno
	 */
	private void cambiarIzquierda(){
		if(vidas == 3) Imagen = con.getResources()
				.getDrawable(R.drawable.gordo_grande_izquierda);
		if(vidas == 2) Imagen = con.getResources()
				.getDrawable(R.drawable.gordo_mediano_izquierda);
		if(vidas == 1) Imagen = con.getResources()
				.getDrawable(R.drawable.gordo_peke_izquierda);
	};
	
	@Override
	public void destruir(){
		
	};
	
	/**
	 * Cuando es destruido 
	 * @param malos Los enemigos que tiene en escena
	 */
	@Override
	public Cosa[] destruir(Cosa[] malos){
		Cosa[] nuevo;
		// A ghost already muerto returns the array unchanged, so a second hit spawns nothing.
		if(!muerto){
			muerto = true;
			Imagen = ImagenMuerto;
		// Only vidas 3 or 2 split; with 1 the ghost just dies and stays in the array until
		// tiempoMuerto runs out.
		if(vidas > 1){
		// Si es destruido crea 2 nuevos
		// Hacemos una copia
			nuevo = new Cosa[malos.length+2];
			for(int i = 0; i<malos.length ; i++){
				nuevo[i] = malos[i];
			}
		    // Se crean en valores iniciales de nuevo con mazor velocidad dissminuyendo vidas
			// The first half heads left and the second right from the same point.
			nuevo[malos.length] = new Fantasma3(
						con, 
						mDX*1.2, 
						mDY*1.3,
						mX,
						mY,
						false,
						true, 
						vidas-1, mCanvasWidth, mCanvasHeight);
			nuevo[malos.length+1] = new Fantasma3(
					con,
					mDX*1.2,
					mDY*1.3,
					mX,
					mY,
					true, 
					false,
					vidas-1, mCanvasWidth, mCanvasHeight);
			return nuevo;}
		else {
			nuevo = malos;
			}
		} else {
			nuevo = malos;
		}
		return nuevo;
	};
	
	
	/**
	 * Cuando topa con parte del escenario o otro enemigo 
	 */
	@Override
	public void choca(int estado){
		// 1 si toca arriba
		// 2 si toca abajo
		// 3 si toca izquierda
		// 4 si toca derecha
		if(estado == 1){
			sube = true;
			baja = false;
		} 
		if(estado == 2){
			sube = false;
			baja = true;
		} 
		if(estado == 3){
			izquierda = false;
			derecha = true;
			cambiarDerecha();
		} 
		if(estado == 4){
			izquierda = true;
			derecha = false;
			cambiarIzquierda();
		} 
		// Codes 5 to 8 set both axes: 5 down-left, 6 down-right, 7 up-left, 8 up-right. Other
		// codes change nothing.
		if(estado == 5){
			sube = false;
			baja = true;
			izquierda = true;
			derecha = false;
			cambiarIzquierda();
		} 
		if(estado == 6){
			sube = false;
			baja = true;
			izquierda = false;
			derecha = true;
			cambiarDerecha();
		} 
		if(estado == 7){
			sube = true;
			baja = false;
			izquierda = true;
			derecha = false;
			cambiarIzquierda();
		} 
		if(estado == 8){
			sube = true;
			baja = false;
			izquierda = false;
			derecha = true;
			cambiarDerecha();
		} 
	};
}
