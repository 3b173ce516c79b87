/*
 * Drives PermissionRequestActivity through Robolectric. PermissionRequest starts the activity with
 * the given permissions, request code 7 and a listener, and the test builds it from the recorded
 * intent. A dialog lists the missing permissions as rows; clicking a row requests the permission
 * or opens its settings screen, and returning to the activity (pause, then resume) checks again.
 * Answers are collected as strings, in order. PermissionCheckSDK keeps a static list of extra
 * permissions that widens the dialog rows and the denied list in a cancel answer, but not the
 * decision to answer granted.
 */
package com.obviro.permissionlib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.obviro.permission.PermissionCheckSDK;
import com.obviro.permission.R;
import com.obviro.permissionlib.interf.IPermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestActivityTest {
    private static final String CONTACTS = Manifest.permission.READ_CONTACTS;
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String DIALER = "android.telecom.action.CHANGE_DEFAULT_DIALER";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds "granted", or "canceled" followed by the request code and the list of denied
     * permissions.
     */
    private final List<String> answers = new ArrayList<>();
    private final IPermission listener = new IPermission() {
        @Override
        public void permissionGranted() {
            answers.add("granted");
        }

        @Override
        public void permissionCanceled(int requestCode, List<String> deniedPermissions) {
            answers.add("canceled " + requestCode + " " + deniedPermissions);
        }
    };

    @Before
    public void setUp() {
        // The PermissionCheckSDK list is static and outlives a single test, so it is emptied
        // first.
        PermissionCheckSDK.getAllPermissions().clear();
    }

    private ActivityController<PermissionRequestActivity> request(String... permissions) {
        PermissionRequestActivity.PermissionRequest(app, permissions, 7, listener);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<PermissionRequestActivity> controller =
                Robolectric.buildActivity(PermissionRequestActivity.class, intent).setup();
        // The idle lets posted work, such as showing the dialog or answering at once, run before
        // the controller is returned.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private static ListView rows(Dialog dialog) {
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.per_list);
    }

    private static String title(ListView list, int position) {
        // Renders a row through the adapter to read its title text.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_title)).getText().toString();
    }

    private static void close(Dialog dialog) {
        dialog.findViewById(R.id.iv_close).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void returnTo(ActivityController<PermissionRequestActivity> controller) {
        // Pausing and then resuming stands in for the user coming back from the system prompt or a
        // settings screen; the activity checks the permissions again on resume.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void alreadyGrantedAnswersGrantedWithoutDialog() {
        shadowOf(app).grantPermissions(CONTACTS);
        ActivityController<PermissionRequestActivity> controller = request(CONTACTS);

        assertEquals(Arrays.asList("granted"), answers);
        assertTrue(controller.get().isFinishing());
        // No dialog was ever created, since the permission was already held.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void grantingTheDeniedRowAndReturningAnswersGranted() {
        ActivityController<PermissionRequestActivity> controller = request(CONTACTS);
        ListView list = rows(ShadowDialog.getLatestDialog());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Contacts", title(list, 0));

        // Clicking row 0 asks the system for exactly the permission on that row.
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList(CONTACTS),
                Arrays.asList(shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions));
        shadowOf(app).grantPermissions(CONTACTS);
        returnTo(controller);

        assertEquals(Arrays.asList("granted"), answers);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aRotatedScreenAnswersOnlyOnceTheUserHasChosen() {
        ActivityController<PermissionRequestActivity> controller = request(CONTACTS);
        // Recreating the activity, as a rotation would, must neither answer the listener nor lose
        // the dialog.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        assertTrue(answers.isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(app).grantPermissions(CONTACTS);
        returnTo(controller);
        assertEquals(Arrays.asList("granted"), answers);
    }

    @Test
    public void closingAnswersCanceledWithTheSdkPermissionsStillDenied() {
        // The SDK list adds PHONE, so the dialog shows two rows even though only CONTACTS was
        // requested.
        PermissionCheckSDK.setPermissions(CONTACTS, PHONE);
        request(CONTACTS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(2, rows(dialog).getAdapter().getCount());

        close(dialog);

        // Worked case: closing with both still denied gives "canceled 7
        // [android.permission.READ_CONTACTS, android.permission.READ_PHONE_STATE]", in the SDK
        // list's order.
        assertEquals(Arrays.asList("canceled 7 [" + CONTACTS + ", " + PHONE + "]"), answers);
    }

    @Test
    public void onlyTheRequestedPermissionsDecideTheAnswer() {
        PermissionCheckSDK.setPermissions(CONTACTS, PHONE);
        ActivityController<PermissionRequestActivity> controller = request(CONTACTS);
        shadowOf(app).grantPermissions(CONTACTS);
        returnTo(controller);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog stays up after returning because PHONE, from the SDK list, is still denied.
        assertTrue(dialog.isShowing());

        close(dialog);

        // The answer is granted because CONTACTS, the only permission requested, is held.
        assertEquals(Arrays.asList("granted"), answers);
    }

    @Test
    public void callDialogFollowsTheGrantedNormalList() {
        ActivityController<PermissionRequestActivity> controller =
                request(CONTACTS, PermissionRequestActivity.NOTICATION, DIALER);
        Dialog normal = ShadowDialog.getLatestDialog();
        // The normal dialog lists only CONTACTS; the notification and dialer entries wait for
        // their own dialog.
        assertEquals(1, rows(normal).getAdapter().getCount());
        shadowOf(app).grantPermissions(CONTACTS);
        returnTo(controller);

        Dialog call = ShadowDialog.getLatestDialog();
        ListView list = rows(call);
        // Once CONTACTS is granted, a second, separate dialog replaces the first, with the
        // answer-calls row first and the default-phone row second.
        assertTrue(normal != call && !normal.isShowing());
        assertEquals("Answer calls", title(list, 0));
        assertEquals("Default phone app", title(list, 1));
        list.performItemClick(null, 0, 0);
        // The answer-calls row opens the notification listener settings screen rather than a
        // runtime prompt.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(controller.get()).getNextStartedActivity().getAction());

        close(call);

        // Both call entries are still denied when the dialog is closed, so both are listed, in
        // request order.
        assertEquals(Arrays.asList("canceled 7 [" + PermissionRequestActivity.NOTICATION + ", " + DIALER + "]"), answers);
    }

    @Test
    public void overlayRowOpensItsSettingsAndRechecksAfterTheDelay() {
        ActivityController<PermissionRequestActivity> controller = request(PermissionRequestActivity.SYSTEM_ALERT_WINDOW);
        rows(ShadowDialog.getLatestDialog()).performItemClick(null, 0, 0);
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The overlay row opens the overlay settings screen for this app's own package URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        returnTo(controller);
        // After the return, no answer arrives at 2400 ms; it comes within the next 100 ms, so the
        // recheck waits up to 2500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertTrue(answers.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(Arrays.asList("granted"), answers);
    }
}
