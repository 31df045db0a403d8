/*
 * Describes one image that may be remote (url, thumb_url), a local File, or a content Uri, with
 * sizes, a caption and an optional filtered copy. getUrl picks a source in the order filterUri,
 * uri, url, and equals and hashCode both key on that value. The Parcel constructor reads in
 * writeToParcel order; imageFile is not written, so it is null after a round trip.
 */
package se.cyroza.android.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Objects;

public class Image implements Parcelable {
    public String url;
    public String thumb_url;
    public String id;
    private File imageFile;
    public String caption;
    private int width = 0;
    private int height = 0;

    /**
     * 0 means no custom size, and getCustomWidth and getCustomHeight then return width and height.
     * Example: width 800 with customWidth 0 gives 800, while customWidth 400 gives 400.
     */
    public int customWidth = 0;
    public int customHeight = 0;

    /**
     * Set together with filterUri by setFilter; a non-null filterUri makes getUrl return the
     * filtered image.
     */
    private int filterIndex = 0;
    public Uri filterUri;

    public Uri uri;

    public Image() {}

    public Image(File f) {
        imageFile = f;
    }

    public Image(Uri uri) {
        this.uri = uri;
    }


    public Image(Parcel in) {
        id = in.readString();
        thumb_url = in.readString();
        url = in.readString();
        caption = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());

        width = in.readInt();
        height = in.readInt();

        customWidth = in.readInt();
        customHeight = in.readInt();
        filterIndex = in.readInt();
        filterUri = in.readParcelable(Uri.class.getClassLoader());

    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };


    public File getImageFile() {
        return imageFile;
    }

    public String getImageId() {
        return id;
    }

    /**
     * Needs an Image built from a File; the other constructors leave imageFile null.
     */
    public long getLastModified() {
        return imageFile.lastModified();
    }


    /**
     * Two images are equal when their getUrl values match, so the same image before and after
     * filtering compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Image image = (Image) o;
        return this.getUrl().equals(image.getUrl());
    }

    @Override
    public int hashCode() {
        // Follows equals: equal URLs give equal hashes.
        return Objects.hashCode(getUrl());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(thumb_url);
        dest.writeString(url);
        dest.writeString(caption);
        dest.writeParcelable(uri, 0);

        dest.writeInt(width);
        dest.writeInt(height);

        dest.writeInt(customWidth);
        dest.writeInt(customHeight);
        dest.writeInt(filterIndex);
        dest.writeParcelable(filterUri, 0);
    }

    public String getUrl() {
        if (filterUri != null)
            return filterUri.toString();
        else if (uri != null)
            return uri.toString();
        else
            return url;
    }

    /**
     * Like getUrl but ignores filterUri, giving the source as it was before filtering.
     */
    public String getUnfiltered() {
        if (uri != null) {
            return uri.toString();
        } else {
            return url;
        }
    }

    /**
     * A local uri serves as its own thumbnail; only remote images use thumb_url.
     */
    public String getThumb() {
        if (uri != null) {
            return uri.toString();
        } else {
            return thumb_url;
        }
    }

    public void setSize(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public void setCustomSize(int w, int h) {
        this.customWidth = w;
        this.customHeight = h;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getCustomWidth() {
        return this.customWidth == 0 ? this.width : this.customWidth;
    }

    public int getCustomHeight() {
        return this.customHeight == 0 ? this.height : this.customHeight;
    }


    public void setFilter(int index, Uri filtered) {
        this.filterIndex = index;
        this.filterUri = filtered;
    }

    public int getFilterIndex() {
        return filterIndex;
    }
}
