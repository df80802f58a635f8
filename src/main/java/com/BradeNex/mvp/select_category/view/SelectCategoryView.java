/*
 * Callbacks a category screen implements to receive the loaded brands, a server failure message,
 * or a connectivity error.
 */
package com.BradeNex.mvp.select_category.view;

import com.BradeNex.mvp.select_category.model.BrandItem;

import java.util.ArrayList;

public interface SelectCategoryView {

    void getSearchCategorySuccess(ArrayList<BrandItem> brandItemArrayList);

    void getSearchCategoryUnsuccess(String message);

    void internetError();
}
