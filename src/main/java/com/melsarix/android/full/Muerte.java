package com.melsarix.android.full;

import android.content.Context;

/**
 * Enemy that alternates between ethereal and solid phases. It can be destroyed, hits the player
 * and reacts to collisions only while solid.
 */
public class Muerte extends Cosa {
	/**Niveles de dificultad*/
	static int FACIL=1;
	static int MEDIO=2;
	static int DIFICIL=5;
	static int JODIDISIMO=10;
	
	/**Boolean que determina si el fantasma es etereo*/
	boolean etereo=true;
	
	/**Tiempo que le queda al fantasma en el estado actual (etereo o sólido)*/
	int tiempoEtereo=60;
	
	
	/**Tope de tiempo que puede ser etereo*/
	int tope;
	
	/**Dificultad con la que se creó el fantasma.*/
	int dificil;
	
	/**Con esto llevo el tiempo que el fantasma está muerto.*/
	int tiempoMuerto;
	
	/**Variables indicadoras de movimiento*/
	boolean baja;
	boolean sube;
	boolean derecha;
	boolean izquierda;
	
	/**Constructor*/
	public Muerte(Context context, int dif , double mCanvasWidth,
			double mCanvasHeight) {
		super(context, 0, 0, mCanvasWidth, mCanvasHeight);
		// Como siempre, inicializamos las variables y los rectangulos.
		tope=tiempoEtereo*dif;
		// The first ethereal phase lasts a random 0 to dif*60-1 frames. With dif 5 that is up to
		// 299.
		tiempoEtereo=(int) (dif*60*Math.random());
		dificil=dif;
		puntos=200;
		tiempoMuerto=60;
		vidas=1;
		// This image is loaded only to measure the size. It is replaced below by an ethereal image
		// to match etereo=true.
		Imagen=context.getResources().getDrawable(R.drawable.muerte_derecha);
		ImagenMuerto=context.getResources().getDrawable(R.drawable.muerte_muerta);
		mLanderWidth = Imagen.getIntrinsicWidth();
        mLanderHeight = Imagen.getIntrinsicHeight();
        mX = mLanderWidth/2+Math.random()*(mCanvasWidth-mLanderWidth/2);
        mY = mLanderHeight*2+Math.random()*(mCanvasHeight - mLanderHeight);
        desaparecido=false;
        mDY = 60;
        mDX = 80;
        mGoalX= (int) mX ;//Controla la posicion a conseguir
        baja=true;
        sube=false;  
        
        if(Math.random()>=.5){ 
        	derecha=false;
        	izquierda=true;
        	Imagen=context.getResources().getDrawable(R.drawable.muerte_eterea_izquierda);}
        else {
        	derecha=true;
        	izquierda=false;
        	Imagen=context.getResources().getDrawable(R.drawable.muerte_eterea_derecha);
        	}
        
        //Sube y es etereo.
        baja=false;
        sube=true;
        	
       	
       	
	}
	
	@Override
	public void setCon(Context con) {
		// Image changes in moverse and choca use con, not the constructor context, so con must be
		// set before they run.
		this.con=con;
		if(derecha) cambiarDerecha(); else cambiarIzquierda();
	}
	
	@Override
	 /**Se da un nuevo valor a la altura de la pantalla y se cuadran las variables*/
    public void setMCanvasHeight(double dimension) { 
		mCanvasHeight=dimension;
		// Any change of canvas height moves the enemy to a new random height.
		mY = mLanderHeight*2+Math.random()*(mCanvasHeight - mLanderHeight);
	
	}

	@Override
	/**idem anterior*/
	public void setMCanvasWidth(double dimension) { 
		mCanvasWidth=dimension;
		mX = mLanderWidth/2+Math.random()*(mCanvasWidth-mLanderWidth/2);
	}

