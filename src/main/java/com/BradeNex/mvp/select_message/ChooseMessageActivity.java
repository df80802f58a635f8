/*
 * Screen that shows message sources in a two-column grid and opens a share dialog for a chosen
 * source. Sources arrive either as a serialized list in the launching intent or, given a product
 * id, from a SOAP call made by the inner GetSourceName task. The first source is dropped before
 * SelectSourceAdapter is filled: always on the product path, and by default on the list path.
 * Choosing a source goes through openShareDialog to the presenter, which loads the message texts.
 * The title depends on the user's hint status and on which intent extra was supplied.
 */
package com.BradeNex.mvp.select_message;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.database.DBHelper;
import com.BradeNex.common.helpers.FontHelper;
import com.BradeNex.common.helpers.Progress;
import com.BradeNex.common.helpers.SettingMenuHelper;
import com.BradeNex.common.requestresponse.Const;
import com.BradeNex.common.session.UserSession;
import com.BradeNex.common.soap_parsing.SoapParser;
import com.BradeNex.common.utility.SnackNotify;
import com.BradeNex.common.utility.Utils;
import com.BradeNex.mvp.notification.NotificationActivity;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class ChooseMessageActivity extends AppCompatActivity implements ChooseMessagePresenter.View {

    @InjectView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @InjectView(R.id.txtViewSelectMessage)
    TextView txtViewSelectMessage;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.imgViewSetting)
    ImageView imgViewSetting;
    @InjectView(R.id.btnFavVideo)
    Button btnFavVideo;
    GridLayoutManager gridLayoutManager;
    DBHelper dbHelper;
    int videoType;
    /**
     * Holds the sources backing the grid; the adapter keeps its own reference, so replacing this
     * field alone does not change what is shown.
     */
    ArrayList<SourceNameItem> sourceNameArrayList;
    /**
     * Product id sent to getSourceNames; stays 0 unless the product_id extra parses as an integer.
     */
    int selectedProductId = 0;
    ChooseMessagePresenter.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_message);
        // Must follow setContentView so the view lookups find their ids; setFont and setTitle
        // below rely on txtViewSelectMessage being bound.
        ButterKnife.inject(this);
        presenter = new ChooseMessagePresenterImpl(this, this);
        dbHelper = new DBHelper(this);
        setFont();
        // The source-list extra is checked first: when both extras are present, the product id is
        // ignored and no network request is made.
        if (getIntent().hasExtra(Const.KEY_SOURCE_LIST)) {
            // getting source list passed with the intent
            sourceNameArrayList = (ArrayList<SourceNameItem>) getIntent().getSerializableExtra(Const.KEY_SOURCE_LIST);
            // removing 1st element from list
            if (getIntent().getIntExtra("video", 1) == 1) {
                // A missing video extra counts as 1, so the first source is removed unless the
                // caller passes another value; the checks cover an absent or empty list, and 3
                // passed sources leave 2 tiles in one row.
                if (sourceNameArrayList != null && sourceNameArrayList.size() > 0) {
                    sourceNameArrayList.remove(0);
                }
            }
            // Two columns: 5 remaining sources fill three rows, the last holding one tile.
            gridLayoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            // setting array choose source to adapter
            SelectSourceAdapter adapter = new SelectSourceAdapter(this, sourceNameArrayList);
            recyclerView.setAdapter(adapter);
        } else if (getIntent().hasExtra("product_id")) {
            // A missing or non-numeric product_id only prints a stack trace, and without a network
            // connection no request starts either; in both cases the grid stays empty.
            try {
                // getting selected product id passed with the intent
                selectedProductId = Integer.parseInt(getIntent().getStringExtra("product_id"));
                // internet connection
                if (Utils.isNetworkAvailable(this)) {
                    // call get source item method
                    new GetSourceName().execute();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Runs for every launch path; when neither extra is present, no branch in setTitle matches
        // and the title text stays as laid out.
        setTitle();
    }

    private void setFont() {
        FontHelper.setFontFace(txtViewSelectMessage, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, this);
    }

    @OnClick(R.id.imgViewBack)
    public void imgViewBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.imgViewSetting)
    public void imgViewSettingClick() {
        SettingMenuHelper.showPopUpMenu(imgViewSetting, this);
    }

    @OnClick(R.id.imgViewNotification)
    public void showNotifications() {
        Intent intent = new Intent(this, NotificationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onInternetError() {

    }

    /*
    open dialog in which share options
    */
    public void openShareDialog(String sourceId) {
        // Hands the id string to the presenter, which parses it as an integer and shows the share
        // dialog once the messages load.
        presenter.getSourceMessage(sourceId);
    }

    /**
     * Method set title from condition
     */
    public void setTitle() {
        UserSession userSession = new UserSession(this);
        /*
        to get Getting Started status, if "true" than we are showing condition where hint messages are shown
         */
        if (userSession.getHintStatus()) {
            // The source-list check comes first here too, so the favourites title is used when
            // both extras exist.
            if (getIntent().hasExtra(Const.KEY_SOURCE_LIST)) {
                txtViewSelectMessage.setText(getString(R.string.title_choose_select_message_fav));
            } else if (getIntent().hasExtra("product_id")) {
                txtViewSelectMessage.setText(getString(R.string.title_choose_select_message));
            }
        } else {
            if (getIntent().hasExtra(Const.KEY_SOURCE_LIST)) {
                txtViewSelectMessage.setText(getString(R.string.title_select_message_fav));
            } else if (getIntent().hasExtra("product_id")) {
                txtViewSelectMessage.setText(getString(R.string.title_select_message));
            }
        }
    }

    /*
    get all sources from api
    * */
    public class GetSourceName extends AsyncTask<String, String, String> {
        SoapObject soapResponse;
        /**
         * statusCode stays null until the server's code is read; response holds the server's
         * message shown on failure.
         */
        String response, statusCode;
        SourceNameItem sourceNameItem;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Progress.start(ChooseMessageActivity.this);
        }

        @Override
        protected String doInBackground(String... params) {
            // Assigns a new list to the activity field off the main thread; the adapter on screen
            // keeps its old list until onPostExecute sets a new adapter.
            sourceNameArrayList = new ArrayList<>();

            try {
                // helps in calling main soap parser method
                soapResponse = SoapParser.getSourceName("https://www.videoshare.example/ApiVideo/Api/getSourceNames",
                        "getSourceNames", selectedProductId);

                // helps in separating responses
                SoapObject result = (SoapObject) soapResponse.getProperty("getSourceNamesResult");

                // response from the api
                response = String.valueOf(result.getProperty("responseString"));

                // status code received from api
                statusCode = String.valueOf(result.getProperty("responseCode"));

                // getting result from api with list of sources
                SoapObject listOfSources;
                // Read before the status check; if the property cannot be cast to a SOAP object,
                // the catch below ends parsing.
                listOfSources = (SoapObject) result.getProperty("listOfSources");

                // Only code 1 is parsed; any other code leaves the new list empty, and
                // onPostExecute shows the server's responseString instead.
                if (Integer.parseInt(statusCode) == 1) {
                    // response to receiving server data
                    for (int i = 0; i < listOfSources.getPropertyCount(); i++) {

                        // this response  save individual source data
                        SoapObject arryItem = (SoapObject) listOfSources.getProperty(i);
                        sourceNameItem = new SourceNameItem();

                        String id;
                        String name;
                        String displayOrder;
                        String imgUrl;

                        // getting individual source API and storing in string
                        id = arryItem.getProperty("id").toString();
                        name = arryItem.getProperty("name").toString();
                        displayOrder = arryItem.getProperty("displayOrder").toString();
                        // The image address comes from appImgUrl, not imgUrl as in the brand list.
                        imgUrl = arryItem.getProperty("appImgUrl").toString();

                        // sending to its source name model
                        sourceNameItem.setSourceId(id);
                        sourceNameItem.setSourceName(name);
                        sourceNameItem.setSourceDisplayOrder(displayOrder);
                        sourceNameItem.setSourceImgURL(imgUrl);

                        // arraylist
                        sourceNameArrayList.add(sourceNameItem);
                    }
                }
            } catch (Exception e) {
                // statusCode is not cleared here: if the code was already read as 1, onPostExecute
                // still builds the grid from whatever sources were added before the failure.
                e.printStackTrace();
            }
            // If the call failed before the code was read, this returns the text "null", which
            // makes parseInt in onPostExecute throw, and that only prints a stack trace.
            return String.valueOf(statusCode);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute("");
            Progress.stop();
            try {
                // Parses the returned value s: "1" builds the grid, "0" shows the snackbar.
                if (Integer.parseInt(s) == 1) {
                    // success
                    gridLayoutManager = new GridLayoutManager(ChooseMessageActivity.this, 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setHasFixedSize(true);
                    // removing 1st element from list
                    if (sourceNameArrayList != null && sourceNameArrayList.size() > 0) {
                        // Applied unconditionally on this path, so 4 returned sources show as 3.
                        sourceNameArrayList.remove(0);
                    }
                    // setting array choose source to adapter
                    SelectSourceAdapter adapter = new SelectSourceAdapter(ChooseMessageActivity.this, sourceNameArrayList);
                    recyclerView.setAdapter(adapter);
                } else {
                    // String.valueOf turns a null response into the text "null" rather than
                    // failing.
                    SnackNotify.showMessage(String.valueOf(response), coordinateLayout);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

}
