/*
 * Shows a settings screen with four radio groups and three header icons. onCreate fills each group
 * at runtime with one button per entry of options and preselects the first. The icons go back,
 * open a popup menu, or open the notification screen, and the injector's click listeners call
 * these methods. onCreate must set the layout and call ButterKnife.inject before touching any
 * field, since setFont and the loops read the injected views. Each group's button ids are offset
 * by three from the previous group's, so no two buttons on the screen share an id.
 */
package com.BradeNex.mvp.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.helpers.FontHelper;
import com.BradeNex.common.helpers.SettingMenuHelper;
import com.BradeNex.mvp.notification.NotificationActivity;

public class SettingActivity extends AppCompatActivity {

    /**
     * Labels shared by all four groups, in display order. Its length sets the button count per
     * group, and the id offsets 3, 6 and 9 below equal that length times the group index. With
     * four entries, the first group's last id, 3, would equal the second group's first.
     */
    String[] options = {"Default", "Silent", "Quiet"};

    @InjectView(R.id.txtTitleSetting)
    TextView txtTitleSetting;
    @InjectView(R.id.rgCommissionsAndFoxxCash)
    RadioGroup rgCommissionsAndFoxxCash;
    @InjectView(R.id.rgEventNotifications)
    RadioGroup rgEventNotifications;
    @InjectView(R.id.rgRecipientActivityAlerts)
    RadioGroup rgRecipientActivityAlerts;
    @InjectView(R.id.rgPersonalContacts)
    RadioGroup rgPersonalContacts;
    @InjectView(R.id.txtTitleCommission)
    TextView txtTitleCommission;
    @InjectView(R.id.txtTitleEvent)
    TextView txtTitleEvent;
    @InjectView(R.id.txtTitleRecipient)
    TextView txtTitleRecipient;
    @InjectView(R.id.txtTitlePersonal)
    TextView txtTitlePersonal;
    @InjectView(R.id.imgViewSetting)
    ImageView imgViewSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because injection finds the views in the inflated layout;
        // setFont and the loops below need these fields non-null.
        ButterKnife.inject(this);
        setFont();

        RadioButton[] radioButtonsCommissionsAndFoxxCash = new RadioButton[options.length];
        // Width 0 with weight 1.0 splits each group's width equally among its buttons, so three
        // buttons take a third each. This one params object is passed to every button in all four
        // groups.
        RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        for (int j = 0; j < options.length; j++ ) {
            radioButtonsCommissionsAndFoxxCash[j] = new RadioButton(this);
            radioButtonsCommissionsAndFoxxCash[j].setText(options[j]);
            radioButtonsCommissionsAndFoxxCash[j].setTextSize(16);
            // Ids 0, 1 and 2 here; the later groups use 3–5, 6–8 and 9–11, so each checkedId a
            // listener receives maps to exactly one option in one group.
            radioButtonsCommissionsAndFoxxCash[j].setId(j);

            radioButtonsCommissionsAndFoxxCash[j].setLayoutParams(param);
            FontHelper.setFontFace(radioButtonsCommissionsAndFoxxCash[j], FontHelper.FontType.FONT_PROXIMA_NOVA_REGULAR, this);
            // Checking before addView makes "Default" the starting choice, because RadioGroup
            // records a child that is already checked as its selection when the child is added.
            if(j == 0)  radioButtonsCommissionsAndFoxxCash[j].setChecked(true);
            rgCommissionsAndFoxxCash.addView(radioButtonsCommissionsAndFoxxCash[j]);

        }

        RadioButton[] radioButtonsEventNotifications = new RadioButton[options.length];
        for (int j = 0; j < options.length; j++ ) {
            radioButtonsEventNotifications[j] = new RadioButton(this);
            radioButtonsEventNotifications[j].setText(options[j]);
            radioButtonsEventNotifications[j].setTextSize(16);
            // Offset 3 keeps these ids clear of the first group's 0–2.
            radioButtonsEventNotifications[j].setId(j + 3);
            radioButtonsEventNotifications[j].setLayoutParams(param);
            FontHelper.setFontFace(radioButtonsEventNotifications[j], FontHelper.FontType.FONT_PROXIMA_NOVA_REGULAR, this);
            if(j == 0)  radioButtonsEventNotifications[j].setChecked(true);
            rgEventNotifications.addView(radioButtonsEventNotifications[j]);

        }

        RadioButton[] radioButtonsRecipientActivityAlerts = new RadioButton[options.length];
        for (int j = 0; j < options.length; j++ ) {
            radioButtonsRecipientActivityAlerts[j] = new RadioButton(this);
            radioButtonsRecipientActivityAlerts[j].setText(options[j]);
            radioButtonsRecipientActivityAlerts[j].setTextSize(16);
            radioButtonsRecipientActivityAlerts[j].setId(j + 6);
            radioButtonsRecipientActivityAlerts[j].setLayoutParams(param);
            FontHelper.setFontFace(radioButtonsRecipientActivityAlerts[j], FontHelper.FontType.FONT_PROXIMA_NOVA_REGULAR, this);
            if(j == 0)  radioButtonsRecipientActivityAlerts[j].setChecked(true);
            rgRecipientActivityAlerts.addView(radioButtonsRecipientActivityAlerts[j]);

        }

        RadioButton[] radioButtonsPersonalContacts = new RadioButton[options.length];
        for (int j = 0; j < options.length; j++ ) {
            radioButtonsPersonalContacts[j] = new RadioButton(this);
            radioButtonsPersonalContacts[j].setText(options[j]);
            radioButtonsPersonalContacts[j].setTextSize(16);
            radioButtonsPersonalContacts[j].setId(j + 9);
            radioButtonsPersonalContacts[j].setLayoutParams(param);
            FontHelper.setFontFace(radioButtonsPersonalContacts[j], FontHelper.FontType.FONT_PROXIMA_NOVA_REGULAR, this);
            if(j == 0)  radioButtonsPersonalContacts[j].setChecked(true);
            this.rgPersonalContacts.addView(radioButtonsPersonalContacts[j]);

        }

        // The listeners are set only after every button is added and checked, so the initial
        // selections never reach them.
        rgCommissionsAndFoxxCash.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {

            }

        });

        rgEventNotifications.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {

            }

        });

        rgRecipientActivityAlerts.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {

            }

        });

        rgPersonalContacts.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {

            }

        });

    }

    /**
     * Leaves the screen the same way the system back key does.
     */
    @OnClick(R.id.imgViewBack)
    public void imgViewBackClick(){
        onBackPressed();
    }

    /**
     * Anchors the popup menu to the settings icon, so imgViewSetting must already be injected.
     */
    @OnClick(R.id.imgViewSetting)
    public void imgViewSettingClick(){
        SettingMenuHelper.showPopUpMenu(imgViewSetting,this);
    }

    @OnClick(R.id.imgViewNotification)
    public void showNotifications(){
        Intent intent = new Intent(this, NotificationActivity.class);
        this.startActivity(intent);
    }

    /**
     * Gives the section headings the semibold face; the radio buttons get the regular face as
     * onCreate creates them.
     */
    private void setFont() {

        FontHelper.setFontFace(txtTitleSetting, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, this);
        FontHelper.setFontFace(txtTitleCommission, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, this);
        FontHelper.setFontFace(txtTitleEvent, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, this);
        FontHelper.setFontFace(txtTitleRecipient, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, this);
        FontHelper.setFontFace(txtTitlePersonal, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, this);
    }
}
