/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.BradeNex.mvp.app_survey.view;

public class MobileSurveyView {
}
