/*
 * Runs the rating and exit screen. onCreate loads markers, counters and texts from the shared
 * "webster" preferences, then uses calculator lines from the stored wharf config (bombing31 for
 * the lock ad, bombing32 for the exit ad) plus AdHelper counters to decide whether to start a lock ad,
 * whether to show the rating prompt, and whether to start an exit ad. The rate, skip and close
 * listeners are inner classes that read the outer activity's fields, so they are created only
 * after onCreate has filled them. onDestroy and every onResume after the first write screenMarker
 * to "janet", and on such resumes the earlier "janet" value decides whether the screen stays open.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class kshaunish extends Activity {
	
	/**
	 * rateCount mirrors "montenegro" and lockCount mirrors "liverpool"; each is raised in memory
	 * together with its stored value, so later checks in the same instance see the change.
	 */
	long rateCount;
	long lockCount;	
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	int intentFlags;
	String appLink;
	String titleKey;
	String subtitleKey;
	String channel ;
	String screenMarker;
	String lockAdKey ;
	String exitAdKey ;
	String resumeKey ;
	String adMarker ;
	String storeMarker ;
	String rateKey ;
	String storeMode ;
	String forcedStoreMode ;
	String targetPackage ;
	String personalValue;
	String registeredValue;
	private InterstitialAd interstitialAd;	
	String webUrlPrefix;
	String shareText;
	String storeUrlPrefix;
	String empty;
	Button rateButton;
	Button skipButton;
	long extraViewCount;
	long viewCount;

	long openCount ;
	long extraOpenCount;
	long otherCount ;	
	String darnValue;
	String remainedValue;
	String configTag;
	String defaultFlags;
	/**
	 * Counts onResume calls in this instance; the first one follows onCreate and is not treated as
	 * a return.
	 */
	long resumeCount;	
	wharf defaultConfig;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		resumeCount = 0;
		defaultConfig = new wharf();
		prefs = getSharedPreferences("webster",	0);	
		screenMarker = prefs.getString("renovated", "");
		lockAdKey = prefs.getString("kanhaiyalal", "");
		exitAdKey = prefs.getString("yakima", "");
		resumeKey = prefs.getString("toulouse", "");
		adMarker = prefs.getString("edit", "");
		storeMarker = prefs.getString("imac", "");
		rateKey = prefs.getString("hrithik", "");
		storeMode = prefs.getString("hell", "");
		forcedStoreMode = prefs.getString("ussr", "");		
		targetPackage = prefs.getString("hsbc", "");
		empty = "";
		channel = prefs.getString("audubon", empty);
		subtitleKey = prefs.getString("narrow", empty);
		titleKey = prefs.getString("triathlon", empty);
		personalValue = prefs.getString("personal", empty);
		registeredValue = prefs.getString("registered", empty);
		darnValue = prefs.getString("darn", empty);
		remainedValue = prefs.getString("remained", empty);
		webUrlPrefix = prefs.getString("referendum", empty);
		shareText = prefs.getString("edith", empty);
		storeUrlPrefix = prefs.getString("medley", empty);
		appLink = prefs.getString("ride", empty);
		defaultFlags = prefs.getString("layers", empty);
		configTag = prefs.getString("grave", empty);
		// "released" falls back to the "layers" string; whichever is used must be a decimal
		// integer, or Integer.parseInt throws NumberFormatException.
		intentFlags = Integer.parseInt(prefs.getString("released", defaultFlags));
		// Writes screenMarker to "janet" so a later onResume can recognise this screen as the last
		// one recorded.
		getSharedPreferences("webster",	0).edit().putString("janet", screenMarker).apply();

		wharf config = new Gson().fromJson(prefs.getString("onion", empty), wharf.class);
		openCount = prefs.getLong("powerbook", 0);
		extraOpenCount = prefs.getLong("boards", 0);
		viewCount = prefs.getLong("manajith", 0);
		extraViewCount  = prefs.getLong("abhinabhas", 0);
		otherCount = prefs.getLong("strapon", 0);
		
		rateCount = prefs.getLong("montenegro", 0);
		lockCount = prefs.getLong("liverpool", 0);	
		setContentView(R.layout.slayer);
		rateButton= (Button)findViewById(R.id.replay);  	
		rateButton.setText(prefs.getString("asphalt", empty));
		skipButton = (Button)findViewById(R.id.fountain);  	
		skipButton.setText(prefs.getString("rumors", empty));
		rateButton.setOnClickListener(new RateClickListener(this));
		
		skipButton.setOnClickListener(new SkipClickListener(this));		
		
		Button closeButton = (Button)findViewById(R.id.overhaul);
		
		RatingBar rb = (RatingBar)findViewById(R.id.eligible);
		// The rating bar starts hidden and is shown only in the rating-prompt branch below.
		rb.setVisibility(View.GONE);
		
		closeButton.setOnClickListener(new CloseClickListener(this));
		
		boolean showLockAd = false;	
		
		
		if(config.bombing31 == null) config.bombing31= "";
		
		AdHelper.init(this);
		calculator s = new calculator(config.bombing31);

		// Uses the same gating as kiss, with the bombing31 limits; the result is only remembered
		// here, and the ad itself starts after the screen texts are set.
		if(AdHelper.getDailyCount(this, lockAdKey) < s.firstLimit && AdHelper.getDailyClicks(this, lockAdKey) < s.secondLimit && prefs.getLong("montenegro", 0) < 1 && prefs.getBoolean("itunes", false)){
			if(AdHelper.shouldShowAd(this,  lockAdKey, s.interval, s.period, s.offset) ){
				showLockAd = true;
			}
		}
		
		// The rating prompt needs a zero AdHelper count for rateKey, no pending lock ad, no rating
		// recorded yet and fewer than five lock displays; otherwise the "gaurang" text is shown
		// instead.
		if(AdHelper.getDailyCount(this, rateKey) == 0 && !showLockAd && rateCount < 1 &&  lockCount < 5){			
			TextView waitClick = (TextView)findViewById(R.id.majors);
			waitClick.setText(prefs.getString("came", ""));
			rb.setVisibility(View.VISIBLE);
			config = new Gson().fromJson(prefs.getString("onion", empty), wharf.class);
			if(config.bombing32== null) config.bombing32= empty;
			calculator s2 = new calculator(config.bombing32);	
			// && binds tighter than ||, so the rate-only layout is used when the first three-part
			// test holds, or when combined views exceed 15 and combined opens exceed 1; for
			// example, views 10 + 6 = 16 and opens 1 + 1 = 2 qualify.
			if ((!prefs.getBoolean("itunes", false) || AdHelper.getDailyCount(this, rateKey) == 0) && (openCount + extraOpenCount) > config.charles && config.mccartney.equals(configTag)
					|| viewCount + extraViewCount > 15 && (openCount + extraOpenCount) > 1) {
				// only rating is offered: hide the skip button and centre the rate button
				((Button)findViewById(R.id.fountain)).setVisibility(View.GONE);
				Button centred = (Button)findViewById(R.id.replay);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)centred.getLayoutParams();
				// A value of 0 removes the right-alignment rule so that it cannot conflict with
				// the centring rule added next.
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				centred.setLayoutParams(layoutParams);
				editor = prefs.edit();
				// Each rate-only display adds one to "liverpool"; after five, the rating branch
				// above is no longer entered.
				editor.putLong("liverpool", prefs.getLong("liverpool", 0) + 1);
				editor.apply();
				prefs = getSharedPreferences("webster", 0);
				lockCount += 1;
			}
		}else{
			TextView wC = (TextView)findViewById(R.id.majors);	
			wC.setText(prefs.getString("gaurang", empty));	
		}
		
		
		TextView cruises = (TextView)findViewById(R.id.cruises);
		cruises.setText(prefs.getString("jude", empty));
		TextView rushabh = (TextView)findViewById(R.id.rushabh);
		rushabh.setText(prefs.getString("sourcing", empty));
	
		
		// The lock ad starts only now, after every text on the screen has been set.
		if(showLockAd){
			AdHelper.setAdType(s.keyword);
			AdHelper.preloadAd(s.url,this, s.amount, lockAdKey);
		}		
		
		// config may be the copy parsed again in the rating branch; bombing32 is checked for null
		// here too because that branch does not always run.
		if(config.bombing32== null) config.bombing32= empty;
		calculator s3 = new calculator(config.bombing32);		
		// Unlike the lock ad and the skip button, this exit-ad path has no AdHelper.shouldShowAd timing
		// check.
		if(AdHelper.getDailyCount(this, exitAdKey) < s3.firstLimit && AdHelper.getDailyClicks(this, exitAdKey) < s3.secondLimit && prefs.getLong("montenegro", 0) < 1 && prefs.getBoolean("itunes", false)){
			AdHelper.setAdType(s3.keyword);
			AdHelper.blast(s3.url,this, exitAdKey);
		}
		
	}
	
	@Override
  	 protected void onDestroy() {
		// Records this screen in "janet" again as it is destroyed.
		getSharedPreferences("webster",	0).edit().putString("janet", screenMarker).apply();
		super.onDestroy();
   	 }
	
	/**
	 * Skip starts the exit ad through AdHelper.showAd only when the bombing32 limits, AdHelper.shouldShowAd and
	 * AdHelper.isAdReady all pass; every other path simply finishes the activity.
	 */
	class SkipClickListener implements View.OnClickListener{
		final kshaunish activity;
		SkipClickListener(kshaunish activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			wharf config = new Gson().fromJson(prefs.getString("onion", empty), wharf.class);
			if(config.bombing32== null) config.bombing32= empty;
			calculator s3 = new calculator(config.bombing32);		
			if(AdHelper.getDailyCount(activity, exitAdKey) < s3.firstLimit && AdHelper.getDailyClicks(activity, exitAdKey) < s3.secondLimit && prefs.getLong("montenegro", 0) < 1 && prefs.getBoolean("itunes", false)){
				if(AdHelper.shouldShowAd(activity,  exitAdKey, s3.interval, s3.period, s3.offset) ){
					if(AdHelper.isAdReady(activity) ){
						AdHelper.showAd(activity, s3.amount, exitAdKey);
					}else{
						activity.finish();
					}
				}else {
					activity.finish();
				}
			}else {
				activity.finish();
			}
		}
		
	}

	/**
	 * config is parsed once, when onCreate creates this listener, so later changes to "onion" are
	 * not seen on click.
	 */
	class RateClickListener implements View.OnClickListener {
		wharf config ;
		final kshaunish activity;
		RateClickListener(kshaunish activity) {
			this.activity = activity;
			config = new Gson().fromJson(prefs.getString("onion", empty), wharf.class);
		}
		@Override
		public void onClick(View v) { 	
			// While no rating is recorded and lockCount is below 5, the first click opens this
			// app's own package path through toner and counts it in "montenegro"; once that is
			// nonzero, every ad check that needs it at 0 fails.
			if(AdHelper.getDailyCount(activity, rateKey) == 0 && !(activity.rateCount > 0) && activity.lockCount < 5 ){
				try {
					toner(activity, activity.getPackageName());
					activity.editor = activity.prefs.edit();
					activity.editor.putLong("montenegro", 1 + activity.prefs.getLong("montenegro", 0));
					activity.editor.apply();
					prefs = getSharedPreferences("webster",	0);
					++activity.rateCount;
				} catch (ActivityNotFoundException anfe) {
					activity.finish();
				}
				
			}else if(((activity.openCount +  activity.extraOpenCount)%2 == 0 && config.tragic.toLowerCase().equals(storeMode))|| config.tragic.toLowerCase().equals(forcedStoreMode)) {
			// Start the browser
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(storeUrlPrefix + activity.prefs.getString("existence", empty) ));
				// This branch runs when tragic equals forcedStoreMode, or equals storeMode on an
				// even combined open count (for example 3 + 1 = 4); the browser intent also gets
				// the intentFlags loaded from preferences.
				browserIntent.addFlags(intentFlags);
				try {
					// storeMarker is stored in "janet" before the browser starts; on return,
					// onResume keeps the screen open only if that value matches one of its
					// accepted markers.
					kshaunish.this.getSharedPreferences("webster",	0).edit().putString("janet", storeMarker).apply();					
					activity.startActivity(browserIntent);
				} catch (ActivityNotFoundException anfe) {
					activity.finish();
				}
			}else {
				// Any other case opens the kiss screen on top of this one.
				activity.startActivity(new Intent(activity, kiss.class));
			}
		}	
	}

	class CloseClickListener implements View.OnClickListener {
		final kshaunish activity;
		CloseClickListener(kshaunish activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			activity.finish();
		}		
	}
	
	@Override
	protected void onResume() {
		   super.onResume();		
		   // Call 1 is the launch itself, so only later calls, which are returns from another
		   // screen, run the marker check.
		   resumeCount += 1 ;		   
		if(resumeCount > 1){
			// returning to this screen: it stays open only if the last marker belongs to a known flow
			boolean initial = getSharedPreferences("webster",	0).getString("janet", empty).equals(resumeKey);
			// If the marker is not resumeKey, adMarker is accepted only when AdHelper.currentPlacement equals
			// lockAdKey, and any other value must equal screenMarker.
			if( !initial ){
				boolean app = getSharedPreferences("webster",	0).getString("janet", empty).equals(adMarker);
				if( app ){
					initial = AdHelper.currentPlacement.equals(lockAdKey);
				} else {
					initial = getSharedPreferences("webster",	0).getString("janet", empty).equals(screenMarker);					
				}	
			}
			if(initial){
				
				wharf config = new Gson().fromJson(prefs.getString("onion", empty), wharf.class);
				if(config.bombing32== null) config.bombing32= empty;
				calculator s3 = new calculator(config.bombing32);		
				if(AdHelper.getDailyCount(this, exitAdKey) < s3.firstLimit && AdHelper.getDailyClicks(this, exitAdKey) < s3.secondLimit && prefs.getLong("montenegro", 0) < 1 && prefs.getBoolean("itunes", false)){
					// If AdHelper.isAdReady holds, the exit ad starts only when AdHelper.blastPlacement differs from
					// exitAdKey, with AdHelper.destroyAds called first; otherwise it starts directly.
					if(AdHelper.isAdReady(this) ){
						if(!AdHelper.blastPlacement.equals(exitAdKey)){
							AdHelper.destroyAds(this);
							AdHelper.setAdType(s3.keyword);
							AdHelper.blast(s3.url,this, exitAdKey);
						}
					}else{
						AdHelper.setAdType(s3.keyword);				
						AdHelper.blast(s3.url,this, exitAdKey);
					}
				}
			}
			   // Both paths store screenMarker in "janet"; an unrecognised marker also closes the
			   // screen.
			   if(!initial){
				   getSharedPreferences("webster",	0).edit().putString("janet", screenMarker).apply();
				   finish();
			   }else{
				   	getSharedPreferences("webster",	0).edit().putString("janet", screenMarker).apply();
			   }
		}
	}
	

	/**
	 * Uses the same lookup as kiss.toner: webUrlPrefix + url opens in the first matching activity
	 * of targetPackage, otherwise shareText + url opens in any handler. The rate button calls it
	 * with this app's package name.
	 */
	public void toner(Context ctx, String url){
		 
		 
		
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix +url));		  
		 PackageManager pm = ctx.getPackageManager();
		 final List<ResolveInfo> matches =   pm.queryIntentActivities(myIntent, 0);
		
		 
		 /**
		 * Iterate and check for the package name 
		 */
		 boolean found = false;
		 for (final ResolveInfo info : matches) {
			 
		  if (!info.activityInfo.applicationInfo.packageName.equals(targetPackage)) 
		   continue;

		  ComponentName comp;
		  
		  final ActivityInfo activity = info.activityInfo;
		  comp = new ComponentName(activity.applicationInfo.packageName, activity.name);
		  
		  myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  myIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		  myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		  myIntent.setComponent(comp);
		  
		  ctx.startActivity(myIntent);
			
		  found = true;
		  break;
		 }

		 /**
		 * Target package not found, open the fallback URL
		 */
		 if (!found){
		  // Unlike the targetPackage launch, this fallback intent has no task flags added.
		  Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareText+ url));
		  ctx.startActivity(marketIntent);
		 }		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {	

			// Results are passed only to AdHelper.onActivityResult; super.onActivityResult is not called.
			AdHelper.onActivityResult(requestCode, resultCode, resultData);			
	}
	

	
}
