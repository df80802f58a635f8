/*
 * Builds the overflow popup menu anchored to a view and acts on its choices. Items are added with
 * ids and orders 1 to 3 for the hint toggle, settings and logout, and the click listener switches
 * on those same ids. The hint label is chosen from the session's hint flag when the menu is built,
 * and choosing it flips that flag. Logout first asks for confirmation, then clears the session,
 * opens the login screen and finishes every activity in the task, so the context passed in must be
 * an Activity.
 */
package com.BradeNex.common.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.BradeNex.R;
import com.BradeNex.common.session.UserSession;
import com.BradeNex.mvp.login.activity.LoginActivity;
import com.BradeNex.mvp.select_message.ChooseMessageActivity;
import com.BradeNex.mvp.setting.SettingActivity;

public class SettingMenuHelper {

    public static void showPopUpMenu(View v, final Context context) {
        final UserSession userSession = new UserSession(context);
        PopupMenu menu = new PopupMenu(context, v);
        // The label shows the action the item will perform, hide when hints are on and show when
        // they are off.
        if (userSession.getHintStatus())
            menu.getMenu().add(Menu.NONE, 1, 1, context.getString(R.string.string_nav_hide_hints));
        else
            menu.getMenu().add(Menu.NONE, 1, 1, context.getString(R.string.string_nav_show_hints));

        menu.getMenu().add(Menu.NONE, 2, 2, context.getString(R.string.string_nav_setting));
        menu.getMenu().add(Menu.NONE, 3, 3, context.getString(R.string.str_logout));
        menu.show();

        // getItem takes a position, not an id; because items were added in order, position 0 is
        // the hint toggle and position 1 is settings. Settings is always hidden, and the hint
        // toggle shows only on ChooseMessageActivity, so elsewhere logout is the only visible
        // item.
        menu.getMenu().getItem(1).setVisible(false);
        if (context instanceof ChooseMessageActivity) {
            menu.getMenu().getItem(0).setVisible(true);
        } else {
            menu.getMenu().getItem(0).setVisible(false);
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                final Intent intentSetting;
                int itemId = item.getItemId();
                switch (itemId) {
                    case 1:
                        // Reads the flag again at click time rather than reusing the label, so the
                        // toggle stays correct even if the flag changed while the menu was open.
                        if (userSession.getHintStatus())
                            userSession.saveHintShow(false);
                        else
                            userSession.saveHintShow(true);
                        // Only ChooseMessageActivity is told to refresh its title after the flag
                        // changes; other screens get no callback.
                        if (context instanceof ChooseMessageActivity)
                            ((ChooseMessageActivity) context).setTitle();
                        break;
                    case 2:
                        intentSetting = new Intent(context, SettingActivity.class);
                        context.startActivity(intentSetting);
                        break;
                    case 3:
                        showLogoutAlert(context);
                        break;
                    default:
                        break;
                }

                // Returning true marks every click as handled, including ids that fall to the
                // default branch.
                return true;
            }
        });
    }

    private static void showLogoutAlert(final Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setMessage(context.getString(R.string.string_logout_text));
        alertDialog.setPositiveButton(context.getString(R.string.label_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                UserSession userSession = new UserSession(context);
                // The session is cleared before the login screen starts, so the new screen sees no
                // logged-in user.
                userSession.clearUserSession();


                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                ((Activity) context).finishAffinity();
                dialog.cancel();
            }
        });
        alertDialog.setNegativeButton(context.getString(R.string.label_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
}
