/*
 * Keeps one process-wide client for a binder service, reached first through the system service
 * registry and, failing that, through a binder returned by a content-provider call on the app's
 * own package. init must run before getInstance returns anything but null. After that,
 * connectService, getConnectedService and queryString connect lazily and cache both the binder and
 * its RemoteService proxy. A death recipient linked to whichever binder was obtained clears both
 * fields when the remote process dies, so the next call reconnects.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;

public class RemoteServiceManager {
	/**
	 * Null until init runs; volatile so the unlocked first check in init and getInstance see a
	 * value written inside the lock.
	 */
	public static volatile RemoteServiceManager instance;
	public Context context;
	public RemoteService service;
	public IBinder binder;
	/**
	 * Called on a binder thread when the linked process dies; locking the manager keeps it from
	 * clearing fields in the middle of a synchronized connect or query.
	 */
	public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
		@Override
		public void binderDied() {
			synchronized(RemoteServiceManager.this) {
				RemoteServiceManager.this.unlinkService();
			}
		}
	};
	public static RemoteServiceManager getInstance() {
		return RemoteServiceManager.instance;
	}
	/**
	 * The outer test skips locking once the instance exists, and the inner test stops two racing
	 * callers from each creating one. Only the application context is kept, and later calls with
	 * other contexts are ignored.
	 */
	public static void init(Context context) {
		if(RemoteServiceManager.instance == null) {
			synchronized(RemoteServiceManager.class) {
				if(RemoteServiceManager.instance == null) {
					RemoteServiceManager.instance = new RemoteServiceManager();
					RemoteServiceManager.instance.context = context.getApplicationContext();
				}
			}
		}
	}
	/**
	 * Expects exactly two space-separated tokens with an all-digit second token, e.g. "v 12" gives
	 * 12, while null, "", "12", "a b c" or "v 1x" give -1; a digit string too large for int makes
	 * parseInt throw.
	 */
	public static int parseVersion(String text) {
		if(!TextUtils.isEmpty(text)) {
			String[] parts = text.split(" ");
			if(parts.length != 2) {
			}
			else {
				String number = parts[1];
				if(!TextUtils.isDigitsOnly(number)) {
				}
				else {
					return Integer.parseInt(number);
				}
			}
		}
		return -1;
	}
	/**
	 * Also yields -1 when no service is reachable, because queryString then returns null.
	 */
	public final int parseRemoteVersion(String key) {
		return RemoteServiceManager.parseVersion(this.queryString(key));
	}
	/**
	 * A failing unlinkToDeath is ignored so that both fields are still cleared.
	 */
	public synchronized void unlinkService() {
		IBinder current = this.binder;
		if(current != null) {
			try {
				current.unlinkToDeath(this.deathRecipient, 0);
			}
			catch(Exception e) {
			}
			this.binder = null;
		}
		this.service = null;
	}
	public int getVersion() {
		return this.parseRemoteVersion(StringDecoder2.decode("", ""));
	}
	/**
	 * Reuses the cached proxy while its binder answers pings; otherwise it drops stale state and
	 * tries the registry, then the provider. Each binder is linked to the death recipient before
	 * it is cached. If both sources fail, null is cached and returned.
	 */
	public synchronized RemoteService connectService() {
		if((this.service == null) || !(this.isConnected())) {
			if(this.service != null) {
				this.unlinkService();
			}
			IBinder systemBinder = ServiceManager.getService(StringDecoder2.decode("", ""));
			RemoteService connected;
			if((systemBinder != null) && (systemBinder.pingBinder())) {
				try {
					systemBinder.linkToDeath(this.deathRecipient, 0);
					this.binder = systemBinder;
					connected = RemoteService.Stub.asInterface(systemBinder);
				}
				catch(RemoteException e) {
					e.printStackTrace();
					connected = null;
				}
			}
			else {
				connected = null;
			}
			// fall back to a binder handed out through the app's content resolver
			if(this.context != null && connected == null) {
				StringDecoder2.decode("", "");
				String target = this.context.getPackageName() + StringDecoder2.decode("", "");
				Bundle result = this.context.getContentResolver().call(Uri.parse(StringDecoder2.decode("", "") + target), StringDecoder2.decode("", ""), null, null);
				if(result != null) {
					IBinder providedBinder = result.getBinder(StringDecoder2.decode("", ""));
					if(providedBinder != null && (providedBinder.pingBinder())) {
						try {
							providedBinder.linkToDeath(this.deathRecipient, 0);
							this.binder = providedBinder;
							connected = RemoteService.Stub.asInterface(providedBinder);
						}
						catch(RemoteException e) {
							e.printStackTrace();
						}
					}
				}
			}
			this.service = connected;
		}
		return this.service;
	}
	/**
	 * Unlike connectService, unlinks whenever the ping fails, even if service was already null.
	 */
	public final synchronized RemoteService getConnectedService() {
		if(!this.isConnected()) {
			this.unlinkService();
			return this.connectService();
		}
		return this.service;
	}
	/**
	 * Returns the remote result, or -1 when no service is available or the call throws; the
	 * connection is not cleared here on failure.
	 */
	public int writeDescriptor(ParcelFileDescriptor descriptor) {
		RemoteService remote = this.connectService();
		if(remote != null) {
			try {
				return remote.sendDescriptor(descriptor);
			}
			catch(RemoteException e) {
				ErrorLog.log(e);
				return -1;
			}
		}
		return -1;
	}
	/**
	 * A RemoteException drops the cached connection so that the next query reconnects.
	 */
	public synchronized String queryString(String key) {
		RemoteService remote = this.getConnectedService();
		if(remote != null) {
			try {
				return remote.query(key);
			}
			catch(RemoteException e) {
				this.unlinkService();
				return null;
			}
		}
		return null;
	}
	/**
	 * A ping is a synchronous round trip to the remote process.
	 */
	public boolean isConnected() {
		if(this.service != null) {
			IBinder current = this.binder;
			if(current != null) {
				return current.pingBinder();
			}
		}
		return false;
	}
}
