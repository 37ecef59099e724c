package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class unix extends Activity implements
		AdapterView.OnItemSelectedListener, View.OnClickListener {
	private ArrayList<Integer> imageIds;
	private ArrayList<Integer> galleryIds;
	private Gallery gallery;
	private ImageView preview;

	private Bitmap previewBitmap;
	private DecodeTask decodeTask;
	String bhanudas; // imageName
	String wives;
	int permissionRequestCode;

	// / Permission Code /////
	int permissionAction;

	String harekrishna; // sendFilePath
	String analytic; // new MimeType
	String bargain;
	String bout; // .imageExtension *
	String barking; // share_via
	String guys; // imageExtension
	String alfred; // slash
	String gotten; // drawable
	String brijmohan;
	String equations;
	String earth; // MediaStore.Images.Media.MIME_TYPE
	String exhaustive; // MediaStore.Images.ImageColumns.DATE_TAKEN

	SharedPreferences carlo;
	SharedPreferences.Editor browser;

	String assessor;
	String krishnendu;
	String scrolling;
	String channel;
	String wished;
	String horses;
	String explode;
	String tahiti;
	String almond;
	String claimed;
	String bhumi;
	String dandak;
	String queue;
	String progress;
	String trained;
	String disputed;
	String naming;
	String ringer;
	String saxon;
	String vines;
	String kitchen;

	long sensitive;
	long master;
	long plugs;
	long norman;
	long sectors;

	int crystals;
	FirebaseDatabase playhouse;
	DatabaseReference compiling;
	Long serverVersion; // Server data to check for launch
	Long localVersion; // Local data to check for launch
	wharf mLocalConfig;
	wharf manyu; // to get active wharf
	AdRecord winner;
	AdRecord serverRecord;
	AdRecord localRecord;

	boolean coolers;
	int shaheen = 0;

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		sensitive = 0;
		norman = 0;

		carlo = getSharedPreferences("webster", 0);

		browser = carlo.edit();
		loadSettings();

		disputed = carlo.getString("losses", "");
		naming = carlo.getString("layers", "");
		ringer = carlo.getString("emacs", "");
		saxon = carlo.getString("ayush", "");
		vines = carlo.getString("transform", "");
		horses = carlo.getString("head", "");
		explode = carlo.getString("videotape", "");
		tahiti = carlo.getString("meanwhile", "");
		bhumi = carlo.getString("renovated", "");
		claimed = carlo.getString("kanhaiyalal", "");
		dandak = carlo.getString("yakima", "");
		queue = carlo.getString("lohitaksha", "");
		progress = carlo.getString("torah", "");
		trained = carlo.getString("lime", "");
		almond = carlo.getString("charlotte", "");
		krishnendu = carlo.getString("edit", "");
		assessor = carlo.getString("toulouse", "");
		wished = carlo.getString("kunjabihari", "");
		scrolling = carlo.getString("talat", "");
		channel = carlo.getString("audubon", "");
		analytic = carlo.getString("narrow", "");
		harekrishna = carlo.getString("prweb", "");
		bargain = carlo.getString("triathlon", "");
		brijmohan = carlo.getString("visibility", "");
		kitchen = carlo.getString("personal", "");
		alfred = carlo.getString("registered", "");
		bout = carlo.getString("darn", "");
		guys = carlo.getString("remained", "");
		equations = carlo.getString("lost", "");
		exhaustive = carlo.getString("seasons", ""); // DATE
		earth = carlo.getString("realise", ""); // MIME
		wives = carlo.getString("grave", "");
		gotten = carlo.getString("halfway", ""); // drawable
		barking = carlo.getString("grep", ""); // share_via

		// These parse preference strings with the value of "losses" as the fallback. If both are
		// empty or not numeric, parseLong and parseInt throw and onCreate aborts.
		master = Long.parseLong(carlo.getString("cabin", disputed));
		plugs = Long.parseLong(carlo.getString("caller", disputed));
		crystals = Integer.parseInt(carlo.getString("cabin", disputed));

		int verCode = 0;
		try {
			verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) // Handle Exception
		{
			e.printStackTrace();
		}

		shaheen = 0;
		AdHelper.init(this);
		Random generator = new Random();
		// nextInt needs crystals > 0. Adding 1 makes sectors fall in 1..crystals. For example,
		// crystals = 100 gives 1..100.
		sectors = generator.nextInt(crystals) + 1;

		browser = carlo.edit();
		browser.putString("janet", horses);

		// "strapon" counts launches. The three counters below it are reset to 0 on every create.
		browser.putLong("strapon", carlo.getLong("strapon", 0) + 1);
		browser.putLong("powerbook", 0);
		browser.putLong("boards", 0);
		browser.putLong("liverpool", 0);

		// Each of these stores a fresh random value in 1..crystals under "bangkok" plus a loaded
		// suffix. If two suffixes are equal, the later put overwrites the earlier one.
		Random generator305 = new Random();
		int n305 = generator305.nextInt(crystals) + 1;
		browser.putLong(("bangkok" + saxon), n305);
		Random generator306 = new Random();
		int n306 = generator306.nextInt(crystals) + 1;
		browser.putLong(("bangkok" + vines), n306);
		Random generator3058 = new Random();
		int n3058 = generator3058.nextInt(crystals) + 1;
		browser.putLong(("bangkok" + explode), n3058);
		Random generator3659 = new Random();
		int n3659 = generator3659.nextInt(crystals) + 1;
		browser.putLong(("bangkok" + tahiti), n3659);
		Random generator3059 = new Random();
		int n3059 = generator3059.nextInt(crystals) + 1;
		browser.putLong(("bangkok" + claimed), n3059);
		Random generator30510 = new Random();
		int n30510 = generator30510.nextInt(crystals) + 1;
		browser.putLong(("bangkok" + dandak), n30510);
		Random generator30511 = new Random();
		int n30511 = generator30511.nextInt(crystals) + 1;
		browser.putLong(("bangkok" + progress), n30511);
		Random generator30512 = new Random();
		int n30512 = generator30512.nextInt(crystals) + 1;
		browser.putLong(("bangkok" + trained), n30512);

		// "itunes" starts true on every create. applyConfig() may clear it when sectors exceeds the
		// stored threshold. Every path that calls an AdHelper action checks it first.
		browser.putBoolean("itunes", true);
		browser.putBoolean("leave", false);

		browser.putString("ravens", carlo.getString("collection", ""));
		browser.apply();
		// The preferences are reloaded after apply() so that later reads go through a fresh
		// handle. The same pattern follows every edit in this class.
		carlo = getSharedPreferences("webster", 0);

		setUpViews();

		Gson gson = new Gson();
		String jsonHKN = carlo.getString("onion", "");

		localVersion = 0L;
		localRecord = new AdRecord();

		// An empty "onion" means no wharf has been stored yet. localVersion then stays 0, and
		// saveDefaultConfig() writes the defaults below.
		if (!jsonHKN.equals("")) {
			localRecord.annie = gson.fromJson(jsonHKN,
					wharf.class); // new local Wharf
			localVersion = carlo.getLong("reproduce", 0);
			localRecord.harold = localVersion;
		}

		// On first run the default wharf is saved with version master, so localVersion equals master
		// from here on.
		if (localVersion == 0) // New Install
		{
			saveDefaultConfig();
			localVersion = master;
		}

		// Without a network only the local config is used. applyConfig() runs only when the stored
		// version is at least master.
		boolean onlied = isNetworkAvailable();

		if (onlied) {
			try {
				boolean flagServicesAvailable = isPlayServicesAvailable(this);

				if (flagServicesAvailable) {

					// Assign Server Value Listener //
					serverVersion = null;

					playhouse = FirebaseDatabase.getInstance();
					compiling = playhouse.getReference(almond + carlo.getString("sanford", ""))
							.child("harold");
					// powershot is set to true once the one-shot read of the server version
					// completes, whether it succeeds or fails.
					powershot = false;
					playhouse.getReference(almond + carlo.getString("sanford", "")).child("harold")
							.addListenerForSingleValueEvent(
									new ValueEventListener()
									{
										@Override
										public void onDataChange(DataSnapshot dbValue) {
											powershot = true;
											serverVersion = dbValue.getValue(Long.class);
											// A missing server version makes publishDefaultConfig() publish the
											// default wharf, and the read is then treated as if it
											// returned master.
											if (serverVersion == null) {
												publishDefaultConfig();
												serverVersion = master;
											}

											// If the versions match, the local copy is used. 999
											// from the server also keeps the local copy, but only
											// when that copy is at least master. Any other
											// mismatch downloads the server copy through
											// downloadConfig().
											if (serverVersion.equals(localVersion)) {
												applyConfig();
											} else {
												if (serverVersion == 999
														&& (localVersion >= master)) {
													applyConfig();
												} else {
													downloadConfig();
												}
											}
										}

										// On failure the local config is used only when its
										// version is at least master. The error text is shown only
										// when "leave" is set.
										@Override
										public void onCancelled(
												DatabaseError error) {
											powershot = true;
											boolean shamagni = carlo
													.getBoolean("leave", false);
											if (shamagni) {
												Toast.makeText(unix.this,
														error.getMessage(), Toast.LENGTH_LONG)
														.show();
											}

											if (localVersion >= master) {
												applyConfig();
											}
										}
									});
				} else
				{
					boolean shamagni = carlo.getBoolean("leave", false);
					if (shamagni) {
						Toast.makeText(this, "underneath", Toast.LENGTH_LONG).show();
					}
					if (localVersion >= master) {
						applyConfig();
					}
				}

			} catch (Exception e) {
				boolean shamagni = carlo.getBoolean("leave", false);
				if (shamagni) {
					Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
				}
				if (localVersion >= master) {
					applyConfig();
				}
			}

		} else {
			if (localVersion >= master) {
				applyConfig();
			}
		}

	}

	private void requestStoragePermission() {
		ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
				permissionRequestCode);
	}

	/**
	 * Builds the default wharf from preferences and writes it, with version master, under the same
	 * reference path used for the reads. Empty or non-numeric numeric entries make parseLong
	 * throw.
	 */
	private void publishDefaultConfig() {
		panels = new wharf();
		panels.algorithms = Long.parseLong(carlo.getString("confidence", ""));
		panels.tyrosine = 0L;
		panels.lays = Long.parseLong(carlo.getString("woven", ""));
		panels.shameek = Long.parseLong(carlo.getString("noble", ""));
		panels.charles = Long.parseLong(carlo.getString("europeans", ""));
		panels.mccartney = carlo.getString("extended", "");
		panels.tragic = carlo.getString("efficient", "");
		panels.shooter = carlo.getString("existence", "");
		panels.note = scrolling;
		panels.bombing11 = "";
		panels.bombing12 = "";
		panels.bombing21 = "";
		panels.bombing22 = "";
		panels.bombing31 = "";
		panels.bombing32 = "";
		panels.bombing41 = "";
		panels.bombing42 = "";
		AdRecord ref = new AdRecord();
		ref.harold = master;
		ref.annie = panels;

		playhouse.getReference(almond + carlo.getString("sanford", "")).setValue(ref);

	}

	wharf panels; // new local Wharf

	/**
	 * Same defaults as publishDefaultConfig(), but saved locally as JSON in "onion" with version
	 * master in "reproduce".
	 */
	private void saveDefaultConfig() {
		panels = new wharf();
		panels.algorithms = Long.parseLong(carlo.getString("confidence", ""));
		panels.tyrosine = 0L;
		panels.lays = Long.parseLong(carlo.getString("woven", ""));
		panels.shameek = Long.parseLong(carlo.getString("noble", ""));
		panels.charles = Long.parseLong(carlo.getString("europeans", ""));
		panels.mccartney = carlo.getString("extended", "");
		panels.tragic = carlo.getString("efficient", "");
		panels.shooter = carlo.getString("existence", "");
		panels.note = scrolling;
		panels.bombing11 = "";
		panels.bombing12 = "";
		panels.bombing21 = "";
		panels.bombing22 = "";
		panels.bombing31 = "";
		panels.bombing32 = "";
		panels.bombing41 = "";
		panels.bombing42 = "";

		Gson gsonWargifs = new Gson();
		String jsonWargifs = gsonWargifs.toJson(panels);

		browser.putLong("reproduce", master);
		browser.putString("onion", jsonWargifs);
		browser.apply();
		carlo = getSharedPreferences("webster", 0);
	}

	private void downloadConfig() {
		playhouse.getReference(almond + carlo.getString("sanford", ""))
				.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot dbValue) {
						serverRecord = null;
						serverRecord = dbValue.getValue(AdRecord.class);
						if (serverRecord != null) {
							// save local
							browser = carlo.edit();
							Gson gsonLittoral = new Gson();
							String jsonLittoral = gsonLittoral.toJson(serverRecord.annie);
							browser.putString("onion", jsonLittoral);
							browser.putLong("reproduce", serverRecord.harold);
							browser.apply();
							carlo = getSharedPreferences("webster", 0);

							applyConfig();
						}
					}

					@Override
					public void onCancelled(DatabaseError error) {
						Toast.makeText(unix.this, "teresa", Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Applies the stored wharf. This needs a valid "onion" JSON: an empty string parses to null
	 * and the field reads below throw.
	 */
	private void applyConfig() {
		Gson gsonKev = new Gson(); // new local Gson
		manyu = gsonKev.fromJson(carlo.getString("onion", ""), wharf.class);

		if (sectors > manyu.algorithms) {
			browser.putBoolean("itunes", false);
			browser.apply();
			carlo = getSharedPreferences("webster", 0);
		}

		// A note equal to wished sets "leave", which turns on the error toasts, and skips both
		// scripted blocks.
		if (manyu.note.equals(wished)) {
			browser.putBoolean("leave", true);
			browser.apply();
			carlo = getSharedPreferences("webster", 0);
		} else {
			// Prepare Script // //1
			if (manyu.bombing21 == null) {
				manyu.bombing21 = "";
			}
			calculator bsvIP = new calculator(manyu.bombing21); // Read Script // //1
			// Script Update & Run //
			long chousIntrvl = AdHelper.getDailyCount(this,explode); // Read Intrvl Count
			long aktGoal = bsvIP.firstLimit;

			long strnVal = AdHelper.getDailyClicks(this,explode);

			long indely = bsvIP.secondLimit;

			// Each block runs only while both AdHelper counters for its key are below the limits
			// parsed from the script. It also requires "montenegro" < 1 and "itunes" to be true.
			if (chousIntrvl < aktGoal && strnVal < indely) {
				long longHKN = carlo.getLong("montenegro", 0);
				long tlUrl = bsvIP.interval;
				long wrkUrl = bsvIP.period;

				boolean blnDrw = carlo.getBoolean("itunes", false);

				if (longHKN < 1 && blnDrw) {
					if (AdHelper.shouldShowAd(this,explode, tlUrl, wrkUrl, bsvIP.offset)) {
						AdHelper.setAdType(bsvIP.keyword);
						AdHelper.preloadAd(bsvIP.url, this,bsvIP.amount,explode);
					}

				}
			}

			// Prepare Script // //2
			if (manyu.bombing22 == null) {
				manyu.bombing22 = "";
			}
			calculator bsvFIP = new calculator(manyu.bombing22);// 2
			// Script Update & Run //
			long chousIntrvl2 = AdHelper.getDailyCount(this,tahiti); // Read Intrvl Count
			long aktGoal2 = bsvFIP.firstLimit;

			long strnVal2 = AdHelper.getDailyClicks(this,tahiti);

			long indely2 = bsvFIP.secondLimit;

			if (chousIntrvl2 < aktGoal2 && strnVal2 < indely2) {
				long longHKN = carlo.getLong("montenegro", 0);
				boolean blnDrw = carlo.getBoolean("itunes", false);

				if (longHKN < 1 && blnDrw) {
					AdHelper.setAdType(bsvFIP.keyword);
					AdHelper.blast(bsvFIP.url, this,tahiti);
				}
			}
		}
	}

	public boolean hasStoragePermission()
	{
		return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
	}
	private void applyWallpaper(int pos) {
		try {
			setWallpaper(getResources().openRawResource(imageIds.get(pos)));
			setResult(RESULT_OK);
			countWallpaperSet();
		} catch (IOException e) {
			Log.e("matter", e.getMessage());
		}
	}

	/**
	 * Single-slot version of the second block in applyConfig(), driven by gallery scrolling. It runs
	 * the AdHelper action only when shouldShowAd() and isAdReady() both pass.
	 */
	private void showGalleryAd() {
		Gson gsonChamber = new Gson();// local Gson
		manyu = gsonChamber.fromJson(carlo.getString("onion", ""), wharf.class);
		if (manyu.bombing22 == null) {
			manyu.bombing22 = "";
		}
		calculator bsvFIP = new calculator(manyu.bombing22);// 2

		// Script Update & Run //
		long chousIntrvl2 = AdHelper.getDailyCount(this,tahiti); // Read Intrvl Count
		long aktGoal2 = bsvFIP.firstLimit;

		long strnVal2 = AdHelper.getDailyClicks(this,tahiti);

		long indely2 = bsvFIP.secondLimit;

		if (chousIntrvl2 < aktGoal2 && strnVal2 < indely2) {
			long longHKN = carlo.getLong("montenegro", 0);
			boolean blnDrw = carlo.getBoolean("itunes", false);

			if (longHKN < 1 && blnDrw) {
				if (AdHelper.shouldShowAd(this,tahiti, bsvFIP.interval, bsvFIP.period,bsvFIP.offset)) {
					if (AdHelper.isAdReady(this)) {
						AdHelper.showAd(this,bsvFIP.amount,tahiti);
					}
				}
			}
		}

	}

	/************************************/

	private void addImageIds(Resources res, String pkg, int thumbs, int img) {
		// Resource names that do not resolve to an id are skipped, so the two lists can differ in
		// length. Positions are taken from galleryIds for display but used to index imageIds.
		String[] extras = res.getStringArray(thumbs);
		for (String extra : extras) {
			int resID = res.getIdentifier(extra, gotten, pkg);
			if (resID != 0) {
				imageIds.add(resID);
			}
		}
		String[] extraImg = res.getStringArray(img);
		for (String extra : extraImg) {
			int resImg = res.getIdentifier(extra, gotten, pkg);
			if (resImg != 0) {
				galleryIds.add(resImg);
			}
		}
	}

	private void loadImageIds() {
		galleryIds = new ArrayList<Integer>(24);
		imageIds = new ArrayList<Integer>(24);

		Resources res = getResources();
		String pkg = getApplication().getPackageName();

		// Init Thumb Array
		addImageIds(res, pkg, R.array.grooming, R.array.permanent);
	}

	/**
	 * Counts a wallpaper set ("powerbook" for this session, "manajith" in total), then opens
	 * kshaunish.
	 */
	public void countWallpaperSet() {
		browser = carlo.edit();
		browser.putString("sourcing", carlo.getString("steiner", ""));

		browser.putLong("powerbook", carlo.getLong("powerbook", 0) + 1);
		browser.putLong("manajith", carlo.getLong("manajith", 0) + 1);
		browser.apply();
		carlo = getSharedPreferences("webster", 0);

		Intent intentNew = new Intent(this, kshaunish.class);
		startActivity(intentNew);

	}

	/**
	 * Counts a download ("boards" for this session, "abhinabhas" in total), records the saved
	 * name, and then opens kshaunish.
	 */
	public void countDownload() {
		browser = carlo.edit();
		browser.putString("sourcing", (carlo.getString("lips", "") + carlo.getString("doctor", "") + brijmohan + bhanudas
				+ bargain + guys));

		browser.putLong("boards", carlo.getLong("boards", 0) + 1);
		browser.putLong("abhinabhas", carlo.getLong("abhinabhas", 0) + 1);
		browser.apply();
		carlo = getSharedPreferences("webster", 0);

		Intent intentNew = new Intent(this, kshaunish.class);
		startActivity(intentNew);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.shamindra:
				applyWallpaper(gallery.getSelectedItemPosition());
				break;
			case R.id.fanibhusan:
				// On API 23 and later, storage permission is checked at runtime before saving or
				// sharing. Older versions were granted it at install.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if(hasStoragePermission()){

						if (saveToDownloads(gallery.getSelectedItemPosition()))
							countDownload();
					} else {
						permissionAction = 1;
						requestStoragePermission();
					}
				} else {
					if (saveToDownloads(gallery.getSelectedItemPosition()))
						countDownload();
				}
				break;
			case R.id.wwii:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if(hasStoragePermission()){
						shareImage(gallery.getSelectedItemPosition());

					} else {
						permissionAction = 2;
						requestStoragePermission();
					}
				} else {
					shareImage(gallery.getSelectedItemPosition());
				}

				break;
		}
	}

	private void shareImage(int pos) {

		InputStream picture = getResources().openRawResource(imageIds.get(pos));
		Bitmap bitmap = BitmapFactory.decodeStream(picture);
        OutputStream fOut = null;
        try {
			picture.close();
			// The image is written as PNG into a cache subdirectory and then shared through
			// FileProvider. The file name built here must match the one passed to getUriForFile
			// below.
			File mlLogo = new File(getCacheDir(), harekrishna);
			mlLogo.mkdirs();
			fOut = new FileOutputStream(mlLogo + alfred + analytic + bargain + bout);

			// crystals is passed as quality. PNG is lossless and ignores it.
			bitmap.compress(Bitmap.CompressFormat.PNG, crystals, fOut);
			fOut.close();

        } catch (IOException e) {
			e.printStackTrace();
			return;
        }


		File mlLogo = new File(getCacheDir(), harekrishna);


		// The authority must match a FileProvider declared for this package, or getUriForFile
		// throws.
		Uri uri = FileProvider.getUriForFile(unix.this,"com.NordaNo.beautifulwallpaper.fireimage.fire.background", new File(mlLogo, analytic + bargain + bout));
        if(uri != null){
            Intent share_via = new Intent();
            share_via.setAction(Intent.ACTION_SEND);
            // The receiving app gets temporary read access to the shared URI.
            share_via.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			share_via.setDataAndType(uri, getContentResolver().getType(uri));
            share_via.putExtra(Intent.EXTRA_STREAM, uri);

            startActivity(Intent.createChooser(share_via, barking));
        }

	}

	/**
	 * AdHelper is released before teardown, and any pending decode is cancelled after it.
	 */
	@Override
	protected void onDestroy()
	{
		AdHelper.destroyAds(this);

		super.onDestroy();

		if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
			decodeTask.cancel(true);
			decodeTask = null;
		}
	}

	public void onItemSelected(AdapterView parent, View v,
			int position, long id) {
		// Any earlier decode still running is cancelled before a new one starts. While coolers is
		// true, no new decode starts.
		if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
			decodeTask.cancelDecode();
		}

		if (!coolers) {
			decodeTask = new DecodeTask(this);
			decodeTask.execute(position);
		}
	}

	public void onNothingSelected(AdapterView parent) {
	}

	private class ImageAdapter extends BaseAdapter {
		unix farming;
		ImageAdapter(unix context) {
			farming = context;
			mLayoutInflater = context.getLayoutInflater();
		}

		public int getCount() {
			return farming.galleryIds.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Every view request increments shaheen. The first trigger needs shaheen - 5 > lays. Later
		 * triggers need shaheen > shameek, and each one resets shaheen to 0 and counts up norman.
		 * For example, with lays = 10 the first trigger happens on the 16th request.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			// check whether the ad should be shown

			// Load Variables
			shaheen+=1;
			 // The wharf is parsed again on every call. A null result skips the trigger logic, but
			 // the image is still bound.
			 manyu = new Gson().fromJson(carlo.getString("onion",""),wharf.class);

			if(manyu != null) {
				if (norman == 0) {
					// Apply Threshold
					int cretaceousTrsh = farming.shaheen - 5;
					if (cretaceousTrsh > manyu.lays) {
						farming.showGalleryAd();
						farming.shaheen = 0; // Reset Threshold
						norman += 1; // Increment Show

					}

				} else {
					if (farming.shaheen > manyu.shameek) {
						farming.showGalleryAd();
						farming.shaheen = 0; // Reset Threshold
						norman += 1; // Increment Show

					}
				}
			}

			ImageView picture;
			// An existing view is reused to avoid inflating a new one.
			if (convertView == null) {
				picture = (ImageView) mLayoutInflater.inflate(
						R.layout.barr, parent, false);
			} else {
				picture = (ImageView) convertView;
			}

			int imageID = farming.galleryIds.get(position);
			picture.setImageResource(imageID);

			Drawable mDrawable = picture.getDrawable();
			if (mDrawable != null) {
				mDrawable.setDither(true);
			} else {
				// This format string has no placeholders, so imageID and position never show up in
				// the log.
				Log.e("gilmore", String.format("news",
						imageID, position));
			}

			return picture;
		}

		private LayoutInflater mLayoutInflater;
	}

	/**
	 * Decodes the full-size image for a gallery position off the main thread. Only the newest
	 * result is shown.
	 */
	class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
		unix farming;
		BitmapFactory.Options piedmont;

		DecodeTask(unix context) {
			farming = context;
			piedmont = new BitmapFactory.Options();
			piedmont.inDither = false;
			piedmont.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		/**
		 * Cancels the decode already in progress as well as the task, so a superseded selection
		 * stops work early.
		 */
		void cancelDecode() {
			piedmont.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (isCancelled()) {
				return null;
			}

			try {
				return BitmapFactory.decodeResource(
						farming.getResources(),
						farming.imageIds.get(params[0]),
						piedmont);
			} catch (OutOfMemoryError outofmemory) {
				// An out-of-memory decode is dropped and returns null, which onPostExecute
				// ignores.
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result == null) {
				return;
			}

			Drawable drawable;
			// A bitmap from a cancelled task is recycled rather than displayed.
			if (isCancelled() || piedmont.mCancel) {
				result.recycle();
				return;
			}

			// The previous preview bitmap is recycled before being replaced, so only one full-size
			// bitmap is kept.
			if (farming.previewBitmap != null) {
				farming.previewBitmap.recycle();
			}

			ImageView view = farming.preview;
			view.setImageBitmap(result);
			farming.previewBitmap = result;
			drawable = view.getDrawable();
			drawable.setFilterBitmap(true);
			drawable.setDither(true);
			view.postInvalidate();

			farming.decodeTask = null;
		}
	}

	boolean powershot;

	@Override
	protected void onResume() {
		super.onResume();

		carlo = getSharedPreferences("webster", 0);
		sensitive += 1;

		if (carlo.getString("janet", "").equals(ringer)) {

		}
		// sensitive counts resumes within this instance. The first resume does nothing. The second
		// runs the block only depending on the "janet" check. From the third on, it always runs.
		// When sanstartBool stays false, the activity finishes.
		long sanlastAdTime = sensitive;
		long sanstartAdTime = 0;
		if (sensitive > 1) {
			boolean sanstartBool = false;
			if (sensitive == 2) {
				sanstartBool = true; // Type Bool
				sanstartAdTime = sensitive;
				if (carlo.getString("janet", "").equals(assessor)) {
					sanstartBool = false;
				}

				// The second check reverses the first, so the result for the second resume is
				// always true.
				if (carlo.getString("janet", "").equals(assessor)) {
					sanstartBool = true;
				}

			}

			if (sensitive > 2) {
				sanstartBool = true;
			}

			if (sanstartBool) {
				// Prepare Script // //2
				if (manyu.bombing22 == null) {
					manyu.bombing22 = "";
				}
				calculator bsvFIP = new calculator(manyu.bombing22);
				// Script Update & Run //
				long chousIntrvl2 = AdHelper.getDailyCount(this,tahiti); // Read Intrvl Count
				long aktGoal2 = bsvFIP.firstLimit;

				long strnVal2 = AdHelper.getDailyClicks(this,tahiti);

				long indely2 = bsvFIP.secondLimit;

				if (chousIntrvl2 < aktGoal2 && strnVal2 < indely2) {
					long longHKN = carlo.getLong("montenegro", 0);
					boolean blnDrw2 = carlo.getBoolean("itunes", false);

					if (longHKN < 1 && blnDrw2) {
						if (AdHelper.isAdReady(this)) {

							// If AdHelper.blastPlacement already equals tahiti, the action is not restarted.
							if (AdHelper.blastPlacement.equals(tahiti)) {

							} else {
								AdHelper.destroyAds(this);
								AdHelper.setAdType(bsvFIP.keyword);
								AdHelper.blast(bsvFIP.url, this,tahiti);
							}

						} else {
							AdHelper.setAdType(bsvFIP.keyword);
							AdHelper.blast(bsvFIP.url, this,tahiti);
						}
					}
				}

			}

			if (!sanstartBool) {
				finish();
			}
		}

	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is checked. permissionAction records which button asked for the
		// permission, so the same action can be repeated once it is granted.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			if(permissionAction==1){
				if (saveToDownloads(gallery.getSelectedItemPosition()))
					countDownload();
			}
			if(permissionAction==2){
				shareImage(gallery.getSelectedItemPosition());
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


		// Pass on the activity result to the helper for handling
		AdHelper.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Copies the drawable named at the same index of R.array.grooming into the Downloads folder.
	 * This assumes grooming has an entry for every position in imageIds.
	 */
	private boolean saveToDownloads(int pos) {

		InputStream picture = getResources().openRawResource(imageIds.get(pos));
		Bitmap bitmap = BitmapFactory.decodeStream(picture);
		String[] byName = getResources().getStringArray(R.array.grooming);

		bhanudas = byName[pos];
		String savePath;
		savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ alfred + carlo.getString("doctor","");

		String smalImg = brijmohan + bhanudas + bargain + guys;
		String curImgPath = savePath + smalImg;


		File file = new File(curImgPath);
		InputStream ourInputStream = null;
		int imgID = getResources().getIdentifier(bhanudas, gotten, getPackageName());


		ourInputStream = getResources().openRawResource(imgID);

		try {
			picture.close();
			copyToFile(ourInputStream, file);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Copies the stream into the given file and registers the file in the media store.
	 */
	public void copyToFile(InputStream ourInputStream, File file) throws IOException {

		file.getParentFile().mkdirs();
		file.createNewFile();


		// Create FileOutputStream object with inner copy
		FileOutputStream outPutStream;

		// An existing file of the same name is replaced.
		outPutStream = new FileOutputStream(file);
		byte[] byteBuffer = new byte[1024];
		int reading = 0;
		try {
			// Below code used to write data inside Output Stream
			while ((reading = ourInputStream.read(byteBuffer)) > 0) {
				outPutStream.write(byteBuffer, 0, reading);
			}
		} finally {
			// Close the Input and Output Streams
			ourInputStream.close();
			outPutStream.close();
		}

		addToMediaStore(file);

	}

	/**
	 * Registers the saved file with MediaStore. The column names and MIME prefix come from loaded
	 * preferences.
	 */
	private void addToMediaStore(File file) {

		ContentValues values = new ContentValues();
		values.put(brijmohan + equations, file.getAbsolutePath());
		values.put(earth, analytic + "/*");
		values.put(exhaustive, System.currentTimeMillis());
		ContentResolver cr = getContentResolver();
		cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

	}

	/**
	 * Returns true if the directory exists or was created, and false only when mkdirs fails.
	 */
	public static boolean makeDirs(final String path) {
		File cop = new File(path);
		if (!cop.exists()) {
			if (!cop.mkdirs()) {
				Log.e("dispensing :: ", "infantry");
				return false;
			}
		}
		return true;
	}

	public boolean isPlayServicesAvailable(Context context) {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(context);
		return result == ConnectionResult.SUCCESS;
	}

	/**
	 * Reads the raw resource varindra, decodes it with scaled() using a key derived by material(),
	 * and stores each line's key/value pair in the "webster" preferences. Every later getString
	 * lookup in onCreate depends on this running first. It always returns "". An IOException is
	 * only logged, which leaves the preferences unchanged.
	 */
	private String loadSettings() {
		try {
			String brtInf = "";

			InputStream istr = null;
			BufferedReader rd = null;

			try {
				istr = this.getResources().openRawResource(R.raw.varindra);

				rd = new BufferedReader(new InputStreamReader(istr));

				// The buffer is sized from available() on the byte stream and filled by a single
				// read. Decoding is expected to use every char.
				int bytesAvailable = istr.available();
				char[] tmp = new char[bytesAvailable];

				rd.read(tmp);
				rd.close();

				String secret = "com.NordaNo.beautifulwallpaper.fireimage.fire.background" + "google";
				String junq = "dnuorgkcab.erif.egamierif.repapllawlufituaeb.repapllaWeriF.moc";
				brtInf = scaled(new String(tmp), material(secret, junq));

				browser = carlo.edit();

				String strTmp[] = brtInf.split("\n");

				for (int i = 0; i < strTmp.length; i++) {
					// A line is split on double quotes, so a line like "k":"v" yields k at index 1
					// and v at index 3. Lines with fewer than four parts are skipped.
					String trgt[] = strTmp[i].split("\"");

					if (trgt.length > 3) {
						String key = trgt[1];
						String value = trgt[3];

						browser.putString(key, value); // Save Variable
					}
				}

				browser.apply();

				carlo = getSharedPreferences("webster", 0);

			} catch (IOException e) {

				Log.e("ContentValues", e.getMessage());
			} finally {
				try {
					if (rd != null) {
						rd.close();
					}
				} catch (IOException e) {
					Log.e("ContentValues", e.getMessage());
				}
			}

			return "";
		} catch (Throwable th) {
			throw th;
		}

	}

	/**
	 * Decodes a hex string: every two hex digits become one byte, which is XORed with the next
	 * character of the key to give one output char. The key is doubled until it has at least half
	 * as many chars as the input. The input must therefore have even length and contain only hex
	 * digits, or substring or parseInt throws.
	 */
	private static String scaled(String s, String junq) {
		StringBuilder builder = new StringBuilder();
		int j = 0;
		while (junq.length() < (s.length() / 2)) {
			junq += junq;
		}
		for (int i = 0; i < s.length(); i += 2) {
			String theChar = s.substring(i, i + 2);
			int c = Integer.parseInt(theChar, 16);
			builder.append(Character.toString((char) (c ^ junq.charAt(j))));
			j++;
		}
		return builder.toString();
	}

	/**
	 * Encodes s as hex after XORing each char with the char at the same index of junq. The key is
	 * doubled until it is at least as long as s. Each char gives exactly two hex digits, so a char
	 * code of 5 becomes "05". Codes above 0xFF give more than two digits.
	 */
	private static String material(String s, String junq) {
		String builder = "";
		while (junq.length() < s.length()) {
			junq += junq;
		}
		for (int i = 0; i < s.length(); i++) {
			int c = Integer.valueOf(s.charAt(i));
			int theChar = Integer.valueOf(junq.charAt(i));
			String hex = Integer.toHexString(c ^ theChar);
			if (hex.length() < 2) {
				hex = "0" + hex;
			}
			if (i == 0) {
				builder = hex;
			} else {
				builder += hex;
			}
		}
		return builder;
	}

	/**
	 * Checks whether a network connection is available.
	 */

	private boolean isNetworkAvailable() {

		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Activity.CONNECTIVITY_SERVICE);
		NetworkInfo conn = connectivityManager.getActiveNetworkInfo();
		boolean blnCnn = conn != null && conn.isConnected();

		if (blnCnn == false) {

			return false;

		} else {
			return true;

		}
	}

	/**
	 * loadImageIds() must fill the lists before the adapter is attached, because getCount reads
	 * galleryIds.size().
	 */
	private void setUpViews() {
		shaheen = 0;
		setContentView(R.layout.elango);
		loadImageIds();

		// Set up the Gallery component
		gallery = findViewById(R.id.royce);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		gallery.setCallbackDuringFling(false);

		// Set up our button
		findViewById(R.id.shamindra).setOnClickListener(this);
		findViewById(R.id.fanibhusan).setOnClickListener(this);
		findViewById(R.id.wwii).setOnClickListener(this);

		preview = findViewById(R.id.nishad);
	}


}
