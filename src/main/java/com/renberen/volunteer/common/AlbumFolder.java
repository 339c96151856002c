package com.renberen.volunteer.common;

/**
 * One row of the album list: a folder, how many images it holds and the image shown as its cover.
 */
public class AlbumFolder {
	private String dirPath;
	private int imageCount;
	private String coverPath;

	public AlbumFolder(String dirPath, int imageCount, String coverPath) {
		this.dirPath = dirPath;
		this.imageCount = imageCount;
		this.coverPath = coverPath;
	}

	public String getDirPath() {
		return dirPath;
	}

	public int getImageCount() {
		return imageCount;
	}

	public String getCoverPath() {
		return coverPath;
	}
}
