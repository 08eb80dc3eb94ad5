package com.midavio.android.gpstracker.mvp.model;

import java.util.List;

/**
 * The documents of a device, kept in its attribute "documentExpiryDetails".
 */
public class DocumentExpireAttribute {

    private List<DocumentExpireModel> documentExpireList;

    public List<DocumentExpireModel> getDocumentExpireList() {
        return documentExpireList;
    }

    public void setDocumentExpireList(List<DocumentExpireModel> documentExpireList) {
        this.documentExpireList = documentExpireList;
    }
}
