/*
 * Walks through a profile picture change under Robolectric, where no real gallery or cropper runs:
 * the test finds the intents the screen started for a result and answers them itself with files it
 * writes. startedForResult drains the activity's queue of started-for-result intents in order, so
 * each call consumes entries up to its match and a later call sees only newer ones. picture and
 * write produce a small JPEG on disk, used both as the picked image and as the crop output at the
 * URI the screen passed to the cropper. After the last result the test waits for the delete
 * control and checks the URLs the backend recorded.
 */
package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Changing one's profile picture: picked from the gallery, cropped, then uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePictureTest {

    @Test
    public void pickedPictureIsUploaded() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.text("Alice Martin");
            run.click(R.id.profile_picture).awaitScreen(ProfilePictureActivity.class);
            run.click(R.id.add_button);
            // The gallery, of the camera or the gallery.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            run.settle();
            // The pick is sent as a chooser, so the chooser action tells it apart from any other
            // intent started for a result.
            Intent pick = startedForResult(run.current, i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
            // The chooser is answered with the written file's URI as its data, as a gallery would
            // answer.
            shadowOf(run.current).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("picked.jpg"))));
            run.settle();
            // The crop screen writes the square picture where it is asked to.
            Intent crop = startedForResult(run.current, i -> i.hasExtra(UCrop.EXTRA_OUTPUT_URI));
            Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // The cropped file is written at the requested output path before the result arrives,
            // as the crop screen would have done.
            write(new File(cropped.getPath()));
            shadowOf(run.current).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
            run.settle();
            // The picture can now be deleted, and the backend holds it.
            run.await(android.view.View.class, v -> v.getId() == R.id.delete_button && v.isShown());
            JsonObject me = Backend.store().member("m-alice");
            // The avatar URL must point under the backend's /files/ path, and both avatar fields
            // must hold the same URL.
            assertTrue(me.toString(), me.get("avatarUrl").getAsString().startsWith(Backend.baseUrl() + "/files/"));
            assertEquals(me.get("avatarUrl"), me.get("bigAvatarUrl"));
        }
    }

    /** The oldest screen started for a result that is still unanswered and matches. */
    static Intent startedForResult(Activity activity, Predicate<Intent> test) {
        ShadowActivity.IntentForResult next;
        // getNextStartedActivityForResult removes each entry it returns, so intents skipped here
        // are gone for later calls; an empty queue returns null and ends the loop.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (test.test(next.intent)) {
                return next.intent;
            }
        }
        throw new AssertionError("no such screen started for a result");
    }

    static File picture(String name) throws Exception {
        // The file goes under the app's cache directory, so no extra storage permission is
        // involved.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        write(file);
        return file;
    }

    static void write(File file) throws Exception {
        // A 64x64 opaque bitmap in a single colour is enough to give a decodable JPEG.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // Needed for the crop output path, whose directory may not exist yet; mkdirs does nothing
        // when it already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 is on JPEG's 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
