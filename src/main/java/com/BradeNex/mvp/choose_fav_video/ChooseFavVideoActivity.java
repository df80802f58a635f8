/*
 * Shows the first video source for the product named in the launching intent and links on to the
 * full source list and the favourites list. onCreate sets the title, starts GetSourceName to fetch
 * the product's sources over SOAP and opens the local database. GetSourceName fills
 * sourceNameArrayList in the background and, on code 1, loads the first entry's image into
 * imgBestVideo. A tap on that image sends the first source id to ChooseMessagePresenterImpl. The
 * two buttons open ChooseMessageActivity with a mode value of 1 or 2 and the product extras copied
 * from this screen's intent.
 */
package com.BradeNex.mvp.choose_fav_video;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.BradeNex.common.soap_parsing.SoapParser;
import com.BradeNex.common.utility.SnackNotify;
import com.BradeNex.common.utility.Utils;
import com.BradeNex.mvp.notification.NotificationActivity;
import com.BradeNex.mvp.select_message.ChooseMessageActivity;
import com.BradeNex.mvp.select_message.ChooseMessagePresenter;
import com.BradeNex.mvp.select_message.ChooseMessagePresenterImpl;
import com.BradeNex.mvp.select_message.SourceNameItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class ChooseFavVideoActivity extends AppCompatActivity implements ChooseMessagePresenter.View {
    @InjectView(R.id.txtViewChooseVideoType)
    TextView txtViewChooseVideoType;
    @InjectView(R.id.imgBestVideo)
    ImageView imgBestVideo;
    @InjectView(R.id.txVideoType)
    TextView txVideoType;
    @InjectView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    /**
     * Stays 0 unless the product_id extra parses as an integer in callSourceNameAPI.
     */
    int selectedProductId = 0;
    @InjectView(R.id.imgViewSetting)
    ImageView imgViewSetting;
    @InjectView(R.id.btnFavVideo)
    Button btnFavVideo;
    /**
     * Created at the end of onCreate and read by onResume and OtherFavVideo to check for and fetch
     * saved favourites.
     */
    DBHelper dbHelper;
    ChooseMessagePresenter.Presenter presenter;

    /**
     * Replaced with a new list at the start of each fetch and filled in the background; until it
     * has entries, a tap on the image does nothing.
     */
    ArrayList<SourceNameItem> sourceNameArrayList;
    String previewUrl = "";
    int sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_fav_video);
        ButterKnife.inject(this);
        presenter = new ChooseMessagePresenterImpl(this, this);
        // The "name" extra must be present, because it replaces the video_cat text inside the
        // title string and String.replace throws on a null replacement.
        txtViewChooseVideoType.setText(getString(R.string.title_choose_fav_video).replace(getString(R.string.video_cat), getIntent().getStringExtra("name")));
        callSourceNameAPI();
        setFont();
        dbHelper = new DBHelper(this);
    }

    private void setFont() {
        FontHelper.setFontFace(txtViewChooseVideoType, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the button follows any change to saved favourites made while
        // this screen was in the background.
        if (dbHelper.isFavVideoEmpty()) {
            btnFavVideo.setVisibility(View.GONE);
        } else {
            btnFavVideo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.imgBestVideo)
    public void showBestVideo() {
        if (sourceNameArrayList != null && sourceNameArrayList.size() > 0) {
            // Only the first source is used; its id goes to the presenter, which reports back
            // through this activity's View methods.
            openShareDialog(sourceNameArrayList.get(0).getSourceId());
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

    @OnClick(R.id.imgViewNotification)
    public void showNotifications() {
        Intent intent = new Intent(this, NotificationActivity.class);
        startActivity(intent);
    }


    /**
     * Left empty, so a network failure reported by the presenter shows nothing on this screen.
     */
    @Override
    public void onInternetError() {

    }

    @OnClick(R.id.btnOtherVideos)
    public void OtherVideos() {
        Intent intent = new Intent(this, ChooseMessageActivity.class);
        // Passes mode 1 with no source list, whereas OtherFavVideo passes 2 with the saved list;
        // the other four extras are copied unchanged from this screen's intent.
        intent.putExtra("video", 1);
        intent.putExtra("name", getIntent().getStringExtra("name"));
        intent.putExtra("imgUrl", getIntent().getStringExtra("imgUrl"));
        intent.putExtra("product_id", getIntent().getStringExtra("product_id"));
        intent.putExtra("brand_id", getIntent().getStringExtra("brand_id"));
        startActivity(intent);
    }

    @OnClick(R.id.btnFavVideo)
    public void OtherFavVideo() {
        ArrayList<SourceNameItem> favVideoArrayList = dbHelper.getVideoList();
        // Nothing happens when the database returns null or no rows, though onResume normally
        // hides the button in that case.
        if (favVideoArrayList != null
                && favVideoArrayList.size() > 0) {
            Intent intent = new Intent(this, ChooseMessageActivity.class);
            intent.putExtra("video", 2);
            intent.putExtra(Const.KEY_SOURCE_LIST, favVideoArrayList);
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("imgUrl", getIntent().getStringExtra("imgUrl"));
            intent.putExtra("product_id", getIntent().getStringExtra("product_id"));
            intent.putExtra("brand_id", getIntent().getStringExtra("brand_id"));
            startActivity(intent);
        }
    }

    public void callSourceNameAPI() {
        // No fetch runs without a product_id extra or when that extra is not an integer; a bad
        // value is caught and only logged.
        if (getIntent().hasExtra("product_id")) {
            try {
                selectedProductId = Integer.parseInt(getIntent().getStringExtra("product_id"));
                if (Utils.isNetworkAvailable(this)) {
                    new GetSourceName().execute();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    public void openShareDialog(String sourceId) {
        presenter.getSourceMessage(sourceId);
    }

    public class GetSourceName extends AsyncTask<String, String, String> {
        SoapObject soapResponse;
        String statusCode, response;
        SourceNameItem sourceNameItem;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Progress.start(ChooseFavVideoActivity.this);
        }

        @Override
        protected String doInBackground(String... params) {
            sourceNameArrayList = new ArrayList<>();

            try {
                soapResponse = SoapParser.getSourceName("https://www.videoshare.example/ApiService/Api/getSourceNames", "getSourceNames",
                        selectedProductId);

                SoapObject obj = (SoapObject) soapResponse.getProperty("getSourceNamesResult");
                response = String.valueOf(obj.getProperty("responseString"));
                statusCode = String.valueOf(obj.getProperty("responseCode"));
                SoapObject listOfSources = (SoapObject) obj.getProperty("listOfSources");
                // Any exception in the call, the casts or the parsing is caught below; if it comes
                // before statusCode is set, the task returns "null".
                int status_value = Integer.parseInt(statusCode);
                switch (status_value) {
                    case 1:
                        // Each child of listOfSources becomes one SourceNameItem in server order;
                        // for example, three children give a three-entry list whose first entry
                        // drives the image.
                        for (int i = 0; i < listOfSources.getPropertyCount(); i++) {
                            SoapObject objDetails = (SoapObject) listOfSources.getProperty(i);
                            sourceNameItem = new SourceNameItem();
                            String id = objDetails.getProperty("id").toString();
                            String name = objDetails.getProperty("name").toString();
                            String displayOrder = objDetails.getProperty("displayOrder").toString();
                            String imgUrl = objDetails.getProperty("appImgUrl").toString();
                            sourceNameItem.setSourceId(id);
                            sourceNameItem.setSourceName(name);
                            sourceNameItem.setSourceDisplayOrder(displayOrder);
                            sourceNameItem.setSourceImgURL(imgUrl);
                            sourceNameArrayList.add(sourceNameItem);
                        }
                        break;
                    default:

                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return String.valueOf(statusCode);
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute("");
            Progress.stop();
            try {
                // A returned "null" fails to parse and is caught, so a failed call shows neither
                // the image nor a message.
                int status_value = Integer.parseInt(status);
                switch (status_value) {
                    case 1:
                        if (sourceNameArrayList != null && sourceNameArrayList.size() > 0) {
                            // The placeholder is shown until the first source's image has loaded.
                            Picasso.with(ChooseFavVideoActivity.this).load(sourceNameArrayList.get(0).getSourceImgURL()).placeholder(R.mipmap.ic_no_image).into(imgBestVideo);
                        }
                        break;
                    default:
                        // For any code other than 1, the server's responseString is shown in a
                        // snackbar on the coordinator layout.
                        SnackNotify.showMessage(String.valueOf(response), coordinateLayout);
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

}
