/*
 * Holds every image, sprite animation and sound of the game in static fields, so any screen can
 * reach them without passing references around. Two loaders fill them. loadGameAssets loads the
 * in-run images and cuts sprite sheets into Animation frame rectangles. loadMenuAssets loads the
 * parallax backgrounds, shared pressed-button images, menu scenes, digit images and all audio.
 * Each field stays null until the loader that assigns it has run. playSound gates every sound
 * effect on the Settings sound flag.
 */
package obg1.PhoftffewgafProvsdfghjk;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Graphics.PixmapFormat;
import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Pixmap;
import com.badlogic.androidgames.framework.Sound;
import com.badlogic.androidgames.framework.impl.Animation;

import obg1.PhoftffewgafProvsdfghjk.object.ItemBambooShoots;

/**
 * Every member is static and publicly writable. Calling a loader again replaces each reference
 * with a newly loaded object rather than reusing the old one.
 */
public class Assets {
    public static Pixmap layer_top;
    /**
     * All ten are assigned in loadGameAssets. item has to be loaded before throwObject is cut out
     * of it at the end of that method.
     */
    public static Pixmap energy, platform, item, block, pandaAnim, flyEffect, 
    	runEffect,hitItemEffect,hitBombEffect,jumpFromGroundEffect;
    
    //cac man hinh dong
    public static Pixmap scene_pause,scene_gameover,scene_ready,scene_store,scene_buy;
    // cac nut bam
    public static Pixmap button_jump, button_fly, button_attack, button_back,
    	buttonBPressed,button_soundOn,button_soundOff,button_buyGold,buttonLPressed,buttonStoreItemPressed;
    // img so
    public static Pixmap numbersBGameover,numbersLGameover,numbersRun;
    //hinh anh cac bg
    public static Pixmap backgroundNearLowGrass, backgroundNearHighGrass, backgroundNearTree,
    	backgroundNearMountain, backgroundNearLowFlowers,
    	backgroundNear0Blury, backgroundNear1Blury ,backgroundNear2Blury ,
    	backgroundNear3Blury, backgroundNear4Blury,
    	backgroundFarMountain, backgroundFarTree, 
    	backgroundFar0Blury, backgroundFar1Blury;   	
    
    /**
     * Every Animation field is built only in loadGameAssets from hard-coded Rect arrays. No Pixmap
     * is passed to the constructor, so the rects are source coordinates only.
     */
    public static Animation animRun, animJump, animDoubleJump, animFly,animHitBomb,animScroll, animHitBlock;
    public static Animation animFastRun;
    public static Animation animSnake, animBird, animBomb;
    public static Animation animHitItemEffect, animHitBombEffect, animFlyEffect, animJumpEffect, animFastRunEffect;
    //am thanh
    public static Music soundBackground;
	/**
	 * All six Sound fields, and soundBackground, are created only in loadMenuAssets. playSound on
	 * any of them therefore needs that loader to have run first, or sound is null.
	 */
	public static Sound soundJumpFromPlatform,soundFly,soundHitPlatform,soundMusicOn,soundHit,soundLose;
    
	//mot so cau hinh cho bambooshooots
	public static Bitmap throwObject ;
	
    /**
     * Both flags start false, and neither loader changes them. A caller that wants to skip
     * reloading must set and check them itself.
     */
    public static boolean assetsGameLoaded = false;
    public static boolean assetsMenuLoaded = false;


