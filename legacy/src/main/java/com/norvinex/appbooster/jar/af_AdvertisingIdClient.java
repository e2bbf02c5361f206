/*
 * Reads the advertising id by binding to the Play services identifier service and calling its
 * binder directly with a hand-built Parcel. The method first checks that it is off the main thread
 * and that the Play store package exists, then binds with an AdvertisingConnection. It blocks
 * until that connection's callback hands the binder over through a one-slot queue, or until ten
 * seconds pass. It then sends transaction 1 with the interface token, reads the reply's id string
 * and unbinds in every case.
 */
package com.norvinex.appbooster.jar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the device's advertising id from Google Play services, without their client library.
 */
public final class af_AdvertisingIdClient {

	private static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
	private static final String SERVICE_PACKAGE = "com.google.android.gms";
	private static final String SERVICE_DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
	private static final int TRANSACTION_GET_ID = 1;
	private static final long CONNECTION_TIMEOUT_SECONDS = 10;

	private af_AdvertisingIdClient() {
	}

	public static final class AdInfo {
		private final String advertisingId;

		AdInfo(String advertisingId) {
			this.advertisingId = advertisingId;
		}

		public String getId() {
			return advertisingId;
		}
	}

	/**
	 * Binds to the advertising id service of Google Play services; must not run on the main
	 * thread.
	 * @throws Exception when the id cannot be read (Play store or services missing, no answer)
	 */
	public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
		// Connection callbacks arrive on the main thread, so waiting for the binder there would
		// only time out.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException("Cannot be called from the main thread");
		}
		// throws NameNotFoundException without the Play store
		context.getPackageManager().getPackageInfo("com.android.vending", 0);

		AdvertisingConnection connection = new AdvertisingConnection();
		Intent intent = new Intent(SERVICE_ACTION);
		intent.setPackage(SERVICE_PACKAGE);
		if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			throw new IOException("Google Play services connection failed");
		}
		try {
			IBinder binder = connection.getBinder();
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(SERVICE_DESCRIPTOR);
				binder.transact(TRANSACTION_GET_ID, data, reply, 0);
				// Rethrows an exception that the service wrote into the reply, so a failed call
				// throws instead of returning a wrong id.
				reply.readException();
				return new AdInfo(reply.readString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		} finally {
			// In finally, so the binding is released even after a timeout or a failed transaction.
			context.unbindService(connection);
		}
	}

	private static final class AdvertisingConnection implements ServiceConnection {
		/**
		 * Capacity one, so a second offer fails instead of blocking the callback.
		 */
		private final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<IBinder>(1);

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			queue.offer(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

		IBinder getBinder() throws InterruptedException, IOException {
			// Null after ten seconds without a connection.
			IBinder binder = queue.poll(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
			if (binder == null) {
				throw new IOException("Google Play services did not answer");
			}
			return binder;
		}
	}
}
