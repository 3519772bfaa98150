package com.melsarix.android.full;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Controla el Layout y la vista(View) "LunarView" donde se pinta.
 * El layout hace llamadas para que LunarView se renderize en Lunarthread.
 */
public class LunarLander extends Activity  {
    /**Controla el hilo que modifica las caracteristicas del fantasma, la posicion del ninja y las coliciones*/
    private LunarView mLunarView;
    private LunarView.LunarThread mLunarThread;
    /**Contador de nivel*/
    private int fase;
    /**Menu*/ 
    private static final int MENU_EASY = 1;
    private static final int MENU_HARD = 2;
    private static final int MENU_MEDIUM = 3;
    private static final int MENU_PAUSE = 4;
    private static final int MENU_RESUME = 5;
    private static final int MENU_START = 6;
    private static final int MENU_STOP = 7;
    /**Variable donde ir metiendo los datos que se pueden pasar entre Activities*/
	private Bundle savedBundle;
	/**Variables que controlan las vidas del jugador */
	private ContadorNiveles contador;
	
	/**Mantiene el telefono despierto mientras que la aplicacion esta en ejecucion */
	PowerManager.WakeLock wl;
	
	/**
	 * Invoked during init to give the Activity a chance to set up its Menu.
	 * 
	 * @param menu the Menu to which entries may be added
	 * @return true
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    // The only entry reuses MENU_EASY as its id, and onOptionsItemSelected matches on that id.
	    menu.add(0,MENU_EASY,0, "Send score");
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case MENU_EASY: 
	    	enviarPuntuacion();
	    	break;
	    }
	    // Returning false lets the framework go on with its normal handling of the item.
	    return false;
	}
	
	private void enviarPuntuacion() {
		// isBombas chooses which of the two score pages gets the result. Both requests carry the
		// name and the points, and both finish this activity after opening the browser.
		if (!contador.isBombas()) {		
	    	// Uri.encode escapes the player's name, so spaces or '&' in it cannot break the query
	    	// string.
	    	Uri busqueda = Uri.parse("http://www.scores.example/ninjavsghosts/index.php?n="+Uri.encode(contador.getNombre())+"&p="+contador.getPuntos()+"&cod=YOUR_SCORE_CODE");
			Intent navegador= new Intent(Intent.ACTION_VIEW,busqueda);
			startActivity(navegador);
			this.finish();
		}
		else {
			Uri busqueda = Uri.parse("http://www.scores.example/ninjad/index.php?n="+Uri.encode(contador.getNombre())+"&p="+contador.getPuntos()+"&cod=YOUR_SCORE_CODE");
			Intent navegador= new Intent(Intent.ACTION_VIEW,busqueda);
			startActivity(navegador);
			this.finish();
			
		}
		
	}

	/**
     * Called when Activity is first created. Turns off the title bar and sets up
     * the content views.
     * 
     * 
     * @param savedInstanceState Bundle with the state of the application
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); //Comienzo siempre con las actividades padres!
        
    	final PowerManager pm=(PowerManager) this.getSystemService(Context.POWER_SERVICE);
    	// The framework requires window features to be requested before setContentView, so this
    	// must stay above it.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	wl=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
    	// Sin contar referencias, onResume la vuelve a coger y una sola liberacion la suelta.
    	wl.setReferenceCounted(false);
    	// The lock is held from here until onPause or onDestroy releases it.
    	wl.acquire();//Con esto mantengo el telefono activo mientras se ejecuta el juego( o no...)
    	
    	//Con esto pongo la aplicación en fullscream
                
                
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN); //Pongo la pantalla entera.
        
        // tell system to use the layout defined in our XML file
        setContentView(R.layout.lunarlayout); //Elijo el layout ( o ventana, entre otros.).
        
        // Usamos el siguiente codigo para recibir los mensajes desde LunarView.
        mLunarView = (LunarView) findViewById(R.id.lunar); //Así es como me consigo la referencia de la vista desde el layout.
        // The thread only exists once the layout has been inflated, so this must come after
        // setContentView.
        mLunarThread = mLunarView.getThread(); //Le pido ahora a LunarView el objeto LunarThread que lo controla....
        // The counter is a shared instance. The setters below start a new game at level 1, or go
        // on with what GestorPantallaActivity sends; restoreState below brings back a re-created game.
        contador=ContadorNiveles.getInstance();
        Bundle datos = getIntent().getExtras();
        if (datos == null) datos = new Bundle();
        
        //Aquí determino la fase en la que está el jugador.
        fase=datos.getInt("fase", 1);
        contador.setNivel(fase);
        contador.setPuntos(datos.getInt("puntos", 0));
        contador.setVidas(datos.getInt("vidas", 3));
        contador.setNombre(datos.getString("nombre", contador.getNombre()));

        
       //Y ahora en función del nivel le añado un enemigo u otro.
        switch(fase){ 
        
        //Aquí determino el tipo de enemigo que le voy a meter en cada fase.
        case 1: 	
        	Cosa fantasmas[]=new Cosa[1];
        	//Murcielagos al azar.
            for(int i=0;i<fantasmas.length;i++){
            	fantasmas[i]=new Murcielago(mLunarView.getContext() ,mLunarThread.mCanvasHeight,mLunarThread.mCanvasWidth);
            	}
                       
            break;
        case 2: 
        	Cosa fantasmas_2[]=new Cosa[2];
        	//Murcielagos por lo menos un fantasma normal.
        	fantasmas_2[0]=new Fantasma(mLunarView.getContext(),100,100);
        	fantasmas_2[1]=new Fantasma(mLunarView.getContext(),100,100);
        	
        	break;
        	
        case 3:
        	Cosa fantasmas_3[]={new Murcielago(mLunarView.getContext(),100,100),new Fantasma(mLunarView.getContext(),100,100),new Fantasma(mLunarView.getContext(),100,100)};
        	
        	break;
        	
        }
        
       //Le meto los elementos de la interfaz al LunarView.
        mLunarView.setTextView((TextView) findViewById(R.id.text));
        mLunarView.setTextViewPuntos((TextView) findViewById(R.id.textPuntos));
        mLunarView.setImagenViewVida1((ImageView) findViewById(R.id.ImageViewVida1));
        mLunarView.setImagenViewVida2((ImageView) findViewById(R.id.ImageViewVida2));
        mLunarView.setImagenViewVida3((ImageView) findViewById(R.id.ImageViewVida3));
        mLunarView.setImagenViewVida4((ImageView) findViewById(R.id.ImageViewVida4));
        mLunarView.setImagenViewTutorial((ImageView) findViewById(R.id.ImageTut));
        
        // A null bundle means a fresh start. Otherwise the thread reads back what saveState wrote
        // in onSaveInstanceState.
        if (savedInstanceState == null) {
            // we were just launched: set up a new game
            mLunarThread.setState(LunarView.LunarThread.STATE_READY);
            Log.w(this.getClass().getName(), "SIS is null");
            
        } else {
            // we are being restored: resume a previous game
            mLunarThread.restoreState(savedInstanceState);
            Log.w(this.getClass().getName(), "SIS is nonnull");
        }
    
	}

	
     
	/**
     * Invoked when the Activity is destroyed; releases the wake lock.
     */
    @Override
    protected void onDestroy()
    {
    	// If onPause already released it, this release does nothing.
    	wl.release();
    	super.onDestroy();
    }
    
    
    @Override
    protected void onPause() {
        super.onPause();
        // The game thread is paused whenever the activity leaves the foreground.
        mLunarView.getThread().pause(); // pause game when Activity pauses
        wl.release(); // la pantalla ya no tiene que seguir encendida
    }

    @Override
    protected void onResume() {
        super.onResume();
        wl.acquire();
    }

    /**
     * Notification that something is about to happen, to give the Activity a
     * chance to save state.
     * 
     * @param outState a Bundle into which this Activity should save its state
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // just have the View's thread save its state into our Bundle
        super.onSaveInstanceState(outState);
        // The thread writes into the same bundle that onCreate later receives as
        // savedInstanceState.
        mLunarThread.saveState(outState);
        Log.w(this.getClass().getName(), "SIS called");
    }

   
}
