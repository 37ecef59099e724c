/*
 * Shows a screen of eight tiles whose texts and click targets all come from the shared "webster"
 * preferences, plus a share menu item. onCreate loads the preference strings into fields that
 * toner and onOptionsItemSelected read later, so they hold values only after onCreate. Each tile's
 * image click hands a stored path to toner, which opens it in targetPackage when that app can
 * handle it and otherwise through any handler. onCreate ends by parsing the stored "onion" JSON
 * into wharf and, if the bombing41 calculator limits and the AdHelper counters allow it, starting an
 * ad through AdHelper.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * All fields are filled from preferences in onCreate; the click handlers and the share menu depend
 * on that having run first.
 */
public class kiss extends Activity {
	String empty;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String lastKey;
	String adUnit;
	String webUrlPrefix;
	String shareText;
	String storeUrlPrefix;
	String appLink;
	String targetPackage;
	String shareType;
	String ratingKey;
	public void exits(View view) {
        finish();
    } 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.religions);	   			 
		Button closeButton = (Button)findViewById(R.id.repealed);
		closeButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	kiss.this.finish();
	            }

	        });
		
		// Mode 0 is Context.MODE_PRIVATE, and kshaunish opens the same "webster" file, which is
		// how the two screens share markers and counters.
		prefs = getSharedPreferences("webster",	0);		    			
		
		empty = "";
		lastKey = prefs.getString("lohitaksha", empty);		
		adUnit = prefs.getString("torah", empty);	
		webUrlPrefix = prefs.getString("referendum", empty);
		shareText = prefs.getString("edith", empty);
		storeUrlPrefix = prefs.getString("medley", empty);		
		appLink = prefs.getString("ride", empty);		
		targetPackage = prefs.getString("hsbc", empty);
		shareType = prefs.getString("homecoming", empty);
		ratingKey = prefs.getString("visibility", empty);
				
		// Stores lastKey under "janet"; kshaunish.onResume compares that entry with its own
		// markers to decide whether it stays open when the user returns to it.
		getSharedPreferences("webster",	0).edit().putString("janet", lastKey).apply();
		TextView adLabel = (TextView)findViewById(R.id.label);	
		
		adLabel.setText(prefs.getString("pfizer", empty));		
		TextView adDesc = (TextView)findViewById(R.id.industries);	
		adDesc.setText(prefs.getString("sidney", empty));			
		
		ImageView adImg = (ImageView)findViewById(R.id.swingers);		
		TextView adUrl = (TextView)findViewById(R.id.ivory);
		// Every tile's URL line shows the same "damn" value; only the label and the click target
		// differ between tiles.
		adUrl.setText(prefs.getString("damn", empty));
		// The target key is read when the image is clicked, not when the listener is created, so a
		// value stored later still takes effect.
		adImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
        		toner(kiss.this,prefs.getString("separated", empty));
            }

        });	
		
		// The same local variables are reused for each tile; every block rebinds them to a new set
		// of view ids before setting text and a listener.
		adLabel = (TextView)findViewById(R.id.baroque);	
		adLabel.setText(prefs.getString("madison", empty));
		
		adImg = (ImageView)findViewById(R.id.humans);		
		adUrl = (TextView)findViewById(R.id.james);
		adUrl.setText(prefs.getString("damn", empty));
		adImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	toner(kiss.this,prefs.getString("keyboards", empty));
            }

        });	
		
		
		adLabel = (TextView)findViewById(R.id.smoke);	
		adLabel.setText(prefs.getString("deficits", empty));
		
		adImg = (ImageView)findViewById(R.id.inventor);		
		adUrl = (TextView)findViewById(R.id.manohar);
		adUrl.setText(prefs.getString("damn", empty));
		adImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	toner(kiss.this,prefs.getString("bible", empty));
            }

        });	
		adLabel = (TextView)findViewById(R.id.albums);	
		adLabel.setText(prefs.getString("celeb", empty));
		
		adImg = (ImageView)findViewById(R.id.prasanna);		
		adUrl = (TextView)findViewById(R.id.situation);
		adUrl.setText(prefs.getString("damn", empty));
		adImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	toner(kiss.this,prefs.getString("reeves", empty));
            }

        });			
		
		adLabel = (TextView)findViewById(R.id.qudamah);	
		adLabel.setText(prefs.getString("share", empty));
		
		adImg = (ImageView)findViewById(R.id.graduate);		
		adUrl = (TextView)findViewById(R.id.bethany);
		adUrl.setText(prefs.getString("damn", empty));
		adImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	toner(kiss.this,prefs.getString("omarjeet", empty));
            }

        });	
		
		adLabel = (TextView)findViewById(R.id.paypal);	
		adLabel.setText(prefs.getString("ranked", empty));
		
		adImg = (ImageView)findViewById(R.id.oakwood);		
		adUrl = (TextView)findViewById(R.id.condo);
		adUrl.setText(prefs.getString("damn", empty));
		adImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	toner(kiss.this,prefs.getString("seat", empty));
            }
        });		
		
		adLabel = (TextView)findViewById(R.id.haute);	
		adLabel.setText(prefs.getString("clint", empty));
		
		adImg = (ImageView)findViewById(R.id.branch);		
		adUrl = (TextView)findViewById(R.id.coventry);
		adUrl.setText(prefs.getString("damn", empty));
		adImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	toner(kiss.this,prefs.getString("hobbs", empty));
            }
        });		
		
		adLabel = (TextView)findViewById(R.id.auctions);	
		adLabel.setText(prefs.getString("snowboard", empty));
		
		adImg = (ImageView)findViewById(R.id.barbecue);		
		adUrl = (TextView)findViewById(R.id.rotation);
		adUrl.setText(prefs.getString("damn", empty));
		adImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	toner(kiss.this,prefs.getString("soman", empty));
            }
        });		
		
								 
		RelativeLayout mainLL = (RelativeLayout)findViewById(R.id.mainLL);
		mainLL.setBackgroundColor(Color.rgb(0, 0, 0));
		// Only bombing41 is used here; a null field becomes an empty string, which calculator
		// turns into all-zero values.
		wharf config = new Gson().fromJson(prefs.getString("onion", empty), wharf.class);
		if(config.bombing41 == null) config.bombing41= "";
		// AdHelper.init runs before any AdHelper.getDailyCount or AdHelper.getDailyClicks query, the same order
		// kshaunish.onCreate uses.
		AdHelper.init(this);
		calculator s = new calculator(config.bombing41);			
		// show the ad only while its limits from the remote config are not reached
		if(AdHelper.getDailyCount(this, adUnit) < s.firstLimit && AdHelper.getDailyClicks(this, adUnit) < s.secondLimit  && prefs.getLong("montenegro", 0) < 1 && prefs.getBoolean("itunes", false)){
			// Reached only when both AdHelper counts are strictly below the calculator limits,
			// "montenegro" is still 0 and "itunes" is true; an all-zero calculator gives limits of
			// 0, so this block is never reached for it. AdHelper.shouldShowAd then receives interval,
			// period and offset.
			if(AdHelper.shouldShowAd(this,  adUnit, s.interval, s.period, s.offset) ){
				// The keyword goes to AdHelper.setAdType before AdHelper.preloadAd gets the URL, the amount
				// and this screen's key.
				AdHelper.setAdType(s.keyword);
				AdHelper.preloadAd(s.url,this, s.amount, adUnit);
			}
		}	
	  	           
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.programme, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// respond to menu item selection
		case R.id.action_share:
			// The shared text is the stored "edith" prefix followed directly by the package name;
			// for example, a prefix "see " and package p give "see p". The MIME type also comes
			// from preferences.
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + getPackageName());
			shareIntent.setType(shareType);
			startActivity(shareIntent);
			// return true as handled
			return true;
		default:
			return super.onOptionsItemSelected(item);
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
	 * Builds a VIEW intent from webUrlPrefix + url and starts it inside targetPackage, using the
	 * first activity of that package that resolves it; if none does, it opens shareText + url with
	 * whatever handler the system picks.
	 */
	public void toner(Context ctx, String url){
		

		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse( webUrlPrefix + url));

		  PackageManager pm = ctx.getPackageManager();
		  final List<ResolveInfo> matches = pm.queryIntentActivities(myIntent, 0);

		  /**
		  * Iterate and check for the package name 
		  */
		  boolean found = false;
		  for (final ResolveInfo info : matches) {

		   // Activities from any other package are skipped, so the loop either finds targetPackage
		   // or ends with found still false.
		   if (!info.activityInfo.applicationInfo.packageName.equals(targetPackage)) 
		    continue;
		   ComponentName comp;

		   final ActivityInfo activity = info.activityInfo;
		   comp = new ComponentName(activity.applicationInfo.packageName, activity.name);

		   // NEW_TASK allows starting from any Context; CLEAR_TOP and RESET_TASK_IF_NEEDED bring
		   // an already running target to the front instead of stacking another copy.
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
		  if (!found) {
			  // The fallback uses shareText as its prefix, the same value the share menu uses, not
			  // webUrlPrefix.
			  Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareText+ url));
			  ctx.startActivity(marketIntent);
		  }
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
			// Results are passed only to AdHelper.onActivityResult; super.onActivityResult is not called.
			AdHelper.onActivityResult(requestCode, resultCode, intent);
	}		

	
}
