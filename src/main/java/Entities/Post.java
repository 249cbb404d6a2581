/*
 * Mutable holder for one row of the post table, passed between the crawlers, the copy jobs and the
 * JDBC classes that save and read posts. Each field has a getter and setter that do no checking,
 * so nulls and any int pass through unchanged. The tests insert post rows as thirteen values in
 * the same order as these fields.
 */
package Entities;

import java.sql.Date;

public class Post {
	private int id;
	private String url;
	private String title;
	private String description;
	private String keywords;
	private String image_title_url;
	/**
	 * A java.sql.Date; OnePostToDatabase fills it from the current time, and the loader tests
	 * compare it against the database's current date.
	 */
	private Date date_created;
	/**
	 * OnePostToDatabase sets this to nextInt(1000000) + 1, which is a value from 1 to 1,000,000.
	 */
	private int views;
	private int active;
	private int channel_id;
	private String content;
	private int category_id;
	/**
	 * The crawler test expects this to hold the full address of the page the post was crawled
	 * from.
	 */
	private String image_content;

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

	public String getImage_title_url() {
		return image_title_url;
	}

	public void setImage_title_url(String image_title_url) {
		this.image_title_url = image_title_url;
	}

	public Date getDate_created() {
		return date_created;
	}

	public void setDate_created(Date date_created) {
		this.date_created = date_created;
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

	public int getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(int channel_id) {
		this.channel_id = channel_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getCategory_id() {
		return category_id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public String getImage_content() {
		return image_content;
	}

	public void setImage_content(String image_content) {
		this.image_content = image_content;
	}
}
