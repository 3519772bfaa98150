package com.melsarix.android.full;

import android.content.Context;

/**
 * Player sprite. mY grows upward from the bottom edge, so standing on the ground means mY equals
 * half the sprite height.
 */
public class Ninja extends Cosa {


	public int disparando = 0;
	
	public final int disparoKunai = 2;
	public final int disparoEstrella = 1;
	public final int Miraderecha = 1;
	public final int Miraizquierda = 0;
	int mirapara;
	int cadenciaDisparo;
	int cadenciaMax;
	int plataformaY;
	double extraSalto;
	boolean quieto;
	boolean baja,sube;
	
	boolean izquierda,derecha,encima;

	public Ninja(Context context,double xinicial,double yinicial, double mCanvasWidth, double mCanvasHeight)
	{
	 super(context,xinicial,yinicial,mCanvasWidth, mCanvasHeight);
	Imagen=context.getResources().getDrawable(R.drawable.ninja_derecha);
	
	mLanderWidth = Imagen.getIntrinsicWidth();
	mLanderHeight= Imagen.getIntrinsicHeight();
	desaparecido=false;
	cadenciaDisparo=2;
	cadenciaMax=cadenciaDisparo+2;
	//Posicion horizontal aleatoria, vertical sobre el borde inferior
    mX = mLanderWidth/2+Math.random() * (mCanvasWidth-mLanderWidth);    
	mY = mLanderHeight/2;
	mDY=80;
	mDX=0;
	mGoalX = (int) mX;
	
	quieto=true;
	extraSalto=0;
	mirapara=Miraderecha;
	}
	
	@Override
	public void moverse(double elapsed) 
	{
		
			double dxOld = mDX;
			//Nos movemos si y solo si no niega el movimiento el sprite de pasado
			if(mDX>0 && mX<mCanvasWidth-mLanderWidth/2)
			{
				//Si no esta ya disparando se mueve de forma normal
				if(disparando<cadenciaDisparo)
					mX+=(mDX+dxOld)*elapsed/2;
				
				mirapara=Miraderecha;
				derecha=true;
				izquierda=false;
				giraDerecha();
			}
			
			if(mDX==0 && mirapara==Miraizquierda)
			{
				mirarIzquierda();
			}
			else if(mDX==0 && mirapara==Miraderecha)
			{
				mirarDerecha();
			}
			
			if(mDX<0 && mX>mLanderWidth/2)
			{
				//Si no esta ya disparando se mueve de forma normal
				if(disparando<cadenciaDisparo)
					mX+=(mDX+dxOld)*elapsed/2;
				
				mirapara=Miraizquierda;

				derecha=false;
				izquierda=true;
				giraIzquierda();
			}
			
			// Runs on every call, so disparando keeps going below zero; the checks use <= 0 and <
			// cadenciaDisparo rather than equality.
			disparando--;
		
	}

	private void encimaPlataforma() {
		
	}

	private void giraIzquierda() {
		
		if(disparando<=0)
		{
		if(this.mY<=mLanderHeight/2){
		Imagen=con.getResources().getDrawable(R.drawable.ninja_izquierda);
		}
		else if(this.mY>mLanderHeight/2){
		Imagen=con.getResources().getDrawable(R.drawable.nija_salto_izquierda);
		}	
		}
		
	}

	private void mirarIzquierda() {
		if(disparando<=0)
		{
			Imagen=con.getResources().getDrawable(R.drawable.ninja_izquierda);
		}
		
	}

	private void mirarDerecha() {

		if(disparando<=0)
		{
			Imagen=con.getResources().getDrawable(R.drawable.ninja_derecha);
		}
	}

	private void giraDerecha() {
		if(disparando<=0)
		{
		if(this.mY<=mLanderHeight/2){
		Imagen=con.getResources().getDrawable(R.drawable.ninja_derecha);
		}
		else if(this.mY>mLanderHeight/2){
		Imagen=con.getResources().getDrawable(R.drawable.ninja_salto_derecha);
		}	
		}
		
	}

	@Override
	public void destruir()
	{
		//Lanzamos la animacion de muerte
		destruido=true;
		Imagen=con.getResources().getDrawable(R.drawable.ninja_muerto);
	}
	
	public void Disparar()
	{
		// Sets 4. Movement freezes for the next three moverse calls (4, 3 and 2 are not below 2).
		// The attack image holds for four calls, since turn images need disparando <= 0.
		disparando=cadenciaDisparo+2;
		//Imagen de ataque segun la direccion y si esta en el suelo o en el aire
		if(this.mirapara==Miraderecha && this.mY<=mLanderHeight/2){
		Imagen=con.getResources().getDrawable(R.drawable.ninja_ataque_derecha);
		}
		if(this.mirapara==Miraizquierda && this.mY<=mLanderHeight/2){
		Imagen=con.getResources().getDrawable(R.drawable.ninja_ataque_izquierda);
		}
		if(this.mirapara==Miraderecha && this.mY>mLanderHeight/2){
		Imagen=con.getResources().getDrawable(R.drawable.ninja_salto_ataque_derecha);
		}
		if(this.mirapara==Miraizquierda && this.mY>mLanderHeight/2){
		Imagen=con.getResources().getDrawable(R.drawable.ninja_salto_ataque_izquierda);
		}
		
	}
	public void salta()
	{
		
			// Only from rest, so there is no second jump in mid-air.
			if(quieto)
			{
			mDY=-100;
			// Lifts mY one unit off the floor so the landing check in moverAbajo does not end the
			// jump at once. A negative mDY makes mY grow there.
			mY+=1;
			sube=true;
			baja=false;
			quieto=false;
			//Segun la direccion de desplazamiento se escoje el salto
			if(mDX>=0){
				Imagen=con.getResources().getDrawable(R.drawable.ninja_salto_derecha);
			}
			else{
				Imagen=con.getResources().getDrawable(R.drawable.nija_salto_izquierda);
			}
			}			
		
	}
	
