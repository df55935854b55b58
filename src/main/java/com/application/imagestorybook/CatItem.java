/*
 * Holds one category: the Home grid shows Image and Name, and Id finds the Folder whose pages
 * open.
 */
package com.application.imagestorybook;

/** A drawing category: its picture asset, name and the asset folder of its pages. */
public class CatItem {
	public int Id;
	public String Image;
	public String Name;
	public String Folder;

	public CatItem(int id, String image, String name, String folder) {
		Id = id;
		Image = image;
		Name = name;
		Folder = folder;
	}
}
