// Stand-in for AndEngine (org.andengine): no GL thread. While running, the engine ticks about 60
// times a second on the main looper's Handler; each tick runs what was queued for the update
// thread, then updates the scene and the camera's HUD. Touches on the surface are mapped onto what
// the camera shows and offered to the HUD, then to the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.ITouchController;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine, whose engine runs its updates on a thread of its own, this stub runs queued
 * runnables and the scene and HUD updates on the main looper. A test therefore moves the game only
 * by letting that looper's clock run, and each update gets the uptime that has passed since the
 * last tick.
 */
public class Engine {
	private static final long TICK_MILLISECONDS = 1000 / 60;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = this::onTick;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private View mSurfaceView;
	// Without a MultiTouchController only the first pointer is delivered.
	private ITouchController mTouchController = (pMotionEvent, pEngine) -> {
		final int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			pEngine.onTouchEvent(new TouchEvent(pMotionEvent.getX(0), pMotionEvent.getY(0), action, pMotionEvent.getPointerId(0), pMotionEvent));
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, Engine.TICK_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	private void onTick() {
		final long now = SystemClock.uptimeMillis();
		this.onUpdate((now - this.mLastTick) / 1000f);
		this.mLastTick = now;
		if (this.mRunning) {
			this.mHandler.postDelayed(this.mTick, Engine.TICK_MILLISECONDS);
		}
	}

	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		if (this.mCamera.getHUD() != null) {
			this.mCamera.getHUD().onUpdate(pSecondsElapsed);
		}
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		this.mSurfaceView = pView;
		this.mTouchController.onHandleMotionEvent(pMotionEvent, this);
		return true;
	}

	/** Takes a touch in surface pixels: the HUD gets it in camera coordinates, the scene in scene coordinates. */
	public void onTouchEvent(final TouchEvent pSurfaceTouchEvent) {
		final float ratioX = pSurfaceTouchEvent.getX() / this.mSurfaceView.getWidth();
		final float ratioY = pSurfaceTouchEvent.getY() / this.mSurfaceView.getHeight();
		final Camera camera = this.mCamera;
		if (camera.getHUD() != null) {
			final TouchEvent hudTouchEvent = pSurfaceTouchEvent.at(ratioX * camera.getSurfaceWidth(), ratioY * camera.getSurfaceHeight());
			if (camera.getHUD().onSceneTouchEvent(hudTouchEvent)) {
				return;
			}
		}
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(pSurfaceTouchEvent.at(camera.getXMin() + ratioX * camera.getWidth(), camera.getYMin() + ratioY * camera.getHeight()));
		}
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
