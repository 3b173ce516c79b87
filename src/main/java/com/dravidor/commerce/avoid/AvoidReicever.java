package com.dravidor.commerce.avoid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Keeps the danger rows current: an added or replaced app that matches a stored avoid entry (the
 * same substring test as AvoidPkgUtil.saveAvoidPkg) gets a row, a removed app loses its row.
 */
public class AvoidReicever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String pkg = data == null ? null : data.getSchemeSpecificPart();
        if (pkg == null) {
            return;
        }
        DangerPkgDao dangerPkgDao = new DangerPkgDao(context);
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            DangerPkgBean bean = dangerPkgDao.queryForPkgName(pkg);
            if (bean != null) {
                dangerPkgDao.delete(bean);
            }
            return;
        }
        for (AvoidPkgBean avoid : new AvoidPkgDao(context).queryForAll()) {
            if (pkg.toLowerCase().contains(avoid.getPkg().toLowerCase())) {
                dangerPkgDao.addUpdate(new DangerPkgBean(pkg));
                return;
            }
        }
    }
}
