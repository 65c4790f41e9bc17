/*
 * Walks the settings and personal info screens through the app's real activities. Each test starts
 * logged in on home, clicks views by id, follows the next started activity and answers dialogs by
 * their button text, using UserAppTest's helpers. The avatar test plays the camera, gallery and
 * crop apps itself: chooseAvatar writes JPEG files where their intents point with writeJpeg and
 * sends RESULT_OK back. MediaScanner answers under the media authority while a photo file is
 * handed to the camera. After each change, the tests wait for the home screen to show what the
 * info screen saved.
 */
package com.veltabex.minshengok.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.user.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The settings screen and the personal info screen, from 我的.
 */
public class SettingsJobsTest extends UserAppTest {

    @Test
    public void settingsOpenInfoClearCacheShowVersionAndLogOut() throws Exception {
        HomeActivity home = startLoggedIn();
        click(home, R.id.iv_personal_setting);
        UserSettingActivity settings = next();
        // The label is "V " plus the versionName read from the package manager, so the check
        // follows whatever version the build carries.
        assertEquals("V " + settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName,
                text(settings, R.id.tv_check_version));
        click(settings, R.id.rl_personal_data);
        // The settings reference is kept and clicked again below even though the info screen was
        // started on top of it.
        assertTrue(next() instanceof UserInfoEditActivity);

        click(settings, R.id.rl_clear_cache);
        // press clicks the dialog view whose visible text matches and then idles the main looper,
        // so the toast can be read straight away.
        press("确定");
        assertEquals("缓存清除成功!", toast());

        click(settings, R.id.btn_quit);
        // Cancelling the quit dialog must leave the user logged in; only the second quit,
        // confirmed, logs out.
        press("取消");
        assertTrue(UserManager.isLoggedIn());
        click(settings, R.id.btn_quit);
        press("确定");
        assertFalse(UserManager.isLoggedIn());
        // Logging out finishes both the old home and the settings screen, and a new HomeActivity
        // opens with its first tab selected.
        assertTrue(home.isFinishing() && settings.isFinishing());
        HomeActivity first = next();
        assertTrue(first.findViewById(R.id.home_tab1).isSelected());
    }

    @Test
    public void newAvatarFromCameraOrGalleryShowsOnInfoAndMine() throws Exception {
        // Both are set before any screen starts, so they are in place when the info screen builds
        // the camera intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        HomeActivity home = startLoggedIn();
        click(home, R.id.iv_user_head);
        UserInfoEditActivity info = next();
        // The nick name loads asynchronously; seeing "小民" means the user's info is on screen
        // before the avatar is changed.
        waitUntil(() -> text(info, R.id.tv_nick_name).equals("小民"));

        Uri fromCamera = chooseAvatar(info, R.id.tv_capture);
        MsSimpleDraweeView mine = (MsSimpleDraweeView) home.findViewById(R.id.iv_user_head);
        waitUntil(() -> info.ivUserHead.getDrawable() instanceof BitmapDrawable);
        // The home head view must carry the camera upload's URI as its tag and show a decoded
        // bitmap, which ties the picture shown to this upload.
        waitUntil(() -> fromCamera.equals(mine.getTag()) && mine.getDrawable() instanceof BitmapDrawable);
        Uri fromGallery = chooseAvatar(info, R.id.tv_gallery);
        // Different URIs for the two uploads mean the wait below can only pass once the home
        // screen has taken the gallery avatar.
        assertNotEquals(fromCamera, fromGallery);
        waitUntil(() -> fromGallery.equals(mine.getTag()));
    }

    /** Camera or gallery, then the crop, as their screens answer: returns the uploaded avatar. */
    static Uri chooseAvatar(UserInfoEditActivity info, int source) throws Exception {
        // The wait at the end compares tags by reference, so any newly set tag object ends it.
        Object before = info.ivUserHead.getTag();
        click(info, R.id.iv_user_head);
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // getNextStartedActivity removes the picker intent from the queue, so the next read
        // returns the crop intent.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent picked = null;
        if (source == R.id.tv_capture) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, picker.getAction());
            // the system hands the camera the photo's file as a media entry; the camera writes it
            assertTrue(picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null);
            // The camera's only output is the file at the screen's capturePath, so no result
            // intent is sent and picked stays null.
            writeJpeg(Uri.fromFile(new File(info.capturePath)));
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            File photo = new File(info.getCacheDir(), "gallery.jpg");
            writeJpeg(Uri.fromFile(photo));
            // The gallery answers like a content picker, with the chosen file as the result
            // intent's data.
            picked = new Intent().setData(Uri.fromFile(photo));
        }
        // RESULT_OK for the picker request makes the info screen start the crop, read below.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, picked);

        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop is played by writing a JPEG at the URI the crop intent names as its output,
        // then answering RESULT_OK with no data.
        writeJpeg((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        waitUntil(() -> info.ivUserHead.getTag() != before);
        Uri avatar = (Uri) info.ivUserHead.getTag();
        // The message argument shows the actual URI if the uploaded address is not under the icon
        // upload path.
        assertTrue(avatar.toString(), avatar.toString().startsWith("http://mall.example/upload/icon/"));
        return avatar;
    }

    /** The system's media scanner, which gives a file handed to the camera an entry (targetSdk < 30). */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Every call gets the same single media entry under EXTRA_STREAM, whatever the method
            // or arguments.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void writeJpeg(Uri file) throws Exception {
        // The URI's path is used as a local file path, so only file: URIs such as those from
        // Uri.fromFile work here; mkdirs creates missing parent folders first.
        new File(file.getPath()).getParentFile().mkdirs();
        // Writes a 200 by 200 RGB image, all black because it is never drawn on, encoded as JPEG
        // by ImageIO.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg", new File(file.getPath()));
    }

    @Test
    public void nickEditIsSavedAndShownOnMine() {
        HomeActivity home = startLoggedIn();
        click(home, R.id.iv_user_head);
        UserInfoEditActivity info = next();
        click(info, R.id.rl_user_edit_nick);
        EditNickActivity nick = next();
        type(nick, R.id.et_nick, " ");
        click(nick, R.id.btn_save_nick);
        // A nick of a single space is rejected with this toast, and the screen stays open for the
        // next try.
        assertEquals("请输入昵称", toast());

        type(nick, R.id.et_nick, "新昵称");
        click(nick, R.id.btn_save_nick);
        // Saving is asynchronous; the nick screen finishes only once it is saved, and the home
        // screen already shows the new nick by then.
        waitUntil(nick::isFinishing);
        assertEquals("新昵称", text(home, R.id.tv_nick_name));
        // the stand-in keeps it: the info screen reads it back
        click(home, R.id.iv_user_head);
        UserInfoEditActivity again = next();
        // Reopening the info screen reads the nick back, which shows the change was stored and is
        // not only on screen.
        waitUntil(() -> text(again, R.id.tv_nick_name).equals("新昵称"));
    }
}
