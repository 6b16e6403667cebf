/*
 * Attachment record that can be filled either by Gson, through the @SerializedName keys, or by the
 * org.json constructor. The constructor requires uid and leaves any missing path or name field
 * null.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Attached {

    /**
     * Private final fields initialised with literals are constant variables, which is why the
     * annotations below can use them. KEY_UID is used only by the constructor.
     */
    private final String KEY_UID = "uid";
    private final String KEY_FILE_PATH = "file_path";
    private final String KEY_FILE_NAME = "file_name";
    private final String KEY_FILE_ORIGINAL = "file_original";
    private final String KEY_URL_PATH = "url_path";
    @SerializedName(value = KEY_FILE_PATH)
    public String filePath;
    @SerializedName(value = KEY_FILE_NAME)
    public String fileName;
    @SerializedName(value = KEY_FILE_ORIGINAL)
    public String fileOriginal;
    @SerializedName(value = KEY_URL_PATH)
    public String urlPath;
    public int uid;

    public Attached(JSONObject json) throws JSONException {
        // Throws JSONException naming the missing key before getInt is reached.
        if (!json.has(KEY_UID)) {
            throw new JSONException("not exist " + KEY_UID);
        }
        uid = json.getInt(KEY_UID);
        // Each optional key becomes null when it is absent, so callers must null-check filePath,
        // fileName, fileOriginal and urlPath.
        filePath = (json.has(KEY_FILE_PATH)) ? json.getString(KEY_FILE_PATH) : null;
        fileName = (json.has(KEY_FILE_NAME)) ? json.getString(KEY_FILE_NAME) : null;
        fileOriginal = (json.has(KEY_FILE_ORIGINAL)) ? json.getString(KEY_FILE_ORIGINAL) : null;
        urlPath = (json.has(KEY_URL_PATH)) ? json.getString(KEY_URL_PATH) : null;
    }

}
