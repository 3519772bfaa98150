/*
 * A bouncing enemy sprite starts with two lives, drifts diagonally inside the canvas, and splits
 * into four one-life copies when destroyed. The constructors pick the drawable for the life count
 * and facing, then size the hit box from it. Each moverse call moves the sprite by velocity times
 * elapsed and flips the direction flags at the canvas margins, swapping the facing sprite through
 * cambiarDerecha and cambiarIzquierda. choca lets collision code force a direction, and after
 * destruir marks it dead, moverse counts tiempoMuerto down until desaparecido is set.
 */
package com.melsarix.android.full;

import android.content.Context;

public class FantasMico extends Cosa
{


	/**
	 * Frames left to show the dead sprite; each moverse call while dead takes one off, so 30 lasts
	 * 30 calls.
	 */
	int tiempoMuerto;

	 /**
	  * baja makes moverse lower mY and sube raise it; derecha raises mX and izquierda lowers it.
	  * The edge checks and choca always set each pair to opposite values.
	  */
	 boolean baja;
     
     boolean sube;
     
     boolean derecha;
     
     boolean izquierda;
	
	/**
	 * Builds a split-off child at a given point and speed; v picks the sprite set (2 for medium, 1
	 * for small) and derecha picks its facing image.
	 */
	public FantasMico (Context context,double velX, double velY, double X, double Y, boolean derecha, boolean izquierda, int v, double mCanvasWidth, double mCanvasHeight)
	{	
         super(context,0,0,mCanvasWidth,mCanvasHeight);
         
         tiempoMuerto=30;
         
         vidas=v;
         
         puntos=100;
         
         if (v==2)
         {
         
         ImagenMuerto=context.getResources().getDrawable(R.drawable.fantasma_mediano_muerto);
         
				if (derecha)
				{
				
				Imagen = context.getResources().getDrawable(R.drawable.fantasma_mediano_derecha);
			
				}
			
				else
				{
				
				Imagen = context.getResources().getDrawable(R.drawable.fantasma_mediano_izquierda);
				
				}
				
         }
         
         
         if (v==1)
         {
         
         ImagenMuerto=context.getResources().getDrawable(R.drawable.fantasma_peke_muriendo);
         
				if (derecha)
				{
				Imagen = context.getResources().getDrawable(R.drawable.fantasma2_peke_derecha);
				}
			
				else
				{
				
				Imagen = context.getResources().getDrawable(R.drawable.fantasma2_peke_izquierda);
				
				}
         
         }
         
         
        
             
		// Size is read only after the sprite is chosen, because moverse uses half of each
		// dimension as its edge margin.
		mLanderWidth = Imagen.getIntrinsicWidth();
        mLanderHeight = Imagen.getIntrinsicHeight();	
			

	    mX=X;
	    mY=Y;

	    desaparecido=false;

	    mDY=velY;
	    mDX=velX;

	    mGoalX = (int)mX;
	    
	    this.derecha=derecha;
	    
	    this.izquierda=izquierda;
 	   
	    baja=false;
	    sube=true;
	    
	}

	/**
	 * Random two-life spawn: mX falls in [width/2, canvas width), for example 20 to 480 for a
	 * 40-wide sprite on a 480 canvas, and mY starts at twice the sprite height plus a random share
	 * of the canvas height minus one sprite height.
	 */
	public FantasMico(Context context,double mCanvasWidth, double mCanvasHeight)
	{
		super(context,0,0,mCanvasWidth,mCanvasHeight);
		
		puntos=100;

		tiempoMuerto=30;
		
	    vidas=2;
		
		Imagen = context.getResources().getDrawable(R.drawable.fantasma_mediano_derecha);
		
		ImagenMuerto=context.getResources().getDrawable(R.drawable.fantasma_mediano_muerto);
	    
		mLanderWidth = Imagen.getIntrinsicWidth();
        mLanderHeight = Imagen.getIntrinsicHeight();
		
		mX=(mLanderWidth/2)+Math.random()*((mCanvasWidth-(mLanderWidth/2)));
		mY=mLanderHeight*2+Math.random()*(mCanvasHeight-mLanderHeight);
		
		desaparecido=false;
		
		mDY=35;
	    mDX=40;
            
        mGoalX = (int)mX;
	    
	     baja=true;
	     sube=false;
	     
	     if (Math.random()>=0.5)
	     {
	        derecha=false;
	        izquierda=true;
	        
			Imagen = context.getResources().getDrawable(R.drawable.fantasma_mediano_izquierda);

	     }
	     
	     else
	     {
	        derecha=true;
	        izquierda=false;
	        
			Imagen = context.getResources().getDrawable(R.drawable.fantasma_mediano_derecha);

	     }
	    // This overrides the earlier baja=true, so every random spawn begins with mY increasing.
	    baja=false;
	    sube=true;
	
	}

