/*
 * Runs one round of a landscape racing game on AndEngine. The player's car sits near the right
 * edge at x 565 and is steered up and down by the accelerometer, while waves of obstacle cars,
 * coins and a power pickup slide toward it from off-screen left. The base activity calls
 * onLoadEngine, onLoadResources and onLoadScene in that order: the first fixes the 800x480 camera,
 * the second loads images, font and audio, and the third builds the sprites and registers one
 * per-frame update handler that runs the countdown, scoring, movement and collisions. Shared flags
 * such as gamestartstate, brakestate, carbreak, gameoverstate, gameover and gamepaused decide what
 * the update handler, the sensor callback and the touch handlers may do. A crash goes through
 * resultcall, which after a short timer shows the overlay and opens ResultScreen. gamescore and
 * coincount are static, and the menu, restart and back paths zero them.
 */
package com.example.racingmoto1;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

import com.startapp.android.publish.StartAppAd;

/**
 * Implements the scene touch listener for the hold-to-speed-up input and the accelerometer
 * listener for steering. onLoadScene registers the instance as the scene listener and
 * onLoadResources registers it for the sensor.
 */
public class Gameclass extends BaseGameActivity implements Scene.IOnSceneTouchListener, IAccelerometerListener {
	/**
	 * Camera size in scene units. FillResolutionPolicy stretches it over the whole screen, so
	 * every hard-coded position below is in this 800x480 space.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	private Camera mCamera;															
	/**
	 * Each Texture is one atlas and each region is a picture inside it. onLoadResources fills the
	 * region fields and onLoadScene reads them.
	 */
	public Texture mTexture;
	private TextureRegion mParallaxLayerFront;
	public  TextureRegion mParallaxLayerMid;
	private TextureRegion Racingcarregion;
	private TextureRegion mParallaxLayerBack;
	private Texture mAutoParallaxBackgroundTexture;
	private Texture mAutoParallaxBackgroundTexture1;
	private Texture mAutoParallaxBackgroundTexture2;
	public Texture Racingcartexture;
	private TiledTextureRegion mPlayerTextureRegion;
	private TiledTextureRegion mEnemyTextureRegion;
	TextureRegion pauseregion;
	TextureRegion resultregion;
	TextureRegion menuregion;
	TextureRegion restartregion;
	Texture pausebgtexture;
	Texture resultbgtexture;
	private TextureRegion linecollideregionn;
	private TextureRegion linecollideregion1;
	private TextureRegion linecollideregion2;
	Texture menutexture;
	Texture restarttexture;
	private TextureRegion car1region;
	private TextureRegion carregion2;
	private TextureRegion carregion3;
	private TextureRegion carregion4;
	private TextureRegion carregion5;
	private TextureRegion carregion6;
	private TextureRegion carregion7;
	private TextureRegion carregion8;
	private TextureRegion carregion9;
	private TextureRegion brakeregion;
	private TextureRegion liferegion;
	private TextureRegion scoreregion;
	private TextureRegion coinimageregion;
	private TextureRegion gamepauseregion;
	private TextureRegion resumeregion;
	private Texture tenscoretexture;
	private TextureRegion tenscoreregion;
	private TiledTextureRegion coinregion;
	private TiledTextureRegion powerregion;
	private TiledTextureRegion pullregion;
	private TiledTextureRegion superpowerregion;
	private TiledTextureRegion carblastregion;
	boolean barrierstate = false;
	/**
	 * While true, obstacle hits still play the crash sound and remove the obstacle but cost no
	 * life.
	 */
	boolean collisionfree =false;
	/**
	 * Set to 2 only when every texture in onLoadResources loaded without an OutOfMemoryError.
	 */
	int texturecounter=1;
	boolean killstatestorescore = false;
	boolean gamepaused=false;
	boolean	brakestate=false;
	boolean	pausestate=false;
	/**
	 * Scale of the countdown text. It starts at 0.2 and grows 0.03 per frame, so "2" shows after
	 * about 44 frames, "1" after about 77, and play starts after about 111.
	 */
	float scalecounter = 0.2f;
	float scale;
	Font font; 
	/**
	 * Static, so it outlives finish() of this activity. The menu, restart and back paths set it to
	 * 0.
	 */
	public static int gamescore=0;
	public Texture scoretexture;
	public Texture gamepausetexture;
	public Texture resumetexture;
	public Texture powertexture;
	public Texture speedmetertexture;
	public Texture lifetexture;
	public Texture coinimagetexture;
	public Texture barriertexture;
	public Texture superpower;
	public Texture car1texture;
	public Texture car2texture;
	public Texture car3texture;
	public Texture car4texture;
	public Texture car5texture;
	public Texture car6texture;
	public Texture car7texture;
	public Texture car8texture;
	public Texture car9texture;
	public Texture bg;
	public Texture cloudtexture;
	public Texture keyideatexture;
	public Texture linecollidetexture1;
	public Texture linecollidetexture2;
	public Texture braketexture;
	public Texture cointexture;
	public Texture carblasttexture;
	public Texture font_texture;
	public Texture pulltexture;
	AutoParallaxBackground autoParallaxBackground ;
	AutoParallaxBackground autoParallaxBackground2 ;
	AutoParallaxBackground autoParallaxBackground3 ;
	/**
	 * Static like gamescore and reset on the same paths. Each collected coin adds one.
	 */
	public static int coincount=0;
	Float parallaxoffset = 10.0f;
	AnimatedSprite Carblastanimationsprite;
	/**
	 * Lives left. A round starts with 1. Touching the power pickup adds one, while obstacle hits
	 * and leaving the road take one away, and the round ends when it drops below 1.
	 */
	int gamelife=1;
	/**
	 * True while a finger is down on the scene. Obstacles then move at the full carspeed instead
	 * of half.
	 */
	boolean gamespeed =false;
	/**
	 * Set by movecoins on a frame with a pickup. The update handler reads it one frame later to
	 * add a coin bonus.
	 */
	boolean coinmerge = false;
	int cloudy,barriery;
	/**
	 * Obstacles per wave. carhurdles, removecarhurdles and the update loop all index
	 * carhurdlesprite from 0 to carsize-1.
	 */
	int carsize = 10;
	Sprite [] carhurdlesprite;
	/**
	 * Obstacle speed at full throttle, in scene units per second. Each new wave adds 30.
	 */
	int carspeed = 470;
	/**
	 * Coin speed in scene units per second. It rises by 30 per wave, as carspeed does.
	 */
	int coinspeed= 350;
	public int coiny;
	/**
	 * Set by resultcall and cleared by its timer callback. While set, obstacles stop, the
	 * background holds and steering is ignored.
	 */
	boolean carbreak = false; 
	String carimagepath;
	int barrierx = -400;
	/**
	 * Spawn cursor for obstacles. carhurdles places each car at x and then moves x 430 further
	 * left, so a wave of 10 starting at -150 spans -150 to -4020 and leaves x at -4450.
	 */
	public int x=-150,y=0;
	/**
	 * Spawn cursor for coins, moved 40 to the left for each coin placed.
	 */
	public int coinx=-100;
	/**
	 * True while braking and after the result timer fires. It stops scoring and steering, and
	 * resume clears it.
	 */
	boolean gameoverstate = false;
	/**
	 * Stays false until the countdown ends. After that it is not reset within this activity.
	 */
	boolean gamestartstate = false;
	ChangeableText nametext;
	ChangeableText gameovertext;
	ChangeableText carlifetext;
	ChangeableText gamecoin;
	ChangeableText readytext;
	ChangeableText cointext;
	ChangeableText score;
	ChangeableText distanceresult;
	ChangeableText yourscoresult;
	ChangeableText highscoresult;
	int randno,randomcoin;
	/**
	 * Set at the first crash. It stops the score counter and stops movecoins from setting coin
	 * speed.
	 */
	boolean gameover = false;
	int coinsize = 5;
	/**
	 * The current coin row, with coinsize entries. Each coingeneration call replaces it.
	 */
	AnimatedSprite [] Coinsprite;
	int s = 0;
	/**
	 * countercar counts carhurdles calls, and gamereset counts waves spawned by the update
	 * handler.
	 */
	int countercar,gamereset;
	/**
	 * Frame counter that adds one point every 9 frames of play.
	 */
	int countergamescore;
	int counterpower;
	AnimatedSprite powersprite,superpowersprite;
	Scene scene;
	/**
	 * When set to 1, the update handler rebuilds the scene through its reset().
	 */
	int gameresetcounter = 0;
	boolean sidecollide = false;
	/**
	 * Delay in seconds before the result screen. It is read when resultcall builds its timer.
	 */
	float resultdelay = 0.7f;
	AnimatedSprite speedmetersprite;
	Music backgroundMusic;
	Dialog dialog;
	Sprite Gamepausesprite,resumesprite,menusprite,restartsprite,brakesprite,linesprite1,tensprite,linespriteleft,linespriteright,
	pausesprite,resultsprite,lifesprite,scoresprite,coinimgsprite,Racingcarsprite;
	Sprite [] bridgesprite;
	/**
	 * Set in onLoadResources. resultcall's timer callback uses it to post work to the UI thread.
	 */
	public static Gameclass gameclass;
	Gameclass gameclassref;
	public Sound coinsound,crashsound,brakesound;
	/**
	 * The score at the moment of the crash, copied by savescore.
	 */
	int finalscore;
	/**
	 * Counts movecoins calls during play. At 2000 the power pickup is launched.
	 */
	int resetcounter = 0; 
	int dragony;
	String bgimagepath;
	String carcrashpath;
	/**
	 * Builds a landscape engine with sound and music enabled and keeps the camera in mCamera.
	 */
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first EngineOptions argument asks for full screen. Sound and music must be enabled
		// here for SoundFactory and MusicFactory to work in onLoadResources.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),this.mCamera).setNeedsSound(true).setNeedsMusic(true));
	}

	/**
	 * Loads every atlas, the font, three sound effects and the looping music. onLoadScene runs
	 * next and builds its sprites from the regions made here.
	 */
	@Override
	public void onLoadResources() {
		// Published before any timer can fire, because resultcall's callback reaches the UI thread
		// through this static.
		gameclass = this;
		// From now on each sensor event calls onAccelerometerChanged, which steers the car and
		// detects leaving the road.
		enableAccelerometerSensor(this);
		 bgimagepath = "gfx/road.png";
		 carcrashpath = "gfx/carcrash1.png";
		// Picks the player car image at random, using random with its half-open range.
		int randcar=random(0,3);
        if(randcar==1){
        carimagepath = "gfx/car1.png";
        }
        if(randcar==2){
        carimagepath = "gfx/car2.png";
        }
        if(randcar==3){
        carimagepath = "gfx/car3.png";
        }
        if(randcar==0){
        carimagepath = "gfx/car0.png";
        }
		 // Each atlas is created, filled from an asset and handed to the texture manager, in that
		 // order. An OutOfMemoryError stops the sequence, leaves the later regions unset and keeps
		 // texturecounter at 1.
		 try {
			          
			   Racingcartexture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				Racingcarregion = TextureRegionFactory.createFromAsset(this.Racingcartexture, this, carimagepath, 0, 0);
				this.mEngine.getTextureManager().loadTexture(this.Racingcartexture);
			 font_texture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The base path is static and applies to every later FontFactory call.
			FontFactory.setAssetBasePath("fonts/");
			// A 28-point anti-aliased white font. Every ChangeableText in onLoadScene uses it.
			this.font = FontFactory.createFromAsset(this.font_texture, this, "MyriadPro-Regular.otf", 28, true, Color.WHITE);
			this.mEngine.getTextureManager().loadTextures(this.font_texture);
			this.mEngine.getFontManager().loadFonts(this.font);
			this.mTexture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// Player and enemy come from the same image, at x 0 and x 73 of the shared 256x128
			// atlas. Each is a 1x1 tiled region so it can back an AnimatedSprite.
			this.mPlayerTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "gfx/b.png", 0, 0, 1, 1);
			this.mEnemyTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "gfx/b.png", 73, 0, 1, 1);
	
			this.mAutoParallaxBackgroundTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
			this.mAutoParallaxBackgroundTexture1 = new Texture(1024, 1024, TextureOptions.DEFAULT);
			this.mAutoParallaxBackgroundTexture2 = new Texture(1024, 1024, TextureOptions.DEFAULT);
			// One 1024x1024 atlas per background layer. In this class the middle region is used
			// only by bridge().
			this.mParallaxLayerBack = TextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture,this,"gfx/water.jpg",0,0);
			this.mParallaxLayerMid = TextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture1, this, "gfx/bridge.png", 0, 0);
			this.mParallaxLayerFront = TextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture2, this,bgimagepath, 0, 0);
		
			this.mEngine.getTextureManager().loadTextures(mTexture,mAutoParallaxBackgroundTexture); 
            this.mEngine.getTextureManager().loadTextures(mTexture,mAutoParallaxBackgroundTexture1);
            this.mEngine.getTextureManager().loadTextures(mTexture,mAutoParallaxBackgroundTexture2);
            car1texture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.car1region= TextureRegionFactory.createFromAsset(this.car1texture, this, "gfx/c1.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.car1texture);
			car2texture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.carregion2= TextureRegionFactory.createFromAsset(this.car2texture, this, "gfx/c2.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.car2texture);
			car3texture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.carregion3= TextureRegionFactory.createFromAsset(this.car3texture, this, "gfx/c3.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.car3texture);
			car4texture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.carregion4= TextureRegionFactory.createFromAsset(this.car4texture, this, "gfx/c4.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.car4texture);
			car5texture = new Texture(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.carregion5= TextureRegionFactory.createFromAsset(this.car5texture, this, "gfx/c5.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.car5texture);
			car6texture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.carregion6= TextureRegionFactory.createFromAsset(this.car6texture, this, "gfx/c6.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.car6texture);
			this.tenscoretexture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.tenscoreregion= TextureRegionFactory.createFromAsset(this.tenscoretexture, this, "gfx/ten.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.tenscoretexture);
			pausebgtexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			pauseregion = TextureRegionFactory.createFromAsset(this.pausebgtexture, this, "gfx/pausebg.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.pausebgtexture);
			resultbgtexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			resultregion = TextureRegionFactory.createFromAsset(this.resultbgtexture, this, "gfx/resultalert.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.resultbgtexture);
			menutexture= new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			menuregion = TextureRegionFactory.createFromAsset(this.menutexture, this, "gfx/menup.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.menutexture);
			restarttexture= new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			restartregion = TextureRegionFactory.createFromAsset(this.restarttexture, this, "gfx/restartp.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.restarttexture);
			linecollidetexture1 = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.linecollideregion1 = TextureRegionFactory.createFromAsset(this.linecollidetexture1, this, "gfx/l1.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.linecollidetexture1);
			linecollidetexture2 = new Texture(128, 8, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.linecollideregion2= TextureRegionFactory.createFromAsset(this.linecollidetexture2, this, "gfx/l2.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.linecollidetexture2);
			braketexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.brakeregion= TextureRegionFactory.createFromAsset(this.braketexture, this, "gfx/b.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.braketexture);

			scoretexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.scoreregion= TextureRegionFactory.createFromAsset(this.scoretexture,this,"gfx/score.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.scoretexture);
			lifetexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.liferegion= TextureRegionFactory.createFromAsset(this.lifetexture,this,"gfx/lifeimg.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.lifetexture);
			coinimagetexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.coinimageregion= TextureRegionFactory.createFromAsset(this.coinimagetexture,this,"gfx/coin2.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.coinimagetexture);
			gamepausetexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.gamepauseregion= TextureRegionFactory.createFromAsset(this.gamepausetexture,this,"gfx/pause.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.gamepausetexture);
			
			resumetexture= new Texture(128, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.resumeregion= TextureRegionFactory.createFromAsset(this.resumetexture,this,"gfx/resumep.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.resumetexture);
			
			cointexture= new Texture(64, 256, TextureOptions.BILINEAR);
			// The coin sheet has 1 column and 8 rows, which gives the 8 frames that animate(70)
			// cycles.
			this.coinregion= TextureRegionFactory.createTiledFromAsset(this.cointexture,this,"gfx/coin.png", 0, 0,1,8);
			this.mEngine.getTextureManager().loadTexture(this.cointexture);
			powertexture= new Texture(256, 1024, TextureOptions.BILINEAR);
			// The power sheet has 1 column and 3 rows of frames.
			this.powerregion= TextureRegionFactory.createTiledFromAsset(this.powertexture,this,"gfx/power.png", 0, 0,1,3);
			this.mEngine.getTextureManager().loadTexture(this.powertexture);

			carblasttexture= new Texture(512,128 , TextureOptions.BILINEAR);
			// The crash sheet has 4 columns and 1 row, matching the four frame durations in
			// accidentanimation.
			this.carblastregion= TextureRegionFactory.createTiledFromAsset(this.carblasttexture,this,carcrashpath, 0, 0,4,1);
			this.mEngine.getTextureManager().loadTexture(this.carblasttexture);
		
			texturecounter=2;
			}
		     catch (OutOfMemoryError e) {
		}
		// Sound files are looked up under sfx/ in the app assets. An IOException is swallowed.
		SoundFactory.setAssetBasePath("sfx/");
		try {
			this.coinsound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"coin.wav");
			this.crashsound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"crash.wav");
			this.brakesound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"skid.wav");
			} 
		catch (final IOException e) {
		}
		MusicFactory.setAssetBasePath("sfx/");
		try {
			this.backgroundMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "bgsound.mp3");
			// Looping is set once here. The update handler and the touch handlers then control
			// play, pause and stop.
			this.backgroundMusic.setLooping(true);
			} 
		catch (final IllegalStateException e) {
			e.printStackTrace();
			} 
		catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the play scene: background, player car and its three collision strips, HUD text, the
	 * first wave of obstacles and coins, the per-frame handler, and the pause, resume, menu,
	 * restart and brake controls. The update handler's reset() also calls it to make a fresh
	 * scene.
	 */
	@Override
	public Scene onLoadScene() { 
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// Two layers. Every entity here goes on the top one, so the order of adding sets the draw
		// order.
		scene = new Scene(2);
		scene.setOnSceneTouchListener(this);
		gameclassref = this;
		// A change rate of 0 means the background never scrolls by itself. The update handler sets
		// its parallax value directly each frame.
		autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 0);
		// Each layer moves by its factor times the parallax value, so the road at 85 scrolls about
		// twice as fast as the water at 40.
		autoParallaxBackground.addParallaxEntity(new ParallaxBackground.ParallaxEntity(40.0f, new Sprite(0, 0, this.mParallaxLayerBack)));
		autoParallaxBackground.addParallaxEntity(new ParallaxBackground.ParallaxEntity(85.0f,new Sprite(0, CAMERA_HEIGHT - this.mParallaxLayerFront.getHeight() - 5,this.mParallaxLayerFront)));
		scene.setBackground(autoParallaxBackground);
      	// Player and enemy are placed bottom-centre from the tile size. The player is scaled 2x
      	// about its bottom edge, so it grows upward.
      	final int playerX = (CAMERA_WIDTH - this.mPlayerTextureRegion.getTileWidth()) / 2;
      	final int playerY = CAMERA_HEIGHT - this.mPlayerTextureRegion.getTileHeight() - 5;
      	final AnimatedSprite player = new AnimatedSprite(playerX, playerY, this.mPlayerTextureRegion);
		player.setScaleCenterY(this.mPlayerTextureRegion.getTileHeight());
	    player.setScale(2.0f);
	    final AnimatedSprite enemy = new AnimatedSprite(playerX-80, playerY, this.mEnemyTextureRegion);
	    enemy.setScaleCenterY(this.mEnemyTextureRegion.getTileHeight());
	     scene.getTopLayer().addEntity(player);
	     scene.getTopLayer().addEntity(enemy);
    
	   // The pause and result panels are made now but only screenpause shows them.
	   pausesprite = new Sprite(370, 140, pauseregion);
	   resultsprite = new Sprite(270, 40, resultregion);
	   // The crash animation waits off-screen at (-100,-100) until accidentanimation moves it to
	   // the car.
	   this.Carblastanimationsprite = new AnimatedSprite(-100,-100,this.carblastregion);
	   // The player car is pinned at x 565, and steering only changes its y.
	   this.Racingcarsprite = new Sprite(565,217,this.Racingcarregion);
		this.scene.getTopLayer().addEntity(Racingcarsprite);
		tensprite = new Sprite(-50, -50, tenscoreregion);
		this.scene.getTopLayer().addEntity(tensprite);
		scoresprite = new Sprite(50, 392, scoreregion);
		lifesprite = new Sprite(47, -8, liferegion);
		coinimgsprite = new Sprite(200, -9, coinimageregion);
		scene.getTopLayer().addEntity(scoresprite);
		scene.getTopLayer().addEntity(coinimgsprite);
		scene.getTopLayer().addEntity(lifesprite);

		scoresprite.setScale(1.7f,0.86f);
		coinimgsprite.setScale(1.7f,0.86f);
		lifesprite.setScale(1.7f,0.86f);

		 // The last argument caps how many characters setText may later put in each text.
		 score = new ChangeableText(90, 438, this.font, "",HorizontalAlign.LEFT, 10000);
		 carlifetext = new ChangeableText(96, 33, this.font, "+1",HorizontalAlign.LEFT, 10000);
		 gamecoin = new ChangeableText(241, 33, this.font, "",HorizontalAlign.LEFT, 10000);
		 // Starts above the screen at y -200. resultcall's callback then gives it a downward speed
		 // of 750.
		 gameovertext = new ChangeableText(300, -200, this.font, "",HorizontalAlign.LEFT, 10000);
		 distanceresult = new ChangeableText(-200, -200, this.font, "",HorizontalAlign.RIGHT, 10000);
		 yourscoresult = new ChangeableText(-200, -200, this.font, "",HorizontalAlign.RIGHT, 10000);
		 highscoresult = new ChangeableText(-200, -200, this.font, "",HorizontalAlign.RIGHT, 10000);
		 cointext = new ChangeableText(-450, -200, this.font, "+1",HorizontalAlign.LEFT, 10000);
		 readytext = new ChangeableText(250, 230, this.font, "", HorizontalAlign.LEFT, 10000);
		   // Like every HUD text here, it is rotated -90 degrees.
		   nametext = new ChangeableText(575, 230, this.font, "", HorizontalAlign.LEFT, 10000);
	     scene.getTopLayer().addEntity(nametext);
		 nametext.setRotation(-90);

		scene.getTopLayer().addEntity(readytext);
		 readytext.setScale(0.3f);
		 readytext.setRotation(-90);
		 scene.getTopLayer().addEntity(carlifetext);
		 scene.getTopLayer().addEntity(score);
		 scene.getTopLayer().addEntity(gamecoin);
		 scene.getTopLayer().addEntity(gameovertext);
		 scene.getTopLayer().addEntity(cointext);
		 gamecoin.setScale(0.8f);
		 score.setScale(0.8f);
		 carlifetext.setScale(0.8f);
		 carlifetext.setRotation(-90);
		 gameovertext.setScale(2.1f);
		 gamecoin.setRotation(-90);
		 cointext.setRotation(-90);
		 gameovertext.setRotation(-90);
		 score.setRotation(-90);
		    // carhurdles and coingeneration each advance their own spawn cursor, x or coinx.
		    // barrier only picks row values.
		    carhurdles(scene);
			coingeneration(scene);
			barrier(scene);

			scene.getTopLayer().addEntity(Carblastanimationsprite);
			// Collision probes that move with the car: linesprite1 near its front and two strips
			// 30 apart along its sides. Obstacles are tested against these, not against
			// Racingcarsprite.
			this.linesprite1 = new Sprite(576, 235, linecollideregion1);
			this.linespriteleft = new Sprite(602, 255, this.linecollideregion2);
			this.linespriteright = new Sprite(602, 225, this.linecollideregion2);
			scene.getTopLayer().addEntity(linespriteright);
			scene.getTopLayer().addEntity(linespriteleft);
			scene.getTopLayer().addEntity(linesprite1);


		    // Per-frame logic. It handles sound state and the countdown, scrolls the background,
		    // checks the power pickup, scores, moves coins, then moves and collides every
		    // obstacle. It stops running whenever scene.setIgnoreUpdate(true) is called.
		    scene.registerUpdateHandler(new IUpdateHandler() {
				// Replaces the scene: it clears the top layer, resets the old scene and installs a
				// new one from onLoadScene, which registers a new copy of this handler.
				public void reset() {
					
					mEngine.getScene().getTopLayer().clear();   
					mEngine.getScene().reset();
				
					mEngine.setScene(onLoadScene());
				}

				@Override  
				public void onUpdate(float pSecondsElapsed) {
					// soundstate 0 stops the music and two of the sounds on every frame, and 1
					// lets the music play.
					if (MenuScreen.soundstate == 0) {
					backgroundMusic.stop();
					crashsound.stop();       
					coinsound.stop();    
					}
					// The flag is cleared right after reset(), so one request rebuilds the scene
					// once.
					if(gameresetcounter == 1){
						reset();
						gameresetcounter = 0;
					}
					if(!brakestate){
					if (MenuScreen.soundstate == 1) {
						 backgroundMusic.play();
						}
					}else{ 
					if (MenuScreen.soundstate == 1) {
					  backgroundMusic.pause();    
					}
					}   
					// countdown "3", "2", "1" driven by the growing text scale
					scalecounter += 0.03f; 
					readytext.setText("3"); 
					readytext.setScale(scalecounter); 
					if (readytext.getScaleY()>1.5f) {
						readytext.setText("2"); 
					} 
					if (readytext.getScaleY()>2.5f) {
						readytext.setText("1"); 
					}
					if (readytext.getScaleY()>3.5f) {
						// Play starts here. Scoring, steering, coin and obstacle movement all wait
						// for gamestartstate.
						readytext.setVisible(false);
						gamestartstate = true;  
					} 
					
					if (brakestate) {
						// While braking the offset is forced to 0. parallaxoffset is untouched, so
						// on release the background jumps back to it.
						autoParallaxBackground.setParallaxValue(0.0f); 

					} 
					else{
					// The offset is absolute. It grows 0.3 per unbraked frame even during the countdown,
					// so it is about 10 + 0.3*110 = 43 when play starts.
					parallaxoffset = parallaxoffset+0.3f;  
					if (gamestartstate) { 
						if (!carbreak) {
							autoParallaxBackground.setParallaxValue(parallaxoffset);
						}
					}
					}
					// collidesWith compares current bounds. On contact the pickup is hidden and
					// parked at (0,0), far from the car at x 565.
					if (Racingcarsprite.collidesWith(powersprite)) { 
							gamelife++;
							powersprite.setVisible(false);
							powersprite.setPosition(0,0);
					}
					// The lives text is refreshed every frame, even before play starts.
					carlifetext.setText("" + gamelife);

					if (gameoverstate == false && gamestartstate == true) {
						if (!gameover) {
							// At 9 frames per point, 90 frames of play give 10 points.
							countergamescore++;
						}
						if (countergamescore==9) {
							gamescore++;
							countergamescore=0;
						}
						// coinmerge was set by the previous frame's movecoins(), since movecoins()
						// runs after this block. It holds for one frame after a coin is collected,
						// and that frame adds 2*coincount.
						if (coinmerge) {
							// For example, with 4 coins collected the frame after a pickup adds 8
							// points.
							gamescore+=2*coincount;
							
						}
						
					}
					// Runs after the scoring block, so the coinmerge it sets is read on the next
					// frame.
					movecoins();  
					score.setText("" + gamescore);    
					gamecoin.setText(""+coincount);  
					// Velocity is set again each frame: 470 with a finger down and 235 without in
					// the first wave, and zero while carbreak holds. Before the countdown ends the
					// obstacles keep their starting velocity of zero.
					for (int i = 0; i < carsize; i++) {
						if (!carbreak) {
						if (!brakestate&&gamestartstate) { 
						if (gamespeed) { 
							carhurdlesprite[i].setVelocity(carspeed, 0);
						 } else {
							 carhurdlesprite[i].setVelocity(carspeed/2, 0);
						} 
						}	  
						}
						else{
							carhurdlesprite[i].setVelocity(0, 0);	
						}
                        // A front hit parks the obstacle at (-100,-100) so it cannot hit again. A
                        // life is lost unless collisionfree is set, and at zero lives the car
                        // spins away and resultcall starts the game-over sequence.
                        if (carhurdlesprite[i].collidesWith(linesprite1)) {
                        	crashsound.play();    
								if (!collisionfree) {
									if (gamelife>0) {
										gamelife--;
									}
								}   
								carhurdlesprite[i].setPosition(-100, -100);
								if (gamelife < 1) {
									   gameover = true;
             	       	        		Racingcarsprite.setAngularVelocity(-80);
             	       	        	    Racingcarsprite.setVelocity(-300, 150);
             	       	        	    resultcall();
         				        		}
						} 
                        // The side strips work like the front probe. The left strip throws the car
                        // left and up at (-300,-150), and the right strip left and down at
                        // (-300,150).
                        if (carhurdlesprite[i].collidesWith(linespriteleft)) {
                        	crashsound.play();    
     	       	       	    if (!collisionfree) {
     								gamelife--;
     						}   
     	       	       	    carhurdlesprite[i].setPosition(-100, -100);
     	       	       	  if (gamelife < 1) {
     	       	       		gameover = true;
     	       	       		Racingcarsprite.setAngularVelocity(-80);
     	       	    	    Racingcarsprite.setVelocity(-300, -150);
     	       	    	    resultcall();
            		}
						} 
                        if (carhurdlesprite[i].collidesWith(linespriteright)) {
                        	crashsound.play();                            	       	       	    
     	       	       	    if (!collisionfree) {
     							gamelife--;
     						}
     	       	       	    carhurdlesprite[i].setPosition(-100, -100);
     	       	       	    if (gamelife < 1) {
     	       	       	    	gameover = true;
     	               			Racingcarsprite.setAngularVelocity(-80);
     	   	       	    	    Racingcarsprite.setVelocity(-300, 150);
     	                		resultcall();
          		}
						} 
                        // last car of the wave has passed: spawn a new, faster wave
                        if (carhurdlesprite[9].getX() > 600) {

							// Counts the waves spawned after the first.
							gamereset++;
							// x, coinx and barrierx are fields that carhurdles, coingeneration and
							// barrier keep moving left. They must be reset before respawning, or
							// the next wave would start beyond the previous one.
							x = -400; 
							y = 0;
							coinx = -50;
							y = 0;
							 // Each wave is 30 faster: the third wave moves at 530 with a finger
							 // down and 265 without.
							 carspeed+=30;
							 coinspeed+=30;
							// coingeneration makes a new Coinsprite array, so from here on
							// movecoins works only on the new coins.
							coingeneration(scene);
							carhurdles(scene);
							// barrier() only picks row values, so barrierx and barrierstate are
							// reset here.
							barrierx = -300;
							barrierstate = false;
							barrier(scene);
				} 						
					} 
				}
				});

			
			// The result texts start off-screen at (-200,-200). screenpause places two of them and
			// hides all three.
			scene.getTopLayer().addEntity(pausesprite); 
			scene.getTopLayer().addEntity(resultsprite);
			scene.getTopLayer().addEntity(distanceresult);
			scene.getTopLayer().addEntity(yourscoresult);
		 	scene.getTopLayer().addEntity(highscoresult);
			 distanceresult.setScale(0.8f);
			 yourscoresult.setScale(0.8f);
			 highscoresult.setScale(0.8f);
			 distanceresult.setRotation(-90);
			 yourscoresult.setRotation(-90);
			 highscoresult.setRotation(-90);
			// The pause panel is stretched 2 by 1.9 and stays hidden until screenpause shows it.
			pausesprite.setScale(2,1.9f);
		    pausesprite.setVisible(false);
		    resultsprite.setVisible(false);
		    // Pause button at the top right. Its touch area is registered below.
		    this.Gamepausesprite = new Sprite(650, -21, gamepauseregion) {
		     	@Override
		     	public boolean onAreaTouched(TouchEvent vSceneTouchEvent,float vTouchAreaLocalX, float vTouchAreaLocalY) {
		     	// Acts on finger-up only, so one tap pauses once. gamepaused blocks steering and
		     	// the skid sound.
		     	if(vSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) { 
		     		// After game over a tap no longer opens the overlay, but it still pauses the
		     		// music and sets gamepaused.
		     		if (gameover == false) {
		     		screenpause(true);    
		     		}
		     		if (MenuScreen.soundstate==1) {
    			  	backgroundMusic.pause();
       	 	    	}
		     		gamepaused  = true;  
		     	} 
		    // Returning true marks the touch as handled.
		    return true;  
		     	}
		    };     
		     // Resume button, parked off-screen at (-10,-220) until screenpause moves it to
		     // (393,164).
		     this.resumesprite = new Sprite(-10,-220,this.resumeregion) {
			    	int presscounter=1;
			     	@Override    
			     	public boolean onAreaTouched(TouchEvent vSceneTouchEvent,float vTouchAreaLocalX, float vTouchAreaLocalY) {  
			     	if(vSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) { 
			     		
			     		// Clears gameoverstate so steering and scoring work again. It hides the
			     		// overlay, parks all three buttons off-screen and lets the scene update.
			     		gameoverstate = false;
			     		resumesprite.setVisible(false);
			     		pausesprite.setVisible(false);
			     		resumesprite.setPosition(-10, -220);
			     		menusprite.setPosition(-10, -220);
			     		restartsprite.setPosition(-10, -220);
			     		if (MenuScreen.soundstate==1) {
		    			  	backgroundMusic.play();
			     			}
			     		scene.setIgnoreUpdate(false);
			     		gamepaused=false; 
			     	} 
			    return true;  
			     	}
			    };     
				    // Menu button. It zeroes the static score and coin count, opens MenuScreen and
				    // finishes this activity, and it stops scene updates first so no frame runs
				    // during the switch.
				    this.menusprite = new Sprite(-10, -220, this.menuregion){
				    	int presscounter=1;
					     	@Override  
					     	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                     
                        	resumesprite.setVisible(false);
				     		menusprite.setVisible(false);
				     		pausesprite.setVisible(false);
				     		resumesprite.setPosition(-10, -220);
				     		menusprite.setPosition(-10, -220);
				     		restartsprite.setPosition(-10, -220);
				     		if (MenuScreen.soundstate==1) {
			    			  	backgroundMusic.play();
				     			}  
				     		scene.setIgnoreUpdate(true);      
				     		gamepaused=false;
				     		gamescore=0;
				     		coincount=0;
				     		Intent i = new Intent(getApplicationContext(), MenuScreen.class);
				     		startActivity(i);
				     		finish();
                       } 
                     return true;  
					     	}  
				    };  
				      	
				    // Restart launches this activity class as a new instance and finishes the
				    // current one. The static score and coins are zeroed first, or the next round
				    // would start with them.
				    this.restartsprite = new Sprite(-10, -220, this.restartregion) {
				    	int presscounter=1;
				     	@Override   
				     	public boolean onAreaTouched(TouchEvent vSceneTouchEvent,float vTouchAreaLocalX, float vTouchAreaLocalY) {  
				     	if(vSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) { 
				     		gamescore=0;
				     		coincount=0;
      	       	        	Intent i = new Intent(getApplicationContext(), Gameclass.class);
      	       	        	startActivity(i);
      	       	        	finish();
				     	} 
				    return true;  
				     	}
				    };     
			// Only the pause button joins the layer now. Resume, menu and restart are registered
			// as touch areas but parked off-screen, so they cannot be hit until screenpause moves
			// them.
			scene.getTopLayer().addEntity(Gamepausesprite);
			scene.registerTouchArea(resumesprite);
			scene.registerTouchArea(menusprite); 
			scene.registerTouchArea(Gamepausesprite);
			scene.registerTouchArea(restartsprite);
			Gamepausesprite.setScale(0.7f);
			// Brake button. Touching it down sets brakestate and gameoverstate, and lifting the
			// finger clears both and pauses the skid sound.
			this.brakesprite = new Sprite(650,380,this.brakeregion){
				  	@Override   
				  	public boolean onAreaTouched(TouchEvent vSceneTouchEvent,float vTouchAreaLocalX, float vTouchAreaLocalY) {
				  		if(vSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				  			 // While the brake is held, brakestate pauses the music and
				  			 // background, and gameoverstate stops scoring and steering. Release
				  			 // restores both.
				  			 brakestate = false;      
				  			 gameoverstate = false;
                        brakesound.pause();
                    }
                      if (vSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {  
			    				 brakestate = true;
			    				 gameoverstate = true;
			    				 // The skid sound only plays when not paused.
			    				 if (gamepaused==false) {
			    					 brakesound.play(); 
			    				}
			    				 
			    				
			    			}     
	   		return true;     
			    		}   
			  };			
			scene.getTopLayer().addEntity(brakesprite);
		     // Moved off-screen to (-200,-200) right after it is added.
		     brakesprite.setPosition(-200, -200);
			scene.registerTouchArea(brakesprite);
			
			brakesprite.setScale(0.7f);
		    return scene; 
	}

	@Override
	public void onLoadComplete() {
	}
	// returns a value in [min, max)
	int random(final int min, final int max) {
		// A new Random is made for each call. For example, random(0,8) returns 0 to 7.
		return new Random().nextInt(max - min) + min;
	}
	/**
	 * Starts a new coin row. It picks a count, sets one y for the row from that count, and places
	 * the coins 40 apart going left from coinx. For example, with coinx -50 and 4 coins they sit
	 * at -50, -90, -130 and -170 at y 140, and the power pickup goes at (-210, 60).
	 */
	void coingeneration(Scene scene) { 
		coinsize = random(3, 6); 
		Coinsprite = new AnimatedSprite[coinsize]; 
		if (coinsize==3) {
			
			coiny =130;	 
		}
		if (coinsize==4) { 
			
			coiny =  140;

		}
		if (coinsize==5) { 
			coiny = 180;
		}
		if (coinsize==6) { 
		 coiny= 220;
		}
		for (int i = 0; i < coinsize; i++) { 
			Coinsprite[i] = new AnimatedSprite(coinx, coiny,coinregion);
			 coinx -= 40;

			scene.getTopLayer().addEntity(Coinsprite[i]);
			Coinsprite[i].animate(70);
			}
		
		// The power pickup is scaled to 0.4 and waits in place until movecoins launches it.
		powersprite = new AnimatedSprite(coinx, coiny-80, powerregion);
		scene.getTopLayer().addEntity(powersprite);
		powersprite.animate(70);
		powersprite.setScale(0.4f);
		
	}
	/**
	 * Per-frame coin logic, called from the update handler, that does nothing until the countdown
	 * ends. It sets coin speed, zero while braking, and handles pickups. After 2000 frames of play
	 * it launches the power pickup at speed 600.
	 */
	void movecoins() {

		if (gamestartstate) {
		resetcounter++;
		// Cleared first, so it is true only on frames with a pickup.
		coinmerge = false;
		for (int i = 0; i < coinsize; i++) {
			if (!brakestate&&gamestartstate) {
				if (!gameover) {
					Coinsprite[i].setVelocity(coinspeed, 0);
				}
			} else { 
				Coinsprite[i].setVelocity(0, 0);
			}
			if (Racingcarsprite.collidesWith(Coinsprite[i])) {
				coinsound.play();  
				coincount++;    
				coinmerge = true;
				// The "+1" text jumps to the car and flies right at 400.
				cointext.setPosition(Racingcarsprite.getX(), Racingcarsprite.getY());
				cointext.setVelocity(400, 0);
				// A collected coin is parked at (-100,-100), far above the car's rows, so it is
				// not counted twice.
				Coinsprite[i].setPosition(-100, -100);
			}
		}
		// Every 2000 frames of play the pickup is launched again and the count restarts.
		if (resetcounter ==  2000) {
			powersprite.setVelocity(600, 0);
			resetcounter = 0;
			}
		}
	}

	/**
	 * Builds a wave of carsize obstacles starting at the cursor x, each with a random image and
	 * row and 430 apart going left. The image choice fixes the row: for example, randno 3 puts the
	 * c3 car at y 260, and 0 falls to the else branch at y 250.
	 */
	void carhurdles(Scene scene) {
		if (countercar>1) {
			removecarhurdles(scene);
		}
		carhurdlesprite = new Sprite[carsize];
		// Each pick is recorded in randomobj.randomarray, which belongs to this call only.
		Randomlist randomobj = new Randomlist();
		for (int i = 0; i < carsize; i++) { 
	    randno = random(0, 8); 
		randomobj.randomarray[i] = randno;
		
		if (randno == 1) {
			y = 110;
			carhurdlesprite[i] = new Sprite(x, y, this.car1region);
		} else if (randno == 2) {
			y = 170;
			carhurdlesprite[i] = new Sprite(x, y, this.carregion2);
		} else if (randno == 3) {
			y = 260;
			carhurdlesprite[i] = new Sprite(x, y, this.carregion3);
		} else if (randno == 4) {
			y = 230;  
			carhurdlesprite[i] = new Sprite(x, y, this.carregion4);
		} else if (randno == 5) {
			y = 290;  
			carhurdlesprite[i] = new Sprite(x, y, this.carregion5);
		} else if (randno == 6) {
			y = 300;
			carhurdlesprite[i] = new Sprite(x, y, this.carregion6);
		} else if (randno == 7) {
			y = 130;
			carhurdlesprite[i] = new Sprite(x, y, this.carregion6);
		} else {
			y = 250; 
			carhurdlesprite[i] = new Sprite(x, y, this.car1region);
		} 
			x = x - 430;   
			scene.getTopLayer().addEntity(this.carhurdlesprite[i]);
	  }  
		// countercar counts calls, so removecarhurdles is reached only from the third call on.
		countercar++;
	}		 
	/**
	 * Removes the current wave's sprites from the top layer. It must run before carhurdlesprite is
	 * replaced, since only that array holds them.
	 */
	void removecarhurdles(Scene scene) {
		for (int i = 0; i < carsize; i++) {
			scene.getTopLayer().removeEntity(this.carhurdlesprite[i]);
		}

	}
	/**
	 * Steering adds the sensor's x reading times 4 to the y of the car and its three probes. For
	 * example, a reading of 2.5 moves them all 10 units.
	 */
	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		// y below 90 or above 340 means the car has left the road. That costs a life and starts
		// the crash; each sensor event out there calls resultcall again, which ignores it while the
		// crash runs.
		if (Racingcarsprite.getY() < 90) { 
			if (gamelife > 0) {
			gamelife--;
			 }
				resultcall();
				Racingcarsprite.setVisible(true);
				Racingcarsprite.setAngularVelocity(-80);
			    Racingcarsprite.setVelocity(-300, 150);
			    // After the top edge is crossed the car spins off left and down, while the probes
			    // and the name text drift down at 4 units per second.
			    linesprite1.setVelocity(0, 4);
				linespriteleft.setVelocity(0, 4);
				linespriteright.setVelocity(0, 4);
				 nametext.setVelocity(0, 4);	

		} else if (Racingcarsprite.getY() > 340) { 
			sidecollide = true;
			if (gamelife > 0) {
			gamelife--;
			}
			Racingcarsprite.setAngularVelocity(80);
			Racingcarsprite.setVelocity(-300, -150);
			resultcall();
			Racingcarsprite.setVisible(true);
            // The bottom edge mirrors the top: the car spins the other way and moves up, and the
            // probes drift up.
            linesprite1.setVelocity(0, -4);
			linespriteleft.setVelocity(0, -4);
			linespriteright.setVelocity(0, -4);
			 nametext.setVelocity(0, -4);
		} else {
			if (!carbreak) {
				// Steering needs the countdown to be done, with no brake held (gameoverstate), no
				// crash running (carbreak) and no pause.
				if (!gameoverstate&&gamestartstate) {
					if (gamepaused == false) {
						
					// x is pinned at 565, 576 and 602, so only y changes. The probes get the same
					// step, which keeps them lined up with the car.
					Racingcarsprite.setPosition(565,Racingcarsprite.getY() + (pAccelerometerData.getX() *4));
					linesprite1.setPosition(576, linesprite1.getY() + (pAccelerometerData.getX() * 4));
					linespriteleft.setPosition(602, linespriteleft.getY() + (pAccelerometerData.getX() * 4));
					linespriteright.setPosition(602, linespriteright.getY() + (pAccelerometerData.getX() * 4));
					 } 
					
				}
			}
		}
		// Logs the car's y on every sensor event.
		System.out.println("speed accelration" +Racingcarsprite.getY() );
	}
	void resultcall(){
		// carbreak stops obstacle motion, background scrolling and steering until the timer
		// callback clears it. While it is set, further calls are ignored, so one crash schedules
		// one result screen.
		if (carbreak) {
			return;
		}
		// gameover stops scoring and coin speed-setting, and savescore records the score as it
		// stands at the crash.
		gameover = true;
		carbreak = true;
		savescore();
		 TimerHandler resultTimerHandler;
	 	    // The interval is read once, when the handler is built: 0.7 s here. Setting
	 	    // resultdelay to 500 in the callback affects only handlers made by later calls.
	 	    resultTimerHandler = new TimerHandler(resultdelay, false, new ITimerCallback()
	 	    {    
	 	                      @Override
	 	                      public void onTimePassed(final TimerHandler pTimerHandler)
	 	                      {
	 	                  // TimerHandler callbacks run on the engine's update thread. Starting an
	 	                  // activity and changing the overlay are therefore posted to the UI
	 	                  // thread through the static gameclass.
	 	                  gameclass.runOnUiThread(new Runnable() {
								  
								public void run() {
									gameovertext.setVelocity(0, 750); 
									gameoverstate = true;
									// With false, screenpause shows the overlay, stops scene
									// updates, opens ResultScreen and finishes this activity.
									screenpause(false);  
									if (MenuScreen.soundstate==1) {
						     		backgroundMusic.stop();  
									}
									resumesprite.setVisible(false); 
									resumesprite.setPosition(-370, -164);
									scene.setIgnoreUpdate(true);
				                    carbreak = false; 
				                    
				                    resultdelay = 500.0f;

								}
							});
	 	                      }
	 	    });   
		
		// Registered on the engine, not the scene, so it still fires after the scene's updates
		// have stopped.
		getEngine().registerUpdateHandler(resultTimerHandler);
	}  
	/**
	 * Picks one layout at random and stores its row values in barriery, cloudy and dragony. It
	 * adds no entities to the scene.
	 */
	void barrier(Scene scene) { 
	int randomvalue = random(1, 4);
		if (randomvalue == 1) {
			barriery =150;
			cloudy = 300;
			 dragony=260;
		} 
		if (randomvalue == 2) {
			barriery =270;
			cloudy = 300;
			 dragony=260;
		}  
		if (randomvalue == 3) {
			barriery=270;
			cloudy=-90;
			 dragony=140;
		}  
		if (randomvalue == 4) {
			barriery=150;
			cloudy=-90;
			dragony=140;
		}
}	
	/**
	 * Lays 19 bridge sprites in a row starting at x -6000, each 650 further left, so the last one
	 * sits at -6000 - 18*650 = -17700.
	 */
	void bridge(Scene scene) {
		bridgesprite = new Sprite[19];
		int bridgx = -6000, bridgey = 0;
		for (int i = 0; i < 19; i++) {
			bridgesprite[i] = new Sprite(bridgx, bridgey, mParallaxLayerMid);
			bridgx = bridgx - 650;
			scene.getTopLayer().addEntity(bridgesprite[i]);
		}
	}
	/**
	 * Removes the 19 sprites laid by bridge. bridge must have run first, since bridgesprite starts
	 * out null.
	 */
	void removebridge(Scene scene) {
		for (int i = 0; i < 19; i++) {
			scene.getTopLayer().removeEntity(this.bridgesprite[i]);
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Moves the crash animation to the car and loops frames 0 to 3 with durations of 200, 150, 180
	 * and 300 ms, while it drifts left at 300.
	 */
	void accidentanimation() {
		Carblastanimationsprite.setVisible(true);
		Carblastanimationsprite.animate(new long[]{200,150,180,300}, 0, 3, true);
		Carblastanimationsprite.setPosition(Racingcarsprite.getX(),Racingcarsprite.getY());
		Carblastanimationsprite.setVelocity(-300, 0); 
	}
	

	

	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(),MenuScreen.class);
		// Starting from the application context rather than an activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplicationContext().startActivity(intent);
		this.finish();
		// These are zeroed after finish(). That still works, because finish() only schedules the
		// activity's end.
		gamescore=0;
		coincount=0;
		// A process restored straight at the game never ran the menu that makes the ad object.
		if (MenuScreen.startAppAd == null) {
			MenuScreen.startAppAd = new StartAppAd(this);
		}
		MenuScreen.startAppAd.onBackPressed();
		super.onBackPressed();
	}

	
		
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Any touch on the scene acts as the throttle: a finger down sets gamespeed and lifting it
	 * clears gamespeed.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		 if(touchEvent.getAction() == TouchEvent.ACTION_UP) {
			 gamespeed = false;
		 }
         if(touchEvent.getAction() == TouchEvent.ACTION_DOWN) {
        	 gamespeed = true;
     		
         }
		return true;
	} 
	/**
	 * Posts a garbage-collection request to the engine's update thread.
	 */
	public void clearScene() {
	    mEngine.runOnUpdateThread(new Runnable() {
	        public void run() {
	            System.gc();  
	        }
	    });
	}
		
	/**
	 * Tears down the round. It swaps the background for a ColorBackground, removes obstacles and
	 * HUD, clears the image sources of most atlases, and releases and nulls every sound and the
	 * music. Nothing may play a sound after this.
	 */
	public void unloadtexture(Scene scene) {
		scene.setBackground(new ColorBackground(0xFFFF0000, 0xFF00FF00, 0xFF0000FF));
		this.removecarhurdles(scene);
		car1texture.clearTextureSources();
		car2texture.clearTextureSources();
		car3texture.clearTextureSources();
		car4texture.clearTextureSources();
		car5texture.clearTextureSources();
		car6texture.clearTextureSources();
		mAutoParallaxBackgroundTexture1.clearTextureSources();
		mAutoParallaxBackgroundTexture.clearTextureSources();
		mAutoParallaxBackgroundTexture2.clearTextureSources();
		autoParallaxBackground.clearBackgroundModifiers();
		removeall();
		coinsound.release();
		coinsound =null;
		crashsound.release(); 
		crashsound =null;
		brakesound.release();
		brakesound =null;
		backgroundMusic.release();
		backgroundMusic =null; 
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
       return super.onKeyDown(keyCode, event);
	}   

	/**
	 * Removes the HUD, controls and player sprites from the layer and clears their atlases' image
	 * sources. No code in this class assigns cloudtexture, hence its null check.
	 */
	public void removeall() { 
		scene.getTopLayer().removeEntity(score);
		scene.getTopLayer().removeEntity(gamecoin);
		scene.getTopLayer().removeEntity(carlifetext);
		scene.getTopLayer().removeEntity(powersprite); 
		scene.getTopLayer().removeEntity(Gamepausesprite); 
		scene.getTopLayer().removeEntity(resumesprite);
		scene.getTopLayer().removeEntity(brakesprite); 
		scene.getTopLayer().removeEntity(scoresprite);
		scene.getTopLayer().removeEntity(lifesprite);
		scene.getTopLayer().removeEntity(coinimgsprite);  
		scene.getTopLayer().removeEntity(Carblastanimationsprite);
		scene.getTopLayer().removeEntity(Racingcarsprite);
		powertexture.clearTextureSources();
		powertexture.clearTextureSources();
		if (cloudtexture != null) {
			cloudtexture.clearTextureSources();
		}
		gamepausetexture.clearTextureSources();
		resumetexture.clearTextureSources();
		braketexture.clearTextureSources();
		scoretexture.clearTextureSources(); 
		lifetexture.clearTextureSources();
		coinimagetexture.clearTextureSources();
		carblasttexture.clearTextureSources();
		Racingcartexture.clearTextureSources();
		
	}
	/**
	 * Shows the overlay and stops scene updates. With true it lays out resume at x 393 beside
	 * restart at 475 and menu at 555 as a pause menu. With false it leaves resume hidden, opens
	 * ResultScreen and finishes this activity.
	 */
	void screenpause(boolean state) {
		resumesprite.setScale(1.9f, 1.9f);
		menusprite.setScale(1.9f, 1.9f);
		restartsprite.setScale(1.9f, 1.9f);
		// Each call adds the three buttons to the layer again, and shows menu and restart.
		scene.getTopLayer().addEntity(resumesprite);
		scene.getTopLayer().addEntity(menusprite);
		scene.getTopLayer().addEntity(restartsprite);            
		pausesprite.setVisible(true);  
		menusprite.setVisible(true);
		restartsprite.setVisible(true);                               
		// In both cases the score texts are placed but hidden.
		yourscoresult.setPosition(365,175);
		highscoresult.setPosition(394,175);
		distanceresult.setVisible(false);
		yourscoresult.setVisible(false);
		highscoresult.setVisible(false);
		restartsprite.setPosition(475, 164);
		menusprite.setPosition(555, 164);
		scene.setIgnoreUpdate(true); 
		if (state) { 
         		  pausesprite.setVisible(true);  
         		  resultsprite.setVisible(false);
         		  resumesprite.setVisible(true);
                  resumesprite.setPosition(393, 164);
		}else{  
			    Intent i1 = new Intent(this,ResultScreen.class);
			    startActivity(i1);
			    finish();
		}
		
	}
	/**
	 * Copies the running score, so finalscore keeps the value from the moment resultcall ran.
	 */
	public void savescore(){
		finalscore =gamescore;
	} 
	}
