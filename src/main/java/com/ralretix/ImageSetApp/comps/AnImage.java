/*
 * Holds one post as the board parsing builds it. The constructor takes the URLs, the shown size
 * and the id, and the setters add the full size, score, tags, board name, rating and save URL
 * afterwards. The save URL starts equal to the view URL and differs only once setSaveImgUrl is
 * called.
 */
package com.ralretix.ImageSetApp.comps;

/**
 * One post of a board: the URL to view, its preview and save URLs, and the details shown in the
 * info dialogs.
 */
public class AnImage {
	private String imgUrl;
	private String previewUrl;
	private String saveImgUrl;
	/**
	 * The size that goes with imgUrl; the full size is kept apart in fullwidth and fullheight.
	 */
	private int width;
	private int height;
	private String nameid;
	private double fileSize;
	private int fullheight;
	private int fullwidth;
	private int score;
	/**
	 * The text fields start empty rather than null, so they can be read before any setter has run.
	 */
	private String tags = "";
	private String boardString = "";
	private String rating = "";

	public AnImage(String imgUrl, String previewUrl, int width, int height, String nameid) {
		this.imgUrl = imgUrl;
		this.previewUrl = previewUrl;
		this.saveImgUrl = imgUrl;
		this.width = width;
		this.height = height;
		this.nameid = nameid;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getNameid() {
		return nameid;
	}

	/**
	 * The extension of the image's URL, e.g. "jpg" for http://host/a/b.jpg.
	 */
	public String getExt() {
		// Takes everything after the last dot; with no dot, lastIndexOf gives -1 and the whole URL
		// comes back.
		return imgUrl.substring(imgUrl.lastIndexOf('.') + 1);
	}

	public String getSaveImgUrl() {
		return saveImgUrl;
	}

	public void setSaveImgUrl(String saveImgUrl) {
		this.saveImgUrl = saveImgUrl;
	}

	public double getFileSize() {
		return fileSize;
	}

	public void setFileSize(double fileSize) {
		this.fileSize = fileSize;
	}

	public int getFullheight() {
		return fullheight;
	}

	public void setFullheight(int fullheight) {
		this.fullheight = fullheight;
	}

	public int getFullwidth() {
		return fullwidth;
	}

	public void setFullwidth(int fullwidth) {
		this.fullwidth = fullwidth;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getBoardString() {
		return boardString;
	}

	public void setBoardString(String boardString) {
		this.boardString = boardString;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}
}
