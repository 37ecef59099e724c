package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test helper: starts the app's screens the way its manifest and its own code join them. */
final class Host {
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private static String record;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("webster", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the manifest declares as the launcher. */
    static unix launch() throws Exception {
        if (record != null && !prefs().contains("charlotte")) {
            // a new test: the database lives as long as the process, so an earlier test's record goes
            FirebaseDatabase.getInstance().getReference(record).setValue(null);
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ActivityInfo info = app().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        unix launched = (unix) start(main.setClassName(info.packageName, info.name));
        record = setting("charlotte") + setting("sanford");
        return launched;
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Leaves the screen and comes back to it. */
    static void pauseAndResume(Activity activity) {
        controllers.get(activity).pause().resume();
        idle();
    }

    /** Starts the screen that the given one opened last. */
    static Activity follow(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Loads the settings file through a launch without network; returns the (empty) remote record. */
    static DatabaseReference offlineLaunch() throws Exception {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkInfo active = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        shadowOf(cm).setActiveNetworkInfo(active);
        return FirebaseDatabase.getInstance().getReference(record);
    }

    /** Launches with a remote config of a newer version, changed from the local one. */
    static unix launchWith(Consumer<wharf> change) throws Exception {
        DatabaseReference database = offlineLaunch();
        wharf config = new Gson().fromJson(setting("onion"), wharf.class);
        change.accept(config);
        publish(database, config, prefs().getLong("reproduce", 0) + 1);
        return launch();
    }

    /** Writes a record the way unix.publishDefaultConfig does; returns its version. */
    static long publish(DatabaseReference database, wharf config, long version) {
        AdRecord remote = new AdRecord();
        remote.annie = config;
        remote.harold = version;
        database.setValue(remote);
        return version;
    }

    /** A calculator line: limits well above any count, every call let through, with the given network and wait. */
    static String line(String keyword, long wait, String bid) {
        return "100," + wait + ",100,0,1,1000," + keyword + "," + bid;
    }

    static List<String> shown(String network) {
        List<String> bids = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(network)) {
            bids.add(item.msg.substring(item.msg.indexOf(' ') + 1));
        }
        return bids;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets an activity of the package that opens links (setting "hsbc") resolve the address. */
    static void resolvable(String address) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "Viewer";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = setting("hsbc");
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), info);
    }
}
