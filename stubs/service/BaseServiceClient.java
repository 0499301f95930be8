/*
 * The constructor ignores every argument, unlike GmsClient, which keeps context, looper and
 * callbacks.
 */
package service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.dialog.NamedVersion;
import callbacks.ConnectionCallback;
import callbacks.ConnectionFailedListener;
import settings.ClientSettings;

// Stand-in for Play services' GmsClient: the base of a client bound to a Play services service.
public abstract class BaseServiceClient {

    public BaseServiceClient(Context context, Looper looper, int id, ClientSettings settings,
            ConnectionCallback connectionCallback, ConnectionFailedListener failedListener) {
    }

    public abstract int getMinApkVersion();

    public abstract NamedVersion[] getApiFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean isGooglePlayServicesRequired();

    public abstract IInterface asInterface(IBinder binder);
}
