/*
 * Plain holder for one keyword row: its text, the id and name of its category, and an integer
 * active flag. Each field has a getter and setter that do no checking.
 */
package Entities;

public class Keyword {
	private int id;
	private String keyword;
	private int category_id;
	private String category_name;
	/**
	 * Kept as an int, not a boolean; the tests save a freshly loaded keyword with 0 and expect
	 * getKeyword(0) to hand out only keywords still at 0.
	 */
	private int active;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getCategory_id() {
		return category_id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}
}
