/*
 * Banner record with four String fields that default to empty, reached through plain getters and
 * setters. banner_idx is text, not a number.
 */
package com.melrorio.nameq.objects.api;

public class Banner {
    public String banner_name = "";
    public String banner_image = "";
    public String banner_target = "";
    public String banner_idx = "";

    /**
     * Does nothing, so each field keeps its empty-string initialiser until a setter runs.
     */
    public Banner(){
    }


    public String getBanner_idx() {
        return banner_idx;
    }

    public void setBanner_idx(String banner_idx) {
        this.banner_idx = banner_idx;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getBanner_name() {
        return banner_name;
    }

    public void setBanner_name(String banner_name) {
        this.banner_name = banner_name;
    }

    public String getBanner_target() {
        return banner_target;
    }

    public void setBanner_target(String banner_target) {
        this.banner_target = banner_target;
    }

    /**
     * Wraps every value in quotes, so an empty default prints as ''.
     */
    @Override
    public String toString() {
        return "Banner{" +
                "banner_name='" + banner_name + '\'' +
                ", banner_image='" + banner_image + '\'' +
                ", banner_target='" + banner_target + '\'' +
                ", banner_idx='" + banner_idx + '\'' +
                '}';
    }
}
