/*
 * Drives a vampire enemy worth 500 points. It climbs, dives at the ninja's x from the top, and
 * splits into two Murcielago bats when hit while it has more than one life. moverse moves it from
 * the sube/baja and derecha/izquierda flags without wrapping at the sides, and the private helpers
 * swap its sprite whenever its direction changes. After a split it freezes for a pause counted in
 * tiempoMuerto, during which hits are ignored. The helpers load drawables through con, so con must
 * be set before moverse or choca change direction.
 */
package com.melsarix.android.full;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Vampiro extends Cosa {
	
	Drawable ImagenSube;
	Drawable ImagenAtaca;
	/**
	 * Shared countdown, used both for the freeze after a split and, once dead, for the frames
	 * before it vanishes.
	 */
	int tiempoMuerto;
	int tiempoAtaca;
	
	/**
	 * True during the freeze after a split; moverse skips all movement and destruir(Cosa[])
	 * ignores hits while it is set.
	 */
	boolean murcielagos;
	boolean baja;
	boolean sube;
	boolean derecha;
	boolean izquierda;
	
	/**
	 * vi is the number of hits it takes: each hit above one life splits it, so vi 3 gives two
	 * splits and four bats, then death on the third hit.
	 */
	public Vampiro(Context context,int vi,double mCanvasWidth,double mCanvasHeight) {
		super(context, 0.0,0.0, mCanvasWidth, mCanvasHeight);
		puntos = 500;
		tiempoMuerto=30;
		tiempoAtaca=30;
		vidas = vi;
		murcielagos=false;
		// Se asignan los recursos que utilizará el murciélago vampiro
		Imagen = context.getResources().getDrawable(R.drawable.vampiro_ataque);
		ImagenSube = context.getResources().getDrawable(R.drawable.vampiro_sube_derecha);
		ImagenMuerto = context.getResources().getDrawable(R.drawable.vampiro_explosion);
		ImagenAtaca = context.getResources().getDrawable(R.drawable.vampiro_division);
		
		
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		// Se crea en una posición aleatoria
		mX=mLanderWidth/2 + Math.random()*(mCanvasWidth - mLanderWidth/2); 
		mY = mCanvasHeight/2 + Math.random()*(mCanvasHeight/2-mLanderHeight);
		desaparecido=false;
		// Cruise speeds are 50 across and 35 vertical; velX and velY keep them so subiendo can
		// restore them after a dive.
		mDY=35;
		mDX=50;
		velY=mDY;
		velX=mDX;
		mGoalX=(int)mX;
		//Se situa un atributo sube o baja, para su recorrido por el mapa
		baja=false;
		sube=true;
		if (Math.random()>=0.5){
			derecha = false;
			izquierda = true;
		}else {
			derecha = true;
			izquierda = false;
		}
		
		
		
		
		
	}
	/**
	 * @param con the con to set
	 */
	@Override
	public void setCon(Context con) {
		// The context is stored first because the sprite helpers called next load drawables
		// through con.
		this.con = con;
		if (derecha) cambiarDerecha(); else cambiarIzquierda();
	}
	@Override
	public void setMCanvasHeight(double canvasHeight) {
		mCanvasHeight = canvasHeight;
		// Same vertical range as in the constructor.
		mY = mCanvasHeight/2 + Math.random()*(mCanvasHeight/2-mLanderHeight);
	}
	@Override
	public void setMCanvasWidth(double canvasWidth) {
		// Picks a new random x across the new width, from half a sprite width up to the width
		// itself.
		mCanvasWidth = canvasWidth;
		mX=mLanderWidth/2 + Math.random()*(mCanvasWidth - mLanderWidth/2); 
	}
	/**
	 * Advances one frame, stepping by the average of old and new speed, as (mDX + dxOld) * elapsed
	 * / 2.
	 */
	@Override
	public void moverse(double elapsed,double Xninja){
		if (!muerto){
		double dxOld = mDX;
		double dyOld = mDY;
        
		// Tras soltar murciélagos se queda quieto un tiempo
		if (murcielagos){
			// Takes 31 calls from 30, since it must go below zero. It then resets to 30, so a
			// later death countdown starts full, and restores the attack sprite.
			tiempoMuerto--;
			if (tiempoMuerto<0){
				tiempoMuerto=30;
				murcielagos=false;
				Imagen = con.getResources().getDrawable(R.drawable.vampiro_ataque);
			}
		}else {
	      
	      if(mY >= mLanderHeight/2 && baja){
	        	  mY -= (mDY + dyOld)*elapsed/ 2.0;
		          }
	      // At the floor it turns upward; subiendo restores cruise speeds and picks the climbing
	      // sprite for its current side.
	      if (mY < mLanderHeight/2){
	    	  mY += (mDY + dyOld)*elapsed/ 2.0;
	    	  sube=true;
	    	  baja=false;
	    	  subiendo();
	      }
	      // Al llegar arriba se lanza hacia la posición del ninja
	      if (mY > mCanvasHeight - mLanderHeight/2){
	    	  sube=false;
	    	  baja=true;
	    	  bajando();
	    	  // The dive speed is three times velY, 105 at the starting speeds. mDX becomes the
	    	  // gap to Xninja times mDY over mY, so from mY 700 with a 200 gap the fall takes
	    	  // about 6.7 and mDX is 30.
	    	  mDY=velY*3;
	    	  if (mX<Xninja){
		    		  derecha=true;
		    		  izquierda=false;
		    		  mDX= (Xninja-mX)/((mY)/mDY);
		    	  }
		    	  if (mX>=Xninja){
		    		  izquierda=true;
		    		  derecha=false;
		    		  mDX= (mX-Xninja)/(mY/mDY);
		    		
		    	  }
	      }
	      if (sube){
	    	  mY += (mDY + dyOld)*elapsed/ 2.0;
	      }
	      if(mX >= mLanderWidth/2 && izquierda){
		        mX -= (mDX + dxOld)*elapsed/ 2.0;
		          }
	      // Too close to the left edge, it is pushed right, turned right and given the matching
	      // sprite. The right margin below only turns it, and the step comes next frame.
	      if (mX < mLanderWidth/2){
		    	  mX += (mDX + dxOld)*elapsed/ 2.0;
		    	  izquierda=false;
		    	  derecha=true;
		    	  cambiarDerecha();
			}
	      if (mX > mCanvasWidth - mLanderWidth/2){
	    	  	 izquierda=true;
	    	  	 derecha=false;
	    	  	cambiarIzquierda();
	      }
	      if (derecha){
	    	  mX += (mDX + dxOld)*elapsed/ 2.0;
	      }
	      
		}
		}else {
			tiempoMuerto--;
			if (tiempoMuerto<=0){
				desaparecido=true;
			}
		}
        
     	
        
        
		
	}
	/**
	 * A dive always uses the attack sprite, whichever way it faces.
	 */
	private void bajando() {
		Imagen = con.getResources().getDrawable(R.drawable.vampiro_ataque);
		
	}
	/**
	 * Ends a dive by restoring cruise speeds and choosing the climbing sprite for the side it
	 * faces.
	 */
	private void subiendo() {
		mDX=velX;
		mDY=velY;
		if (derecha){
			Imagen = con.getResources().getDrawable(R.drawable.vampiro_sube_derecha);
		}else {
			Imagen = con.getResources().getDrawable(R.drawable.vampiro_sube_izquierda);
		}
		
	}
	/**
	 * Sprite for facing right: the climbing image while sube is set, otherwise the shared attack
	 * image. Callers set the direction flags before calling it.
	 */
	private void cambiarDerecha() {
		if (sube){
			Imagen = con.getResources().getDrawable(R.drawable.vampiro_sube_derecha);
		}else {
			Imagen = con.getResources().getDrawable(R.drawable.vampiro_ataque);
		}
		
	}
	/**
	 * Left-facing counterpart of cambiarDerecha, with the same dependence on sube.
	 */
	private void cambiarIzquierda() {
		if (sube){
			Imagen = con.getResources().getDrawable(R.drawable.vampiro_sube_izquierda);
		}else {
			Imagen = con.getResources().getDrawable(R.drawable.vampiro_ataque);
		}
		
	}
	
	
	@Override
	public void destruir(){
		// Nada se hará de forma normal, mediante nuestro proyectil
		
	}
	/**
	 * Handles a hit and returns the enemy array to use from then on: a new array two entries
	 * longer when it splits, otherwise the same one.
	 */
	@Override
	public Cosa[] destruir(Cosa[] malos) {
		Cosa[] nuevo;
		if (!muerto){
			if (!murcielagos){
				Imagen=ImagenAtaca;
				// Mientras le queden vidas se divide en dos murciélagos
				if (vidas>1){
					vidas--;
					murcielagos=true;
					// Existing enemies keep their indexes; the two bats are appended at the end.
					nuevo = new Cosa[malos.length + 2];
					for (int i = 0; i<malos.length; i++){
					       nuevo[i] = malos[i];
					}
					// The first bat starts on the vampire heading right. The second starts half a
					// sprite to the right and half a sprite lower, heading left, so the two
					// separate.
					Murcielago f1=new Murcielago(con,mCanvasWidth,mCanvasHeight);
					f1.mX=mX;
					f1.mY=mY;
					f1.derecha=true;
					f1.izquierda=false;
					nuevo[malos.length]=f1;
					Murcielago f2=new Murcielago(con,mCanvasWidth,mCanvasHeight);
					f2.mX=mX + mLanderWidth/2;
					f2.mY=mY - mLanderHeight/2;
					f2.derecha=false;
					f2.izquierda=true;
					nuevo[malos.length+1]=f2;
					
					return nuevo;
				}else {
					// With one life left it dies instead of splitting, and moverse then counts
					// tiempoMuerto down before it vanishes.
					muerto=true;
					Imagen=ImagenMuerto;
				}
				
			}
			
			
			
			
			
		}
		return malos;
		
	}
	/**
	 * Uses the same collision codes, 1 to 8, as Rojo; codes 3 to 8 also refresh the sprite. Unlike
	 * Rojo, none of them resets mDX or mDY, so a dive keeps its speed after a bounce.
	 */
	@Override
	public void choca(int p) {
		if (p==1 ){
			sube = true;
			baja = false;
		}
			
			
			
	    if (p==2){
			sube = false;
			baja = true;
		}
		
				// Choca contra izquierda
		if (p==3){
			izquierda = false;
			derecha = true;
			cambiarDerecha();
		}
		
		
				// Choca contra derecha
		
		if (p==4){
			izquierda = true;
			derecha = false;
			cambiarIzquierda();
		}
		
		   // Abajo izquierda
		if (p==5){
			sube = false;
			baja = true;
			izquierda = true;
			derecha = false;
			cambiarIzquierda();
		}
		
			// Abajo derecha
		
		if(p==6){
			sube = false;
			baja = true;
			izquierda = false;
			derecha = true;
			cambiarDerecha();
		}
		
		// Arriba izquierda
		if (p==7){
			sube = true;
			baja = false;
			izquierda = true;
			derecha = false;
			cambiarIzquierda();
		}
		
				//Arriba derecha
		
		if (p==8){
			sube = true;
			baja = false;
			izquierda = false;
			derecha = true;
			cambiarDerecha();
		}
		
	}

}
