/*
 * Checks PermissionBeanFactory.create against a table of cases. For each of seven supported names,
 * the bean carries that name, the title and description strings resolved through the app, and an
 * icon resource id. Any name not in the table, such as CAMERA, gives null.
 */
package com.obviro.permission.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;

import com.obviro.permission.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionBeanFactoryTest {

    @Test
    public void mapsEachSupportedPermissionAndNoOther() {
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds a name, a title string id, a description string id and an icon id. Read
        // and write storage share the same set of resources. The dialer entry is an intent action
        // string, not a manifest permission.
        Object[][] cases = {
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_sdcard_wr_title, R.string.permission_sdcard_wr_desc, R.mipmap.ic_permisson_sdcard_wr},
                {Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_sdcard_wr_title, R.string.permission_sdcard_wr_desc, R.mipmap.ic_permisson_sdcard_wr},
                {Manifest.permission.SYSTEM_ALERT_WINDOW, R.string.permission_draw_overlay_title, R.string.permission_draw_overlay_desc, R.mipmap.ic_permission_draw_overlay},
                {Manifest.permission.READ_PHONE_STATE, R.string.permission_phone_state_title, R.string.permission_phone_state_desc, R.mipmap.ic_permission_phone_state},
                {Manifest.permission.READ_CONTACTS, R.string.permission_read_contract_title, R.string.permission_read_contract_desc, R.mipmap.ic_permission_contact},
                {Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, R.string.permission_answer_phone_title, R.string.permission_answer_phone_desc, R.mipmap.ic_permission_answer_call},
                {"android.telecom.action.CHANGE_DEFAULT_DIALER", R.string.permission_set_phone, R.string.permission_set_phone_desc, R.mipmap.set_default},
        };
        for (Object[] c : cases) {
            PermissBean bean = PermissionBeanFactory.create(app, (String) c[0]);
            assertEquals(c[0], bean.getPermissionName());
            // The title and description are compared as resolved text, while the icon is compared
            // as the raw resource id.
            assertEquals(app.getString((Integer) c[1]), bean.getTitle());
            assertEquals(app.getString((Integer) c[2]), bean.getDescription());
            assertEquals(c[3], bean.getIcon());
        }
        assertNull(PermissionBeanFactory.create(app, Manifest.permission.CAMERA));
    }
}
