/*
 * Holds one source as four strings, id, name, display order and image URL, filled by setters and
 * read by getters, with no checks, so unset fields stay null.
 */
package com.BradeNex.mvp.select_message;

import java.io.Serializable;

/**
 * One source (a video message) of a product; travels in an intent as Const.KEY_SOURCE_LIST.
 */
public class SourceNameItem implements Serializable {
    /**
     * Every field is a String, so default Java serialization covers the whole object when a list
     * of them is put in an intent and read back on the other screen.
     */
    String sourceId;
    String sourceName;
    String sourceDisplayOrder;
    String sourceImgURL;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceDisplayOrder(String sourceDisplayOrder) {
        this.sourceDisplayOrder = sourceDisplayOrder;
    }

    public String getSourceImgURL() {
        return sourceImgURL;
    }

    public void setSourceImgURL(String sourceImgURL) {
        this.sourceImgURL = sourceImgURL;
    }
}
