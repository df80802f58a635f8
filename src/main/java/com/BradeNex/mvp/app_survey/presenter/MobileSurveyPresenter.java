package com.BradeNex.mvp.app_survey.presenter;

/**
 * Interface to manage all background methods and functions.
 */
public interface MobileSurveyPresenter {
    void addSurvey(String question1,String answer1,String question2,String answer2);

}
