/*
 * Incrementally syncs business cards and card-book groups from the server into the local database.
 * Each start command records the muid and runs a fresh NameCardUpdateTask in the background, which
 * requests card changes since the saved timestamps and then the full group list, writes both
 * through dbHelper, and stores new checkpoints in preferences. When anything was written, the
 * static UpdateBroadcaster sends "finished_name_card_list"; the service then stops itself.
 */
package com.melrorio.nameq.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.NameCardResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class NameCardStreamingService extends Service {
    public final static UpdateBroadcaster broadcaster = new UpdateBroadcaster();
    /**
     * TAG is taken from the broadcaster's class, so logs from this service are tagged
     * "UpdateBroadcaster".
     */
    private static final String TAG = broadcaster.getClass().getSimpleName();

    private int muid;
    /**
     * Totals every inserted or deleted item and is only ever increased, never reset, so within one
     * service instance it accumulates across start commands.
     */
    private int updateCount;

    private NameCardDatabaseHelper dbHelper;
    private NameCardUpdateTask updateTask;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dbHelper = NameCardDatabaseHelper.getInstance2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the background thread; a cancelled task runs onCancelled instead
        // of onPostExecute, so no broadcast is sent.
        if (updateTask.isRunning()) {
            updateTask.cancel(true);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, leaves muid at -1, which is then sent to the
        // server as is.
        muid = intent != null ? intent.getIntExtra("muid", -1) : -1;
        updateTask = new NameCardUpdateTask();

        Log.d(TAG, "onStartCommand");
        // Each start creates a new task, and updateTask always refers to the most recent one;
        // execute() runs tasks one after another on AsyncTask's serial executor.
        updateTask.execute();
        return super.onStartCommand(intent, flags, startId);
    }

    public int getUpdateCount() {
        return updateCount;
    }

    /**
     * Sends all five stored checkpoints so the server can return only items changed since each
     * one.
     */
    private ApiResult.ResultUpdateNameCard requestCardUpdate() throws IOException {
        // 업데이트 할 데이터가 있는지 확인.
        long lastUpdateNameqList = PreferenceHelper.getLong2(this, "update_nameqlist");
        long lastUpdateOcrList = PreferenceHelper.getLong2(this, "update_ocrlogs");
        long lastUpdateDeleteList = PreferenceHelper.getLong2(this, "update_deletelist"); //삭제된 나의 명함 리스트
        long lastUpdateCardBookList = PreferenceHelper.getLong2(this, "update_cardbooks");
        long lastUpdateDeleteGroupList = PreferenceHelper.getLong2(this, "update_delete_group"); //삭제된 명함첩 리스트

        Log.d(TAG, "updateNameCard: lastUpdateNameqList : " + lastUpdateNameqList + ", " + "lastUpdateOcrList: " + lastUpdateOcrList + "," + "lastUpdateDeleteList:" + lastUpdateDeleteList + ", " + "lastUpdateCardBookList: " + lastUpdateCardBookList + "," + "lastUpdateDeleteGroupList: " + lastUpdateDeleteGroupList + ",");
        // No previous sync at all: start from an empty local database
        if (lastUpdateNameqList + lastUpdateOcrList + lastUpdateDeleteList + lastUpdateCardBookList + lastUpdateDeleteGroupList <= 0) {
            // Wiping the local cards before the first full download keeps stale rows from an
            // earlier account or install out of the database.
            dbHelper.clearDB2();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", muid);
        params.put("update_deletelist", lastUpdateDeleteList);
        params.put("update_nameqlist", lastUpdateNameqList);
        params.put("update_cardbooks", lastUpdateCardBookList);
        params.put("update_ocrlogs", lastUpdateOcrList);
        params.put("update_delete_group", lastUpdateDeleteGroupList);

        // execute() blocks until the response arrives, which is why this is called only from
        // doInBackground; body() is null when the HTTP response is unsuccessful.
        return ApiService.getService().biz_update(params).execute().body();
    }

    private ApiResult.ResultGroup requestGroupList() throws IOException {
        //명함첩 불러오기
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", muid);
        params.put("mode", "list");
        params.put("type", "all");
        return ApiService.getService().group(params).execute().body();
    }

    /**
     * Applies in order: new cards, group memberships, card deletions, then group deletions. Every
     * list must be non-null, since size() is called on each. Each checkpoint is the first item's
     * signDate; for example, dates [500, 400] store 500 as the next starting point.
     */
    private void insertUpdateToDb(ApiResult.ResultUpdateNameCard result) {
        long start = System.currentTimeMillis();
        updateCount += result.updatedCardList.size();
        updateCount += result.updatedTempGroupCardList.size();
        updateCount += result.deletedCardList.size();
        updateCount += result.deletedGroupList.size();
        dbHelper.insertTempNameCards(result.updatedCardList);
        if (result.updatedCardList.size() > 0) {
            // The same card date advances both the card list and OCR log checkpoints.
            PreferenceHelper.putLong(this, "update_nameqlist",
                    result.updatedCardList.get(0).signDate);
            PreferenceHelper.putLong(this, "update_ocrlogs",
                    result.updatedCardList.get(0).signDate);
            for(NameCardResult.TempNameCard item : result.updatedCardList){
                if(item.getCmpCd()>0) {
                    Log.d(TAG, item.toString());
                }
            }
        }

        for (int i = 0; i < result.updatedTempGroupCardList.size(); i++) {
            Log.d(TAG, "insertToDB: " + result.updatedTempGroupCardList.get(i).cardUid);
            Log.d(TAG, "insertToDB: " + result.updatedTempGroupCardList.get(i).groupUid);
        }
        dbHelper.insertGroupCards(result.updatedTempGroupCardList);
        if (result.updatedTempGroupCardList.size() > 0) {
            PreferenceHelper.putLong(this, "update_cardbooks",
                    result.updatedTempGroupCardList.get(0).signDate);
        }

        for (NameCardResult.Deleted card : result.deletedCardList) {
            AppLogger.logDebug(TAG, "delete card result : %d",
                    dbHelper.deleteNameCardById(card.groupType, card.groupType == 11 ? card.uid : card.fmuid));
        }

        if (result.deletedCardList.size() > 0) {
            PreferenceHelper.putLong(this, "update_deletelist",
                    result.deletedCardList.get(0).signDate);
        }
        for (NameCardResult.Deleted group : result.deletedGroupList) {
            AppLogger.logDebug(TAG, "delete group card result : %d",
                    dbHelper.deleteGroupCard2(group));
        }
        if (result.deletedGroupList.size() > 0) {
            PreferenceHelper.putLong(this, "update_delete_group",
                    result.deletedGroupList.get(0).signDate);
        }
        long end = System.currentTimeMillis();
        Log.d(TAG, "insertToDB:" + (end - start));
    }

    /**
     * Group inserts count toward updateCount, so a sync that returns only groups still triggers
     * the broadcast.
     */
    private void insertGroupList(ArrayList<Group> groupList) {
        updateCount += groupList.size();
        for (Group group : groupList) {
            AppLogger.logDebug(TAG, "insert group result : %d", dbHelper.insertGroup2(group));
        }
    }

    public final class NameCardUpdateTask extends AsyncTask<Void, Void, Boolean> {
        private boolean running = true;

        public boolean isRunning() {
            return running;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean isUpdated = false;
            try {
                ApiResult.ResultUpdateNameCard scannedList = requestCardUpdate();
                Log.d(TAG, "NameCardUpdateTask");

                // Both requests complete before anything is written, and groups are inserted
                // before card changes.
                ApiResult.ResultGroup resultGroup =requestGroupList();
                if (resultGroup.result) {
                    insertGroupList(resultGroup.groupList);
                }

                // The card result can only raise isUpdated: group false with cards true gives
                // true, and group true with cards false stays true.
                isUpdated = resultGroup.result;

                if (scannedList.result) {
                    insertUpdateToDb(scannedList);
                    isUpdated = true;
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }

            return isUpdated;
        }

        @Override
        protected void onPostExecute(Boolean isUpdated) {
            super.onPostExecute(isUpdated);
            running = false;
            // The broadcast depends on updateCount rather than isUpdated, so a sync whose results
            // contain no items sends nothing.
            if (getUpdateCount() > 0) {
                broadcaster.sendUpdateBroadcast(getBaseContext(), isUpdated);
            }
            // Runs on the main thread after doInBackground; stopSelf() ends the service, and
            // onDestroy then finds the task no longer running.
            stopSelf();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            running = false;
        }
    }

    public static final class UpdateBroadcaster {
        /**
         * The private constructor limits instances to the static broadcaster field.
         */
        private UpdateBroadcaster() {
        }

        public void sendUpdateBroadcast(Context context, boolean isUpdated) {
            Log.d(TAG, "broadCast");
            // An implicit broadcast with action "finished_name_card_list" carrying the boolean
            // extra "isUpdated".
            Intent intent = new Intent("finished_name_card_list");
            intent.putExtra("isUpdated", isUpdated);
            context.sendBroadcast(intent);
        }
    }
}
