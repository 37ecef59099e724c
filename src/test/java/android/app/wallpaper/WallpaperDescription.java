package android.app.wallpaper;

// Absent from android-all 35, asked for by Robolectric's WallpaperManager shadow.
public class WallpaperDescription {
}
