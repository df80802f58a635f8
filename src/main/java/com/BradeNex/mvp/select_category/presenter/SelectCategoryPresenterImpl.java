/*
 * Fetches the brand list from a SOAP service off the main thread and hands the outcome to a
 * SelectCategoryView. selectCategory starts a GetBrand task. The task shows a progress indicator,
 * builds BrandItem objects in the background into the shared brandItemArrayList, then hides the
 * progress on the main thread and calls the view's success or failure callback. The parsed status
 * code, held in a task field, decides which callback runs.
 */
package com.BradeNex.mvp.select_category.presenter;

import android.app.Activity;
import android.os.AsyncTask;

import com.BradeNex.R;
import com.BradeNex.common.helpers.Progress;
import com.BradeNex.common.soap_parsing.SoapParser;
import com.BradeNex.mvp.select_category.model.BrandItem;
import com.BradeNex.mvp.select_category.view.SelectCategoryView;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class SelectCategoryPresenterImpl implements SelectCategoryPresenter {
    SelectCategoryView selectCategoryView;
    Activity activity;
    /**
     * A fresh list is assigned at the start of each GetBrand run, so results never pile up across
     * calls; onPostExecute reads it on the main thread after the background step ends.
     */
    ArrayList<BrandItem> brandItemArrayList;

    public SelectCategoryPresenterImpl(Activity activity, SelectCategoryView selectCategoryView) {
        this.activity = activity;
        this.selectCategoryView = selectCategoryView;
    }

    @Override
    public void selectCategory() {
        // Each call runs a new task because an AsyncTask instance can execute only once;
        // overlapping calls each overwrite brandItemArrayList.
        new GetBrand().execute();
    }

    public class GetBrand extends AsyncTask<String, String, String> {
        SoapObject soapResponse;
        String response, statusCode;
        BrandItem brandItem;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Paired with Progress.stop in onPostExecute, so the indicator stays up for the whole
            // request.
            Progress.start(activity);
        }

        @Override
        protected String doInBackground(String... params) {
            brandItemArrayList = new ArrayList<>();

            try {
                // helps in calling main soap parser method
                soapResponse = SoapParser.getSoapResponse("https://www.videoshare.example/ApiVideo/Api/getBrandNames",
                        "getBrandNames");
                // helps in separating responses
                SoapObject result = (SoapObject) soapResponse.getProperty("getBrandNamesResult");
                // response from the api
                response = String.valueOf(result.getProperty("responseString"));
                // status code received from api
                statusCode = String.valueOf(result.getProperty("responseCode"));
                // getting result from api with list of brands
                SoapObject listOfBrands;
                listOfBrands = (SoapObject) result.getProperty("listOfBrands");
                // Only code 1 means success; any other code leaves the list empty, and a
                // non-numeric code throws here and lands in the catch below.
                if (Integer.parseInt(statusCode) == 1) {
                    // response to receiving server data
                    for (int i = 0; i < listOfBrands.getPropertyCount(); i++) {
                        // this response  save individual brand data
                        SoapObject arryItem = (SoapObject) listOfBrands.getProperty(i);
                        // Each SOAP child becomes one BrandItem, with id, name, displayOrder and
                        // imgUrl copied as strings via toString.
                        brandItem = new BrandItem();

                        String id;
                        String name;
                        String displayOrder;
                        String imgUrl;

                        // getting individual brand API and storing in string
                        id = arryItem.getProperty("id").toString();
                        name = arryItem.getProperty("name").toString();
                        displayOrder = arryItem.getProperty("displayOrder").toString();
                        imgUrl = arryItem.getProperty("imgUrl").toString();

                        // sending individual brand to its model
                        brandItem.setBrandId(id);
                        brandItem.setBrandName(name);
                        brandItem.setDisplayOrder(displayOrder);
                        brandItem.setImgUrl(imgUrl);

                        // arraylist
                        brandItemArrayList.add(brandItem);
                    }
                }
            } catch (Exception e) {
                // Any failure, including a cast or parse error partway through the loop, clears
                // statusCode, so a server error is reported even if some brands were already
                // added.
                e.printStackTrace();
                // onPostExecute reports the failure on the main thread
                statusCode = null;
            }
            // A null code becomes the text "null"; the callback below reads the statusCode field
            // directly rather than this value.
            return String.valueOf(statusCode);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute("");
            Progress.stop();
            try {
                // Integer.parseInt(null) throws NumberFormatException, so the failure path from
                // the catch above reaches the server_error branch; code "0", for example, goes to
                // the else branch with the server's responseString instead.
                if (Integer.parseInt(statusCode) == 1) {
                    // success
                    selectCategoryView.getSearchCategorySuccess(brandItemArrayList);
                } else {
                    selectCategoryView.getSearchCategoryUnsuccess(response);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                selectCategoryView.getSearchCategoryUnsuccess(activity.getString(R.string.server_error));
            }
        }
    }
}
