package com.elrelio.android.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ubikod.capptain.android.sdk.CapptainAgentUtils;
import com.ubikod.capptain.android.sdk.reach.CapptainReachAgent;
import com.elrelio.android.R;
import com.elrelio.android.util.NotificationsFactory;
import com.elrelio.android.util.capptain.ElrelioCapptainNotifier;
import com.elrelio.core.util.analytics.EventLogger;

import fr.seldavia.ynp.androidlib.YNPClient;
import fr.seldavia.ynp.androidlib.notification.YNPMessageHandler;

/**
 * All Capptain and notification setup depends on the gcm_notifications resource flag. When it is
 * false, the lifecycle overrides add no behaviour of their own.
 */
public class ElrelioApplication extends Application{

	/** True while AddressbookService reads the address book; the address-book screens wait on it. */
	private volatile boolean addressBookRunning;

	public boolean isAddressBookRunning() {
		return addressBookRunning;
	}

	public void setAddressBookRunning(boolean addressBookRunning) {
		this.addressBookRunning = addressBookRunning;
	}

	@Override
	public void onCreate() {

		// The notifiers are registered before super.onCreate(), and only in the main process, not
		// in Capptain's dedicated process.
		if (getResources().getBoolean(R.bool.gcm_notifications)) {
			// Only the application process, not the dedicated Capptain process, runs onApplicationProcessCreate().
			if (!CapptainAgentUtils.isInDedicatedCapptainProcess(this)) {
				onApplicationProcessCreate();
			}
		}

		super.onCreate();

		// The company pages' SimpleDraweeViews (FrescoManager) need Fresco set up before they inflate.
		Fresco.initialize(this);
		
		// Runs in every process, whatever the value of the notification flag.
		EventLogger.initFlurry(this);

		// The YNPClient static fields must all be set before YNPClient.initialize(this) reads
		// them.
		if (getResources().getBoolean(R.bool.gcm_notifications)) {

			/*
             *  Settings section for You.Notifications
             */
			// API key provided by you.Notifications service.
			YNPClient.apiKey = getString(R.string.ynp_api_key);
			// Shared secret provided by you.Notifications service.
			YNPClient.sharedSecret = getString(R.string.ynp_shared_secret);
			// Google Cloud Messaging registration sender Id.
			YNPClient.gcmSenderId = getString(R.string.ynp_gcm_sender_id);
			YNPClient.mode = 0;

			/*
			 *  Settings section for custom notifications rendering
			 */
			// Notification icon id to display in status bar
			YNPClient.notificationIconId = R.drawable.ic_notification;

			// Notifications render handler
			YNPClient.notificationFactory = new NotificationsFactory();

			// Notifications filtering handler
			YNPClient.messageHandler = new YNPMessageHandler()
			{
				// Returning true drops any message that has a "yidn" extra, so it is never shown.
				// Every other message is passed on.
				@Override
				public boolean onMessage(Context context, Intent intent)
				{
					// Don't display yidn notifications
					if(intent.getExtras().containsKey("yidn")){
						return true;
					}
					return false;
				}
			};

			/*** Initialization    *****/
			YNPClient.initialize(this);
		}
	}

	@Override
	public final void onTerminate() {
		if (getResources().getBoolean(R.bool.gcm_notifications)) {
			// Nothing to do in the dedicated Capptain process.
			if (!CapptainAgentUtils.isInDedicatedCapptainProcess(this)) {
				onApplicationProcessTerminate();
			}
		}
	}

	@Override
	public final void onLowMemory() {
		super.onLowMemory();
		if (getResources().getBoolean(R.bool.gcm_notifications)) {
			// Nothing to do in the dedicated Capptain process.
			if (!CapptainAgentUtils.isInDedicatedCapptainProcess(this)) {
				onApplicationProcessLowMemory();
			}
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (getResources().getBoolean(R.bool.gcm_notifications)) {
			// Nothing to do in the dedicated Capptain process.
			if (!CapptainAgentUtils.isInDedicatedCapptainProcess(this)) {
				onApplicationProcessConfigurationChanged(newConfig);
			}
		}
	}

	/**
	 * This method is called when the application process is created.
	 * Registers the Capptain reach notifiers for each notification category.
	 */
	protected void onApplicationProcessCreate() {
		if (getResources().getBoolean(R.bool.gcm_notifications)) {
			// Each category gets its own notifier instance. A category that is not listed here has
			// no notifier registered.
			CapptainReachAgent reachAgent = CapptainReachAgent.getInstance(this);
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this), "android.intent.category.DEFAULT");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this), "category_premium");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_advice_profile");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_advice_network");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_advice_communicate");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_advice_others");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_update_app");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_feedback");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_info");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_orange_customers");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_jobs");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_xl");
			reachAgent.registerNotifier(new ElrelioCapptainNotifier(this),"category_default");
		}
	}

	/**
	 * This method is called when the application process is terminating.
	 */
	protected void onApplicationProcessTerminate() {
	}

	/**
	 * This method is called when the application process is encountering a low memory condition.
	 */
	protected void onApplicationProcessLowMemory() {
	}

	/**
	 * This method is called when the application process configuration is changing.
	 */
	protected void onApplicationProcessConfigurationChanged(final Configuration config) {
	}

}
