package com.melsarix.android.full;

import android.content.Context;

public class BloqueDestructivo extends Bloque {
	
	/**
	 *Constructor. Requiere los mismos datos que el constructor de Bloque
	 * @param c Contexto
	 * @param Tip Tipo del bloque (vistoso). El aspecto especifico del bloque en BLoqueDestructible
	 * @param x Inicial X de la imagen
	 * @param y Inicial Y de la imagen
	 * @CanvasW Ancho del Canvas
	 * @CanvasH Alto del Canvas
	 */
	public BloqueDestructivo(Context c, int Tip, double x, double y, double CanvasW, double CanvasH) {
		// super loads and measures the Bloque image, so the collision size stays that one; the
		// switch below only swaps what is drawn. A Tip outside 1-3 already throws there.
		super(c,Tip,x,y,CanvasW,CanvasH);
		// Set after super, which puts destruible to false.
		destruible = true;
		switch(Tip){ 
			case 1:
				Imagen = c.getResources().getDrawable(R.drawable.bloque_r_grande);
				break;
			case 2:
				Imagen = c.getResources().getDrawable(R.drawable.bloque_r_peke); 
				break;
			case 3:
				Imagen = c.getResources().getDrawable(R.drawable.bloque2_r_grande);
				break;
		}
	}
	
	//Aqui si hace falta destruccion, desaparece el bloque
	public void destruir(){
		desaparecido=true;
	}
}
