/*
 * Moves a bat enemy that rises until it nears the largest mY, then dives toward the ninja's x,
 * bouncing off the side edges and turning on collisions. moverse takes the elapsed time and the
 * ninja x each step; choca takes a side code; destruir(malos) marks it dead, after which moverse
 * counts frames down until desaparecido is set. Each step moves by the mean of the previous and
 * current mDX or mDY, so a speed change eases in over one step.
 */
package com.melsarix.android.full;

import android.content.Context;

public class Murcielago extends Cosa {
	
	/**Con esto llevo el tiempo que el fantasma está muerto*/
	int tiempoMuerto;
	
	
	/**Variables indicadoras de movimiento*/
	boolean baja;
	boolean sube;
	boolean derecha;
	boolean izquierda;
	
	/**Constructor*/
	public Murcielago(Context context, double mCanvasWidth, double mCanvasHeight) {
		super(context, 0, 0, mCanvasWidth, mCanvasHeight);
		// Como siempre, inicializamos las variables y los rectangulos.
		puntos=120;
		tiempoMuerto=30;
		ImagenMuerto=context.getResources().getDrawable(R.drawable.murcielago_muerto);
		Imagen=context.getResources().getDrawable(R.drawable.murcielago_aleteo);
		mLanderWidth = Imagen.getIntrinsicWidth();
        mLanderHeight = Imagen.getIntrinsicHeight();
        mX = Math.random()*mCanvasWidth;
        // Start lies in the upper half of the canvas: for a height of 800 and a sprite 40 high, mY
        // falls between 400 and 760.
        mY = mCanvasHeight/2+Math.random()*(mCanvasHeight/2 - mLanderHeight);
        desaparecido=false;
        velX=20;
        velY=25; 
        mDY = velY;
        mDX = velX;
        mGoalX= (int) mX ;//Controla la posicion a conseguir.
        baja=true;
        sube=false;  
        	
        // The direction picks the sprite: aleteo goes with left, aleteo_1 with right.
        if(Math.random()>=.5){
        	Imagen=context.getResources().getDrawable(R.drawable.murcielago_aleteo);
        	derecha=false;
        	izquierda=true;}
        else {
        	Imagen=context.getResources().getDrawable(R.drawable.murcielago_aleteo_1);
        	derecha=true;
        	izquierda=false;
        	}
        
        //Sube.
        baja=false;
        sube=true;
        
        
       	
       	
	}
	
	
	/**
	 * Uses the given position and direction instead of random ones. Vertical speed here is 30, not 25.
	 */
	public Murcielago(Context context, double x, double y, boolean haciaDerecha,
			boolean haciaIzquierda, double canvasWidth, double canvasHeight) {
		super(context, x, y, canvasWidth, canvasHeight);
		puntos=120;
		tiempoMuerto=30;
		ImagenMuerto=context.getResources().getDrawable(R.drawable.murcielago_muerto);
		Imagen=context.getResources().getDrawable(R.drawable.murcielago_aleteo);
		mLanderWidth = Imagen.getIntrinsicWidth();
        mLanderHeight = Imagen.getIntrinsicHeight();
        mX = x;
        mY = y;
        desaparecido=false;
        velX=20;
        velY=30; 
        mDY = velY;
        mDX = velX;
        mGoalX= (int) mX ;//Controla la posicion a conseguir
        // Only haciaIzquierda decides the direction; false means right.
        if(haciaIzquierda){
        	derecha=false;izquierda=true;Imagen=context.getResources().getDrawable(R.drawable.murcielago_aleteo);}
        else {
        	Imagen=context.getResources().getDrawable(R.drawable.murcielago_aleteo_1);
        	derecha=true;izquierda=false;}
        
        //Sube.
        baja=false;
        sube=true;
        
        
       	
	}


