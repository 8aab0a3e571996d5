/*
 * Runs a one-screen ball-juggling game on AndEngine with Box2D physics, wrapped in an activity
 * that also shows a banner and an interstitial ad. onCreate picks the chapter and level, and the
 * engine lifecycle then calls onLoadEngine, onLoadResources and onLoadScene. onLoadScene builds
 * the TMX map, the physics world, the player sprites, the balls, the HUD and a per-frame handler
 * that drives the round. Taps on the left or right half of the screen kick the matching ball when
 * it sits in a hidden band near the ground, and each counted kick adds one to the score.
 * restartgame tears all of this down and calls onLoadScene again; the best score and settings live
 * in SharedPreferences.
 */
package com.raldazo.suppersoccer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.ease.EaseExponentialOut;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

public class ParticlyActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener,
MenuScene.IOnMenuItemClickListener, Scene.IOnAreaTouchListener {
	// ===========================================================
	// Constants
	// ===========================================================

	public static final long[] ANIMATION_DEFAULT = new long[] { 3000, 150, 1000,1000 };
	 public static final long[] ANIMATION_CONTACT = new long[] { 0,1000, 1000,1000 };
	/**
	 * Fixed portrait camera size; the touch handler splits the screen at half this width (x 240)
	 * into the left and right ball controls.
	 */
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	public static final boolean DEBUG = false;
	private Music backgroundMusic;
	/* must hold reference to AdView */
	public static AdView adView;
	/**
	 * Created in onSetContentView, loaded from onLoadResources and shown from the select-level
	 * menu item, so onSetContentView must run before either of the other two.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * These statics are filled outside this class and shared by every instance; sanityCheck
	 * refuses to build the game unless sStats, sTextures, sTiledTextures, sTextureHolders and
	 * sReadySound are all set.
	 */
	public static Sound sDianQiuSound1;
	public static Sound sGoSound;
	public static Sound sReadySound;
	public static Stats sStats;
	public static ArrayList<Texture> sTextureHolders;
	public static HashMap<String, TextureRegion> sTextures;
	public static HashMap<String, TiledTextureRegion> sTiledTextures;
	public static boolean mSelectable = false;

	// ===========================================================
	// Fields
	// ===========================================================

	private static final short WALLL = 2;
	private static final short WALLR = 4;
	private static final short WALLU = 8;
	private static final short WALLD = 16;

	/**
	 * Collision category of both balls; each wall category above is a separate power of two, so
	 * the bits can be ORed without overlapping.
	 */
	private static final short BALL = 1;

	/**
	 * 2|4|8|16|1 = 31, so a ball collides with every wall category and with the other ball.
	 */
	private static final short MASKBITS_BALL = WALLL | WALLR | WALLU | WALLD
			| BALL;

	/**
	 * IDs 0, 1, 2 and 3, built by chaining; onMenuItemClicked switches on them, and MENU_WIN has
	 * no case, so it falls to the default branch.
	 */
	private static final int MENU_WIN = 0;
	private static final int MENU_RESET = MENU_WIN + 1;
	private static final int MENU_SELECT = MENU_RESET + 1;
	private static final int MENU_SOUND = MENU_SELECT + 1;

	/**
	 * Preference file for the best score ("score") and for the "sound" and "type1" keys read in
	 * loadPreferences; the sound toggle and unlocked level are written to the separate "BoxPref"
	 * file.
	 */
	private static final String MYPREFS = "revenge";
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	private static final String FULLAD_UNIT_ID = "YOUR_AD_UNIT_ID";

	public float speedx = -2f;
	public float speedy = 0f;
	int max = 450;
	int min = 10;
	private Random mRandom1 = new Random();
	private int playerType = 1;

	/**
	 * nextInt(4) yields 0..3, so this is 1..4; it picks which of the four ball textures both balls
	 * use, and restartgame draws it again for each round.
	 */
	private int typeBall1 = mRandom1.nextInt(4) + 1;
	public Random mRandom = new Random();
	/**
	 * A value of 0 in these three means "not given", which onCreate uses to fall back from saved
	 * state to intent extras.
	 */
	private int mLevel = 0 ;
	private int mLevels = 0 ;
	private int mChapter = 0;

	/**
	 * Gates every sound effect and the music pause and play; loadPreferences and the sound menu
	 * item both overwrite it.
	 */
	public boolean mSound = true;

	private Random random = new Random();

	/**
	 * PhysicsFactory arguments are density, elasticity, friction, sensor flag, category bits, mask
	 * bits and group index.
	 */
	private static final FixtureDef BALL_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(2.5f, 0.3f, 0.1f, false, BALL, MASKBITS_BALL,(short) 0);
	/**
	 * The fixture addBall and addBall1 actually give both balls: a very light body (density 0.1)
	 * with the same collision filter as above.
	 */
	private static final FixtureDef BALL1_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(0.1f, 0.3f, 0.1f, false, BALL, MASKBITS_BALL,
					(short) 0);

	/**
	 * The wall fixtures use default filtering; the side and top walls bounce strongly (elasticity
	 * 0.9), while the bottom wall (elasticity 0) does not bounce at all.
	 */
	private static final FixtureDef WALLL_FIXTURE_DEF =
		PhysicsFactory.createFixtureDef(0.0f, 0.9f, 0.8f);
	private static final FixtureDef WALLR_FIXTURE_DEF =
		PhysicsFactory.createFixtureDef(0.0f, 0.9f, 0.8f);
	private static final FixtureDef WALLU_FIXTURE_DEF =
		PhysicsFactory.createFixtureDef(0.0f, 0.9f, 0.8f);
	private static final FixtureDef WALLD_FIXTURE_DEF =
		PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.5f);

	/**
	 * The states are single bits (1, 2, 4, 8) so that showMenu2 can OR STATE_MENU on top of
	 * another state and test STATE_RUNNING with a mask.
	 */
	private int mState = STATE_STOPPED;
	public final static int STATE_STOPPED = 1;
	public final static int STATE_RUNNING = 2;
	public final static int STATE_OVER = 4;
	public final static int STATE_MENU = 8;
	/**
	 * Holds the round's start time in milliseconds from onLoadScene; roundWon turns it into the
	 * elapsed duration.
	 */
	private long mTime = 0;
	public BoundCamera mCamera;

	public Scene mScene;
	/**
	 * Indexed by waypoint number: removeWaypoint uses the same index for this list and for
	 * mWayPoints.
	 */
	public ArrayList<ParticleSystem> mParticleSystems;
	public MaxStepPhysicsWorld mPhysicsWorld;
	public HashMap<String, Teleporter> mTeleports;
	public HashMap<String, Vector2> mPaths;
	/**
	 * Handed to sStats for the current level in onLoadScene; removeWaypoint marks an index true
	 * when that waypoint is taken.
	 */
	public final HashMap<Integer, Boolean> mWayPoints = new HashMap<Integer, Boolean>();

	private TMXTiledMap mTMXTiledMap;

	private CustomMenuScene mMenuScene;

	/**
	 * Score and best-score labels; only scoretext and scoretextIcon are ever made visible, by
	 * playTextGo.
	 */
	private ChangeableText scoretext;
	private ChangeableText scoretextIcon;
	private ChangeableText bestscoretext;
	private ChangeableText bestscoretextIcon;

	private String mScoreString;
	private String mHighScoreString;

	/**
	 * The first (left) ball and its Box2D body, created together by addBall.
	 */
	private Sprite mBall;
	private Body mBallBody;

	/**
	 * The second (right) ball exists only as a hidden sprite until the score reaches 8; mBall1Body
	 * stays null until addBall1 runs, so every read of it is guarded by canSee.
	 */
	private Sprite mBall1;
	private Body mBall1Body;

	/**
	 * HUD sprites for the "ready" then "go" intro that playTextReady and playTextGo run at the
	 * start of each round.
	 */
	private Sprite mReady;
	private Sprite mGo;

	/**
	 * Hint sprites that appear the first time each ball drops below y 550; the scene is frozen
	 * until the player taps that side.
	 */
	private Sprite mFinger1;
	private Sprite mFinger2;

	private Texture mTexture;

	private Font mFont;
	private Sprite mShadow;
	private Sprite mShadow1;

	/**
	 * Four player kits, each a left pair (x 60/50) and a mirrored right pair (x 350/345). Kit 1
	 * comes from createMplayer; kits 2 to 4 are pre-built hidden in onLoadScene and swapped in by
	 * createMplayer2..4 as the score rises.
	 */
	private AnimatedSprite mBody1;
	private Sprite mHead1;
	private AnimatedSprite mBody11;
	private Sprite mHead11;
	private AnimatedSprite mBody2;
	private Sprite mHead2;

	private AnimatedSprite mBody21;
	private Sprite mHead21;

	private AnimatedSprite mBody3;
	private Sprite mHead3;

	private AnimatedSprite mBody31;
	private Sprite mHead31;
	private AnimatedSprite mBody4;
	private Sprite mHead4;

	private AnimatedSprite mBody41;
	private Sprite mHead41;

	private HUD hud;

	/**
	 * An invisible band from y 610 to 690 across the full width; a tap only kicks a ball whose
	 * sprite overlaps this band.
	 */
	private Rectangle rectangle;

	private TextureRegion mParallaxLayerBack;

	// ===========================================================
	// Methods
	// ===========================================================

	public void showInterstitialAds() {
		// The ad call is posted to the UI thread; when no interstitial has finished loading,
		// nothing is shown.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}

		});

	}

	/**
	 * Posts a fresh ad request on the UI thread; it relies on interstitialAd having been created
	 * in onSetContentView.
	 */
	public void loadInterstitialAds() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			}

		});
	}

	/**
	 * Replaces the default content view with a RelativeLayout holding the centred game surface and
	 * a banner pinned to the top. The banner's params start from the surface params and then
	 * override width and height, so it spans the screen width at its own height.
	 */
	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		// A SMART_BANNER is adaptive and will adjust its size depending
		// on the device type.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(FULLAD_UNIT_ID);
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setBackgroundColor(Color.TRANSPARENT);

		// Create the global renderer (Engine)
		mRenderSurfaceView = new RenderSurfaceView(this);
		// The engine returned by onLoadEngine renders into this surface.
		mRenderSurfaceView.setRenderer(mEngine);

		// Create the SurfaceView View (for AndEngine)
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Create AdView (both AndEngine & AdView on this activity)
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

		// Add SurfaceView to Layout
		relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);

		// Adding Both AdView and AndEngine SurfaceView to the activity
		relativeLayout.addView(adView, adViewLayoutParams);
		// The surface is added before the banner, so the banner draws on top of the game rather
		// than beside it.
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	/**
	 * Finishes the activity; exitRunnable calls it.
	 */
	private void exit() {
		this.finish();
	}

	/**
	 * Saved state wins over intent extras: each key is read from the bundle first, and a 0
	 * (missing key) falls back to the extras. Without extras, level and chapter default to 1 and
	 * levels to 0. Example: a fresh launch with extras level=3 gives null state, so 0, so 3.
	 */
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		Bundle extras = getIntent().getExtras();
		mLevel = pSavedInstanceState != null ? pSavedInstanceState
				.getInt("level") : 0;
		if (mLevel == 0) {
			mLevel = extras != null ? extras.getInt("level") : 1;
		}
		mChapter = pSavedInstanceState != null ? pSavedInstanceState
				.getInt("chapter") : 0;
		if (mChapter == 0) {
			mChapter = extras != null ? extras.getInt("chapter") : 1;
		}
		
		mLevels = pSavedInstanceState != null ? pSavedInstanceState
				.getInt("levels") : 0;
		if (mLevels == 0) {
			mLevels = extras != null ? extras.getInt("levels") : 0;
		}
		// No physics world exists yet on a fresh create, so this call only resets the score, flags
		// and random ball type.
		restartgame();
	}

	/**
	 * The best score is saved before pausing, and the state drops to STOPPED so the game is not
	 * treated as running while in the background.
	 */
	@Override
	public void onPauseGame() {
		savePreferences();
		super.onPauseGame();
		mPaused = true;
		if (mSound) {
			backgroundMusic.pause();
		}
		mState = STATE_STOPPED;
	}

	/**
	 * Reloading preferences here refreshes mBestScore, mSound and the background type before the
	 * music restarts.
	 */
	@Override
	public void onResumeGame() {
		loadPreferences();
		mPaused = true;
		mState = STATE_RUNNING;
		if (mSound) {
			backgroundMusic.play();
		}
		super.onResumeGame();
	}

	/**
	 * Unlike onCreate, the new intent's extras always replace the current values, and missing keys
	 * read as 0. restartgame then rebuilds the scene for the new level because a world now exists.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle extras = intent.getExtras();
		mLevel = extras != null ? extras.getInt("level") : 1;
		mChapter = extras != null ? extras.getInt("chapter") : 1;
		mLevels = extras != null ? extras.getInt("levels") : 0;
		restartgame();

	}

	/**
	 * A 480x800 portrait camera with a ratio policy keeps the aspect ratio on any screen. Touch
	 * events are delivered on the update thread, the same thread that steps physics, so the touch
	 * handler can set body velocities directly.
	 */
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera);
		engineOptions.setNeedsSound(true).setNeedsMusic(true);
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		final Engine engine = new Engine(engineOptions);

		// Multi-touch is installed only where supported; if the check throws, the engine keeps its
		// default touch controller.
		try {
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (final MultiTouchException e) {

		}

		return engine;
	}

	/**
	 * Sets the asset folders and loads the looping music, where a load failure is only printed.
	 * When sanityCheck passes, it uploads the shared textures and builds the stroked font in a
	 * 512x512 texture. Finally it requests the first interstitial.
	 */
	@Override
	public void onLoadResources() {
		TextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("sfx/");
		try {
			backgroundMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "music.mp3");
			backgroundMusic.setLooping(true);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (sanityCheck())

		{
			for (Texture t : sTextureHolders)
				mEngine.getTextureManager().loadTexture(t);
			this.mTexture = new Texture(512, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			this.mFont = FontFactory.createStrokeFromAsset(this.mTexture, this,
					"font/font.ttf", 36, true, Color.rgb(255, 188, 1), 1,
					Color.BLACK);
			mEngine.getTextureManager().loadTexture(this.mTexture);

			this.mEngine.getFontManager().loadFont(this.mFont);
		}
		loadInterstitialAds();
		System.gc();
	}

	/**
	 * Builds a whole round and is called again by restartgame. It returns null when sanityCheck
	 * fails; in that case the activity has already been finished and sent back to LoadingScreen.
	 */
	@Override
	public Scene onLoadScene() // Main scene
	{
		if (sanityCheck())

		{
			// Fresh containers for each round, so a restart carries nothing over from the previous
			// map.
			mPaths = new HashMap<String, Vector2>();
			mParticleSystems = new ArrayList<ParticleSystem>();
			mTeleports = new HashMap<String, Teleporter>();
			mState = STATE_RUNNING;
			createMenuScene();
			// Physic world
			mPhysicsWorld = new MaxStepPhysicsWorld(16, new Vector2(0,
					SensorManager.GRAVITY_EARTH * 2), true);
			// The world just created pulls downward at twice standard gravity (about 19.6 m/s²,
			// with positive y pointing down the screen); the field is shadowed inside the object
			// loop below by a local of the same name.
			userData = new HashMap<String, String>();
			// A scene with three layers: the TMX layers go into child 1 and every gameplay sprite
			// into the last child, so sprites draw above the map.
			mScene = new Scene(3);
			// Must come before createBackground because it sets the background type read there.
			loadPreferences();
			createBackground(type);
			try {
				final TMXLoader tmxLoader = new TMXLoader(this,
						this.mEngine.getTextureManager(),
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);

				// The asset path is built from chapter and level; for example, chapter 2 and level
				// 5 load tmx/Chapter2/Level5.tmx. A load error is only logged.
				this.mTMXTiledMap = tmxLoader.loadFromAsset(this,
						"tmx/" + "Chapter"+mChapter+"/" + "Level" + mLevel + ".tmx");

			} catch (final TMXLoadException tmxle) {
				Slog.i("TMX File Error", tmxle.toString());
			}
			// The scene size is taken from the first layer only, while both values are still 0,
			// and later becomes the camera bounds.
			float sceneWidth = 0;
			float sceneHeight = 0;
			for (final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
				if (sceneWidth == 0 && sceneHeight == 0) {
					sceneWidth = tmxLayer.getWidth();
					sceneHeight = tmxLayer.getHeight();
				}
				mScene.getChild(1).attachChild(tmxLayer);
			}
			sStats.getLevel(mLevel, mWayPoints);
			// For each map object, this collects the group's first property value, the object's
			// properties into a local map and its "type" entry, and looks up the tile region of
			// tile objects.
			for (final TMXObjectGroup tmxObjectGroup : this.mTMXTiledMap
					.getTMXObjectGroups()) {

				for (final TMXObject tmxObject : tmxObjectGroup.getTMXObjects()) {

					String sValue = "";
					if (tmxObjectGroup.getTMXObjectGroupProperties().size() > 0) {
						sValue = tmxObjectGroup.getTMXObjectGroupProperties()
								.get(0).getValue();
					}

					HashMap<String, String> userData = new HashMap<String, String>();
					for (int j = 0; j < tmxObject.getTMXObjectProperties()
							.size(); j++) {
						userData.put(tmxObject.getTMXObjectProperties().get(j)
								.getName(), tmxObject.getTMXObjectProperties()
								.get(j).getValue());
					}
					String sType = "";
					if (userData.containsKey("type"))
						sType = userData.get("type");

					if (tmxObject.getGID() != 0) {
						final TextureRegion gidTextureRegion = this.mTMXTiledMap
								.getTextureRegionFromGlobalTileID(tmxObject
										.getGID());

					}
				}
			}

			// With bounds enabled, the camera cannot scroll outside the map size read above.
			mCamera.setBounds(0, sceneWidth, 0, sceneHeight);
			mCamera.setBoundsEnabled(true);
			mScene.setOnSceneTouchListener(this);
			// The world steps as an update handler of the scene, so anything that sets
			// setIgnoreUpdate(true) on the scene also freezes the physics.
			mScene.registerUpdateHandler(mPhysicsWorld);

			// The HUD must exist before playTextReady, which makes mReady visible and animates it.
			createHUD();
			playTextReady();
			mTime = System.currentTimeMillis();
			// The kick band: y 610 to 690, matched against the ball sprites in onSceneTouchEvent.
			rectangle = new Rectangle(0, 610, CAMERA_WIDTH, 80);
			rectangle.setVisible(false);
			mScene.getLastChild().attachChild(rectangle);
			// An invisible marker line at y 670 with no physics body; the per-frame handler treats
			// a ball below y 670 as dropped.
			final Shape ground = new Rectangle(0, 670, CAMERA_WIDTH, 2);
			ground.setVisible(false);
			mScene.getLastChild().attachChild(ground);

			// the physics
			mContactListener = new WorldContact(this);
			// Contacts between bodies are reported to WorldContact, which receives this activity.
			mPhysicsWorld.setContactListener(mContactListener);
			
			// playerType was reset to 1 by restartgame, so this builds kit 1, the only kit
			// createMplayer handles.
			createMplayer(playerType);
			mShadow = new Sprite(65, 650, sTextures.get("shadow"));
			mScene.getLastChild().attachChild(mShadow);
			mShadow1 = new Sprite(340, 650, sTextures.get("shadow"));
			mScene.getLastChild().attachChild(mShadow1);

			// Kits 2 to 4 sit at the same positions as kit 1 but hidden and without head handlers;
			// tile 1 is the resting frame that the kick animation returns to. The right-hand kits
			// have their texture regions flipped to face left.
			mBody2 = new AnimatedSprite(60, 600, sTiledTextures.get("body2"));
			mBody2.setCurrentTileIndex(1);
			mBody2.setVisible(false);
			mScene.getLastChild().attachChild(mBody2);
			mHead2 = new Sprite(50, 540, sTextures.get("head2"));
			mHead2.setVisible(false);
			mScene.getLastChild().attachChild(mHead2);

			mBody21 = new AnimatedSprite(350, 600, sTiledTextures.get("body21"));
			mBody21.getTextureRegion().setFlippedHorizontal(true);
			mBody21.setCurrentTileIndex(1);
			mBody21.setVisible(false);
			mScene.getLastChild().attachChild(mBody21);
			mHead21 = new Sprite(345, 540, sTextures.get("head21"));
			mHead21.getTextureRegion().setFlippedHorizontal(true);
			mHead21.setVisible(false);
			mScene.getLastChild().attachChild(mHead21);

			mBody3 = new AnimatedSprite(60, 600, sTiledTextures.get("body3"));
			mBody3.setCurrentTileIndex(1);
			mBody3.setVisible(false);
			mScene.getLastChild().attachChild(mBody3);
			mHead3 = new Sprite(50, 540, sTextures.get("head3"));
			mHead3.setVisible(false);
			mScene.getLastChild().attachChild(mHead3);

			mBody31 = new AnimatedSprite(350, 600, sTiledTextures.get("body31"));
			mBody31.getTextureRegion().setFlippedHorizontal(true);
			mBody31.setCurrentTileIndex(1);
			mBody31.setVisible(false);
			mScene.getLastChild().attachChild(mBody31);
			mHead31 = new Sprite(345, 540, sTextures.get("head31"));
			mHead31.getTextureRegion().setFlippedHorizontal(true);
			mHead31.setVisible(false);
			mScene.getLastChild().attachChild(mHead31);

			mBody4 = new AnimatedSprite(60, 600, sTiledTextures.get("body4"));
			mBody4.setCurrentTileIndex(1);
			mBody4.setVisible(false);
			mScene.getLastChild().attachChild(mBody4);
			mHead4 = new Sprite(50, 540, sTextures.get("head4"));
			mHead4.setVisible(false);
			mScene.getLastChild().attachChild(mHead4);

			mBody41 = new AnimatedSprite(350, 600, sTiledTextures.get("body41"));
			mBody41.getTextureRegion().setFlippedHorizontal(true);
			mBody41.setCurrentTileIndex(1);
			mBody41.setVisible(false);
			mScene.getLastChild().attachChild(mBody41);
			mHead41 = new Sprite(345, 540, sTextures.get("head41"));
			mHead41.getTextureRegion().setFlippedHorizontal(true);
			mHead41.setVisible(false);
			mScene.getLastChild().attachChild(mHead41);

			// The left ball gets its sprite and body immediately at (80, 300).
			addBall(80, 300, typeBall1);

			// The right ball sprite is made now, hidden and with no body, using the same texture
			// as the left ball; the per-frame handler brings it to life at score 8.
			if (typeBall1 == 1) {
				mBall1 = new Sprite(320, 300, sTextures.get("ball"));
				mBall1.setVisible(false);
				mScene.getLastChild().attachChild(mBall1);
			} else if (typeBall1 == 2) {

				mBall1 = new Sprite(320, 300, sTextures.get("ball1"));
				mBall1.setVisible(false);
				mScene.getLastChild().attachChild(mBall1);
			} else if (typeBall1 == 3) {

				mBall1 = new Sprite(320, 300, sTextures.get("ball2"));
				mBall1.setVisible(false);
				mScene.getLastChild().attachChild(mBall1);
			} else if (typeBall1 == 4) {

				mBall1 = new Sprite(320, 300, sTextures.get("ball3"));
				mBall1.setVisible(false);
				mScene.getLastChild().attachChild(mBall1);
			}
			// Hint sprites sit at y 670, one under each half of the screen.
			mFinger1 = new Sprite(30, 670, sTextures.get("finger"));
			mFinger1.setVisible(false);
			mScene.getLastChild().attachChild(mFinger1);

			mFinger2 = new Sprite(270, 670, sTextures.get("finger"));
			mFinger2.setVisible(false);
			mScene.getLastChild().attachChild(mFinger2);

			// The score text starts at x 575, beyond the 480-pixel camera width, so it is
			// off-screen until playTextGo slides it in; it holds up to 10 characters.
			scoretext = new ChangeableText(575, 155, this.mFont, "    0",
					10);
			mScene.getLastChild().attachChild(scoretext);
			scoretext.setVisible(false);

			// bestscoretext and bestscoretextIcon stay hidden in this code.
			bestscoretext = new ChangeableText(565, 55, this.mFont,
					"    0", 40);
			bestscoretext.setVisible(false);
			mScene.getLastChild().attachChild(bestscoretext);
			bestscoretext.setVisible(false);

			scoretextIcon = new ChangeableText(485, 155, this.mFont,
					"Total:", 10);
			mScene.getLastChild().attachChild(scoretextIcon);
			scoretextIcon.setVisible(false);

			bestscoretextIcon = new ChangeableText(485, 55, this.mFont,
					"Max:", 40);
			mScene.getLastChild().attachChild(bestscoretextIcon);
			bestscoretextIcon.setVisible(false);

			bestscoretextIcon.setVisible(false);
			// The per-frame driver of the round: it swaps player kits by score, samples ball
			// velocities for the damping handlers, shows the hints, refreshes the score text,
			// opens the menu when a ball drops, and spawns the second ball.
			mScene.registerUpdateHandler(new IUpdateHandler() {
						public void onUpdate(final float pSecondsElapsed) {
							// Score 16–30 selects kit 2, 31–45 kit 3 and 46 or more kit 4; for
							// example, the frame the score reaches 16 runs createMplayer2. The
							// swap method is called on every frame while the score stays in its
							// range.
							if (mScore > 15 && mScore <= 30) {
								playerType = 2;
								createMplayer2();
							} else if (mScore > 30 && mScore <= 45) {
								playerType = 3;
								createMplayer3();
							} else if (mScore > 45) {
								playerType = 4;
								createMplayer4();
							}

							// mBall1Body exists only after addBall1, so it is read only once
							// canSee is true.
							mBallVelocityY = mBallBody.getLinearVelocity().y;
							if (canSee) {
								mBall1VelocityY = mBall1Body.getLinearVelocity().y;
							}

							// Each hint shows only once per round because its isFingerShowed flag
							// stays true; showing it freezes the scene.
							if (mBall.getY() > 550 && isFinger1Showed == false) {
								showFinger1();
							}
							// Before score 8 the hidden second sprite has no body and stays at y
							// 300, so this check cannot fire early.
							if (mBall1.getY() > 550 && isFinger2Showed == false) {
								showFinger2();
							}
						
							// The text is rewritten every frame, padded to five characters by
							// intToString.
							mScoreString = intToString(mScore);
							scoretext.setText(mScoreString);

							// A ball below y 670 ends the round; showMenu2 attaches the menu,
							// whose modal update stops this handler from running on later frames.
							if (mBall.getY() > 670 || mBall1.getY() > 670) {
								showMenu2(false);
							}
							// The second ball appears only when the score is exactly 8. The sprite
							// must become visible before addBall1, because addBall1 creates the
							// body only for a visible sprite.
							if (mBall1.isVisible() == false && mScore == 8) {

								mBall1.setVisible(true);
								canSee = true;
								addBall1();
							}

						}

						public void reset() {
						}
					});

			// Set on touch listeners
			mScene.setOnAreaTouchListener(this);

			System.gc();

			return this.mScene;
		}
		return null;
	}

	@Override
	public void onLoadComplete() {
		System.gc();
	}

	/**
	 * Always returns false, so a touch is left unhandled by any touch area and reaches
	 * onSceneTouchEvent.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Four blocks, two per side. Taps do nothing on a side until its hint has appeared. The first
	 * tap after the hint unfreezes the scene after 0.5 s and may count a kick; after that, taps
	 * use the second block. The engine timer hides the finger 0.5 s later, so a single tap cannot
	 * pass through both blocks of one side.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {

		// The first tap on the left after its hint; if this tap misses the band, canAddScore stays
		// false and the next left tap comes through this block again.
		if (pSceneTouchEvent.isActionDown() && isFinger1Showed == true
				&& pSceneTouchEvent.getX() < 240 && canAddScore == false) {
			// Registered on the engine, not on the frozen scene, because a scene with
			// setIgnoreUpdate(true) would never run the timer.
			mEngine.registerUpdateHandler(new TimerHandler(0.5f,
					new ITimerCallback() {
						public void onTimePassed(
								final TimerHandler pTimerHandler) {
							mState = STATE_RUNNING;
							mScene.setIgnoreUpdate(false);
							mFinger1.setVisible(false);
						}
					}));
			if (playerType == 1) {
				// Plays frames 0 and 1 for 150 ms each, once, ending on tile 1, the resting pose.
				mBody1.animate(new long[] { 150, 150 }, 0, 1, false);
			} else if (playerType == 2) {
				mBody2.animate(new long[] { 150, 150 }, 0, 1, false);

			} else if (playerType == 3) {
				mBody3.animate(new long[] { 150, 150 }, 0, 1, false);

			} else if (playerType == 4) {
				mBody4.animate(new long[] { 150, 150 }, 0, 1, false);

			}

			// Only a ball inside the hidden band can be kicked; a tap at any other time just plays
			// the animation.
			if (mBall.collidesWith(rectangle)) {
				if (mScore <= 15) {
					// The kick replaces the ball's velocity with a purely upward one whose range
					// narrows as the score grows: score ≤15 gives -25 to -41, 16–30 gives -20 to
					// -34, 31–45 gives -17 to -31, and above 45 gives -15 to -29.
					jumpBall(mBallBody, 0,
							-25 - mRandom.nextInt(17));
				} else if (mScore > 15 && mScore <= 30) {
					jumpBall(mBallBody, 0,
							-20 - mRandom.nextInt(15));
				} else if (mScore > 30 && mScore <= 45) {
					jumpBall(mBallBody, 0,
							-17 - mRandom.nextInt(15));
				} else if (mScore > 45) {
					jumpBall(mBallBody, 0,
							-15 - mRandom.nextInt(15));
				}

				// Earlier spins are cleared so that only one rotation loop (360° per second) is
				// active; the engine timer removes it after 3 s.
				mBall.clearEntityModifiers();
				final IEntityModifier entityModifier = new LoopEntityModifier(
						new RotationModifier(1, 0, 360));
				mBall.registerEntityModifier(entityModifier);
				this.getEngine().registerUpdateHandler(
						new TimerHandler(3, new ITimerCallback() {
							@Override
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								mBall.unregisterEntityModifier(entityModifier);
							}
						}));
				// Each counted kick adds exactly one point; canAddScore then hands later left taps
				// to the next block.
				mScore++;
				canAddScore=true;
			}

		}
		// Regular left taps once the hint is gone: the same kick rules, but the flag is not
		// touched.
		if (pSceneTouchEvent.isActionDown() && mFinger1.isVisible() == false
				&& pSceneTouchEvent.getX() < 240 && canAddScore==true) {
			if (playerType == 1) {
				mBody1.animate(new long[] { 150, 150 }, 0, 1, false);
			} else if (playerType == 2) {
				mBody2.animate(new long[] { 150, 150 }, 0, 1, false);

			} else if (playerType == 3) {
				mBody3.animate(new long[] { 150, 150 }, 0, 1, false);

			} else if (playerType == 4) {
				mBody4.animate(new long[] { 150, 150 }, 0, 1, false);

			}

			if (mBall.collidesWith(rectangle)) {
				if (mScore <= 15) {
					jumpBall(mBallBody, 0,
							-25 - mRandom.nextInt(17));
				} else if (mScore > 15 && mScore <= 30) {
					jumpBall(mBallBody, 0,
							-20 - mRandom.nextInt(15));
				} else if (mScore > 30 && mScore <= 45) {
					jumpBall(mBallBody, 0,
							-17 - mRandom.nextInt(15));
				} else if (mScore > 45) {
					jumpBall(mBallBody, 0,
							-15 - mRandom.nextInt(15));
				}

				mBall.clearEntityModifiers();
				final IEntityModifier entityModifier = new LoopEntityModifier(
						new RotationModifier(1, 0, 360));
				mBall.registerEntityModifier(entityModifier);
				this.getEngine().registerUpdateHandler(
						new TimerHandler(3, new ITimerCallback() {
							@Override
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								mBall.unregisterEntityModifier(entityModifier);
							}
						}));
				mScore++;
			}

		}
		// The right-hand mirror of the left first-tap block, using the right player bodies and the
		// second ball.
		if (pSceneTouchEvent.isActionDown() && isFinger2Showed == true
				&& pSceneTouchEvent.getX() >= 240 && canAddScoreR == false) {
			mEngine.registerUpdateHandler(new TimerHandler(0.5f,
					new ITimerCallback() {
						public void onTimePassed(
								final TimerHandler pTimerHandler) {
							mState = STATE_RUNNING;
							mScene.setIgnoreUpdate(false);
							mFinger2.setVisible(false);
						}
					}));
			if (playerType == 1) {
				mBody11.animate(new long[] { 150, 150 }, 0, 1, false);
			} else if (playerType == 2) {
				mBody21.animate(new long[] { 150, 150 }, 0, 1, false);

			} else if (playerType == 3) {
				mBody31.animate(new long[] { 150, 150 }, 0, 1, false);

			} else if (playerType == 4) {
				mBody41.animate(new long[] { 150, 150 }, 0, 1, false);

			}
			if (mBall1.collidesWith(rectangle)) {
				if (mScore <= 15) {
					// At score ≤15 the right ball's kick ranges only from -25 to -31, since
					// nextInt(7) gives 0..6, unlike the left ball's nextInt(17).
					jumpBall(mBall1Body, 0,
							-25 - mRandom.nextInt(7));
				} else if (mScore > 15 && mScore <= 30) {
					jumpBall(mBall1Body, 0,
							-20 - mRandom.nextInt(15));
				} else if (mScore > 30 && mScore <= 45) {
					jumpBall(mBall1Body, 0,
							-17 - mRandom.nextInt(15));
				} else if (mScore > 45) {
					jumpBall(mBall1Body, 0,
							-15 - mRandom.nextInt(15));
				}

				mBall1.clearEntityModifiers();
				final IEntityModifier entityModifier = new LoopEntityModifier(
						new RotationModifier(1, 0, 360));
				mBall1.registerEntityModifier(entityModifier);
				this.getEngine().registerUpdateHandler(
						new TimerHandler(3, new ITimerCallback() {
							@Override
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								mBall1.unregisterEntityModifier(entityModifier);
							}
						}));
				mScore++;
				canAddScoreR=true;
			}

		}
		// Regular right taps after the hint, mirroring the left second block.
		if (pSceneTouchEvent.isActionDown() && mFinger2.isVisible() == false
				&& pSceneTouchEvent.getX() >= 240 && canAddScoreR==true) {

			if (playerType == 1) {
				mBody11.animate(new long[] { 150, 150 }, 0, 1, false);
			} else if (playerType == 2) {
				mBody21.animate(new long[] { 150, 150 }, 0, 1, false);

			} else if (playerType == 3) {
				mBody31.animate(new long[] { 150, 150 }, 0, 1, false);

			} else if (playerType == 4) {
				mBody41.animate(new long[] { 150, 150 }, 0, 1, false);

			}

			if (mBall1.collidesWith(rectangle)) {
				if (mScore <= 15) {
					jumpBall(mBall1Body, 0,
							-25 - mRandom.nextInt(7));
				} else if (mScore > 15 && mScore <= 30) {
					jumpBall(mBall1Body, 0,
							-20 - mRandom.nextInt(15));
				} else if (mScore > 30 && mScore <= 45) {
					jumpBall(mBall1Body, 0,
							-17 - mRandom.nextInt(15));
				} else if (mScore > 45) {
					jumpBall(mBall1Body, 0,
							-15 - mRandom.nextInt(15));
				}

				mBall1.clearEntityModifiers();
				final IEntityModifier entityModifier = new LoopEntityModifier(
						new RotationModifier(1, 0, 360));
				mBall1.registerEntityModifier(entityModifier);
				this.getEngine().registerUpdateHandler(
						new TimerHandler(3, new ITimerCallback() {
							@Override
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								mBall1.unregisterEntityModifier(entityModifier);
							}
						}));
				mScore++;
			}

		}

		return false;
	}

	/**
	 * Key presses are passed to the base activity unchanged; back is handled by onBackPressed.
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Returns to LoadingScreen with the chapter and level-count extras (not the level), saves the
	 * best score and finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		final Intent intent = new Intent(getBaseContext(),
				LoadingScreen.class);
		intent.putExtra("chapter", mChapter);
		intent.putExtra("levels", mLevels);
		startActivity(intent);
		savePreferences();
		finish();
	}

	/**
	 * RESET drops the menu and restarts in place. SOUND writes the BoxPref "sound" key from the
	 * tile shown before the click, flips the tile between 0 and 1 and returns false. SELECT saves,
	 * tries the interstitial and leaves for LoadingScreen.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		// The menu child scene must be cleared first, or the rebuilt scene would not receive
		// updates again.
		case MENU_RESET:
			mScene.clearChildScene();
			savePreferences();
			restartgame();
			return true;
		case MENU_SOUND:
			SharedPreferences settings = getSharedPreferences("BoxPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			final int val = ((AnimatedSpriteMenuItem) mMenuScene.mItems
					.get("menuSound")).getCurrentTileIndex();
			editor.putBoolean("sound", val != 0);
			editor.commit();
			((AnimatedSpriteMenuItem) mMenuScene.mItems.get("menuSound"))
					.setCurrentTileIndex(val == 0 ? 1 : 0);
			mSound = val == 0;
			return false;
		// The interstitial call is posted to the UI thread, so it runs while this activity is
		// finishing.
		case MENU_SELECT:
			savePreferences();
			showInterstitialAds();
			final Intent intent = new Intent(getBaseContext(),
					LoadingScreen.class);
			intent.putExtra("chapter", mChapter);
			intent.putExtra("levels", mLevels);
			startActivity(intent);
			finish();
			return true;
		default:
			return false;
		}
	}

	/**
	 * Resets every per-round field. If a world exists, it then dismantles the scene and world and
	 * calls onLoadScene, which assigns a new mScene, so the engine is pointed at that new scene.
	 */
	private void restartgame() {
		mScore = 0;
		layer = 1;
		playerType = 1;
		typeBall1 = mRandom1.nextInt(4) + 1;
		canSee = false;
		isFinger1Showed = false;
		isFinger2Showed = false;
		canAddScore=false;
		canAddScoreR=false;
		mTime = 0;
		mPaths = new HashMap<String, Vector2>();
		// The world is unregistered from both the engine and the current scene so the old world is
		// stepped by neither before it is disposed.
		if (mPhysicsWorld != null) {
			this.mEngine.unregisterUpdateHandler(mPhysicsWorld);
			this.mEngine.getScene().unregisterUpdateHandler(mPhysicsWorld);
			for (int i = 0; i < mScene.getChildCount(); i++) {
				mScene.getChild(i).detachChildren();
				mScene.getChild(i).clearEntityModifiers();
				mScene.getChild(i).clearUpdateHandlers();
			}
			mScene.reset();
			mScene.detachChildren();
			mScene.clearUpdateHandlers();
			mScene.clearTouchAreas();
			// Connectors are cleared before dispose so none is left linking a sprite to a body of
			// the disposed world.
			mPhysicsWorld.clearPhysicsConnectors(); // to be sure
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
			// mPhysicsWorld was just set to null, and onLoadScene creates the next world and
			// scene.
			this.onLoadScene();
			// Setting null first forces the engine to switch to the newly created mScene.
			mEngine.setScene(null);
			mEngine.setScene(mScene);
		}

	}

	/**
	 * Builds the end-of-round menu from named items, so onMenuItemClicked can fetch the sound item
	 * by name. The items use standard alpha blending. The sound item's tile is 0 when sound is on
	 * and 1 when it is off, read from BoxPref.
	 */
	protected void createMenuScene() {
		mMenuScene = new CustomMenuScene(this.mCamera);

		final SpriteMenuItem winMenuItem = new SpriteMenuItem(MENU_WIN,
				sTextures.get("menuWin"));
		winMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem resetMenuItem = new SpriteMenuItem(MENU_RESET,
				sTextures.get("menuReset"));
		resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem selectMenuItem = new SpriteMenuItem(MENU_SELECT,
				sTextures.get("menuSelect"));
		selectMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final AnimatedSpriteMenuItem soundMenuItem = new AnimatedSpriteMenuItem(
				MENU_SOUND, sTiledTextures.get("menuSound"));
		soundMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Defaults to sound on when the key has never been written.
		mSound = getSharedPreferences("BoxPref", Context.MODE_PRIVATE)
				.getBoolean("sound", true);
		soundMenuItem.setCurrentTileIndex(mSound ? 0 : 1);

		mMenuScene.add("menuWin", winMenuItem).br();
		mMenuScene.add("menuSelect", selectMenuItem).add("menuReset", resetMenuItem)
				.br();
		mMenuScene.setMenuAnimator(new CustomMenuAnimator(2));
		mMenuScene.buildAnimations();
		mMenuScene.setBackgroundEnabled(false);
		mMenuScene.setOnMenuItemClickListener(this);
	}

	/**
	 * Only changes the state.
	 */
	private void gameOver() {
		mState = STATE_OVER;
	}

	/**
	 * Ends the round: it stores the elapsed time, starts the stats save through statsHandler and
	 * unlocks the next level. Clearing the scene's update handlers stops both physics stepping and
	 * the per-frame round logic.
	 */
	public void roundWon() {
		// Converts the start timestamp set in onLoadScene into elapsed milliseconds.
		mTime = System.currentTimeMillis() - mTime;
		mState = STATE_OVER;
		mCanCheckWon = false;
		int currentLevel = mLevel;
		statsHandler.sendEmptyMessage(1);
		// The level after this one is offered as the new maximum; for example, finishing level 4
		// passes 5. Only a new maximum is written to BoxPref under "currentLevel" plus the stats
		// file suffix.
		boolean newMax = sStats.setMaxLevel(++currentLevel);
		if (newMax) {
			// enable the next level in the shared preferences
			SharedPreferences settings = getSharedPreferences("BoxPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("currentLevel" + sStats.mFileExtra, currentLevel);
			editor.commit();			
		}
		mScene.clearUpdateHandlers();
	}



	/**
	 * Toggles the menu; the argument is ignored. If a menu is showing and the RUNNING bit is set,
	 * it closes the menu and clears STATE_MENU; otherwise it attaches the menu. Example: state 2
	 * becomes 10 on attach, and 10 & ~8 becomes 2 on close.
	 */
	public void showMenu2(final boolean pOrStage) {
		if (mScene.hasChildScene()) {
			if ((mState & STATE_RUNNING) == STATE_RUNNING) {
				/* Remove the menu and reset it. */
				mMenuScene.back();
				mState &= ~STATE_MENU;
			}
		} else {
			// The animations are rebuilt before every attach so the menu plays its entry again. It
			// is attached with modal update and touch, so the game scene stops updating while the
			// menu is open.
			mMenuScene.buildAnimations();
			/* Attach the menu. */
			mScene.setChildScene(mMenuScene, false, true, true);
			mState |= STATE_MENU;
		}
	}

	public void showMenu(final boolean pOrStage) {

	}

	/**
	 * Marks the waypoint taken, stops its particle spawning and removes it from the scene; the
	 * index must exist in mParticleSystems.
	 */
	public void removeWaypoint(final int index) {
		mWayPoints.put(index, true);
		final ParticleSystem ps = mParticleSystems.get(index);
		ps.setParticlesSpawnEnabled(false);
		ps.detachChildren();
		mScene.detachChild(ps);
	}

	/**
	 * If any shared resource is missing, this finishes the activity, opens LoadingScreen and
	 * returns false; callers then skip all loading.
	 */
	public boolean sanityCheck() {
		if (sStats == null || sTextures == null || sTiledTextures == null
				|| sTextureHolders == null ||  sReadySound == null) {
			finish();
			final Intent intent = new Intent(this.getBaseContext(),
					LoadingScreen.class);
			startActivity(intent);
			return false;
		}
		return true;
	}

	/**
	 * The HUD is attached to the camera, so the ready and go sprites stay centred on screen. The
	 * formula is (480 - width) / 2; for example, a 300-wide sprite sits at x 90.
	 */
	private void createHUD() {
		this.hud = new HUD();

		this.mReady = new Sprite(0, 0, sTextures.get("ready"));
		this.mReady.setPosition((CAMERA_WIDTH - this.mReady.getWidth()) * 0.5f,
				(CAMERA_HEIGHT - this.mReady.getHeight()) * 0.5f);
		this.mReady.setVisible(false);
		this.hud.attachChild(this.mReady);

		this.mGo = new Sprite(0, 0, sTextures.get("go"));
		this.mGo.setPosition((CAMERA_WIDTH - this.mGo.getWidth()) * 0.5f,
				(CAMERA_HEIGHT - this.mGo.getHeight()) * 0.5f);
		this.mGo.setVisible(false);
		this.hud.attachChild(this.mGo);

		this.mCamera.setHUD(this.hud);
	}

	/**
	 * Writes the score only when it equals or beats the best score loaded by loadPreferences, so a
	 * lower score never overwrites the record.
	 */
	private void savePreferences() {
		final SharedPreferences gamePreferences = getSharedPreferences(MYPREFS,
				MODE_PRIVATE);
		final SharedPreferences.Editor editor = gamePreferences.edit();
		if (mBestScore <= mScore) {
			editor.putInt("score", mScore);
			editor.commit();
		}

	}

	/**
	 * The defaults are best score 0, sound on and background type 1.
	 */
	private void loadPreferences() {
		final SharedPreferences gamePreferences = getSharedPreferences(MYPREFS,
				MODE_PRIVATE);
		mBestScore = gamePreferences.getInt("score", 0);
		mSound = gamePreferences.getBoolean("sound", true);
		type = gamePreferences.getInt("type1", 1);
	}





	/**
	 * Reassigned in onLoadScene; the TMX object loop uses its own local map of the same name.
	 */
	HashMap<String, String> userData;
	private final Handler exitHandler = new Handler();

	private ContactListener mContactListener;

	private int layer = 1;
	/**
	 * Becomes true only when the second ball gets its body, and gates every read of mBall1Body.
	 */
	private boolean canSee = false;
	public boolean mCanCheckWon;
	/**
	 * Per-side flags set by the first counted kick after that side's hint; they move later taps to
	 * the regular touch blocks.
	 */
	private boolean canAddScore = false;
	private boolean canAddScoreR = false;
	/**
	 * Set by showFinger1/showFinger2 so each hint appears once per round.
	 */
	private boolean isFinger1Showed = false;
	private boolean isFinger2Showed = false;
	private boolean mIsMenuClicked = false;

	/**
	 * The best score read from preferences; savePreferences compares the current score against it.
	 */
	private int mBestScore = 0;
	private int mScore = 0;

	private boolean mPaused = false;
	public boolean jumping = false;
	public boolean mJumping = false;
	
	
	private boolean mCanRemove = true;
	
	/**
	 * Scales (x, y) to length 3 and truncates each part toward zero. For example, (3, 4) has
	 * length 5, giving xs = (int) 1.8 = 1 and ys = (int) 2.4 = 2, so {1, 2}. For (0, 0), both
	 * divisions give NaN, which casts to 0, so {0, 0}.
	 */
	public float[] getXY(final float x, final float y) {
		// (x, y) scaled to length 3, truncated to whole numbers
		int ys = (int) (3 * y / Math.sqrt(y * y + x * x));
		int xs = (int) (3 * x / Math.sqrt(y * y + x * x));
		final float[] fin = { xs, ys };
		return fin;
	}

	/**
	 * Sets the body's velocity outright rather than adding to it, so any fall speed is discarded
	 * on a kick; the kick sound plays when sound is on.
	 */
	private void jumpBall(final Body body, final float forceX, final float forceY) {
		final Vector2 velocity = Vector2Pool.obtain(forceX, forceY);
		body.setLinearVelocity(velocity);
		// Box2D reads the vector's components during the call, so the pooled vector can go back to
		// the pool at once.
		Vector2Pool.recycle(velocity);
		if (mSound) {
			sDianQiuSound1.play();
		}
	}

	/**
	 * Starts each round frozen (physics included), slides "ready" in, and hands over to playTextGo
	 * after 2.5 s.
	 */
	private void playTextReady() {
		mState = STATE_STOPPED;
		// Freezing the scene also stops the world, which steps as a scene update handler.
		mScene.setIgnoreUpdate(true);
		this.mReady.setVisible(true);
		if (mSound) {
			sReadySound.play();
		}
		this.mReady.clearEntityModifiers();
		// The sprite slides from x -512 to the horizontal centre over 1 s with its y unchanged.
		this.mReady.registerEntityModifier(new MoveModifier(1, -512,
				(CAMERA_WIDTH - this.mReady.getWidth()) * 0.5f,
				this.mReady.getY(), this.mReady.getY(),
				EaseStrongOut.getInstance()));
		// An engine timer is used because scene timers do not run while the scene ignores updates.
		mEngine.registerUpdateHandler(new TimerHandler(2.5f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mReady.setVisible(false);
						playTextGo();
					}
				}));
	}

	/**
	 * "Go" grows from 0.6 to 1.8 times its size and fades from 1 to 0.4 over 1.1 s. The timer of
	 * the same length then unfreezes the round and slides the score in from x 575 to 150 and its
	 * label from 485 to 5 over 0.6 s.
	 */
	private void playTextGo() {
		this.mGo.setVisible(true);
		if (mSound) {
			sGoSound.play();
		}
		this.mGo.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(1.1f, 0.6f, 1.8f, EaseStrongOut.getInstance()),
				new AlphaModifier(1.1f, 1, 0.4f)));
		mEngine.registerUpdateHandler(new TimerHandler(1.1f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mState = STATE_RUNNING;
						mScene.setIgnoreUpdate(false);
						mGo.setVisible(false);
						scoretext.setVisible(true);
						scoretextIcon.setVisible(true);
						scoretext.clearEntityModifiers();
						scoretextIcon.clearEntityModifiers();
						scoretext.registerEntityModifier(new MoveModifier(0.6f,
								scoretext.getX(), 150, scoretext.getY(),
								scoretext.getY(), EaseExponentialOut.getInstance()));
						scoretextIcon.registerEntityModifier(new MoveModifier(0.6f,
								scoretextIcon.getX(), 5, scoretextIcon.getY(),
								scoretextIcon.getY(), EaseExponentialOut.getInstance()));
					}
				}));
	}

	// pads the score on the left to a fixed width of five characters
	private String intToString(final int x) {
		String outPutString;
		// For example, 7 becomes "    7" and 42 becomes "   42"; values of 10000 or more, and
		// negative values, get no padding.
		if (x >= 0 && x < 10) {
			outPutString = "    " + String.valueOf(x);
		} else if (x >= 10 && x < 100) {
			outPutString = "   " + String.valueOf(x);
		} else if (x >= 100 && x < 1000) {
			outPutString = "  " + String.valueOf(x);
		} else if (x >= 1000 && x < 10000) {
			outPutString = " " + String.valueOf(x);
		} else {
			outPutString = String.valueOf(x);
		}
		return outPutString;
	}

	/**
	 * Sampled each frame by the round handler in onLoadScene and read by the damping handlers
	 * below.
	 */
	private float mBallVelocityY;
	private float mBall1VelocityY;
	/**
	 * Attached to the current left head. It tilts the head to -23° when the ball is higher on
	 * screen (smaller y) and to 10° when the ball is lower, about the point (42, 64); equal
	 * heights leave the tilt unchanged.
	 */
	public IUpdateHandler mPlayerUpdateHandler = new IUpdateHandler() {
		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(final float pSecondsElapsed) {
			if (playerType == 1) {
				if (mHead1.getY() > mBall.getY()) {
					mHead1.setRotationCenter(42f, 64f);
					mHead1.setRotation(-23);
				} else if (mHead1.getY() < mBall.getY()) {
					mHead1.setRotationCenter(42f, 64f);
					mHead1.setRotation(10);

				}
			} else if (playerType == 2) {
				if (mHead2.getY() > mBall.getY()) {
					mHead2.setRotationCenter(42f, 64f);
					mHead2.setRotation(-23);
				} else if (mHead2.getY() < mBall.getY()) {
					mHead2.setRotationCenter(42f, 64f);
					mHead2.setRotation(10);

				}
			} else if (playerType == 3) {
				if (mHead3.getY() > mBall.getY()) {
					mHead3.setRotationCenter(42f, 64f);
					mHead3.setRotation(-23);
				} else if (mHead3.getY() < mBall.getY()) {
					mHead3.setRotationCenter(42f, 64f);
					mHead3.setRotation(10);

				}
			} else if (playerType == 4) {
				if (mHead4.getY() > mBall.getY()) {
					mHead4.setRotationCenter(42f, 64f);
					mHead4.setRotation(-23);
				} else if (mHead4.getY() < mBall.getY()) {
					mHead4.setRotationCenter(42f, 64f);
					mHead4.setRotation(10);

				}
			}

		}
	};
	/**
	 * The right-head mirror, with angles 23° and -10°, active only once the second ball exists.
	 */
	public IUpdateHandler mPlayerUpdateHandler1 = new IUpdateHandler() {
		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(final float pSecondsElapsed) {
			if (canSee == true) {
				if (playerType == 1) {
					if (mHead11.getY() > mBall1.getY()) {
						mHead11.setRotationCenter(42f, 64f);
						mHead11.setRotation(23);
					} else if (mHead11.getY() < mBall1.getY()) {
						mHead11.setRotationCenter(42f, 64f);
						mHead11.setRotation(-10);

					}
				} else if (playerType == 2) {
					if (mHead21.getY() > mBall1.getY()) {
						mHead21.setRotationCenter(42f, 64f);
						mHead21.setRotation(23);
					} else if (mHead21.getY() < mBall1.getY()) {
						mHead21.setRotationCenter(42f, 64f);
						mHead21.setRotation(-10);

					}
				} else if (playerType == 3) {
					if (mHead31.getY() > mBall1.getY()) {
						mHead31.setRotationCenter(42f, 64f);
						mHead31.setRotation(23);
					} else if (mHead31.getY() < mBall1.getY()) {
						mHead31.setRotationCenter(42f, 64f);
						mHead31.setRotation(-10);

					}
				} else if (playerType == 4) {
					if (mHead41.getY() > mBall1.getY()) {
						mHead41.setRotationCenter(42f, 64f);
						mHead41.setRotation(23);
					} else if (mHead41.getY() < mBall1.getY()) {
						mHead41.setRotationCenter(42f, 64f);
						mHead41.setRotation(-10);

					}
				}

			}
		}

	};
	/**
	 * While the left ball falls (positive y velocity) below y 560, its damping depends on the
	 * score: ≤15 gives 2, 16–30 gives 1, 31–45 gives 0.5 and above 45 gives 0.3. Early rounds
	 * therefore slow the ball most near the kick band.
	 */
	public IUpdateHandler mBallUpdateHandler = new IUpdateHandler() {
		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(final float pSecondsElapsed) {
			// The damping set here stays on the body afterwards, since this handler never lowers
			// it outside these cases.
			if (mBallVelocityY > 0 && mBall.getY() >560 && mScore <= 15) {
				mBallBody.setLinearDamping(2f);
			} else if (mBallVelocityY > 0 && mBall.getY() >560 && mScore > 15
					&& mScore <= 30) {
				mBallBody.setLinearDamping(1f);
			} else if (mBallVelocityY > 0 && mBall.getY() >560 && mScore > 30
					&& mScore <= 45) {
				mBallBody.setLinearDamping(0.5f);
			} else if (mBallVelocityY > 0 && mBall.getY() >560 && mScore > 45) {
				mBallBody.setLinearDamping(0.3f);
			}
		}

	};
	/**
	 * The same damping rule for the second ball, skipped until its body exists.
	 */
	public IUpdateHandler mBallUpdateHandler1 = new IUpdateHandler() {
		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(final float pSecondsElapsed) {
			if (canSee == true) {
				if (mBall1VelocityY > 0 && mBall1.getY() >560 && mScore <= 15) {
					mBall1Body.setLinearDamping(2f);
				} else if (mBall1VelocityY > 0 && mBall1.getY() >560 && mScore > 15
						&& mScore <= 30) {
					mBall1Body.setLinearDamping(1f);
				} else if (mBall1VelocityY > 0 && mBall1.getY() >560 && mScore > 30
						&& mScore <= 45) {
					mBall1Body.setLinearDamping(0.5f);
				} else if (mBall1VelocityY > 0 && mBall1.getY() >560 && mScore > 45) {
					mBall1Body.setLinearDamping(0.3f);
				}
			}
		}

	};

	/**
	 * Type 1 uses the "bg" texture and type 2 the "bk" texture; any other value leaves the scene's
	 * background unchanged.
	 */
	private void createBackground(int type) {
		if (type == 1) {
		mBackground = new ParallaxBackground2d(0, 0, 0);

		mBackground.addParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(-0.0f,
				-0.0f, // layer back
				new Sprite(0, 0, sTextures.get("bg")), 0f));
		mScene.setBackground(mBackground);
		}
		if (type == 2) {
		mBackground = new ParallaxBackground2d(0, 0, 0);

		mBackground.addParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(-0.0f,
				-0.0f, // layer back
				new Sprite(0, 0, sTextures.get("bk")), 0f));
		mScene.setBackground(mBackground);}
	}
	

	private ParallaxBackground2d mBackground;
	


	
	private int i=0;
	
	/**
	 * Any message starts a StatsTask with the shared stats and the application context; roundWon
	 * sends one, so the task is launched from this handler's thread whichever thread calls
	 * roundWon.
	 */
	public Handler statsHandler = new Handler() {
		public void handleMessage(final Message msg) {

			new StatsTask().execute(sStats, getApplicationContext());
		}
	};

	/**
	 * The four branches differ only in texture; an unknown type creates nothing and leaves mBall
	 * as it was. Each ball gets a dynamic circle body, a connector that copies both position and
	 * rotation from body to sprite, and the damping handler.
	 */
	private void addBall(final float x, final float y, final int type) {
		if (type == 1) {
			mBall = new Sprite(x, y, sTextures.get("ball"));
			mBallBody = PhysicsFactory.createCircleBody(mPhysicsWorld, mBall,
					BodyDef.BodyType.DynamicBody, BALL1_FIXTURE_DEF);
			mScene.getLastChild().attachChild(mBall);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBall,
					mBallBody, true, true));
			mBall.registerUpdateHandler(mBallUpdateHandler);
		} else if (type == 2) {
			mBall = new Sprite(x, y, sTextures.get("ball1"));
			mBallBody = PhysicsFactory.createCircleBody(mPhysicsWorld, mBall,
					BodyDef.BodyType.DynamicBody, BALL1_FIXTURE_DEF);
			mScene.getLastChild().attachChild(mBall);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBall,
					mBallBody, true, true));
			mBall.registerUpdateHandler(mBallUpdateHandler);
		} else if (type == 3) {
			mBall = new Sprite(x, y, sTextures.get("ball2"));
			mBallBody = PhysicsFactory.createCircleBody(mPhysicsWorld, mBall,
					BodyDef.BodyType.DynamicBody, BALL1_FIXTURE_DEF);
			mScene.getLastChild().attachChild(mBall);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBall,
					mBallBody, true, true));
			mBall.registerUpdateHandler(mBallUpdateHandler);
		} else if (type == 4) {
			mBall = new Sprite(x, y, sTextures.get("ball3"));
			mBallBody = PhysicsFactory.createCircleBody(mPhysicsWorld, mBall,
					BodyDef.BodyType.DynamicBody, BALL1_FIXTURE_DEF);
			mScene.getLastChild().attachChild(mBall);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBall,
					mBallBody, true, true));
			mBall.registerUpdateHandler(mBallUpdateHandler);
		}
	}

	/**
	 * Creates the body only for a visible sprite, which is why the round handler makes the sprite
	 * visible first.
	 */
	private void addBall1() {
		if (mBall1.isVisible()) {
			mBall1Body = PhysicsFactory.createCircleBody(mPhysicsWorld, mBall1,
					BodyDef.BodyType.DynamicBody, BALL1_FIXTURE_DEF);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBall1,
					mBall1Body, true, true));
			mBall1.registerUpdateHandler(mBallUpdateHandler1);
		}
	}


	/**
	 * Only type 1 builds anything. Each head gets the handler that tilts it toward its side's
	 * ball.
	 */
	private void createMplayer(int type) {
		if (type == 1) {
			mBody1 = new AnimatedSprite(60, 600, sTiledTextures
					.get("body1"));
			mBody1.setCurrentTileIndex(1);
			mScene.getLastChild().attachChild(mBody1);
			mHead1 = new Sprite(50, 540, sTextures.get("head1"));
			mScene.getLastChild().attachChild(mHead1);
			mHead1.registerUpdateHandler(mPlayerUpdateHandler);

			mBody11 = new AnimatedSprite(350, 600, sTiledTextures
					.get("body11"));
			mBody11.setCurrentTileIndex(1);
			mBody11.getTextureRegion().setFlippedHorizontal(true);
			mScene.getLastChild().attachChild(mBody11);
			mHead11 = new Sprite(345, 540, sTextures.get("head11"));
			mHead11.getTextureRegion().setFlippedHorizontal(true);
			mScene.getLastChild().attachChild(mHead11);
			mHead11.registerUpdateHandler(mPlayerUpdateHandler1);
		} 
	}

	/**
	 * Hides kit 1, moves it to (1000, 1000), outside the 480x800 camera, and shows kit 2. The two
	 * head handlers move to the new heads, so the tilt follows the visible kit.
	 */
	private void createMplayer2() { 
		// hide the first player pair and show the second one
			mHead1.setVisible(false);
			mBody1.setVisible(false);
			mHead11.setVisible(false);
			mBody11.setVisible(false);

			mHead1.unregisterUpdateHandler(mPlayerUpdateHandler);
			mHead11.unregisterUpdateHandler(mPlayerUpdateHandler1);

			mHead1.setPosition(1000, 1000);
			mBody1.setPosition(1000, 1000);
			mHead11.setPosition(1000, 1000);
			mBody11.setPosition(1000, 1000);

			mBody2.setVisible(true);
			mHead2.setVisible(true);
			mBody21.setVisible(true);
			mHead21.setVisible(true);

				mHead2.registerUpdateHandler(mPlayerUpdateHandler);
				mHead21.registerUpdateHandler(mPlayerUpdateHandler1);
			
		}

	/**
	 * The same swap from kit 2 to kit 3.
	 */
	private void createMplayer3() {
		// hide the second player pair and show the third one
			mHead2.setVisible(false);
			mBody2.setVisible(false);
			mHead21.setVisible(false);
			mBody21.setVisible(false);

			mHead2.unregisterUpdateHandler(mPlayerUpdateHandler);
			mHead21.unregisterUpdateHandler(mPlayerUpdateHandler1);

			mHead2.setPosition(1000, 1000);
			mBody2.setPosition(1000, 1000);
			mHead21.setPosition(1000, 1000);
			mBody21.setPosition(1000, 1000);

			mBody3.setVisible(true);
			mHead3.setVisible(true);
			mBody31.setVisible(true);
			mHead31.setVisible(true);

				mHead3.registerUpdateHandler(mPlayerUpdateHandler);
				mHead31.registerUpdateHandler(mPlayerUpdateHandler1);
			
		}

	/**
	 * The same swap from kit 3 to kit 4.
	 */
	private void createMplayer4() {
		// hide the third player pair and show the fourth one
			mHead3.setVisible(false);
			mBody3.setVisible(false);
			mHead31.setVisible(false);
			mBody31.setVisible(false);

			mHead3.unregisterUpdateHandler(mPlayerUpdateHandler);
			mHead31.unregisterUpdateHandler(mPlayerUpdateHandler1);

			mHead3.setPosition(1000, 1000);
			mBody3.setPosition(1000, 1000);
			mHead31.setPosition(1000, 1000);
			mBody31.setPosition(1000, 1000);

			mBody4.setVisible(true);
			mHead4.setVisible(true);
			mBody41.setVisible(true);
			mHead41.setVisible(true);

				mHead4.registerUpdateHandler(mPlayerUpdateHandler);
				mHead41.registerUpdateHandler(mPlayerUpdateHandler1);
			
		}


	final Runnable exitRunnable = new Runnable() {
		@Override
		public void run() {
			exit();
		}
	};
	


	/**
	 * Freezes the round until the player taps the left half; the tap's 0.5 s engine timer hides
	 * the finger and unfreezes it.
	 */
	private void showFinger1() {
		mFinger1.setVisible(true);
		mState = STATE_STOPPED;
		mScene.setIgnoreUpdate(true);
		isFinger1Showed = true;
	}

	/**
	 * The right-side counterpart, released by a tap at x 240 or more.
	 */
	private void showFinger2() {
		mFinger2.setVisible(true);
		mState = STATE_STOPPED;
		mScene.setIgnoreUpdate(true);
		isFinger2Showed = true;
	}

	/**
	 * Background choice read from the "type1" preference and passed to createBackground.
	 */
	private int type;

}
