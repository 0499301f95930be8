/*
 * Configures a client for the Play services AppSet service by overriding BaseServiceClient hooks
 * with fixed values: interface descriptor, start action, minimum APK version, feature list and a
 * Play services requirement. asInterface wraps the connected binder in an AppSetServiceProxy.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import callbacks.ConnectionCallback;
import callbacks.ConnectionFailedListener;
import app.dialog.NamedVersion;
import features.AppSetFeatures;
import service.BaseServiceClient;
import settings.ClientSettings;

public final class AppSetServiceClient extends BaseServiceClient {
	@Override
	public final int getMinApkVersion() {
		return 212800000;
	}
	
	@Override
	public final NamedVersion[] getApiFeatures() {
		return AppSetFeatures.ALL_FEATURES;
	}
	
	@Override
	public final String getServiceDescriptor() {
		return "com.google.android.gms.appset.internal.IAppSetService";
	}
	
	@Override
	public final String getStartServiceAction() {
		return "com.google.android.gms.appset.service.START";
	}
	
	@Override
	public final boolean isGooglePlayServicesRequired() {
		return true;
	}
	
	/**
	 * All arguments go unchanged to the base client.
	 */
	public AppSetServiceClient(Context context, Looper looper, int i, ClientSettings settings, ConnectionCallback connectionCallback, ConnectionFailedListener failedListener) {
		super(context, looper, i, settings, connectionCallback, failedListener);
	}
	
	@Override
	public final IInterface asInterface(IBinder iBinder) {
		if (iBinder == null) return null;
		// This descriptor must match getServiceDescriptor; a local object that is not an
		// AppSetServiceProxy is ignored and the binder gets a new proxy.
		IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
		if (!(queryLocalInterface instanceof AppSetServiceProxy)) return new AppSetServiceProxy(iBinder);
		return (AppSetServiceProxy) queryLocalInterface;
	}
}
