/*
 * Holds one brand as four strings, its id, name, display order and image URL; plain setters fill
 * it and getters read it back with no checks, so any field stays null until set.
 */
package com.BradeNex.mvp.select_category.model;

public class BrandItem {
    String brandId;
    String brandName;
    String displayOrder;
    String imgUrl;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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
