/*
 * Holds one survey question's text together with the list of answers for it. Both fields are plain
 * references set by the two-argument constructor or by the setters, and the no-argument
 * constructor leaves both null.
 */
package com.BradeNex.mvp.app_survey.model;

import java.util.ArrayList;

public class MobileSurveyModel {
    String  txtQuestions;
    ArrayList<String> listAnswers;

    public MobileSurveyModel(){}

    public MobileSurveyModel(String txtQuestions,ArrayList<String> listAnswers){
        this.txtQuestions = txtQuestions;
        this.listAnswers = listAnswers;
    }

    public String getTxtQuestions() {
        return txtQuestions;
    }

    public void setTxtQuestions(String txtQuestions) {
        this.txtQuestions = txtQuestions;
    }

    public ArrayList<String> getListAnswers() {
        return listAnswers;
    }

    public void setListAnswers(ArrayList<String> listAnswers) {
        this.listAnswers = listAnswers;
    }
}
