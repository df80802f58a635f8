package com.BradeNex.mvp.app_survey.model;

import java.util.ArrayList;

public class MobileSurveyModel {
    String  txtQuestions;
    ArrayList<String> listQuestions;

    public MobileSurveyModel(){}

    public MobileSurveyModel(String txtQuestions,ArrayList<String> listQuestions){
        this.txtQuestions = txtQuestions;
        this.listQuestions = listQuestions;
    }

    public String getTxtQuestions() {
        return txtQuestions;
    }

    public void setTxtQuestions(String txtQuestions) {
        this.txtQuestions = txtQuestions;
    }

    public ArrayList<String> getListQuestions() {
        return listQuestions;
    }

    public void setListQuestions(ArrayList<String> listQuestions) {
        this.listQuestions = listQuestions;
    }
}
