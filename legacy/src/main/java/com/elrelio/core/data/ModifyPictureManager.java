/*
 * Lets a user replace or remove their profile picture through a chain of startActivityForResult
 * round trips and then uploads the result. createPopin shows a menu of camera, gallery and
 * optionally delete; its click listener launches the camera or a content picker, tagging each
 * request code with a step nibble and the caller's activity nibble. The host Activity must forward
 * onActivityResult to managerActivityResult, which splits the code back apart, sends camera and
 * gallery images to doCrop, and hands the cropped bitmap to uploadProfilePicure. That method
 * Base64-encodes a JPEG into a PUT user request, whose success triggers a GET of the current user
 * that refreshes stored picture settings and posts ProfileUpdatedEvent. The camera file is kept in
 * a static field between the capture and crop steps.
 */
package com.elrelio.core.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.os.AsyncTaskCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.elrelio.core.R;
import com.elrelio.core.adapter.CropOptionAdapter;
import com.elrelio.core.adapter.LongClickItemAdapter;
import com.elrelio.core.bean.CropOptionBean;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.LongClickMenuBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.user.UserUpdatedBean;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.network.base.ElrelioGeneralErrorListener;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.network.user.GetUserRequest;
import com.elrelio.core.network.user.PutUserRequest;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.common.Base64;
import com.elrelio.core.util.common.FileUtils;
import com.elrelio.core.util.common.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manager to upload a profile picture
 * 
 * 
 */
public class ModifyPictureManager {

	/* Attributes ----------------------------------------------------------- */
	private static final String TAG = "ModifyPictureManager";
	/**
	 * Name of the file the crop app is asked to write into the public Pictures directory; read
	 * back when the crop returns no inline bitmap, and deleted once the profile refresh succeeds.
	 */
	private static final String TEMP_CROP_FILE_NAME = "tmp_cropped_avatar.jpg";
	/**
	 * Name of the camera output file created when the camera item is chosen, deleted after the
	 * crop result is handled.
	 */
	private static final String TEMP_FILE_NAME = "tmp_avatar.jpg";
	/**
	 * Camera output file shared between the capture request and the later crop; being static, it
	 * stays set between the two Activity results.
	 */
	private static File imageFileFromCamera;

	/* Request code codifyed in 0xAB 
	 * Too many startActivityForResult(intent, requestCode)
	 * in the same class can't be distinguate.
	 * The purpose of this is to create a unique code by Activity
	 * creating this manager: activityRequestCode & FILTER_CODE
	 * 
	 */
	private static final int FILTER_CODE_ACTIVITY = 0x000F;
	/**
	 * Masks for the two halves of a request code: the low nibble identifies the caller's picture
	 * flow, the next nibble the step. Example: TAKE_PICTURE_REQUEST_CODE | 0x2 gives 0xD2, and
	 * 0xD2 & 0x00F0 is 0xD0 while 0xD2 & 0x000F is 0x2.
	 */
	private static final int FILTER_CODE_FEATURE = 0x00F0;

	// Default activityRequestCode if the activity instancing this manager has only one picture
	private static final int DEFAULT_ACTIVITY_REQUEST_CODE = 0x0002; // values between 0x0001 to 0x000F
	
	// Fetaure codes
	private static final int TAKE_PICTURE_REQUEST_CODE = 0x00D0;
	private static final int SELECT_PICTURE_REQUEST_CODE = 0x00E0;
	private static final int CROP_FROM_CAMERA_REQUEST_CODE = 0x00C0;

	/**
	 * Menu positions, matched against the clicked row index rather than the item id; the delete
	 * row exists at position 2 only when deleteAction was true.
	 */
	private static final int DIALOG_TAKE_PICTURE = 0;
	private static final int DIALOG_SELECT_PICTURE = 1;
	@SuppressWarnings("unused")
	private static final int DIALOG_DELETE_PICTURE = 2;

	/* Public methods ------------------------------------------------------- */

