/*
 * Manages name-card groups in two places: on the server through ApiService's group call, and in
 * the local database through NameCardDatabaseHelper. The server methods build a parameter map
 * whose "mode" selects insert, delete or update, enqueue an asynchronous call, and return the
 * caller's MutableLiveData for the callback to fill later. The local methods each run one database
 * call on an AsyncTask background thread and deliver the result to the given LiveData in
 * onPostExecute on the main thread, so setValue can be used there. The database helper comes from
 * the Context passed to the first getInstance call and is shared by every local method.
 */
package com.melrorio.nameq.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.objects.ApiResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupRepository {
    private static final String TAG = GroupRepository.class.getSimpleName();


    private static GroupRepository instance = null;

    private final String createrUidKey = "creater_uid";
    private final String createrBuidKey = "creater_buid";
    private final String contentTypeKey = "content_type";
    private final String contentUidKey = "content_uid";
    private final String targetMuidKey = "target_muid";
    private final String targetGroupKey = "target_group";
    private final String subAddKey = "sub_add";
    private final String targetCellnumKey = "target_cellnum";
    private final String ocrlogsKey = "ocrlogs";
    private final String upfilenameKey = "upfilename";

    /**
     * Set once in the constructor and used by every local add, load, update and delete.
     */
    private NameCardDatabaseHelper groupDatabase;

    private GroupRepository(Context context) {
        groupDatabase = NameCardDatabaseHelper.getInstance2(context);
    }

    /**
     * The second null check inside the lock stops two threads that both pass the first check from
     * each building an instance. Once an instance exists, any later context argument is ignored.
     */
    public static GroupRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (GroupRepository.class) {
                if (instance == null) {
                    instance = new GroupRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * The group type is always 10 for a new group. Unlike delete and update, the response goes to
     * getMessageCallback with the "group_uid" key rather than to getJsonCallback.
     */
    public MutableLiveData<ApiResult> requestCreateGroup(MutableLiveData<ApiResult> data, String group_name) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("mode", "insert");
        params.put("name", group_name);
        params.put("type", 10);

        ApiService.getService().getGroupRaw(params).enqueue(ApiService.getMessageCallback(data, "group_uid"));
        return data;
    }

    /**
     * Identifies the group to delete on the server by its uid together with its type.
     */
    public MutableLiveData<ApiResult> requestDeleteGroup(MutableLiveData<ApiResult> data, Group group) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("mode", "delete");
        params.put("uid", group.uid);
        params.put("type", group.type);

        ApiService.getService().getGroupRaw(params).enqueue(ApiService.getJsonCallback(data));
        return data;
    }

    /**
     * Sends the group's current name under its existing uid and type.
     */
    public MutableLiveData<ApiResult> requestUpdateGroup(MutableLiveData<ApiResult> data, Group group) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("mode", "update");
        params.put("uid", group.uid);
        params.put("name", group.name);
        params.put("type", group.type);

        ApiService.getService().getGroupRaw(params).enqueue(ApiService.getJsonCallback(data));

        return data;
    }

    /**
     * Inserts the group locally and delivers the value returned by insertGroup2.
     */
    public MutableLiveData<Long> addLocalGroup(final MutableLiveData<Long> result, final Group group) {
        new AsyncTask<Void, Void, Long>() {
            @Override
            protected Long doInBackground(Void... voids) {
                // Stays -1 when insertGroup2 throws, so in that case observers receive -1 instead
                // of a returned id.
                long newUid = -1;
                try {
                    newUid = groupDatabase.insertGroup2(group);

                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                return newUid;
            }

            @Override
            protected void onPostExecute(final Long newUid) {
                super.onPostExecute(newUid);
                result.setValue(newUid);
            }
        }.execute();

        return result;
    }

    /**
     * Delivers the list returned by selectGroups. If that call throws, observers receive null
     * rather than an empty list, so they must handle null.
     */
    public MutableLiveData<List<Group>> loadGroups(final MutableLiveData<List<Group>> result) {
        new AsyncTask<Void, Void, List<Group>>() {
            @Override
            protected List<Group> doInBackground(Void... voids) {
                List<Group> groups = null;
                try {
                    groups = groupDatabase.selectGroups();
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                return groups;
            }

            @Override
            protected void onPostExecute(List<Group> groups) {
                super.onPostExecute(groups);
                result.setValue(groups);
            }
        }.execute();

        return result;
    }

    /**
     * Delivers the int returned by updateGroup2, or -1 when the call throws.
     */
    public MutableLiveData<Integer> updateLocalGroup(final MutableLiveData<Integer> callback, final Group group) {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                int update = -1;
                try {
                    update = groupDatabase.updateGroup2(group);
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                return update;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                callback.setValue(integer);
            }
        }.execute();

        return callback;
    }

    /**
     * Delivers the int returned by deleteGroup2, or -1 when the call throws. The local variable
     * named update holds the delete result.
     */
    public MutableLiveData<Integer> deleteLocalGroup(final MutableLiveData<Integer> result, final Group group) {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                int update = -1;
                try {
                    update = groupDatabase.deleteGroup2(group);
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                return update;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                result.setValue(integer);
            }
        }.execute();

        return result;
    }
}
