/*
 * Holds an image's metadata (id, title, url, media type, file size, width and height) as a Realm
 * object that can also be parceled and filled from JSON through the Gson names on its fields.
 * Every getter and setter, and equals, hashCode, toString and writeToParcel, go through the
 * realmGet$/realmSet$ accessors rather than the fields, so a Realm-managed proxy that overrides
 * those accessors serves the same calls. The parcel constructor must read values in exactly the
 * order writeToParcel writes them. Equality and hashing cover all seven fields, so two images
 * match only when every field matches.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.ImageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Image extends RealmObject implements Parcelable, ImageRealmProxyInterface {

    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("mediaType")
    private String mediaType;
    @SerializedName("fileSize")
    private Integer fileSize;
    @SerializedName("width")
    private Integer width;
    @SerializedName("height")
    private Integer height;

    public Image(Parcel in) {
        // When this instance is a Realm proxy, its object context is injected before any setter
        // runs; a plain Image skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads in the same order writeToParcel writes: id, title, url, mediaType, fileSize,
        // width, height; reordering either side shifts every later value. readValue gives back
        // null where null was written, so absent numbers stay null.
        setId((Integer) in.readValue(Integer.class.getClassLoader()));
        setTitle(in.readString());
        setUrl(in.readString());
        setMediaType(in.readString());
        setFileSize((Integer) in.readValue(Integer.class.getClassLoader()));
        setWidth((Integer) in.readValue(Integer.class.getClassLoader()));
        setHeight((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public Image(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only the url; every other field stays null.
     */
    public Image(String url) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$url(url);
    }

    public Integer getId() {
        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getMediaType() {
        return realmGet$mediaType();
    }

    public void setMediaType(String mediaType) {
        realmSet$mediaType(mediaType);
    }

    public Integer getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(Integer fileSize) {
        realmSet$fileSize(fileSize);
    }

    public Integer getWidth() {
        return realmGet$width();
    }

    public void setWidth(Integer width) {
        realmSet$width(width);
    }

    public Integer getHeight() {
        return realmGet$height();
    }

    public void setHeight(Integer height) {
        realmSet$height(height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Image image = (Image) o;
        // Each clause is a null-safe comparison that passes when both values are null or both are
        // non-null and equal; the chain returns false at the first field that differs.
        return !(realmGet$id() != null ? !realmGet$id().equals(image.realmGet$id()) : image.realmGet$id() != null) &&
                !(realmGet$title() != null ? !realmGet$title().equals(image.realmGet$title()) : image.realmGet$title() != null) &&
                !(realmGet$url() != null ? !realmGet$url().equals(image.realmGet$url()) : image.realmGet$url() != null) &&
                !(realmGet$mediaType() != null ? !realmGet$mediaType().equals(image.realmGet$mediaType()) : image.realmGet$mediaType() != null) &&
                !(realmGet$fileSize() != null ? !realmGet$fileSize().equals(image.realmGet$fileSize()) : image.realmGet$fileSize() != null) &&
                !(realmGet$width() != null ? !realmGet$width().equals(image.realmGet$width()) : image.realmGet$width() != null) &&
                !(realmGet$height() != null ? !realmGet$height().equals(image.realmGet$height()) : image.realmGet$height() != null);
    }

    @Override
    public int hashCode() {
        // Combines the same seven fields that equals compares, starting from 17 and doing 31 *
        // result + field hash, with null counted as 0, so equal images give equal hashes. For
        // example, an Image with only id 5 set gives 31 * 17 + 5 = 532 after the first step, and
        // then each of the six null fields multiplies the result by 31.
        int result = 17;
        result = 31 * result + (realmGet$id() == null ? 0 : realmGet$id().hashCode());
        result = 31 * result + (realmGet$title() == null ? 0 : realmGet$title().hashCode());
        result = 31 * result + (realmGet$url() == null ? 0 : realmGet$url().hashCode());
        result = 31 * result + (realmGet$mediaType() == null ? 0 : realmGet$mediaType().hashCode());
        result = 31 * result + (realmGet$fileSize() == null ? 0 : realmGet$fileSize().hashCode());
        result = 31 * result + (realmGet$width() == null ? 0 : realmGet$width().hashCode());
        result = 31 * result + (realmGet$height() == null ? 0 : realmGet$height().hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, because StringBuilder.append writes that for a null
        // reference.
        StringBuilder sb = new StringBuilder();
        sb.append("class Image {\n");

        sb.append("  id: ").append(realmGet$id()).append("\n");
        sb.append("  title: ").append(realmGet$title()).append("\n");
        sb.append("  url: ").append(realmGet$url()).append("\n");
        sb.append("  mediaType: ").append(realmGet$mediaType()).append("\n");
        sb.append("  fileSize: ").append(realmGet$fileSize()).append("\n");
        sb.append("  width: ").append(realmGet$width()).append("\n");
        sb.append("  height: ").append(realmGet$height()).append("\n");
        sb.append("}\n");

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, so the matching readValue can return either
        // the number or null.
        dest.writeValue(realmGet$id());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$url());
        dest.writeString(realmGet$mediaType());
        dest.writeValue(realmGet$fileSize());
        dest.writeValue(realmGet$width());
        dest.writeValue(realmGet$height());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }


    /**
     * Rebuilds an Image through the parcel constructor; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * Accessors required by the Realm proxy interface; on a plain Image they read and write the
     * fields directly.
     */
    @Override
    public Integer realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public Integer realmGet$height() {
        return height;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$mediaType() {
        return mediaType;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public Integer realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$fileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$height(Integer height) {
        this.height = height;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$mediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$width(Integer width) {
        this.width = width;
    }

}
