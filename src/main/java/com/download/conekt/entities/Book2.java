package com.download.conekt.entities;

/**
 * One book as the database stores it: five strings under title, coverResource (the cover's
 * download URL), author, description and paragraphs (the full text).
 */
public class Book2 {
    private String title;
    private String coverResource;
    private String author;
    private String description;
    private String paragraphs;

    /**
     * DataSnapshot.getValue(Book2.class) builds the book with this, then fills it through the
     * setters.
     */
    public Book2() {
    }

    public Book2(String title, String coverResource, String author, String description, String paragraphs) {
        this.title = title;
        this.coverResource = coverResource;
        this.author = author;
        this.description = description;
        this.paragraphs = paragraphs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverResource() {
        return coverResource;
    }

    public void setCoverResource(String coverResource) {
        this.coverResource = coverResource;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(String paragraphs) {
        this.paragraphs = paragraphs;
    }
}