	@Override
	public boolean contiene(Cosa casillaFondo)
	{
		boolean colision=false;
		//Si caigo sobre la plataforma
		
		
		if((casillaFondo.mX-casillaFondo.mLanderWidth/2<=(mX+mLanderWidth/2)-10) && (casillaFondo.mX+casillaFondo.mLanderWidth/2>=mX-mLanderWidth/2+10))
			if((mY+mLanderHeight/2-10>=casillaFondo.mY-casillaFondo.mLanderHeight/2) && (mY-mLanderHeight/2+10<casillaFondo.mY+casillaFondo.mLanderHeight/2))
			{
			colision=true;
			}
		return colision;
	}

	
	//Lo definido a partir de aqui se puede pensar en hacerlo de manera mas generica
		
public void moverDerechaPoco(){
	mDX=80;
}

public void moverDerechaMucho(){
	mDX=80*2;
}

public void moverIzquierdaPoco(){
	mDX=-80;
}

public void moverIzquierdaMucho(){
	mDX=-80*2;
}

public void desaceleraIzquierda(){
	// 32/8 is integer 4. Nothing stops mDX at zero, so repeated calls reverse direction.
	mDX-=32/8;
}

public void desaceleraDerecha(){
	mDX+=32/8;
}

public boolean estaEnelSuelo(){
	return (mY<=mLanderHeight/2);
}


public void moverAbajo(double elapsed) {
double dyOld = mDY;

	// The apex is half the canvas height plus half the sprite plus extraSalto; there mDY becomes
	// 80 and the sprite falls. The next test is not an else, so both blocks may move mY in one
	// call.
	if(mY>=mCanvasHeight/2+mLanderHeight/2+extraSalto)
	{
		mDY=80;
		mY-=(mDY+dyOld)*elapsed/2;
		sube=false;
		baja=true;
	}if(mY<mCanvasHeight/2+mLanderHeight/2+extraSalto)
	{
		mY-=(mDY+dyOld)*elapsed/2;
		sube=true;
		baja=false;
	}
	if(mY<mLanderHeight/2)
	{
		quieto=true;
		mY=mLanderHeight/2;
		if(izquierda)
			mirarIzquierda();
			else
			mirarDerecha();
		extraSalto=0;
	}

}

public void moverAbajoPlataforma(double elapsed,double platay,double tam) {
double dyOld = mDY;
	// Cleared on every call and set again only on landing, so salta works only after a call that
	// ended standing.
	quieto=false;
	if(mY>=mCanvasHeight/2+mLanderHeight/2+extraSalto)
	{
		mDY=80;
		mY-=(mDY+dyOld)*elapsed/2;
		sube=false;
		baja=true;
		extraSalto=0;
	}else if((mY-mLanderHeight/2)>platay+tam)
	{
		mY-=(mDY+dyOld)*elapsed/2;
		sube=true;
		baja=false;
		extraSalto=platay;
	}
	// Sprite bottom inside [platay, platay+tam]: snap it onto platay+tam and raise the apex by
	// platay.
	if((mY-mLanderHeight/2)>=platay && (mY-mLanderHeight/2)<=platay+tam)
	{
		extraSalto=platay;
		mY=platay+tam+mLanderHeight/2;
		quieto=true;
		if(izquierda)
			mirarIzquierda();
			else
			mirarDerecha();
		quieto=true;
		baja=false;
		sube=false;
	}
	
	// Overlapping the platform from below: rising turns into falling, while falling snaps onto the
	// top.
	if((mY+mLanderHeight/2)>platay-tam && (mY-mLanderHeight/2)<platay && mY>mLanderHeight/2)
	{
		//Si esta subiendo se para, se cae y sigue
		if(sube)
		{
			mDY=80;
			mY-=(mDY+dyOld)*elapsed/2;	
			sube=false;
			baja=true;
			extraSalto=0;
		}else if(baja)
		{
			extraSalto=platay;
			mY=platay+tam+mLanderHeight/2;
			quieto=true;
			if(izquierda)
				mirarIzquierda();
				else
				mirarDerecha();
			quieto=true;
			baja=false;
			sube=false;
		}
	}
	if((mY+mLanderHeight/2)<=platay-tam && mY>mLanderHeight/2)
	{
		if(baja)mDY=80;
		double antiguoY=mY;
		mY-=(mDY+dyOld)*elapsed/2;
		//En algunas ocasiones puede subir el muñeco por encima de la altura del muro
		//Para ello compruebo si vale deshacer el movimiento
		if(mY>(platay-tam-mLanderHeight/2))
		{
		// The step would carry the sprite's top past platay-tam, so it is redone at falling speed.
		mY=antiguoY;
		mDY=80;
		mY-=(mDY+dyOld)*elapsed/2;
		}
		sube=true;
		baja=false;
		extraSalto=0;
	}
		
	if(mY<=mLanderHeight/2){
		mY=mLanderHeight/2;
		quieto=true;
		extraSalto=0;
		if(izquierda)
			mirarIzquierda();
			else
			mirarDerecha();
	}

}


}
