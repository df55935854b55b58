/*
 * Holds a static in-memory catalogue of fifteen CatItem entries, with ids 1 to 15, and finds
 * entries by id with a linear search. LoadModel must run before GetbyId or any read of Items,
 * since Items stays null until then.
 */
package com.application.imagestorybook;

import java.util.ArrayList;

public class Model {
	 public static ArrayList<CatItem> Items;
	 
	 /**
	  * Each call replaces Items with a fresh list, so calling it again does not add duplicate
	  * entries.
	  */
	 public static void LoadModel()
	 {
		 Items= new ArrayList<CatItem>();
		 
		 Items.add(new CatItem(1,"mario.png","Mario","CAT1"));
		 Items.add(new CatItem(2,"luigi.png","Luigi","CAT2"));
		 Items.add(new CatItem(3,"yoshi.png","Yoshi","CAT3"));
		 Items.add(new CatItem(4,"bowser.png","Bowser","CAT4"));
		 Items.add(new CatItem(5,"toad.png","Toad","CAT5"));
		 Items.add(new CatItem(6,"bulletbill.png","Bullet Bill","CAT6"));
		 Items.add(new CatItem(7,"piranhaplant.png","Piranha Plant","CAT7"));
		 Items.add(new CatItem(8,"goomba.png","Goomba","CAT8"));
		 Items.add(new CatItem(9,"wiggler.png","Wiggler","CAT9"));
		 Items.add(new CatItem(10,"luma.png","Luma","CAT10"));
		 Items.add(new CatItem(11,"bombette.png","Bombette","CAT11"));
		 Items.add(new CatItem(12,"tanookileaf.png","Tanooki Leaf","CAT12"));
		 Items.add(new CatItem(13,"princesspeach.png","Princess Peach","CAT13"));
		 Items.add(new CatItem(14,"princessdaisy.png","Princess Daisy","CAT14"));
		 Items.add(new CatItem(15,"rosalina.png","Rosalina","CAT15"));
		
	 }
	 
	 /**
	  * Returns the first entry whose Id matches. For example, 3 finds the third entry added, and
	  * 16 or 0 returns null.
	  */
	 public static CatItem GetbyId(int id)
	 {
		 for (CatItem element : Items) {
		        if (element.Id == id) {
		               return element;
		        }
		}
		 return null;
	 }
	 
}
