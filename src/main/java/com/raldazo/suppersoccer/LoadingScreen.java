/*
 * Builds the portrait 480x800 start menu. onLoadResources loads the menu's own textures and font,
 * then fills static texture maps and sound fields on ParticlyActivity. onLoadScene builds sprites
 * whose touch handlers drive the rest, and createHUD attaches the board that Quit and Back open.
 * Preferences are read before any sprite that depends on them is created, so the sound toggle and
 * best score start from stored values. Touches are delivered on the engine update thread, so
 * Android work is posted to the main thread through exitHandler or runOnUiThread. Pressing Play
 * copies chapter 1 progress into a shared Stats object and starts ParticlyActivity.
 */
package com.raldazo.suppersoccer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.ease.EaseCircularOut;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class LoadingScreen extends BaseGameActivity implements Scene.IOnAreaTouchListener {
     // ===========================================================
    // Constants
    // ===========================================================

    public static final int CAMERA_WIDTH = 480;
    public static final int CAMERA_HEIGHT = 800;
    /**
     * Name of the preferences file used by loadPreferences and savePreferences; the sound toggle
     * and exit() write to a separate file named BoxPref.
     */
    private static final String MYPREFS = "revenge";

    // ===========================================================
    // Fields
    // ===========================================================

    private Texture mTexture;
    private TextureRegion mLogoRegion;
    private TextureRegion mPlayRegion, mQuitRegion;
    private TiledTextureRegion mSoundMenuRegion;
    private TextureRegion mParallaxLayerMid;

    private Scene mScene;
    private Sprite mLogo, mPlay, mQuit;
    private AnimatedSprite mMenuSound;
    protected Camera mCamera;

    /**
     * Also picks tile 0 or tile 1 of the sound button, and is overwritten from stored preferences
     * in loadPreferences.
     */
    private boolean mSound = true; // is sound enabled or not, true by default

    /**
     * True while the best score board is open or opening; showBest sets it, and the trophy icon
     * checks it so a second tap does not restart the open animation.
     */
    private boolean isShowBest = false;
    private Random mRandom = new Random();
    /**
     * Background choice drawn once per activity instance: nextInt(2) yields 0 or 1, so type is 1
     * or 2, and createBackground picks bg.png for 1 and bk.png for 2.
     */
    private int type = mRandom.nextInt(2)+1;

    private Texture mBackTexture;
    protected TextureRegion mBackTextureRegion;
    protected TextureRegion mBack1TextureRegion;
    private AutoParallaxBackground autoParallaxBackground;

    private Sprite mBestBoard;
    private TextureRegion mBestBoardRegion;
    private Sprite mBestIcon;
    private TextureRegion mBestIconRegion;

    private HUD hud;
    private ADBoard10 mADboard;

    private Font mFont;
    private ChangeableText mBestText;
    private String mScoreString;
    /**
     * Best score read from the preferences key score; mBestText shows the value it had when
     * InitBestSettigs ran.
     */
    private int mBest = 0;

    /**
     * Created while the activity is constructed, so it posts to that thread's looper, the Android
     * main thread, letting exit() run off the engine update thread on which touches arrive.
     */
    final Handler exitHandler = new Handler();
    final Runnable exitRunnable = new Runnable() {
        public void run() {
            exit();
        }
    };

    /**
     * Starts chapter 1 of the game and closes this menu; the isFinishing check makes further Play
     * releases do nothing once the first one has called finish().
     */
    private void exit() {
        if (isFinishing()) {
            return;
        }
        // A fresh Stats for file stats_data with suffix _chapter1, built by string concatenation;
        // readObject gives stored stats or null, and on null the fresh object becomes the shared
        // one.
        Stats temp = new Stats(this, "stats_data", "_chapter" + 1);
        Stats read = temp.readObject(this);
        if (read != null) {
            ParticlyActivity.sStats = read;
            // Rebinds the loaded object to the same file name and suffix, since that copy is used
            // from here on.
            ParticlyActivity.sStats.setFile("stats_data", "_chapter" + 1);
        } else {
            ParticlyActivity.sStats = temp;
        }

        SharedPreferences settings = getSharedPreferences("BoxPref", MODE_PRIVATE);
        // The highest level reached, 1 when nothing is stored, is pushed into the shared stats,
        // and the value the stats then report is written back under the same key.
        int maxLevel = settings.getInt("currentLevel_chapter1", 1);
        ParticlyActivity.sStats.setMaxLevel(maxLevel);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("currentLevel_chapter1", ParticlyActivity.sStats.getMaxLevel());
        editor.commit();

        // Extras select chapter 1 at level 1; finish() afterwards removes the menu from the back
        // stack.
        Intent intent = new Intent(getBaseContext(), ParticlyActivity.class);
        intent.putExtra("chapter", 1);
        intent.putExtra("levels", 1);
        intent.putExtra("level", 1);
        startActivity(intent);
        finish();
    }

    private boolean start = false;


    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public Engine onLoadEngine() {
        // Fixed 480x800 logical camera; RatioResolutionPolicy keeps this aspect ratio on any
        // screen, and the first argument true requests full screen.
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
        // Touch events run on the update thread, the one that changes sprites, which is why
        // handlers below use runOnUiThread or exitHandler for Android work.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        return new Engine(engineOptions);
    }

    @Override
    public void onLoadResources() {
        // Load Logo
        TextureRegionFactory.setAssetBasePath("gfx/");
        // mTexture is reused as a temporary for each atlas; each one is handed to the texture
        // manager before the field is reassigned, so the field ends up holding only the font
        // atlas.
        mTexture = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mLogoRegion = TextureRegionFactory.createFromAsset(mTexture, this, "logo.png",0, 0);
        mEngine.getTextureManager().loadTexture(mTexture);

        mTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mPlayRegion = TextureRegionFactory.createFromAsset(mTexture, this, "play.png", 0, 0);
        mEngine.getTextureManager().loadTexture(mTexture);

        // Main mTexture
        mTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mQuitRegion = TextureRegionFactory.createFromAsset(mTexture, this, "exit.png", 0, 0);
        // The menu atlas stacks its images vertically at y 0, 80, 160 and 270, and these offsets
        // must not overlap within 512x512; menu_sound.png is cut into 2 columns by 1 row, tile 0
        // shown when sound is on and tile 1 when off.
        mSoundMenuRegion = TextureRegionFactory.createTiledFromAsset(mTexture, this, "menu_sound.png",0, 80, 2, 1);
        mBestIconRegion = TextureRegionFactory.createFromAsset(mTexture, this, "best.png", 0, 160);
        mBestBoardRegion = TextureRegionFactory.createFromAsset(mTexture, this, "bestframe.png", 0, 270);
        mEngine.getTextureManager().loadTexture(mTexture);

        this.mBackTexture = new Texture(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBackTextureRegion = TextureRegionFactory.createFromAsset(mBackTexture, this, "bg.png", 0, 0);
        mEngine.getTextureManager().loadTexture(this.mBackTexture);


        // bk.png gets its own 512x1024 atlas, reusing the mBackTexture field after the bg.png
        // atlas has been loaded.
        this.mBackTexture = new Texture(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBack1TextureRegion = TextureRegionFactory.createFromAsset(mBackTexture, this, "bk.png", 0, 0);
        mEngine.getTextureManager().loadTexture(this.mBackTexture);


        this.mTexture= new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // 36 pixel anti-aliased font with an orange fill and a 1 pixel black stroke; both its
        // texture and the font itself must be loaded for text to render.
        this.mFont = FontFactory.createStrokeFromAsset(mTexture,this, "font/font.ttf", 36, true, Color.rgb(255, 188, 1), 1, Color.BLACK);
        mEngine.getTextureManager().loadTexture(this.mTexture);
        mEngine.getFontManager().loadFont(mFont);

        // Game assets are loaded here, after the menu assets and before the scene exists.
        load();

    }

    @Override
    public Scene onLoadScene() {
        // Scene with 2 layers; it must exist before createBackground, which sets the background on
        // mScene.
        mScene = new Scene(2);

        createBackground(type);

        // Must run before InitBestSettigs and before the sound button's tile is chosen, because
        // both use mBest and mSound.
        loadPreferences();

        // Init Best Board and Settings
        InitBestSettigs();


        // Centered horizontally: with the 480 wide camera, x = (480 - logo width) / 2, at y 170.
        mLogo = new Sprite(((CAMERA_WIDTH - mLogoRegion.getWidth()) / 2), 170, mLogoRegion);
        // A count of -1 loops forever; each cycle scales up by 2 percent over 2 seconds and back
        // over 2 seconds, a 4 second pulse.
        IEntityModifier entityModifier = new LoopEntityModifier(null,-1, null,
                new SequenceEntityModifier(
                        new ScaleModifier(2f, 1.f, 1.02f), new ScaleModifier(2f, 1.02f, 1.f)));

        mLogo.registerEntityModifier(entityModifier);
        mScene.attachChild(mLogo);

        mPlay = new Sprite(((CAMERA_WIDTH - mPlayRegion.getWidth()) / 2), 420, mPlayRegion){

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Press enlarges the button to 110 percent as feedback; release restores it and
                // starts the game through exitHandler.
                if(pSceneTouchEvent.isActionDown()) {
                    mPlay.setScale(1.1f);
                }
                if(pSceneTouchEvent.isActionUp()) {
                    mPlay.setScale(1f);
                    exitHandler.post(exitRunnable);
                }
                // Returning true marks the touch handled, so it is not passed on to the scene's
                // own area listener.
                return true;
            };
        };

        mScene.attachChild(mPlay);
        mScene.registerTouchArea(mPlay);

        // Placed in Play's column, 135 pixels lower: y = 420 + 135 = 555.
        mQuit = new Sprite(mPlay.getX(), mPlay.getY() + 135, mQuitRegion){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()) {
                    mQuit.setScale(1.1f);
                }
                if(pSceneTouchEvent.isActionUp()) {
                    mQuit.setScale(1f);
                    // Release calls show() on the board built in createHUD, the same call the Back
                    // key makes.
                    mADboard.show();
                }
                return true;
            };
        };

        mScene.attachChild(mQuit);
        mScene.registerTouchArea(mQuit);

        // Bottom-right corner with a 10 pixel margin: x = 480 - tile width - 10, y = 800 - tile
        // height - 10.
        mMenuSound = new AnimatedSprite(CAMERA_WIDTH - mSoundMenuRegion.getTileWidth() - 10, CAMERA_HEIGHT - mSoundMenuRegion.getTileHeight() - 10, mSoundMenuRegion){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()){
                    // The flag is flipped before the commit, so the stored value is the new state;
                    // both steps run on the Android main thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (mSound) disableSound(); else enableSound();
                            SharedPreferences settings = getSharedPreferences("BoxPref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putBoolean("sound", mSound);
                            editor.commit();
                        }
                    });
                };
                return true;
            }
        };

        // The tile follows the sound setting loaded by loadPreferences earlier in this method.
        if (mSound) mMenuSound.setCurrentTileIndex(0); else mMenuSound.setCurrentTileIndex(1);
        mScene.attachChild(mMenuSound);
        mScene.registerTouchArea(mMenuSound);

        // Bottom-left corner with a 10 pixel margin.
        mBestIcon = new Sprite(10, CAMERA_HEIGHT-mBestIconRegion.getHeight()-10, mBestIconRegion){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) mBestIcon.setScale(1.1f);
                if (pSceneTouchEvent.isActionUp()){
                    // Unqualified setScale acts on this sprite, the same object as mBestIcon; the
                    // board opens only while isShowBest is false.
                    setScale(1.0f);
                    if (!isShowBest) showBest(true);
                };
                return true;
            }
        };
        mScene.attachChild(mBestIcon);
        mScene.registerTouchArea(mBestIcon);


        // The activity's own listener returns false, so each sprite's onAreaTouched does all the
        // work.
        mScene.setOnAreaTouchListener(this);
        mScene.registerUpdateHandler(new IUpdateHandler(){
            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Refreshes the padded best score string every frame from mBest.
                mScoreString = intToString(mBest);
            }

        });

        // Runs last; it sets the camera's HUD and creates the board that the Quit handler and Back
        // call show() on.
        createHUD();

        return mScene;
    }

    @Override
    public void onLoadComplete() {


    }

    @Override
    public void onResumeGame() {
        // mSound and mBest are re-read from the revenge file on each resume.
        super.onResumeGame();

        // Load preferences when the game is resumed
        loadPreferences();
    }

    @Override
    public void onPauseGame() {
        // Stores the sound flag and the chosen background type in the revenge file.
        super.onPauseGame();
        // Save preferences when the game is paused
        savePreferences();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Touch areas handle their own events
        return false;
    }


    /**
     * Only values 1 and 2 set a background; any other type leaves the scene's default. The three
     * zeros are the red, green and blue of the fill colour, and the one entity has parallax factor
     * 0.0, so the 480x800 sprite stays still even though the background advances at 15 per second.
     */
    private void createBackground(int type) {

        if(type == 1) {
            AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 15);
            autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0,0, 480, 800, this.mBackTextureRegion)));
            mScene.setBackground(autoParallaxBackground);
        }
        if (type == 2) {
            AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 15);
            autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0,0, 480, 800, this.mBack1TextureRegion)));
            mScene.setBackground(autoParallaxBackground);
        }

    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void savePreferences() {
        // Retreive the SharedPreferences object
        SharedPreferences gamePreferences = getSharedPreferences(MYPREFS,MODE_PRIVATE);

        // Get the editor so that you can store new values
        SharedPreferences.Editor editor = gamePreferences.edit();
        editor.putBoolean("sound", mSound);
        // type1 holds the background type drawn for this instance.
        editor.putInt("type1", type);
        // Save the new values
        editor.commit();
    }

    private void loadPreferences() {
        // Retreive the SharedPreferences object
        SharedPreferences gamePreferences = getSharedPreferences(MYPREFS,MODE_PRIVATE);

        // Retreive the values
        mSound = gamePreferences.getBoolean("sound", mSound);
        // mSound keeps its current value when no key is stored, so it is true on first launch;
        // mBest defaults to 0.
        mBest = gamePreferences.getInt("score", 0);
    }

    private void enableSound() {
        // Flag and tile change together; tile 0 is the image for sound on, tile 1 for sound off.
        mSound = true;
        mMenuSound.setCurrentTileIndex(0);
    }

    private void disableSound() {
        mSound = false;
        mMenuSound.setCurrentTileIndex(1);
    }

    // load all the game : sounds and textures
    private void load() {
        // Textures before sounds; both fill static fields on ParticlyActivity.
        loadTextures();
        loadSounds();
    }

    private void loadTextures() {
        // Replaces the shared maps and list with new empty ones, so a second call discards earlier
        // entries instead of adding to them.
        ParticlyActivity.sTextures = new HashMap<String, TextureRegion>();
        ParticlyActivity.sTiledTextures = new HashMap<String, TiledTextureRegion>();
        ParticlyActivity.sTextureHolders = new ArrayList<Texture>();

        TextureRegionFactory.setAssetBasePath("gfx/");
        // A new active BufferObjectManager is installed before any region is created.
        BufferObjectManager.setActiveInstance(new BufferObjectManager());
        Texture tex;

        // One 1024x1024 repeating atlas holds both backgrounds and the menu images: bk.png starts
        // at x 485 beside bg.png, and the row at y 805 holds go, the 2-tile sound button, select
        // and reset. Each atlas is appended to sTextureHolders after its regions are cut; this
        // method does not hand them to the texture manager.
        tex = new Texture(1024, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.sTextures.put("bg", TextureRegionFactory.createFromAsset(tex,this, "bg.png",0,0));
        ParticlyActivity.sTextures.put("bk", TextureRegionFactory.createFromAsset(tex,this, "bk.png",485,0));
        ParticlyActivity.sTextures.put("go", TextureRegionFactory.createFromAsset(tex,this, "go.png",0,805));

        ParticlyActivity.sTiledTextures.put("menuSound", TextureRegionFactory.createTiledFromAsset(tex,this, "menu_sound.png",160,805,2,1));
        ParticlyActivity.sTextures.put("menuSelect", TextureRegionFactory.createFromAsset(tex,this, "menu_select.png",320,805));
        ParticlyActivity.sTextures.put("menuReset", TextureRegionFactory.createFromAsset(tex,this, "menu_reset.png",430,805));
        ParticlyActivity.sTextureHolders.add(tex);

        tex = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.sTextures.put("menuWin",TextureRegionFactory.createFromAsset(tex,this, "gameover.png",0,0));
        ParticlyActivity.sTextures.put("ready",TextureRegionFactory.createFromAsset(tex,this, "ready.png",0,160));
        ParticlyActivity.sTextureHolders.add(tex);

        // Each ball image gets its own 64x64 texture.
        tex = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.sTextures.put("ball",TextureRegionFactory.createFromAsset(tex,this, "ball.png",0,0));
        ParticlyActivity.sTextureHolders.add(tex);

        tex = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.sTextures.put("ball1",TextureRegionFactory.createFromAsset(tex,this, "ball1.png",0,0));
        ParticlyActivity.sTextureHolders.add(tex);


        tex = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.sTextures.put("ball2",TextureRegionFactory.createFromAsset(tex,this, "ball2.png",0,0));
        ParticlyActivity.sTextureHolders.add(tex);

        tex = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.sTextures.put("ball3",TextureRegionFactory.createFromAsset(tex,this, "ball3.png",0,0));
        ParticlyActivity.sTextureHolders.add(tex);

        tex = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.sTextures.put("head1", TextureRegionFactory.createFromAsset(tex,this, "head1.png", 0, 0));
        ParticlyActivity.sTextures.put("head2", TextureRegionFactory.createFromAsset(tex,this, "head2.png", 80, 0));
        ParticlyActivity.sTextures.put("head3", TextureRegionFactory.createFromAsset(tex,this, "head3.png", 160, 0));
        ParticlyActivity.sTextures.put("head4", TextureRegionFactory.createFromAsset(tex,this, "head4.png", 240, 0));
        // head11 to head41 are second regions cut from the same head1 to head4 images at x 320 to
        // 560, so each head image sits in the atlas twice under different keys.
        ParticlyActivity.sTextures.put("head11", TextureRegionFactory.createFromAsset(tex,this, "head1.png", 320, 0));
        ParticlyActivity.sTextures.put("head21", TextureRegionFactory.createFromAsset(tex,this, "head2.png", 400, 0));
        ParticlyActivity.sTextures.put("head31", TextureRegionFactory.createFromAsset(tex,this, "head3.png", 480, 0));
        ParticlyActivity.sTextures.put("head41", TextureRegionFactory.createFromAsset(tex,this, "head4.png", 560, 0));

        ParticlyActivity.sTiledTextures.put("body41", TextureRegionFactory.createTiledFromAsset(tex,this,"body4.png", 640, 0, 2, 1));

        // Bodies are 2 by 1 tiled strips in a row at y 80, spaced 140 pixels apart; body11 to
        // body31 repeat body1 to body3 from x 560, and body41 repeats body4 at y 0.
        ParticlyActivity.sTiledTextures.put("body1", TextureRegionFactory.createTiledFromAsset(tex,this,"body1.png", 0, 80, 2, 1));
        ParticlyActivity.sTiledTextures.put("body2", TextureRegionFactory.createTiledFromAsset(tex,this,"body2.png", 140, 80, 2, 1));
        ParticlyActivity.sTiledTextures.put("body3", TextureRegionFactory.createTiledFromAsset(tex,this,"body3.png", 280, 80, 2, 1));
        ParticlyActivity.sTiledTextures.put("body4", TextureRegionFactory.createTiledFromAsset(tex,this,"body4.png", 420, 80, 2, 1));


        ParticlyActivity.sTiledTextures.put("body11", TextureRegionFactory.createTiledFromAsset(tex,this,"body1.png", 560, 80, 2, 1));
        ParticlyActivity.sTiledTextures.put("body21", TextureRegionFactory.createTiledFromAsset(tex,this,"body2.png", 700, 80, 2, 1));
        ParticlyActivity.sTiledTextures.put("body31", TextureRegionFactory.createTiledFromAsset(tex,this,"body3.png", 840, 80, 2, 1));




        ParticlyActivity.sTextureHolders.add(tex);

        tex = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ParticlyActivity.sTextures.put("shadow", TextureRegionFactory.createFromAsset(tex,this, "shadow.png", 0, 0));
        ParticlyActivity.sTextures.put("finger", TextureRegionFactory.createFromAsset(tex,this, "finger.png", 0, 30));
        ParticlyActivity.sTextureHolders.add(tex);
    }

    private void loadSounds() {

        // A SoundManager created here, not taken from the engine; the three sounds are attached to
        // it.
        SoundManager soundManager = new SoundManager();
        SoundFactory.setAssetBasePath("sfx/");
        try {
            // If one asset fails, the IOException skips the remaining assignments, leaving those
            // static sound fields as they were, and the error is only logged.
            ParticlyActivity.sReadySound = SoundFactory.createSoundFromAsset(soundManager, this, "timer.ogg");
            ParticlyActivity.sGoSound = SoundFactory.createSoundFromAsset(soundManager, this, "start.ogg");
            ParticlyActivity.sDianQiuSound1 = SoundFactory.createSoundFromAsset(soundManager, this, "dianqiur.ogg");

        } catch (IOException e) {
            Slog.i("TMX File Error", e.toString());
        }

    }


    public void InitBestSettigs(){
        // The board starts at scale 0, so it is invisible until showBest grows it; a z index of
        // 999 orders it after the other children whenever the scene sorts them.
        mBestBoard = new Sprite(110, 610, mBestBoardRegion);
        mBestBoard.setScale(0);
        mBestBoard.setZIndex(999);
        mScene.attachChild(mBestBoard);

        // A child of the board at offset (90, 40), so it scales with it; it holds up to 10
        // characters and shows mBest as it is at this moment.
        mBestText = new ChangeableText(90, 40, mFont, ""+String.valueOf(mBest), 10);
        mBestBoard.attachChild(mBestText);
    }


    public void showBest(boolean paramBoolean){
        // Clearing first stops a running open or close animation, so the new one starts from its
        // own fixed start scale.
        this.mBestBoard.clearEntityModifiers();
        this.isShowBest = paramBoolean;
        if (paramBoolean) {
            // Opening scales from 0 to 1 in 0.3 seconds with sine easing; closing scales from 1 to
            // 0 with circular ease-out.
            this.mBestBoard.registerEntityModifier(new ScaleModifier(0.3f, 0, 1, EaseSineInOut.getInstance()));
        } else {
            this.mBestBoard.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 0, EaseCircularOut.getInstance()));
        }
    }

    /**
     * Left-pads to 5 characters for 0 to 9999: 7 becomes four spaces then 7, 42 three spaces then
     * 42, 1234 one space then 1234. Negative numbers and values from 10000 up come back unpadded.
     */
    private String intToString(int x) {
        String outPutString;

        if(x>=0 && x<10) {
            outPutString = "    "+String.valueOf(x);
        }else if(x>=10 && x<100){
            outPutString = "   "+String.valueOf(x);
        }else if(x>=100 && x<1000){
            outPutString = "  "+String.valueOf(x);
        }else if(x>=1000 && x<10000){
            outPutString = " "+String.valueOf(x);
        }else {
            outPutString = ""+String.valueOf(x);
        }


        return outPutString;
    }

    private void createHUD(){
        hud = new HUD();

        // A 480x128 board placed at y 800, the bottom edge of the camera, so it starts just below
        // the visible area.
        mADboard = new ADBoard10(0, 0, CAMERA_WIDTH, 128);
        mADboard.setPosition(0, CAMERA_HEIGHT);
        // init receives the HUD, engine and activity before the board is attached to the HUD.
        mADboard.init(hud, mEngine, this);
        hud.attachChild(mADboard);

        mCamera.setHUD(hud);
    }

    @Override
    public void onBackPressed(){
        // Calls show() on the board instead of calling super, so Back does not close the activity
        // by itself.
        mADboard.show();
    }


}