	@Override
	/**Todo dependiente de la direccion de la imagen*/
	public void moverse(double elapsed, double Xninja) {

        // mDY never changes in this class, so (mDY + dyOld) / 2 equals mDY. At 60 with elapsed
        // 0.5, y moves by 30.
        double dyOld=mDY;
        double dxOld=mDX;
        //Se calcula la nueva altura del fantasma siempre tomando como base coordenadas horizontales
		//hacia abajo
        if(!muerto){
        if(mY >=(mLanderHeight/2) && baja)
            mY -= (mDY + dyOld) * elapsed / 2; //Bajando
        
        // The top and bottom margins are half the image height. Crossing either one reverses the
        // vertical direction.
        if(mY<(mLanderHeight/2 )){
        	mY += (mDY + dyOld) * elapsed / 2;
        	sube=true;
        	baja=false;
        	}
        
        if(mY>(mCanvasHeight-mLanderHeight/2)){
        	sube=false;
        	
        	baja=true;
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
        	cambiarDerecha();
        }
                
       	if(mX>(mCanvasWidth-mLanderWidth/2)){
       		izquierda=true;
       		derecha=false;
       		cambiarIzquierda();
       		 
            }
            
       	if(derecha)
            mX += (mDX + dxOld) * elapsed / 2; //Derechas
        
       	//Se comprueba si sigue en modo eterino o no.
        tiempoEtereo--;
        // The solid phase lasts tope/dificil frames, which is always 60, and the ethereal phase
        // lasts tope. With dif 5 that is 60 solid, then 300 ethereal. dif must not be 0.
        if(etereo&&tiempoEtereo<0) {
        	ponerSolido();
        	etereo=false;
        	tiempoEtereo=tope/dificil;
        	}
        
        // After the switch above, tiempoEtereo is positive again, so both changes cannot happen in
        // the same frame.
        if(!etereo&&tiempoEtereo<0) {
        	ponerEtereo();
       		etereo=true;
       		tiempoEtereo=tope;
        	}
        }
        else{
        	// A dead enemy keeps moving down for 60 frames and is then marked as gone.
        	tiempoMuerto--;
        	if(tiempoMuerto<=0)desaparecido=true;
        	mY-= (mDY + dyOld) * elapsed / 2;
        	}
        }


	private void ponerSolido() {
		if(derecha) Imagen=con.getResources().getDrawable(R.drawable.muerte_derecha);
		else Imagen=con.getResources().getDrawable(R.drawable.muerte_izquierda);
		
	}

	private void ponerEtereo() {
		if(derecha) Imagen=con.getResources().getDrawable(R.drawable.muerte_eterea_derecha);
		else Imagen=con.getResources().getDrawable(R.drawable.muerte_eterea_izquierda);
	}

	private void cambiarDerecha() {
		if(!etereo)Imagen=con.getResources().getDrawable(R.drawable.muerte_derecha);
		else Imagen=con.getResources().getDrawable(R.drawable.muerte_eterea_derecha);
			
			}

	private void cambiarIzquierda() {
		if(!etereo)Imagen=con.getResources().getDrawable(R.drawable.muerte_izquierda);
		else Imagen=con.getResources().getDrawable(R.drawable.muerte_eterea_izquierda);
			}

	/**
	 * For this enemy the no-argument destroy does nothing.
	 */
	@Override
	public void destruir() {return;}
	
	@Override
	public Cosa[] destruir(Cosa[] malos){
		
		//Si es etéreo no se puede destruir.
		if(!etereo&&!muerto){
		muerto=true;
		Imagen=ImagenMuerto;
		}
		
		return malos;
		
	}

	@Override
	public void choca(int p) {
		//Situaciones.
		//1 arriba 2 abajo 3 derecha 4 izquierda 5 arriba izquierda 6 arriba derecha 7 abajo izquierda 8 abajo derecha
		if(!etereo){
		if(p==1){ 
			sube=true;
			baja=false;
			}
		if(p==2){ 
			sube=false; 
			baja=true;
			}
		if(p==3){
			izquierda=false;
			derecha=true;
			cambiarDerecha();
			}
			
		if(p==4){
			izquierda=true;
			derecha=false;
			cambiarIzquierda();
			}
			
		if(p==5){
			sube=false;
			baja=true;
			izquierda=true;
			derecha=false;
			cambiarIzquierda();
			
			}
		if(p==6){
			sube=false;
			baja=true;
			izquierda=false;
			derecha=true;
			cambiarDerecha();
			}
			
		if(p==7){
			sube=true;
			baja=false;
			izquierda=true;
			derecha=false;
			cambiarIzquierda();
			
			}
		if(p==8){
			sube=true;
			baja=false;
			izquierda=false;
			derecha=true;
			cambiarDerecha();
			}
		}
	}
	
	@Override
	public boolean leDa(){
		return !etereo;
		}
	



}
