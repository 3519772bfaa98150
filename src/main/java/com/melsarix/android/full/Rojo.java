/*
 * Drives a red flying enemy worth 120 points that climbs to the top of the play area and then
 * dives toward the ninja's x position, turning back at the sides and the floor. In this movement
 * code a larger mY is higher on screen. moverse moves it each frame from the sube/baja and
 * derecha/izquierda flags. choca lets collision code overwrite those same flags and, on upward
 * turns, restore the cruise speeds velX and velY. destruir(Cosa[]) only marks it dead, and moverse
 * then counts tiempoMuerto down until it is flagged as gone.
 */
package com.melsarix.android.full;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Rojo extends Cosa {
	Drawable imagenAleteo;
	Drawable imagenNormal;
	int tiempoAleteo;
	/**
	 * Frames the dead image stays up: moverse decrements it once per call after death and sets
	 * desaparecido when it reaches zero, so 30 calls.
	 */
	int tiempoMuerto;
	/**
	 * Vertical direction flags; every place that sets one also sets the other to the opposite
	 * value.
	 */
	boolean baja;
	boolean sube;
	/**
	 * Horizontal direction flags, also set in opposite pairs; setCon uses derecha to pick the
	 * image.
	 */
	boolean derecha;
	boolean izquierda;
	@Override
	public void setCon(Context con) {
		this.con = con;
		// Vuelve a la imagen de su direccion, como en el constructor
		Imagen = derecha ? imagenNormal : imagenAleteo;
	}
	/**
	 * Spawns at a random x in [0, width) and a y from mid-height up to one sprite height below the
	 * top, starting upward at cruise speeds of 30 across and 40 vertical.
	 */
	public Rojo(Context context,double mCanvasWidth,double mCanvasHeight) {
		super(context, 0.0,0.0, mCanvasWidth, mCanvasHeight);
		puntos = 120;
		tiempoAleteo=30;
		tiempoMuerto=30;
		imagenAleteo = context.getResources().getDrawable(R.drawable.rojo_aleteo_1);
		imagenNormal = context.getResources().getDrawable(R.drawable.rojo_aleteo_2);
		ImagenMuerto = context.getResources().getDrawable(R.drawable.rojo_muerto);
		Imagen = imagenAleteo;
		// Sprite size comes from the flap image and is used for every edge test in moverse.
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		mX=Math.random()*mCanvasWidth; 
		mY = mCanvasHeight/2 + Math.random()*(mCanvasHeight/2-mLanderHeight);
		desaparecido=false;
		velX=30.0;
		velY=40.0;
		mDY=velY;
		mDX=velX;
		mGoalX=(int)mX;
		baja=true;
		sube=false;
		// Coin flip for direction: left keeps the flap image and right switches to imagenNormal,
		// the same pairing setCon restores.
		if (Math.random()>=0.5){
			derecha = false;
			izquierda = true;
		}else {
			Imagen = imagenNormal;
			derecha = true;
			izquierda = false;
		}
		baja=false;
		sube=true;
		
		
		
	}
	
	/**
	 * Spawns at a position and direction chosen by the caller. Speeds are higher than in the
	 * random-spawn constructor.
	 */
	public Rojo(Context context, double x, double y, boolean haciaDerecha, boolean haciaIzquierda, double canvasWidth, double canvasHeight) {
		super(context, x, y, canvasWidth, canvasHeight);
		puntos = 120;
		tiempoAleteo=15;
		tiempoMuerto=30;
		imagenAleteo = context.getResources().getDrawable(R.drawable.rojo_aleteo_1);
		imagenNormal = context.getResources().getDrawable(R.drawable.rojo_aleteo_2);
		ImagenMuerto = context.getResources().getDrawable(R.drawable.rojo_muerto);
		Imagen = imagenAleteo;
		mLanderWidth = Imagen.getIntrinsicWidth();
		mLanderHeight = Imagen.getIntrinsicHeight();
		mX=x; 
		mY = y;
		desaparecido=false;
		velX=35;
		velY=65;
		mDY=velY;
		mDX=velX;
		mGoalX=(int)mX;
		// When haciaIzquierda is true it faces left with the rojo_aleteo_1 image; otherwise it
		// faces right with rojo_aleteo_2, matching setCon.
		if (haciaIzquierda){
			Imagen = context.getResources().getDrawable(R.drawable.rojo_aleteo_1);
			derecha = false;
			izquierda = true;
		}else {
			Imagen = context.getResources().getDrawable(R.drawable.rojo_aleteo_2);
			derecha = true;
			izquierda = false;
		}
		baja=false;
		sube=true;
		
		
		
	}
	
	/**
	 * Advances one frame. Each step adds (new speed + old speed) * elapsed / 2, the average of the
	 * two speeds, so mDX 30 with elapsed 0.05 moves 1.5. Xninja is read only when it reaches the
	 * top and starts a dive.
	 */
	@Override
	public void moverse(double elapsed,double Xninja){
		if (!muerto){
		double dxOld = mDX;
		// Speeds from before this step. Every move below uses them, so a dive set this frame
		// still uses the old values in the same call.
		double dyOld = mDY;
		
		// Se recoloca si se ha salido por los lados
	      if(mX >= mCanvasWidth){
	         // Past the right edge it steps left and turns left, and the left-move test below
	         // moves it again this frame.
	         mX -= (mDX + dxOld)*elapsed/ 2.0;
	      izquierda=true;
	      derecha=false;
	      }else if (mX <mLanderWidth)  {
	      mX += (mDX + dxOld)*elapsed/ 2.0;
	         
	        	 izquierda=false;
	   	      derecha=true;
	      }
	      
	      // Going down moves toward mY 0 until it is below half a sprite height.
	      if(mY >= mLanderHeight/2 && baja){
	        	  mY -= (mDY + dyOld)*elapsed/ 2.0;
		          }
	      // At the floor it turns upward and drops back to velX and velY; with sube now set, the
	      // sube step below also moves it up this frame.
	      if (mY < mLanderHeight/2){
	    	  mY += (mDY + dyOld)*elapsed/ 2.0;
	    	  sube=true;
	    	  baja=false;
	    	  mDX=velX;
	    	  mDY=velY;
	    	  mY += (mDY + dyOld)*elapsed/ 2.0;
	      }
	      // Al llegar arriba se lanza hacia la posición del ninja
	      if (mY > mCanvasHeight - mLanderHeight/2){
	    	  sube=false;
	    	  baja=true;
	    	  // The dive runs at three times velY. mDX is the gap to Xninja divided by the time
	    	  // needed to fall mY at that speed, so it reaches the ninja's x as it reaches y 0:
	    	  // with mY 480, velY 40 (dive 120) and a 240 gap, the fall takes 4 and mDX is 60.
	    	  mDY=velY*3;
	    	  if (mX<Xninja){
		    		  derecha=true;
		    		  izquierda=false;
		    		  mDX= (Xninja-mX)/((mY)/mDY);
		    	  }
		    	  // mDX stays positive in both cases; the direction flags set the sign when the
		    	  // moves below apply it.
		    	  if (mX>=Xninja){
		    		  izquierda=true;
		    		  derecha=false;
		    		  mDX= (mX-Xninja)/(mY/mDY);
		    		
		    	  }
	      }
	      if (sube){
	    	  mY += (mDY + dyOld)*elapsed/ 2.0;
	      }
	      // It moves left only while at least half a sprite from the left edge; below that, the
	      // next test pushes it back right.
	      if(mX >= mLanderWidth/2 && izquierda){
		        mX -= (mDX + dxOld)*elapsed/ 2.0;
		          }
	      if (mX < mLanderWidth/2){
		    	  mX += (mDX + dxOld)*elapsed/ 2.0;
		    	  izquierda=false;
		    	  derecha=true;
			}
	      // Past the right margin it only turns; since the left-move test already ran, the step
	      // left happens next frame.
	      if (mX > mCanvasWidth - mLanderWidth/2){
	    	  	 izquierda=true;
	    	  	 derecha=false;
	      }
	      if (derecha){
	    	  mX += (mDX + dxOld)*elapsed/ 2.0;
	      }
	      
	      
		}else {
			tiempoMuerto--;
			if (tiempoMuerto<=0){
				desaparecido=true;
			}
		}
       
     	
        
        
		
	}
	
	/**
	 * Removes it at once, skipping the dead image and the tiempoMuerto countdown used by
	 * destruir(Cosa[]).
	 */
	@Override
	public void destruir(){
		destruido=true;
		desaparecido=true;
	}
	
	/**
	 * Hit by a shot: it switches to the dead image on the first hit only and returns the same
	 * array, since this enemy adds none.
	 */
	@Override
	public Cosa[] destruir(Cosa[] malos) {
		if (!muerto){
			muerto=true;
			Imagen=ImagenMuerto;
		}
		return malos;
	}
	/**
	 * Applies a collision code from 1 to 8; any other value changes nothing. Codes 1, 7 and 8 turn
	 * it upward and reset mDX and mDY to cruise speed, ending a dive. Codes 2, 5 and 6 only set
	 * flags, so a dive keeps its speed.
	 */
	@Override
	public void choca(int p) {
		
				if (p==1 ){
					sube = true;
					baja = false;
					mDX=velX;
					mDY=velY;
					
				}
					
					
					
			    if (p==2){
					sube = false;
					baja = true;
				}
				
						// Choca contra izquierda
				if (p==3){
					izquierda = false;
					derecha = true;
				}
				
				
						// Choca contra derecha
				
				if (p==4){
					izquierda = true;
					derecha = false;
				}
				
				   // Abajo izquierda
				if (p==5){
					sube = false;
					baja = true;
					izquierda = true;
					derecha = false;
				}
				
					// Abajo derecha
				
				if(p==6){
					sube = false;
					baja = true;
					izquierda = false;
					derecha = true;
				}
				
				// Arriba izquierda
				if (p==7){
					sube = true;
					baja = false;
					izquierda = true;
					derecha = false;
					mDX=velX;
					mDY=velY;
				}
				
						//Arriba derecha
				
				if (p==8){
					sube = true;
					baja = false;
					izquierda = false;
					derecha = true;
					mDX=velX;
					mDY=velY;
				}
		
	}

}
