package com.application.imagestorybook;

/**
 * One page of a category: its file name in the category's asset folder.
 */
public class List_Item {
	private String img;

	public void setimg(String img) {
		this.img = img;
	}

	public String getimg() {
		return img;
	}
}
