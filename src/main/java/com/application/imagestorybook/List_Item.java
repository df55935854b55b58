/*
 * Holds one page's file name; img stays null until setimg is called.
 */
package com.application.imagestorybook;

/** A page: its file name in its category's asset folder. */
public class List_Item {
	private String img;

	public void setimg(String img) {
		this.img = img;
	}

	public String getimg() {
		return img;
	}
}
