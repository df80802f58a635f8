/*
 * Screen that lists the products of one brand as rows the user picks to move on toward choosing a
 * message or a favourite video. onCreate binds the views, reads brand_id from the launching intent
 * and, when online, starts GetProduct. That task fetches the product list over SOAP into
 * productItemArrayList and, on code 1, builds a ChooseVideoTypeAdapter over it. The back, settings
 * and notification icons are wired through annotated click handlers.
 */
package com.BradeNex.mvp.choose_video_type;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.helpers.FontHelper;
import com.BradeNex.common.helpers.Progress;
import com.BradeNex.common.helpers.SettingMenuHelper;
import com.BradeNex.common.soap_parsing.SoapParser;
import com.BradeNex.common.utility.SnackNotify;
import com.BradeNex.common.utility.Utils;
import com.BradeNex.mvp.choose_video_type.adapter.ChooseVideoTypeAdapter;
import com.BradeNex.mvp.choose_video_type.model.ProductItem;
import com.BradeNex.mvp.notification.NotificationActivity;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class ChooseVideoTypeActivity extends AppCompatActivity {

    @InjectView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;

    @InjectView(R.id.txtViewChooseVideoType)
    TextView txtViewChooseVideoType;

    @InjectView(R.id.imgViewSetting)
    ImageView imgViewSetting;

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays 0 if the intent has no brand_id or the extra is not a number, and in both cases no
     * request is made.
     */
    int brandId = 0;
    /**
     * Filled on the background thread and handed to the adapter in onPostExecute, and the adapter
     * keeps this same list reference.
     */
    ArrayList<ProductItem> productItemArrayList;
    ChooseVideoTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_video_type);
        // Must come after setContentView so the annotated views and click handlers can be found in
        // the inflated layout.
        ButterKnife.inject(this);

        setFont();

        if (getIntent().hasExtra("brand_id")) {
            try {
                brandId = Integer.parseInt(getIntent().getStringExtra("brand_id"));
                // When offline, the screen stays empty and no message is shown.
                if (Utils.isNetworkAvailable(this)) {
                    new GetProduct().execute();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebinding on return makes the adapter re-check the favourite-video table, so the second
        // row's favourite button appears or hides to match entries changed on other screens.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setFont() {
        FontHelper.setFontFace(txtViewChooseVideoType, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, this);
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
     * Runs the product request off the main thread, and its fields hold the parsed response so
     * onPostExecute can read them.
     */
    public class GetProduct extends AsyncTask<String, String, String> {

        String statusCode;
        String response;
        String brandID;
        SoapObject soapResponse;
        ProductItem productItem;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Progress.start(ChooseVideoTypeActivity.this);
        }

        @Override
        protected String doInBackground(String... string) {
            // A new list is made on each run, so a repeated task never appends to products from an
            // earlier response.
            productItemArrayList = new ArrayList<>();

            try {
                soapResponse = SoapParser.getProducts("https://www.videoshare.example/ApiService/Api/getProductNames",
                        "getProductNames", brandId);
                SoapObject object = (SoapObject) soapResponse.getProperty("getProductNamesResult");

                response = String.valueOf(object.getProperty("responseString"));
                statusCode = String.valueOf(object.getProperty("responseCode"));
                brandID = String.valueOf(object.getProperty("brandID"));

                SoapObject listOfProducts = (SoapObject) object.getProperty("listOfProducts");

                // Rows are parsed only for code 1. For example, a listOfProducts with three children
                // yields three ProductItems in server order, each built from its id, name,
                // displayOrder and imgUrl properties.
                if (Integer.parseInt(statusCode) == 1) {

                    for (int i = 0; i < listOfProducts.getPropertyCount(); i++) {
                        SoapObject arryItem = (SoapObject) listOfProducts.getProperty(i);
                        productItem = new ProductItem();

                        String id = arryItem.getProperty("id").toString();
                        String name = arryItem.getProperty("name").toString();
                        String displayOrder = arryItem.getProperty("displayOrder").toString();
                        String imgUrl = arryItem.getProperty("imgUrl").toString();

                        productItem.setProductId(id);
                        productItem.setProductName(name);
                        productItem.setDisplayOrder(displayOrder);
                        productItem.setImgUrl(imgUrl);

                        productItemArrayList.add(productItem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return String.valueOf(statusCode);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute("");
            Progress.stop();

            try {
                if (Integer.parseInt(result) == 1) {
                    // RecyclerView setup happens only after a successful response, so the list has
                    // no layout manager or adapter until then.
                    recyclerView.setLayoutManager(new LinearLayoutManager(ChooseVideoTypeActivity.this));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setHasFixedSize(true);

                    adapter = new ChooseVideoTypeAdapter(ChooseVideoTypeActivity.this, productItemArrayList);
                    recyclerView.setAdapter(adapter);
                } else {
                    // Any code other than 1 shows the server's responseString in a snackbar, while
                    // a non-numeric code only prints a stack trace.
                    SnackNotify.showMessage(String.valueOf(response), coordinateLayout);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
