/*
 * Parcelable model for one news item, carrying content fields and display flags that the list
 * adapter reads. The String setters for image and image size turn the text "null" into "" or 0.
 * The Parcel constructor and writeToParcel must use the same field order and types, so a new field
 * has to be added at the same position in both.
 */
package com.quabelix.app.news.model;

import android.os.Parcel;
import android.os.Parcelable;

public class News implements Parcelable {
	String id = "";
	int order = 0;
	String title = "";
	String image = "";
	/**
	 * This is an integer flag, and isNew() treats only the value 1 as new.
	 */
	int isNew = 0;
	String datetime = "";
	String tag = "";
	int kind = 0;
	boolean favorite = false;
	String tagStyle = "";
	int image_height = 0;
	int image_width = 0;
	String fromShopCode = "";
	String fromShopName = "";
	int type = 0;
	int isHighPriority = 0;
	String link;
	String linkType;
	boolean hideFavorite = false;

	/**
	 * link and linkType have no field initializer, so this constructor starts them at "", while
	 * the Parcel constructor fills them from the parcel.
	 */
	public News(){
		link = "";
		linkType = "";
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Each boolean travels as one
	 * byte, and any nonzero value reads as true.
	 */
	protected News(Parcel in) {
		id = in.readString();
		order = in.readInt();
		title = in.readString();
		image = in.readString();
		isNew = in.readInt();
		datetime = in.readString();
		tag = in.readString();
		kind = in.readInt();
		favorite = in.readByte() != 0;
		tagStyle = in.readString();
		image_height = in.readInt();
		image_width = in.readInt();
		fromShopCode = in.readString();
		fromShopName = in.readString();
		type = in.readInt();
		isHighPriority = in.readInt();
		link = in.readString();
		linkType = in.readString();
		hideFavorite = in.readByte() != 0;
	}

	public static final Creator<News> CREATOR = new Creator<News>() {
		@Override
		public News createFromParcel(Parcel in) {
			return new News(in);
		}

		@Override
		public News[] newArray(int size) {
			return new News[size];
		}
	};

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		// Calls equals on the argument, so the argument must not be null. The text "null" is
		// stored as "", which the adapter renders as a placeholder image.
		if (image.equals("null")) {
			this.image = "";
		} else {
			this.image = image;
		}
	}

	public int getIsNew() {
		return isNew;
	}

	public boolean isNew()
	{
		return isNew == 1;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	/**
	 * Uses its argument and not the kind field. An argument of 1 returns the first name and 2
	 * returns the second; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public String getKindName(int _order)
	{
		String[] kindNames = {"チラシ", "ニュース"};
		return kindNames[_order-1];
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public String getTagStyle() {
		return tagStyle;
	}

	public void setTagStyle(String tagStyle) {
		this.tagStyle = tagStyle;
	}

	public int getImage_height() {
		return image_height;
	}

	public void setImage_height(int image_height) {
		this.image_height = image_height;
	}
	/**
	 * Maps the text "null" to 0. Anything else goes through Integer.parseInt, which throws
	 * NumberFormatException for text such as "" or "12.5".
	 */
	public void setImage_height(String image_height) {
		if (image_height.equals("null")) {
			this.image_height = 0;
		} else {
			this.image_height = Integer.parseInt(image_height);
		}
	}

	public int getImage_width() {
		return image_width;
	}

	public void setImage_width(int image_width) {
		this.image_width = image_width;
	}
	/**
	 * Follows the same rules as the String form of setImage_height: "null" becomes 0, and other
	 * non-numeric text throws.
	 */
	public void setImage_width(String image_width) {
		if (image_width.equals("null")) {
			this.image_width = 0;
		} else {
			this.image_width = Integer.parseInt(image_width);
		}
	}

	public String getFromShopCode() {
		return fromShopCode;
	}

	public String getFromShopName() {
		return fromShopName;
	}

	public void setFromShopCode(String fromShopCode) {
		this.fromShopCode = fromShopCode;
	}

	public void setFromShopName(String fromShopName) {
		this.fromShopName = fromShopName;
	}

	public int getIsHighPriority() {
		return isHighPriority;
	}

	public void setIsHighPriority(int isHighPriority) {
		this.isHighPriority = isHighPriority;
	}

	public void setLink(String link) {this.link = link;}
	public String getLink() {return link;}

	public void setLinkType(String linkType) { this.linkType = linkType; }
	public String getLinkType() { return linkType; }

	public void setHideFavorite(boolean flag) {this.hideFavorite = flag; }
	public boolean getHideFavorite() {return hideFavorite; }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeInt(order);
		dest.writeString(title);
		dest.writeString(image);
		dest.writeInt(isNew);
		dest.writeString(datetime);
		dest.writeString(tag);
		dest.writeInt(kind);
		// Writes the boolean as a byte, 1 or 0, which the Parcel constructor reads back as nonzero
		// for true.
		dest.writeByte((byte) (favorite ? 1 : 0));
		dest.writeString(tagStyle);
		dest.writeInt(image_height);
		dest.writeInt(image_width);
		dest.writeString(fromShopCode);
		dest.writeString(fromShopName);
		dest.writeInt(type);
		dest.writeInt(isHighPriority);
		dest.writeString(link);
		dest.writeString(linkType);
		dest.writeByte((byte) (hideFavorite ? 1 : 0));
	}
}
