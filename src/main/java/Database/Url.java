/*
 * Plain holder for one url row: an integer id, a name and an integer active flag, each with a
 * getter and setter.
 */
package Database;

public class Url {
	private int id;
	private String name;
	private int active;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}
}
