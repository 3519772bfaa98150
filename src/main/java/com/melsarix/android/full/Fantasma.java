/*
 * A ghost enemy starts with three lives, moves diagonally within the canvas, and on destruction
 * splits into two copies with one life fewer, so a three-life ghost leads to two two-life and then
 * four one-life ghosts. The three-argument constructor spawns a full ghost at once. The
 * two-argument one takes no Context, and setCon, setMCanvasHeight and setMCanvasWidth later choose
 * its facing sprite and a random position. moverse bounces the ghost off the canvas margins and
 * swaps left and right sprites, choca forces directions from collision codes, and after destruir,
 * moverse counts tiempoMuerto down before setting desaparecido.
 */
package com.melsarix.android.full;

import android.content.Context;

public class Fantasma extends Cosa
{


	/**
	 * Dead-sprite countdown: set to 30, decremented once per moverse call after death, and
	 * desaparecido becomes true when it reaches 0.
	 */
	int tiempoMuerto;

	 /**
	  * baja lowers mY, sube raises it, derecha raises mX and izquierda lowers it; moverse applies
	  * whichever flags are set.
	  */
	 boolean baja;
     
     boolean sube;
     
     boolean derecha;
     
     boolean izquierda;
	
	/**
	 * Child constructor used by destruir: v picks medium (2) or small (1) sprites, derecha picks
	 * the facing image, and the given speed and point are copied in.
	 */
	public Fantasma (Context context,double velX, double velY, double X, double Y, boolean derecha, boolean izquierda, int v, double mCanvasWidth, double mCanvasHeight)
	{	super(context,0,0,mCanvasWidth,mCanvasHeight);
         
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
				Imagen = context.getResources().getDrawable(R.drawable.fantasma_peque_derecha);
				}
			
