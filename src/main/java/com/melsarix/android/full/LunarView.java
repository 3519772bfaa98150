package com.melsarix.android.full;

import java.util.ArrayList;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Vista del juego. Pinta sobre una superficie que mueve y dibuja su hilo, LunarThread.
 * Los textos e imagenes del layout solo se cambian en el hilo principal, con mHandler.
 */
public class LunarView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Hilo del juego: el ninja, los malos, los disparos, los bloques y las cajas.
	 * El nivel, los puntos y las vidas se llevan en ContadorNiveles.
	 */
	class LunarThread extends Thread implements SensorEventListener {
		/**Estados del juego*/
		public static final int STATE_LOSE = 1;
		public static final int STATE_PAUSE = 2;
		public static final int STATE_READY = 3;
		public static final int STATE_RUNNING = 4;
		public static final int STATE_WIN = 5;
		/**Numero de niveles; despues del ultimo se gana*/
		static final int NIVELES = 7;
		/**Fondo de cada nivel y, el ultimo, el del modo bombas*/
		final int[] FONDOS = { R.drawable.escenario_bosque_1, R.drawable.escenario_cueva,
				R.drawable.escenario_hielo, R.drawable.escenario_templo, R.drawable.escenario_gruta,
				R.drawable.escenario_nevado, R.drawable.escenario_valle, R.drawable.escenario_castillo1_1 };

		/**Tamaño del canvas, que cambia surfaceChanged*/
		public int mCanvasWidth = 480;
		public int mCanvasHeight = 320;

		private final SurfaceHolder mSurfaceHolder;
		private final Context mContext;
		private final ContadorNiveles contador = ContadorNiveles.getInstance();
		private final ToneGenerator tono = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
		private volatile boolean mRun;
		int mMode;
		/**Momento de la ultima actualizacion de la fisica*/
		private long mLastTime;

		Drawable fondo;
		Ninja ninja;
		Cosa[] malos;
		ArrayList<Cosa> disparos = new ArrayList<Cosa>();
		ArrayList<Bloque> bloques = new ArrayList<Bloque>();
		ArrayList<Caja> cajas = new ArrayList<Caja>();
		/**Tipo de la ultima caja de arma cogida; 0 es el kunai normal*/
		int arma;
		/**Iteraciones que les quedan quietos a los malos (caja RELOJ)*/
		int tiempoReloj;
		/**Al soltar la tecla o el dedo el ninja se va frenando*/
		boolean frenar;

		public LunarThread(SurfaceHolder surfaceHolder, Context context) {
			mSurfaceHolder = surfaceHolder;
			mContext = context;
		}

		/**
		 * Monta el nivel de ContadorNiveles, o la partida del modo bombas.
		 */
		void empezarNivel() {
			int w = mCanvasWidth, h = mCanvasHeight, nivel = contador.getNivel();
			ninja = new Ninja(mContext, 0, 0, w, h);
			disparos.clear();
			bloques.clear();
			cajas.clear();
			arma = 0;
			tiempoReloj = 0;
			frenar = false;
			if (contador.isBombas()) {
				malos = new Cosa[Math.max(1, contador.getNivelBombas())];
				for (int i = 0; i < malos.length; i++)
					malos[i] = new BombaExp(mContext, w, h);
				fondo = getResources().getDrawable(FONDOS[NIVELES]);
				return;
			}
			ArrayList<Cosa> lista = new ArrayList<Cosa>();
			for (Cosa malo : contador.getMalosNivel(mContext)) {
				// getMalosNivel los crea para un canvas de 100x100
				malo.setMCanvasWidth(w);
				malo.setMCanvasHeight(h);
				lista.add(malo);
			}
			// Cada nivel trae un enemigo mas
			if (nivel > 1) lista.add(new FantasMico(mContext, w, h));
			if (nivel > 2) lista.add(new Fantasma2(mContext, w, h));
			if (nivel > 3) lista.add(new Fantasma3(mContext, w, h));
			if (nivel > 4) lista.add(new Rojo(mContext, w, h));
			if (nivel > 5) lista.add(new Muerte(mContext, contador.getDificultad() == 3 ? Muerte.DIFICIL
					: contador.getDificultad() == 2 ? Muerte.MEDIO : Muerte.FACIL, w, h));
			if (nivel > 6) lista.add(new Vampiro(mContext, contador.getDificultad() + 1, w, h));
			malos = lista.toArray(new Cosa[0]);
			int tipo = (nivel - 1) % 3 + 1;
			bloques.add(new Bloque(mContext, tipo, w / 4, h * 3 / 8, w, h));
			bloques.add(new BloqueDestructivo(mContext, tipo, w * 3 / 4, h * 3 / 8, w, h));
			// Dos cajas por nivel; entre todos los niveles salen los cinco tipos
			cajas.add(new Caja(mContext, 2, (nivel - 1) % 5 + 1, w, h));
			cajas.add(new Caja(mContext, 5, nivel % 5 + 1, w, h));
			fondo = getResources().getDrawable(FONDOS[nivel - 1]);
		}

		/**
		 * Empieza a jugar; tras perder o ganar, una partida nueva desde el nivel 1.
		 */
		private void doStart() {
			if (mMode == STATE_LOSE || mMode == STATE_WIN) {
				contador.setNivel(1);
				contador.setPuntos(0);
				contador.setVidas(3);
			}
			empezarNivel();
			unpause();
		}

		public void pause() {
			synchronized (mSurfaceHolder) {
				if (mMode == STATE_RUNNING) setState(STATE_PAUSE);
			}
		}

		private void unpause() {
			mLastTime = SystemClock.uptimeMillis();
			setState(STATE_RUNNING);
		}

		/**
		 * Guarda el modo, el nivel, los puntos y las vidas.
		 */
		public Bundle saveState(Bundle map) {
			synchronized (mSurfaceHolder) {
				map.putInt("modo", mMode);
				map.putInt("nivel", contador.getNivel());
				map.putInt("puntos", contador.getPuntos());
				map.putInt("vidas", contador.getVidas());
			}
			return map;
		}

		/**
		 * Vuelve al juego guardado por saveState; si se estaba jugando, en pausa.
		 */
		public void restoreState(Bundle savedState) {
			synchronized (mSurfaceHolder) {
				contador.setNivel(savedState.getInt("nivel"));
				contador.setPuntos(savedState.getInt("puntos"));
				contador.setVidas(savedState.getInt("vidas"));
				empezarNivel();
				int modo = savedState.getInt("modo");
				setState(modo == STATE_RUNNING ? STATE_PAUSE : modo);
			}
		}

		@Override
		public void run() {
			while (mRun) {
				Canvas c = null;
				try {
					c = mSurfaceHolder.lockCanvas(null);
					synchronized (mSurfaceHolder) {
						updatePhysics();
						// Sin superficie no hay nada que pintar
						if (c != null) doDraw(c);
					}
				} finally {
					if (c != null) mSurfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}

		void setRunning(boolean b) {
			mRun = b;
		}

		/**
		 * Cambia el estado, muestra su mensaje y, con el sensor, escucha el acelerometro solo mientras se juega.
		 */
		public void setState(int mode) {
			synchronized (mSurfaceHolder) {
				mMode = mode;
				if (mode == STATE_READY) empezarNivel();
				if (contador.isSensor()) {
					SensorManager sm = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
					if (mode == STATE_RUNNING)
						sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
					else
						sm.unregisterListener(this);
				}
				avisar();
			}
		}

		/**
		 * Manda al hilo principal el estado, los puntos y las vidas para que los muestre.
		 */
		private void avisar() {
			mHandler.sendMessage(mHandler.obtainMessage(mMode, contador.getPuntos(), contador.getVidas()));
		}

		/**
		 * Con otro tamaño, el nivel se monta de nuevo para que todo quepa en el canvas.
		 */
		void setSurfaceSize(int width, int height) {
			synchronized (mSurfaceHolder) {
				if (width == mCanvasWidth && height == mCanvasHeight) return;
				mCanvasWidth = width;
				mCanvasHeight = height;
				empezarNivel();
			}
		}

		boolean doKeyDown(int keyCode, KeyEvent msg) {
			synchronized (mSurfaceHolder) {
				if (mMode == STATE_PAUSE) {
					unpause();
				} else if (mMode != STATE_RUNNING) {
					if (keyCode != KeyEvent.KEYCODE_DPAD_UP) return false;
					doStart();
					return true;
				}
				switch (keyCode) {
				case KeyEvent.KEYCODE_DPAD_LEFT:
					frenar = false;
					if (msg.getRepeatCount() == 0) ninja.moverIzquierdaPoco();
					else ninja.moverIzquierdaMucho();
					return true;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					frenar = false;
					if (msg.getRepeatCount() == 0) ninja.moverDerechaPoco();
					else ninja.moverDerechaMucho();
					return true;
				case KeyEvent.KEYCODE_DPAD_UP:
					ninja.salta();
					return true;
				case KeyEvent.KEYCODE_DPAD_CENTER:
					disparar();
					return true;
				}
				return false;
			}
		}

		boolean doKeyUp(int keyCode, KeyEvent msg) {
			if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return false;
			synchronized (mSurfaceHolder) {
				frenar = true;
			}
			return true;
		}

		/**
		 * Arriba dispara; abajo, sobre el ninja salta y a sus lados lo mueve (lejos, deprisa).
		 */
		boolean doTouch(MotionEvent event) {
			synchronized (mSurfaceHolder) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					frenar = true;
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					double distancia = event.getX() - ninja.mX;
					if (mMode == STATE_PAUSE) unpause();
					else if (mMode != STATE_RUNNING) doStart();
					else if (event.getY() < mCanvasHeight / 2) disparar();
					else if (Math.abs(distancia) <= ninja.mLanderWidth / 2) ninja.salta();
					else if (!contador.isSensor()) {
						frenar = false;
						boolean lejos = Math.abs(distancia) > mCanvasWidth / 4;
						if (distancia > 0 && lejos) ninja.moverDerechaMucho();
						else if (distancia > 0) ninja.moverDerechaPoco();
						else if (lejos) ninja.moverIzquierdaMucho();
						else ninja.moverIzquierdaPoco();
					}
				}
				return true;
			}
		}

		/**
		 * Con el movil en horizontal, values[1] es la inclinacion hacia la derecha.
		 */
		@Override
		public void onSensorChanged(SensorEvent event) {
			synchronized (mSurfaceHolder) {
				float inclinacion = event.values[1];
				frenar = Math.abs(inclinacion) < 1.5f;
				if (inclinacion >= 4) ninja.moverDerechaMucho();
				else if (inclinacion >= 1.5f) ninja.moverDerechaPoco();
				else if (inclinacion <= -4) ninja.moverIzquierdaMucho();
				else if (inclinacion <= -1.5f) ninja.moverIzquierdaPoco();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		/**
		 * Lanza el arma de la ultima caja: un disparo en el aire, dos con DOBLEDISPARO.
		 */
		private void disparar() {
			if (disparos.size() >= (arma == Caja.DOBLEDISPARO ? 2 : 1)) return;
			ninja.Disparar();
			double x = ninja.mX, y = ninja.mY + ninja.mLanderHeight / 2;
			if (arma == Caja.ESTRELLAS) disparos.add(new Estrella(mContext, x, y, mCanvasWidth, mCanvasHeight));
			else if (arma == Caja.GANCHO) disparos.add(new Gancho(mContext, x, y, mCanvasWidth, mCanvasHeight));
			else disparos.add(new Disparo(mContext, x, y, mCanvasWidth, mCanvasHeight));
		}

		private void sonar(int tipo) {
			if (contador.isSound()) tono.startTone(tipo, 150);
		}

		private void perderVida() {
			ninja.destruir();
			contador.setVidas(contador.getVidas() - 1);
			sonar(ToneGenerator.TONE_PROP_NACK);
			if (contador.getVidas() <= 0) {
				setState(STATE_LOSE);
			} else {
				empezarNivel();
				avisar();
			}
		}

		private void cogerCaja(Caja caja) {
			caja.destruir();
			if (caja.getTipoCaja() == Caja.VIDAEXTRA) contador.setVidas(Math.min(4, contador.getVidas() + 1));
			else if (caja.getTipoCaja() == Caja.RELOJ) tiempoReloj = 150;
			else arma = caja.getTipoCaja();
			avisar();
		}

		/**
		 * Un malo vivo y solido: el que se puede abatir y el que mata al ninja.
		 */
		private boolean peligroso(Cosa malo) {
			return !malo.muerto && malo.leDa();
		}

		/**
		 * Mientras se juega, mueve todo segun el tiempo pasado desde la ultima vez y resuelve los choques.
		 */
		void updatePhysics() {
			long now = SystemClock.uptimeMillis();
			if (mMode != STATE_RUNNING || mLastTime >= now) return;
			double elapsed = (now - mLastTime) / 1000.0;
			mLastTime = now;

			if (frenar && ninja.mDX > 0) ninja.desaceleraIzquierda();
			else if (frenar && ninja.mDX < 0) ninja.desaceleraDerecha();
			ninja.moverse(elapsed);
			Bloque plataforma = null;
			for (Bloque bloque : bloques)
				if (bloque.encima(ninja)) plataforma = bloque;
			if (plataforma == null) ninja.moverAbajo(elapsed);
			else ninja.moverAbajoPlataforma(elapsed, plataforma.mY, plataforma.mLanderHeight / 2);

			if (tiempoReloj > 0) tiempoReloj--;
			for (Cosa malo : malos) {
				if (tiempoReloj == 0) malo.moverse(elapsed, ninja.mX);
				for (Bloque bloque : bloques)
					malo.choca(bloque.contieneMalo(malo));
			}

			for (Cosa disparo : disparos) {
				disparo.moverse(elapsed);
				disparo.fuera();
				for (Bloque bloque : bloques) {
					if (bloque.contiene(disparo)) {
						disparo.choque(bloque.mY - bloque.mLanderHeight / 2);
						bloque.destruir();
						// El disparo que rompe un bloque se gasta con el
						if (bloque.destruible) disparo.destruir();
					}
				}
				for (Cosa malo : malos) {
					if (!disparo.desaparecido && peligroso(malo) && disparo.contiene(malo)) {
						malos = malo.destruir(malos);
						disparo.destruir();
						contador.setPuntos(contador.getPuntos() + malo.getPuntos());
						for (Caja caja : cajas)
							caja.MaloMatado();
						sonar(ToneGenerator.TONE_PROP_BEEP);
						avisar();
					}
				}
			}

			for (Caja caja : cajas) {
				caja.moverse(elapsed);
				if (caja.malosMatados <= 0 && ninja.contiene(caja)) cogerCaja(caja);
			}

			for (Cosa malo : malos) {
				if (peligroso(malo) && ninja.contiene(malo)) {
					perderVida();
					return;
				}
			}

			disparos.removeIf(d -> d.desaparecido);
			bloques.removeIf(b -> b.desaparecido);
			cajas.removeIf(Caja::getDesaparecido);
			ArrayList<Cosa> quedan = new ArrayList<Cosa>();
			for (Cosa malo : malos)
				if (!malo.desaparecido) quedan.add(malo);
			malos = quedan.toArray(new Cosa[0]);

			if (malos.length > 0) return;
			if (contador.isBombas()) {
				// Sin bombas cae una nueva
				malos = new Cosa[] { new BombaExp(mContext, mCanvasWidth, mCanvasHeight) };
			} else if (contador.getNivel() >= NIVELES) {
				setState(STATE_WIN);
			} else {
				contador.setNivel(contador.getNivel() + 1);
				empezarNivel();
				avisar();
			}
		}

		private void doDraw(Canvas canvas) {
			fondo.setBounds(0, 0, mCanvasWidth, mCanvasHeight);
			fondo.draw(canvas);
			for (Bloque bloque : bloques)
				bloque.pintar(canvas);
			for (Caja caja : cajas)
				caja.pintar(canvas);
			for (Cosa malo : malos)
				malo.pintar(canvas);
			for (Cosa disparo : disparos)
				disparo.pintar(canvas);
			ninja.pintar(canvas);
		}
	}

	private LunarThread thread;
	/**Hilo del sistema que ejecuta thread; se crea uno nuevo cada vez que se crea la superficie*/
	private Thread hilo;
	private TextView mStatusText;
	private TextView mTextPuntos;
	private final ImageView[] mVidas = new ImageView[4];
	private ImageView mImagenTutorial;

	/**Muestra en el hilo principal el mensaje del estado (what), los puntos (arg1) y las vidas (arg2)*/
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message m) {
			Resources res = getContext().getResources();
			CharSequence texto = "";
			if (m.what == LunarThread.STATE_READY) texto = res.getText(R.string.mode_ready);
			if (m.what == LunarThread.STATE_PAUSE) texto = res.getText(R.string.mode_pause);
			if (m.what == LunarThread.STATE_LOSE) texto = res.getText(R.string.mode_lose);
			if (m.what == LunarThread.STATE_WIN)
				texto = res.getString(R.string.mode_win_prefix) + m.arg1 + res.getString(R.string.mode_win_point)
						+ res.getString(R.string.mode_win_suffix);
			mStatusText.setText(texto);
			mStatusText.setVisibility(m.what == LunarThread.STATE_RUNNING ? INVISIBLE : VISIBLE);
			mImagenTutorial.setVisibility(m.what == LunarThread.STATE_READY ? VISIBLE : INVISIBLE);
			mTextPuntos.setText(String.valueOf(m.arg1));
			for (int i = 0; i < mVidas.length; i++)
				mVidas[i].setVisibility(i < m.arg2 ? VISIBLE : INVISIBLE);
		}
	};

	public LunarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		thread = new LunarThread(holder, context);
		setFocusable(true);
	}

	public LunarThread getThread() {
		return thread;
	}

	public void setTextView(TextView textView) {
		mStatusText = textView;
	}

	public void setTextViewPuntos(TextView textView) {
		mTextPuntos = textView;
	}

	public void setImagenViewVida1(ImageView imagen) {
		mVidas[0] = imagen;
	}

	public void setImagenViewVida2(ImageView imagen) {
		mVidas[1] = imagen;
	}

	public void setImagenViewVida3(ImageView imagen) {
		mVidas[2] = imagen;
	}

	public void setImagenViewVida4(ImageView imagen) {
		mVidas[3] = imagen;
	}

	public void setImagenViewTutorial(ImageView imagen) {
		mImagenTutorial = imagen;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return thread.doKeyDown(keyCode, msg);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return thread.doKeyUp(keyCode, msg);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return thread.doTouch(event);
	}

	/**
	 * Si la ventana pierde el foco, el juego se pausa.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if (!hasWindowFocus) thread.pause();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		thread.setSurfaceSize(width, height);
	}

	/**
	 * Un Thread solo se puede arrancar una vez, asi que al volver al juego otro hilo ejecuta el mismo LunarThread.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		thread.setRunning(true);
		hilo = new Thread(thread);
		hilo.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		thread.setRunning(false);
		boolean retry = true;
		while (retry) {
			try {
				hilo.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}
}
