/*
 * Reacts to package install and removal broadcasts by mapping the affected package to a category
 * through AppUtils, then unlocking or locking that category in the database. Each branch opens its
 * own DbDataSource, and the finally block closes it whichever branch ran.
 */
package com.belrolor.global.stickers.syncdb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belrolor.global.stickers.app_util.AppUtils;
import com.belrolor.global.stickers.db.DbDataSource;

public class NewAppInstalledReceiver extends BroadcastReceiver {

    private DbDataSource dataSource;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            //Checks the apps which get installed
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {

                // The data string has the form package:name, so the last piece after splitting on
                // the colon is the package name.
                String[] strs = intent.getDataString().split(":");
                String packageNameInstalled = strs[strs.length - 1];

                //category id is looked up from the installed packageName
                int catId = AppUtils.getCatIdFromPackageName(context, packageNameInstalled);
                // A category id of 0 is treated as no matching category, leaving the database
                // untouched and unopened.
                if (catId != 0) {
                    dataSource = new DbDataSource(context);
                    dataSource.openDatabase();
                    //unlock the category of the installed package in the database
                    dataSource.unLockCategory(catId, packageNameInstalled);
                    Toast.makeText(context, "Category is successfully unlocked", Toast.LENGTH_SHORT).show();

                }

            }
            if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
                String strs[] = intent.getDataString().split(":");
                String packageNameRemoved = strs[strs.length - 1];

                int catId = AppUtils.getCatIdFromPackageName(context, packageNameRemoved);
                if (catId != 0) {
                    dataSource = new DbDataSource(context);
                    dataSource.openDatabase();
                    // Removal only relocks the category; no toast is shown on this path.
                    dataSource.lockCategory(catId);
                }
            }

        } finally {
            if (dataSource != null) {
                dataSource.closeDatabase();
            }
        }
    }
}
