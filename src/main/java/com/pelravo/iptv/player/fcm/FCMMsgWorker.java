/*
 * Background WorkManager job whose work is only to log a line and report success.
 */
package com.pelravo.iptv.player.fcm;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import common.AppLogger;

public final class FCMMsgWorker extends Worker {
    public FCMMsgWorker(
          Context appContext,
          WorkerParameters workerParams) {
        super(appContext, workerParams);
    }
    @Override
    public Result doWork() {
        AppLogger.INSTANCE.log("MIRADTODO_IPTV","====>Performing long running task in scheduled job");
        return Result.success();
    }
}