    @Override
    public void moverse(double elapsed, double nada)
    {
	if (!muerto)
	{	
		// dyOld equals mDY, so a vertical step is mDY*elapsed. For example, 35 at elapsed
		// 0.1 moves 3.5.
		double dxOld=mDX;
		double dyOld=mDY;
		

	    if((mY>=(mLanderHeight/2))&&baja)
		   mY=mY-((mDY+dyOld)*elapsed/2); 
		
		
	    // Below the bottom margin the sprite steps back once and switches to sube, and the sube
	    // step below also runs in the same call: with height 40 and mY 19 it moves up twice.
	    if(mY<(mLanderHeight/2))
		{
		   mY=mY+((mDY+dyOld)*elapsed/2);
		   sube=true;
		   baja=false;
	    } 
	    
	    
		// Past the top margin only the flags flip; mY is not pulled back, so the next call lowers
		// it.
		if(mY>mCanvasHeight-(mLanderHeight/2))
        {
		   sube=false;
	       baja=true;
	    }
	    
			    
		if(sube)
		mY=mY+((mDY+dyOld)*elapsed/2);

			
			
			if((mX>=(mLanderWidth/2))&&izquierda)
			mX=mX-((mDX+dxOld)*elapsed/2); 
			
			
	    	if(mX<(mLanderWidth/2))
			{
		    	mX=mX+((mDX+dxOld)*elapsed/2);
		    	izquierda=false;
				derecha=true;
				cambiarDerecha();
		    } 
	    
	    
			if(mX>mCanvasWidth-(mLanderWidth/2))
			{
	    		izquierda=true;
				derecha=false;
				cambiarIzquierda();
	        }
	    
			if(derecha)
			mX=mX+((mDX+dxOld)*elapsed/2);
			

    }
    else
    {
    	tiempoMuerto--;
    	if(tiempoMuerto<=0)
    	desaparecido=true;
    }
    
		    
    }

    
     /**
      * Loads the right-facing drawable for life counts 3, 2 or 1; any other count keeps the
      * current image.
      */
     private void cambiarDerecha ()
    {
    
    if (vidas==3)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma_grande_derecha);

    
    if (vidas==2)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma_mediano_derecha);
    
    
    if (vidas==1)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma2_peke_derecha);

    }
    
  private void cambiarIzquierda ()
    {  
    
    if (vidas==3)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma_grande_izquierda);
    
    
    if (vidas==2)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma_mediano_izquierda);
    
    
    if (vidas==1)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma2_peke_izquierda);

    }

	@Override
	public void destruir() {}

	
	/**
	 * On the first call it shows the dead image. With more than one life it returns a copy of
	 * malos with four children appended, each with one life fewer, at this spot and at 1.2 times
	 * horizontal and 1.3 times vertical speed (40 and 35 become 48 and 45.5), so 5 entries become
	 * 9. Otherwise it returns malos itself.
	 */
	@Override
	public Cosa[] destruir(Cosa[] malos)
	{
		Cosa[] nuevo;
		if (!muerto)
		{
			muerto=true;
		
			Imagen=ImagenMuerto;
		
			if (vidas>1)
			{
			nuevo= new Cosa[malos.length+4];
			for (int i=0;i<malos.length;i++)
				nuevo[i]=malos[i];
				nuevo[malos.length]=new FantasMico(con,mDX*1.2,mDY*1.3,mX,mY,false,true,vidas-1,mCanvasWidth,mCanvasHeight);
				nuevo[malos.length+1]=new FantasMico(con,mDX*1.2,mDY*1.3,mX,mY,true,false,vidas-1,mCanvasWidth,mCanvasHeight);
				// The third and fourth children are switched to falling, so the four children
				// leave in four diagonal directions.
				FantasMico f3=new FantasMico(con,mDX*1.2,mDY*1.3,mX,mY,false,true,vidas-1,mCanvasWidth,mCanvasHeight);
				f3.sube=false;
				f3.baja=true;
				nuevo[malos.length+2]=f3;
				FantasMico f4=new FantasMico(con,mDX*1.2,mDY*1.3,mX,mY,true,false,vidas-1,mCanvasWidth,mCanvasHeight);
				f4.sube=false;
				f4.baja=true;
				nuevo[malos.length+3]=f4;
			}
			else
				nuevo=malos;
		}
		
		else 
			nuevo=malos;
			
		return nuevo;
	}

	/**
	 * Codes: 1 sube, 2 baja, 3 derecha, 4 izquierda, 5 baja plus izquierda, 6 baja plus derecha, 7
	 * sube plus izquierda, 8 sube plus derecha. A horizontal change also swaps the sprite, and any
	 * other code changes nothing.
	 */
	@Override
	public void choca(int p)
	{

    if (p==1)    
	   {
	    sube=true;
	    baja=false;
	   }
	   
	if (p==2)    
	   {
	    sube=false;
	    baja=true;
	   }
	   
	   if (p==3)
	   {
	   izquierda=false;
	   derecha=true;
	    cambiarDerecha();
	   }
          
       if (p==4)    
	   {
	    izquierda=true;
	    derecha=false;
	     cambiarIzquierda();
	   } 
	   
	   if (p==5)    
	   {
	    sube=false;
	    baja=true;
	    izquierda=true;
	    derecha=false;
	     cambiarIzquierda();
	   } 
	   
	     if (p==6)    
	   {
	    sube=false;
	    baja=true;
	     izquierda=false;
	     derecha=true;
	    cambiarDerecha();
	   } 
	   
	    if (p==7)    
	   {
	    sube=true;
	    baja=false;
	    izquierda=true;
	    derecha=false;
	     cambiarIzquierda();
	   } 
	   
	      if (p==8)    
	   {
	    sube=true;
	    baja=false;    
	    izquierda=false;
	     derecha=true;
	    cambiarDerecha();
	   } 
	}
	
}
