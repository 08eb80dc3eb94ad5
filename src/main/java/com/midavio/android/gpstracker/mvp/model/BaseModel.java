package com.midavio.android.gpstracker.mvp.model;

/**
 * Base of every model the server stores: it has an id, and models order by it.
 */
public class BaseModel implements Comparable<BaseModel> {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int compareTo(BaseModel other) {
        return Long.compare(id, other.id);
    }
}
