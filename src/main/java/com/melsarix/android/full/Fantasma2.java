package com.melsarix.android.full;

import android.content.Context;

/**
 * 
 * FANTASMA que destruido divide en 2 a partir de un tamaño 
 * Cada vez más pequeño hasta desaparecer
 * 
 *
 */
public class Fantasma2 extends Cosa{
	/**
	 * The constructors that draw the direction themselves always set exactly one of derecha and
	 * izquierda. moverse and choca also set them as a pair, so horizontal motion has one direction
	 * at a time.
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
	public Fantasma2(double mCanvasWidth, double mCanvasHeight) {
		super(0, 0, mCanvasWidth, mCanvasHeight);
		// Cargo en Lander el sprite por defecto
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		// Compruebo que la posicion es aleatoria y esta en el cielo
		mX = (Math.random()) * mCanvasWidth;
		// The start point lies between H/2 - h and H - h. With a canvas 800 high and a sprite 100
		// high, that is 300 to 700. Y grows upward here.
		mY = mCanvasHeight/2 + ((Math.random()) *
				mCanvasHeight/2
				-mLanderHeight);
		desaparecido=false;
		// La velocidad inicial es baja hacia arriba
		mDY=15;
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
		// Together with the line above, this replaces the baja/sube values set earlier, so every
		// ghost starts moving upward.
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
	public Fantasma2(Context context, double velX, double velY,
			double X, double Y, boolean derecha,
			boolean izquierda, int vidasIniciales, double mCanvasWidth, double mCanvasHeight) {
		// Used by destruir for the two halves. Only vidasIniciales 2 and 1 load sprites, and
		// Imagen is read for the size right after, so callers pass 1 or 2.
		super(context, 0, 0, mCanvasWidth, mCanvasHeight);
		tiempoMuerto=30;
		// Carga en FANTASMA la vida inicial de la version COMPLETA
		vidas=vidasIniciales; 
		// Puntuacion inicial de FANTASMA
		puntos=100;
		// Cargo el sprite segun el tamaño y la direccion
		if(vidasIniciales==2){
			// destruir swaps Imagen for ImagenMuerto, so the death sprite is picked by size here.
			ImagenMuerto = context.getResources().getDrawable(R.drawable.fantasma_mediano_muerto);
			if(derecha){
				Imagen = context.getResources().getDrawable(R.drawable.lengua_mediano_derecha);
			} else {
				Imagen = context.getResources().getDrawable(R.drawable.lengua_mediano_izquierda);
			}
		}
		if(vidasIniciales==1){
			ImagenMuerto = context.getResources().getDrawable(R.drawable.fantasma_peke_muriendo);
			if(derecha){
				Imagen = context.getResources().getDrawable(R.drawable.lengua_peke_derecha);
			} else {
				Imagen = context.getResources().getDrawable(R.drawable.lengua_peke_izquierda);
			}
		}
		// The size is taken after the sprite is chosen, so smaller ghosts get tighter bounds in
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
	 * @param context El contexto de la app
	 * @param mCanvasWidth El ancho de la pantalla
	 * @param mCanvasHeight El alto de la pantalla
	 */
	public Fantasma2(Context context, double mCanvasWidth, double mCanvasHeight) {
		super(context, 0, 0, mCanvasWidth, mCanvasHeight);
		// Puntos por destruir un FANTASMA
		puntos=100;
		tiempoMuerto=30;
		// Carga en FANTASMA la vida inicial de la version COMPLETA
		vidas=3;
		// Cargo el sprite por defecto derecha
		Imagen = context.getResources().getDrawable(R.drawable.lengua_grande_derecha);
		ImagenMuerto = context.getResources().getDrawable(R.drawable.fantasma_grande_muerto);
		// Cargo el sprite por defecto
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		// Compruebo que la posicion es aleatoria en el cielo
		mX = ( (mLanderWidth)/2) +
				 (Math.random()) 
				  * (mCanvasWidth - (mLanderWidth/2) );
		// With H = 800 and h = 100 this gives 200 to 900. Above 750 the first moverse call turns
		// the ghost down.
		mY = (mLanderHeight*2) + 
				 (Math.random()) *
					(mCanvasHeight - mLanderHeight)
							;
		desaparecido=false;
		// La velocidad inicial es baja hacia arriba
		mDY=15;
		mDX=30;
		// Objetivo es posicion aleatoria
		mGoalX=(int) mX;
		// Aleatoriamente flag para que cambie de direccion aleatoriamente
		baja=true;
		sube=false;
		if(Math.random() >= 0.5){
			derecha=false;
			izquierda=true;
			Imagen = context.getResources().getDrawable(R.drawable.lengua_grande_izquierda);
		} else {
			derecha=true;
			izquierda=false;
			Imagen = context.getResources().getDrawable(R.drawable.lengua_grande_derecha);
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
		// cambiarDerecha and cambiarIzquierda read sprites through con. This always loads a large
		// sprite, whatever vidas is.
		this.con = con;
		if(Math.random() >= 0.5){
			derecha=false;
			izquierda=true;
			Imagen = con.getResources().getDrawable(R.drawable.lengua_grande_izquierda);
		} else {
			derecha=true;
			izquierda=false;
			Imagen = con.getResources().getDrawable(R.drawable.lengua_grande_derecha);
		}
	}
	
	/**
	 * Actualiza la altura actual y ajusta la posicion do aparicion
	 * @param h La nueva altura actual disponible
	 */
	@Override
	public void setMCanvasHeight(double h){
		mCanvasHeight = h;
		// With H = 800 and h = 100 this gives 400 to 750, so the start point stays under the top
		// limit moverse uses.
		mY = mCanvasHeight/2 + (Math.random()) * (mCanvasHeight/2
				-mLanderHeight/2);
	}
	
	/**
	 * Actualiza el ancho actual y ajusta la posicion de salida
	 * @param w El nuevo ancho disponible
	 */
	@Override
	public void setMCanvasWidth(double w){
		mCanvasWidth = w;
		// With W = 480 and w = 60 this gives 30 to 480. Past 450 moverse turns the ghost left.
		mX = ( (mLanderWidth)/2) +
				Math.random() * (mCanvasWidth - (mLanderWidth/2) );
	}
	
	/**
	 * Define el movimiento del FANTASMA
	 */
	@Override
	public void moverse(double elapsed, double nada) {
		// Once muerto is set, the ghost no longer moves. It only counts down tiempoMuerto and then
		// sets desaparecido.
		if(!muerto){
		double dxOld = mDX;
		double dyOld = mDY;
		// Mientras el FANTASMA no llegue a un borde/limite sube, baja, derecha o izquierda
		// Se baja solo si no esta por debajo del inicio del borde
		if (!(mY < mLanderHeight/2) && baja){
			// This averages the old and new speed. mDY does not change here, so a step is mDY *
			// elapsed, e.g. 15 * 0.05 = 0.75.
			mY -= (mDY + dyOld) * elapsed / 2;	
		} 
		// Si supera el borde sube 
		if (mY < (mLanderHeight/2)){	
			// The downward move has already run, so a step that crossed the lower limit is undone
			// here. The sube step below then moves it up again in the same call.
			mY += (mDY + dyOld) * elapsed / 2;	
			sube = true;
			baja = false;
		} 
		// Si supera el final baja y sube poco
		if (mY > (mCanvasHeight -(mLanderHeight/2))){	
			// Only the flags change here; the downward step runs on the next call, because the
			// baja check is already past.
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
			// This pushes the ghost back inside and turns the sprite. The derecha step below then
			// moves it right again in the same call.
			mX += (mDX + dxOld) * elapsed / 2;
			izquierda = false;
			derecha = true;
			cambiarDerecha();
		} 
		// Cambia de direccion en la derecha
		// Hacia la izquierda hasta el borde
		if (mX > (mCanvasWidth -(mLanderWidth/2))){
			// Only the flags and the sprite change here; the left step runs on the next call.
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
				.getDrawable(R.drawable.lengua_grande_derecha);
		if(vidas == 2) Imagen = con.getResources()
				.getDrawable(R.drawable.lengua_mediano_derecha);
		if(vidas == 1) Imagen = con.getResources()
				.getDrawable(R.drawable.lengua_peke_derecha);
	}
	
	/**
	 * Cambia la imagen hacia la izquierda turno
	 */
	private void cambiarIzquierda(){
		if(vidas == 3) Imagen = con.getResources()
				.getDrawable(R.drawable.lengua_grande_izquierda);
		if(vidas == 2) Imagen = con.getResources()
				.getDrawable(R.drawable.lengua_mediano_izquierda);
		if(vidas == 1) Imagen = con.getResources()
				.getDrawable(R.drawable.lengua_peke_izquierda);
	};
	
	@Override
	public void destruir(){
		
	};
	
	/**
	 * Cuando es destruido 
	 * @param malos Los elementos que le hacen compañia en el juego en cada fase
	 */
	@Override
	public Cosa[] destruir(Cosa[] malos){
		Cosa[] nuevo;
		// Only the first hit counts. A ghost already muerto returns the array unchanged.
		if(!muerto){
			muerto = true;
			Imagen = ImagenMuerto;
		// With vidas 3 or 2 it splits; with 1 it only dies. Either way this ghost stays in the
		// array until tiempoMuerto runs out.
		if(vidas > 1){
		// Si es destruido crea 2 nuevos
		// Hacemos una copia
			nuevo = new Cosa[malos.length+2];
			for(int i = 0; i<malos.length ; i++){
				nuevo[i] = malos[i];
			}
		    // Se crean en valores iniciales de nuevo con mazor velocidad dissminuyendo vidas
			// The first half heads left and the second right, so the halves separate from this ghost's
			// position.
			nuevo[malos.length] = new Fantasma2(
						con, 
						mDX*1.2, 
						mDY*1.3,
						mX,
						mY,
						false,
						true, 
						vidas-1, mCanvasWidth, mCanvasHeight);
			nuevo[malos.length+1] = new Fantasma2(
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
			// Si ya no tiene vidas lo eliminamos y devolvemos el mismo Array
			nuevo = malos;
			
			}
		} else {
			nuevo = malos;
		}
		return nuevo;
	};
	
	
	/**
	 * Cuando topa con parte del escenario o otro enemigo 
	 * para cambiar la dirección de movimiento
	 * @param estado Indica el borde con el que ha chocado el FANTASMA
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
		// Horizontal changes also turn the sprite to face the new way; vertical ones leave it.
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
		// Codes 5 to 8 combine both axes: 5 is down-left, 6 down-right, 7 up-left, 8 up-right. Any
		// code outside 1 to 8 changes nothing.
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
