/*
 * Contract for starting a load of brand categories, with no arguments and no return value.
 */
package com.BradeNex.mvp.select_category.presenter;

public interface SelectCategoryPresenter {
    void selectCategory();
}
