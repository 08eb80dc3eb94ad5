/*
 * Holds a paged search as a bean: a page number, a page size, the search text and a USER_TYPE
 * filter.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Paged search of users or devices.
 */
public class SearchQuery {

    /**
     * Page and size are ints with no range check. Both read 0 until set, and search and
     * userSearchType read null.
     */
    private int page;
    private int size;
    private String search;
    private USER_TYPE userSearchType;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public USER_TYPE getUserSearchType() {
        return userSearchType;
    }

    public void setUserSearchType(USER_TYPE userSearchType) {
        this.userSearchType = userSearchType;
    }
}
