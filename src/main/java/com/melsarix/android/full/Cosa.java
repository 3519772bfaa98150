package com.melsarix.android.full;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Base for everything on screen. mX and mY are the image centre, with Y measured upward from the
 * bottom of the canvas; pintar flips it to screen coordinates.
 */
public class Cosa {
	
	    Drawable Imagen; //Imagen que aparece de la cosa
        Drawable ImagenMuerto; //Imagen que se carga cuando la cosa es destruida o "muere"
        int mGoalWidth;

        public int mLanderWidth;  //Anchura de la imagen
        int mGoalX;
        double velX;
        double velY;
        
        public int mLanderHeight;  //Altura de la imagen
        int mGoalSpeed;
        int mGoalAngle;

        int yTop;   //Posicion relativa de la imagen en el Canvas    
        int xLeft;
        
        //Puntos que se dan al destruir la cosa
        int puntos=100;
        
        //Para saber si esta muerto o destruido
        boolean muerto=false; 
        boolean destruido=false;
        
        /**
         * Set when the thing must leave play; muerto and destruido are separate flags.
         */
        boolean desaparecido;
       
        double mDX; //Velocidad en X de la imagen
        double mDY; //Velocidad en Y de la imagen

        double mX; //Posicion X del Objeto, se actualiza dentro del metodo moverse, al igual que todos los valores m
        double mY; //Posicion Y del objeto
        
        double mCanvasHeight; //Altura del Canvas
        double mCanvasWidth;  //Anchura del Canvas
        
        int vidas; //Vidas que tiene la cosa, si llega a vida 0, esta destruido
        
        Context con;	//Guardamos el contexto, por si la cosa luego crea otras cosas (clases heredadas)
        
        public Cosa(){};
        
        /**
         * Constructor con coordenadas y dimensiones del Canvas
         * @param xinicial Coordenada X de inicial
         * @param yinicial Coordenada Y de inicial
         * @param CanvasW Ancho del Canvas
         * @param CanvasH Alto del Canvas
         */
        public Cosa(double xinicial, double yinicial, double CanvasW, double CanvasH){
        	// This constructor leaves con null. Anything that builds new things from con, such as
        	// BombaExp, needs the Context constructor or setCon.
        	mX=xinicial;
        	mY=yinicial;
        	mCanvasHeight=CanvasH;
        	mCanvasWidth=CanvasW;
        	vidas=1;
        }
        
        /**
         * Constructor con coordenadas, dimensiones del Canvas, y contexto desde el cual se lanza la actividad
         * @param c Contexto desde el cual se lanza la actividad
         * @param xinicial Coordenada X de inicial
         * @param yinicial Coordenada Y de inicial
         * @param CanvasW Ancho del Canvas
         * @param CanvasH Alto del Canvas
         */
        public Cosa(Context c, double xinicial, double yinicial, double CanvasW, double CanvasH){
        	con=c;
        	mX=xinicial;
        	mY=yinicial;
        	mCanvasHeight=CanvasH;
        	mCanvasWidth=CanvasW;
        	vidas=1;
        }
        
        /**
         * Recarga el contexto, para evitar tener que crear cosas enteras
         * @param c Nuevo contexto
         */
        public void setCon(Context c){
        	con=c;
        }
        
        public int getPuntos(){
			return puntos;
		}
        
        public void setPuntos(int p){
        	puntos=p;
        }
        
        public void setMCanvasHeight(double h){
        	mCanvasHeight=h;
        }
        
        public void setMCanvasWidth(double w){
        	mCanvasWidth=w;
        }
        
        /**
         * Pinta la cosa en su nueva localización, cuando el update rellena los valores
         * @param canvas Canvas sobre el cual se esta dibujando
         */

        public void pintar(Canvas canvas) {
        	//Convierte de localizaciones absolutas de la cosa a localizaciones relativas del Canvas
        	yTop = (int)(mCanvasHeight - ((int)mY + mLanderHeight / 2));
	        // With canvas height 480, mY 100 and height 40, yTop is 480 - (100 + 20) = 360. mX 50
	        // with width 30 gives xLeft 35.
	        xLeft = (int)mX - mLanderWidth / 2;
	        Imagen.setBounds(xLeft, yTop, xLeft + mLanderWidth, yTop + mLanderHeight);
	        Imagen.draw(canvas);
	    }
        
        /**
         * Comprueba si dos objetos se tocan
         * @param c Cosa con la que queremos encontrar choque
         * @return Verdadero o falso
         */
        public boolean contiene(Cosa c) {
        	// Overlap is inclusive on both sides horizontally and on one side vertically. Half
        	// sizes use integer division, so a width of 31 counts as 15 on each side.
        	boolean contiene = false;
        	//Se tocan si se solapan tanto en horizontal como en vertical
        	if((c.mX - c.mLanderWidth / 2 <= mX + mLanderWidth / 2 && c.mX + c.mLanderWidth / 2  >= mX - mLanderWidth / 2 && mY + mLanderHeight / 2 >= c.mY - c.mLanderHeight / 2  && mY - mLanderHeight / 2 < c.mY + c.mLanderHeight / 2)){
	        	contiene = true;
        	}
        	return contiene;
        }
        
        
        /**
         * The default does nothing, so things that stand still need not override it.
         */
        public void moverse(double elapsedTime){};

        /**
         * Método para mover la cosa cuando el comportamiento depende de la posicion del Ninja
         * @param elapsedTime Tiempo que ha estado pintando en la iteracion anterior
         * @param Xninja Coordenada X del ninja
         */
        public void moverse(double elapsedTime, double Xninja){};
        
        /**
         * En clases heredadas puede ser de relleno
         * @param malos Array de malos
         * @return Array malos, tenga la clase especificaciones o no
         */
        public Cosa[] destruir(Cosa[] malos){
        	// The default returns the array unchanged. Subclasses that spawn new things return a
        	// new array instead.
        	desaparecido=true;
        	return malos;
        };
        /**
         * Por defecto, destruye el objeto
         */
        public void destruir(){
        	desaparecido=true;
        };
        
        /**
         * Indica a las cosas que se cruza con el techo de un bloque
         * @param p Ordenada del techo del bloque
         */
        public void choque(double p){};
        
        /**
         * Indica donde choca una cosa. Por defecto no hace nada
         * @param p Donde choca (0-8, (Ver definicion Bloque)
         */
        public void choca(int p){};
        
        public boolean leDa(){	return true;	}
        
        /**
         * Te indica que estas fuera del juego, por tanto lo destruyes
         * @return El objeto ha sido destruido
         */
        public boolean fuera(){
        	boolean salida=false;
        	// Only the top edge is checked: the thing is gone once its centre is within half its
        	// height of the canvas top.
        	if(mY >= mCanvasHeight - mLanderHeight / 2){
        		desaparecido=true;
        		salida = true;
        	}
        	return salida;
        	
        };	
}
