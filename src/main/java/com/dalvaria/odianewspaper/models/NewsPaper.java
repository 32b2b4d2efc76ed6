/*
 * Holds one newspaper's listing data (name, links, status, image, e-paper link, slug and a new
 * flag) as a Serializable value object. Each constructor fills a different subset of fields; any
 * String left unset stays null and id stays 0. Only status can change after construction.
 */
package com.dalvaria.odianewspaper.models;

import java.io.Serializable;

public class NewsPaper implements Serializable {

    private int id;
    private String name;
    private String url;
    private String status;

    private String image;
    private String epaperurl;
    private String epaperstatus;
    private String slug;
    /**
     * Starts as an empty string rather than null, so the two constructors that don't set it leave
     * it empty; the other two overwrite it, possibly with null.
     */
    private String is_new = "";

    /**
     * The only constructor that sets id; epaperstatus stays null here.
     */
    public NewsPaper(int id, String name, String url, String status, String image, String epaperurl, String slug, String is_new) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.slug = slug;
        this.is_new = is_new;
    }

    /**
     * Leaves id at 0 and every other String except is_new null.
     */
    public NewsPaper(String name, String url, String status) {
        this.name = name;
        this.url = url;
        this.status = status;
    }

    public NewsPaper(String name, String url, String status,
                     String image, String epaperurl, String epaperstatus) {
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
    }

    /**
     * Sets every field except id, which stays 0.
     */
    public NewsPaper(String name, String url, String status,
                     String image, String epaperurl, String epaperstatus,
                     String slug, String is_new) {
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
        this.slug = slug;
        this.is_new = is_new;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getEpaperurl() {
        return epaperurl;
    }

    public String getEpaperstatus() {
        return epaperstatus;
    }

    public String getSlug() {
        return slug;
    }

    public String getIs_new() {
        return is_new;
    }

    /**
     * The only setter, so status is the one field callers can change after construction.
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
