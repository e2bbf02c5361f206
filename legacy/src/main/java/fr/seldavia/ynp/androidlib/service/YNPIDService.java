package fr.seldavia.ynp.androidlib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This service is used to get the generated ID stored in the
 * shared preferences of the ID manager.
 */
public class YNPIDService extends Service {

	/**
	 * A Transaction Code which returns the generated ID
	 * when the service is directly bound
	 */
	public static int ACTION_CODE_GET_GENERATED_ID = 5399;

	/**
	 * The Intent action code to get the generated ID.
	 */
	public static String ACTION_GET_GENERATED_ID = "fr.seldavia.ynp.androidlib.action.GET_GENERATED_ID";
	
	@Override
	public IBinder onBind(Intent arg0) {
		return new Binder(){

			@Override
			protected boolean onTransact (int code, Parcel data, Parcel reply, int flags) throws RemoteException{
				boolean success = false;
				
				if(code == ACTION_CODE_GET_GENERATED_ID){

					SharedPreferences preferences = YNPIDService.this.getSharedPreferences("fr.seldavia.ynp.androidlib.idmanager", Context.MODE_PRIVATE);
					
					// Echo the caller's int back, followed by the generated ID
					reply.writeInt(data.readInt());
					reply.writeString(preferences.getString("generated_id", null));
					
					success = true;
				}
		 
				return success;
			}
		};
	}	
}