	public static void createPopin(Activity activity, int activityRequestCode, boolean deleteAction) {
		// Check activityRequestCode constraints
		if(activityRequestCode > FILTER_CODE_ACTIVITY) {
			// Values above 0x000F are rejected because they would spill into the step nibble and
			// be misread by managerActivityResult.
			throw new RuntimeException("An activityRequestCode must be a value between 0x0001 to 0x000F");
		}

		if (activity != null) {
			ArrayList<LongClickMenuBean> dialogItems = new ArrayList<LongClickMenuBean>();

			dialogItems.add(new LongClickMenuBean(activity.getString(R.string.profile_edit_picture_camera), //title, 
					 R.drawable.ic_action_camera_dark, //Icon
					 IMenuFactory.PHOTO_CAMERA));

			dialogItems.add(new LongClickMenuBean(activity.getString(R.string.profile_edit_picture_gallery), //title, 
					 R.drawable.ic_action_gallery_dark, //Icon
					 IMenuFactory.PHOTO_GALLERY));

			if(deleteAction){
				// Added last so the delete row sits at DIALOG_DELETE_PICTURE's position.
				dialogItems.add(new LongClickMenuBean(activity.getString(R.string.menu_delete), //title, 
						 R.drawable.ic_action_delete_dark, //Icon
						 61L));
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);            
			ListView listView = (ListView) inflater.inflate(R.layout.dialog_longclick, null);

			LongClickItemAdapter adapter = new LongClickItemAdapter(activity, R.layout.list_item_long_click_menu, dialogItems);
			listView.setAdapter(adapter);
			// Create an alert layout and display it
			final AlertDialog changePictureDialog = builder.create();
			// The list view fills the dialog with no padding; the click listener is attached after
			// show() and dismisses the dialog before acting.
			changePictureDialog.setView(listView, 0, 0, 0, 0);
			changePictureDialog.show();
			// Adapter click listener
			listView.setOnItemClickListener(onChangePictureDialog(activity, activityRequestCode, changePictureDialog));
		}
	}
	
	/**
	 * Uses activity code 0x0002 for Activities with a single picture flow; results must then go
	 * through the managerActivityResult overload that uses the same default, or they will not
	 * match.
	 */
	public static void createPopin(Activity activity, boolean deleteAction) {
		createPopin(activity, DEFAULT_ACTIVITY_REQUEST_CODE, deleteAction);
	}
	
	@SuppressWarnings("deprecation")
	public static void managerActivityResult(Activity activity, int activityRequestCode, int requestCode, int resultCode, Intent data, boolean sendToServer) {
		// Split the incoming code back into step and activity parts; results for another activity
		// code, a null Activity or a non-OK result are ignored.
		int requestFeature = requestCode & FILTER_CODE_FEATURE;
		int requestActivity = requestCode & FILTER_CODE_ACTIVITY;
		if(activityRequestCode == requestActivity && activity != null && resultCode == Activity.RESULT_OK) {
			Bitmap photo;
			switch (requestFeature) {
			// Crop result: use the bitmap returned inline as the data extra, saving it to the crop
			// file, or else load the crop file from the public Pictures directory that doCrop
			// named as output.
			case CROP_FROM_CAMERA_REQUEST_CODE:
				Bundle extras = data.getExtras();
				photo = extras != null ? (Bitmap) extras.getParcelable("data") : null;
				if (photo != null) {
					FileManager.writeBitmapToFile(photo, TEMP_CROP_FILE_NAME);
				} else {
					@SuppressWarnings("deprecation")
					File outputFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
					photo = FileManager.loadBitmapFromFile(TEMP_CROP_FILE_NAME, outputFile);
				}

				if (photo != null) {
					uploadProfilePicure(photo, sendToServer, activity.getApplicationContext());
				}
				// Temporary camera files are removed whether or not a bitmap was found.
				FileManager.deleteFile(TEMP_FILE_NAME);
				FileManager.deleteFile(imageFileFromCamera);
				break;

			case TAKE_PICTURE_REQUEST_CODE:
				// Without a camera file there is nothing to crop, so the result is dropped.
				if (imageFileFromCamera != null) {
					doCrop(activity, activityRequestCode, Uri.fromFile(imageFileFromCamera));
				}
				break;

			case SELECT_PICTURE_REQUEST_CODE:
				// The picked content URI is resolved to a file path; an empty path ends the flow
				// without a crop.
				String path = FileUtils.getPath(activity, data.getData());
				if (!StringUtils.isEmpty(path)) {
					doCrop(activity, activityRequestCode, Uri.fromFile(new File(path)));
				}
				break;
			}
		}
	}
	

	public static void managerActivityResult(Activity activity, int requestCode, int resultCode, Intent data, boolean sendToServer) {
		managerActivityResult(activity, DEFAULT_ACTIVITY_REQUEST_CODE, requestCode, resultCode, data, sendToServer);
	}