	@Override
	/**Todo dependiente de la direccion de la imagen*/
	public void moverse(double elapsed, double Xninja) {
		if(!muerto){
        // Speeds are saved before any reset below, so this step averages the old and new values.
        double dyOld=mDY;
        double dxOld=mDX;
        //Se calcula la nueva altura del fantasma siempre tomando como base coordenadas horizontales
		//hacia abajo
        
      //a derechas/izquierdas
                
       	 
        if(mX >=(mCanvasWidth)){
        	mX -= (mDX + dxOld) * elapsed / 2;
        	izquierda=true;
            derecha=false;}
        else if(mX< (mLanderWidth)){
        	mX += (mDX + dxOld) * elapsed / 2;
        	izquierda=false;
            derecha=true;}
       
        
        if(mY >=(mLanderHeight/2) && baja)
            mY -= (mDY + dyOld) * elapsed / 2; //Bajando
        
        // Below the lower margin it turns to rising and restores the base speeds; mY is pushed up
        // twice this step, once with the old speed and once with the mean.
        if(mY<(mLanderHeight/2 )){
        	mY += (mDY + dyOld) * elapsed / 2;
        	sube=true;
        	baja=false;
        	mDX=velX;
        	mDY=velY;
        	mY += (mDY + dyOld) * elapsed / 2;
        	}
        
        // Dive: vertical speed triples and mDX is set so the horizontal gap closes in the time the
        // descent takes. Example: mX=100, Xninja=300, mY=450, velY=25 gives mDY=75, time 450/75=6,
        // mDX=200/6≈33.3.
        if(mY>(mCanvasHeight-mLanderHeight/2)){
        	sube=false;
        	baja=true;
        	mDY=3*velY;
        	if(mX<Xninja){
        		derecha=true;
        		izquierda=false;
        		mDX=(Xninja-mX)/(mY/mDY);
        		
        	}
        	if(mX>=Xninja){
        		izquierda=true;
        		derecha=false;
        		mDX=(mX-Xninja)/(mY/mDY);
        	}
        	}
       
        if(sube)
            mY += (mDY + dyOld) * elapsed / 2; //Subiendo
               
		
        //a derechas/izquierdas
        if(mX >=(mLanderWidth/2) && izquierda){
            mX -= (mDX + dxOld) * elapsed / 2; //Izquierdas
            
        }
        
        if(mX < (mLanderWidth/2)){
        	mX += (mDX + dxOld) * elapsed / 2; 
            izquierda=false;
        	derecha =true;
        
        }
                
       	if(mX>(mCanvasWidth-mLanderWidth/2)){
       		izquierda=true;
       		derecha=false;
       		 
            }
            
       	if(derecha)
            mX += (mDX + dxOld) * elapsed / 2; //Derechas
        
       	}
		else{
        	// While dead the bat does not move; only the countdown runs.
        	tiempoMuerto--;
        	if(tiempoMuerto<=0)desaparecido=true;
         }
	}

	@Override
	public void destruir() {		
			// Removes the bat at once, skipping the death countdown.
			destruido=true;
			desaparecido=true;
		
	}
	
	@Override
	public Cosa[] destruir(Cosa[] malos){
		// The guard keeps a second hit from doing anything more; the array comes back unchanged.
		if(!muerto){
		muerto=true;
		Imagen=ImagenMuerto;
		}
		
		return malos;
		
	}

	@Override
	public void choca(int p) {
		//Situaciones.
		//1 arriba 2 abajo 3 derecha 4 izquierda 5 arriba izquierda 6 arriba derecha 7 abajo izquierda 8 abajo derecha
		if(p==1){ 
			sube=true;
			baja=false;
			mDX=velX;
			mDY=velY;
			}
		if(p==2){ 
			sube=false; 
			baja=true;
			}
		if(p==3){
			izquierda=false;
			derecha=true;
			}
			
		if(p==4){
			izquierda=true;
			derecha=false;
			}
			
		if(p==5){
			sube=false;
			baja=true;
			izquierda=true;
			derecha=false;
			}
		if(p==6){
			sube=false;
			baja=true;
			izquierda=false;
			derecha=true;
			}
			
		if(p==7){
			sube=true;
			baja=false;
			izquierda=true;
			derecha=false;
			mDX=velX;
			mDY=velY;
			}
		if(p==8){
			sube=true;
			baja=false;
			izquierda=false;
			derecha=true;
			mDX=velX;
			mDY=velY;
			}
		
	}
	



}
