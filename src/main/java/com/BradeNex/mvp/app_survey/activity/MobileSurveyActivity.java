package com.BradeNex.mvp.app_survey.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.database.DatabaseHelper;
import com.BradeNex.common.helpers.FontHelper;
import com.BradeNex.common.helpers.SettingMenuHelper;
import com.BradeNex.common.interfaces.OnClickInterface;
import com.BradeNex.common.utility.SnackNotify;
import com.BradeNex.mvp.app_survey.model.MobileSurveyModel;
import com.BradeNex.mvp.app_survey.presenter.MobileSurveyPresenter;
import com.BradeNex.mvp.app_survey.presenter.MobileSurveyPresenterImpl;
import com.BradeNex.mvp.notification.NotificationActivity;
import com.BradeNex.mvp.notification.NotificationModel;
import com.BradeNex.mvp.notification.NotificationPresenterImpl;
import com.BradeNex.mvp.notification.NotificationView;

import java.util.ArrayList;

/**
 * <h>MobileSurveyActivity</h>
 * This activity filling questions for App user for a survey.
 * <P>
 * For Get Notification Count we are implementing NotificationView.
 * <p>
 */
public class MobileSurveyActivity extends AppCompatActivity implements NotificationView {

    /*@param : Binding Views Using ButterKnife.
      @param : LinearLayout for Inflate Questions Views.
      @param : ImageView ImgViewSetting for open popup window.
      @Param : databaseHelper database access.
      @param : RadioGroup array for fill radio button questions.
      @param : ArrayList<MobileSurveyModel> for add all questions in collection.
    */
    @InjectView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;

    @InjectView(R.id.llaySurvey)
    LinearLayout llaySurvey;

    @InjectView(R.id.imgViewPictureBackground)
    ImageView imgViewPictureBackground;

    @InjectView(R.id.imgViewSetting)
    ImageView imgViewSetting;

    @InjectView(R.id.imgViewBack)
    ImageView imgViewBack;

    DatabaseHelper databaseHelper;
    RadioGroup[] radioGroupOptions;
    ArrayList<MobileSurveyModel> surveyList;

    @InjectView(R.id.txtViewBadge)
    TextView txtViewBadge;

    NotificationPresenterImpl notificationPresenterImpl;

    OnClickInterface onRetryNotification = new OnClickInterface() {
        @Override
        public void onClick() {
            getNotifications();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_survey);
        ButterKnife.inject(this);
        notificationPresenterImpl = new NotificationPresenterImpl(this, this);
        databaseHelper = new DatabaseHelper(this);
        inflatingViews();
        imgViewBack.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNotifications();
    }

    private void getNotifications() {
        notificationPresenterImpl.getNotifications();
    }

