/*
 * Parcelable so tag lists can travel in intent extras such as "mainTags" and "newTags". Equality
 * and hash use the name alone, so the checked flag plays no part in contains or in hash sets. The
 * one-argument constructor starts a tag checked.
 */
package com.ralretix.ImageSetApp.tags;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag's name and whether it is checked. Two tags are equal when their names are.
 */
public class Tag implements Parcelable {
	String name;
	boolean checked = true;

	public Tag(String name) {
		this.name = name;
	}

	public Tag(String name, boolean checked) {
		this.name = name;
		this.checked = checked;
	}

	public String getName() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Tag && ((Tag) o).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		// createFromParcel reads in this same order: the name, then the flag as 1 or 0.
		out.writeInt(checked ? 1 : 0);
	}

	public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
		public Tag createFromParcel(Parcel in) {
			return new Tag(in.readString(), in.readInt() == 1);
		}

		public Tag[] newArray(int size) {
			return new Tag[size];
		}
	};
}