	private static AdapterView.OnItemClickListener onChangePictureDialog(final Activity activity, final int activityRequestCode, final AlertDialog dialog) {
		return new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismissed first so each choice, including delete, closes the menu before
				// anything launches.
				dialog.dismiss();
				switch (position) {
				
				case DIALOG_TAKE_PICTURE:
					final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

					try {
						imageFileFromCamera = FileManager.createImageFile(TEMP_FILE_NAME);
					} catch (IOException e) {
						e.printStackTrace();
					}

					try {
						if (activity != null && imageFileFromCamera != null) {
							// The camera writes its image to this file through EXTRA_OUTPUT, which
							// the take-picture result later passes to doCrop.
							intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(imageFileFromCamera));
							// OR-ing the step code with the activity code yields the combined code
							// that managerActivityResult later splits.
							activity.startActivityForResult(intent, TAKE_PICTURE_REQUEST_CODE | activityRequestCode);
						}
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					break;
					
				case DIALOG_SELECT_PICTURE:
					Intent intentChoose = new Intent();
					intentChoose.setType("image/*");
					intentChoose.setAction(Intent.ACTION_GET_CONTENT);
					activity.startActivityForResult(intentChoose, SELECT_PICTURE_REQUEST_CODE | activityRequestCode);
					break;

				case DIALOG_DELETE_PICTURE:
					// Delete uploads a null bitmap with no success toast, using the Activity as
					// the request context.
					uploadProfilePicure(null, false, activity);
					break;
				}
			}
		};
	}
	
	private static AdapterView.OnItemClickListener onChangePictureDialog(final Activity activity, final AlertDialog dialog) {
		return onChangePictureDialog(activity, DEFAULT_ACTIVITY_REQUEST_CODE, dialog);
	}

	/**
	 * Load a bitmap from a file, upload it with PutUserRequest and delete the file
	 * 
	 * @param filename file path of the bitmap to upload
	 * @param context context to use to upload
	 */
	public static void sendProfilePicture (final String filename, Context context) {
		// Synchronous variant: decodes, uploads and deletes on the calling thread and never shows
		// the success toast.
		if (FileManager.fileExist(filename)) {
			Bitmap profilePicture = FileManager.loadBitmapFromFile(filename);
			uploadProfilePicure(profilePicture, false, context.getApplicationContext());
			FileManager.deleteFile(filename);
		}
	}

	public static void sendProfilePictureAsync(final String filename, final Context context, final boolean sendToServer) {
		// Decodes the file on a background thread and uploads from onPostExecute; the file is
		// deleted even when decoding returned null.
		AsyncTaskCompat.executeParallel(new AsyncTask<Object,Void,Bitmap>() {
			@Override
			protected Bitmap doInBackground(Object... params) {
				return FileManager.loadBitmapFromFile(filename);
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				if (result != null) {
					uploadProfilePicure(result, sendToServer, context.getApplicationContext());
				}
				FileManager.deleteFile(filename);
			}			
		});
	}

	/* Private methods ------------------------------------------------------ */
	/**
	 * Create an Intent to crop a taken or selected picture.
	 * A dialog showing all applications found to make the crop proposes to select which one to use
	 * 
	 * @param activity
	 * @param activityRequestCode 
	 * @param imageCaptureUri
	 */
	@SuppressWarnings("deprecation")
	private static void doCrop(final Activity activity, final int activityRequestCode, final Uri imageCaptureUri) {
		if(activity != null) {
			final ArrayList<CropOptionBean> cropOptions = new ArrayList<CropOptionBean>();

			// Asks for the crop action; only Activities that answer this intent are offered.
			Intent intent = new Intent("com.android.camera.action.CROP", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setDataAndType(imageCaptureUri, "image/*");

			List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);

			int size = list.size();

			// No crop handler means the flow ends with a toast and the image is not uploaded.
			if (size == 0) {
				Toast.makeText(activity, "Can not find image crop app", Toast.LENGTH_SHORT).show();
				return;
			} else {
				@SuppressWarnings("deprecation")
				File outputFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputFile, TEMP_CROP_FILE_NAME)));
				// Requests a 140 by 185 output with the same aspect ratio, scaled, returned inline
				// and also written to the crop file.
				intent.putExtra("outputX", 140);
				intent.putExtra("outputY", 185);
				intent.putExtra("aspectX", 140);
				intent.putExtra("aspectY", 185);
				intent.putExtra("scale", true);
				intent.putExtra("return-data", true);

				// With exactly one handler it is launched directly; with several, the user picks
				// one from a dialog built from each app's label and icon.
				if (size == 1) {
					Intent i = new Intent(intent);
					ResolveInfo res = list.get(0);

					i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

					activity.startActivityForResult(i, CROP_FROM_CAMERA_REQUEST_CODE | activityRequestCode);
				} else {
					for (ResolveInfo res : list) {
						final CropOptionBean co = new CropOptionBean();

						co.title  = activity.getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
						co.icon = activity.getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
						co.appIntent= new Intent(intent);

						co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

						cropOptions.add(co);
					}

					CropOptionAdapter adapter = new CropOptionAdapter(activity, cropOptions);

					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("Choose Crop App");
					builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							// Each option's intent is a copy of the crop intent with its extras,
							// launched with the same combined code as the single-handler path.
							activity.startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA_REQUEST_CODE | activityRequestCode);
						}
					});

					builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancelling the chooser tries to delete the source image through the
							// content resolver; an IllegalArgumentException from that delete is
							// ignored.
							if (imageCaptureUri != null ) {
								try {
									activity.getContentResolver().delete(imageCaptureUri, null, null);
								} catch(IllegalArgumentException e) {

								}
							}
						}
					});

					AlertDialog alert = builder.create();

					alert.show();
				}
			}
		}
	}

	/**
	 * Upload profile picture in server.
	 * 
	 * @param profilePicture
	 * @param context context to use to upload
	 */
	private static void uploadProfilePicure(Bitmap profilePicture, boolean sendToServer, Context context) {
		String profilePictureBase64;

		// A null bitmap, as sent by the delete item, becomes an empty profile_picture value;
		// otherwise the bitmap is compressed to JPEG at quality 100 and Base64-encoded into a
		// string.
		if (profilePicture == null) {
			profilePictureBase64 = "";
		} else {
			ByteArrayOutputStream profilePictureByteArrayOutputStream = new ByteArrayOutputStream();
			profilePicture.compress(Bitmap.CompressFormat.JPEG, 100, profilePictureByteArrayOutputStream);
			byte[] profilePictureByteArray = profilePictureByteArrayOutputStream.toByteArray();
			profilePictureBase64 = new String(Base64.encode(profilePictureByteArray));
		}

		Map<String, String> params = new HashMap<String, String>(1);
		params.put("profile_picture", profilePictureBase64);

		// The request is sent whatever sendToServer says; the flag only decides whether the
		// success toast is shown after the refresh.
		UserRequestListener listener = new UserRequestListener(context, sendToServer);
		UserRequestListenerError errorListener = new UserRequestListenerError(context);

		PutUserRequest userRequest = new PutUserRequest(context, listener, errorListener, params);
		VolleyManager.getRequestQueue(context).add(userRequest);
	}

	/**
	 * After the PUT succeeds, logs an analytics event and fetches the current user with partial
	 * details, so local settings reflect the stored picture.
	 */
	private static class UserRequestListener implements Response.Listener<UserUpdatedBean> {

		private Context mContext;
		private boolean mShowToast;

		public UserRequestListener(Context context, boolean showToast) {
			mContext = context;
			mShowToast = showToast;
		}

		@Override
		public void onResponse(UserUpdatedBean response) {
			EventLogger.onActionEvent(mContext, "edited_profile_picture") ;
			ArrayList<KeyValueBean> params = new ArrayList<KeyValueBean>(1);
			params.add(new KeyValueBean("user_detail", "partial"));

			GetUserRequest getUserRequest = new GetUserRequest(mContext, SettingsManager.getInstance(mContext).getMeGraphId(), params, new GetUserRequestListener(mContext, mShowToast), new UserRequestListenerError(mContext));
			VolleyManager.getRequestQueue(mContext).add(getUserRequest);
		}
	}

	/**
	 * Stores the refreshed picture URL and flag, deletes the crop file, shows the toast if asked,
	 * and posts ProfileUpdatedEvent with the locally stored user.
	 */
	private static class GetUserRequestListener implements Response.Listener<UserBean> {

		private Context mContext;
		private boolean mShowToast;

		public GetUserRequestListener(Context context, boolean showToast) {
			mContext = context;
			mShowToast = showToast;
		}

		@Override
		public void onResponse(UserBean response) {
			// Save user in preferences
			SettingsManager.getInstance(mContext).setMePictureLarge(response.getPictureLarge());
			SettingsManager.getInstance(mContext).setMeHasPicture(response.isHasPicture());
			FileManager.deleteFile(TEMP_CROP_FILE_NAME);
			if (mShowToast) {
				Toast.makeText(mContext, mContext.getResources().getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
			}	

			BusProvider.getInstance().post(new ProfileUpdatedEvent(ContentManager.getInstance(mContext).getLocalMe(), false));
		}

	}

	/**
	 * Used by both the PUT and the GET, so a general failure of either shows the server error
	 * toast.
	 */
	private static class UserRequestListenerError extends ElrelioGeneralErrorListener {

		private Context mContext;

		public UserRequestListenerError(Context context) {
			mContext = context;
		}

		/* (non-Javadoc)
		 * @see com.elrelio.core.network.base.ElrelioGeneralErrorListener#onGeneralError()
		 */
		@Override
		public void onGeneralError() {
			Toast.makeText(mContext, mContext.getResources().getString(R.string.error_server), Toast.LENGTH_SHORT).show();
		}
	}

}