				else
				{
				
				Imagen = context.getResources().getDrawable(R.drawable.fantasma_pequeu_izquierda);
				
				}
         
         }
         
         
        
             
		// Dimensions come from the chosen sprite, so the edge margins in moverse match the image
		// actually drawn.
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
	    // Every child starts rising, whatever its horizontal direction.
	    sube=true;
	    
	}
 
	/**
	 * Context-free spawn: size comes from whatever Imagen the superclass constructor left, mX is
	 * random across the full width, and mY falls in [h/2 - height, h - height), for example 360 to
	 * 760 for height 40 on an 800 canvas.
	 */
	public Fantasma(double mCanvasWidth, double mCanvasHeight)
	{
		super(0,0,mCanvasWidth,mCanvasHeight);

		mLanderWidth = Imagen.getIntrinsicWidth();
        mLanderHeight = Imagen.getIntrinsicHeight();
		
		mX=Math.random()*(mCanvasWidth);
		mY=mCanvasHeight/2+(Math.random()*(mCanvasHeight/2)-mLanderHeight);
		
		desaparecido=false;
		
		mDY=20;
	    mDX=10;
            
        mGoalX = (int)mX;
	 
	     baja=true;
	     sube=false;
	     
	     if (Math.random()>=0.5)
	     {
	        derecha=false;
	        izquierda=true;
	     }
	     
	     else
	     {
	        derecha=true;
	        izquierda=false;
	     }
	  
	    // These overwrite the earlier baja and sube values, so the ghost starts with sube set.
	    baja=false;
	    sube=true;
	
	}
	
    /**
     * Full three-life spawn using the large sprites, at speeds 10 horizontal and 20 vertical, with
     * a random position and facing chosen the same way as in the medium spawn.
     */
    public Fantasma(Context context,double mCanvasWidth, double mCanvasHeight)
	{
		super(context,0,0,mCanvasWidth,mCanvasHeight);
		
      puntos=100;
      
       tiempoMuerto=30;
		
		vidas=3;
		
		Imagen = context.getResources().getDrawable(R.drawable.fantasma_grande_derecha);
		
		ImagenMuerto=context.getResources().getDrawable(R.drawable.fantasma_grande_muerto);
	    
		mLanderWidth = Imagen.getIntrinsicWidth();
        mLanderHeight = Imagen.getIntrinsicHeight();
		
		// mX lies in [width/2, canvas width); mY starts at two sprite heights plus a random share
		// of the canvas height minus one height.
		mX=(mLanderWidth/2)+Math.random()*((mCanvasWidth-(mLanderWidth/2)));
		mY=mLanderHeight*2+Math.random()*(mCanvasHeight-mLanderHeight);
		
		desaparecido=false;
		
		mDY=20;
	    mDX=10;
            
        mGoalX = (int)mX;
	    
	     baja=true;
	     sube=false;
	     
	     if (Math.random()>=0.5)
	     {
	        derecha=false;
	        izquierda=true;
	        
			Imagen = context.getResources().getDrawable(R.drawable.fantasma_grande_izquierda);

	     }
	     
	     else
	     {
	        derecha=true;
	        izquierda=false;
	        
			Imagen = context.getResources().getDrawable(R.drawable.fantasma_grande_derecha);

	     }
	    baja=false;
	    sube=true;
	
	}
	/**
	 * Stores the Context that cambiarDerecha and cambiarIzquierda use, then picks a random facing
	 * with the matching large sprite.
	 */
	@Override
	public void setCon (Context c)
	{
		con=c;
		
	    if (Math.random()>=0.5)
	     {
	        derecha=false;
	        izquierda=true;
	        
			Imagen = c.getResources().getDrawable(R.drawable.fantasma_grande_izquierda);

	     }
	     
	     else
	     {
	        derecha=true;
	        izquierda=false;
	        
			Imagen = c.getResources().getDrawable(R.drawable.fantasma_grande_derecha);

	     }
	}
	
	@Override
	public void setMCanvasHeight (double h)
	{
		mCanvasHeight=h;
		
		// Re-places the ghost in the upper half: mY in [h/2, h - height/2), for example 400 to 780
		// for height 40 on an 800 canvas.
		mY=mCanvasHeight/2+(Math.random()*((mCanvasHeight/2)-mLanderHeight/2));

	}
	
	@Override
	public void setMCanvasWidth (double w)
	{
		mCanvasWidth=w;
		
	    // Re-places mX in [width/2, w), so it stays clear of the left margin that moverse checks.
	    mX=(mLanderWidth/2)+Math.random()*((mCanvasWidth-(mLanderWidth/2)));
	}

    @Override
    public void moverse(double elapsed, double nada)
    {
	if (!muerto)
	{	
		double dxOld=mDX;
		double dyOld=mDY;
		

	    if((mY>=(mLanderHeight/2))&&baja)
		   mY=mY-((mDY+dyOld)*elapsed/2); 
		
		
	    if(mY<(mLanderHeight/2))
		{
		   mY=mY+((mDY+dyOld)*elapsed/2);
		   sube=true;
		   baja=false;
	    } 
	    
	    
		// Crossing the top margin only reverses the flags; the position is corrected by the
		// following calls.
		if(mY>mCanvasHeight-(mLanderHeight/2))
        {
		   sube=false;
	       baja=true;
	    }
	    
			    
		if(sube)
		mY=mY+((mDY+dyOld)*elapsed/2);

			
			
			if((mX>=(mLanderWidth/2))&&izquierda)
			mX=mX-((mDX+dxOld)*elapsed/2); 
			
			
	    	// Hitting the left margin steps back, turns right and swaps the sprite; the derecha
	    	// step below then also runs in the same call.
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

    
     private void cambiarDerecha ()
    {
    
    if (vidas==3)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma_grande_derecha);

    
    if (vidas==2)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma_mediano_derecha);
    
    
    if (vidas==1)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma_peque_derecha);

    }
    
  /**
   * Picks the left-facing drawable for lives 3, 2 or 1 through con; any other count leaves Imagen
   * unchanged.
   */
  private void cambiarIzquierda ()
    {  
    
    if (vidas==3)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma_grande_izquierda);
    
    
    if (vidas==2)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma_mediano_izquierda);
    
    
    if (vidas==1)  
		 Imagen = con.getResources().getDrawable(R.drawable.fantasma_pequeu_izquierda);

    }
 
	
	@Override
	public void destruir() {}

	
	/**
	 * Kills the ghost on the first call only. With two or three lives it returns a new array: all
	 * entries of malos followed by two children, one heading left and one right, with vidas-1 and
	 * speeds scaled by 1.2 and 1.3. For example, 4 entries become 6. A one-life or already-dead
	 * ghost gets malos back unchanged.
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
			nuevo= new Cosa[malos.length+2];
			for (int i=0;i<malos.length;i++)
				nuevo[i]=malos[i];
				nuevo[malos.length]=new Fantasma(con,mDX*1.2,mDY*1.3,mX,mY,false,true,vidas-1,mCanvasWidth,mCanvasHeight);
				nuevo[malos.length+1]=new Fantasma(con,mDX*1.2,mDY*1.3,mX,mY,true,false,vidas-1,mCanvasWidth,mCanvasHeight);
			}
			else
				nuevo=malos;
		}
		
		else 
			nuevo=malos;
			
		return nuevo;
	}

	/**
	 * Collision codes 1 to 8 set vertical flags, horizontal flags or both, refreshing the sprite
	 * when the horizontal direction changes; other codes are ignored.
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
