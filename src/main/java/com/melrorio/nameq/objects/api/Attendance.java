/*
 * Participant record built from a JSONObject. Every key is read with a getter that throws
 * JSONException when the key is absent, so one missing key fails the whole construction.
 */
package com.melrorio.nameq.objects.api;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Attendance implements Serializable {
    public int uid;
    public int puid;
    public String name;
    public String company;
    public String level;
    public String mail;

    public Attendance(JSONObject json) throws JSONException {

        uid = json.getInt("uid");
        puid = json.getInt("puid");
        name = json.getString("name");
        company = json.getString("company");
        level = json.getString("level");
        // The email key is stored in the field named mail.
        mail = json.getString("email");
    }
}