    /**
     * Loads the run-screen pixmaps, then builds the animations, then the gameover digits, and last
     * cuts throwObject from item using ItemBambooShoots.SRC_RECT. That last step depends on item
     * already being assigned earlier in this method.
     */
    public static void loadGameAssets(Graphics g2) {
    	//background
    	layer_top = g2.newPixmap("layer_top.png", PixmapFormat.ARGB4444, true);
    	//healthbar
        energy = g2.newPixmap("energy.png", PixmapFormat.ARGB4444, false);
        //platform
        platform = g2.newPixmap("platform.png", PixmapFormat.ARGB4444, false);
        //cac item
        item = g2.newPixmap("items.png", PixmapFormat.ARGB4444, false);
        //block
        block = g2.newPixmap("block.png", PixmapFormat.ARGB4444, false);
        //anh panda
        pandaAnim = g2.newPixmap("panda_anim.png", PixmapFormat.ARGB4444, false);
        //anh fly
        flyEffect = g2.newPixmap("fly_effect.png", PixmapFormat.ARGB4444, false);
        //run
        runEffect = g2.newPixmap("run_effect.png", PixmapFormat.ARGB4444, false);
        //hit item
        hitItemEffect = g2.newPixmap("hit_item.png", PixmapFormat.ARGB4444, false);
        //hit bomb effect
        hitBombEffect = g2.newPixmap("hit_bomb.png", PixmapFormat.ARGB4444, false);
        //jump effect tren mat dat
        jumpFromGroundEffect = g2.newPixmap("jump_from_ground_effect.png", PixmapFormat.ARGB4444, false);
        // cac man hinh dong
        scene_pause = g2.newPixmap("scene_pause.png", PixmapFormat.ARGB4444, true); //man hinh tam dung
        scene_gameover = g2.newPixmap("scene_gameover.png", PixmapFormat.ARGB4444, true);
        //cac button su dung trong gameRunng
        button_jump = g2.newPixmap("button_jump.png", PixmapFormat.ARGB4444, true); //nut bam jump
        button_fly = g2.newPixmap("button_fly.png", PixmapFormat.ARGB4444, true); //nut bam fly
        button_attack = g2.newPixmap("button_attack.png", PixmapFormat.ARGB4444, true); //nut bam attack
        button_back = g2.newPixmap("button_back.png", PixmapFormat.ARGB4444, true); //nut bam back
        // animation loading
        // run
        Rect[] animRunRects = {new Rect(0, 0, 79, 93), new Rect(79, 0, 158, 93), new Rect(158, 0, 237, 93),
        		new Rect(237, 0, 316, 93),new Rect(316, 0, 395, 93),new Rect(395, 0, 474, 93),
        		new Rect(474, 0, 553, 93), new Rect(553, 0, 632, 93)};
        		
        // Android Rect excludes right and bottom, so each frame is 79 by 93. Frame k spans x from
        // 79k to 79(k+1): frame 0 is 0 to 79 and frame 7 is 553 to 632.
        animRun = new Animation("animRun", 0.05f, animRunRects);
        //jump
        Rect[] animJumpRects = {new Rect(0, 93, 79, 186), new Rect(79, 93, 158, 186), new Rect(158, 93, 237, 186),
        		new Rect(237, 93, 316, 186),new Rect(316, 93, 395, 186),new Rect(395, 93, 474, 186),
        		new Rect(474, 93, 553, 186), new Rect(553, 93, 632, 186)};
        		
        // Same eight 79-pixel columns, one row down at y 93 to 186. Each later row here shifts
        // down another 93 pixels.
        animJump = new Animation("animJump", 0.05f, animJumpRects);
        //double jump
        Rect[] animDoubleJumpRects = {new Rect(0, 186, 79, 279), new Rect(79, 186, 158, 279), new Rect(158, 186, 237, 279),
        		new Rect(237, 186, 316, 279),new Rect(316, 186, 395, 279),new Rect(395, 186, 474, 279),
        		new Rect(474, 186, 553, 279), new Rect(553, 186, 632, 279)};
        		
        // Row at y 186 to 279. Like animScroll, it passes 0.075f where the other eight-frame rows
        // pass 0.05f.
        animDoubleJump = new Animation("animDoubleJump", 0.075f, animDoubleJumpRects);
        //Fly
        Rect[] animFlyRects = {new Rect(0, 279, 79, 372), new Rect(79, 279, 158, 372), new Rect(158, 279, 237, 372),
        		new Rect(237, 279, 316, 372),new Rect(316, 279, 395, 372),new Rect(395, 279, 474, 372),
        		new Rect(474, 279, 553, 372), new Rect(553, 279, 632, 372)};
        		
        animFly = new Animation("animFly", 0.05f, animFlyRects);
        //hit bomb 
        Rect[] animHitRects = {new Rect(0, 372, 79, 465), new Rect(79, 372, 158, 465), new Rect(158, 372, 237, 465),
        		new Rect(237, 372, 316, 465),new Rect(316, 372, 395, 465),new Rect(395, 372, 474, 465),
        		new Rect(474, 372, 553, 465), new Rect(553, 372, 632, 465)};
        		
        animHitBomb = new Animation("animHitBomb", 0.05f, animHitRects);
        //scroll
        Rect[] animScrollRects = {new Rect(0, 465, 79, 558), new Rect(79, 465, 158, 558), new Rect(158, 465, 237, 558),
        		new Rect(237, 465, 316, 558),new Rect(316, 465, 395, 558),new Rect(395, 465, 474, 558),
        		new Rect(474, 465, 553, 558), new Rect(553, 465, 632, 558)};
        		
        animScroll = new Animation("animScroll", 0.075f, animScrollRects);
        // hit block animation
        Rect[] animHitBlockRects = {new Rect(0, 558, 79, 651), new Rect(79, 558, 158, 651), new Rect(158, 558, 237, 651),
        		new Rect(237, 558, 316, 651),new Rect(316, 558, 395, 651),new Rect(395, 558, 474, 651),
        		new Rect(474, 558, 553, 651), new Rect(553, 558, 632, 651)};
        		
        animHitBlock = new Animation("animHitBlock", 0.05f, animHitBlockRects);
        //run fast
        Rect[] animFastRunRects = {new Rect(0, 651, 79, 744), new Rect(79, 651, 158, 744), new Rect(158, 651, 237, 744),
        		new Rect(237, 651, 316, 744),new Rect(316, 651, 395, 744),new Rect(395, 651, 474, 744),
        		new Rect(474, 651, 553, 744), new Rect(553, 651, 632, 744)};
        		
        // Last eight-frame row, y 651 to 744. Eight rows of 93 pixels stacked from 0 and eight
        // 79-pixel columns make the frame grid 632 by 744.
        animFastRun = new Animation("animFastRun", 0.05f, animFastRunRects);
        //anim snake
        Rect[] animSnakeRects = {new Rect(0, 0, 76, 78), new Rect(76, 0, 152, 78), new Rect(152, 0, 228, 78)};
        		
        // Three 76 by 78 frames in the top row, spanning x 0 to 228.
        animSnake = new Animation("animSnake", 0.1f, animSnakeRects);
        //bird
        Rect[] animBirdRects = {new Rect(0, 78, 76, 156), new Rect(76, 78, 152, 156), new Rect(152, 78, 228, 156)};
        		
        // Same three columns one row down, y 78 to 156.
        animBird = new Animation("animBird", 0.1f, animBirdRects);
        //anim Bomb
        Rect[] animBombRects = {new Rect(0, 156, 76, 234), new Rect(76, 156, 152, 234), new Rect(152, 156, 228, 234)};
        		
        // Third row, y 156 to 234, with the same 0.1f as snake and bird.
        animBomb = new Animation("animBomb", 0.1f, animBombRects);
        //anim hit item effect
        Rect[] animHitItemEffectRects = {new Rect(0, 0, 126, 126), new Rect(126, 0, 252, 126), new Rect(252, 0, 378, 126)};
        		
        // Three square frames of 126 pixels starting at the origin, spanning x 0 to 378.
        animHitItemEffect = new Animation("animHitItemEffect", 0.05f, animHitItemEffectRects);
        // anim hit bomb effect
        Rect[] animHitBombEffectRects = {new Rect(0, 0, 108, 95), new Rect(108, 0, 216, 95), new Rect(216, 0, 324, 95),
        		new Rect(324, 0, 432, 95)};
		// Four 108 by 95 frames across one row, x 0 to 432.
		animHitBombEffect = new Animation("animHitBombEffect", 0.05f, animHitBombEffectRects);
        //flyeffect
		Rect[] animFlyEffectRects = {new Rect(0, 0, 99, 84), new Rect(99, 0, 198, 84), new Rect(198, 0, 297, 84),
        		new Rect(297, 0, 396, 84)};
        // Four 99 by 84 frames, x 0 to 396.
        animFlyEffect = new Animation("animFlyEffect", 0.1f, animFlyEffectRects);
        //jumpeffect
		Rect[] animJumpEffectRects = {new Rect(0, 0, 93, 24), new Rect(93, 0, 186, 24), new Rect(186, 0, 279, 24),
        		new Rect(279, 0, 372, 24)};
        // Four short 93 by 24 frames, x 0 to 372.
        animJumpEffect = new Animation("animJumpEffect", 0.1f, animJumpEffectRects);
        // runeffect
        Rect[] animFastrunEffectRects = {new Rect(0, 0, 79, 93), new Rect(79, 0, 158, 93), new Rect(158, 0, 237, 93),
        		new Rect(237, 0, 316, 93)};
        // Four frames the same 79 by 93 size as the eight-frame rows, but only x 0 to 316.
        animFastRunEffect = new Animation("animFastRunEffect", 0.1f, animFastrunEffectRects);
     //    load font number
        numbersBGameover = g2.newPixmap("numbers_b_gameover.png", PixmapFormat.ARGB4444, false);
  		 //tao bambooshoots
  		throwObject = g2.newBitmap(item, ItemBambooShoots.SRC_RECT);
    
    }
    
// Cac hinh anh dung chung cua cac man hinh
    public static void loadMenuAssets(Graphics g, Audio a) { 
    	//background cho game    	
    	backgroundNearLowFlowers = g.newPixmap ("background_n0.png", PixmapFormat.ARGB4444, true);
    	// Each near and far layer image is paired below with a _blury file of the same index.
    	// Background.render takes pixmaps[1] instead of pixmaps[0] when its fast argument is true.
    	backgroundNearLowGrass = g.newPixmap("background_n1.png",  PixmapFormat.ARGB4444, true);    	
    	backgroundNearHighGrass = g.newPixmap("background_n2.png",  PixmapFormat.ARGB4444, true);
    	backgroundNearTree = g.newPixmap("background_n3.png",  PixmapFormat.ARGB4444, true);
    	backgroundNearMountain = g.newPixmap("background_n4.png",  PixmapFormat.ARGB4444, true);
    	backgroundFarMountain = g.newPixmap("background_f0.png",  PixmapFormat.ARGB4444, true);
    	backgroundFarTree = g.newPixmap("background_f1.png",  PixmapFormat.ARGB4444, true);
    	backgroundNear0Blury = g.newPixmap("background_n0_blury.png", PixmapFormat.ARGB4444, true);
    	backgroundNear1Blury  = g.newPixmap("background_n1_blury.png", PixmapFormat.ARGB4444, true);  
    	backgroundNear2Blury = g.newPixmap("background_n2_blury.png", PixmapFormat.ARGB4444, true);
    	backgroundNear3Blury = g.newPixmap("background_n3_blury.png", PixmapFormat.ARGB4444, true);
    	backgroundNear4Blury = g.newPixmap("background_n4_blury.png", PixmapFormat.ARGB4444, true);
    	backgroundFar0Blury = g.newPixmap("background_f0_blury.png", PixmapFormat.ARGB4444, true);
    	backgroundFar1Blury = g.newPixmap("background_f1_blury.png", PixmapFormat.ARGB4444, true);    	    
    	//cac hinh phim bam dung chung
    	buttonBPressed= g.newPixmap("button_b_pressed.png", PixmapFormat.ARGB4444, true);
    	// These pressed-state images are loaded here rather than in loadGameAssets, so they exist
    	// as soon as the menu loader has run.
    	buttonLPressed = g.newPixmap("button_l_pressed.png", PixmapFormat.ARGB4444, true);
    	buttonStoreItemPressed = g.newPixmap("button_store_pressed.png", PixmapFormat.ARGB4444, true);
    	// cac man hinh dong
    	scene_ready = g.newPixmap("scene_ready.png",PixmapFormat.ARGB4444, true);//mhinh ready
    	scene_store = g.newPixmap("scene_store.png", PixmapFormat.ARGB4444, true);//man hinh store
    	scene_buy = g.newPixmap("scene_buy.png", PixmapFormat.ARGB4444, true);//man hinh buy
    	//number
    	numbersLGameover = g.newPixmap("numbers_l_gameover.png", PixmapFormat.ARGB4444, false);
    	// numbersRun and numbersLGameover come from this loader, while numbersBGameover comes from
    	// loadGameAssets. A screen drawing all three needs both loaders done.
    	numbersRun = g.newPixmap("numbers_run.png", PixmapFormat.ARGB4444, false);
    	//cac nut bam    	 	
    	button_soundOn = g.newPixmap("button_sound_on.png",PixmapFormat.ARGB4444, true);
    	button_soundOff = g.newPixmap("button_sound_off.png",PixmapFormat.ARGB4444, true);
    	button_buyGold = g.newPixmap("button_gold.png",PixmapFormat.ARGB4444, true);
    	//sound
    	soundMusicOn = a.newSound("sound_music_button.ogg");
    	// Created as Music, unlike the effects below, which are Sound.
    	soundBackground = a.newMusic("sound_background.mp3");
    	// Looping and volume 0.5f are set once, right after creation, so later starts of this
    	// music repeat at half volume.
    	soundBackground.setLooping(true);
    	soundBackground.setVolume(0.5f);
    	soundFly = a.newSound("sound_fly.mp3");
    	soundHitPlatform = a.newSound("sound_hit_platform.mp3");
    	soundHit = a.newSound("sound_hit.mp3");
    	soundJumpFromPlatform = a.newSound("sound_jump_from_platform.mp3");
    	soundLose = a.newSound("sound_lose.mp3");
    }

    /**
     * Plays the given effect at volume 1 only while Settings.soundEnabled is true. A null sound is
     * never touched when sound is disabled.
     */
    public static void playSound(Sound sound) {
          if (Settings.soundEnabled)
                sound.play(1);
    }


}
