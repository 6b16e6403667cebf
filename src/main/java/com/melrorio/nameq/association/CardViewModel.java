/*
 * Wraps NameCardRepository calls for card screens: each method creates a fresh MutableLiveData,
 * passes it to one repository method and returns that method's result for the caller to observe.
 * exportCards works differently. It serializes the given list on a background AsyncTask and
 * delivers, on the main thread, either the written file's absolute path or an empty string if the
 * write failed. A NameCardAdapter4 is created on the first getCache call and then shared for the
 * ViewModel's lifetime. uploadCards joins card uids into a comma list before its repository call.
 */
package com.melrorio.nameq.association;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.adapter.NameCardAdapter4;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.NameCardRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Card operations over NameCardRepository, plus export of selected cards to a file. Holds the
 * application context for the export directory, as this outlives the activity.
 */
public class CardViewModel extends ViewModel {
    private static final String TAG = "f";
    NameCardRepository repository;
    private Context context;
    /**
     * Null until getCache first runs; read it through getCache rather than directly.
     */
    private NameCardAdapter4 cache;

    public CardViewModel(Activity activity, NameCardRepository repository) {
        this.context = activity.getApplicationContext();
        this.repository = repository;
    }

    /**
     * Returns at once; the LiveData gets its only value after the background write finishes, so
     * observers see nothing before then.
     */
    public MutableLiveData<String> exportCards(List<NameCard> selectedNameCards) {
        MutableLiveData<String> result = new MutableLiveData<>();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Starts empty and is reset to empty on IOException, so an empty string is the
                // failure signal observers must check for.
                String pathname = "";
                File file = null;
                FileOutputStream fileOutputStream = null;
                ObjectOutputStream os = null;

                try {
                    File pathExtra;
                    // From Android 10 (Q) the app-specific Downloads folder under external files
                    // is used, which needs no storage permission; older versions write to the
                    // shared public Downloads folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        pathExtra = context.getExternalFilesDir(
                                Environment.DIRECTORY_DOWNLOADS);
                    } else {
                        pathExtra = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS);
                    }
                    // Fixed name, so each export overwrites the previous one in the same folder.
                    String fileName = "temp.tmp";
                    file = new File(pathExtra, fileName);

                    fileOutputStream = new FileOutputStream(file);
                    os = new ObjectOutputStream(fileOutputStream);
                    // Writes the whole list as one serialized object, so the list and every card
                    // in it must be Serializable; otherwise NotSerializableException, an
                    // IOException, lands in the catch below.
                    os.writeObject(selectedNameCards);
                    // Set only after writeObject returns, so a failed write never reports a path.
                    pathname = file.getAbsolutePath();
                } catch (IOException e) {
                    Log.e(TAG, "doInBackground: " + e.getMessage());
                    pathname = "";
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    }

                    if (os != null) {
                        try {
                            os.close();
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    }
                }
                return pathname;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // onPostExecute runs on the main thread, hence setValue rather than postValue.
                result.setValue(s);
            }
        }.execute();

        return result;
    }

    public MutableLiveData<Integer> addCard(NameCard card) {
        MutableLiveData<Integer> observable = new MutableLiveData<>();
        return this.repository.deleteNameCardLocally(observable, card);
    }

    public NameCardAdapter4 getCache() {
        // Created without synchronization, so first calls should come from one thread, normally
        // the main thread.
        if (cache == null) {
            cache = new NameCardAdapter4();
        }
        return cache;
    }

    public MutableLiveData<ApiResult> syncCards() {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.loadClosenessList(observable);
    }

    public MutableLiveData<List<NameCard>> fetchCards(int groupId, String filter) {
        MutableLiveData<List<NameCard>> observable = new MutableLiveData<>();
        return this.repository.loadNameCardsByGroup(observable, groupId, filter);
    }

    public MutableLiveData<ApiResult> clearCards() {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.loadImportantList(observable);
    }

    public MutableLiveData<List<NameCard>> searchCards(String filter) {
        MutableLiveData<List<NameCard>> observable = new MutableLiveData<>();
        // Same repository query as filterCards, differing only in the group type passed: 10 here,
        // 11 there.
        return repository.loadNameCardsByGroupType(observable, 10, filter);
    }

    public MutableLiveData<List<NameCard>> findCards(String filter) {
        MutableLiveData<List<NameCard>> observable = new MutableLiveData<>();
        return repository.loadNameCardsByName(observable, filter);
    }

    public MutableLiveData<List<NameCard>> filterCards(String filter) {
        MutableLiveData<List<NameCard>> observable = new MutableLiveData<>();
        return repository.loadNameCardsByGroupType(observable, 11, filter);
    }

    public MutableLiveData<ApiResult> updateCard(NameCard card) {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        return repository.deleteNameCard(observable, card);
    }

    public MutableLiveData<ApiResult> uploadCards(int muid, ArrayList<NameCard> items) {
        MutableLiveData<ApiResult> observable = new MutableLiveData<>();
        // Builds a comma-separated uid list with no trailing comma: uids 3, 7, 9 give "3,7,9"; an
        // empty list gives "", which is still sent.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            NameCard card = items.get(i);
            // The first uid is appended bare and each later one with a leading comma, which keeps
            // the separator count at size minus one.
            if (builder.length() == 0) {
                builder.append(card.uid);
            } else {
                builder.append(String.format(",%s", card.uid));
            }
        }
        String uidList = builder.toString();
        AppLogger.logDebug(TAG, "uid list : %s", uidList);
        return repository.addGroupMembers(observable, muid, uidList);
    }

    public static class CardViewModelFactory implements ViewModelProvider.Factory {
        Activity activity;
        NameCardRepository repository;

        public CardViewModelFactory(Activity activity, NameCardRepository repository) {
            this.repository = repository;
            this.activity = activity;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass, so the unchecked cast holds only when a CardViewModel is
            // requested.
            return (T) new CardViewModel(activity, repository);
        }
    }
}
