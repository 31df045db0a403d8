package se.cyroza.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A blog category. The server names categories by name, so the name also serves as the id when
 * the server sends none.
 */
public class Category implements Parcelable {

	public String id;
	public String name;
	public boolean isDefault;

	public Category() {}

	public Category(String name) {
		this.name = name;
	}

	protected Category(Parcel in) {
		id = in.readString();
		name = in.readString();
		isDefault = in.readByte() != 0;
	}

	public String getId() {
		return id != null ? id : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeByte((byte) (isDefault ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Category> CREATOR = new Creator<Category>() {
		@Override
		public Category createFromParcel(Parcel in) {
			return new Category(in);
		}

		@Override
		public Category[] newArray(int size) {
			return new Category[size];
		}
	};
}