    /*
      This method is use for calling
      method to submit mobile survey question and answers.
      @param : String answerOne  for get valued inflated answerOne value.
      @param : String answerTwo  for get valued inflated answerTwo value.
    */
    @OnClick(R.id.btnSurveySubmit)
    public void btnSurveySubmitclick() {
        String answerOne = "";
        String answerTwo = "";

        if (radioGroupOptions[0].getCheckedRadioButtonId() != View.NO_ID) {
            RadioButton button = (RadioButton) radioGroupOptions[0].findViewById(radioGroupOptions[0].getCheckedRadioButtonId());
            answerOne = button.getText().toString();
        }
        if (radioGroupOptions[1].getCheckedRadioButtonId() != View.NO_ID) {
            RadioButton button = (RadioButton) radioGroupOptions[1].findViewById(radioGroupOptions[1].getCheckedRadioButtonId());
            answerTwo = button.getText().toString();
        }
        if (answerOne.length() > 0 && answerTwo.length() > 0) {
            MobileSurveyPresenter mobileSurveyPresenter = new MobileSurveyPresenterImpl(this);
            mobileSurveyPresenter.addSurvey(surveyList.get(0).getTxtQuestions(), answerOne, surveyList.get(1).getTxtQuestions(), answerTwo);
        } else {
            Toast.makeText(MobileSurveyActivity.this, "Please complete survey.", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.imgViewBack)
    public void imgViewBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.imgViewSetting)
    public void imgViewSettingClick() {
        SettingMenuHelper.showPopUpMenu(imgViewSetting, this);
    }

    /**
     * <h>showNotifications</h>
     * This method is called while click btn ImgViewNotification
     */
    @OnClick(R.id.imgViewNotification)
    public void showNotifications() {
        Intent intent = new Intent(this, NotificationActivity.class);
        startActivity(intent);
    }

    /*
      This method is use for Inflating Views of xml with data comes from model
      Add all questions in List
      @param : surveyList store all survey Questions and answers.
      @param : MobileSurveyModel for set get Questions and answers.
    */
    private void inflatingViews() {

        surveyList = new ArrayList<>();

        MobileSurveyModel surveyModel = new MobileSurveyModel();
        surveyModel.setTxtQuestions("How much would you like to earn from your marketing efforts?");
        ArrayList<String> listAnswer = new ArrayList<>();
        listAnswer.add("Enough to get free product");
        listAnswer.add("$100-$500 Per Month");
        listAnswer.add("$500 - $1,000 Per Month");
        listAnswer.add("$1,500 - $2,500 Per Month");
        listAnswer.add("$2,500 - $5,000 Per Month");
        listAnswer.add("$5,000 - $10,000 or more");
        surveyModel.setListAnswers(listAnswer);
        surveyList.add(surveyModel);

        MobileSurveyModel surveyModelSecond = new MobileSurveyModel();
        surveyModelSecond.setTxtQuestions("How much time per week do you think you can commit to your marketing efforts?");
        ArrayList<String> listAnswerSecond = new ArrayList<>();
        listAnswerSecond.add("1-5 hours per week");
        listAnswerSecond.add("5-10 hours per week");
        listAnswerSecond.add("10-20 hours per week");
        listAnswerSecond.add("20 + hours per week");
        surveyModelSecond.setListAnswers(listAnswerSecond);
        surveyList.add(surveyModelSecond);

        inflateSurvey();
    }


    /**
     * <h>inflateSurvey</h>
     * This method is use for inflate all questions and answers in views with help of
     * For loop and setting Card of questions and answers and adding views in llaySurvey.
     * Also inflating model data in radio button.
     *
     * @param : view  get views from inflating layout.
     * @param : radioButtons use for create radio button.
     * @param : surveyList getting from MobileSurveyModel.
     * @param : radioGroupOptions for holding radio button questions.
     * @param : i counter values set on surveyList.
     * @param : j counter values set on answer list.
     */
    private void inflateSurvey() {
        radioGroupOptions = new RadioGroup[surveyList.size()];
        for (int i = 0; i < surveyList.size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.item_app_survey, null);
            radioGroupOptions[i] = (RadioGroup) view.findViewById(R.id.radioGroupOptions);
            RadioButton[] radioButtons = new RadioButton[surveyList.get(i).getListAnswers().size()];
            for (int j = 0; j < radioButtons.length; j++) {
                radioButtons[j] = new RadioButton(this);
                radioButtons[j].setText(surveyList.get(i).getListAnswers().get(j));
                radioButtons[j].setTextSize(16);
                radioButtons[j].setId(j);
                FontHelper.setFontFace(radioButtons[j], FontHelper.FontType.FONT_PROXIMA_NOVA_REGULAR, MobileSurveyActivity.this);
                radioGroupOptions[i].addView(radioButtons[j]);
            }
            TextView txtQuestion = (TextView) view.findViewById(R.id.txtQuestion);
            txtQuestion.setText(surveyList.get(i).getTxtQuestions());
            FontHelper.setFontFace(txtQuestion, FontHelper.FontType.FONT_PROXIMA_NOVA_REGULAR, MobileSurveyActivity.this);

            radioGroupOptions[i].setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    RadioButton radioButton = (RadioButton) view.findViewById(checkedId);
                }
            });
            llaySurvey.addView(view);
        }
    }

    @Override
    public void getNotificationSuccess(int notificationCount) {
        txtViewBadge.setVisibility(View.VISIBLE);
        txtViewBadge.setText(String.valueOf(notificationCount));
    }

    @Override
    public void getNotificationUnsuccess(String message) {
        txtViewBadge.setVisibility(View.INVISIBLE);
    }

    @Override
    public void internetErrorNoti() {
        SnackNotify.checkConnection(onRetryNotification, coordinateLayout);
    }

    @Override
    public void getNotificationFromDbSuccess(ArrayList<NotificationModel> arrayListNotifications) {
        //this method is not need here.
    }

    @Override
    public void getNotificationFromDbUnSuccess(String messges) {
        //this method is not need here.
    }

}
