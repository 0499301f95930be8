package features;

import app.dialog.NamedVersion;

// Stand-in for Play services' app set feature list.
public final class AppSetFeatures {

    public static final NamedVersion[] ALL_FEATURES = { new NamedVersion("app_set_id") };
}
