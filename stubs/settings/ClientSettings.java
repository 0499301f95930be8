package settings;

// Stand-in for Play services' ClientSettings.
public class ClientSettings {
}
