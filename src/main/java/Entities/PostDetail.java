/*
 * Mutable holder for one row of the post_detail table. It is a leaner post with no date, channel
 * or category, and its image sits in image_title. DatabaseJDBC.savePostDetail returns it carrying
 * the id the database assigned.
 */
package Entities;

public class PostDetail {
	private int id;
	private String url;
	private String title;
	private String description;
	private String keywords;
	private String image_title;
	private int views;
	private int active;
	/**
	 * The detail jobs judge a detail by the length of this text: CyneTro_2 is expected to delete
	 * those under 400 characters.
	 */
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getImage_title() {
		return image_title;
	}

	public void setImage_title(String image_title) {
		this.image_title = image_title;
	}

	public int getViews() {
		return views;
	}

	public void setViews(int views) {
		this.views = views;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
