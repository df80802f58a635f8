/*
 * Holds one product of a brand as four strings, its id, name, display order and image URL; plain
 * setters fill it and getters read it back with no checks, so any field stays null until set.
 */
package com.BradeNex.mvp.choose_video_type.model;

public class ProductItem {
    String productId;
    String productName;
    String displayOrder;
    String imgUrl;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
